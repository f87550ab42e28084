/*
 * Plain holder for a scanned card number and expiry string, filled by DefaultScanCardLauncher from
 * the scan Intent's extras and passed through the callbacks.
 */
package com.beltera.mcs.views.scancard;

public class ScannedCardDetails {
    /**
     * Null until set; the setters store whatever they are given, including null.
     */
    private String cardNumber;
    private String expiryDate;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        try {
            this.cardNumber = cardNumber;
        } catch (ScannedCardDetailsException e) {
            // Do nothing
        }
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        try {
            this.expiryDate = expiryDate;
        } catch (ScannedCardDetailsException e) {
            // Do nothing
        }
    }
}
