/*
 * Mutable holder that pairs a card reference ID with its list of item properties, set and read
 * through plain accessors.
 */
package com.beltera.mcs.model;

import java.util.List;

public class CardItemModel {
    List<CardItemProperty> cardItems;

    String cardReferenceId;

    public List<CardItemProperty> getCardItems() {
        return cardItems;
    }

    public String getCardReferenceId() {
       return cardReferenceId;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCardItems.
     */
    public void setCardItems(List<CardItemProperty> cardItems) {
        try {
            this.cardItems = cardItems;
        } catch (CardItemModelException cardItemVerificationModelException){
        }
    }

    public void setCardReferenceId(String cardReferenceId) {
        try {
            this.cardReferenceId = cardReferenceId;
        } catch (CardItemModelException cardItemVerificationModelException){
        }
    }
}
