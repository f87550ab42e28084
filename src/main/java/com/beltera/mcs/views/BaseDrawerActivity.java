package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.b;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.beltera.cardappbiometric.BiometricHelper;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringDeobfuscator;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.interfaces.StatusListener;
import com.beltera.mcs.interfaces.TouchListener;
import com.beltera.mcs.interfaces.ValueListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.push.InAppNotificationListener;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.service.MCSAppService;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.ThemedResources;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkBinder;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.beltera.mcs.widgets.CustomDialog;
import com.beltera.mcs.widgets.CustomDialogWithInput;

import f.n.a.a;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseDrawerActivity extends b implements a.a_2, ServiceCallbacks, androidx.core.app.a.b,
        NavigationView.c, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    public interface HostedScreen {
        boolean showsToolbar();

        boolean showsBackButton();

        boolean showsMenu();

        View getView();

        boolean isRefreshNeeded();
    }
    protected static boolean companionAppEnabled;
    protected static View.OnTouchListener editTextTouchListener;
    static View.OnLongClickListener longClickListener;
    private BiometricHelper loginDialog;
    protected String userName;
    private ThemedResources helper;
    CustomDialog dialog;
    CustomDialogWithInput dialog2;
    protected RelativeLayout rootLayout;
    protected RelativeLayout titleBarLayout;
    protected LinearLayout bottomBarLayout;
    protected FrameLayout childContent;
    private NavigationView navView;
    Intent launchIntent;
    protected ImageView headerImage;
    private View overlayView;
    protected ImageView leftIconView;
    private ActivityCallbacks activityCallbacks;
    protected ImageView logoImage;
    private ActivityResultHelper activityResultHelper;
    public TextView toolbarTitle;
    protected TextView companyName;
    private TouchListener touchListener;
    protected ProgressBar progressBar;
    LoadingDialog loadingDialog;
    protected TextView versionText;
    protected FloatingActionButton actionButton;
    private Dialog alertDialog;
    protected StatusListener handler;
    protected DrawerLayout drawerLayout;
    protected Resources resources;
    boolean hasRestoredState;
    private BroadcastReceiver alertReceiver;
    private BroadcastReceiver timeoutReceiver;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver lockReceiver;
    private BroadcastReceiver dataReceiver;
    private BroadcastReceiver finishReceiver;
    private BroadcastReceiver fingerprintReceiver;
    protected ApiResponseController apiController;
    protected boolean needsInit;
    protected boolean isRedirecting;
    protected boolean isBackEnabled;
    protected boolean isRooted;
    protected boolean databaseCleared;
    protected boolean canShowMenu;
    protected RequestController controller;
    TextView title;
    Intent pendingIntent;
    boolean awaitingResult;
    boolean hasCardUpdate;
    protected boolean isBackgrounded = false;
    protected boolean isRecreating = false;
    boolean transactionsBlocked = false;
    private boolean hasIntentData = false;
    protected boolean needsRefresh = false;
    protected boolean paused = false;
    protected boolean pendingRefresh = false;
    boolean dialogShown = false;
    public AppLogger logger = new AppLogger();
    protected String cbesApiVersion = "";
    boolean allowDialogs = true;
    protected boolean biometricEnabled = false;
    protected boolean hasEmvCard = false;
    EmptyListenerAdapter exitListener = new EmptyListenerAdapter() {
        @Override
        public void onStart() {
            try {
                if (BaseDrawerActivity.this instanceof LandingPageActivity) {
                    BaseDrawerActivity.this.finish();
                } else {
                    BaseDrawerActivity.this.navigateToLanding(false, false, null, null);
                }
            } catch (BaseActivity$Exception ex) {}
        }
    };
    View overlayView2 = null;
    DialogInterface.OnCancelListener dialogCancelListener;
    DialogInterface.OnCancelListener finishOnCancelListener;
    InAppNotificationListener inAppNotificationListener;
    BroadcastReceiver dialogDismissReceiver;
    private View.OnClickListener viewClickListener;
    private CompoundButton toggleButton;
    private boolean contentVisible;
    protected boolean isActivityVisible;
    protected final BroadcastReceiver statusIntentReceiver;
    public DynamicLinkActionListener dynamicLinkActionListener;
    private final androidx.activity.result.b<Intent> activityLauncher;

    static {
        try {
            editTextTouchListener = (view, event) -> onTouchDismissKeyboard(view, event);
            longClickListener = view -> acceptView(view);
        } catch (BaseActivity$Exception ex) {}
    }

    public BaseDrawerActivity() {
        BaseDrawerActivity self = this;
        dialogCancelListener = di -> self.onDialogCancel(di);
        finishOnCancelListener = di -> self.onDialogCancelFinish(di);
        inAppNotificationListener = (type, data) -> self.onInAppNotificationButton(type, data);
        dialogDismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                OnDotDialogUtils.dismissAll(context);
            }
        };
        viewClickListener = view -> self.handleViewClick(view);
        toggleButton = null;
        contentVisible = false;
        isActivityVisible = false;
        // Starts the intent carried in the broadcast extras when the reported status code is 0.
        statusIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String zeroText = "0";
                int guard = Integer.parseInt("0");
                String logPart = null;
                if ((guard != 0 ? null
                        : StringDeobfuscator.decode(3, ""))
                        .equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(StringDeobfuscator.decode(3,
                            ""));
                    if (status != null && status.o0() == 0) {
                        Intent resultIntent = (Intent) extras.getParcelable(StringDeobfuscator.decode(25,
                                ""));
                        try {
                            BaseDrawerActivity.this.getActivityResultHelper().startForResult(resultIntent, 2, BaseDrawerActivity.this);
                        } catch (Exception ex) {
                            int guard2 = Integer.parseInt("0");
                            String numberText = "0";
                            int keyBase;
                            AppLogger log;
                            String tagText;
                            int step;
                            if (guard2 != 0) {
                                step = 8;
                                tagText = "0";
                                keyBase = 256;
                                log = null;
                            } else {
                                log = BaseDrawerActivity.this.logger;
                                tagText = "0";
                                keyBase = 884;
                                step = 5;
                            }
                            int offset = 0;
                            int messageKey = 1;
                            String tagSource;
                            int tagKey;
                            if (step != 0) {
                                tagKey = keyBase / 143;
                                tagSource = "";
                                tagText = "0";
                                step = 0;
                            } else {
                                step += 11;
                                tagSource = null;
                                tagKey = 1;
                            }
                            String tag;
                            StringBuilder builder;
                            if (Integer.parseInt(tagText) != 0) {
                                step += 11;
                                tag = null;
                                builder = null;
                                numberText = tagText;
                            } else {
                                tag = StringDeobfuscator.decode(tagKey, tagSource);
                                builder = new StringBuilder();
                                step += 5;
                            }
                            if (step != 0) {
                                messageKey = 20;
                            } else {
                                offset = step + 11;
                                zeroText = numberText;
                            }
                            if (Integer.parseInt(zeroText) != 0) {
                                offset += 12;
                            } else {
                                logPart = StringDeobfuscator.decode(messageKey, "");
                                offset += 3;
                            }
                            if (offset != 0) {
                                builder.append(logPart);
                                logPart = ex.getMessage();
                            }
                            log.error(tag, builder.append(logPart).toString());
                        }
                    }
                }
            }
        };
        dynamicLinkActionListener = (link, data) -> self.onDynamicLinkAction(link, data);
        activityLauncher = z1(new androidx.activity.result.d.c(), result -> self.onActivityResultReceived(result));
    }

    private void handleDynamicLinkPreAction(DynamicLink dynamicLink) {
        try {
            boolean waitForAction = dynamicLink.getPreAction().isBlocking();
            DynamicLinkRepository repository = null;
            if (waitForAction) {
                BaseDrawerActivity host;
                if (Integer.parseInt("0") != 0) {
                    host = null;
                } else {
                    showLoader(this);
                    repository = DynamicLinkRepository.getInstance();
                    host = this;
                }
                repository.executeAction(host, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), new DynamicLinkBinder() {
                    @Override
                    public void bind(DynamicLink link) {
                        try {
                            BaseDrawerActivity.this.launchDynamicLink(link);
                        } catch (BaseActivity$Exception ex) {}
                    }
                });
            } else {
                DynamicLinkRepository.getInstance().executeAction(this, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), null);
                launchDynamicLink(dynamicLink);
            }
        } catch (BaseActivity$Exception ex) {}
    }

    private void onCloseDrawerClick(View view) {
        closeDrawer();
    }

    private void startAppServiceIfNeeded() {
        if (!MCSAppService.isRunning() && !MCSApplicationInstance.isAppInBackground()) {
            startService(new Intent(this, MCSAppService.class));
        }
    }

    private void onCustomDialogButtonClick(EmptyListenerAdapter listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void onInputDialogButtonClick(ValueListener valueListener, View view) {
        dialog2.dismiss();
        if (valueListener != null) {
            valueListener.onRemoved(dialog2.getInput());
        }
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(StringDecoder.decode("", 425),
                    Uri.parse(url)));
        } catch (BaseActivity$Exception ex) {}
    }

    private void showDynamicLinkConfirmation(DynamicLink dynamicLink, String title, String message, String positiveText, String negativeText) {
        String negativeLabel = negativeText != null && negativeText.isEmpty() ? null : negativeText;
        OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                try {
                    BaseDrawerActivity.this.handleDynamicLinkPreAction(dynamicLink);
                } catch (BaseActivity$Exception ex) {}
            }

            @Override
            public void onStop() {}

            @Override
            public void onFinish() {}
        }, title, message, positiveText, negativeLabel, null);
    }

    private void checkSessionState() {
        boolean restartPending = OnDotAppUtils.isRestartPending(getApplicationContext());
        String tagSource = null;
        if (restartPending) {
            OnDotAppUtils.setRestartPending(getApplicationContext(), false);
            if (OnDotAppUtils.isSdkMode()) {
                showLoader(this);
                SessionManager.getInstance().restart(this);
                return;
            }
            navigateToLanding(false, false, null, null);
        } else {
            isRedirecting = this instanceof LandingPageActivity;
            restoreSession();
        }
        if (needsInit && !OnDotAppUtils.isSdkMode()) {
            updateMenuVisibility();
        }
        try {
            initializeSession();
        } catch (Exception ex) {
            int keyFactor;
            int step;
            AppLogger log;
            if (Integer.parseInt("0") != 0) {
                keyFactor = 0;
                step = 6;
                log = null;
            } else {
                log = logger;
                step = 12;
                tagSource = "";
                keyFactor = 15;
            }
            log.error(step != 0 ? StringDecoder.decode(tagSource, keyFactor * 25) : tagSource, ex.getMessage());
        }
        if (!(this instanceof PasscodeActivity)) {
            setCursorVisibilityRecursive(rootLayout, false);
        }
    }

    private void startFraudAlertWorkflow(String gatewayUrl, String applicationId, WorkflowListener workflowListener) {
        if (DynamicWorkflow.isRunning()) {
            DynamicWorkflow.stop();
        }
        HashMap<String, Object> extras = new HashMap<>();
        String createFlag = "0";
        int guard = Integer.parseInt("0");
        String buildFlag = "0";
        String flag;
        int step;
        if (guard != 0) {
            step = 5;
            flag = "0";
            extras = null;
        } else {
            extras.put(StringDecoder.decode("", -54), gatewayUrl);
            step = 8;
            flag = "0";
        }
        int createStep = 0;
        WorkflowConfig.ConfigStart start;
        if (step != 0) {
            start = WorkflowConfig.createBuilder(this);
            flag = "0";
            step = 0;
        } else {
            step += 12;
            start = null;
        }
        int guard2 = Integer.parseInt(flag);
        int dividend = 256;
        String startName;
        int divisor;
        if (guard2 != 0) {
            step += 15;
            startName = null;
            divisor = 256;
        } else {
            dividend = 1106;
            step += 7;
            startName = "";
            divisor = 170;
            flag = "0";
        }
        if (step != 0) {
            startName = StringDecoder.decode(startName, dividend / divisor);
            flag = "0";
            step = 0;
        } else {
            step += 11;
        }
        WorkflowConfig.TitleStep titleStep;
        String titleText;
        int titleKey;
        if (Integer.parseInt(flag) != 0) {
            step += 7;
            titleStep = null;
            titleText = null;
            titleKey = 0;
        } else {
            titleStep = start.start(startName);
            titleKey = 93;
            step += 13;
            titleText = "";
            flag = "0";
        }
        if (step != 0) {
            titleKey += 119;
            titleText = StringDecoder.decode(titleText, titleKey);
            flag = "0";
            step = 0;
        } else {
            step += 9;
        }
        WorkflowConfig.BaseUrlStep baseUrlStep;
        Activity host;
        if (Integer.parseInt(flag) != 0) {
            step += 9;
            baseUrlStep = null;
            host = null;
        } else {
            baseUrlStep = titleStep.setTitle(titleText);
            step += 6;
            host = this;
            flag = "0";
        }
        WorkflowConfig.LabelStep labelStep;
        if (step != 0) {
            labelStep = baseUrlStep.setBaseUrl(host.getString(StringResourceIds.app_default_group_id));
            flag = "0";
            step = 0;
        } else {
            step += 4;
            labelStep = null;
        }
        String encodedId;
        if (Integer.parseInt(flag) != 0) {
            step += 15;
            encodedId = null;
        } else {
            encodedId = SdkSession.getInstance().getConfiguration().getLabel();
            step += 6;
            flag = "0";
        }
        WorkflowConfig.ApiHostStep apiHostStep;
        CardAppDeploymentConfiguration config;
        if (step != 0) {
            apiHostStep = labelStep.setLabel(encodedId);
            config = SdkSession.getInstance().getConfiguration();
            flag = "0";
            step = 0;
        } else {
            step += 13;
            apiHostStep = null;
            config = null;
        }
        WorkflowConfig.ViewClassStep viewClassStep;
        Class<FraudAlertStatusActivity> viewClass;
        if (Integer.parseInt(flag) != 0) {
            step += 11;
            viewClassStep = null;
            viewClass = null;
        } else {
            viewClassStep = apiHostStep.setApiHost(config.getApiHost());
            viewClass = FraudAlertStatusActivity.class;
            step += 7;
            flag = "0";
        }
        WorkflowConfig.ConfigOptions configOptions;
        if (step != 0) {
            configOptions = viewClassStep.setViewClass(viewClass).setFlowId(applicationId);
            flag = "0";
            step = 0;
        } else {
            step += 11;
            configOptions = null;
        }
        WorkflowConfig config2;
        if (Integer.parseInt(flag) != 0) {
            step += 13;
            config2 = null;
            buildFlag = flag;
        } else {
            config2 = configOptions.setExtras(extras).build();
            step += 2;
        }
        Application application;
        if (step != 0) {
            application = getApplication();
        } else {
            createStep = step + 11;
            createFlag = buildFlag;
            application = null;
            config2 = null;
        }
        DynamicWorkflow workflowInstance;
        if (Integer.parseInt(createFlag) != 0) {
            createStep += 10;
            workflowInstance = null;
        } else {
            workflowInstance = DynamicWorkflow.create(application, this, config2,
                    new ApiCallbackRelay(this, RequestDispatcher.getInstance()),
                    new CardDataSource(this, AssetStringStore.getInstance()), workflowListener);
            createStep += 10;
        }
        if (createStep != 0) {
            workflowInstance.start(null);
        }
        showLoader(this);
    }

    private String extractCode(String data) {
        try {
            int step;
            String lowerData;
            String keySource;
            if (Integer.parseInt("0") != 0) {
                step = 9;
                lowerData = null;
                keySource = null;
            } else {
                lowerData = data.toLowerCase();
                keySource = "";
                step = 2;
            }
            if (lowerData.contains(StringDecoder.decode(keySource, step != 0 ? 51 : 1))) {
                data = data.substring(data.toLowerCase().indexOf(StringDecoder.decode("", -3)));
            }
            String pattern = "";
            int patternStep;
            if (Integer.parseInt("0") != 0) {
                patternStep = 12;
            } else {
                pattern = StringDecoder.decode("", 1037);
                patternStep = 7;
            }
            Matcher matcher = (patternStep != 0 ? Pattern.compile(pattern) : null).matcher(data);
            for (int index = 0; index < matcher.groupCount(); index++) {
                if (matcher.find()) {
                    String group = matcher.group();
                    if (group.length() >= 4) {
                        return group;
                    }
                }
            }
            return "";
        } catch (BaseActivity$Exception ex) {
            return null;
        }
    }

    private void handleClearSdkState() {
        clearSdkState();
    }

    private void showContactUsDialog(String message) {
        int appNameId = StringResourceIds.app_appName_value;
        String flag = "0";
        int step;
        String nextFlag;
        String appName;
        if (Integer.parseInt("0") != 0) {
            step = 11;
            nextFlag = "0";
            appName = null;
        } else {
            appName = getString(appNameId);
            nextFlag = "0";
            step = 5;
        }
        int dialogStep;
        String closeText;
        if (step != 0) {
            closeText = getString(StringResourceIds.app_global_close_text);
            dialogStep = 0;
        } else {
            dialogStep = step + 8;
            closeText = null;
            flag = nextFlag;
        }
        String contactUsText;
        if (Integer.parseInt(flag) != 0) {
            dialogStep += 10;
            contactUsText = null;
        } else {
            contactUsText = getString(StringResourceIds.app_global_contactUs_text);
            dialogStep += 7;
        }
        BaseDrawerActivity host;
        EmptyListenerAdapter listener;
        if (dialogStep != 0) {
            listener = new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                    try {
                        BaseDrawerActivity.this.openContactUs(true);
                    } catch (BaseActivity$Exception ex) {}
                }

                @Override
                public void onStop() {}

                @Override
                public void onFinish() {}
            };
            host = this;
        } else {
            host = null;
            listener = null;
            contactUsText = null;
        }
        OnDotDialogUtils.showDialog(host, listener, appName, message, contactUsText, closeText, null);
    }

    private void unregisterFinishReceiver() {
        if (finishReceiver != null) {
            f.o.a.a.b(this).e(finishReceiver);
            finishReceiver = null;
        }
    }

    private void registerFinishReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!BaseDrawerActivity.this.isFinishing()) {
                    BaseDrawerActivity.this.finish();
                }
            }
        };
        f.o.a.a broadcastManager;
        if (Integer.parseInt("0") != 0) {
            broadcastManager = null;
        } else {
            finishReceiver = receiver;
            broadcastManager = f.o.a.a.b(this);
        }
        broadcastManager.c(finishReceiver, new IntentFilter(StringDeobfuscator.decode(6, "")));
    }

    private void unregisterFingerprintReceiver() {
        if (fingerprintReceiver != null) {
            f.o.a.a.b(this).e(fingerprintReceiver);
            fingerprintReceiver = null;
        }
    }
}
