/*
 * Keeps one process-wide deep-link record, the pending Uri and whether it has been launched,
 * behind a lazily created shared instance. Callers set the Uri, mark it launched, and call reset
 * to clear both fields.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.net.Uri;

public class DeepLinkState {

    private Uri uri;
    private boolean launched;

    private static DeepLinkState instance;

    public static DeepLinkState getInstance() {
        if(instance == null) {
            instance = new DeepLinkState();
        }
        return instance;
    }

    public Uri getUri() {
        return uri;
    }

    public void reset(Context context) {
        // reset also clears provisioning preferences through the given Context, so it needs a
        // usable Context and not only the two fields.
        launched = false;
        uri = null;
        ProvisioningPrefs.getInstance().clearPreferencesSafely(context);
    }
    public void setUri(Uri uri) {
        try {
            this.uri = uri;
        } catch (DeepLinkNavigationHelper$ArrayOutOfBoundsException ignored) {}
    }

    public void setLaunched(boolean launched) {
        try {
            this.launched = launched;
        } catch (DeepLinkNavigationHelper$ArrayOutOfBoundsException ignored) {}
    }

    public boolean isLaunched() {
        return launched;
    }
}
