/*
 * Holds a single card image string with a plain getter and setter.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PreIssuanceCardDetails {

    private String cardImage;

    public String getCardImage() { return cardImage; }
    public void setCardImage(String cardImage) { this.cardImage = cardImage; }

}
