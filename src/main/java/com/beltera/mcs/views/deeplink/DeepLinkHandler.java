/*
 * Routes a deep-link Uri to a screen and reports whether an activity was started. handleDeepLink
 * accepts only links whose query parameter passes isPayPalLinkType. It then uses the app-wide
 * state from isPayPalActivityActive to pick openPayPalProvisioning when that state is ACTIVE and
 * openDigitalWallet otherwise. Both openers need a non-empty query parameter, and
 * openDigitalWallet also needs saved provisioning credentials; when a check fails, nothing is
 * started and false is returned. launchHome and openLandingPage start the home or landing screen
 * directly.
 */
package com.beltera.mcs.views.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.ProvisioningPrefs;
import com.beltera.mcs.views.DigitalWalletActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PaypalPushProvisioningActivity;

public final class DeepLinkHandler {

    /**
     * Reuses the home intent from OnDotAppUtils; with clear-top, an existing home instance in the
     * task is brought forward and the activities above it are finished rather than a new copy
     * being stacked.
     */
    public static void launchHome(Context context) {
        Intent intent = OnDotAppUtils.getHomeIntent(context);
        if (Integer.parseInt("0") != 0) {
            intent = null;
        } else {
            intent.addFlags(67108864); //FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent);
    }

    /**
     * Copies the data Uri and the extras of the incoming intent, each only when present, so
     * LandingPageActivity receives the same link; a null intent starts the page with neither.
     */
    public static void openLandingPage(final Context context, Intent intent) {
        Intent i = new Intent(context, LandingPageActivity.class);
        if (intent != null) {
            if (intent.getData() != null) {
                i.setData(intent.getData());
            }
            if (intent.getExtras() != null) {
                i.putExtras(intent.getExtras());
            }
        }
        context.startActivity(i);
    }

    public static boolean isPayPalActivityActive() {
        return MCSApplicationInstance.getPayPalActivityState() == MCSApplicationInstance.PayPalActivityState.ACTIVE;
    }

    /**
     * Returns true only after starting DigitalWalletActivity, which needs both a non-empty query
     * parameter and stored credentials; if either is missing the result is false. Traced:
     * Integer.parseInt("0") is 0, so the else branch runs, cond becomes 2 and the first credential
     * is added; key stays "0", so the second credential is added and step goes from 0 to 5; step
     * is non-zero, so the notification id is added too.
     */
    public static boolean openDigitalWallet(final Context context, final Uri deepLink) {
        String notificationId = deepLink.getQueryParameter(StringDecoder.decode("", 507));
        boolean empty = TextUtils.isEmpty(notificationId);
        int step = 0;
        if (!empty) {
            ProvisioningPrefs.Credentials credentials = ProvisioningPrefs.getInstance().loadCredentials(context);
            if (credentials != null) {
                Intent intent = new Intent(context, DigitalWalletActivity.class);
                // control flow as produced by the obfuscator
                String key = "0";
                int cond;
                String nextKey;
                if (Integer.parseInt("0") != 0) {
                    cond = 8;
                    intent = null;
                    nextKey = "0";
                } else {
                    intent.putExtra(StringDecoder.decode("", -89), true);
                    nextKey = "0";
                    cond = 2;
                }
                if (cond != 0) {
                    intent.putExtra(StringDecoder.decode("", 4), credentials.getFirst());
                } else {
                    step = cond + 13;
                    key = nextKey;
                }
                if (Integer.parseInt(key) != 0) {
                    step += 6;
                } else {
                    intent.putExtra(StringDecoder.decode("", 3), credentials.getSecond());
                    step += 5;
                }
                if (step != 0) {
                    intent.putExtra(StringDecoder.decode("", 2109), notificationId);
                }
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Compares case-insensitively against a decoded constant; a null linkType gives false because
     * equalsIgnoreCase returns false for null.
     */
    public static boolean isPayPalLinkType(String linkType) {
        String payPalLinkType = Integer.parseInt("0") == 0 ? StringDecoder.decode("", 4) : "";
        return payPalLinkType.equalsIgnoreCase(linkType);
    }

    private static boolean openPayPalProvisioning(Context context, Uri deepLink) {
        boolean opened = false;
        // Only DeepLinkHandler$ArrayOutOfBoundsException is caught; if it is thrown, opened is
        // still false and the caller sees the link as unhandled.
        try {
            String tokenizationId = deepLink.getQueryParameter(StringLookup.lookup(2193, ""));
            if (!TextUtils.isEmpty(tokenizationId)) {
                Intent i = new Intent(context, PaypalPushProvisioningActivity.class);
                if (Integer.parseInt("0") != 0) {
                    i = null;
                } else {
                    i.putExtra(StringLookup.lookup(29, ""), tokenizationId);
                }
                context.startActivity(i);
                opened = true;
            }
        } catch (DeepLinkHandler$ArrayOutOfBoundsException ex) {

        }
        return opened;
    }

    /**
     * A null Uri or a non-matching link type returns false without starting anything.
     */
    public static boolean handleDeepLink(Context context, Uri deepLink) {
        boolean didOpen;
        if (deepLink != null && isPayPalLinkType(deepLink.getQueryParameter(StringDecoder.decode("", 3)))) {
            if (isPayPalActivityActive()) {
                didOpen = openPayPalProvisioning(context, deepLink);
            } else {
                didOpen = openDigitalWallet(context, deepLink);
            }
        } else {
            didOpen = false;
        }
        return didOpen;
    }
}
