/*
 * Sends a context report through the RequestDispatcher and turns the reply into a prompt, skip or
 * failure callback on a PromptListener. A prompt needs four things: a pending response with user
 * info whose token SdkUtils supports, user settings that are not enabled, a supported stored
 * feature flag, and isPromptNeeded passing. Failing the response, user info or settings checks
 * gives onSkip, and so does isPromptNeeded returning false. After any pending response, a session
 * end is also sent when OnDotAppUtils allows it. A non-pending response or a transport error gives
 * onFailure.
 */
package com.beltera.mcs.utils.subscriberlocation;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.sdk.internal.api.response.ApiResponse;
import com.beltera.mcs.sdk.internal.api.response.UserInfoHolder;
import com.beltera.mcs.sdk.internal.api.response.UserSettingsLoader;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.sdk.internal.utils.SdkUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.HashMap;
import java.util.Map;

public class SubscriberLocationHelper {

    private static SubscriberLocationHelper instance;
    private final RequestDispatcher apiClient;

    private SubscriberLocationHelper(RequestDispatcher apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The dispatcher argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static SubscriberLocationHelper getInstance(RequestDispatcher apiClient) {
        if (instance == null) {
            instance = new SubscriberLocationHelper(apiClient);
        }
        return instance;
    }

    public interface PromptListener {
        void onPrompt();

        void onSkip();

        void onFailure(Map<String, Object> response);
    }

    /**
     * Requires the feature flag, at least five days since the last prompt and fewer than three
     * prompts so far; e.g. 6 days and 2 prompts gives true, while 4 days gives false.
     */
    private boolean isPromptNeeded() {
        AppLocationOnBoardingHandler afleOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext());
        final int daysSinceLastPromptShown = afleOnBoardingHandler.getDaysSinceLastPrompt();
        final int numPromptsShownSoFar = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext()).getPromptCount();
        final SavedItemsStore savedItemsStore = SavedItemsStore.getInstance(MCSApplicationInstance.getAppContext());
        final boolean isFeatureSupported = savedItemsStore.isFeatureSupported(StringLookup.lookup(139, ""));
        return isFeatureSupported && daysSinceLastPromptShown >= 5 && numPromptsShownSoFar < 3;
    }

    public void checkLocation(Context context, PromptListener listener) {
        try {
            Map<String, Object> requestDataMap = new HashMap<>();
            requestDataMap.put(StringDecoder.decode("", -28), DeviceInfoUtils.sumPowersOfTwo(0, 1, 11));

            (Integer.parseInt("0") != 0 ? null : this.apiClient).sendContextReport("", context, new MapResponseListener() {
                @Override
                public void onResponse(Map<String, Object> response) {
                    final ApiResponse apiResponse = ApiResponse.fromMap(response);
                    // Only a pending response counts as success; anything else goes to onFailure
                    // with the raw map.
                    if (apiResponse.isPending()) {
                        final UserInfoHolder userData = UserSettingsLoader.parseSettings(response);
                        if (userData.getUserInfo() != null && SdkUtils.isSupported(MCSApplicationInstance.getAppContext(), userData.getUserInfo().getToken())) {
                            //If it is enabled we don't have to do anything here
                            final int lookupKey = Integer.parseInt("0") != 0 ? 1 : 33;
                            if (!userData.isEnabled() && SavedItemsStore.getInstance(MCSApplicationInstance.getAppContext()).isFeatureSupported(StringLookup.lookup(lookupKey, ""))) {
                                // The listener is optional, and a null listener still lets the
                                // session-end step below run.
                                if (listener != null) {
                                    if (isPromptNeeded()) {
                                        listener.onPrompt();
                                    } else {
                                        listener.onSkip();
                                    }
                                }
                            } else {
                                if (listener != null) listener.onSkip();
                            }
                        } else {
                            if (listener != null) listener.onSkip();
                        }

                        // Runs after the listener callback for every pending response, whatever
                        // the prompt decision was.
                        if (OnDotAppUtils.isSessionEndEnabled()) {
                            SessionManager.getInstance().sendSessionEnd(context);
                        }
                    } else {
                        if (listener != null) listener.onFailure(response);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The error code and message are dropped, and onFailure gets null, so
                    // implementations must accept a null map.
                    if (listener != null) listener.onFailure(null);
                }

                // Warnings fire no listener callback.
                @Override
                public void onWarning(String message) {
                }
            }, requestDataMap);
        } catch (SubscriberLocationHelper$NullPointerException e) {
        }
    }
}
