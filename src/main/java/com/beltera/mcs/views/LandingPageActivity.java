package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.userjourney.JourneyStep;

import g.a.a.a.d.a;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingPageActivity extends BaseDrawerActivity
        implements ViewSwitcher.ViewFactory, View.OnClickListener, a.a_2 {
    private static String appLabel = StringLookup.decode(4, "");

    SharedPreferences prefs;

    private static boolean eulaAccepted = false;

    boolean autoLoginEnabled;

    //for SlideShow
    ImageSwitcher imageSwitcher;
    boolean pendingPasscode;
    List<String> stepNames;
   KeyStore keyStore;

    private LinearLayout bottomBar;
    private LinearLayout buttonContainer;
    private TextView connectingTextView;
    private Button getStartedButton;
    private Button secondaryButton;


    private JourneyStep userJourneyManager;

    int clickCount = 0;
    ArrayList<Drawable> imageDrawables = new ArrayList<Drawable>();

    boolean allowDialogs2 = true;
    int lastSlide = 0;
    boolean isRelaunch = false;
    boolean eulaFlag = false;
    boolean dialogShown = false;
    boolean fingerprintSkipped = false;
    boolean companionIntroShown = false;
    private String pendingData = null;

    /**
     * Reads a preference value from the parent app's shared preferences.
     * Returns an empty string if the parent app's package is not found.
     *
     * @param key The preference key to retrieve
     * @return The preference value, or empty string if not found
     */
    @SuppressLint("WrongConstant")
    private String getParentAppPreference(String key) {
        Context ctx = null;
        try {
            ctx = createPackageContext(getString(StringResourceIds.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException ex) {
        }
        if (ctx == null) {
            return "";
        }

        SharedPreferences sp = ctx.getSharedPreferences(StringLookup.decode(172, ""),
                Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    private void storePushData(String pushData) {
        if (pushData.contains("")) {
            String[] parts = pushData.split("");
            if (parts != null && parts.length > 0) {
                if (parts[0] != null) {
                    PushNavHander.getSharedInstance(this).setKey(parts[0]);
                }
            }
            if (parts != null && parts.length > 1) {
                if (parts[1] != null) {
                    PushNavHander.getSharedInstance(this).setId(parts[1]);
                }
            }
            if (parts != null && parts.length > 2) {
                if (parts[2] != null) {
                    PushNavHander.getSharedInstance(this).setSubscriberId(parts[2]);
                }
            }
            if (parts != null && parts.length > 3) {
                if (parts[3] != null) {
                    if (Long.parseLong(parts[3]) != Long.MIN_VALUE) {
                        PushNavHander.getSharedInstance(this).setTransactionTime(Long.parseLong(parts[3]));
                    }
                }
            }
        }
    }

    private void startFingerprintLogin(State state, HashMap<String, Object> action) {
        boolean promptForLogin = shouldPromptForLogin();

        Intent i = new Intent(this, LoginFingerprint.class);
        i.putExtra(StringDecoder.decode("", 3), String.valueOf(state.getStateId()));
        i.putExtra(StringDecoder.decode("", 5), action);
        i.putExtra(StringDecoder.decode("", 108), promptForLogin);
        if (!promptForLogin)
            i.putExtra(StringDecoder.decode("", 118), isFingerprintAvailable());
        getDrawerHelper().launchForResult(i, 102, this);
    }

    private void fetchLandingData(HashMap<String, Object> action) {
        if (controller == null)
            controller = new ApiResponseController(this, this);

        if (!getResources().getBoolean(BoolResources.app_isStubData_enabled)) {
           controller.execute(StringLookup.decode(6, ""), action);

        }

    }

    private void checkAndRoute() {
        if (null != dialog)
            dialog.dismiss();

        Cursor cursor = queryUniqueSubscriberCursor();
        String uts = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                uts =
                        cursor.getString(cursor
                                .getColumnIndex(StringDecoder.decode("", 1677)));
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        if (!TextUtils.isEmpty(uts) && StringDecoder.decode("", 805)
                .equalsIgnoreCase(uts) && !SessionCookieStore.getSessionId(this)
                .equalsIgnoreCase("")) {
            if (SavedItemsStore.getInstance(getApplicationContext())
                    .isFeatureSupported(StringDecoder.decode("", -9))) {
                if (needsPermissionCheck()) {
                    if (BaseDrawerActivity.companionAppEnabled) {
                        if (this.controller == null) {
                            this.controller = new ApiResponseController(this, this);
                        }
                        Map<String, Object> props = new HashMap<String, Object>();
                        props.put(StringDecoder.decode("", 16), true);
                         controller.execute(StringDecoder.decode("", -80), props);
                    }
                    if (!fingerprintSkipped) {
                        Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        i.putExtra(StringDecoder.decode("", 135), 0);
                        getDrawerHelper().launchForResult(i, 1007, this);
                    } else {
                        try {
                            continueToNextScreen();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    return;
                }
            }
        }
        if (uts == null && !SessionCookieStore.getSessionId(this)
                .equalsIgnoreCase("")) {
            if (SavedItemsStore.getInstance(getApplicationContext())
                    .isFeatureSupported(StringDecoder.decode("", 15))) {
                if (needsPermissionCheck()) {
                    if (BaseDrawerActivity.companionAppEnabled) {
                        if (this.controller == null) {
                            this.controller = new ApiResponseController(this, this);
                        }
                        Map<String, Object> props = new HashMap<String, Object>();
                        props.put(StringDecoder.decode("", -61), true);
                        controller.execute(StringDecoder.decode("", 3), props);
                    }
                    Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    i.putExtra(StringDecoder.decode("", 66), 1);
                    i.putExtra(StringDecoder.decode("", 50), true);
                    getDrawerHelper().launchForResult(i, 1007, this);
                    return;
                }
            }
        }
        try {
            continueToNextScreen();
        } catch (Exception e) {
            // ignored
        }
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                }
            }, 500);
        }

        private void finishActivity() {
            finish();
        }
    };

    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.d(StringDecoder.decode("", 11), StringDecoder.decode("", 60));
            reportError();
        }

        private void reportError() {
            if (controller == null) {
                controller = new ApiResponseController(LandingPageActivity.this,
                        LandingPageActivity.this);
            }
            logger.d(StringLookup.decode(63, ""), StringLookup.decode(125, ""));
            controller.execute(StringLookup.decode(37, ""), null);
        }
    };

}
