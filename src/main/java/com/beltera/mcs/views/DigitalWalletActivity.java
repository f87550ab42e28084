package com.beltera.mcs.views;

/**
 * Digital wallet provisioning opened from a deep link with the stored provisioning credentials:
 * the in-app push provisioning screen.
 */
public class DigitalWalletActivity extends InAppPushProvisioningActivity {
}
