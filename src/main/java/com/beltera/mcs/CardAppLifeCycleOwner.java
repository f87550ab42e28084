/*
 * Receives lifecycle callbacks through androidx OnLifecycleEvent annotations, records foreground
 * or background state in MCSApplicationInstance, and writes debug logs whose tags and messages
 * come from StringTable or TextLookup keys. On create, and only when
 * OnDotAppUtils.shouldInitializeSdk() agrees, it logs twice and then starts the SDK with the
 * application instance. Start and stop write the shared app state, while resume only logs. Each
 * guard is parsed from the literal "0", so every method takes one fixed branch path.
 */
package com.beltera.mcs;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.beltera.mcs.sdk.CardAppInitializer;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardAppLifeCycleOwner implements LifecycleObserver {

    /**
     * Sets BACKGROUND before logging. With guard 0 the else branch picks tag key 159 and step 4.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        MCSApplicationInstance.setAppState(MCSApplicationInstance.AppState.BACKGROUND);
        String numberText = "0";
        int guard = Integer.parseInt("0");
        int fallbackKey = 1;
        int step;
        String pendingText;
        int tagKey;
        if (guard != 0) {
            step = 13;
            pendingText = "0";
            tagKey = 1;
        } else {
            pendingText = "0";
            tagKey = 159;
            step = 4;
        }
        String tag;
        // Step 4 is nonzero, so the tag is decoded and numberText keeps "0".
        if (step != 0) {
            tag = StringTable.decode(tagKey, "");
        } else {
            tag = null;
            numberText = pendingText;
        }
        // numberText is still "0", so the message uses key 901.
        Log.d(tag, StringTable.decode(Integer.parseInt(numberText) == 0 ? 901 : fallbackKey, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // Both parsed values are 0, so the tag comes from key 3 and the message from key -96. Here
        // the log runs before FOREGROUND is set, the reverse of onAppBackground.
        Log.d(Integer.parseInt("0") != 0 ? null : StringTable.decode(3, ""),
                Integer.parseInt("0") == 0 ? StringTable.decode(-96, "") : null);
        MCSApplicationInstance.setAppState(MCSApplicationInstance.AppState.FOREGROUND);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {
        String numberText = "0";
        int guard = Integer.parseInt("0");
        String tag = "";
        int step;
        String pendingText;
        // Guard 0 decodes the tag with TextLookup key 127, which takes the string before the int,
        // and sets step 13.
        if (guard != 0) {
            step = 15;
            pendingText = "0";
        } else {
            tag = TextLookup.decode("", 127);
            step = 13;
            pendingText = "0";
        }
        int key;
        String message;
        // Step 13 gives key 51 and an empty seed, so the message key is 51 * 39 = 1989.
        if (step != 0) {
            key = 51;
            message = "";
        } else {
            key = 0;
            message = null;
            numberText = pendingText;
        }
        Log.d(tag, Integer.parseInt(numberText) == 0 ? TextLookup.decode(message, key * 39) : message);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onApplicationCreated() {
        // When this check is false, nothing is logged and the SDK is not initialized.
        if (OnDotAppUtils.shouldInitializeSdk()) {
            String numberText = "0";
            int guard = Integer.parseInt("0");
            String pendingNumberText = "0";
            String nullMessage = null;
            String firstTag;
            String stateText;
            int step;
            if (guard != 0) {
                step = 6;
                stateText = "0";
                firstTag = null;
            } else {
                firstTag = StringTable.decode(663, "");
                step = 9;
                stateText = "0";
            }
            int subtrahend = 23;
            int base = 0;
            int factor;
            int multiplier;
            // Step 9 from the branch above gives factor 57 and multiplier 23, and step is reset to
            // 0.
            if (step != 0) {
                factor = 57;
                stateText = "0";
                multiplier = 23;
                step = 0;
            } else {
                step += 8;
                multiplier = 0;
                factor = 0;
            }
            int secondGuard = Integer.parseInt(stateText);
            int logResult = 1;
            String firstMessageSeed;
            int firstMessageKey;
            // secondGuard is 0, so firstMessageKey = 57 * 23 = 1311 and step becomes 9.
            if (secondGuard != 0) {
                step += 14;
                firstMessageSeed = null;
                firstMessageKey = 1;
            } else {
                firstMessageKey = factor * multiplier;
                step += 9;
                firstMessageSeed = "";
                stateText = "0";
            }
            // Step 9 logs the first message under tag key 663. The int that Log.d returns is
            // stored in logResult, which the next branch overwrites.
            if (step != 0) {
                logResult = Log.d(firstTag, StringTable.decode(firstMessageKey, firstMessageSeed));
                stateText = "0";
                step = 0;
            } else {
                step += 15;
            }
            int secondFactor;
            // stateText is "0", so logResult becomes 3, secondFactor 13 and step 5.
            if (Integer.parseInt(stateText) != 0) {
                step += 4;
                secondFactor = 0;
                pendingNumberText = stateText;
            } else {
                logResult = 3;
                step += 5;
                secondFactor = 13;
            }
            String secondTag;
            // Step 5 gives secondTag key 3 * 13 = 39.
            if (step != 0) {
                secondTag = StringTable.decode(logResult * secondFactor, "");
                step = 0;
            } else {
                step += 11;
                numberText = pendingNumberText;
                secondTag = null;
            }
            // numberText is "0", so base becomes -10 while subtrahend stays 23.
            if (Integer.parseInt(numberText) != 0) {
                step += 13;
                subtrahend = 0;
            } else {
                base = -10;
                step += 11;
            }
            // Step is 11, so the message key is -10 - 23 = -33. Initialization runs only after
            // both log calls.
            Log.d(secondTag, step != 0 ? StringTable.decode(base - subtrahend, "") : nullMessage);
            // Start the SDK with the current application instance
            CardAppInitializer.initialize(MCSApplicationInstance.getInstance());
        }
    }
}
