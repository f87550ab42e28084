/*
 * Serializable channel entry that pairs a numeric id with a channel string, read through getters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

public class TenureChannel implements Serializable {
    private int id;
    private String channel;

    public int getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }
}
