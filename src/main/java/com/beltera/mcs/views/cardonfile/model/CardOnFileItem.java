package com.beltera.mcs.views.cardonfile.model;

import java.util.List;

/**
 * A card-on-file merchant row: its code and name, its currency, its own last charge and the
 * merchants grouped under it.
 */
public class CardOnFileItem {

    private String code;
    private String name;
    private String currency;
    private CardOnFileAmount amount;
    private List<CardOnFileDetail> details;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public CardOnFileAmount getAmount() {
        return amount;
    }

    public List<CardOnFileDetail> getDetails() {
        return details;
    }
}
