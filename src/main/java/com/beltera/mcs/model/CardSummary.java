/*
 * Serializable summary of a card: holder name, masked card number, reference ID, type, currency
 * symbol and group ID. All are stored as strings with no checks, written through setters and read
 * through getters.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

public class CardSummary implements Serializable {

    /**
     * All six fields start null and stay null until their setter runs.
     */
    private String cardHolderName;
    private String cardNumberMask;
    private String cardReferenceId;
    private String cardType;
    private String currencySymbol;
    private String groupId;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Reads the value stored by setCardNumberMask. Under JavaBeans naming this getter and that
     * setter describe different properties, crdNoMask and cardNumberMask.
     */
    public String getCrdNoMask() {
        return cardNumberMask;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setCardHolderName(String cardHolderName) {
        try {
            this.cardHolderName = cardHolderName;
        } catch (CardSummaryException cardSummaryException) {
        }
    }

    /**
     * Stores the string as given; this class does no masking of its own.
     */
    public void setCardNumberMask(String cardNumberMask) {
        try {
            this.cardNumberMask = cardNumberMask;
        } catch (CardSummaryException cardSummaryException) {
        }
    }

    public void setCardReferenceId(String cardReferenceId) {
        try {
            this.cardReferenceId = cardReferenceId;
        } catch (CardSummaryException cardSummaryException) {
        }
    }

    public void setCardType(String cardType) {
        try {
            this.cardType = cardType;
        } catch (CardSummaryException cardSummaryException) {
        }
    }

    public void setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
        } catch (CardSummaryException cardSummaryException) {
        }
    }

    public void setGroupId(String groupId) {
        try {
            this.groupId = groupId;
        } catch (CardSummaryException cardSummaryException) {
        }
    }
}
