package com.beltera.mcs.views.cardonfile.model;

/** One merchant under a card-on-file group: its id, name and last charge. */
public class CardOnFileDetail {

    private long id;
    private String name;
    private CardOnFileAmount amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CardOnFileAmount getAmount() {
        return amount;
    }

    public void setAmount(CardOnFileAmount amount) {
        this.amount = amount;
    }
}
