package com.beltera.mcs.views.cardonfile.model;

/** The last charge of a card-on-file merchant: amount text, date (epoch millis) and spend category. */
public class CardOnFileAmount {

    private String value;
    private long date;
    private String category;

    public String getValue() {
        return value;
    }

    public long getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }
}
