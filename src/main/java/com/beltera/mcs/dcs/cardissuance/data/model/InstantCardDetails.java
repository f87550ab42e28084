/*
 * Holds one issued card's expiry date, number, reference id, type and image source as strings, and
 * is Serializable so it can go inside serialized objects such as the entries of
 * InstantCardInfoResponse.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

public class InstantCardDetails implements Serializable {

    private String cardExpDate;
    private String cardPan;
    private String cardReferenceId;
    private String cardType;
    private String cardImage;

    public String getCardExpDate() {
        return cardExpDate;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Returns the number stored by setCardNumber; the getter and setter names differ, so bean
     * tools see them as separate properties.
     */
    public String getCrdNo() {
        return cardPan;
    }

    public String getImage() {
        return cardImage;
    }

    public void setCardExpDate(String cardExpDate) {
        this.cardExpDate = cardExpDate;
    }

    public void setCardNumber(String cardNumber) {
        this.cardPan = cardNumber;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setImage(String imgSrc) {
        cardImage = imgSrc;
    }

}
