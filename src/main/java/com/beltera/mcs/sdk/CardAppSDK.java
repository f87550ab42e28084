package com.beltera.mcs.sdk;

import android.content.Context;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.sdk.internal.SdkConfigHelper;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;

/**
 * Entry of the SDK. {@link #initialize} validates the configuration and hands it to the SDK's
 * holders. The app itself initialises it too; it runs in SDK mode inside a host app.
 */
public final class CardAppSDK {

    private static CardAppSDK instance;

    private final Context context;

    private CardAppSDK(Context context) {
        this.context = context;
    }

    /**
     * @throws com.beltera.mcs.sdk.exception.ValidationException when the configuration is invalid;
     *                                                           the SDK stays uninitialised then.
     */
    public static synchronized void initialize(Context context, CardAppConfiguration configuration) {
        configuration.validate();
        Context appContext = context.getApplicationContext();
        SdkConfigHelper.configure(appContext, configuration);
        instance = new CardAppSDK(appContext);
        // a screen launched through the screen manager opens through the landing page decider
        CardAppScreenManager.getInstance().setListener(LandingPageDecider::applyPending);
    }

    public static CardAppSDK getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * The app runs as an SDK when it was initialised inside a host app, i.e. under an Application
     * other than the app's own {@link MCSApplicationInstance}.
     */
    public static boolean isSdkMode() {
        return isInitialized() && !(instance.context instanceof MCSApplicationInstance);
    }

    /** The dark-mode flag of the resources the SDK was initialised with. */
    public boolean isDarkModeEnabled() {
        return context.getResources().getBoolean(BoolResources.dark_mode);
    }
}
