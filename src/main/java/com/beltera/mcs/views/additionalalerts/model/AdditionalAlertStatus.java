package com.beltera.mcs.views.additionalalerts.model;

/**
 * The additional-alert status line of a card: whether any additional alert is on, the joined labels
 * of the alerts that are on, and the label of the chosen alert value.
 */
public class AdditionalAlertStatus {

    private boolean enabled;
    private String label;
    private String alertTypeLabel;

    public AdditionalAlertStatus(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAlertTypeLabel() {
        return alertTypeLabel;
    }

    public void setAlertTypeLabel(String alertTypeLabel) {
        this.alertTypeLabel = alertTypeLabel;
    }
}
