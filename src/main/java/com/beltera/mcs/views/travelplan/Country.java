package com.beltera.mcs.views.travelplan;

/** A country of the app's country list, as offered in the country pickers. */
public class Country {

    private final String name;

    public Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The text a picked country puts in front of the input: its name. */
    public String getPrefix() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
