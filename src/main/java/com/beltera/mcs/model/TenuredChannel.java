package com.beltera.mcs.model;

/**
 * A channel offered in a form's channel list: the value sent and the text shown.
 */
public class TenuredChannel {
    private String value;
    private String displayValue;

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
