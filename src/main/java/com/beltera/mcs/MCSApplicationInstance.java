/*
 * All of its state is static: ActivityTracker writes the current activity, the current fragment
 * and the PayPal screen flag from lifecycle callbacks, while the foreground flag changes only
 * through setAppState and setForeground. The tracker is registered before AppInitializer runs, and
 * it attaches the shared fragment callbacks to each FragmentActivity when that activity is created
 * and detaches them when it is destroyed.
 */
package com.beltera.mcs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.beltera.mcs.views.PaypalPushProvisioningActivity;

/**
 * The app's Application class: runs {@link AppInitializer}, watches the process lifecycle through
 * {@link CardAppLifeCycleOwner}, and keeps the activity and fragment on top and the app's state.
 */
public class MCSApplicationInstance extends Application {

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    public enum PayPalActivityState {
        ACTIVE,
        INACTIVE
    }

    private static MCSApplicationInstance instance;
    private static Activity currentActivity;
    private static Fragment currentFragment;
    /**
     * Starts as BACKGROUND, so isAppInBackground returns true until setAppState or setForeground
     * is called.
     */
    private static AppState appState = AppState.BACKGROUND;
    private static PayPalActivityState payPalActivityState = PayPalActivityState.INACTIVE;

    /**
     * One shared callback object serves every FragmentActivity's fragment manager, so all of them
     * write the same currentFragment.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // Whichever fragment resumes last is stored, across every tracked activity.
                    currentFragment = f;
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // Cleared only when the destroyed fragment is the stored one, so destroying
                    // any other fragment leaves the current one in place.
                    if (currentFragment == f) {
                        currentFragment = null;
                    }
                }
            };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here as well as in onCreate because attachBaseContext runs first, so getInstance and
        // getAppContext are already non-null for code that runs before onCreate, such as content
        // providers.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        AppInitializer.getInstance().initialize(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new CardAppLifeCycleOwner());
    }

    public static MCSApplicationInstance getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * May be null: before the first activity is created, or after the stored activity is destroyed
     * and no other has been created or resumed since.
     */
    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Nullable
    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    public static void setAppState(AppState state) {
        appState = state;
    }

    public static void setForeground(boolean foreground) {
        setAppState(foreground ? AppState.FOREGROUND : AppState.BACKGROUND);
    }

    public static boolean isAppInBackground() {
        return appState == AppState.BACKGROUND;
    }

    public static PayPalActivityState getPayPalActivityState() {
        return payPalActivityState;
    }

    /** Follows the activity on top, the fragments it shows and whether the PayPal screen is up. */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            currentActivity = activity;
            // Only a FragmentActivity has a support FragmentManager to hook; other activities are
            // tracked for currentActivity alone. The true flag makes the callbacks fire for child
            // fragments too.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Setting it again on resume makes it follow the screen shown: if A starts B, creating
            // B stores B; when B finishes and A resumes, A is stored, and B's later destroy leaves
            // A in place.
            currentActivity = activity;
            if (activity instanceof PaypalPushProvisioningActivity) {
                payPalActivityState = PayPalActivityState.ACTIVE;
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Pausing, e.g. when another activity covers it or the app goes to the background,
            // sets the flag back to INACTIVE.
            if (activity instanceof PaypalPushProvisioningActivity) {
                payPalActivityState = PayPalActivityState.INACTIVE;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }
    }
}
