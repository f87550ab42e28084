package com.beltera.mcs.model.clicktocall;

import java.io.Serializable;

/**
 * A bank the user can call from the app: its name and phone number.
 */
public class ClickToCallModel implements Serializable {
    private final String name;
    private final String number;

    private ClickToCallModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public static ClickToCallModel create(String name, String number) {
        return new ClickToCallModel(name, number);
    }

    public String getNumber() {
        return number;
    }
}
