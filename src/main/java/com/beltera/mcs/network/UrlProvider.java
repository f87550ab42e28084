package com.beltera.mcs.network;

import android.net.Uri;

/**
 * Reads the host name out of a configured server URL (the hosts of the host pinning mode).
 */
public class UrlProvider {

    public String resolve(String url) {
        return Uri.parse(url).getHost();
    }
}
