/*
 * Runs the landing screen that decides where a user goes after launch. onCreate registers two
 * broadcast receivers that require a package-scoped permission, then copies push extras,
 * single-sign-on extras or deep-link query data from the launch intent into the shared
 * PushNavHander, MCSUserModel, SessionCookieStore and DeviceUuidStore instances, and checks Play
 * services. refreshData inflates the layout and wires the buttons, and setupViews sends requests
 * through ApiResponseController. Responses come back to onData, which branches on the request
 * type: it shows the bottom bar or button container through setLandingState, shows error dialogs,
 * or routes on through checkAndRoute and launchNextScreen. Results of launched screens return to
 * onResult, and fields such as pendingPasscode, fingerprintSkipped, isRelaunch and
 * companionIntroShown carry decisions between these callbacks.
 */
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
import com.google.android.gms.security.ProviderInstaller;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.app.NotificationManager;
import com.beltera.mcs.model.PushNavHander;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.userjourney.CompanionAppDialogActivity;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.DeviceUuidStore;
import com.beltera.mcs.utils.CryptoHelper;
import org.apache.commons.lang3.StringUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.sdk.internal.utils.SdkUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import java.security.KeyStoreException;
import java.util.Enumeration;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.userjourney.CompanionAppIntroActivity;
import android.os.AsyncTask;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.OnDotDialogUtils;
import java.io.File;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.LayoutIds;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AlphaAnimation;
import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.push.view.DefaultPushNotificationView;
import com.beltera.mcs.widgets.LandingPageImageView;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.login.LoginFlow;
import com.beltera.mcs.login.StateIntents;
import com.beltera.mcs.sdk.internal.api.request.ApiRequest;

/**
 * Serves as the ImageSwitcher view factory through makeView, as the click listener for the login
 * and new-user buttons, and as the listener for the asynchronous security provider install that
 * checkPlayServices starts.
 */
public class LandingPageActivity extends BaseDrawerActivity
        implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {
    /**
     * Decoded when the class loads. handleSsoLaunchIntent replaces it when companion mode and
     * auto-redirect are on, and because it is static the new value stays for every later instance
     * in the process. It serves both as a bundle key for push data and as a marker matched inside
     * deep-link query segments.
     */
    private static String appLabel = StringLookup.decode(4, "");

    /**
     * Assigned in refreshData. showEulaIfNeeded reads it, and the SSO branches and the
     * credential-response branch of onData write encrypted credentials into it.
     */
    SharedPreferences prefs;

	/**
	 * Static, so it outlives the instance. showEulaIfNeeded sets it to true when it opens the EULA
	 * screen, and refreshData and the EULA result in onResult clear it. While it is true,
	 * setupViews returns before sending any request.
	 */
	private static boolean eulaAccepted;

    /**
     * Acts as a once-only guard for onError2: the first error shows the landing state and sets the
     * flag, so later errors do nothing until refreshData, updateBottomBar or result code 1011 sets
     * it back to false.
     */
    boolean autoLoginEnabled;

    //for SlideShow
    ImageSwitcher imageSwitcher;
    /**
     * Set to true by refreshData when the launch intent carries the int extra 404. setupViews
     * consumes it, clearing the flag and sending a single request instead of two. It is also
     * forwarded to LoginActivity, gates handleLoginResult on result 1011, and is what
     * shouldForwardFlag returns.
     */
    boolean pendingPasscode;
    /**
     * Filled by loadKeyAliases with every alias read from keyStore. It stays empty when the key
     * store cannot be loaded.
     */
    List<String> stepNames;
   /**
    * Loaded lazily by loadKeyAliases. clearCompanionPreferences deletes one entry from it, so that
    * call has to come after a successful load.
    */
   KeyStore keyStore;

    private LinearLayout bottomBar;
    private LinearLayout buttonContainer;
    private TextView connectingTextView;
    private Button getStartedButton;
    private Button secondaryButton;


    /**
     * Created on first use by getCompanionAppDialog and reused after that.
     */
    private JourneyStep userJourneyManager;

    int clickCount = 0;
    /**
     * Rebuilt from the configured image array on each startImageSlideshow call, which clears it
     * first.
     */
    ArrayList<Drawable> imageDrawables = new ArrayList<Drawable>();

    /**
     * refreshData resets it to true and sets it to false for a launch with the 404 extra. onData
     * shows error dialogs, and runs the block-user check, only while it is true.
     */
    boolean allowDialogs2 = true;
    /**
     * onData uses it as a retry counter for two specific error codes. From 0 it becomes 1 and
     * setupViews runs again, and the next matching error shows the dialog instead.
     */
    int lastSlide = 0;
    /**
     * Set from intent extras by handlePushLaunchIntent and setupViews. handleLoginResult acts only
     * when it is true and clears it, so one relaunch intent is handled once.
     */
    boolean isRelaunch = false;
    /**
     * Forwarded to LoginActivity together with dialogShown by handleLoginResult. Both are read
     * from the launch intent only inside the push block that requires the int extra 500.
     */
    boolean eulaFlag = false;
    boolean dialogShown = false;
    /**
     * Set to true only by startUserJourney, which every SSO branch calls. When it is true,
     * checkAndRoute skips the passcode screen, launchNextScreen skips the biometric login branch,
     * onData fetches landing data on result 0, and setLandingState opens the companion intro.
     */
    boolean fingerprintSkipped = false;
    /**
     * Set by handleLoginResult. Once true, setLandingState no longer opens the companion intro or
     * the fingerprint login on its own.
     */
    boolean companionIntroShown = false;
    private String pendingData = null;

    /**
     * Registered with the package-scoped permission in onCreate and again in refreshData. Each
     * broadcast it receives finishes this activity.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The handler is bound to the main looper, so finish runs on the UI thread 500 ms
            // after the broadcast, whatever thread delivered it.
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

    /**
     * Registered in onCreate with the package-scoped permission. On each broadcast it logs and
     * sends one request through the shared controller, and the response arrives in onData.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.d(StringDecoder.decode("", 11), StringDecoder.decode("", 60));
            reportError();
        }

        private void reportError() {
            // The controller may not exist yet when the broadcast arrives, so it is created here
            // with this activity as both context and callback.
            if (controller == null) {
                controller = new ApiResponseController(LandingPageActivity.this,
                        LandingPageActivity.this);
            }
            logger.d(StringLookup.decode(63, ""), StringLookup.decode(125, ""));
            controller.sendRequest(StringLookup.decode(37, ""), null);
        }
    };
	/**
	 * Reset to null at the start of handleSsoLaunchIntent and filled by the redirect branches with
	 * the message or token from the intent. onStateResolved passes it as the second argument of
	 * the ApiRequest it builds.
	 */
	private String pendingMessage = null;

    /**
     * Matches the literal 6677 that showEulaIfNeeded passes when it launches the EULA screen, so
     * onResult can recognise that result.
     */
    private static final int EULA_ACTIVITY_RESULT_CODE = 6677;

    boolean pendingAction = false;
    boolean landingFlag = false;

    /**
     * Reads a preference value from the parent app's shared preferences.
     * Returns an empty string if the parent app's package is not found.
     *
     * @param key The preference key to retrieve
     * @return The preference value, or empty string if not found
     */
    @SuppressLint("WrongConstant")
    private String getParentAppPreference(String key) {
        // createPackageContext with flags 0 opens the parent app's resources. If that package is
        // not installed, NameNotFoundException leaves ctx null and the method returns an empty
        // string, so every caller that tests isEmpty treats the key as missing.
        Context ctx = null;
        try {
            ctx = createPackageContext(getString(StringResourceIds.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException ex) {
        }
        if (ctx == null) {
            return "";
        }

        // The preference file name is decoded at run time. A missing key also yields an empty
        // string, so "no parent app" and "no value" look the same to callers.
        SharedPreferences sp = ctx.getSharedPreferences(StringLookup.decode(172, ""),
                Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Splits a push payload on a separator and fills PushNavHander in a fixed order: key, id,
     * subscriber id, then transaction time. Any missing trailing part leaves that field untouched.
     * For a payload of three parts, for example, the transaction time is not set.
     */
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
                    // Long.MIN_VALUE serves as "no time", the same default handlePushLaunchIntent
                    // uses. A fourth part that is not numeric makes Long.parseLong throw
                    // NumberFormatException, which reaches the caller.
                    if (Long.parseLong(parts[3]) != Long.MIN_VALUE) {
                        PushNavHander.getSharedInstance(this).setTransactionTime(Long.parseLong(parts[3]));
                    }
                }
            }
        }
    }

    /**
     * Sends the state id as a string, the action map and an eligibility flag to LoginFingerprint.
     * The fingerprint-availability extra is added only when the user is not eligible. Request code
     * 102 routes the result to the first branch of onResult.
     */
    private void startFingerprintLogin(State state, HashMap<String, Object> action) {
        boolean promptForLogin = isFingerprintEligible();

        Intent i = new Intent(this, LoginFingerprint.class);
        i.putExtra(StringDecoder.decode("", 3), String.valueOf(state.getStateId()));
        i.putExtra(StringDecoder.decode("", 5), action);
        i.putExtra(StringDecoder.decode("", 108), promptForLogin);
        if (!promptForLogin)
            i.putExtra(StringDecoder.decode("", 118), isFingerprintAvailable());
        getDrawerHelper().launch(i, 102, this);
    }

    /**
     * Sends the landing request with the given action map only when stub data is off. With stubs
     * on, nothing is sent and no onData callback follows.
     */
    private void fetchLandingData(HashMap<String, Object> action) {
        if (controller == null)
            controller = new ApiResponseController(this, this);

        if (!getResources().getBoolean(BoolResources.app_isStubData_enabled)) {
           controller.sendRequest(StringLookup.decode(6, ""), action);

        }

    }

    /**
     * Routes a returning user after a successful response. A stored subscriber value that matches
     * a decoded value, together with a session, leads to the passcode screen, or to
     * launchNextScreen when fingerprintSkipped is set. No stored value but a session leads to the
     * passcode screen with extra flags. Any other case goes straight to launchNextScreen.
     */
    private void checkAndRoute() {
        if (null != dialog)
            dialog.dismiss();

        Cursor cursor = queryUniqueSubscriberCursor();
        String uts = null;
        if (cursor != null) {
            // Only the last row's value survives the loop. An empty cursor leaves uts null, which
            // is what selects the second route below.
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
                         // Sent only in companion mode, before the passcode screen is launched.
                         // Its response reaches onData independently of the passcode result.
                         controller.sendRequest(StringDecoder.decode("", -80), props);
                    }
                    if (!fingerprintSkipped) {
                        Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        i.putExtra(StringDecoder.decode("", 135), 0);
                        // Request code 1007 makes onResult send the user to migration or home and
                        // then finish this screen.
                        getDrawerHelper().launch(i, 1007, this);
                    } else {
                        try {
                            launchNextScreen();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    // The return keeps the code from falling through to the launchNextScreen call
                    // at the end, which would open a second screen.
                    return;
                }
            }
        }
        // The second route requires uts to be null, not merely empty. An empty stored value with a
        // session matches neither route and ends in launchNextScreen.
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
                        controller.sendRequest(StringDecoder.decode("", 3), props);
                    }
                    Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    i.putExtra(StringDecoder.decode("", 66), 1);
                    i.putExtra(StringDecoder.decode("", 50), true);
                    getDrawerHelper().launch(i, 1007, this);
                    return;
                }
            }
        }
        // Exceptions from launchNextScreen are swallowed, so a failure leaves the user on this
        // screen without a message.
        try {
            launchNextScreen();
        } catch (Exception e) {
            // ignored
        }
    }
    // #endregion


    // **************************************
    // #region Activity Methods
    // **************************************

    /**
     * Reads the push navigation and push action extras of the launch intent and hands them to the push handlers.
     */
    private void handleLaunchIntent() {
        // The order matters: handleSsoLaunchIntent calls PushNavHander.resetValues unless a launch
        // int extra equals 404, and it runs after the push handler has already written into the
        // same shared instance.
        handlePushLaunchIntent();
        handleSsoLaunchIntent();
    }

    private void handlePushLaunchIntent() {
        // Cleared first, so a relaunch flag from an earlier intent does not carry over when the
        // new intent lacks the push block.
        isRelaunch = false;
        // Bundle.getInt returns 0 for a missing key, so only an intent that explicitly carries 500
        // enters this block.
        if (getIntent().hasExtra(StringDecoder.decode("", 41)) && getIntent().getExtras().getInt(StringDecoder.decode("", 40)) == 500) {
            if (getIntent().hasExtra(StringDecoder.decode("", 2255)) && getIntent().getStringExtra(StringDecoder.decode("", 41)).length() > 0) {

                // Existing push values are reset before the new ones are copied in, so fields
                // missing from this intent do not keep values from an older push.
                PushNavHander.getSharedInstance(this).resetValues();
                PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
                PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                PushNavHander.getSharedInstance(this).setKey(this.getIntent().getStringExtra(StringDecoder.decode("", 219)));

                if (getIntent().hasExtra(StringDecoder.decode("", -44))){
                    if (getIntent().getStringExtra(StringDecoder.decode("", 295)).length() > 0)
                        PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.decode("", 3)));
                }
                if (getIntent().hasExtra(StringDecoder.decode("", 1375))) {
                    if (getIntent().getStringExtra(StringDecoder.decode("", 6)) != null)
                        PushNavHander.getSharedInstance(this).setSubscriberId(getIntent().getStringExtra(StringDecoder.decode("", 5)));

                }


                if (getIntent().hasExtra(StringDecoder.decode("", 113))) {
                    if (getIntent().getStringExtra(StringDecoder.decode("", 73)) != null)
                        PushNavHander.getSharedInstance(this).setCardRefId(getIntent().getStringExtra(StringDecoder.decode("", -3)));

                }


                if (getIntent().hasExtra(StringDecoder.decode("", 136))) {

                    // getLongExtra returns Long.MIN_VALUE when the extra is absent, the same "no
                    // time" value that storePushData skips.
                    PushNavHander.getSharedInstance(this).setTransactionTime(getIntent().getLongExtra(StringDecoder.decode("", 64), Long.MIN_VALUE));

                }

                if (getIntent().hasExtra(StringDecoder.decode("", 969))) {

                    PushNavHander.getSharedInstance(this).setMerchantClass(getIntent().getStringExtra(StringDecoder.decode("", 1891)));

                }

                if (getIntent().hasExtra(StringDecoder.decode("", -1))) {

                    PushNavHander.getSharedInstance(this).setMerchantClassId(getIntent().getStringExtra(StringDecoder.decode("", 1311)));

                }

            }
            // These three flags are read only inside the 500 block. For other intents, isRelaunch
            // stays false and the other two keep their previous values.
            isRelaunch = getIntent().getBooleanExtra(StringDecoder.decode("", 4), false);
            eulaFlag = getIntent().getBooleanExtra(StringDecoder.decode("", 6), false);
            dialogShown = getIntent().getBooleanExtra(StringDecoder.decode("", 3), false);
        }


        if (getIntent().hasExtra(StringDecoder.decode("", 75))) {

            if (getIntent().getBooleanExtra(StringDecoder.decode("", 3), false))
            {
                String pushReceivedPreferences = StringDecoder.decode("", 1247);
                // The push ID that was last received is stored in a preference file, so a relaunch
                // can tell whether this intent belongs to that push.
                final SharedPreferences pref = this.getSharedPreferences(pushReceivedPreferences, 0);
                //Give pushReceivedKey an invalid value so that it doesn't match whatever the received intent's pushID is.
                final int pushReceivedValue = pref.getInt(StringDecoder.decode("", 30), -1);
                final int pushIDExtra = this.getIntent().getIntExtra(StringDecoder.decode("", 87), -1);
                // Both sides default to -1, and the first test makes a missing stored value never
                // match. Stored 7 with extra 7 is handled and resets the store to -1, so opening
                // the same intent again does nothing.
                if (pushReceivedValue != -1 && pushReceivedValue == pushIDExtra)
                {
                    //Handle push here.
                    this.logger.d("", StringDecoder.decode("", 25));
                    if (!TextUtils.isEmpty(this.getIntent().getAction()) && (StringDecoder.decode("", 5)).equalsIgnoreCase(this.getIntent().getAction())) {
                        PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                    }
                    // commit writes synchronously, so the reset value is already on disk before
                    // anything else reads this preference file.
                    pref.edit().putInt(StringDecoder.decode("", 4), -1).commit();
                }
            }
        }
        if (getIntent().hasExtra(StringDecoder.decode("", 32))) {

            if (getIntent().getBooleanExtra(StringDecoder.decode("", 5), false)) {

                String pushReceivedPreferences = StringDecoder.decode("", 13);
                String pushReceivedPreferences2 = StringDecoder.decode("", 168);
                final SharedPreferences pref = this.getSharedPreferences(pushReceivedPreferences, 0);

                // Handles action notifications the same way: it compares the stored ID with the
                // intent's ID and, on a match, marks an action notification, keeps the raw payload
                // string and resets the stored ID to -1.
                final int pushReceivedVal = pref.getInt(pushReceivedPreferences2, -1);
                final int pushIDExtra = this.getIntent().getIntExtra(StringDecoder.decode("", 825), -1);
                if (pushReceivedVal != -1 && pushReceivedVal == pushIDExtra) {
                    this.logger.d("", StringDecoder.decode("", 225));
                    PushNavHander.getSharedInstance(this).setActionNotification(true);
                    PushNavHander.getSharedInstance(this).setPushDataString(this.getIntent().getStringExtra(StringDecoder.decode("", 423)));
                    pref.edit().putInt(StringDecoder.decode("", 5), -1).commit();
                }

            }
        }
        if (getIntent().hasExtra(StringDecoder.decode("", 87))) {

            // Dismisses the notification whose id the intent carries. The default of -1 applies
            // when the id extra is absent.
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode("", -58));
            notificationManager.cancel(this.getIntent().getIntExtra(StringDecoder.decode("", -1), -1));
        }

    }
	
	
	/**
	 * Takes session data from whichever launch source matches first: a bundle key, a deep-link
	 * query parameter, a redirect bundle key, a redirect query parameter, or values the parent app
	 * stored in its preferences. Each branch fills the shared session and user stores, may store
	 * push data, and calls startUserJourney(true). The redirect branches also set isRedirecting
	 * and send two requests whose responses drive onData.
	 */
	private void handleSsoLaunchIntent() {
		// Cleared so that a message from an earlier intent is not reused by onStateResolved when
		// this intent carries none.
		pendingMessage = null;

		// In companion mode the parent package and bank name go into MCSUserModel before any
		// branch runs. With auto-redirect on, the static appLabel key is swapped for another
		// decoded value.
		if(BaseDrawerActivity.companionAppEnabled){
			MCSUserModel.getSharedInstance(this).setParentPackageName(getString(StringResourceIds.app_parentAppPackageName_value));
			MCSUserModel.getSharedInstance(this).settCustomerBankingName(getString(StringResourceIds.app_parentAppName_value));

			if(getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)){
				appLabel = StringLookup.lookup(12, "");
			}
		}


        // PushNavHander is reset unless the 404 launch extra is present, which keeps push state
        // intact when that flag is set.
        if (getIntent().getIntExtra(StringLookup.lookup(76, ""), 0) != 404){
            PushNavHander.getSharedInstance(this).resetValues();
        }

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(-47, ""))) {
			// Each SSO branch clears the launch flag through OnDotAppUtils before copying the
			// session data.
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			Bundle extras = getIntent().getExtras();
			String fiToken = extras.getString(StringLookup.lookup(120, ""));
			SessionCookieStore.setSessionId(fiToken, this);
			MCSUserModel.getSharedInstance(this).setFiToken(getIntent().getExtras().getString(OndotConstants.PrefName.FI_TOKEN.getName()));
			String userCredentials = getIntent().getExtras().getString(StringLookup.lookup(19, ""));
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(userCredentials);
			MCSUserModel.getSharedInstance(this).setPageRef(getIntent().getExtras().getString(StringLookup.lookup(27, "")));
			final DeviceUuidStore store = new DeviceUuidStore(this);
			store.setUuid(getIntent().getExtras().getString(StringLookup.lookup(3481, "")));

			Bundle bundle = getIntent().getExtras();
			// The credential is encrypted before storage and written only when encryption returns
			// a non-empty result. The write goes to prefs, so refreshData must already have
			// assigned it.
			if (!TextUtils.isEmpty(bundle.getString(StringLookup.lookup(118, "")))) {
				Bundle extraBundle = getIntent().getExtras();
				String result =  CryptoHelper.encrypt(extraBundle.getString(StringLookup.lookup(5, "")).trim(), this);
				if (result != null && !result.isEmpty())
					prefs.edit().putString(StringLookup.lookup(609, ""), result.trim()).commit();
			}

			startUserJourney(true);
			Bundle extrasEx = getIntent().getExtras();
			// A push payload under the appLabel key makes this launch navigate via push. It is
			// parsed into PushNavHander fields by storePushData.
			if (extrasEx.getString(appLabel) != null) {
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				String appName = getIntent().getExtras().getString(appLabel);
				storePushData(appName);
			}
		}
		else if(getIntent() != null && getIntent().getData() != null && getIntent().getData().getQueryParameter(StringLookup.lookup(1480 / 226, "")) != null) {
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			// The encoded query is split into segments. Each segment is matched against the
			// markers in order and takes the first match, and its value is the segment with its
			// prefix removed. A later segment with the same marker overwrites an earlier one.
			String queryData = getIntent().getData().getEncodedQuery();
			if (queryData != null && queryData.contains("")) {
				String[] temp = queryData.split("");

				String sessionId = null, fiToken = null, credential = null, pageRef = null, message = null;

				for (int i = 0; i < temp.length; i++) {

					if (temp[i] != null && temp[i].contains(StringLookup.lookup(4, ""))) {
						sessionId = temp[i].replace(StringLookup.lookup(1305, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(54, ""))) {
						fiToken = temp[i].replace(StringLookup.lookup(3127, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(3, ""))) {
						credential = temp[i].replace(StringLookup.lookup(16, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(627, ""))) {
						pageRef = temp[i].replace(StringLookup.lookup(89, ""), "");
					} else if (temp[i] != null && temp[i].contains(appLabel)) {
						message = temp[i].replace(appLabel + "", "");
					}
				}

				if (!TextUtils.isEmpty(message)) {
					PushNavHander.getSharedInstance(this).resetValues();
					PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
					PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
					String appName = message;
					storePushData(appName);
				}

				// Markers missing from the query leave their variables null, and those nulls are
				// still passed to the session and user setters below.
				SessionCookieStore.setSessionId(sessionId, this);


				MCSUserModel.getSharedInstance(this).setFiToken(fiToken);
				MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(credential);
				MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(getIntent().getData().getQueryParameter(StringLookup.lookup(72, "")));

				// The credential is persisted, encrypted and trimmed, only when the query
				// contained one.
				if (credential != null) {
					prefs.edit().putString(StringLookup.lookup(529, ""),
							CryptoHelper.encrypt(credential, this).trim()).commit();
				}

				startUserJourney(true);
			}
		} else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(1175 / 241, ""))) {
			// isRedirecting makes setupViews return early and makes the result-0 path of onData
			// fetch landing data instead of checking the session.
			isRedirecting =  true;
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(getIntent().getExtras().getString(StringLookup.lookup(473, "")));
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			MCSUserModel.getSharedInstance(this).setPageRef(getIntent().getExtras().getString(StringLookup.lookup(805 / 147, "")));
			logger.d(StringLookup.lookup(1935, ""), new StringBuilder().append(StringLookup.lookup(1457, "")).append(getIntent().getExtras().getString(StringLookup.lookup(108 + 86, ""))).toString());
			// The stored CC page reference is cleared, so only the page reference from this intent
			// is used.
			MCSUserModel.getSharedInstance(this).setCCPageRef(null);
            if(getIntent().getExtras().getString(appLabel) != null){
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                String appName = getIntent().getExtras().getString(appLabel);
                storePushData(appName);
				logger.d(StringLookup.lookup(-14, ""), new StringBuilder().append(StringLookup.lookup(-122, "")).append(appName).toString());
			}

            String message = getIntent().getExtras().getString(StringLookup.lookup(11, ""));

			// The key index is 229 / 35, which integer division makes 6. The device UUID is
			// replaced only when the intent carries this extra.
			if (getIntent().hasExtra(StringLookup.lookup(229 / 35, ""))) {
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(getIntent().getExtras().getString(StringLookup.lookup(94, "")));
			}

            // The message is kept for the ApiRequest that onStateResolved builds after the login
            // response.
            pendingMessage = message;
			if(controller == null){
				controller = new ApiResponseController(this, this);
			}

            // Two requests are sent. Their responses arrive in onData, where isRedirecting selects
            // the redirect handling.
            controller.sendRequest(StringLookup.lookup(112 + 77, ""), null);
            controller.sendRequest(StringLookup.lookup(-85, ""), null);

			startUserJourney(true);

		}else if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getQueryParameter(StringLookup.lookup(1155 / 242, "")) != null) {
			isRedirecting = true;
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			String queryData = getIntent().getData().getEncodedQuery();
			String pageRef = null, temp_credential = null, token = null;

			if (queryData != null && queryData.contains("")) {
				String[] temp = queryData.split("");



				// In this branch the segment carrying the appLabel marker is treated as push data,
				// and a separate marker sets the subscriber credentials directly.
				for (int i = 0; i < temp.length; i++) {

					if (temp[i] != null && temp[i].contains(StringLookup.lookup(875, ""))) {
						token = temp[i].replace(StringLookup.lookup(83, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(3465, ""))) {
						pageRef = temp[i].replace(StringLookup.lookup(14, ""), "");
					} else if (temp[i] != null && temp[i].contains(appLabel)) {
						temp_credential = temp[i].replace(appLabel + "", "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(5, ""))) {
						MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(temp[i].replace(StringLookup.lookup(4, ""), ""));
					}
				}
			}

			MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
			MCSUserModel.getSharedInstance(this).setCCPageRef(null);

			if(temp_credential != null){
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				String appName = temp_credential;
				storePushData(appName);
			}

            // Here the token from the query becomes the pending message for the follow-up
            // ApiRequest.
            pendingMessage = token;
			String uuid = getIntent().getData().getQueryParameter(StringLookup.lookup(125, ""));

			// StringUtils.isEmpty treats both null and "" as empty, so the stored UUID is replaced
			// only by a real value.
			if (!StringUtils.isEmpty(uuid)) {
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(uuid);
			}

			if (controller == null) {
				controller = new ApiResponseController(this, this);
			}

			controller.sendRequest(StringLookup.lookup(6, ""), null);
			// The request key index is 49 * 47, which is 2303.
			controller.sendRequest(StringLookup.lookup(49 * 47, ""), null);

			startUserJourney(true);

		} else if(!getParentAppPreference(StringLookup.lookup(4, "")).isEmpty()) {
			startUserJourney(true);
			if (keyStore == null) {
				loadKeyAliases();
			}

			String sessionId = StringLookup.lookup(-19, "");
			sessionId = CryptoHelper.decrypt(sessionId, getParentAppPreference(StringLookup.lookup(42 + 57, "")), this);
			SessionCookieStore.setSessionId(sessionId, this);

			MCSUserModel.getSharedInstance(this).setFiToken(CryptoHelper.decrypt(StringLookup.lookup(-30, ""), getParentAppPreference(OndotConstants.PrefName.FI_TOKEN.getName()), this));
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(CryptoHelper.decrypt(StringLookup.lookup(-24, ""), getParentAppPreference(StringLookup.lookup(-51 + 91, "")), this));

			clearCompanionPreferences();
		} else if(!getParentAppPreference(StringLookup.lookup(4, "")).isEmpty()) {
			startUserJourney(true);
			if (keyStore == null) {
				loadKeyAliases();
			}

			String message = StringLookup.lookup(-66, "");
			message = CryptoHelper.decrypt(message, getParentAppPreference(StringLookup.lookup(59, "")), this);
            pendingMessage = message;

			if (controller == null) {
				controller = new ApiResponseController(this, this);
			}

			controller.sendRequest(StringLookup.lookup(169, ""), null);

			controller.sendRequest(StringLookup.lookup(874 / 201, ""), null);

			startUserJourney(true);
		}
	}



    /**
     * Integer.parseInt("0") is 0, so the else branch runs: the intent gets
     * FLAG_ACTIVITY_REORDER_TO_FRONT and step becomes 5. Because step is non-zero, the drawer
     * helper launches it with request code 0.
     */
    private void showCompanionAppDialog(){
        Intent i = new Intent(getApplicationContext(), CompanionAppDialogActivity.class);
        int parseInt = Integer.parseInt("0");
        ActivityResultHelper resultHelper = null;
        int step;

        if (parseInt != 0) {
            step = 9;
            i = null;
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            step = 5;
        }
        (step != 0 ? this.getDrawerHelper() : resultHelper).launch(i, 0, this);
    }

    /**
     * Called by the Retry button. Tracing it with Integer.parseInt("0") equal to 0:
     * autoLoginEnabled is cleared, step becomes 5 and the bottom bar is hidden. Then s is "0", so
     * the items are built and step becomes 15. setupBottomBar runs with visibility false,
     * colorFlag stays "0" so the landing bar color is used, and setupViews resends the requests.
     */
    private void updateBottomBar(View selectedButton) {
        try {
            String colorFlag = "0";
            int parseInt = Integer.parseInt("0");
            String fallbackFlag = "20";
            HashMap<Integer, BottomBarItem> items = null;
            boolean flag = false;
            int step;
            String s;
            LinearLayout bottomBar;
            if (parseInt != 0) {
                step = 4;
                s = "0";
                bottomBar = null;
            } else {
                autoLoginEnabled = false;
                bottomBar = this.bottomBar;
                s = "20";
                step = 5;
            }
            BaseDrawerActivity activity;
            if (step != 0) {
                bottomBar.setVisibility(View.GONE);
                activity = this;
                s = "0";
                step = 0;
            } else {
                step += 12;
                activity = null;
            }
            int parsed = Integer.parseInt(s);
            int fallbackColor = 1;
            if (parsed != 0) {
                step += 6;
                fallbackFlag = s;
                flag = true;
            } else {
                items = getBottomBarItems();
                step += 15;
            }
            if (step != 0) {
                activity.setupBottomBar(flag, items, StyleResources.menu_text_gray);
                activity = this;
            } else {
                colorFlag = fallbackFlag;
            }
            activity.setBottomNavbarColor(Integer.parseInt(colorFlag) == 0 ? ContextCompat.getColor(this, ColorResources.app_landingpage_bottomBar_color) : fallbackColor);
            setupViews();
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Creates the JourneyStep once and returns the same instance on later calls.
     */
    private JourneyStep getCompanionAppDialog(){
        if(userJourneyManager == null){
            userJourneyManager = new JourneyStep(this);
        }
        return userJourneyManager;
    }

    // Fades the view in after a short delay, unless it is already visible.
    private void fadeIn(final View view) {
        // 0 is View.VISIBLE, so a view that is already shown is not animated again.
        if (view.getVisibility() == 0) {
            return;
        }
        // The property name is decoded at run time, and the animator moves it from 0 to 1.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringLookup.decode(-24, ")%:#-"),
                new float[]{0.0f, 1.0f});
        String s = "0";
        int i;
        String s2;
        if (Integer.parseInt("0") != 0) {
            i = 14;
            alpha = null;
            s2 = "0";
        } else {
            // The view becomes visible only when the animation starts, so during the start delay
            // it stays hidden and its visibility still reads as not visible.
            alpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (view.getVisibility() != 0) {
                        view.setVisibility(0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            i = 6;
            s2 = "8";
        }
        // i is 6 here, so the start delay is 400 ms. s stays "0", so the duration is set to 800
        // ms, and the view appears at 400 ms and reaches full value at 1200 ms.
        if (i != 0) {
            alpha.setStartDelay(400L);
        } else {
            s = s2;
        }
        if (Integer.parseInt(s) == 0) {
            alpha.setDuration(800L);
        }
        alpha.start();
    }

	/**
	 * Returns true only when the subscriber cursor gives no value, a session id exists, the
	 * feature is supported and needsPermissionCheck passes. Otherwise it returns false.
	 */
	private boolean isFingerprintEligible() {
		String subscriberId = null;
		Cursor cursor = queryUniqueSubscriberCursor();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				subscriberId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -112)));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		if (subscriberId == null) {
			String mobileNumber = SessionCookieStore
					.getSessionId(LandingPageActivity.this);
			if (!mobileNumber.equalsIgnoreCase("")) {
				if (SavedItemsStore.getInstance(this.getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 54))) {
					if (needsPermissionCheck()) {
						return true;
					}
				}
			}

		}

		return false;
	}

	/**
	 * Used as the ImageSwitcher factory in startImageSlideshow. FIT_XY stretches each image to
	 * fill the switcher, unlike makeView's CENTER_CROP.
	 */
	private View createFullscreenImageView() {
		ImageView imageView = new ImageView(this.getApplicationContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	/**
	 * In companion mode, fingerprint state decides between LoginFingerprint and the onward flow,
	 * which is login, SDK migration, location onboarding or home. Outside companion mode, a
	 * biometric login or the home screen opens. Both paths send broadcasts and call
	 * finishAffinity, except the LoginFingerprint path, which leaves this screen open.
	 */
	private void launchNextScreen() {

		if (companionAppEnabled) {
			prepareLaunch();
			AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext())
					.onEvent(AppLocationOnBoardingHandler.AppOnBoardingEvents.APP_LAUNCH);
			String selectedSub = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
			String loggedSub = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintForSub();
			String attemptedSub = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintAttemptedSubscriberId();
			// With fingerprint unavailable, the condition is true. With it available, the
			// condition is true only when an attempted or logged subscriber exists and the
			// selected subscriber equals the attempted one, ignoring case. For example, attempted
			// null and logged "B" compares against null, which fails and clears the attempted id.
			boolean condition = isFingerprintAvailable();
			if (condition) {
				if (attemptedSub != null || loggedSub != null) {
					if (selectedSub.equalsIgnoreCase(attemptedSub)) {
						condition = true;
					} else {
						MCSUserModel.getSharedInstance(LandingPageActivity.this).setFingerPrintAttemptedSubscriberId(null);
						condition = false;
					}
				} else {
					condition = false;
				}
			} else {
				condition = true;
			}
			if (condition) {

				boolean isUserAuthenticated = SdkUtils.isUserAuthenticated(this);

				// Biometric login is offered only when fingerprintSkipped is false, so SSO
				// launches bypass it.
				if (biometricEnabled && !fingerprintSkipped) {
					if (controller == null) {
						controller = new ApiResponseController(this, this);
					}
					String mobileNumber = SessionCookieStore
							.getSessionId(getApplicationContext());
					if (!mobileNumber.equalsIgnoreCase("")) {
						// This request is sent only when a session id exists, ahead of opening the
						// login or intro screen.
						controller.sendRequest(StringLookup.decode(945, ""), null);
					}
					if (getResources().getBoolean(
							BoolResources.app_isCompanionApp_enabled)) {
						if (!getResources()
								.getBoolean(
										BoolResources.app_companionapp_directLogin_enabled)) {
							openCompanionIntro(false);
						} else {
							openLoginActivity();
						}
					} else {
						openLoginActivity();
					}
				} else {

					// With a pending SDK migration and an unauthenticated user, UserMigrationSetup
					// opens first. Otherwise location onboarding or the home intent opens.
					if (checkSdkStatus() && !isUserAuthenticated) {
						Intent sdkIntent = new Intent(this, UserMigrationSetup.class);
						startActivity(sdkIntent);

					} else {
						if (isOnboardingNeeded()) {
							AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext()).startOnBoarding();
							Intent intent = new Intent(this, LocationOnBoardingFragmentActivity.class);
							startActivity(intent);
						} else {
							Intent dashboardIntent = OnDotAppUtils.getHomeIntent(this);
							dashboardIntent.putExtra(StringLookup.decode(94, ""), companionAppEnabled);
							dashboardIntent.putExtra(StringLookup.decode(40, ""), true);
							dashboardIntent.putExtra(StringLookup.decode(4, ""), true);
							// FLAG_ACTIVITY_CLEAR_TOP brings an existing home instance forward and
							// removes activities above it, instead of stacking a new copy.
							dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(dashboardIntent);
						}
					}
				}
				// Sent after the next screen has started and before finishAffinity closes this
				// task's activities.
				Intent broadCast = new Intent(StringLookup.decode(5, ""));
				// only receivers holding the package-scoped permission get this broadcast
				LandingPageActivity.this.sendBroadcast(broadCast,
						LandingPageActivity.this.getPackageName() + StringLookup.decode(3355, ""));
				// finishAffinity finishes this activity and those below it in the task that share
				// its affinity, so back does not return to the landing screen.
				finishAffinity();
				sendAppBroadcast(StringLookup.decode(218, ""));
			} else {
				// Reached when the fingerprint check fails. The fingerprint screen opens without
				// finishing this one.
				Intent loginFingerPrintIntent = new Intent(this, LoginFingerprint.class);
				loginFingerPrintIntent.putExtra(StringLookup.decode(2145, ""), true);
				startActivity(loginFingerPrintIntent);
			}
		} else {
			if (biometricEnabled) {
				if (controller == null) {
					controller = new ApiResponseController(this, this);
				}
				String mobileNumber = SessionCookieStore.getSessionId(getApplicationContext());
				if (!mobileNumber.equalsIgnoreCase("")) {
					controller.sendRequest(StringLookup.decode(-11, ""), null);
				}

				Intent launchIntent = new Intent(
						getApplicationContext(), LoginActivity.class);
				launchIntent.putExtra(StringLookup.decode(4, ""),
						pendingPasscode);
				(getDrawerHelper()).launch(launchIntent, 0, this);
			} else {
				// still_onboarding is cleared before the home screen opens.
				setBaseFlag(false);
				Intent dashboardIntent =
						OnDotAppUtils.getHomeIntent(this);
				dashboardIntent.putExtra(StringLookup.decode(-8, ""), true);
				dashboardIntent.putExtra(StringLookup.decode(85, ""), true);
				dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(dashboardIntent);
			}
			sendAppBroadcast(StringLookup.decode(2397, ""));
			finishAffinity();
			sendAppBroadcast(StringLookup.decode(225, ""));
		}
	}

	/**
	 * Uses startActivity rather than the drawer helper, so no result for this launch reaches
	 * onResult.
	 */
	private void openLoginActivity() {
		Intent intent = new Intent(getApplicationContext(),
				LoginActivity.class);
		intent.putExtra(StringDecoder.decode("", 71), pendingPasscode);
		startActivity(intent);
	}

	/**
	 * Acts only on a relaunch and clears the flag first. It marks companionIntroShown so
	 * setLandingState does not repeat the routing. The companion intro opens only when the parent
	 * app is installed, and other paths open LoginActivity with the EULA and dialog flags read
	 * from the intent.
	 */
	private void handleLoginResult(){
		if(this.isRelaunch){
			isRelaunch = false;
			companionIntroShown = true;
			if (getResources().getBoolean(
					BoolResources.app_isCompanionApp_enabled)) {
				if (!getResources()
						.getBoolean(
								BoolResources.app_companionapp_directLogin_enabled)) {
					String parentApp = LandingPageActivity.this
							.getString(StringResourceIds.app_parentAppPackageName_value);
					if (isPackageInstalled(parentApp)) {
						openCompanionIntro(false);
					}
				} else {
					Intent launchIntent = new Intent(
							getApplicationContext(), LoginActivity.class);
					launchIntent.putExtra(StringDecoder.decode("", 77),
							this.eulaFlag);
					launchIntent.putExtra(StringDecoder.decode("", -35),
							this.dialogShown);
					(getDrawerHelper()).launch(launchIntent, 0, this);
				}
			} else {

				Intent launchIntent = new Intent(
						getApplicationContext(), LoginActivity.class);
				launchIntent.putExtra(StringDecoder.decode("", 77),
						this.eulaFlag);
				launchIntent.putExtra(StringDecoder.decode("", -35),
						this.dialogShown);
				(getDrawerHelper()).launch(launchIntent, 0, this);
			}
		}

	}


	/**
	 * Failures while loading are ignored, which can leave keyStore null. Reading aliases then
	 * throws, and the second catch absorbs that, leaving stepNames empty.
	 */
	private void loadKeyAliases() {
		try {
			keyStore  = KeyStore.getInstance(StringLookup.decode(2, ""));
			keyStore.load(null);
		} catch (Exception e) {
		}
		stepNames = new ArrayList<String>();
		try {
			Enumeration<String> aliases = keyStore.aliases();
			while (aliases.hasMoreElements()){
				stepNames.add(aliases.nextElement());
			}
		} catch (Exception ignored) {

		}

	}

	/**
	 * The key-store entry is deleted before the parent context is checked, so it is removed even
	 * when the parent app is missing. Four parent preference entries are then blanked and
	 * committed, so the values read in handleSsoLaunchIntent are not read again.
	 */
	@SuppressLint("WrongConstant")
	private void clearCompanionPreferences() {
		Context getBundlePackageContext = null;
		try {
			getBundlePackageContext = createPackageContext(getString(StringResourceIds.app_parentAppPackageName_value),
					0);
		} catch (PackageManager.NameNotFoundException e1) {

		}
		try {
			keyStore.deleteEntry(StringDecoder.decode("", 58));
		} catch (KeyStoreException ignored) {

		}
		if(getBundlePackageContext == null){
			return;
		}
		SharedPreferences settings = getBundlePackageContext.getSharedPreferences(StringDecoder.decode("", 3),
				0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(StringDecoder.decode("", -115), "");
		editor.putString(StringDecoder.decode("", 4), "");
		editor.putString(OndotConstants.PrefName.COMPANION_KEY.getName(), "");
		editor.putString(StringDecoder.decode("", 3), "");
		editor.commit();
	}

	private void updateNewUserButton() {
		// The description and the visible text use the same string, so screen readers announce
		// what is shown.
		secondaryButton.setContentDescription(getString(StringResourceIds.app_landingpage_newUser_text));
		secondaryButton.setText(getString(StringResourceIds.app_landingpage_newUser_text));
	}

	/**
	 * Requires both the feature flag from SavedItemsStore and the login dialog reporting
	 * availability. If either is missing, it returns false.
	 */
	private boolean isFingerprintAvailable() {
		if (SavedItemsStore.getInstance(this.getApplicationContext()).isFeatureSupported(StringLookup.decode(170, ""))) {
			if (getLoginDialog().isAvailable()) {
				return true;
			}
		}
		return false;
	}

	// Opens the EULA screen when the configured EULA version has not been accepted yet
	private void showEulaIfNeeded() {
		// A version of 0 or less turns the EULA check off completely.
		int eulaVersion = getResources().getInteger(IntegerResources.app_eulaVersion_value);

		if (eulaVersion > 0) {
			MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
			String flag = "0";
			int guard = Integer.parseInt("0");
			String pendingFlag = "0";
			String keyFlag;
			int stage;
			String subscriberId;
			LandingPageActivity activity;
			// Integer.parseInt("0") is 0, so subscriberId comes from MCSUserModel and stage is 8.
			// The next step then picks prefs with keyBase 25 and keyOffset -23, giving a
			// first-launch key index of 25 - (-23) = 48, which defaults to true.
			if (guard != 0) {
				keyFlag = "0";
				stage = 10;
				subscriberId = null;
				activity = null;
			} else {
				subscriberId = userModel.getUniqueSubscriberCredentials();
				activity = this;
				stage = 8;
				keyFlag = "0";
			}
			int counter = 0;
			SharedPreferences settings;
			int keyOffset;
			int keyBase;
			if (stage != 0) {
				settings = activity.prefs;
				keyOffset = -23;
				keyBase = 25;
				keyFlag = "0";
			} else {
				keyBase = 0;
				keyOffset = 0;
				settings = null;
			}
			boolean firstLaunch = settings.getBoolean(Integer.parseInt(keyFlag) != 0 ? null
					: StringLookup.lookup(keyBase - keyOffset, ""), true);

			// With a subscriber known, acceptance is tracked per subscriber and version. Without
			// one, only the first-launch flag matters.
			if (subscriberId != null && subscriberId.length() > 0) {
				// When both stored markers show the EULA was already accepted, the per-subscriber
				// accepted key is written and the marker removed, without showing the screen.
				if (this.prefs.contains(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 8, ""))
						&& this.prefs.getBoolean(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 5, ""), false)) {
					//Mark EULA accepted
					SharedPreferences current = this.prefs;
					String stepFlag;
					int step;
					SharedPreferences.Editor editor;
					StringBuilder builder;
					if (Integer.parseInt("0") != 0) {
						stepFlag = "0";
						step = 9;
						editor = null;
						builder = null;
					} else {
						editor = current.edit();
						builder = new StringBuilder();
						stepFlag = "0";
						step = 13;
					}
					int keyId;
					int next;
					// step is 13, so keyId is 65 and next becomes 12. The key is built from the
					// decoded prefix, then the EULA version, then the subscriber id. With version
					// 3 and subscriber S, for example, that is prefix + "3" + "S", so raising the
					// version asks every subscriber again.
					if (step != 0) {
						keyId = 65;
						stepFlag = "0";
						next = 0;
					} else {
						next = step + 9;
						keyId = 1;
					}
					String acceptedPrefix;
					if (Integer.parseInt(stepFlag) != 0) {
						next += 7;
						acceptedPrefix = null;
					} else {
						acceptedPrefix = StringLookup.lookup(keyId, "");
						next += 12;
						stepFlag = "0";
					}
					int after;
					if (next != 0) {
						builder.append(acceptedPrefix);
						builder.append(eulaVersion);
						stepFlag = "0";
						after = 0;
					} else {
						after = next + 10;
					}
					String acceptedKey;
					if (Integer.parseInt(stepFlag) != 0) {
						after += 12;
						acceptedKey = null;
					} else {
						acceptedKey = builder.append(subscriberId).toString();
						after += 12;
						stepFlag = "0";
					}
					if (after != 0) {
						editor.putBoolean(acceptedKey, true).commit();
						stepFlag = "0";
					} else {
						counter = after + 14;
					}
					SharedPreferences preferences;
					if (Integer.parseInt(stepFlag) != 0) {
						counter += 11;
						pendingFlag = stepFlag;
						preferences = null;
					} else {
						preferences = this.prefs;
						counter += 12;
					}
					SharedPreferences.Editor removeEditor;
					int dividend;
					int divisor;
					// counter reaches 12 on this path, so the marker key with index 778 / 213,
					// which integer division makes 3, is removed.
					if (counter != 0) {
						removeEditor = preferences.edit();
						dividend = 778;
						divisor = 213;
					} else {
						flag = pendingFlag;
						removeEditor = null;
						dividend = 256;
						divisor = 256;
					}
					removeEditor.remove(Integer.parseInt(flag) != 0 ? null
							: StringLookup.lookup(dividend / divisor, "")).commit();
				} else {
					SharedPreferences current = this.prefs;
					int step;
					StringBuilder builder;
					String stepFlag;
					if (Integer.parseInt("0") != 0) {
						stepFlag = "0";
						step = 6;
						builder = null;
					} else {
						builder = new StringBuilder();
						step = 10;
						stepFlag = "0";
					}
					int keyId;
					int next;
					// step is 10, so keyId is 88. The key read below is this prefix + version +
					// subscriber id, defaulting to false when it is absent.
					if (step != 0) {
						keyId = 88;
						stepFlag = "0";
						next = 0;
					} else {
						next = step + 8;
						keyId = 1;
					}
					String acceptedPrefix;
					if (Integer.parseInt(stepFlag) != 0) {
						next += 15;
						acceptedPrefix = null;
					} else {
						acceptedPrefix = StringLookup.lookup(keyId, "");
						next += 14;
					}
					if (next != 0) {
						builder.append(acceptedPrefix);
						builder.append(eulaVersion);
					}
				 	// A false result means this subscriber has not accepted this version, so the
				 	// EULA screen is prepared.
				 	if (!current.getBoolean(builder.append(subscriberId).toString(), false)) {
						SharedPreferences target = this.prefs;
						String innerFlag;
						int phase;
						int keyPart;
						int keyStart;
						SharedPreferences.Editor editor;
						if (Integer.parseInt("0") != 0) {
							innerFlag = "0";
							phase = 10;
							keyPart = 0;
							keyStart = 0;
							editor = null;
						} else {
							editor = target.edit();
							keyPart = 74;
							keyStart = 123;
							phase = 8;
							innerFlag = "0";
						}
						int removeKeyId;
						String lookupSeed;
						// phase is 8, so the removed key index is 123 + 74 = 197. The removal is
						// committed and accepted becomes true.
						if (phase != 0) {
							removeKeyId = keyStart + keyPart;
							lookupSeed = "";
							innerFlag = "0";
							phase = 0;
						} else {
							phase += 14;
							removeKeyId = 1;
							lookupSeed = null;
						}
						int phaseNext;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseNext = phase + 10;
						} else {
							editor = editor.remove(StringLookup.lookup(removeKeyId, lookupSeed));
							phaseNext = phase + 8;
							innerFlag = "0";
						}
						boolean accepted;
						int phaseAfter;
						if (phaseNext != 0) {
							editor.commit();
							innerFlag = "0";
							accepted = true;
							phaseAfter = 0;
						} else {
							phaseAfter = phaseNext + 10;
							accepted = false;
						}
						SharedPreferences preferences;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseAfter += 11;
							preferences = null;
						} else {
							// Setting eulaAccepted blocks setupViews from sending requests until
							// the EULA result resets the flag.
							setEulaAccepted(accepted);
							preferences = this.prefs;
							phaseAfter += 6;
							innerFlag = "0";
						}
						SharedPreferences.Editor flagEditor;
						int dividend;
						int divisor;
						int phaseLast;
						if (phaseAfter != 0) {
							flagEditor = preferences.edit();
							dividend = 1175;
							innerFlag = "0";
							divisor = 175;
							phaseLast = 0;
						} else {
							phaseLast = phaseAfter + 6;
							flagEditor = null;
							dividend = 256;
							divisor = 256;
						}
						String shownKey;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseLast += 11;
							shownKey = null;
						} else {
							// The key index is 1175 / 175, which integer division makes 6. It is
							// set to true and committed before the EULA screen launches.
							shownKey = StringLookup.lookup(dividend / divisor, "");
							phaseLast += 14;
							innerFlag = "0";
						}
						if (phaseLast != 0) {
							flagEditor = flagEditor.putBoolean(shownKey, true);
							innerFlag = "0";
						} else {
							counter = phaseLast + 10;
						}
						Intent intent;
						if (Integer.parseInt(innerFlag) != 0) {
							counter += 5;
							pendingFlag = innerFlag;
							intent = null;
						} else {
							flagEditor.commit();
							// The subscriber id goes along as an extra, and the launch uses
							// request code 6677 so onResult can handle the answer.
							intent = new Intent(getApplicationContext(), EulaActviity.class);
							counter += 2;
						}
						if (counter != 0) {
							intent.putExtra(StringLookup.lookup(4, ""), subscriberId);
						} else {
							flag = pendingFlag;
							intent = null;
						}
						(Integer.parseInt(flag) != 0 ? null : getDrawerHelper()).launch(intent, 6677, this);
					}
				}
			} else if (firstLaunch) {
				// With no subscriber on the first launch, the EULA screen opens and setupViews is
				// held back until the result arrives.
				setEulaAccepted(true);
				String launchFlag;
				Intent intent;
				int step;
				if (Integer.parseInt("0") != 0) {
					launchFlag = "0";
					intent = null;
					step = 13;
				} else {
					intent = new Intent(getApplicationContext(), EulaActviity.class);
					launchFlag = "0";
					step = 7;
				}
				ActivityResultHelper helper;
				if (step != 0) {
					helper = getDrawerHelper();
					launchFlag = "0";
					step = 0;
				} else {
					step += 12;
					intent = null;
					helper = null;
				}
				int next;
				if (Integer.parseInt(launchFlag) != 0) {
					next = step + 10;
					pendingFlag = launchFlag;
				} else {
					// The launch happens before the flag below is written, so the flag is stored
					// even if the screen is left without an answer.
					helper.launch(intent, 6677, this);
					next = step + 6;
				}
				SharedPreferences.Editor editor;
				if (next != 0) {
					editor = this.prefs.edit();
				} else {
					counter = next + 7;
					flag = pendingFlag;
					editor = null;
				}
				int keyId;
				if (Integer.parseInt(flag) != 0) {
					counter += 7;
					keyId = 1;
				} else {
					keyId = 783;
					counter += 14;
				}
				// counter is 0 + 14 and keyId is 783, so the key decoded from index 783 is set to
				// true.
				editor.putBoolean(counter != 0 ? StringLookup.lookup(keyId, "") : null, true).commit();
			}
		}
	}

	private void openCompanionIntro(boolean onboardingLoaded) {
			// Fingerprint is reported as enabled only when an auth token is stored and the login
			// dialog says fingerprint is available.
			boolean fingerprintEnabled = !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
					&& getLoginDialog().isFingerprintAvailable();
			Intent intent = new Intent(this, CompanionAppIntroActivity.class);
			int step;
			// Integer.parseInt("0") is 0, so both extras are always added: the fingerprint flag,
			// and onboardingLoaded because step is 7.
			if (Integer.parseInt("0") != 0) {
				step = 8;
				intent = null;
			}
			else {
				intent.putExtra(StringDecoder.decode("", 25), fingerprintEnabled);
				step = 7;
			}
			if (step != 0) {
					intent.putExtra(StringDecoder.decode("", 6), onboardingLoaded);
			}
			startActivity(intent);
			// This screen finishes right after the intro starts, so back does not return here.
			finish();
	}

	@Override
	public void onFailureFeatureProvisioning(String status){
		// Only certificate auth mode with a status containing the decoded marker shows the
		// certificate-expiry dialog. Every other failure calls onCancel.
		if (HttpAuthModeEnum.CERTIFICATE.getValue() == SdkConfig.getInstance().getHttpAuthMode().getValue()
					&& status.contains(StringDecoder.decode("", 3))) {

				int appNameId = StringResourceIds.app_appName_value;
				int guard = Integer.parseInt("0");
				EmptyListenerAdapter listener = null;
				int step;
				String appName;
				if (guard != 0) {
					step = 8;
					appName = null;
				} else {
					// Integer.parseInt("0") is 0, so appName is read and step becomes 4. The
					// dialog therefore receives the delegate from createDelegate, and the message
					// is formatted with the app name.
					appName = getString(appNameId);
					step = 4;
				}
				showDialog(step != 0 ? createDelegate(this) : listener, appName,
						String.format(getString(StringResourceIds.cert_expiry_msg), appName),
						getString(StringResourceIds.cert_expiry_button_text), null, null);

		} else {
			onCancel();
		}
	}

	private void applyThemeButtons() {
		String flag = "0";
		int step;
		int colorId;
		String pendingFlag;
		if (Integer.parseInt("0") != 0) {
			step = 9;
			colorId = 1;
			pendingFlag = "0";
		} else {
			// Integer.parseInt("0") is 0, so branding is applied and the status bar takes the
			// theme color. Both buttons are cast to OndotBrandedButton, which throws
			// ClassCastException if the layout provides plain buttons.
			applyBrandingConfiguration(this);
			colorId = ColorResources.color_app_theme;
			step = 15;
			pendingFlag = "0";
		}
		if (step != 0) {
			OnDotAppUtils.setStatusBarColor(getColor(colorId), this);
		} else {
			flag = pendingFlag;
		}
		(Integer.parseInt(flag) != 0 ? null : (OndotBrandedButton) this.getStartedButton).applyBranding();
		((OndotBrandedButton)secondaryButton).applyBranding();
	}

	private static void setBaseFlag(boolean in) {
		// onCreate sets this to the companion-app flag, and launchNextScreen clears it before
		// opening home outside companion mode.
		BaseDrawerActivity.still_onboarding = in;
	}

	@Override
	public void onError2(String message) {
			// Only the first error after a reset shows the landing state. Later calls do nothing
			// while the flag stays true.
			if (!autoLoginEnabled) {
				setLandingState(true);
				autoLoginEnabled = true;
			}
	}

	private void startUserJourney(boolean isRegistered) {
		// Every call in this class passes true. Starting the journey also sets fingerprintSkipped,
		// which changes routing in checkAndRoute, launchNextScreen, onData and setLandingState.
		if(isRegistered) {
			fingerprintSkipped = true;
			getCompanionAppDialog().start();
		}
	}

	private static void setEulaAccepted(boolean accept) {
		eulaAccepted = accept;
	}

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The checks below run in order. Request code 102 is tested first, then result codes 100,
        // 101, 1011 and 1012 whatever the request code, then request codes 1007 and 6677, and then
        // a default. A result 100 from any launch, for example, only shows the button container.
        super.onResult(requestCode, resultCode, data);
        if(requestCode == 102) {
            if(companionAppEnabled) {
                // Result 202 from the fingerprint screen clears the session and all fingerprint
                // data, then opens the companion intro.
                if (resultCode == 202) {
                    SessionCookieStore.setSessionId("", this);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                    openCompanionIntro(false);

                } else {
                    // Otherwise, the passcode screen opens only when the returned data carries a
                    // true flag, using request code 1007 like checkAndRoute.
                    if (data != null && data.getBooleanExtra(StringDecoder.decode("", 51),false)) {

                        Intent bioIntent = new Intent(getApplicationContext(), PasscodeActivity.class);
                        bioIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        bioIntent.putExtra(StringDecoder.decode("", -21),1);
                        bioIntent.putExtra(StringDecoder.decode("", 2961),true);
                        getDrawerHelper().launch(bioIntent, 1007, this);

                    }
                }
            }
        } else if(resultCode == 100) {
            if(buttonContainer != null){
                buttonContainer.setVisibility(View.VISIBLE);
            }
        } else if(resultCode == 101) {
            if(buttonContainer != null){
                buttonContainer.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
                // This label is the one onClick compares against the login text, so setting it
                // sends the next tap into the companion path.
                getStartedButton.setText(getString(StringResourceIds.app_companion_get_started));
            }
        } else if(resultCode == 1011) {

            // Result 1011 resets the user completely: it stops the overlay, cancels two tagged
            // requests, clears fingerprint and session data, deletes the app's files directory,
            // clears a preference file and the database, and hides the landing controls before
            // setupViews resends the requests.
            if (overlayView != null) {
                overlayView.clearAnimation();
                overlayView.setVisibility(View.GONE);
            }

            VolleyHttpHandler.getInstance().cancelRequest(StringDecoder.decode("", 67));
            VolleyHttpHandler.getInstance().cancelRequest(StringDecoder.decode("", 62+82));
            MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);

            MCSUserModel.getSharedInstance(this).setFiToken(SdkSession.getInstance().getConfiguration().getFiToken());
            MCSUserModel.getSharedInstance(this).resetValues();
            clearSession();
            // The directory is named after the app name resource. deleteFilesRecursively receives
            // -1 as its second argument.
            File old_directory = new File(getFilesDir(), getResources().getString(StringResourceIds.app_appName_value));
            deleteFilesRecursively(old_directory,-1);
            getSharedPreferences(StringDecoder.decode("", 1575), MODE_PRIVATE).edit().clear().commit();
            clearDatabase2();
            autoLoginEnabled = false;
            bottomBar.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
            setupBottomBar(false, getBottomBarItems(), StyleResources.menu_text_gray);
            setBottomNavbarColor(ContextCompat.getColor(this,ColorResources.app_landingpage_bottomBar_color));

            // After a reset, companion mode reruns the relaunch routing unless the launch carried
            // the 404 passcode flag.
            if(companionAppEnabled && !pendingPasscode) {
                handleLoginResult();
            }
            setupViews();
        } else if(resultCode == 1012) {
            if(data.getExtras() != null) {
                String tag = data.getStringExtra(StringDecoder.decode("", 5));
                // Result 1012 reopens LoginActivity with a true flag and the tag returned by the
                // finished screen.
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                loginIntent.putExtra(StringDecoder.decode("", -25), true);
                loginIntent.putExtra(StringDecoder.decode("", 4), tag);
                getDrawerHelper().launch(loginIntent, 0, this);
            }
        }  else if(requestCode == 1007){
            // After the passcode screen, a pending push navigation is broadcast before the next
            // screen opens.
            if (PushNavHander.getSharedInstance(this).isNavigatingViaPush()) {
                PushNavHander.getSharedInstance(this).sendBroadCast(this);
            }
            if(controller == null) {
                controller = new ApiResponseController(this, this);
            }
            SharedPreferences prefs = getSharedPreferences(StringDecoder.decode("", 235), MODE_PRIVATE);
           // The migration flag key is a decoded prefix plus the subscriber credentials, so it is
           // tracked per subscriber. Its default of false sends a subscriber with no record to
           // UserMigrationSetup whenever checkSdkStatus is true.
           boolean isMigrationCompletedOnce = prefs.getBoolean(StringDecoder.decode("", 9) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(),false);
           if(checkSdkStatus() && !isMigrationCompletedOnce) {
               startActivity(new Intent(this, UserMigrationSetup.class));
           } else {
               Intent homeIntent = OnDotAppUtils.getHomeIntent(LandingPageActivity.this);
               homeIntent.putExtra(StringDecoder.decode("", 166), companionAppEnabled);
               homeIntent.putExtra(StringDecoder.decode("", 4), true);
               homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(homeIntent);
           }
            finish();

            sendAppBroadcast(StringDecoder.decode("", 132));

        }else if(requestCode == EULA_ACTIVITY_RESULT_CODE){
            // The flag is cleared before setupViews runs, because setupViews returns early while
            // it is set. Declining the EULA finishes the screen.
            setEulaAccepted(false);
            if(resultCode == RESULT_OK){
                setupViews();
            }else{
                finish();
            }
        } else {
            if(controller == null) {
                controller = new ApiResponseController(this, this);
            }
            boolean isLoggedIn = !SessionCookieStore.getSessionId(LandingPageActivity.this).equalsIgnoreCase("");
            // Any other result re-sends a request only when a session id exists. The key index is
            // 57 * 19, which is 1083.
            if(isLoggedIn) controller.sendRequest(StringDecoder.decode("", 57 * 19), null);
        }
    }

    protected void checkPlayServices() {
        int apiAvailablityCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());
        // When Play services is unavailable, the overload receives the status code. Otherwise the
        // security provider is installed asynchronously, and onProviderInstalled or
        // onProviderInstallFailed is called back.
        if (apiAvailablityCode != ConnectionResult.SUCCESS) {
            /* google api is not available */
            checkPlayServices(apiAvailablityCode, false, false);
        } else {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void showErrorDialogs(List<String> errorMessages) {
        if(!errorMessages.isEmpty()) {
            for(int i=0; i<errorMessages.size(); i++) {
                final int index = i;
                // Each dialog gets its own AsyncTask instance, which does nothing in the
                // background or on completion. It is passed to showAlertDialog and not executed
                // here.
                AsyncTask<Void, Intent, String> asyncTask = new AsyncTask<Void, Intent, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return "";
                    }

                    @Override
                    protected void onPostExecute(String integer) {
                        super.onPostExecute(integer);

                    }
                };

                OnDotDialogUtils.showAlertDialog(this,
                        getString(StringResourceIds.app_appName_value),
                        errorMessages.get(index),
                        asyncTask
                );
            }
        } else {
            setLandingState(false);
        }
    }

    // Builds the bottom bar entries, keyed by their position in the bar.
    HashMap<Integer, BottomBarItem> getBottomBarItems()  {
        // Keys run from 0 upward in the order find-us, contact-us, info, and disabled entries
        // leave no gap. For example, with find-us off and the other two on, the map is {0:
        // contact-us, 1: info}.
        HashMap<Integer, BottomBarItem> hashMap  = new HashMap<>();
        int m = 0;
        if(SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 110 - 54))
                || SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 9 * 3))){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_find_us_button, getString(StringResourceIds.app_findus_findUsTitle_text), ContextCompat.getDrawable(this,DrawableIds.findus_icon), getString(StringResourceIds.app_findus_findUsTitle_text), null, getString(StringResourceIds.app_landing_findus_link)));
            m += 1;
        }
        if(SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 5 * 43))){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_contact_us_button, getString(StringResourceIds.app_global_contactUs_text), ContextCompat.getDrawable(this,DrawableIds.contactus_icon), getString(StringResourceIds.app_global_contactUs_text), null, getString(StringResourceIds.app_landing_contactus_link)));
            m += 1;
        }
        if(getResources().getBoolean(BoolResources.app_allowConfigurationPage_enabled)){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_info, getString(StringResourceIds.app_landing_info_text), ContextCompat.getDrawable(this,DrawableIds.info_icon), getString(StringResourceIds.app_landing_info_text), null, getString(StringResourceIds.app_landing_info_link)));
        }
        return hashMap;
    }

    @Override
    public void setupViews() {
        Intent intent = getIntent();
        String s = "";
        int l = 47;

        // The key index is 47 * 13, which is 611. The relaunch flag is re-read from the current
        // intent each time.
        isRelaunch = intent.getBooleanExtra(StringDecoder.decode(s, l * 13), false);
        // No request is sent while the EULA screen is pending, during an SSO redirect, or on a
        // relaunch. In those cases onResult or onData calls this method again later.
        if (eulaAccepted || isRedirecting || isRelaunch) {
            return;
        }
        if (controller == null) {
            controller = new ApiResponseController(this, this);
        }

        // A launch with the passcode flag sends one request and clears the flag. Other launches
        // send two requests, and all responses arrive in onData.
        if (pendingPasscode) {
            this.pendingPasscode = false;
            RequestController access011 = controller;
            access011.sendRequest(StringDecoder.decode("", -35 - 36), null);
        } else {
            RequestController access00 = controller;
            String s2 = StringDecoder.decode("", 7 + 73);
            access00.sendRequest(s2, null);

            access00 = controller;
            access00.sendRequest(StringDecoder.decode("", 27 + 95), null);
        }
    }

    @Override
    public void refreshData() {
        // Registers the finish receiver with the package-scoped permission, so only senders
        // holding it can close this screen.
        registerReceiver(finishReceiver,
                new IntentFilter(StringLookup.lookup(459, "")),
                new StringBuilder().append(getPackageName()).append(StringLookup.lookup(435, "")).toString(), null);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringLookup.lookup(118, ""));
        View landingPageView = layoutInflater.inflate(LayoutIds.layout_landing_page, null);

        replaceContent(landingPageView);

        // A leftover EULA flag from an earlier instance is cleared, because it is static.
        setEulaAccepted(false);
        ContentResolver contentResolver = getContentResolver();
        Uri uri = FiAssetIdProvider.CONTENT_URI;
        // The asset provider is queried and the cursor is closed at once without reading any rows.
        Cursor mCur = contentResolver.query(uri, null, null, null, null);
        if (mCur != null && !mCur.isClosed()) {
            mCur.close();
        }
        // prefs is assigned here, and later reads and writes in this class depend on this having
        // happened.
        prefs = getSharedPreferences(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 53, ""), Context.MODE_PRIVATE);
        if (BaseDrawerActivity.companionAppEnabled) {
            loadKeyAliases();
        }

        allowDialogs2 = true;

        getStartedButton = (Button) landingPageView.findViewById(ViewIds.button_landing_login);
        getStartedButton.setContentDescription(getString(StringResourceIds.app_landing_login_button));
        getStartedButton.setOnClickListener(this);

        View newUserTextView = landingPageView.findViewById(ViewIds.app_landingpage_newUser_text);

        secondaryButton = (Button) newUserTextView;
        secondaryButton.setContentDescription(getString(StringResourceIds.app_landing_signup_button));

        secondaryButton.setOnClickListener(this);

        bottomBar = (LinearLayout) findViewById(ViewIds.undefiend_server_panel);
        buttonContainer = (LinearLayout) findViewById(ViewIds.layout_login);
        // The bar and the button container start hidden with the connecting text shown.
        // setLandingState reveals them once a response arrives.
        bottomBar.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);

        autoLoginEnabled = false;

        connectingTextView = (TextView) findViewById(ViewIds.connecting_to_server);
        connectingTextView.setVisibility(View.VISIBLE);
        Button button3 = (Button) findViewById(ViewIds.Retry);
        button3.setContentDescription(getString(StringResourceIds.app_landing_retry_button));
        // Retry rebuilds a hidden bottom bar and resends the setup requests through
        // updateBottomBar.
        button3.setOnClickListener(v -> {
            updateBottomBar(v);
        });

        // A launch with the 404 extra hides the bottom nav, sets pendingPasscode and suppresses
        // error dialogs.
        if (getIntent().getIntExtra(StringLookup.lookup(-31, ""), 0) == 404) {

            setBottomNavVisible(false);
            setBottomNavbarColor(ContextCompat.getColor(this, ColorResources.app_landingpage_bottomBar_color));
            pendingPasscode = true;
            allowDialogs2 = false;

            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(StringLookup.lookup(-15, "")) && BaseDrawerActivity.companionAppEnabled) {
                // Returning here skips the app-disabled dialogs, the slideshow and the
                // accessibility focus below.
                if ((getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(333, ""))) && !getIntent().getExtras().getString(StringLookup.lookup(795, "")).equalsIgnoreCase("")) {
                    return;
                }
                prefs.getBoolean(StringLookup.lookup(729 / 160, ""), false);
                // Resets the decoded flag to false before any app-disabled messages are shown.
                prefs.edit().putBoolean(StringLookup.lookup(-66 - 50, ""), false).commit();
            }

            String appDisabledMessage = getIntent().getStringExtra(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 124, ""));

            // A non-empty message under the first key opens a simple dialog titled with the app
            // name. The second key uses showAlertDialog instead.
            if (appDisabledMessage != null && appDisabledMessage.length() > 0) {
                String title = getResources().getString(StringResourceIds.app_appName_value);
                String ok = getString(StringResourceIds.app_global_ok_text);
                showDialog(null, title, appDisabledMessage, ok, null, null);
            }
            appDisabledMessage = getIntent().getStringExtra(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : -76, ""));

            if (appDisabledMessage != null && appDisabledMessage.length() > 0) {
                showAlertDialog(appDisabledMessage, false, true);
            }

        } else {

            if (BaseDrawerActivity.companionAppEnabled) {

                // Outside the 404 path, only companion mode runs the EULA check on setup.
                showEulaIfNeeded();
            }

        }

        if (getResources().getBoolean(BoolResources.app_landingpage_animation_enabled))
            startImageSlideshow();

        // Focus and an accessibility-focused event go to the login button, so screen readers start
        // there.
        getStartedButton.requestFocus();
        getStartedButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

    }

    public boolean isStoredFlagSet(){
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode("", 4), Context.MODE_PRIVATE);
        // Defaults to true when the key is missing, so setLandingState shows the get-started
        // button on a fresh install in that branch.
        return sharedPreferences.getBoolean(StringDecoder.decode("", 6), true);
    }

    @Override
    public View makeView() {
        // Center-crops a LandingPageImageView to fill the frame. startImageSlideshow passes
        // createFullscreenImageView to setFactory instead of this method.
        ImageView i = new LandingPageImageView(this);
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        i.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return i;
    }

    @Override
    public void onClick(View v) {
        // Hides the bottom bar and button container first, so the landing controls disappear
        // before another screen opens.
        if (v.getId() == ViewIds.button_landing_login) {
            findViewById(ViewIds.undefiend_server_panel).setVisibility(View.GONE);
            findViewById(ViewIds.layout_login).setVisibility(View.GONE);
            String message = ((Button)v).getText().toString();

            // Routing compares the button's current label. The login text opens LoginActivity, and
            // any other label, such as the get-started text set elsewhere, opens the companion
            // path, so changing either string changes the routing.
            if (message.equalsIgnoreCase(this.getString(StringResourceIds.app_global_login_text))) {
                Intent loginIntent = new Intent(this.getApplicationContext(), LoginActivity.class);
                this.getDrawerHelper().launch(loginIntent, 0, this);
            } else {
                // The button is made invisible so it cannot be tapped again while the companion
                // screen opens.
                v.setVisibility(View.INVISIBLE);
                boolean isParentAppInstalled = false;
                isParentAppInstalled = this.isPackageInstalled(this.getString(StringResourceIds.app_parentAppPackageName_value));
                // With the parent app installed, auto-redirect picks between the intro and the
                // companion dialog. Without it, the intro always opens.
                if(isParentAppInstalled){
                    if(this.getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)) {
                        openCompanionIntro(false);
                    } else {
                        showCompanionAppDialog();
                    }
                } else {
                    openCompanionIntro(false);
                }
            };

        } else if(v.getId() == ViewIds.app_landingpage_newUser_text){
            // The registration screen opens with request code 0, so its result goes through the
            // result-code checks of onResult.
            Intent registrationIntent = new Intent(this.getApplicationContext(), UserRegistrationActivity.class);
            this.getDrawerHelper().launch(registrationIntent, 0, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Branding is applied before super.onCreate, which the base class may use while building
        // the drawer.
        applyBrandingConfiguration(this);
        super.onCreate(savedInstanceState);
        // These guards from the base class stop setup, including receiver registration. onDestroy
        // checks the same fields so it does not unregister receivers that were never registered.
        if(isRooted) return;
        if(!allowDialogs) return;
        // AppInitializer is marked not ready until onSetupComplete runs at the end of this method,
        // after the launch intent is processed.
        AppInitializer.getInstance().setReady(false);
        AppInitializer.getInstance().setDebugEnabled(false);
        MCSUserModel.getSharedInstance(getApplicationContext()).setDynamicLinkWebViewInit(false);
        this.registerReceiver(this.finishReceiver,
            new IntentFilter(StringDecoder.decode("", 100)), this.getPackageName()
                + StringDecoder.decode("", 88), null);
        this.registerReceiver(this.errorReceiver,
                new IntentFilter(StringDecoder.decode("", 371)), this.getPackageName() + StringDecoder.decode("", 611), null);
        boolean isCompanionApp = this.getResources().getBoolean(BoolResources.app_isCompanionApp_enabled);
        setBaseFlag(isCompanionApp);
        Intent intent= getIntent();
        int pushNotification = intent.getIntExtra(StringDecoder.decode("", 6), 0);
        // Push navigation is reset only outside companion mode and only without the 404 extra.
        // Companion mode leaves the reset to handleSsoLaunchIntent.
        if(pushNotification != 404) {
            if(!BaseDrawerActivity.companionAppEnabled) {
                PushNavHander.getSharedInstance(this).resetValues();
            }
        }
        handleLaunchIntent();
        checkPlayServices();
        onSetupComplete();
        DefaultPushNotificationView defaultPushNotificationView = new DefaultPushNotificationView();
        defaultPushNotificationView.showSimpleNotification(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isRooted) return;
        if(!allowDialogs) return;
        try {
            // Unregistering throws for a receiver that is not registered, and the catch keeps
            // destroy from failing in that case.
            this.unregisterReceiver(this.finishReceiver);
            this.unregisterReceiver(this.errorReceiver);
        } catch (Exception e) {
            // Do Nothing...
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes every later getIntent call in this class read the new intent.
        setIntent(intent);

        try {
            // The old dialog is dismissed if it is showing. The finally block drops the reference
            // even when dismiss throws.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            // Do Nothing...
        } finally {
            this.dialog = null;
        }

        // Runs before handleLaunchIntent, so it uses the relaunch flag from earlier processing.
        // handleLaunchIntent then recomputes the flag from the new intent.
        handleLoginResult();
        handleLaunchIntent();
        onSetupComplete();
        requestPostNotificationsPermission();
    }

    @Override
    public void onProviderInstallFailed(int requestCode, Intent data) {
        try {
            // Passes the failure code to the Play services overload, with true as its second
            // argument.
            checkPlayServices(requestCode, true, false);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            // Do Nothing...
        }
    }

    public void startImageSlideshow() {
        this.imageDrawables.clear();
        Resources res = getResources();
        TypedArray ta = res
                .obtainTypedArray(ArrayResources.app_landingpage_animationImages_values);
        // Resource id -1 is the default for a slot that is not a resource, and such slots are
        // skipped.
        for (int i = 0; i < ta.length(); i++) {
            if (ta.getResourceId(i, -1) != -1) {
                this.imageDrawables.add(ContextCompat.getDrawable(this, ta.getResourceId(i, -1)));
            }
        }

        this.imageSwitcher = findViewById(ViewIds.imageSwitcher1);
        // clear images
        this.imageSwitcher.removeAllViews();
        // Set the ViewFactory of the ImageSwitcher that will create ImageView
        // object when asked
        this.imageSwitcher.setFactory(() -> LandingPageActivity.this.createFullscreenImageView());
        // With no images the switcher is hidden and no slideshow starts.
        if(this.imageDrawables != null && this.imageDrawables.isEmpty()) {
            this.imageSwitcher.setVisibility(View.GONE);
            return;
        }

        // Declare fade-in and fade-out animations
        AlphaAnimation in = new AlphaAnimation(0, 1);
        in.setDuration(1500);
        AlphaAnimation out = new AlphaAnimation(1, 0);
        out.setDuration(1500);
        // Fade animations are set only when there is more than one image, so a single image
        // appears without a fade.
        if (this.imageDrawables != null && this.imageDrawables.size() > 1) {
            this.imageSwitcher.setInAnimation(in);
            this.imageSwitcher.setOutAnimation(out);
        }
        // Launch Slide show
        this.imageSwitcher.postDelayed(new SlideshowRunnable(this), 0);

    }
    @Override
    public void onData(Map<String, Object> map) {
        // An empty or null map is ignored. Response maps without a request-type entry leave
        // requestType as the default and match none of the branches below.
        if (map==null || map.size()==0)
            return;
        String requestType="";;
        if (map.containsKey(StringLookup.decode(155, "")) &&
                map.get(StringLookup.decode(-90, "")) != null) {
            requestType = map.get(StringLookup.decode(1421, "")).toString();
        }
        if (requestType.equals(StringLookup.decode(160, ""))) {
            // Login responses are handed to LoginFlow. Success runs launchNextScreen, a resolved
            // state opens the next screen or fetches landing data, and a failed state does nothing
            // here.
            LoginFlow.handleLoginResponse(this, map, new LoginFlow.LoginCallback() {
                @Override
                public void onLoginSucceeded() {
                    try {
                        launchNextScreen();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onStateResolved(State state, McsResponseStatus responseStatus) {
                    // The request carries the current session id and the message saved by
                    // handleSsoLaunchIntent.
                    final ApiRequest nextRequest = new ApiRequest(SessionCookieStore.getSessionId(LandingPageActivity.this),
                            pendingMessage, null, false);
                    HashMap<String, Object> stateData = LoginFlow.buildParameterMap(
                            LandingPageActivity.this,
                            state.getStateParameterList(),
                            nextRequest);
                    String currentSubscriberId = MCSUserModel.getSharedInstance(LandingPageActivity.this).getUniqueSubscriberCredentials();
                    String fingerPrintAttempted = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintAttemptedSubscriberId();

                    // A different subscriber attempted fingerprint login before: route through the fingerprint flow
                    if (StateIntents.hasLoginParameter(state) &&
                            fingerPrintAttempted != null &&
                            !fingerPrintAttempted.equals(currentSubscriberId) &&
                                getLoginDialog().isEnabled()) {
                        // A different subscriber's earlier fingerprint attempt, on a state that
                        // takes login parameters, sends the user through LoginFingerprint with
                        // request code 102.
                        startFingerprintLogin(state, stateData);
                    } else {
                        Intent stateIntent = StateIntents.createStateIntent(LandingPageActivity.this, state, nextRequest);
                        // createStateIntent returns null for a state without its own screen. The
                        // state id and parameters are then sent back as a landing-data request.
                        if (stateIntent != null) {
                            // pendingPasscode, read through shouldForwardFlag, adds a true flag to
                            // the state screen's intent.
                            if (LandingPageActivity.this.shouldForwardFlag()) {
                                stateIntent.putExtra(StringLookup.decode(54, ""), true);
                            }
                            startActivity(stateIntent);
                        } else {
                            HashMap<String, Object> statePayload = new HashMap<>();
                            statePayload.put(StringLookup.decode(4, ""), String.valueOf(state.getStateId()));
                            statePayload.put(StringLookup.decode(-52, ""), stateData);
                            fetchLandingData(statePayload);
                        }
                    }
                }

                @Override
                public void onStateFailed(McsResponseStatus status) {
                }
            });
            return;
        }
        if (requestType.equals(StringLookup.decode(3, ""))) {
            if (map.containsKey(StringLookup.decode(275, "")) &&
                    map.get(StringLookup.decode(60, "")) != null) {
                Map responseInfo = (Map) map.get(StringLookup.decode(-51, ""));
                int resultCode = Integer.parseInt(responseInfo.get(StringLookup.decode(178, "")).toString());
                String eventType = "";
                if (responseInfo.containsKey(StringLookup.decode(5, "")) &&
                        responseInfo.get(StringLookup.decode(5, "")) != null) {
                    eventType = responseInfo.get(StringLookup.decode(2, "")).toString();
                }
                // Result codes -1, 1 and 2 end the session: one more request is sent, the user
                // model is reset and the session is cleared.
                if (resultCode == -1 || resultCode == 1 || resultCode == 2) {
                    if (controller == null) {
                        controller = new ApiResponseController(LandingPageActivity.this, this);
                    }
                    controller.sendRequest(StringLookup.decode(203, ""), null);
                    MCSUserModel.getSharedInstance(this).resetValues();
                    clearSession();
                    return;
                }
                else if (resultCode == 0) {
                    boolean isUserInitiatedIntent = StringLookup.decode(3, "")
                            .equalsIgnoreCase(eventType);
                    // Result 0 fetches landing data when the event type matches the decoded value
                    // or when the launch came through SSO. Otherwise checkAndRoute picks passcode
                    // or the next screen.
                    if (isUserInitiatedIntent || fingerprintSkipped) {
                        HashMap<String, Object> request = new HashMap<>();
                        request.put(StringLookup.decode(2655, ""), null);
                        fetchLandingData(request);
                    } else {
                        checkAndRoute();
                    }
                }
            }
        } else if (requestType.equals(StringLookup.decode(273, ""))) {
            List<String> stringList=SavedItemsStore.getInstance(getApplicationContext()).getStringList();
            // The error strings come from SavedItemsStore. An empty list shows the landing state
            // instead of dialogs.
            showErrorDialogs(stringList);
        }else if (requestType.equals(StringLookup.decode(48, "")) || requestType.equals(StringLookup.decode(52, ""))) {

            if (map.containsKey(StringLookup.decode(73, "")) && map.get(StringLookup.decode(3843, "")) != null) {
                // Two request types share this branch, and their buttons are branded before any
                // routing.
                applyThemeButtons();
                Map<String, Object> loginData = (Map) map.get(StringLookup.decode(1539, ""));
                int resultCode = Integer.parseInt(loginData.get(StringLookup.decode(3, "")).toString());
                if (resultCode == -1 || resultCode == 1 || resultCode == 2) {
                    if (requestType.equals(StringLookup.decode(265, ""))) {
                        // For one of the two types, an error clears a preference file with apply,
                        // which writes in the background.
                        getSharedPreferences(StringLookup.decode(21, ""), 0).edit().clear().apply();
                    } else if (loginData.get(StringLookup.decode(3, "")) != null) {
                        String errorCode = loginData.get(StringLookup.decode(1053, "")).toString();
                        if (errorCode != null && (errorCode.equalsIgnoreCase(StringLookup.decode(-18, "")) ||
                                errorCode.equalsIgnoreCase(StringLookup.decode(102, "")))) {
                            // The FI token is refreshed from the SDK configuration before the one
                            // retry.
                            MCSUserModel.getSharedInstance(this).setFiToken(SdkSession.getInstance().getConfiguration().getFiToken());
                            // Retry once before showing the error message
                            if (lastSlide < 1) {
                                // lastSlide goes from 0 to 1 and setupViews resends the requests.
                                // A second matching error skips the retry and shows the dialog.
                                lastSlide++;
                                setupViews();
                                return;
                            }
                            if (allowDialogs2) {
                                String dialogKey="";
                                // The dialog text is looked up by error code. Placeholders are
                                // replaced only when the response has the decoded key and the text
                                // contains the marker.
                                dialogKey =   AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(),errorCode,null);
                                String msgToShow = dialogKey;
                                if (loginData.containsKey(StringLookup.decode(-64, "")) && dialogKey.contains(StringLookup.decode(78, "")))
                                    msgToShow = AssetStringStore.replacePlaceholders(msgToShow, loginData.get(StringLookup.decode(1935, "")));

                                showDialog(null,
                                        getResources().getString(StringResourceIds.app_appName_value),
                                        msgToShow,
                                        getString(StringResourceIds.app_global_ok_text),
                                        null,
                                        null);
                            }
                        }
                    }
                    // Every error code in this branch ends with the landing state and bottom bar
                    // shown, whether or not a dialog appeared.
                    setLandingState(true);
                } else if (resultCode == 0) {
                    // During an SSO redirect, result 0 fetches landing data straight away instead
                    // of checking the session.
                    if(isRedirecting){
                        HashMap<String,Object> obj=new HashMap<>();
                        obj.put(StringLookup.decode(4,""),null);
                        fetchLandingData(obj);
                    }else{
                    String loggedIn="";
                    loggedIn = SessionCookieStore.getSessionId(LandingPageActivity.this);
                    // With a session, a follow-up request is sent. Without one, the block-user
                    // feature decides between another request and showing the landing controls.
                    if (!TextUtils.isEmpty(loggedIn)) {
                        if (controller == null)
                            controller = new ApiResponseController(LandingPageActivity.this, this);

                        controller.sendRequest(StringLookup.decode(103, ""),
                                null);
                    } else {
                        if (allowDialogs2) {
                           Context applicationContext = getApplicationContext();
                           boolean blockuser=   SavedItemsStore.getInstance(applicationContext).isFeatureSupported(StringLookup.decode(3,""))? true:false;
                           if(blockuser) {

                               if (controller == null)
                                   controller = new ApiResponseController(LandingPageActivity.this, this);

                               controller.sendRequest(StringLookup.decode(2193,""),null);

                           }
                           else{
                                setLandingState(false);
                            }
                        } else {
                            setLandingState(false);
                        }
                    }
                    // The dialog is dismissed only on this result-0 path.
                    onLandingComplete();
                }}
                else {
                    // Any result code other than -1, 0, 1 or 2 shows the landing state, but only
                    // for the request type that matches the decoded value.
                    if (requestType.equals(StringLookup.decode(3, "")))
                        setLandingState(true);
                }
            }

        } else if (requestType.equals(StringLookup.decode(867, ""))) {
            // The redirect flag is cleared as soon as this response arrives, so later setupViews
            // calls send requests again.
            isRedirecting=false;

         if (map.containsKey(StringLookup.decode(-9, ""))) {

                    // A nested result code of 0 stores whichever of session id, FI token and
                    // credentials are present, then reruns setupViews. Any other code shows the
                    // landing controls, and a missing entry shows the bottom bar.
                    if (Integer.parseInt(((Map) map.get(StringLookup.decode(6, ""))).get(StringLookup.decode(33, "")).toString()) == 0) {
                        if (map.get(StringLookup.decode(-28, "")) != null) {
                            SessionCookieStore.setSessionId(map.get(StringLookup.decode(11, "")).toString(), LandingPageActivity.this);
                        }
                        if (map.get(StringLookup.decode(765, "")) != null) {
                            MCSUserModel.getSharedInstance(LandingPageActivity.this).setFiToken(map.get(OndotConstants.PrefName.FI_TOKEN.getName()).toString());
                        }
                        if (map.get(StringLookup.decode(-1, "")) != null) {
                            MCSUserModel.getSharedInstance(LandingPageActivity.this).setUniqueSubscriberCredentials(map.get(StringLookup.decode(138, "")).toString());
                            // Credentials are stored encrypted and trimmed, and only when
                            // encryption gives a non-empty result.
                            String ludt = CryptoHelper.encrypt(map.get(StringLookup.decode(124, "")).toString(), LandingPageActivity.this);
                            if (!TextUtils.isEmpty(ludt))
                                prefs.edit().putString(StringLookup.decode(11, ""), ludt.trim()).commit();

                        }

                        setupViews();
                    } else {
                        setLandingState(false);
                    }
                } else {
                    setLandingState(true);
                }

        }
    }

    public void setLandingState(boolean showBottomBar) {

        // When the views do not exist yet, the layout is built first through the base setupViews
        // overload and refreshData.
        if (this.bottomBar == null || buttonContainer == null) {
            setupViews(false);
            refreshData();
        }
        HashMap<Integer, BottomBarItem> bottomBarItems = null;
        // true hides the button container and fades in the bottom bar. false hides the bar, shows
        // the buttons and may open the intro or fingerprint login.
        if (showBottomBar) {
            LinearLayout container = buttonContainer;
            LandingPageActivity activity;
            if (Integer.parseInt("0") != 0) {
                activity = null;
            } else {
                container.setVisibility(View.GONE);
                activity = this;
            }
            activity.fadeIn(this.bottomBar);
        }
        else {
            LinearLayout bar = this.bottomBar;
            int parseResult = Integer.parseInt("0");
            int extraStep = 7;
            String stepText = "0";
            int stage;
            String stageText;
            if (parseResult != 0) {
                stageText = "0";
                stage = 7;
            } else {
                bar.setVisibility(View.GONE);
                stage = 13;
                stageText = "0";
            }
            Intent intent;
            int keyStage;
            boolean redirectToHome;
            // Integer.parseInt("0") is 0, so stage is 13 and the current intent is read, with
            // redirectToHome starting as false.
            if (stage != 0) {
                intent = getIntent();
                keyStage = 0;
                redirectToHome = false;
                stageText = "0";
            } else {
                keyStage = stage + 8;
                redirectToHome = true;
                intent = null;
            }
            // keyStage ends as 0 + 11, which is not 0, so the key is decoded from index 51 * 15,
            // which is 765. The 404 value there sets redirectToHome.
            int keyParseResult = Integer.parseInt(stageText);
            int loginStep = 11;
            int keyFactor;
            int keyBase;
            String keySource;
            if (keyParseResult != 0) {
                keyStage += 5;
                keyFactor = 0;
                keyBase = 0;
                keySource = null;
            } else {
                keyFactor = 15;
                keyBase = 51;
                keyStage += 11;
                keySource = "";
            }
            // Intent extra keys are stored encoded and decoded at runtime.
            if (intent.getIntExtra(keyStage != 0 ? StringDecoder.decode(keySource, keyBase * keyFactor) : keySource, 0) == 404) {
                redirectToHome = true;
            }
            int flagSeed;
            Intent startIntent;
            String flagSource;
            if (Integer.parseInt("0") != 0) {
                flagSeed = 12;
                startIntent = null;
                flagSource = null;
            } else {
                startIntent = getIntent();
                flagSource = "";
                flagSeed = 2;
            }
            boolean redirectToCompanionAppIntro;
            // flagSeed is 2, so the flag key index is 96. The intro flag, whose key index is 536 /
            // 85 and which integer division makes 6, is read only when that flag is set.
            if (startIntent.getBooleanExtra(StringDecoder.decode(flagSource, flagSeed != 0 ? 96 : 1), false)) {
                Intent currentIntent = getIntent();
                int dividend;
                int divisor;
                String introKeySource;
                if (Integer.parseInt("0") != 0) {
                    dividend = 256;
                    divisor = 0;
                    introKeySource = null;
                } else {
                    dividend = 536;
                    divisor = 85;
                    introKeySource = "";
                }
                redirectToCompanionAppIntro = currentIntent.getBooleanExtra(StringDecoder.decode(introKeySource, dividend / divisor), false);
            } else {
                redirectToCompanionAppIntro = false;
            }

            if (BaseDrawerActivity.companionAppEnabled) {
                Button button = this.secondaryButton;
                BaseDrawerActivity base;
                if (Integer.parseInt("0") != 0) {
                    base = null;
                } else {
                    button.setVisibility(View.GONE);
                    base = this;
                }
                // Without direct login and before the intro has been shown, an SSO launch opens
                // the intro. A stored flag with no auth token shows the get-started button, and
                // every other case opens the intro.
                if (!base.getResources().getBoolean(BoolResources.app_companionapp_directLogin_enabled) && !companionIntroShown) {
                    if (fingerprintSkipped) {
                        openCompanionIntro(redirectToCompanionAppIntro);
                    } else if (isStoredFlagSet() && this.getStartedButton != null
                            && TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                        Button startButton = this.getStartedButton;
                        LandingPageActivity activity;
                        if (Integer.parseInt("0") != 0) {
                            activity = null;
                        } else {
                            startButton.setVisibility(View.VISIBLE);
                            activity = this;
                        }
                        activity.getStartedButton.setText(getString(StringResourceIds.app_companion_get_started));
                    } else {
                        openCompanionIntro(redirectToCompanionAppIntro);
                    }
                } else if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !companionIntroShown
                        && getLoginDialog().canAuthenticate()) {
                    Intent fingerPrintIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    if (Integer.parseInt("0") != 0) {
                        stepText = "0";
                        fingerPrintIntent = null;
                    } else {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 55), redirectToHome);
                        extraStep = 6;
                    }
                    if (extraStep != 0) {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 279), redirectToCompanionAppIntro);
                        stepText = "0";
                    }
                    (Integer.parseInt(stepText) != 0 ? null : getDrawerHelper()).launch(fingerPrintIntent, 0, this);
                }
            } else {
                Context applicationContext = getApplicationContext();
                int keyOffset;
                SavedItemsStore store;
                String storeKeySource;
                if (Integer.parseInt("0") != 0) {
                    keyOffset = 0;
                    store = null;
                    storeKeySource = null;
                } else {
                    store = SavedItemsStore.getInstance(applicationContext);
                    keyOffset = -7;
                    storeKeySource = "";
                }
                // keyOffset ends as -7 - 30, which is -37, and that decoded feature key decides
                // whether the new-user button shows.
                keyOffset -= 30;
                if (store.isFeatureSupported(StringDecoder.decode(storeKeySource, keyOffset))) {
                    this.secondaryButton.setVisibility(View.VISIBLE);
                } else {
                    this.secondaryButton.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !companionIntroShown
                        && getLoginDialog().canAuthenticate()) {
                    Intent fingerPrintIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    if (Integer.parseInt("0") != 0) {
                        fingerPrintIntent = null;
                    } else {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 56), redirectToHome);
                        loginStep = 6;
                    }
                    if (loginStep != 0) {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", -31), redirectToCompanionAppIntro);
                    }
                    getDrawerHelper().launch(fingerPrintIntent, 0, this);
                }

            }
            // The container fades in only if it is not already visible.
            if (buttonContainer.getVisibility() != View.VISIBLE) {
                fadeIn(buttonContainer);
            }
        }

        TextView connectingTextView = this.connectingTextView;
        if (connectingTextView != null) {
            connectingTextView.setVisibility(View.GONE);
        }

        // fadeIn makes a view visible only when its animation starts after the 400 ms delay. A
        // container faded in just above is therefore still not VISIBLE here, and the bottom bar is
        // set up as well.
        if (buttonContainer.getVisibility() != View.VISIBLE) {
            int textColor;
            if (Integer.parseInt("0") != 0) {
                textColor = 1;
            } else {
                bottomBarItems = getBottomBarItems();
                textColor = StyleResources.menu_text_gray;
            }
            setupBottomBar(true, bottomBarItems, textColor);

            // Set bottom navbar color
            setBottomNavbarColor(ContextCompat.getColor(this, ColorResources.app_landingpage_bottomBar_color));
        }

        // Outside companion mode the new-user button takes its final label.
        if (!BaseDrawerActivity.companionAppEnabled) {
            setupLandingContent();
        }
    }

    @Override
    public void onProviderInstalled() {}

    private void prepareLaunch() {
        // Any open dialog is dismissed before launchNextScreen opens another screen.
        dismissDialog();
    }

    private void onSetupComplete() {
        // Marks AppInitializer ready, undoing the false set at the start of onCreate. onNewIntent
        // calls it too after handling a new intent.
        AppInitializer.getInstance().setReady(true);
    }

    private void onLandingComplete() {
        dismissDialog();
    }

    private void setupLandingContent() {
        updateNewUserButton();
    }

    private boolean shouldForwardFlag() {
        // onStateResolved uses this to add a flag to the state screen's intent while the passcode
        // launch flag is still pending.
        return pendingPasscode;
    }
}
