package com.beltera.mcs.views.cardonfile.model;

/** The last charge of a card-on-file merchant: amount text, date (epoch millis) and spend category. */
public class CardOnFileAmount {

    private String value;
    private long date;
    private String category;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
