package com.beltera.mcs.views;

/**
 * Adding a card to Google Pay from a card tile or the carousel: the in-app push provisioning
 * screen, which reads the card extras these callers pass.
 */
public class GooglePayActivity extends InAppPushProvisioningActivity {
}
