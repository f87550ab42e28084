package com.beltera.mcs.utils;

import com.beltera.mcs.StringDecoder;

/**
 * Singleton {@link WebViewLoader} with a preset text value.
 */
public class SettingsSingleton extends WebViewLoader {
    private static SettingsSingleton instance;

    private SettingsSingleton() {
        errorText = StringDecoder.a("", -4);
    }

    /**
     * Returns the single instance, creating it on first use.
     *
     * @return the SettingsSingleton instance
     */
    public static SettingsSingleton getInstance() {
        if (instance == null) {
            instance = new SettingsSingleton();
        }
        return instance;
    }
}
