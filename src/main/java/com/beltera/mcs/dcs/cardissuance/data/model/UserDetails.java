/*
 * Serializable holder of a user's first and last name, read through getters; no code here sets the
 * values.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

public class UserDetails implements Serializable {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
