package com.beltera.mcs.dcs.cardissuance.data.storage;

import android.content.Context;

import com.beltera.mcs.StringResourceIds;

/**
 * Settings of the card issuance server: its base URL and path parameter come from the app's string
 * resources, where the build points them at this machine.
 */
public class DcsPreference {

    public static String getBaseUrl(Context context) {
        return context.getString(StringResourceIds.app_dcsUrl_value);
    }

    public static String getPathParameter(Context context) {
        return context.getString(StringResourceIds.app_dcsAppToken_value);
    }
}
