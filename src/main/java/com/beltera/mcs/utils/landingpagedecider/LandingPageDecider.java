package com.beltera.mcs.utils.landingpagedecider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Decides which screen the app lands on after sign-in: the dashboard with its card carousel
 * (HOME) or, in a build without the carousel, the card screen (ALTERNATE). Inside a host app a
 * screen is opened by handing its parameters to the host through {@link CardAppScreenManager}.
 */
public class LandingPageDecider {

    public enum NextPage {
        HOME,
        ALTERNATE
    }

    public interface Callback {
        void onDecided(NextPage nextPage, boolean flag);
    }

    public static LandingPageDecider forDispatcher(RequestDispatcher dispatcher) {
        return new LandingPageDecider();
    }

    /** The landing page for this build; the flag is handed on to the callback as given. */
    public void decide(Context context, boolean flag, Callback callback) {
        boolean carousel = context.getResources().getBoolean(R.bool.app_carousel_enable);
        callback.onDecided(carousel ? NextPage.HOME : NextPage.ALTERNATE, flag);
    }

    /** Asks the host app to open the screen the parameters name. */
    public static void openScreen(CardAppScreenParams params) {
        CardAppScreenManager.getInstance().launch(params);
    }

    /** Opens the screen that the screen manager holds, once, as a back press in the app does. */
    public static void applyPending() {
        CardAppScreenParams params = CardAppScreenManager.getInstance().getScreenParams();
        if (params != null) {
            apply(params);
            CardAppScreenManager.getInstance().setScreenParams(null);
        }
    }

    /** Opens, inside the app, the screen that pending parameters name, with their extras. */
    public static void apply(CardAppScreenParams params) {
        Context context = MCSApplicationInstance.getAppContext();
        Intent intent = OnDotAppUtils.getHomeIntent(context);
        Bundle extras = new Bundle();
        Map<String, Object> values = params.getExtras();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    extras.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    extras.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof String) {
                    extras.putString(entry.getKey(), (String) value);
                } else if (value instanceof Serializable) {
                    extras.putSerializable(entry.getKey(), (Serializable) value);
                }
            }
        }
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
