package com.beltera.mcs.model;

/**
 * A PayPal account the user can pick: its email and whether it is selected.
 */
public class PayPalAccount {
    private String email;
    private boolean selected;

    public String getEmail() {
        return email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
