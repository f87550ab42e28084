package com.beltera.mcs.views.travelplan;

/** A country of the app's country list, as offered in the country pickers. */
public class Country {

    private final String id;
    private final String name;
    private boolean selected;

    public Country(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The text a picked country puts in front of the input: its name. */
    public String getPrefix() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
