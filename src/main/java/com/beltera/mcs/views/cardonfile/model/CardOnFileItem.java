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

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CardOnFileAmount getAmount() {
        return amount;
    }

    public void setAmount(CardOnFileAmount amount) {
        this.amount = amount;
    }

    public List<CardOnFileDetail> getDetails() {
        return details;
    }

    public void setDetails(List<CardOnFileDetail> details) {
        this.details = details;
    }
}
