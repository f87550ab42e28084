/*
 * Extends OndotCard with a display string and a flag for whether the card can be added to push.
 * The string starts empty rather than null and the flag starts false.
 */
package com.beltera.mcs.spendinsights.model;

import com.beltera.mcs.model.OndotCard;

public class DigitalWalletModel extends OndotCard {

    private String cardTypeWithNumber= "";
    private boolean isCardCanAddToPush = false;

    public String getCrdTypeWithNo() {
        return cardTypeWithNumber;
    }

    public boolean isCardCanAddToPush() {
        return isCardCanAddToPush;
    }

    public void setCardCanAddToPush(boolean cardCanAddToPush) {
        isCardCanAddToPush = cardCanAddToPush;
    }

    public void setCardTypeWithNumber(String cardTypeWithNumber) {
        this.cardTypeWithNumber = cardTypeWithNumber;
    }
}
