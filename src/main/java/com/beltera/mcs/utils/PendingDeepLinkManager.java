package com.beltera.mcs.utils;

/** The deep link waiting to be opened, under the name the dashboard uses: it is {@link DeepLinkState}. */
public class PendingDeepLinkManager {

    private PendingDeepLinkManager() {
    }

    public static DeepLinkState getInstance() {
        return DeepLinkState.getInstance();
    }
}
