package com.beltera.mcs.views;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.interfaces.TouchListener;
import com.beltera.mcs.location.OnDotLocationService;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.sdk.internal.utils.SdkStateUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SafetyNetChecker;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.dynamiclink.DynamicLinkCallback;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDrawerActivity extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks,
        ServiceCallbacks, ActivityCompat.OnRequestPermissionsResultCallback,
        NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener,
        ActivityResultHelper.ResultListener {

    protected boolean paused = false;
    public AppLogger logger = new AppLogger();
    protected RelativeLayout relativeLayout;
    protected LinearLayout linearLayout;
    private View view;
    private TouchListener touchListener;
    protected DrawerLayout drawerLayout;
    protected boolean isLogoutRequested;
    Intent intent;
    protected boolean isForeground = false;
    private boolean isActivityVisible;

    public interface ViewItem {
        boolean isLoading();

        boolean isHidden();

        boolean isExpanded();

        View getView();

        boolean isVisible();
    }

    public void showDialog(Activity activity, String responseUrl, String message, DynamicLinkCallback listener) {
        int titleKey;
        String titleSeed;
        if (Integer.parseInt("0") != 0) {
            titleKey = 1;
            titleSeed = null;
        } else {
            titleKey = 164;
            titleSeed = "";
        }
        loadItems(StringLookup.decode(titleKey, titleSeed), responseUrl, message, listener);
    }

    protected void setBottomNavbarColor(int color) {
        if (linearLayout != null)
            linearLayout.setBackgroundColor(color);
    }

    public Bitmap loadBitmap(String url) {
        try {
            return loadCachedBitmap(url, this);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    protected boolean isLocationGateBlocked() {
        int parseInt = Integer.parseInt("0");
        String prefsSeed = null;
        int keyState;
        SavedItemsStore store;
        if (parseInt != 0) {
            keyState = 15;
            store = null;
        } else {
            store = SavedItemsStore.getInstance(getApplicationContext());
            keyState = 12;
        }

        boolean featureSupported;
        if (!store.isFeatureSupported(StringLookup.decode(keyState != 0 ? 63 : 1, ""))) {
            Context applicationContext = getApplicationContext();
            SavedItemsStore fallbackStore;
            int keyBase;
            int keyFactor;
            if (Integer.parseInt("0") != 0) {
                fallbackStore = null;
                keyBase = 0;
                keyFactor = 0;
            } else {
                fallbackStore = SavedItemsStore.getInstance(applicationContext);
                keyBase = 53;
                keyFactor = 23;
            }
            featureSupported = fallbackStore.isFeatureSupported(StringLookup.decode(keyBase * keyFactor, ""));
        } else {
            featureSupported = true;
        }

        int prefsKey;
        if (Integer.parseInt("0") != 0) {
            prefsKey = 1;
        } else {
            prefsKey = 141;
            prefsSeed = "";
        }

        boolean dismissed = getSharedPreferences(StringLookup.decode(prefsKey, prefsSeed), 0)
                .getBoolean(StringLookup.decode(297, "")
                        + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), false);
        return featureSupported && !dismissed;
    }

    protected void updateLocationState(Map<String, Object> responseMap) {
        int parseInt = Integer.parseInt("0");
        int subscriberEnabled = 0;
        boolean enable = true;
        int state;
        int subscriberFlagged;
        if (parseInt != 0) {
            state = 5;
            subscriberFlagged = 1;
        } else {
            state = 3;
            subscriberFlagged = 0;
        }

        Map<String, Object> responseData;
        boolean fallback;
        if (state != 0) {
            responseData = getResponseData(responseMap);
            fallback = false;
        } else {
            fallback = true;
            responseData = null;
        }
        Map<String, Object> resultMap = extractResultMap(responseMap);
        if (responseData == null) {
            return;
        }

        for (Object key : responseData.entrySet()) {
            Map.Entry entry;
            if (Integer.parseInt("0") != 0) {
                entry = null;
            } else {
                entry = (Map.Entry) key;
                key = entry.getKey();
            }
            if (((String) key).equalsIgnoreCase(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials())
                    && Boolean.TRUE.equals(entry.getValue())) {
                subscriberEnabled = 1;
                break;
            }
        }

        for (Object key : resultMap.entrySet()) {
            Map.Entry entry;
            if (Integer.parseInt("0") != 0) {
                entry = null;
            } else {
                entry = (Map.Entry) key;
                key = entry.getKey();
            }
            if (((String) key).equalsIgnoreCase(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials())
                    && DeviceInfoUtils.isBitSet(Integer.parseInt(entry.getValue().toString()), 2)) {
                subscriberFlagged = 1;
                break;
            }
        }

        updateLocationUi(subscriberEnabled == 0 || subscriberFlagged == 0 ? fallback : enable);
    }

    public void setContentVisible(boolean vis) {
        try {
            this.isActivityVisible = vis;
        } catch (BaseActivity$Exception e) {
        }
    }

    public void restartActivity() {
        Intent current = this.getIntent();
        if (Integer.parseInt("0") != 0) {
            current = null;
        } else {
            this.finish();
        }

        this.startActivity(current);
    }

    protected void logIntentExtras(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value == null) {
                        value = StringDecoder.decode("", 5);
                    }

                    AppLogger log = this.logger;
                    String argsGuard = "0";
                    int parseInt = Integer.parseInt("0");
                    String arrayGuard = "0";
                    Object[] formatArgs = null;
                    int state;
                    String guard;
                    String tag;
                    int tagKey;
                    int tagBase;
                    if (parseInt != 0) {
                        state = 6;
                        guard = "0";
                        tag = null;
                        tagKey = 0;
                        tagBase = 0;
                    } else {
                        tagBase = 9;
                        tag = "";
                        guard = "0";
                        tagKey = 27;
                        state = 15;
                    }

                    if (state != 0) {
                        tag = StringDecoder.decode(tag, tagBase * tagKey);
                        guard = "0";
                        state = 0;
                    } else {
                        state += 5;
                    }

                    String format;
                    int formatBase;
                    if (Integer.parseInt(guard) != 0) {
                        state += 9;
                        format = null;
                        formatBase = 0;
                    } else {
                        formatBase = 45;
                        state += 11;
                        format = "";
                        guard = "0";
                    }

                    if (state != 0) {
                        format = StringDecoder.decode(format, formatBase * 25);
                        guard = "0";
                        state = 0;
                    } else {
                        state += 7;
                    }

                    Object[] args;
                    if (Integer.parseInt(guard) != 0) {
                        state += 7;
                        args = null;
                        arrayGuard = guard;
                    } else {
                        args = new Object[2];
                        state += 8;
                    }

                    if (state != 0) {
                        args[0] = key;
                    } else {
                        argsGuard = arrayGuard;
                    }

                    String valueText;
                    if (Integer.parseInt(argsGuard) != 0) {
                        valueText = null;
                    } else {
                        valueText = value.toString();
                        formatArgs = args;
                    }
                    formatArgs[1] = valueText;
                    log.d(tag, String.format(format, args));
                }
            }
        }
    }

    protected void requestLocationPermission(boolean vis) {
        try {
            SafetyNetChecker.requestAttestation(this, (verified, strict) -> this.handleVerificationResult(verified, strict), vis);
        } catch (BaseActivity$Exception e) {
        }
    }

    protected boolean isLocationServiceRunning() {
        int parseInt = Integer.parseInt("0");
        int state = 5;
        int serviceKey;
        String serviceSeed;
        if (parseInt != 0) {
            serviceKey = 1;
            serviceSeed = null;
        } else {
            serviceSeed = "";
            state = 9;
            serviceKey = 5;
        }

        for (Object item : ((ActivityManager) (state != 0 ? getSystemService(StringLookup.decode(serviceKey, serviceSeed)) : null))
                .getRunningServices(Integer.MAX_VALUE)) {
            ActivityManager.RunningServiceInfo runningServiceInfo;
            Class<OnDotLocationService> serviceClass;
            if (Integer.parseInt("0") != 0) {
                runningServiceInfo = null;
                serviceClass = null;
            } else {
                runningServiceInfo = (ActivityManager.RunningServiceInfo) item;
                serviceClass = OnDotLocationService.class;
            }

            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    protected boolean isOnboardingNeeded() {
        Context context = MCSApplicationInstance.getAppContext();
        int parseInt = Integer.parseInt("0");
        String handlerGuard = "0";
        boolean needed = true;
        String guard;
        int prefsKey;
        int state;
        if (parseInt != 0) {
            state = 4;
            guard = "0";
            prefsKey = 1;
        } else {
            guard = "0";
            prefsKey = 585;
            state = 6;
        }

        Context handlerContext = null;
        String prefsName;
        if (state != 0) {
            prefsName = StringLookup.decode(prefsKey, "");
            guard = "0";
            state = 0;
        } else {
            state += 11;
            prefsName = null;
        }

        SharedPreferences preferences;
        if (Integer.parseInt(guard) != 0) {
            state += 9;
            handlerGuard = guard;
            preferences = null;
        } else {
            preferences = context.getSharedPreferences(prefsName, 0);
            state += 12;
        }

        boolean onboardingDone;
        if (state != 0) {
            onboardingDone = preferences.getBoolean(StringLookup.decode(41, ""), false);
            handlerGuard = "0";
            state = 0;
        } else {
            state += 11;
            onboardingDone = false;
        }

        AppLocationOnBoardingHandler handler;
        if (Integer.parseInt(handlerGuard) != 0) {
            state += 7;
            onboardingDone = true;
            handler = null;
        } else {
            handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext());
            state += 13;
        }

        int launchCount;
        if (state != 0) {
            launchCount = handler.getLaunchCount();
            handlerContext = MCSApplicationInstance.getAppContext();
        } else {
            launchCount = 1;
        }

        int promptCount = AppLocationOnBoardingHandler.getInstance(handlerContext).getPromptCount();
        return onboardingDone || !SavedItemsStore.getInstance(MCSApplicationInstance.getAppContext())
                .isFeatureSupported(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 5, "")) || launchCount < 5
                || promptCount >= 3 ? false : needed;
    }

    public Map<String, Object> buildRequestParams() {
        int flags = 1;
        int[] bits = new int[1];
        String flagsGuard = "0";
        int parseInt = Integer.parseInt("0");
        String deviceGuard = "0";
        int deviceState = 0;
        Map deviceInfo = null;
        int index;
        int bitValue;
        int[] target;
        int state;
        String guard;
        if (parseInt != 0) {
            index = 1;
            guard = "0";
            state = 9;
            bitValue = 0;
            target = null;
        } else {
            target = bits;
            state = 6;
            bitValue = 8;
            guard = "0";
            index = 0;
        }

        if (state != 0) {
            target[index] = bitValue;
            flags = DeviceInfoUtils.sumPowersOfTwo(bits);
            guard = "0";
            state = 0;
        } else {
            state += 14;
        }

        Map payload;
        if (Integer.parseInt(guard) != 0) {
            state += 10;
            payload = null;
        } else {
            payload = new HashMap<>();
            state += 13;
            guard = "0";
        }

        Map params;
        if (state != 0) {
            Map created = new HashMap<>();
            guard = "0";
            state = 0;
            params = payload;
            payload = created;
        } else {
            state += 15;
            params = null;
        }

        if (Integer.parseInt(guard) != 0) {
            state += 11;
            payload = null;
        } else {
            state += 10;
            guard = "0";
        }

        String deviceId;
        if (state != 0) {
            deviceId = DeviceInfoUtils.getDeviceId(this);
            guard = "0";
            state = 0;
        } else {
            state += 13;
            deviceId = null;
        }

        int mapState;
        Map deviceMap;
        if (Integer.parseInt(guard) != 0) {
            mapState = state + 9;
            deviceMap = null;
        } else {
            deviceMap = new HashMap<>();
            mapState = state + 8;
            guard = "0";
        }

        if (mapState != 0) {
            deviceMap.put(StringDecoder.decode("", 3), deviceId);
            guard = "0";
            deviceInfo = deviceMap;
        } else {
            deviceState = mapState + 4;
        }

        int putState;
        if (Integer.parseInt(guard) != 0) {
            putState = deviceState + 6;
            deviceGuard = guard;
        } else {
            deviceInfo.put(StringDecoder.decode("", 179), SdkSession.getInstance().getConfig().getValue());
            putState = deviceState + 3;
        }

        if (putState != 0) {
            payload.put(StringDecoder.decode("", 121), deviceInfo);
        } else {
            flagsGuard = deviceGuard;
        }

        if (Integer.parseInt(flagsGuard) == 0) {
            params.put(StringDecoder.decode("", -43), flags);
        }
        params.put(StringDecoder.decode("", 196), payload);
        return params;
    }

    public void setOverlay(View view, TouchListener listener) {
        try {
            this.view = view;
            this.touchListener = listener;
        } catch (BaseActivity$Exception e) {
        }
    }

    protected void setBottomNavVisible(boolean vis) {
        if (this.linearLayout == null) {
            this.linearLayout = (LinearLayout) this.findViewById(ViewIds.bottom_navbar);
        }

        if (vis) {
            this.linearLayout.setVisibility(0);
        } else {
            this.linearLayout.setVisibility(8);
        }

    }

    protected boolean needsPermissionCheck() {
        boolean result = false;

        try {
            if (!this.isLogoutRequested) {
                if (this.getLoginDialog().isShowing()) {
                    return false;
                }

                result = true;
            } else {
                result = true;
            }
        } catch (BaseActivity$Exception e) {
        }

        return result;
    }

    protected void setRootBackgroundColor(int color) {
        try {
            this.relativeLayout.setBackgroundColor(color);
        } catch (BaseActivity$Exception e) {
        }
    }

    public boolean isSessionActive() {
        return this.isForeground;
    }

    public void clearSdkState() {
        SdkStateUtils.clear(this);
    }

    protected void updateLocationUi(boolean enable) {
        try {
            if (enable) {
                this.requestLocationAccess(true, false, true);
            } else {
                this.stopLocationTracking();
            }
        } catch (BaseActivity$Exception e) {
        }
    }

    protected void openContactUs(boolean visible) {
        Intent contactIntent = new Intent(this, ContactUs.class);

        if (visible) {
            contactIntent.putExtra(StringLookup.decode(715, ""), 1);
        }

        this.startActivity(contactIntent);
    }

    protected void clearSessionData() {
        String editGuard = "0";
        int parseInt = Integer.parseInt("0");
        int prefsKey = 1;
        String keyGuard = "0";
        int serviceKey;
        int state;
        String guard;
        if (parseInt != 0) {
            state = 9;
            guard = "0";
            serviceKey = 1;
        } else {
            guard = "0";
            serviceKey = -28;
            state = 10;
        }

        SharedPreferences.Editor editor = null;
        Object systemService;
        if (state != 0) {
            systemService = getSystemService(StringDecoder.decode("", serviceKey));
            guard = "0";
            state = 0;
        } else {
            state += 15;
            systemService = null;
        }

        if (Integer.parseInt(guard) != 0) {
            state += 13;
        } else {
            ((NotificationManager) systemService).cancelAll();
            state += 12;
            guard = "0";
        }

        int keyBase;
        Activity activity;
        String prefsName;
        if (state != 0) {
            keyBase = 29;
            activity = this;
            guard = "0";
            prefsName = "";
            state = 0;
        } else {
            state += 4;
            keyBase = 0;
            prefsName = null;
            activity = null;
        }

        if (Integer.parseInt(guard) != 0) {
            state += 4;
            keyGuard = guard;
        } else {
            prefsKey = keyBase + 121;
            state += 14;
        }

        if (state != 0) {
            prefsName = StringDecoder.decode(prefsName, prefsKey);
        } else {
            editGuard = keyGuard;
        }

        (Integer.parseInt(editGuard) == 0 ? activity.getSharedPreferences(prefsName, 0).edit() : editor).clear().commit();
    }

    protected void showAlert(String message, boolean cancelable) {
        try {
            this.showAlertDialog(message, cancelable, false);
        } catch (BaseActivity$Exception e) {
        }

    }

    protected String getStoredPreference() {
        int state;
        int prefsKey;
        if (Integer.parseInt("0") != 0) {
            state = 11;
            prefsKey = 1;
        } else {
            prefsKey = 61;
            state = 10;
        }

        return this.getSharedPreferences(state != 0 ? StringDecoder.decode("", prefsKey) : "", 0)
                .getString(StringDecoder.decode("", 36), "");
    }

    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = this.getPackageManager();

        boolean found = true;

        try {
            pm.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    @Override
    public void onBackPressed() {
        // 8388611 is the START gravity of the drawer
        if (this.drawerLayout.C(8388611)) {
            this.closeDrawer();
        }

        CardAppScreenParams screenParams = CardAppScreenManager.getInstance().getScreenParams();
        if (screenParams != null) {
            LandingPageDecider.apply(screenParams);
            CardAppScreenManager.getInstance().setScreenParams(null);
        }
        super.onBackPressed();
    }
}
