/*
 * Mutable holder of twelve int bitmaps for one card: which alert and auth rules are on, the
 * transaction-type and merchant-type selections of each, and the read and write capability masks
 * for alerts, auth and the client end. Each value is stored as given, with no validation, and
 * defaults to 0, so an unset bitmap reads as every bit off. Single rules are tested bit by bit by
 * callers, as ControlAlertData does with the alert-enabled and auth-enabled values.
 */
package com.beltera.mcs.views.controlsalerts.model;

/**
 * The preference bitmaps of a card: which alert (notify) and auth (control) rules are on, their
 * transaction-type and merchant-type selections, and the read/write capabilities of the card and of
 * this app.
 */
public class ControlAlertBitmap {

    /**
     * ControlAlertData tests bit 30 of this value (its CONTROLS_BIT) through
     * DeviceInfoUtils.isBitSet to decide whether the card is blocked.
     */
    private int alertEnabledBitmap;
    /**
     * Transaction-type and merchant-type selections that apply to alerts; the auth pair below
     * holds the same kind of selections for controls.
     */
    private int alertTransactionTypeBitmap;
    private int alertMerchantTypeBitmap;
    /**
     * ControlAlertData tests bit 2 of this value (its MY_LOCATION_BIT) for the my-location rule.
     */
    private int authEnabledBitmap;
    private int authTransactionTypeBitmap;
    private int authMerchantTypeBitmap;
    /**
     * Capability masks: the alert and auth pairs belong to the card, and the client-end pair
     * belongs to this app.
     */
    private int alertReadCapabilityBitmap;
    private int alertWriteCapabilityBitmap;
    private int authReadCapabilityBitmap;
    private int authWriteCapabilityBitmap;
    private int clientEndReadCapabilityBitmap;
    private int clientEndWriteCapabilityBitmap;

    public int getAlertEnabledBitmap() {
        return alertEnabledBitmap;
    }

    public void setAlertEnabledBitmap(int alertEnabledBitmap) {
        this.alertEnabledBitmap = alertEnabledBitmap;
    }

    public int getAlertTransactionTypeBitmap() {
        return alertTransactionTypeBitmap;
    }

    public void setAlertTransactionTypeBitmap(int alertTransactionTypeBitmap) {
        this.alertTransactionTypeBitmap = alertTransactionTypeBitmap;
    }

    public int getAlertMerchantTypeBitmap() {
        return alertMerchantTypeBitmap;
    }

    public void setAlertMerchantTypeBitmap(int alertMerchantTypeBitmap) {
        this.alertMerchantTypeBitmap = alertMerchantTypeBitmap;
    }

    public int getAuthEnabledBitmap() {
        return authEnabledBitmap;
    }

    public void setAuthEnabledBitmap(int authEnabledBitmap) {
        this.authEnabledBitmap = authEnabledBitmap;
    }

    public int getAuthTransactionTypeBitmap() {
        return authTransactionTypeBitmap;
    }

    public void setAuthTransactionTypeBitmap(int authTransactionTypeBitmap) {
        this.authTransactionTypeBitmap = authTransactionTypeBitmap;
    }

    public int getAuthMerchantTypeBitmap() {
        return authMerchantTypeBitmap;
    }

    public void setAuthMerchantTypeBitmap(int authMerchantTypeBitmap) {
        this.authMerchantTypeBitmap = authMerchantTypeBitmap;
    }

    public int getAlertReadCapabilityBitmap() {
        return alertReadCapabilityBitmap;
    }

    public void setAlertReadCapabilityBitmap(int alertReadCapabilityBitmap) {
        this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
    }

    public void setAlertWriteCapabilityBitmap(int alertWriteCapabilityBitmap) {
        this.alertWriteCapabilityBitmap = alertWriteCapabilityBitmap;
    }

    public int getAuthReadCapabilityBitmap() {
        return authReadCapabilityBitmap;
    }

    public void setAuthReadCapabilityBitmap(int authReadCapabilityBitmap) {
        this.authReadCapabilityBitmap = authReadCapabilityBitmap;
    }

    public void setAuthWriteCapabilityBitmap(int authWriteCapabilityBitmap) {
        this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
    }

    public void setClientEndReadCapabilityBitmap(int clientEndReadCapabilityBitmap) {
        this.clientEndReadCapabilityBitmap = clientEndReadCapabilityBitmap;
    }

    public void setClientEndWriteCapabilityBitmap(int clientEndWriteCapabilityBitmap) {
        this.clientEndWriteCapabilityBitmap = clientEndWriteCapabilityBitmap;
    }
}
