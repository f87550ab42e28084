/*
 * Records a chosen card. The constructor sets the id, the encoded image and the name, and the
 * getters return them unchanged, nulls included. There are no setters, so these values never
 * change through this class.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class SelectedCard {
    private String cardId;
    private String encodedCardImage;
    private String name;

    public SelectedCard(String cardId, String encodedCardImage, String name) {
        this.cardId = cardId;
        this.encodedCardImage = encodedCardImage;
        this.name = name;
    }

    public String  getCardId() {
        return cardId;
    }

    public String getCardImage() {
        return encodedCardImage;
    }

    public String getCardName() {
        return name;
    }
}
