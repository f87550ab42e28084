package com.beltera.mcs.views.cardonfile.model;

/** One merchant under a card-on-file group: its id, name and last charge. */
public class CardOnFileDetail {

    private long id;
    private String name;
    private CardOnFileAmount amount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CardOnFileAmount getAmount() {
        return amount;
    }
}
