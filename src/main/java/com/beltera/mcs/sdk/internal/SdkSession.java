package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;

/**
 * The SDK's running state: the configuration it was set up with and the store of the current
 * session id.
 */
public final class SdkSession {

    private static SdkSession instance;

    private final Store store = new Store();
    private Context context;
    private CardAppConfiguration configuration;

    private SdkSession() {
    }

    public static synchronized SdkSession getInstance() {
        if (instance == null) {
            instance = new SdkSession();
        }
        return instance;
    }

    void setConfiguration(Context context, CardAppConfiguration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    /** Application context given with the configuration; null before the SDK is configured. */
    public Context getContext() {
        return context;
    }

    /** The deployment part of the configuration. */
    public CardAppDeploymentConfiguration getConfiguration() {
        return configuration == null ? null : configuration.getDeployment();
    }

    /** The device part of the configuration. */
    public CardAppDeviceConfiguration getDeviceInfo() {
        return configuration == null ? null : configuration.getDevice();
    }

    /** The branding of the configuration, else its default branding. */
    public CardAppBrandingConfiguration getBrandingConfiguration() {
        if (configuration == null) {
            return null;
        }
        if (configuration.getBranding() != null) {
            return configuration.getBranding();
        }
        return configuration.getDefaultBranding();
    }

    public Store getStore() {
        return store;
    }

    /**
     * Holds the id of the current session.
     */
    public static final class Store {
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
