package com.beltera.mcs.views.reportloststolen.reportlostreason;

/** One reason in the lost/stolen reason list: its title, optional subtitle and whether it is picked. */
public class ReasonItem {

    private String title;
    private String subtitle;
    private boolean checked;

    public ReasonItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
