package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.utils.DeviceInfoUtils;

/**
 * Everything the controls and alerts pages show for one card: whether alerts and controls are on,
 * the preference bitmaps, the card summary and the threshold amounts.
 */
public class ControlAlertData {

    /** Bit of the alert-enabled bitmap that turns the card's controls on (the card is blocked by them). */
    private static final int CONTROLS_BIT = 30;
    /** Bit of the auth-enabled bitmap for the "my location" rule. */
    private static final int MY_LOCATION_BIT = 2;

    private final boolean alertEnabled;
    private final boolean controlsEnabled;
    private final boolean fde;
    private final ControlAlertBitmap controlAlertBitmap;
    private final CardSummary cardSummary;
    private final ControlAlertDynamicAttributeValue dynamicAttributeValue;

    public ControlAlertData(boolean alertEnabled, boolean controlsEnabled, boolean fde,
                            ControlAlertBitmap controlAlertBitmap, CardSummary cardSummary,
                            ControlAlertDynamicAttributeValue dynamicAttributeValue) {
        this.alertEnabled = alertEnabled;
        this.controlsEnabled = controlsEnabled;
        this.fde = fde;
        this.controlAlertBitmap = controlAlertBitmap;
        this.cardSummary = cardSummary;
        this.dynamicAttributeValue = dynamicAttributeValue;
    }

    public boolean isAlertEnabled() {
        return alertEnabled;
    }

    public boolean isControlsEnabled() {
        return controlsEnabled;
    }

    public boolean isFde() {
        return fde;
    }

    public ControlAlertBitmap getControlAlertBitmap() {
        return controlAlertBitmap;
    }

    public CardSummary getCardSummary() {
        return cardSummary;
    }

    public ControlAlertDynamicAttributeValue getDynamicAttributeValue() {
        return dynamicAttributeValue;
    }

    /** The card's state is unknown when no preference bitmaps were read for it. */
    public boolean isCardStatusUnknown() {
        return controlAlertBitmap == null;
    }

    /** The card is blocked when its controls bit is on in the alert-enabled bitmap. */
    public boolean isCardBlocked() {
        return controlAlertBitmap != null
                && DeviceInfoUtils.isBitSet(controlAlertBitmap.getAlertEnabledBitmap(), CONTROLS_BIT);
    }

    public boolean isMyLocationEnabled() {
        return controlAlertBitmap != null
                && DeviceInfoUtils.isBitSet(controlAlertBitmap.getAuthEnabledBitmap(), MY_LOCATION_BIT);
    }
}
