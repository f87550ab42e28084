package com.beltera.mcs.views.controlsalerts.model;

/** One row of a controls or alerts page: its icon, title and summary of the rules that are on. */
public class ControlAlertRow {

    private final int icon;
    private final String title;
    private final String description;

    public ControlAlertRow(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
