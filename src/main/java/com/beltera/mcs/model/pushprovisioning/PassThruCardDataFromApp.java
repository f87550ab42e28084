package com.beltera.mcs.model.pushprovisioning;

/**
 * The card part of a push-provisioning payload (written with Gson): the app id, the card's
 * reference id and the first unmasked digits of its number.
 */
public class PassThruCardDataFromApp {
    private final String appId;
    private final String cardReferenceId;
    private final String firstUnmaskedDigits;

    public PassThruCardDataFromApp(String appId, String cardReferenceId, String firstUnmaskedDigits) {
        this.appId = appId;
        this.cardReferenceId = cardReferenceId;
        this.firstUnmaskedDigits = firstUnmaskedDigits;
    }
}
