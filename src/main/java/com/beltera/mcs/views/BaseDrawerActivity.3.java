package com.beltera.mcs.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.b;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.AnimationResources;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.constants.FlagHolder;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardIssuanceCallbacks;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ValueListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.widgets.CustomDialog;
import com.beltera.mcs.widgets.CustomDialogWithInput;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;

import f.n.a.a;

public abstract class BaseDrawerActivity extends b implements a.a_2, ActivityCallbacks, androidx.core.app.a.b,
        NavigationView.c, CardIssuanceCallbacks, ActivityResultHelper.ResultListener {
    protected static boolean companionAppEnabled;
    
    private boolean hasIntentData = false;
    static View.OnLongClickListener longClickListener;

    protected RequestController controller;
    CustomDialog dialog;
    CustomDialogWithInput dialog2;
    public AppLogger logger = new AppLogger();
    Intent pendingIntent;
    protected static View.OnTouchListener editTextTouchListener;
    protected ImageView logoImage;
    private BroadcastReceiver timeoutReceiver;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver lockReceiver;
    private BroadcastReceiver dataReceiver;
    private BroadcastReceiver alertReceiver;

    protected static void setCursorVisibilityRecursive(View view, boolean visible) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {
                editText.setCursorVisible(visible);
                if (!visible && (!(view instanceof InstantAutoComplete) && !(view instanceof PasswordEditText))) {
                    editText.setOnTouchListener(editTextTouchListener);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCursorVisibilityRecursive(Integer.parseInt("0") != 0 ? null : ((ViewGroup) view).getChildAt(i), visible);
            }
        }
    }

    public static void setCompanionAppEnabled(boolean companionAppEnabled2) {
        companionAppEnabled = companionAppEnabled2;
    }

    private void onPrimaryDialogClick(EmptyListenerAdapter delegate, View view) {
        this.dialog.dismiss();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    private void onSecondaryDialogClick(ValueListener listener, View view) {
        this.dialog2.dismiss();
        if (listener != null) {
            listener.onAdded(this.dialog2.getInput());
        }
    }

    private void onRetryClick(View view) {
        toggleDrawer();
    }

    private void onFallbackClick(View view) {
        handleBack();
    }

    private void onPlayServicesMissing(DialogInterface dialog) {
        showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);
    }

    private void onSecurityProviderError(DialogInterface dialog) {
        showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);
    }

    // Opens the passcode screen when the given value asks for it and a session exists;
    // otherwise forwards a pending push navigation.
    private void checkPasscodeRequired(String passcodeRequired) {
        if (!TextUtils.isEmpty(passcodeRequired)) {
            int parseInt = Integer.parseInt("0");
            ActivityResultHelper noHelper = null;
            if ((parseInt != 0 ? null : StringLookup.decode(73, "")).equalsIgnoreCase(passcodeRequired)
                    && !SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) {
                Context applicationContext = getApplicationContext();
                int parseInt1 = Integer.parseInt("0");
                int keyDividend = 256;
                SavedItemsStore store;
                int keyDivisor;
                if (parseInt1 != 0) {
                    store = null;
                    keyDivisor = 256;
                } else {
                    store = SavedItemsStore.getInstance(applicationContext);
                    keyDividend = 742;
                    keyDivisor = 176;
                }
                if (store.isFeatureSupported(StringLookup.decode(keyDividend / keyDivisor, "")) && needsPermissionCheck()) {
                    Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                    if (!(this instanceof PasscodeActivity)) {
                        i.setFlags(131072);
                    }
                    i.putExtra(StringLookup.decode(-41, ""), 0);
                    (Integer.parseInt("0") == 0 ? getDrawerHelper() : noHelper).launch(i, 1007, this);
                    return;
                }
            }
        }
        if (PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
            PushActionHandler.getSharedInstance().sendBroadCast(this);
        }
    }

    private void broadcastLogout() {
        Intent intent = new Intent(StringDecoder.decode("", 1443));
        f.o.a.a broadcastManager = null;
        if (Integer.parseInt("0") != 0) {
            intent = null;
        } else {
            broadcastManager = f.o.a.a.b(this);
        }
        broadcastManager.d(intent);
    }

    abstract class AbstractViewItem implements ViewItem {
        private boolean enabled2;
        private String title;
        boolean hidden = false;
        boolean enabled = false;
        boolean locked = false;
        Context context;
        boolean hidden2 = false;

        public AbstractViewItem() {
        }

        @Override
		public View getView() {
            return null;
        }

        public String getTitle() {
            return this.title;
        }

        public void setEnabled(boolean enabled) {
            this.enabled2 = enabled;
        }

        public boolean isEnabled() {
            return this.enabled2;
        }

        @Override
		public boolean isVisible() {
            return this.hidden;
        }

        @Override
		public boolean isLoading() {
            return this.enabled;
        }

        @Override
		public boolean isHidden() {
            return this.hidden2;
        }

        @Override
		public boolean isExpanded() {
            return this.locked;
        }

        public AbstractViewItem(Context ctx) {
            this.context = ctx;
        }

        AbstractViewItem(Context context, boolean enabled, boolean locked) {
            this.context = context;
            this.enabled = enabled;
            this.locked = locked;
        }

        AbstractViewItem(String headerView, Context context) {
            this.context = context;
            this.title = headerView;
        }
    }

    public interface ViewItem {
        public View getView();
        boolean isVisible();
        boolean isLoading();
        boolean isHidden();
        boolean isExpanded();
    }

    // Listens on the local broadcast manager for logout requests.
    private void registerLogoutReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!(BaseDrawerActivity.this instanceof CardDetailFragmentActivity)) {
                    if (OnDotAppUtils.isSdkMode()) {
                        BaseDrawerActivity activity = BaseDrawerActivity.this;
                        if (Integer.parseInt("0") == 0) {
                            activity.showLoadingDialog(BaseDrawerActivity.this);
                        }
                        SessionManager.getInstance().logout(context);
                        return;
                    }
                    if (!FlagHolder.getFlag()) {
                        FlagHolder.setFlag(true);
                        int parseInt = Integer.parseInt("0");
                        String noMessage = null;
                        PushNavHander navHandler = parseInt != 0 ? null : PushNavHander.getSharedInstance(context);
                        boolean fallbackFlag = false;
                        navHandler.logoutWhileNavigating(false);
                        if (PushNavHander.getSharedInstance(context).isNavigatingViaPush()) {
                            PushNavHander.getSharedInstance(context).logoutWhileNavigating(true);
                        }
                        BaseDrawerActivity activity = BaseDrawerActivity.this;
                        int step;
                        boolean extraFlag;
                        if (Integer.parseInt("0") != 0) {
                            step = 14;
                            extraFlag = false;
                            fallbackFlag = true;
                        } else {
                            extraFlag = intent.getBooleanExtra(StringDecoder.decode("", 41), false);
                            step = 9;
                        }
                        activity.navigateToLanding(fallbackFlag, extraFlag,
                                step != 0 ? intent.getStringExtra(StringDecoder.decode("", 315)) : noMessage,
                                intent.getStringExtra(StringDecoder.decode("", 1)));
                    }
                }
            }
        };
        f.o.a.a broadcastManager;
        if (Integer.parseInt("0") != 0) {
            broadcastManager = null;
        } else {
            broadcastReceiver = receiver;
            broadcastManager = f.o.a.a.b(this);
        }
        broadcastManager.c(broadcastReceiver, new IntentFilter(StringDecoder.decode("", 99)));
    }

    private void registerAlertReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
			public void onReceive(Context context, Intent intent) {
                int step = 5;
                String alertKey = StringLookup.decode(5, "");
                int messageKeyId = 0;
                if (!intent.getBooleanExtra(alertKey, false)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra(StringLookup.decode(59, "")))) {
                        BaseDrawerActivity.this.showAlert(intent.getStringExtra(StringLookup.decode(999, "")), false);
                    }
                    return;
                }
                if (!(context instanceof PasscodeActivity) || ((PasscodeActivity) context).getMode() != 0) {
                    try {
                        OnDotDialogUtils.showAlertDialog(context, intent.getStringExtra(StringLookup.decode(2013, "")),
                                intent.getStringExtra(StringLookup.decode(5, "")));
                    } catch (Exception e) {
                        String guardText = "0";
                        int parseInt = Integer.parseInt("0");
                        String tag = null;
                        String pendingGuardText;
                        int tagBase;
                        AppLogger appLogger;
                        if (parseInt != 0) {
                            step = 10;
                            pendingGuardText = "0";
                            tagBase = 0;
                            appLogger = null;
                        } else {
                            appLogger = BaseDrawerActivity.this.logger;
                            tagBase = 43;
                            pendingGuardText = "0";
                        }
                        int tagId;
                        String tagSource;
                        if (step != 0) {
                            tagId = tagBase * 9;
                            tagSource = "";
                        } else {
                            tagId = 1;
                            tagSource = null;
                            guardText = pendingGuardText;
                        }
                        if (Integer.parseInt(guardText) == 0) {
                            tag = StringLookup.decode(tagId, tagSource);
                            messageKeyId = 6;
                        }
                        messageKeyId += 8;
                        appLogger.logException(tag, StringLookup.decode(messageKeyId, ""), e);
                    }
                }
            }
        };
        String guardText = "0";
        int parseInt = Integer.parseInt("0");
        String pendingGuardText = "0";
        int step;
        BaseDrawerActivity self;
        String nextGuardText;
        if (parseInt != 0) {
            step = 7;
            nextGuardText = "0";
            self = null;
        } else {
            this.alertReceiver = receiver;
            step = 4;
            self = this;
            nextGuardText = "0";
        }
        int permissionBase = 0;
        IntentFilter filter;
        BroadcastReceiver alertReceiver;
        if (step != 0) {
            alertReceiver = self.alertReceiver;
            filter = new IntentFilter(StringDecoder.decode("", -107));
            nextGuardText = "0";
            step = 0;
        } else {
            step += 12;
            alertReceiver = null;
            filter = null;
        }
        StringBuilder builder;
        if (Integer.parseInt(nextGuardText) != 0) {
            step += 13;
            pendingGuardText = nextGuardText;
            builder = null;
        } else {
            builder = new StringBuilder();
            step += 8;
        }
        if (step != 0) {
            builder.append(getPackageName());
            step = 0;
        } else {
            step += 8;
            guardText = pendingGuardText;
        }
        String permissionSource;
        int permissionOffset;
        if (Integer.parseInt(guardText) != 0) {
            step += 10;
            permissionSource = null;
            permissionOffset = 0;
        } else {
            permissionBase = -56;
            permissionOffset = 28;
            step += 15;
            permissionSource = "";
        }
        registerReceiver(alertReceiver, filter, builder.append(step != 0
                ? StringDecoder.decode(permissionSource, permissionBase - permissionOffset) : permissionSource).toString(), null);
    }

    private void setViewVisibility(int mode, View pView) {
        if (pView != null) {
            pView.setVisibility(mode);
        }
    }

    private void unregisterReceivers() {
        if (this.timeoutReceiver != null) {
            unregisterReceiver(this.timeoutReceiver);
            this.timeoutReceiver = null;
        }

        unregisterLocalReceiver();
        
        unregisterRemainingReceivers();
        if (this.lockReceiver != null) {
            unregisterReceiver(this.lockReceiver);
            this.lockReceiver = null;
        }
        if (this.dataReceiver != null) {
            unregisterReceiver(this.dataReceiver);
            this.dataReceiver = null;
        }
        if (this.alertReceiver != null) {
            unregisterReceiver(this.alertReceiver);
            this.alertReceiver = null;
        }
    }


    private void initializeSession() {
        if (this.controller != null) {
            this.controller.initialize();
        }
        registerUpdateReceiver();
        BaseDrawerActivity self;
        if (Integer.parseInt("0") != 0) {
            self = null;
        } else {
            registerLogoutReceiver();
            self = this;
        }
        self.registerDataReceiver();
        registerAlertReceiver();
    }

    private void updateLogo(int visibility, String logoUid, int drawableId) {
        if (logoImage != null) {
            logoImage.setVisibility(visibility);
            if (logoImage.getDrawable() == null) {
                logoImage.setVisibility(8);
            } else {
                logoImage.setVisibility(0);
            }
            if (logoUid != null) {
                logoImage.setTag(logoUid);
            }
            if (drawableId != 0) {
                ImageView image = logoImage;
                int step;
                BaseDrawerActivity self;
                if (Integer.parseInt("0") != 0) {
                    step = 6;
                    self = null;
                } else {
                    image.setVisibility(0);
                    step = 7;
                    self = this;
                }
                if (step != 0) {
                    self.logoImage.setImageResource(drawableId);
                }
                this.logoImage.setImportantForAccessibility(1);
            }
        }
    }
    
    private void exitWithTransition(boolean shouldShowLeftMenu) {
        Resources resources = getResources();
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 14;
        } else {
            setCompanionAppEnabled(resources.getBoolean(BoolResources.app_isCompanionApp_enabled));
            step = 12;
        }
        Activity activity;
        if (step != 0) {
            checkIntentExtras();
            activity = this;
        } else {
            activity = null;
        }
        activity.overridePendingTransition(AnimationResources.fadein, AnimationResources.fadeout);
        if (this.hasIntentData || !(this instanceof LandingPageActivity) || (getIntent().getFlags() & 4194304) == 0 || getIntent().hasExtra(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""))) {
            setupViews(shouldShowLeftMenu);
        } else {
            finish();
        }
    }
    

    private void registerDataReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int parseInt = Integer.parseInt("0");
                Activity activity = null;
                String title = parseInt != 0 ? null : "";
                Bundle extras = intent.getExtras();
                int positiveKeyDividend = 256;
                int negativeKeyFactor = 0;
                if (extras != null) {
                    Bundle titleExtras = intent.getExtras();
                    String checkSource;
                    int checkDividend;
                    int checkDivisor;
                    if (Integer.parseInt("0") != 0) {
                        checkSource = null;
                        checkDividend = 256;
                        checkDivisor = 0;
                    } else {
                        checkDividend = 209;
                        checkDivisor = 59;
                        checkSource = "";
                    }
                    if (titleExtras.getString(StringDecoder.decode(checkSource, checkDividend / checkDivisor)) != null) {
                        Bundle titleExtras2 = intent.getExtras();
                        String titleSource;
                        int titleBase;
                        int titleOffset;
                        if (Integer.parseInt("0") != 0) {
                            titleSource = null;
                            titleBase = 0;
                            titleOffset = 0;
                        } else {
                            titleBase = -35;
                            titleOffset = -14;
                            titleSource = "";
                        }
                        title = titleExtras2.getString(StringDecoder.decode(titleSource, titleBase - titleOffset));
                    }
                }
                String positiveText;
                String message;
                String negativeText;
                if (intent.getExtras() != null) {
                    Bundle messageExtras = intent.getExtras();
                    int parseInt1 = Integer.parseInt("0");
                    int negativeKeyBase = 35;
                    String guardText = "0";
                    String nextGuardText;
                    String messageKey;
                    int messageKeyFactor;
                    int messageKeyBase;
                    int step;
                    if (parseInt1 != 0) {
                        nextGuardText = "0";
                        messageKey = null;
                        messageKeyFactor = 0;
                        messageKeyBase = 0;
                        step = 7;
                    } else {
                        messageKeyFactor = 23;
                        step = 2;
                        messageKey = "";
                        messageKeyBase = 35;
                        nextGuardText = "0";
                    }
                    if (step != 0) {
                        messageKey = StringDecoder.decode(messageKey, messageKeyBase * messageKeyFactor);
                        nextGuardText = "0";
                        step = 0;
                    } else {
                        step += 6;
                    }
                    if (Integer.parseInt(nextGuardText) != 0) {
                        step += 7;
                        message = null;
                    } else {
                        message = messageExtras.getString(messageKey);
                        messageExtras = intent.getExtras();
                        step += 10;
                        nextGuardText = "0";
                    }
                    String negativeKey;
                    if (step != 0) {
                        nextGuardText = "0";
                        step = 0;
                        negativeKeyFactor = 37;
                        negativeKey = "";
                    } else {
                        step += 12;
                        negativeKey = null;
                        negativeKeyBase = 0;
                    }
                    if (Integer.parseInt(nextGuardText) != 0) {
                        step += 9;
                        guardText = nextGuardText;
                    } else {
                        negativeKey = StringDecoder.decode(negativeKey, negativeKeyFactor * negativeKeyBase);
                        step += 10;
                    }
                    if (step != 0) {
                        negativeText = messageExtras.getString(negativeKey);
                        messageExtras = intent.getExtras();
                        guardText = "0";
                    } else {
                        negativeText = null;
                    }
                    String positiveKey;
                    int positiveKeyDivisor;
                    if (Integer.parseInt(guardText) != 0) {
                        positiveKey = null;
                        positiveKeyDivisor = 256;
                    } else {
                        positiveKeyDividend = 1288;
                        positiveKeyDivisor = 234;
                        positiveKey = "";
                    }
                    positiveText = messageExtras.getString(StringDecoder.decode(positiveKey, positiveKeyDividend / positiveKeyDivisor));
                } else {
                    message = null;
                    negativeText = null;
                    positiveText = null;
                }
                BaseDrawerActivity self = BaseDrawerActivity.this;
                int step;
                EmptyListenerAdapter delegate;
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                    delegate = null;
                } else {
                    delegate = BaseDrawerActivity.this.createDelegate(context);
                    step = 13;
                }
                int appNameId;
                if (step != 0) {
                    activity = BaseDrawerActivity.this;
                    appNameId = StringResourceIds.app_appName_value;
                } else {
                    appNameId = 1;
                }
                self.showDialog(delegate, activity.getString(appNameId), title, message, negativeText, positiveText);
            }
        };
        String guardText = "0";
        BaseDrawerActivity self;
        if (Integer.parseInt("0") != 0) {
            self = null;
        } else {
            this.dataReceiver = receiver;
            self = this;
        }
        BroadcastReceiver dataReceiver = self.dataReceiver;
        IntentFilter filter = new IntentFilter(StringDecoder.decode("", 18));
        int step;
        String nextGuardText;
        StringBuilder builder;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            nextGuardText = "0";
            builder = null;
        } else {
            builder = new StringBuilder();
            nextGuardText = "0";
            step = 7;
        }
        int permissionFactor = 0;
        int permissionStep;
        if (step != 0) {
            builder.append(getPackageName());
            permissionStep = 0;
        } else {
            permissionStep = step + 7;
            guardText = nextGuardText;
        }
        String permissionSource;
        int permissionBase;
        if (Integer.parseInt(guardText) != 0) {
            permissionStep += 6;
            permissionSource = null;
            permissionBase = 0;
        } else {
            permissionFactor = 53;
            permissionBase = 21;
            permissionStep += 10;
            permissionSource = "";
        }
        registerReceiver(dataReceiver, filter, builder.append(permissionStep != 0
                ? StringDecoder.decode(permissionSource, permissionFactor * permissionBase) : permissionSource).toString(), null);
    }

    private void resolveApiException(Activity activity, com.google.android.gms.tasks.g_2<?> task) {
        try {
            task.k(ApiException.class);
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case 6:
                    try {
                        // Cast to a resolvable exception.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(activity, 1);
                    } catch (IntentSender.SendIntentException e) {
                        int parseInt = Integer.parseInt("0");
                        String noTag = null;
                        int step;
                        int tagBase;
                        int tagFactor;
                        AppLogger appLogger;
                        if (parseInt != 0) {
                            step = 14;
                            tagBase = 0;
                            tagFactor = 0;
                            appLogger = null;
                        } else {
                            appLogger = logger;
                            step = 4;
                            tagFactor = 51;
                            tagBase = 53;
                        }
                        appLogger.logError(step != 0 ? StringLookup.decode(tagBase * tagFactor, "") : noTag, e.getMessage());
                    }
                    break;
            }
        }
    }
}
