/*
 * Abstract base screen for the app's activities. It builds a shared layout with a side navigation
 * drawer, a title bar and a bottom bar, and it routes menu picks, dynamic links, fraud alerts,
 * permission results and activity results to their screens and controllers. onCreate sets the
 * theme, checks for rooting and builds the views through exitWithTransition. When the attestation
 * flag is off, each onResume registers the broadcast receivers through checkSessionState and
 * initializeSession, and onPause, onStop and onDestroy remove them through unregisterReceivers.
 * Message and input dialogs live in the dialog and dialog2 slots, each replaced on the next show,
 * and the loading spinner lives in alertDialog. Server replies arrive in onData, whose status code
 * and key pick an alert, a follow-up request or finishing with result 100; subclasses override the
 * empty hooks at the end.
 */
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
import androidx.appcompat.app.AppCompatActivity;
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
import androidx.loader.app.LoaderManager;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.FileBytesReader;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.content.IntentSender;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.beltera.mcs.AnimationResources;
import com.beltera.mcs.constants.FlagHolder;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceSecurityChecker;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import com.beltera.mcs.views.dynamiclink.DynamicLinkShowDialog;
import android.content.ActivityNotFoundException;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringCodec;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.interfaces.DialogCallback;
import com.beltera.mcs.location.OnDotLocationService;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.views.dynamiclink.CardHubWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import com.beltera.mcs.views.dynamiclink.DynamicLinkCallback;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.NotificationManager;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.controller.AccountManageController;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.interfaces.CustomATMLocatorInterface;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import android.widget.ToggleButton;
import com.beltera.mcs.IndexedStringDecoder;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.utils.DeviceInfoUtils;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.beltera.mcs.controller.MessageActionController;
import com.beltera.mcs.sdk.internal.SdkConfig;
import android.os.Handler;
import android.os.Looper;
import android.content.ContentResolver;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import android.app.ActivityManager;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.sdk.internal.utils.SdkStateUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.SafetyNetChecker;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.sdk.internal.utils.SdkUtils;
import com.beltera.mcs.spendinsights.controller.SpendInsightsController;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.database.DatabaseHelper;
import com.beltera.mcs.database.OndotTables;
import net.sqlcipher.database.SQLiteDatabase;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.controller.McsResponseHandler;
import com.beltera.mcs.controller.TransactionActionController;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

/**
 * The class implements the loader, service, permission, navigation and feedback callbacks itself.
 * Controllers and helpers created with this activity as their listener therefore call back into
 * the methods below.
 */
public abstract class BaseDrawerActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, ServiceCallbacks,
        ActivityCompat.OnRequestPermissionsResultCallback,
        NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {
    /**
     * Static, so one value is shared by every screen built on this class. exitWithTransition sets
     * it from a boolean resource on each create, and updateMenuVisibility reads it to show or hide
     * the parent-app menu item.
     */
    protected static boolean companionAppEnabled;
    static boolean still_onboarding;
    /**
     * Shared touch listener that setCursorVisibilityRecursive attaches to the EditTexts whose
     * cursor it hides. A touch on any of them shows the cursors again across the whole window.
     */
    protected static View.OnTouchListener editTextTouchListener;
    /**
     * Shared long-click listener that consumes every long click it receives, through acceptView.
     */
    static View.OnLongClickListener longClickListener;
    /**
     * Built once by getLoginDialog and reused after that. needsPermissionCheck and clearDatabase
     * ask it for its state, so reading it through either method also creates it.
     */
    private BiometricHelper loginDialog;
    protected String userName;
    /**
     * Resources wrapper that getResources creates on its first call and returns for every later
     * call.
     */
    private ThemedResources helper;
    /**
     * The message dialog currently in use. showDialog dismisses it and builds a new one, and each
     * button handler dismisses it before calling the listener.
     */
    CustomDialog dialog;
    /**
     * The input dialog currently in use. showActionDialog replaces it, and its button handlers
     * read the entered text from it.
     */
    CustomDialogWithInput dialog2;
    protected RelativeLayout rootLayout;
    protected RelativeLayout titleBarLayout;
    protected LinearLayout bottomBarLayout;
    protected FrameLayout childContent;
    private NavigationView navView;
    /**
     * Holds the last parent-app launch intent built by handleMenuItem; storeLaunchIntent can also
     * set it.
     */
    Intent launchIntent;
    protected ImageView headerImage;
    View overlayView = null;
    protected ImageView leftIconView;
    private ActivityCallbacks activityCallbacks;
    protected ImageView logoImage;
    private ActivityResultHelper activityResultHelper;
    public TextView toolbarTitle;
    protected TextView companyName;
    protected ProgressBar progressBar;
    /**
     * Created by showProgressDialog on first use and kept after that; onResume dismisses it if it
     * is still showing.
     */
    LoadingDialog loadingDialog;
    protected TextView versionText;
    protected FloatingActionButton actionButton;
    /**
     * The loading spinner owned by showLoadingDialog. dismissDialog and hideLoading close it, and
     * getLoadingDialog exposes it to callers.
     */
    private Dialog alertDialog;
    protected StatusListener handler;
    protected DrawerLayout drawerLayout;
    protected Resources resources;
    /**
     * Set from a saved boolean in onRestoreInstanceState. While it is true, showProgressDialog
     * does nothing.
     */
    boolean hasRestoredState;
    /**
     * These receivers are registered with the system. unregisterReceivers removes each one and
     * sets the field to null, so a second call skips it.
     */
    private BroadcastReceiver alertReceiver;
    private BroadcastReceiver timeoutReceiver;
    /**
     * broadcastReceiver, finishReceiver and fingerprintReceiver are registered with
     * LocalBroadcastManager, so they have to be removed through it and not through
     * unregisterReceiver.
     */
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver lockReceiver;
    private BroadcastReceiver dataReceiver;
    private BroadcastReceiver finishReceiver;
    private BroadcastReceiver fingerprintReceiver;
    /**
     * fetchServerConfig creates this controller on first use.
     */
    protected ApiResponseController apiController;
    /**
     * When true, checkSessionState rebuilds the drawer menu outside SDK mode;
     * requestSessionRefresh clears it.
     */
    protected boolean needsInit;
    protected boolean isRedirecting;
    protected boolean isBackEnabled;
    protected boolean isRooted;
    /**
     * onCreate sets this from the lower-version server resource. When it is true, clearDatabase
     * skips its table delete.
     */
    protected boolean databaseCleared;
    /**
     * Set by both setupTitleBar overloads. It lets the hardware menu key toggle the drawer, and it
     * allows configureHomeButton to turn the right link into a home button.
     */
    protected boolean canShowMenu;
    /**
     * The request controller for this screen. Several methods create one if it is missing, and
     * onStop and onDisconnect release it.
     */
    protected RequestController controller;
    TextView title;
    /**
     * Intent for OnDotLocationService, created on first use and reused to start and stop that
     * service.
     */
    Intent pendingIntent;
    boolean awaitingResult;
    /**
     * onResult sets this when a 1013 result carries the card-update extra.
     */
    boolean hasCardUpdate;
    /**
     * onConnect shows the progress bar only while both this flag and paused are false.
     */
    protected boolean isBackgrounded = false;
    protected boolean isRecreating = false;
    /**
     * While false, picking transactions on the transaction screen sends a refresh broadcast
     * instead of restarting that screen.
     */
    boolean transactionsBlocked = false;
    /**
     * checkIntentExtras sets this when the launch carries data or one of three string extras.
     * exitWithTransition reads it, and setupViews(boolean) clears it.
     */
    private boolean hasIntentData = false;
    /**
     * handleBack reads this to choose between the onRefresh(true) hook and finishing the screen.
     */
    protected boolean needsRefresh = false;
    protected boolean paused = false;
    /**
     * On card detail screens, onCancel reads this to retry one pending refresh and then clears it.
     */
    protected boolean pendingRefresh = false;
    boolean dialogShown = false;
    public AppLogger logger = new AppLogger();
    protected String cbesApiVersion = "";
    /**
     * Cleared when attestation fails. onDestroy then skips its cleanup and does not remove the
     * receivers.
     */
    boolean allowDialogs = true;
    /**
     * setupViews(boolean) sets this to true only on LandingPageActivity. While it is true,
     * restoreSession skips the passcode check and fetchServerConfig returns early.
     */
    protected boolean biometricEnabled;
    protected boolean hasEmvCard = false;
    /**
     * Button-one handler. On the landing page it finishes the screen; on any other screen it opens
     * the landing screen. The catch covers only the app's own exception type.
     */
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
    /**
     * The view that dispatchTouchEvent watches for outside touches; setOverlay sets it together
     * with outsideTouchListener.
     */
    View overlayView2 = null;
    /**
     * checkPlayServices passes these two listeners to the Play services error dialogs. Cancelling
     * either dialog shows an alert.
     */
    DialogInterface.OnCancelListener dialogCancelListener;
    DialogInterface.OnCancelListener finishOnCancelListener;
    InAppNotificationListener inAppNotificationListener;
    BroadcastReceiver dialogDismissReceiver;
    private CompoundButton toggleButton;
    private boolean contentVisible;
    protected boolean isActivityVisible;
    /**
     * Final field built in the constructor. registerStateReceiver registers it, and
     * unregisterConnectivityReceiver removes it.
     */
    protected final BroadcastReceiver statusIntentReceiver;
    /**
     * Forwards to onDynamicLinkAction; initializeComponents copies it into dynamicLinkHandler.
     */
    public DynamicLinkActionListener dynamicLinkActionListener;
    protected RequestController requestController;
    protected Context appContext;
    protected boolean skipNextReset;
    public DynamicLinkActionListener dynamicLinkHandler;
    /**
     * Registered in the constructor. In-app web-view dynamic links are launched through it, and
     * their results reach handleActivityResult.
     */
    private final androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Acts the same as exitListener. onCreate uses it for the rooted-device dialog, and
     * handleVerificationResult uses it for the failed-attestation dialog.
     */
    com.beltera.mcs.interfaces.EmptyListenerAdapter dialogListener = new EmptyListenerAdapter(){
        @Override
        public void onStart() {
            try {
                if (BaseDrawerActivity.this instanceof LandingPageActivity) finish();
                else navigateToLanding(false,false,null,null);
            }catch (BaseActivity$Exception ignored){}
        }
    };

    public TextView titleView;
    protected TextView rightLinkView, connectingText;
    private ActivityCallbacks listener;
    Intent savedIntent;
    com.beltera.mcs.push.PushMessage pushManager;

    private View.OnClickListener bottomBarClickListener;


	/**
	 * Created at the end of onCreate. Every getDrawerHelper().launch call needs it, and results of
	 * those launches come back through onResult.
	 */
	private ActivityResultHelper drawerHelper;

	public TextView titleTextView;
    /**
     * onRequestPermissionsResult handles this request code, and requestStoragePermissions sends
     * its request under it.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 1111;
    /**
     * Request codes for the Play services error dialogs; onResult shows an alert when either
     * dialog comes back cancelled.
     */
    protected static final int PLAY_SERVICE_REQUEST = 1234;
    protected static final int PLAY_SERVICE_SECURITY_REQUEST = 1235;

    public TextView headerView;
    private TouchListener outsideTouchListener;


    /**
     * While true, picking the home menu item opens home even on a card detail screen that already
     * shows home.
     */
    boolean cardDetailLocked = false;
    protected LinearLayout linearLayout;
    protected boolean isLogoutRequested;
    Intent intent;
    /**
     * The value that isSessionActive reports.
     */
    protected boolean isForeground = false;

    /**
     * Makes onStop broadcast the app-closed event at most once per resume: onResume clears the
     * flag, and onStop sets it after broadcasting.
     */
    protected boolean foregroundActive = false;
	public TextView focusView;

	/**
	 * A view entry that exposes its view and four state flags.
	 */
	public interface ViewItem {
		boolean isLoading();

		boolean isHidden();

		boolean isExpanded();

		View getView();

		boolean isVisible();
	}

	/**
	 * Base ViewItem that keeps its flags in fields; getView returns null unless a subclass
	 * overrides it. By code, isLoading reads enabled, isHidden reads hidden2, isVisible reads
	 * hidden and isExpanded reads locked.
	 */
	abstract class AbstractViewItem implements ViewItem {
		boolean hidden = false;
		boolean enabled = false;
		boolean locked = false;
		boolean hidden2 = false;
		Context context;
		private String title;
		private boolean enabled2;

		public AbstractViewItem() {
		}

		@Override
		public boolean isLoading() {
			return enabled;
		}

		@Override
		public boolean isHidden() {
			return hidden2;
		}

		/**
		 * Stores the flag that isEnabled reads back; it does not touch the flag that isLoading
		 * reports.
		 */
		public void setEnabled(boolean title) {
			try {
				this.enabled2 = title;
			} catch (BaseActivity$Exception e) {
			}
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Returns the same value as getTitle, which is null unless the title constructor was used.
		 */
		public String getLabel() {
			return getTitle();
		}

		public boolean isEnabled() {
			return enabled2;
		}

		@Override
		public boolean isVisible() {
			return hidden;
		}

		@Override
		public boolean isExpanded() {
			return locked;
		}

		public AbstractViewItem(Context context) {
			this.context = context;
		}

		AbstractViewItem(String title, Context context) {
			this.context = context;
			this.title = title;
		}

		/**
		 * Sets the two flags that isLoading and isExpanded report.
		 */
		AbstractViewItem(Context ctx, boolean loading, boolean expanded) {
			context = ctx;
			enabled = loading;
			locked = expanded;

		}

		@Override
		public View getView() {
			return null;
		}
	}

    /**
     * scheduleFocus posts this on the main thread. It does nothing unless accessibility services
     * are on; then it optionally moves focus to the title and sends event type 8, the focused-view
     * accessibility event, from it.
     */
    private class FocusRunnable implements Runnable {
        boolean focus;

        public FocusRunnable(boolean b) {
            this.focus = b;
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
                if (focus) {
                    titleView.requestFocus();
                }
                titleView.sendAccessibilityEvent(8);
            }
        }
    }

    static {
        // Runs once when the class loads, so every screen shares these two listener instances.
        try {
            editTextTouchListener = (view, event) -> onTouchDismissKeyboard(view, event);
            longClickListener = view -> acceptView(view);
        } catch (BaseActivity$Exception ex) {}
    }

    /**
     * Builds the listeners and receivers that capture this instance. registerForActivityResult
     * must be called before the activity reaches the started state, and registering in the
     * constructor meets that rule.
     */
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
        bottomBarClickListener = view -> self.onLandingButtonClick(view);
        toggleButton = null;
        contentVisible = false;
        isActivityVisible = false;
        // Starts the intent carried in the broadcast extras when the reported status code is 0.
        statusIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The guard parses "0" and is always zero, so the broadcast action is compared
                // against a looked-up action name. Broadcasts with any other action are ignored.
                String zeroText = "0";
                int guard = Integer.parseInt("0");
                String logPart = null;
                if ((guard != 0 ? null
                        : StringDeobfuscator.decode(3, ""))
                        .equals(intent.getAction())) {
                    // The status is read from the extras. Status code 0 is the success code of
                    // Play services status results; any other status does nothing.
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(StringDeobfuscator.decode(3,
                            ""));
                    if (status != null && status.getStatusCode() == 0) {
                        // The intent taken from the extras is launched with request code 2. Its
                        // result therefore reaches onResult, which pulls a code out of the
                        // returned text and passes it to onInfo.
                        Intent resultIntent = (Intent) extras.getParcelable(StringDeobfuscator.decode(25,
                                ""));
                        try {
                            BaseDrawerActivity.this.getDrawerHelper().launch(resultIntent, 2, BaseDrawerActivity.this);
                        } catch (Exception ex) {
                            // Every guard in this catch parses "0". The tag is looked up with key
                            // 884 / 143 = 6, a prefix is looked up with key 20, and the logged
                            // text is that prefix followed by the exception message.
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
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> self.handleActivityResult(result));
    }

    /**
     * Runs the link's pre-action request, then opens the link. When the pre-action asks for a
     * spinner, the loader is shown and the link opens only after executeAction calls the binder
     * back. Otherwise the request is sent without a binder and the link opens at once, without
     * waiting for the request.
     */
    private void handleDynamicLinkPreAction(DynamicLink dynamicLink) {
        try {
            boolean waitForAction = dynamicLink.getPreAction().isShowSpinner();
            DynamicLinkRepository repository = null;
            if (waitForAction) {
                BaseDrawerActivity host;
                // The guard is always zero, so the loader is shown and the repository singleton is
                // used.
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

    /**
     * Click handler for the drawer's close button, set in setupViews(boolean).
     */
    private void onDrawerCloseClick(View view) {
        closeDrawer();
    }

    /**
     * Starts MCSAppService only when it is not already running and the app is in the foreground.
     * initializeComponents calls this once per create.
     */
    private void startAppServiceIfNeeded() {
        if (!MCSAppService.isRunning() && !MCSApplicationInstance.isAppInBackground()) {
            startService(new Intent(this, MCSAppService.class));
        }
    }

    /**
     * Button-three handler of showDialog. It dismisses the dialog first and then calls onFinish on
     * the listener, if there is one.
     */
    private void onTertiaryDialogClick(EmptyListenerAdapter listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Button-three handler of showActionDialog. It dismisses the dialog, then hands the entered
     * text to onRemoved, whether or not the text is empty.
     */
    private void onTertiaryDialogClick(ValueListener valueListener, View view) {
        dialog2.dismiss();
        if (valueListener != null) {
            valueListener.onRemoved(dialog2.getInput());
        }
    }

    /**
     * Opens the URL with an intent built from a looked-up action. The catch covers only the app's
     * own exception type.
     */
    private void openExternalLink(String url) {
        try {
            startActivity(new Intent(StringDecoder.decode("", 425),
                    Uri.parse(url)));
        } catch (BaseActivity$Exception ex) {}
    }

	/**
	 * Does nothing for null or empty input. When the URL contains a looked-up marker, the text
	 * from another looked-up marker onward is cut off; the rest is trimmed, prefixed with a
	 * looked-up scheme and started through OnDotAppUtils.
	 */
	protected void openUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			String n = url;
			if (n.contains(StringLookup.decode(5, ""))) {
				n = n.substring(0, n.indexOf(StringLookup.decode(53, "")));
			}
			Intent i = new Intent(StringLookup.decode(987, ""), Uri.parse(StringLookup.decode(6, "") + n.trim()));
			OnDotAppUtils.startActivity(this, i);
		}
	}

    /**
     * Asks for confirmation before a dynamic link's pre-action. An empty negative label becomes
     * null, so showDialog adds no second button. The positive label is button one, whose onStart
     * runs handleDynamicLinkPreAction.
     */
    private void showLinkDialog(DynamicLink dynamicLink, String title, String message, String positiveText, String negativeText) {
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

    /**
     * onResume calls this when attestation is off. A pending restart is consumed first: in SDK
     * mode it restarts the session and returns before any receiver is registered; otherwise it
     * opens the landing screen and carries on. Without a pending restart, the session is restored.
     * After that, the menu may be rebuilt, the session receivers are registered, and text cursors
     * are hidden.
     */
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
            // isRedirecting is true only when this screen is the landing page.
            isRedirecting = this instanceof LandingPageActivity;
            restoreSession();
        }
        if (needsInit && !OnDotAppUtils.isSdkMode()) {
            updateMenuVisibility();
        }
        // initializeSession registers four receivers in turn. If one of them throws, the ones
        // after it are skipped and the failure is only logged.
        try {
            initializeSession();
        } catch (Exception ex) {
            int keyFactor;
            int step;
            AppLogger log;
            // The guard is zero, so the log tag is looked up with key 15 * 25 = 375.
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
        // Cursors are left as they are on the passcode screen.
        if (!(this instanceof PasscodeActivity)) {
            setCursorVisibilityRecursive(rootLayout, false);
        }
    }

    /**
     * Configures and starts a DynamicWorkflow for one fraud alert, resetting any active workflow
     * first so that only one runs. showFraudAlerts passes the alert reference id as gatewayUrl and
     * the card reference id as applicationId. Every guard below parses "0", so each builder step
     * runs in order: start, title, base URL, label, API host, view class and flow id, extras, then
     * build.
     */
    private void startFraudAlertWorkflow(String gatewayUrl, String applicationId, WorkflowListener workflowListener) {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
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
            // The only extra is gatewayUrl, stored under a looked-up key.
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
            // The start-name key is 1106 / 170, which is 6 in integer division.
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
            // The title key becomes 93 + 119 = 212.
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
            // The base URL step receives the default group id string resource.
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
            // The label is the app id from the SDK session configuration, and the API host is that
            // configuration's server URL.
            encodedId = SdkSession.getInstance().getConfiguration().getAppId();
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
            viewClassStep = apiHostStep.setApiHost(config.getServerUrl());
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
            // The workflow makes API calls through ApiCallbackRelay and gets card data through
            // CardDataSource. createStep ends at 10, so start(null) follows every time.
            workflowInstance = DynamicWorkflow.create(application, this, config2,
                    new ApiCallbackRelay(this, RequestDispatcher.getInstance()),
                    new CardDataSource(this, AssetStringStore.getInstance()), workflowListener);
            createStep += 10;
        }
        if (createStep != 0) {
            workflowInstance.start(null);
        }
        // The loader is shown after start and stays up until dismissDialog or hideLoading closes
        // it.
        showLoader(this);
    }

    /**
     * Pulls a code of at least four characters out of a message. When the lowercase text contains
     * a looked-up marker, the text is first cut from the index of a second looked-up string. A
     * looked-up pattern is then searched. The loop makes at most groupCount find attempts and
     * returns the first match of four or more characters; otherwise it returns an empty string.
     * Null comes back only when the app's own exception is thrown.
     */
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
                // Both guards are zero, so the marker key is 51 and the pattern key is 1037.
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

    /**
     * Shows a dialog titled with the app name. Button one, labelled contact us, opens ContactUs
     * with its extra set; button two, labelled close, only dismisses the dialog. Every guard is
     * zero, so dialogStep ends at 7 and the listener branch is taken.
     */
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

    /**
     * Removed through LocalBroadcastManager because registerFinishReceiver added it there.
     */
    private void unregisterFinishReceiver() {
        if (finishReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    /**
     * Registers a local receiver that finishes this screen unless it is already finishing. Only
     * initializeComponents adds it, from onCreate, while unregisterReceivers, which runs in
     * onPause and onStop, removes it.
     */
    private void registerFinishReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!BaseDrawerActivity.this.isFinishing()) {
                    BaseDrawerActivity.this.finish();
                }
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
        if (Integer.parseInt("0") != 0) {
            broadcastManager = null;
        } else {
            finishReceiver = receiver;
            broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        }
        broadcastManager.registerReceiver(finishReceiver, new IntentFilter(StringDeobfuscator.decode(6, "")));
    }

    /**
     * Removes the two local receivers that unregisterLocalReceiver does not cover.
     */
    private void unregisterRemainingReceivers() {
        unregisterFinishReceiver();
        unregisterFingerprintReceiver();
    }

    private void unregisterFingerprintReceiver() {
        if (fingerprintReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(fingerprintReceiver);
            fingerprintReceiver = null;
        }
    }

    /**
     * Deletes every plain file under a directory, descending into subdirectories but leaving the
     * directories themselves in place. A plain file or null passed as the argument is ignored. Any
     * exception while walking a directory, such as a null listing, is logged and ends the walk of
     * that directory. cnt is only passed down to the recursive calls.
     */
    public static int deleteFilesRecursively(final File ifile, int cnt) {
        int deleted = 0;
        if (ifile != null && ifile.isDirectory()) {
            try {
                File[] files = ifile.listFiles();
                int length = files.length;

                for(int index = 0; index < length; ++index) {
                    File ofile = files[index];
                    if (ofile.isDirectory()) {
                        deleted += deleteFilesRecursively(ofile, cnt);
                    } else if (ofile.delete()) {

                        (new AppLogger()).d(StringDecoder.decode("", 6), StringDecoder.decode("", 315));
                    }
                }
            } catch (Exception e) {
                (new AppLogger()).d(StringDecoder.decode("", 5), e.getMessage());
            }
        }
        return deleted;
    }

    /**
     * Static setter that stores the intent in the activity's launchIntent and returns it.
     */
    static Intent storeLaunchIntent(BaseDrawerActivity activity, Intent intent) {
        try{
            activity.launchIntent = intent;
            return intent;
        }catch(BaseActivity$Exception e){
            return null;
        }
    }

    /**
     * True when the permission name equals a looked-up name, ignoring case, and its grant result
     * is 0, the granted value. onRequestPermissionsResult uses this for the first of its two
     * checks.
     */
    private boolean isMatchingCode(String action, int adj) {
        try {return (action.equalsIgnoreCase(StringLookup.get(5, "")) && adj == 0);}
        catch(BaseActivity$Exception e){
            return false;
        }
    }

    /**
     * Shows one dialog for the unread alerts in the list and reports them as read. With exactly
     * one unread alert, the dialog uses that alert's popup title and body; its button says
     * authorize when the alert starts a flow, and otherwise OK with an empty cancel label. With
     * several unread alerts, a generic title and message with a view button are used. With none,
     * nothing is shown or sent.
     */
    private void showFraudAlerts(List<FraudAlert> list, WorkflowListener result) {
        String title = "";
        String message = "";
        String btnText = "";
        String cancelText = this.getString(StringResourceIds.app_global_cancel_text);
        int count = 0;
        FraudAlert someAlert = null;

        // someAlert ends as the last unread alert in list order, and count as the number of unread
        // alerts. Example: read, unread A, unread B gives count 2 and someAlert B.
        for (FraudAlert f : list) {
            if (f.isRead()) continue;
            someAlert = f;
            ++count;
        }
        if (someAlert != null && count == 1) {
            title = (someAlert.getFraudAlertPopUpMessage().getTitle());
            message = (someAlert.getFraudAlertPopUpMessage().getBody());
            btnText = (this.getString(StringResourceIds.app_instant_view_authorize_button_text));
            if (!someAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                btnText = this.getString(StringResourceIds.app_global_ok_text);
                cancelText = "";
            }
        } else if(count >= 1) {
            title = this.getString(StringResourceIds.fraud_alert_gen_title);
            message = this.getString(StringResourceIds.fraud_alert_gen_message);
            btnText = this.getString(StringResourceIds.view);
        }

        final boolean multiAlert = count > 1;
        final FraudAlert firstAlert = someAlert;
        // Button one runs onStart. With several alerts it opens MessagesActivity with the last
        // unread alert's card reference; with a single alert that starts a flow, it starts the
        // fraud workflow with the given listener.
        EmptyListenerAdapter listener = new EmptyListenerAdapter()
        {
            @Override
            public void onStart() {
                if (multiAlert) {
                    Intent i = new Intent(BaseDrawerActivity.this, MessagesActivity.class);
                    if (firstAlert != null) {
                        i.putExtra(StringLookup.get(9, ""), firstAlert.getCardReferenceId());
                    }
                    startActivity(i);
                } else {
                    if (firstAlert != null && firstAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                        BaseDrawerActivity.this.startFraudAlertWorkflow(String.valueOf(firstAlert.getFraudAlertReferenceId()), String.valueOf(firstAlert.getCardReferenceId()), result);
                    }
                }
            }
            @Override
            public void onStop() {

            }
            @Override
            public void onFinish() {
            }
        };
        // sendReadAlerts runs right after the dialog is built, not when a button is pressed.
        if (count >= 1){
            showDialog(listener,title,message,btnText,cancelText,null);
            this.sendReadAlerts(list);
        }


    }


    /**
     * Callback for the attestation started by requestLocationPermission. A passed check runs
     * setupViews() whether or not allowContinue is set. A failed check clears allowDialogs, so
     * onDestroy skips its cleanup, and shows a dialog whose button finishes the landing page or
     * returns to it.
     */
    private void handleVerificationResult(boolean isVerified, boolean allowContinue) {
        if (isVerified) {
            if(allowContinue)completeVerification();
            else setupViews();
        } else {
            allowDialogs=false;
            String appName=getString(StringResourceIds.app_appName_value);
            String txt=getString(StringResourceIds.google_verify_app_message);
            String ok=getString(StringResourceIds.app_global_ok_text);
            showDialog(dialogListener,appName,txt,ok,null,null);
        }
    }
    /**
     * Sends the reference ids of the unread alerts, together with a true flag, through controller,
     * which must already be set.
     */
    private void sendReadAlerts(final List<FraudAlert> list) {
        List<Integer> alertIds = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            FraudAlert fraudAlert = (FraudAlert)iterator.next();

            if (fraudAlert.isRead())
                continue;

            alertIds.add(fraudAlert.getFraudAlertReferenceId());
        }

        Map<String, Object> body = new HashMap<>();
        body.put(StringDecoder.decode("",-55),true);
        body.put(StringDecoder.decode("",69),alertIds);

        controller.sendRequest(StringDecoder.decode("",6),body);
    }

    /**
     * Orders groups by ascending getCount for loadItems. Example: counts 3 and 1 give 2, so the
     * group with count 1 sorts first.
     */
    private static int compareByPriority(final DynamicLinkGroup group1, final DynamicLinkGroup group2)
    {
        try {
            final int firstPriority = group1.getCount();
            final int secondPriority = group2.getCount();
            return firstPriority - secondPriority;
        }catch(BaseActivity$Exception e){
            return 0;
        }
    }

    /**
     * Key listener for both dialog kinds. It consumes the first press of the search key and lets
     * every other key, and any repeat, through.
     */
    private static boolean isSearchKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent e)
    {
        return keyCode == KeyEvent.KEYCODE_SEARCH && e.getRepeatCount() == 0;
    }

    /**
     * Local receiver added from onResume when attestation is off. Every broadcast first clears the
     * stored fingerprint token and subscriber value. A success flag then shows the carried message
     * through handleFingerprintSuccess; otherwise a message extra, if present, is shown in a plain
     * dialog.
     */
    private void registerFingerprintReceiver() {
        fingerprintReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                if (intent.hasExtra(StringDecoder.decode("", 2)) && intent.getBooleanExtra(StringDecoder.decode("", 6), false)) {
                    String message = intent.getStringExtra(StringDecoder.decode("", -55));
                    BaseDrawerActivity.handleFingerprintSuccess(BaseDrawerActivity.this, message);
                } else if (intent.hasExtra(StringDecoder.decode("", 3))) {
                    String msg = intent.getStringExtra(StringDecoder.decode("", -41));
                    showDialog(null, getString(StringResourceIds.app_appName_value), msg, getString(StringResourceIds.app_global_ok_text), null,null);
                }
            }
        };
        // The filter's action key is 2256 + 45 = 2301.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(fingerprintReceiver, new IntentFilter(StringDecoder.decode("",2256 + 45)));
    }

    /**
     * Touch handler set by setCursorVisibilityRecursive. It shows cursors again across the touched
     * view's window and returns false, so the touch still reaches the EditText.
     */
    private static boolean onTouchDismissKeyboard(View v, MotionEvent event) {
        try {
            setCursorVisibilityRecursive(v.getRootView(),true);
        }catch(BaseActivity$Exception g){}

        return false;
    }
    private void unregisterLocalReceiver() {
        if (broadcastReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver=null;
        }
    }
    /**
     * Converts dp to pixels using the display density. Example: at density 2.0, 16 dp gives 32.0
     * px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        Resources r=context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, r.getDisplayMetrics());
    }
    /**
     * Click handler for the header settings image, set in setupViews(boolean).
     */
    private void openAppSettings(View view) {
        try {
            Intent intent = new Intent(this, AppSettingsActivity.class);
            this.startActivity(intent);
        } catch (BaseActivity$Exception v)
        {
        }
    }
    /**
     * Returns 1 when the image already fits the requested size. Otherwise it returns the largest
     * power of two for which both halved sides stay at or above the request. Example: 1000 x 800
     * against 200 x 200 halves to 500 and 400; the test passes at 1 and 2, doubling to 4, and
     * fails at 4 because 125 < 200, so 4 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, float reqW, float reqH) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqH || width > reqW) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of two that keeps both halved dimensions at or above the requested size
            while (halfHeight / inSampleSize >= reqH && halfWidth / inSampleSize >= reqW) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * Reads the cached image for a server id from a folder named after the app under the files
     * directory, and decodes it scaled to about card size. Returns null for an empty id, and also
     * when reading throws or yields no bytes.
     */
    public static Bitmap loadCachedBitmap(String serverCacheId, Activity activity) {
        if (TextUtils.isEmpty(serverCacheId)) return null;
        File cacheDir = new File(activity.getApplicationContext().getFilesDir(), activity.getApplicationContext().getResources().getString(StringResourceIds.app_appName_value));
        byte[] bytes = null;
        try {
            bytes = FileBytesReader.readBytes(cacheFileFor(cacheDir, serverCacheId));
        } catch (Exception e1) {

        }
        if (bytes == null) return null;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        // The bounds-only pass fills outWidth and outHeight without allocating pixels, which
        // calculateInSampleSize needs. Both requested sides come from the card_width dimension.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, activity.getResources().getDimension(DimenRes.card_width), activity.getResources().getDimension(DimenRes.card_width));
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;


        // The second pass decodes the pixels at the chosen sample size.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
    /**
     * Names the cache file by the decimal hashCode of the id. Example: "a" has hash 97, giving a
     * file named 97. A null folder or a null id gives null.
     */
    private static File cacheFileFor(File cacheDir, String url) {
        try {
            if (cacheDir == null || url == null) return null;
            String hashed = String.valueOf(url.hashCode());
            return new File(cacheDir, hashed);
        } catch (BaseActivity$Exception e1) {

        }
        return null;
    }
    /**
     * Click handler for every bottom-bar item; setupBottomBar sets each item's view id to its item
     * id so it is matched here. For find us and contact us, when the matching before-login flag is
     * on and the token is empty or equals a looked-up value, an info dialog is shown instead of
     * opening the screen. An id of 0 is ignored.
     */
    private void onLandingButtonClick(View v) {
        int id = v.getId();
        String token = MCSUserModel.getSharedInstance(this).getFiToken();



        if (id == 0) return;
        if (id == ViewIds.button_landing_find_us_button) {

            boolean show_message = getResources().getBoolean(BoolResources.app_landingpage_showFindUsAlertBeforeLogin_enabled);
            if (show_message && (token.equals("") || token.equalsIgnoreCase(StringDecoder.decode("",6)))) {

                String message_text = getString(StringResourceIds.contact_message);
                String title = getString(StringResourceIds.app_appName_value);
                showDialog(null,title,String.format(message_text,getString(StringResourceIds.app_appName_value)),getString(StringResourceIds.app_global_ok_text),null,null);

            } else {
                openFindUs(0);
            }
        } else if (id == ViewIds.button_landing_contact_us_button) {
            boolean show_message2 = getResources().getBoolean(BoolResources.app_landingpage_showContactUsAlertBeforeLogin_enabled);
            if (show_message2 && (token.equals("") || token.equals(StringDecoder.decode("",-24)))) {
                String message_text = getString(StringResourceIds.contact_message);
                String title = getString(StringResourceIds.app_appName_value);
                showDialog(null,title,String.format(message_text,getString(StringResourceIds.app_appName_value)),getString(StringResourceIds.app_global_ok_text),null,null);
            } else {
                openContactUs(false);
            }
        } else if (id == ViewIds.button_landing_info)
        {
            Intent intent = new Intent(getApplicationContext(),AppInfo.class);
            getDrawerHelper().launch(intent,0,this);
        }

    }

    /**
     * Walks the view tree and sets the cursor on each visible, enabled EditText. When hiding, it
     * also attaches editTextTouchListener, except to InstantAutoComplete and PasswordEditText, so
     * the first touch shows the cursors again. Showing never removes that listener.
     */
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

    /**
     * Button-two handler of showDialog. It dismisses the dialog, then calls onStop on the
     * listener.
     */
    private void onPrimaryDialogClick(EmptyListenerAdapter delegate, View view) {
        this.dialog.dismiss();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    /**
     * Button-two handler of showActionDialog. It hands the entered text to onAdded even when the
     * text is empty.
     */
    private void onSecondaryDialogClick(ValueListener listener, View view) {
        this.dialog2.dismiss();
        if (listener != null) {
            listener.onAdded(this.dialog2.getInput());
        }
    }

    /**
     * Click handler for the left title icon; it opens or closes the drawer.
     */
    private void onRetryClick(View view) {
        toggleDrawer();
    }

    /**
     * Click handler for the right title link, attached only when the title-bar link feature is on.
     */
    private void onFallbackClick(View view) {
        handleBack();
    }

    /**
     * Cancel handler of the Play services error dialog that checkPlayServices builds.
     */
    private void onDialogCancel(DialogInterface dialog) {
        showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);
    }

    /**
     * Cancel handler of the security-provider error dialog that checkPlayServices builds.
     */
    private void onDialogCancelFinish(DialogInterface dialog) {
        showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);
    }

    // Opens the passcode screen when the given value asks for it and a session exists;
    // otherwise forwards a pending push navigation.
    private void checkPasscodeRequired(String passcodeRequired) {
        // The passcode screen can open only when the value matches a looked-up value, ignoring
        // case, and the session id is not empty.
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
                // The feature key is 742 / 176 = 4. needsPermissionCheck is false only while the
                // login dialog is showing and no logout was requested.
                if (store.isFeatureSupported(StringLookup.decode(keyDividend / keyDivisor, "")) && needsPermissionCheck()) {
                    Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                    if (!(this instanceof PasscodeActivity)) {
                        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing passcode screen
                        // is brought forward instead of a new one starting. The flag is left off
                        // when this screen already is the passcode screen. onResult handles
                        // request code 1007.
                        i.setFlags(131072);
                    }
                    i.putExtra(StringLookup.decode(-41, ""), 0);
                    (Integer.parseInt("0") == 0 ? getDrawerHelper() : noHelper).launch(i, 1007, this);
                    // Returning here skips the push broadcast below. When the passcode screen
                    // later returns OK with the right flag, onResult sends that broadcast instead.
                    return;
                }
            }
        }
        if (PushNavHander.getSharedInstance(this).isNavigatingViaPush()) {
            PushNavHander.getSharedInstance(this).sendBroadCast(this);
        }
    }

    /**
     * Sends a local broadcast with a looked-up action. The guard is zero, so the broadcast manager
     * is always obtained.
     */
    protected void broadcastLogout() {
        Intent intent = new Intent(StringDecoder.decode("", 1443));
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = null;
        if (Integer.parseInt("0") != 0) {
            intent = null;
        } else {
            broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        }
        broadcastManager.sendBroadcast(intent);
    }

    // Listens on the local broadcast manager for logout requests.
    private void registerLogoutReceiver() {
        // Card detail screens ignore this broadcast. In SDK mode the receiver shows a loading
        // dialog and hands logout to SessionManager. Otherwise, FlagHolder's flag lets only one
        // receiver act while the flag stays set; that receiver records whether a push navigation
        // was under way and opens the landing screen with the broadcast's boolean flag and two
        // string extras.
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
                        // logoutWhileNavigating is reset to false first, and set to true only
                        // while a push navigation is active.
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
                        // The guards are zero, so the call becomes navigateToLanding(false, the
                        // boolean extra, the string extra for key 315, the string extra for key
                        // 1).
                        activity.navigateToLanding(fallbackFlag, extraFlag,
                                step != 0 ? intent.getStringExtra(StringDecoder.decode("", 315)) : noMessage,
                                intent.getStringExtra(StringDecoder.decode("", 1)));
                    }
                }
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
        if (Integer.parseInt("0") != 0) {
            broadcastManager = null;
        } else {
            broadcastReceiver = receiver;
            broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        }
        broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(StringDecoder.decode("", 99)));
    }

    /**
     * Registers a system receiver that only broadcasters holding a package-scoped permission can
     * reach. Without the alert flag extra, it shows a plain alert when a text extra is present.
     * With the flag, unless the receiving context is a passcode screen in mode 0, it shows an
     * alert dialog through OnDotDialogUtils.
     */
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
                        // Every guard in this catch is zero, so the log tag key is 43 * 9 = 387
                        // and the message key is 6 + 8 = 14.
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
                        appLogger.error(tag, StringLookup.decode(messageKeyId, ""), e);
                    }
                }
            }
        };
        // Every guard below parses "0". The receiver is therefore stored in alertReceiver, and the
        // required permission is the package name followed by the text for key -56 - 28 = -84.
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

    /**
     * Null-safe visibility setter used for the right title link.
     */
    private void setViewVisibility(int mode, View pView) {
        if (pView != null) {
            pView.setVisibility(mode);
        }
    }

    /**
     * Called from onPause, onStop and onDestroy. Each receiver is removed only if it is set and is
     * then nulled, so later calls skip it. statusIntentReceiver is not handled here;
     * unregisterConnectivityReceiver removes it.
     */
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


    /**
     * Initializes the controller if there is one, then registers the update, logout, data and
     * alert receivers in that order. checkSessionState calls this on each resume to undo the
     * removal done in onPause.
     */
    private void initializeSession() {
        if (this.controller != null) {
            this.controller.init();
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

    /**
     * The visibility passed in is overridden at once: the logo is shown only when it holds a
     * drawable. A non-null uid is stored as the view's tag, and a non-zero drawable id replaces
     * the image and makes it visible and important for accessibility. Nothing happens when
     * logoImage is null, as it is after the five-argument setupTitleBar.
     */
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
    
    /**
     * Last step of onCreate before the drawer helper is created. It stores the companion flag,
     * scans the launch intent, sets a fade transition and builds the base views. A landing page
     * brought to the front (flag 4194304, FLAG_ACTIVITY_BROUGHT_TO_FRONT) that has no intent data
     * and lacks the looked-up extra finishes instead.
     */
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
    

    /**
     * Registers a permission-protected system receiver that turns a broadcast's extras into a
     * dialog titled with the app name. The dialog's message is the extra read into title, and its
     * three button labels are the extras read into message, negativeText and positiveText, in that
     * order; the listener comes from createDelegate. showDialog shows only dialogs with a
     * non-empty message, so a broadcast without the first extra builds a dialog that never
     * appears.
     */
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
                        // Key 209 / 59 = 3 is checked first; when it holds a string, title is read
                        // from key -35 - (-14) = -21.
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
                        // Every guard here is zero, so the message key is 35 * 23 = 805, the
                        // negative key is 37 * 35 = 1295, and the positive key is 1288 / 234 = 5.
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
                // The arguments reach showDialog as listener, title and message, then the labels
                // of buttons one to three.
                self.showDialog(delegate, activity.getString(appNameId), title, message, negativeText, positiveText);
            }
        };
        // The required permission is the package name followed by the text for key 53 * 21 = 1113.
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

    /**
     * Completion handler for the location settings check. Status 6, the Play services
     * resolution-required code, starts the system fix-up dialog with request code 1. Success and
     * other failure codes do nothing.
     */
    private void resolveApiException(Activity activity, com.google.android.gms.tasks.Task<?> task) {
        try {
            task.getResult(ApiException.class);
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
                        appLogger.error(step != 0 ? StringLookup.decode(tagBase * tagFactor, "") : noTag, e.getMessage());
                    }
                    break;
            }
        }
    }


    /** Returns the last {@link HashMap} in the list stored in the given map. */
    @SuppressWarnings("unchecked")
    private HashMap<String, Object> getLastEntry(final Map<String, Object> source) {
        // Returns null when the list is empty.
        HashMap<String, Object> last = null;
        for (HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>) source.get(com.beltera.mcs.StringDecoder.decode("", 4))) last = entry;
        return last;
    }

    /**
     * This method shows or hides keyboard based on
     * visibility toggle parameter.
     *
     * @param view           View from where the keyboard must be toggled.
     * @param isKeyboardHide Indicates if the keyboard has to be hidden.
     */
    protected static void setKeyboardVisible(View view, boolean isKeyboardHide) {
        // Showing uses toggleSoftInput, which toggles, so it can hide a keyboard that is already
        // up.
        InputMethodManager inputMethodManager = (InputMethodManager) MCSApplicationInstance.getAppContext().getSystemService(com.beltera.mcs.StringDecoder.decode("", 6));
        if (isKeyboardHide) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * With a link URL, the method closes the loading spinner and opens the link. Without one, it
     * asks the server for the URL through reportDynamicLink; a reply under the matching key
     * reaches handleDynamicLinkResponse through onData.
     */
    private void launchDynamicLink(DynamicLink dynamicLink) {
        if (dynamicLink.getLinkUrl() != null && !dynamicLink.getLinkUrl().isEmpty()) {
            dismissDialog();
            handleDynamicLink(dynamicLink, dynamicLink.getLinkUrl());
        } else {
            reportDynamicLink(dynamicLink);
        }
    }

    /**
     * This method is used for setting the listview height dynamically. It prevents any scrolling without parent layout.
     *
     * @param listView the list to resize
     */
    public static void fitListViewToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Initialize total height with padding of the list
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();

        // Calculate the height of each item
        for (int i = 0; i < adapter.getCount(); i++) {
            // measure(0, 0) measures without constraints, so each row reports its natural height.
            View listItem = adapter.getView(i, null, listView);
            // Manually set layout parameters for ViewGroup items
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(0, 0); // Measure the item
            totalHeight += listItem.getMeasuredHeight(); // Add the height of the item to the total height
        }

        // Get the layout parameters of the ListView
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Set the height of the ListView to the calculated total height
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Target of dynamicLinkActionListener; a null link is ignored.
     */
    private void onDynamicLinkAction(DynamicLink dynamicLink, Object extra) {
        if (dynamicLink != null) {
            showLinkAction(dynamicLink, extra);
        }
    }

    /**
     * Receives results of links launched through activityLauncher. On OK, payment history is
     * flagged for reload, and when the returned data carries a link, the repository runs that
     * link's post-action.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            PaymentProfileModel.getInstance().shouldReloadHistory(true);
            Intent resultData = result.getData();
            boolean hasLink = resultData.hasExtra(com.beltera.mcs.StringDecoder.decode("", 109));
            if (hasLink) {
                DynamicLink dynamicLink = (DynamicLink) resultData.getSerializableExtra(com.beltera.mcs.StringDecoder.decode("", 295));
                DynamicLinkRepository.getInstance().handlePostAction(this, dynamicLink);
            }
        }
    }

    /**
     * setProgressState passes a visibility constant here. VISIBLE (0) hides the right link outside
     * SDK mode; any other value shows the link when it has text.
     */
    private void updateHomeVisibility(int backStackEntryCount) {
        if (backStackEntryCount == 0) {
            if (!OnDotAppUtils.isSdkMode())
                setViewVisibility(View.GONE, rightLinkView);
        } else {
            if (!TextUtils.isEmpty(rightLinkView.getText().toString())) {
                setViewVisibility(View.VISIBLE, rightLinkView);
            }
        }
    }

    /**
     * Button-one handler of showDialog. It dismisses the dialog, then calls onStart on the
     * listener.
     */
    private void dismissDialogAndNotify(EmptyListenerAdapter negativeListener, View view) {
        dialog.dismiss();
        if (negativeListener != null) {
            negativeListener.onStart();
        }
    }

    /**
     * Tells the registered callbacks whether location tracking is on. Nothing happens when
     * setListener was never called.
     */
    private void notifySideMenuChanged(boolean isEnabled) {
        if (listener != null) {
            listener.onSideMenuChanged(isEnabled);
        }
    }


    /**
     * Description : It will restore the user session
     */
    private void restoreSession() {
        // The resume flag is consumed here, so the passcode check and the config fetch run once
        // per flagged resume. The check is skipped on a passcode screen in mode 0, and on the
        // landing page once biometricEnabled is set.
        boolean isSessionResume = AppStateUtils.getSessionFlag(this);
        boolean isPasscodeCheckNeeded = false;
        if (isSessionResume) {
            AppStateUtils.setSessionFlag(this, false);
            if (!(this instanceof PasscodeActivity && ((PasscodeActivity) this).getMode() == 0)) {
                isPasscodeCheckNeeded = true;
            }
        }
        if (!(this instanceof LandingPageActivity && biometricEnabled)) {
            if (isPasscodeCheckNeeded) {
                String passcode = null;
                // The passcode value from the last row is kept. The cursor is closed before
                // checkPasscodeRequired runs.
                Cursor cursor = queryUniqueSubscriberCursor();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        passcode = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.StringDecoder.decode("", 38)));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                checkPasscodeRequired(passcode);
            }
        }
        if (isSessionResume) {
            fetchServerConfig(true);
        }
    }

    /**
     * Button-one handler of showActionDialog. With empty input, the dialog stays open and the
     * keyboard is shown; otherwise the dialog is dismissed and the text goes to onChanged.
     */
    private void handleInputConfirm(ValueListener onConfirmListener, View view) {
        if (TextUtils.isEmpty(dialog2.getInput())) {
            dialog2.showKeyboard();
            return;
        }
        dialog2.dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onChanged(dialog2.getInput());
        }
    }

    /**
     * In SDK mode, on a screen other than the SDK home screen and the login screen, and only when
     * canShowMenu is set, the right link becomes a focusable home button. Outside SDK mode only
     * its visibility changes. In the other SDK cases it is left alone.
     */
    private void configureHomeButton(int visibility) {
        if (OnDotAppUtils.isSdkMode() && (this.getClass() != OnDotAppUtils.getHomeActivity(this).getClass() && !(this instanceof LoginActivity) && canShowMenu)) {
            rightLinkView.setText(getString(StringResourceIds.sdk_home_button_text));
            rightLinkView.setContentDescription(getString(StringResourceIds.sdk_home_button_text_desc));
            rightLinkView.setVisibility(visibility);
            rightLinkView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            rightLinkView.setFocusable(true);
        } else if(!OnDotAppUtils.isSdkMode()) {
            rightLinkView.setVisibility(visibility);
        }
    }

    /**
     * onPostResume posts this 500 ms after each resume. It focuses the title when accessibility is
     * on, and it makes the home button visible except on the landing, login and fingerprint
     * screens.
     */
    private void applyAccessibilityFocus() {
        if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
            titleView.requestFocus();
            titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        if (!(this instanceof LandingPageActivity) && !(this instanceof LoginActivity) && !(this instanceof LoginFingerprint))
            configureLayout();
    }

    /**
     * onCreate runs this before super.onCreate. The night mode and theme must be set before the
     * window is built, and requestWindowFeature must come before any content view is set, which
     * setupViews(boolean) does later.
     */
    private void configureTheme() {
        if (DeviceSecurityChecker.isDarkMode(getApplicationContext())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setTheme(StyleResources.CardApp_Theme);
        // apply accessibility theme override
        if (OnDotAppUtils.isAccessibilityEnabled(BaseDrawerActivity.this)) {
            setTheme(StyleResources.AppTheme_Accessibility);
        }
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        // Show fullscreen for passcode, user guide & app tour screens.
        if (this instanceof PasscodeActivity || this instanceof AppTourActivity || this instanceof UserGuideVideoPlay) {
            // A passcode screen opened with a non-zero int extra keeps its title bar. Other
            // passcode screens, and the tour and video screens, drop the title and hide the status
            // bar.
            boolean isChangeOrResetAction = false;
            if (this instanceof PasscodeActivity) {
                isChangeOrResetAction = getIntent().getIntExtra(com.beltera.mcs.StringDecoder.decode("", 147), 0) != 0;
            }
            if (!isChangeOrResetAction) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // API 30 and above hide the status bar through WindowInsetsController; older
                // versions use the fullscreen window flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    /**
     * The second check in onRequestPermissionsResult. On API 29 and above, it is true when this
     * entry names a looked-up permission and was granted. Below API 29 it ignores the entry and
     * asks whether another looked-up permission is held.
     */
    private boolean isFingerprintSupported(String permission, int grantResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (permission.equalsIgnoreCase(com.beltera.mcs.StringDecoder.decode("", 44)) && grantResult == 0);
        } else {
            return (hasPermission(com.beltera.mcs.StringDecoder.decode("", 146)));
        }
    }

    /**
     * showDialog runs this on the UI thread. A dialog with a null or empty message is built but
     * never shown.
     */
    private void showDialogIfNotEmpty(String desc) {
        if (!isFinishing() && dialog != null && desc != null && desc.length() > 0) {
            dialog.show();
        }
    }

    /**
     * Shows the input dialog unless the screen is finishing.
     */
    private void showInputDialog() {
        if (!isFinishing() && dialog2 != null) {
            dialog2.show();
        }
    }

    /**
     * Listener for in-app notification buttons. MessagesActivity opens only for the positive
     * button, a matching push type, a non-null reference id and a non-empty session.
     */
    private void onInAppNotificationButton(OnDotDialogUtils.DialogButtonType dialogButtonType, InAppNotificationData notificationData) {
        if (dialogButtonType == OnDotDialogUtils.DialogButtonType.POSITIVE) {
            String pushType = notificationData.getPushType();
            if (com.beltera.mcs.StringDecoder.decode("", 3).equals(pushType) && notificationData.getRefId() != null && !TextUtils.isEmpty(SessionCookieStore.getSessionId(this))) {
                onInAppNotificationConfirmed();
            }
        }
    }

    /**
     * Builds the login dialog's description. A stored card value that decrypts to non-empty text
     * while contentVisible is false picks the prompt naming both the user and the card, unless the
     * lower-version server flag is on. Every other case uses the prompt that names only the user.
     */
    private String buildFingerprintPrompt() {
        SharedPreferences prefs = MCSApplicationInstance.getAppContext().getSharedPreferences(com.beltera.mcs.StringLookup.lookup(5, ""), 0);
        String cardNumber = prefs.getString(com.beltera.mcs.StringLookup.lookup(3, ""), "");
        String decodedCardNumber = CryptoHelper.decrypt(null, cardNumber.trim(), MCSApplicationInstance.getAppContext());

        if (!TextUtils.isEmpty(decodedCardNumber) && !contentVisible) {
            boolean isLowerVersion = getResources().getBoolean(BoolResources.app_forLowerVersionServer_enabled);
            if (isLowerVersion) {
                String message = getString(StringResourceIds.confirm_finger_print_no_user);
                return String.format(message, userName);
            } else {
                String message = getString(StringResourceIds.confirm_finger_print);
                return String.format(message, userName, decodedCardNumber);
            }
        } else {
            String message = getString(StringResourceIds.confirm_finger_print_no_user);
            return String.format(message, userName);
        }
    }

    /**
     * Launched with request code 1098 through the drawer helper.
     */
    private void openLocationServiceHelp() {
        Intent intent = new Intent(getApplicationContext(), LocationServiceIntroductionHelp.class);
        getDrawerHelper().launch(intent, 1098, this);
    }

    /**
     * Handles a disabled account according to app mode. A companion app or SDK mode resets the
     * user, clears the session, broadcasts logout unless on the login screen, and opens
     * AccountDisabledActivity. The login screen only closes the spinner and shows the message. Any
     * other screen returns to the landing screen with the message.
     */
    private void handleAccountDisabled(String response) {
        if (getResources().getBoolean(BoolResources.app_isCompanionApp_enabled) || OnDotAppUtils.isSdkMode()) {
            MCSUserModel.getSharedInstance(this).resetValues();
            clearSession();
            if (!(BaseDrawerActivity.this instanceof LoginActivity)) {
                broadcastLogout();
            }
            startActivity(AccountDisabledActivity.createIntent(this));
        } else if (this instanceof LoginActivity) {
            dismissDialog();
            showDialog(null, getString(StringResourceIds.app_appName_value), response, getString(StringResourceIds.app_global_ok_text), null, null);
        } else {
            navigateToLanding(false, false, response, "");
        }
    }

    /**
     * Opens the passcode screen reordered to the front, with an int extra of 0 and request code
     * 1007, the same launch checkPasscodeRequired makes. handlePushNotification calls this.
     */
    private void openPasscodeScreen() {
        Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(com.beltera.mcs.StringDecoder.decode("", 6), 0);
        getDrawerHelper().launch(intent, 1007, this);
    }

    /**
     * Description : It will close the navigation drawer.
     */
    protected void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Opens the provided URL in an external viewer. Failures are logged.
     *
     * @param url The URL to open. If null/blank, no-op.
     */
    protected void openUrlExternally(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(com.beltera.mcs.StringDecoder.decode("", 11), Uri.parse(url));
                // The new-task and exclude-from-recents flags keep the external viewer out of this
                // app's task and out of the recents list.
                int flags = (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(flags);
                startActivity(intent);
            } catch (Exception e) {
                logger.d(com.beltera.mcs.StringDecoder.decode("", 551), e.getMessage());
            }
        }
    }

    /**
     * Entry point for a tapped dynamic link. The link and the extra value are saved in the
     * repository for later steps. Then either a confirmation dialog is built from the pre-action's
     * dialog texts, or the link opens at once.
     */
    public void showLinkAction(DynamicLink dl, Object isSavedCard) {
        if (dl != null) {
            final DynamicLinkRepository dynamicLinkRepository = DynamicLinkRepository.getInstance();
            dynamicLinkRepository.setLinkData(dl, isSavedCard);
            if (dynamicLinkRepository.isShowDialogValid(dl.getPreAction())) {
                DynamicLinkAction preAction = dl.getPreAction();
                DynamicLinkShowDialog dynamicLinkShowDialog = preAction.getDynamicLinkShowDialog();
                String dialogTitle = dynamicLinkShowDialog.getActionTitle();
                dynamicLinkShowDialog = preAction.getDynamicLinkShowDialog();
                String dialogDescription = dynamicLinkShowDialog.getActionDescription();
                dynamicLinkShowDialog = preAction.getDynamicLinkShowDialog();
                String positiveButtonLabel = dynamicLinkShowDialog.getActionPositiveButtonLabel();
                dynamicLinkShowDialog = preAction.getDynamicLinkShowDialog();
                String negativeLabel = dynamicLinkShowDialog.getActionNegativeButtonLabel();
                showLinkDialog(dl, dialogTitle, dialogDescription, positiveButtonLabel, negativeLabel);
            } else {
                launchDynamicLink(dl);
            }
        }
    }


    /**
     * Tests the whole string against the regex. Example: "abc" against "a.c" is true, and against
     * "b" is false.
     */
    public boolean matchesPattern(String target, String pattern) {
        try {
            return target.matches(pattern);
        } catch (BaseActivity$Exception exception) {
        }

        return false;
    }

    /**
     * Requests one runtime permission under request code 1114, choosing the permission name by API
     * level (30 and above, or lower). onRequestPermissionsResult passes matching results for code
     * 1114 to ApplicationFlowManager.
     */
    @Override
    public void dismissLoading() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            StringCodec.decode(4, "")},
                    1114);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            StringCodec.decode(56, "")},
                    1114);
        }
    }

    /**
     * Closes only the loading spinner; the message dialog in dialog stays open. It does nothing
     * when no spinner is showing or the screen is finishing or destroyed.
     */
    public void dismissDialog() {
        try {

            if (!isDestroyed() &&
                    !isFinishing() &&
                    alertDialog != null &&
                    alertDialog.isShowing()) {

                alertDialog.dismiss();
            }
        } catch (BaseActivity$Exception exception) {
        }
    }

    /**
     * Opens a link in one of three ways, chosen by its action; any other action does nothing. A
     * relative URL is first prefixed with the app's base URL. The in-app action starts
     * DynamicLinkDetailWebView, or CardHubWebViewActivity for a matching URL type, through
     * activityLauncher so the result reaches handleActivityResult. The external action opens a
     * viewer. The third action targets one package and falls back to the external viewer when that
     * package cannot handle it.
     */
    public void handleDynamicLink(DynamicLink item, String targetUrl) {
        String targetLink = targetUrl.startsWith(StringCodec.decode(3, "")) ?
                targetUrl : OnDotAppUtils.getBaseUrl(this) + targetUrl;

        String linkAction = item.getLinkAction();
        if (linkAction.equals(StringCodec.decode(875, ""))) {
            Intent intent;

            intent = new Intent(this, DynamicLinkDetailWebView.class);
            if (!TextUtils.isEmpty(item.getLinkUrlType())
                    && item.getLinkUrlType().equalsIgnoreCase(StringCodec.decode(13, ""))) {
                intent = new Intent(this, CardHubWebViewActivity.class);
            }
            intent.putExtra(StringCodec.decode(3, ""), targetLink);
            intent.putExtra(StringCodec.decode(139, ""),
                    item.getTitleBarText() != null ? item.getTitleBarText() : "");

            intent.putExtra(StringCodec.decode(1911, ""),
                    item.isShowTitleBar());
            intent.putExtra(StringCodec.decode(187, ""),
                    item.getTitleBarButtonLabel());
            intent.putExtra(StringCodec.decode(77, ""),
                    item.getPostParams());
            intent.putExtra(StringCodec.decode(3, ""), item);
            intent.putExtra(StringCodec.decode(5, ""),
                    linkAction);

            getActivityResultLauncher().launch(intent);

        } else if (linkAction.equals(StringCodec.decode(57, ""))) {
            openExternalLink(targetLink);

        } else if (linkAction.equals(StringCodec.decode(5, ""))) {

            Intent i = new Intent(StringCodec.decode(-41, ""),
                    Uri.parse(targetLink));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage(StringCodec.decode(6, ""));

            try {
                startActivity(i);
            } catch (android.content.ActivityNotFoundException exception) {
                openExternalLink(targetLink);
            }
        }
    }


    /**
     * Builds the biometric login dialog on the first call and reuses it after that. The
     * description is fixed at build time from buildFingerprintPrompt.
     */
    public BiometricHelper getLoginDialog() {
        try {

            if (loginDialog == null) {
                BiometricHelper.Builder builder =
                        new BiometricHelper.Builder(this);
                builder.setTitle(getString(StringResourceIds.app_landing_login_button));
                builder.setDescription(buildFingerprintPrompt());
                builder.setNegativeButtonText(getString(StringResourceIds.app_global_cancel_text));
                loginDialog = builder.build();
            }
            return loginDialog;
        } catch (BaseActivity$Exception exception) {
        }

        return null;
    }

    /**
     * Does nothing unless the location service is running. Otherwise it stops the service, removes
     * one preference key (key 57 * 29 = 1653) and tells the side menu that tracking is off.
     */
    protected void stopLocationTracking() {
        if (isLocationServiceRunning()) {
            if (pendingIntent == null) {
                pendingIntent = new Intent(this, OnDotLocationService.class);
            }

            stopService(pendingIntent);

            getSharedPreferences(StringCipher.decode("", 129),
                    Context.MODE_PRIVATE).edit().remove(StringCipher.decode("",
                    57 * 29)).apply();

            notifySideMenuChanged(false);
        }
    }

    /**
     * Used when a link has no URL. It sends the link's post parameters under request key -18 -
     * (-47) = 29, creating a DispatchController when there is none.
     */
    public void reportDynamicLink(DynamicLink item) {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        controller.sendRequest(
                StringCipher.decode("", -18 - -47),
                DynamicLinkRepository.getInstance().parsePostParams(item));
    }

    /**
     * Connection-error callback. It hides the progress bar; updateHomeVisibility then shows the
     * right link when the link has text.
     */
    @Override
    public void onError2(String message) {
        try {
            setProgressState(View.VISIBLE,
                    View.GONE,
                    0,
                    null);
        } catch (BaseActivity$Exception exception) {
        }
    }

    /**
     * Loader callback that forwards to onCursorLoaded with the object cast to a Cursor.
     */
    @Override
    public void onLoadFinished(Loader cursorLoader, Object s) {
        try {
            onCursorLoaded(cursorLoader, (Cursor) s);
        } catch (BaseActivity$Exception exception) {
        }
    }

    /**
     * With Loader<Cursor> and Cursor arguments, this call binds to the typed onLoadFinished
     * overload, which rewinds a fully read cursor, and not to the untyped overload.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
        onLoadFinished(loader, data);
    }


    /**
     * Sends request 55 with no body; it does nothing when there is no controller.
     */
    protected void notifyController() {
        if (controller != null) {
            controller.sendRequest(StringCodec.decode(55, ""),
                    null);
        }
    }

    /**
     * Builds a send intent with one recipient, a subject and an optional body, and opens the
     * system chooser through the drawer helper. A missing recipient or subject does nothing, and
     * ActivityNotFoundException shows the no-email alert.
     */
    protected void sendEmail(String recipient, String subject, String message) {
        if (!TextUtils.isEmpty(recipient) && !TextUtils.isEmpty(subject)) {

            Intent emailIntent = new Intent(StringCodec.decode(83, ""));
            emailIntent.putExtra(StringCodec.decode(4, ""), new String[]{recipient});
            emailIntent.putExtra(StringCodec.decode(8, ""), subject);
            if (!TextUtils.isEmpty(message)) {
                emailIntent.putExtra(StringCodec.decode(3, ""), message);
            }

            emailIntent.setType(StringCodec.decode(3249, ""));
            Intent chooser = Intent.createChooser(emailIntent, null);
            try {
                getDrawerHelper().launch(chooser, 0, this);
            } catch (android.content.ActivityNotFoundException ex) {
                showAlert(getString(StringResourceIds.no_email_setup), false);
            }
        }
    }


    /**
     * Removes the statusIntentReceiver that registerStateReceiver added.
     */
    protected void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(statusIntentReceiver);
        } catch (BaseActivity$Exception exception) {
        }
    }


    /**
     * Asks the repository to fetch links for the action and info, then immediately reads the
     * stored groups for the same keys, sorts them by ascending count, and hands them to the
     * callback with false. Every branch of the if chain makes the same requestLinkForKey call, so
     * the outcome doesn't depend on which name matched.
     */
    public void loadItems(String szPageName, String szActionName,
                          String info, DynamicLinkCallback dynamicLinkCallback) {
        try {
            if (szActionName.equalsIgnoreCase(
                    StringCodec.decode(1833, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(2193, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(3, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(3, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(165, ""))
                    || szActionName.equalsIgnoreCase(StringCodec.decode(357, ""))
                    || szActionName.equalsIgnoreCase(StringCodec.decode(273, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);

            } else {
                if (TextUtils.isEmpty(info)) {
                    DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
                } else {
                    DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
                }
            }
            List<DynamicLinkGroup> dynamicLinks;

            dynamicLinks = DynamicLinkRepository.getInstance().queryByKeys(szActionName, info);

            Collections.sort(dynamicLinks, (first, second) ->
                    compareByPriority(first, second));

            dynamicLinkCallback.onLinkGroups(szActionName, dynamicLinks, false);
        } catch (BaseActivity$Exception exception) {
        }
    }

    /**
     * Passes the tips list to TellMeMore as an extra.
     */
    protected void openTellMeMore(ArrayList<Tip> tips) {

        Intent intent = new Intent(this, TellMeMore.class);
        intent.putExtra(StringCipher.decode("", 5), tips);
        startActivity(intent);
    }

    /**
     * Hides the keyboard before opening the drawer; closing the drawer leaves the keyboard as it
     * is.
     */
    protected void toggleDrawer() {
        try {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    hideKeyboard();
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        } catch (BaseActivity$Exception exception) {
        }
    }

    /**
     * Connected callback. It shows the progress bar unless the screen is paused, backgrounded or
     * the fingerprint login screen; updateHomeVisibility then hides the right link outside SDK
     * mode.
     */
    @Override
    public void onConnect() {
        try {
            if (!paused) {
                if (!isBackgrounded) {
                    if (!(this instanceof LoginFingerprint)) {
                        setProgressState(View.GONE,
                                View.VISIBLE,
                                0,
                                null);
                    }
                }
            }
        } catch (BaseActivity$Exception exception) {
        }
    }


    /**
     * For a matching message type, shows a three-button dialog. Try again is button one; the
     * forgot-username label is button two, which runs initController and then finishes; later is
     * button three, which finishes. Any other type shows a plain alert.
     */
    protected void showErrorDialog(String messageType, String message, boolean isOkShown) {
        if (!TextUtils.isEmpty(messageType) &&
                messageType.equalsIgnoreCase(StringCipher.decode("", 93))) {

            showDialog(new DialogCallback() {
                           @Override
                           public void onStop() {
                               try {
                                   initController();

                                   finish();
                               } catch (BaseActivity$Exception exception) {
                               }
                           }

                           @Override
                           public void onFinish() {
                               try {
                                   finish();
                               } catch (BaseActivity$Exception exception) {
                               }
                           }
                       },
                    getString(StringResourceIds.app_appName_value),
                    message,
                    getString(StringResourceIds.app_text_try_again),
                    getString(StringResourceIds.app_forgot_forgotUsername_text),
                    getString(StringResourceIds.app_text_later));
        } else {
            showAlert(message, isOkShown);
        }
    }



    /**
     * Parses the reply and, unless the screen is finishing, reads two nested objects. When the
     * inner object has the details marker and a details array with entries, nothing is shown;
     * otherwise the whole reply is shown as a push message dialog. Both values of showAsDialog
     * lead to the same call. A malformed reply, or one missing a nested object, is logged.
     */
    protected void showJsonDialog(String response, boolean showAsDialog) {
        try {
            JSONObject jsonObject = new JSONObject(response);


            if (!isFinishing()) {

                JSONObject topLevelDataObject = jsonObject.getJSONObject(StringCipher.decode("", -65));

                JSONObject dataObject = topLevelDataObject.getJSONObject(StringCipher.decode("", 67));


                boolean hasDetails = dataObject.has(StringCipher.decode("", 50));

                if (hasDetails) {

                    int detailsCount = 0;
                    if (dataObject.has(StringCipher.decode("", 159))) {
                        String detailsArray = dataObject.getString(StringCipher.decode("", 228));

                        detailsCount = new JSONArray(detailsArray).length();
                    }

                    HashMap<Object, Object> attributes = new HashMap<>();
                    Iterator<String> iterator = dataObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        List<String> excludedKeys = Arrays.asList(StringCipher.decode("", 22 - 10));
                        if (!excludedKeys.contains(key)) {
                            attributes.put(key, dataObject.get(key));
                        }
                    }

                    // The dialog is only shown when there are no details entries
                    if (detailsCount <= 0) {
                        if (showAsDialog) {
                            OnDotDialogUtils.showPushMessageDialog(this,
                                    pushManager, jsonObject,
                                    isBackEnabled);
                        } else {
                            OnDotDialogUtils.showPushMessageDialog(this,
                                    pushManager, jsonObject,
                                    isBackEnabled);
                        }
                    }


                } else {
                    if (showAsDialog) {
                        OnDotDialogUtils.showPushMessageDialog(this,
                                pushManager, jsonObject,
                                isBackEnabled);
                    } else {
                        OnDotDialogUtils.showPushMessageDialog(this,
                                pushManager, jsonObject,
                                isBackEnabled);
                    }
                }
            }
        } catch (JSONException exception) {
            logger.error(StringCipher.decode("", 1111 / 200),
                    "", exception);
        }
    }

    /**
     * Method that takes in a String, a String, and a String to do a regex replacement and
     * returns the replaced String value.
     *
     * @param pattern   - String value in which the replacement is done
     * @param toReplace - regex matching the instances to replace
     * @param replaceBy - String value the instances will be replaced by
     * @return String - replaced String
     */
    public String replaceByRegex(String pattern, String toReplace, String replaceBy) {
        try {
            return pattern.replaceAll(toReplace, replaceBy);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    /**
     * Method that takes in a Map and gets a String from its values.
     *
     * @param map - Map object to get the value from
     * @return String - string value lookup from map object
     */
    public String getStringValue(Map<String, Object> map) {
        String value = "";

            // Returns an empty string when the key is missing or null, and otherwise the value's
            // text, trimmed.
            if (hasNonNullKey(map, StringDecoder.decode("", 5))) {
                if (map.get(StringDecoder.decode("", 199)) instanceof R.integer) {
                    Object intValue = map.get(StringDecoder.decode("", 61));
                    value = String.valueOf((int) intValue);
                } else {
                    value = map.get(StringDecoder.decode("", 4)).toString().trim();
                }
            }

            return value;
    }

    /**
     * Method that takes in a Map of objects and retrieves an optional String value from the map
     * of objects
     *
     * @param requestMap - Map object to get optional String from
     * @return String - optional String value from Object in Map
     */
    public String getOptionalString(Map<String, Object> requestMap) {
        String optionalString = "";

            // Returns an empty string when the checked key is missing or its value is null.
            if (hasNonNullKey(requestMap, StringLookup.decode(235, ""))) {
                optionalString = requestMap.get(StringLookup.decode(4, "")).toString();
            }

            return optionalString;
    }

    /**
     * Sends a request without a map
     */
    public void sendEmptyRequest() {
        // The guard is zero, so the request key is 5 - (-9) = 14.
        controller.sendRequest(StringDecoder.decode("", Integer.parseInt("0") != 0 ? 1 : 5 - -9), null);
    }

    /**
     * Sends a request with an empty Map
     */
    public void sendEmptyMapRequest() {
        // Sends request key 21 with a new empty map.
        Map<String, Object> requestMap = Integer.parseInt("0") != 0 ? null : new HashMap<String, Object>();
        controller.sendRequest(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 21, ""), (HashMap<String, Object>) (Integer.parseInt("0") != 0 ? null : requestMap));
    }

    /**
     * Sends a request whose map holds the value built by CodeBuilder
     */
    public void sendSessionRequest() {

        // Sends request key 801 + 4 = 805 with one entry built by CodeBuilder.
        Map<String, Object> sessionMap = Integer.parseInt("0") != 0 ? null : new HashMap<String, Object>();

            sessionMap.put(StringLookup.decode(4, ""), CodeBuilder.buildFeatureCode(this));

        controller.sendRequest(StringLookup.decode((Integer.parseInt("0") != 0 ? 1 : 801 + 4), ""), (HashMap<String, Object>) (Integer.parseInt("0") != 0 ? null : sessionMap));

    }

    /**
     * Sets up the title bar for the Activities
     *
     * @param usesTopBar - Boolean determines if the activty uses a titlebar
     * @param showMenu - Boolean determines if the menu icon should be shown
     * @param titleString - String value for the title of the app bar
     * @param linkString - String value passed in for app bar link
     * @param rightLinkClickListener - View.OnClickListener for linkString
     */
    public void setupTitleBar(boolean usesTopBar, boolean showMenu, String titleString, String linkString, View.OnClickListener rightLinkClickListener) {
        // The guard is zero, so canShowMenu starts false and becomes true below only when both the
        // top bar and the menu are used.
        canShowMenu = Integer.parseInt("0") != 0;

        titleBarLayout = (RelativeLayout) findViewById(ViewIds.titlebar);
        titleBarLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.color_title_background));

        if (usesTopBar) {
            titleBarLayout.setVisibility(View.VISIBLE);
        }

        leftIconView = (ImageView) findViewById(ViewIds.titlebar_icon_left);

        // drawerLayout comes from setupViews(boolean), which must run before this when the menu is
        // shown.
        if (showMenu && !OnDotAppUtils.isRestrictedMode()){
            //Navigation Drawer allowed for this activity
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            leftIconView.setVisibility(View.VISIBLE);
        }

        titleView = (TextView) findViewById(ViewIds.titlebar_text);
        titleView.setText(titleString);
        titleView.setTextColor(getColor(ColorResources.color_title_text));
        titleView.setContentDescription(titleString);
        titleView.requestFocus();
        bindTitleBarViews(titleView);

        logoImage = (ImageView) findViewById(ViewIds.image_main_top_bar_right_button);
        logoImage.setVisibility(View.GONE);
        logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // logoImage is hidden and then set to null, so updateLogo and setProgressState leave the
        // logo alone on screens that use this overload.
        logoImage = null;

        if (!OnDotAppUtils.isRestrictedMode()) {
            rightLinkView = (TextView) findViewById(ViewIds.titlebar_right_link);
            rightLinkView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(linkString)) {
                rightLinkView.setText(linkString);
                rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            rightLinkView.setOnClickListener(rightLinkClickListener);
        }

        if (usesTopBar && showMenu) {
            canShowMenu = true;
        }
        // 0 is View.VISIBLE.
        configureHomeButton(0 );
    }

    /**
     * Sets up the bottom bar and optional bottom bar items.
     *
     * @param usesBtmBar - Boolean value for whether activity layout will use the bottom bar layout
     * @param bottomBarItems - HashMap value of possible bottom bar items to be used
     * @param bottomBarTextSize - text appearance applied to the bottom bar item titles
     */
    protected void setupBottomBar(boolean usesBtmBar, HashMap<Integer, BottomBarItem> bottomBarItems, int bottomBarTextSize) {
        bottomBarLayout = (LinearLayout) findViewById(ViewIds.bottom_navbar);
        connectingText = (TextView) findViewById(ViewIds.connecting_to_server);

        if (bottomBarLayout != null) {
            // Items are read by position 0 to size - 1, so the map must be keyed by exactly those
            // integers.
            if (usesBtmBar && bottomBarItems != null && bottomBarItems.size() > 0) {
                bottomBarLayout.setVisibility(View.VISIBLE);
                bottomBarLayout.removeAllViews();

                for (int i = 0; i < bottomBarItems.size(); i++) {
                    BottomBarItem item = (BottomBarItem) bottomBarItems.get(i);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringLookup.decode(3, ""));
                    View view = inflater.inflate(LayoutIds.item_landingpage_bottom_bar, null);
                    // A weight of 1 on every item gives each one an equal share of the bar.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                    view.setLayoutParams(layoutParams);

                    ImageView icon = (ImageView) view.findViewById(ViewIds.icon);
                    icon.setImageDrawable(item.getIconImage());

                    TextView title = (TextView) view.findViewById(ViewIds.title);
                    androidx.core.widget.TextViewCompat.setTextAppearance(title, bottomBarTextSize);
                    title.setText(item.getLabel());
                    title.setSelected(true);

                    view.setOnClickListener(bottomBarClickListener);
                    // The item id becomes both the tag and the view id; onLandingButtonClick
                    // dispatches on the view id.
                    view.setTag(item.getId());
                    view.setId(item.getId());
                    view.setContentDescription(item.getContentDescription());

                    bottomBarLayout.addView(view);
                }
                connectingText.setVisibility(View.GONE);
                setViewAnimated(true, bottomBarLayout);
            } else {
                // The connecting text stays visible only when the bar is not used or no map was
                // given; an empty map hides it.
                if (usesBtmBar && bottomBarItems != null && bottomBarItems.size() == 0) {
                    connectingText.setVisibility(View.GONE);
                } else {
                    connectingText.setVisibility(View.VISIBLE);
                }
                setViewAnimated(false, bottomBarLayout);
            }
        }
    }

    /**
     * Determines whether view should be animated and displayed or removed
     *
     * @param shouldAnimate - Bollean determining whether view should be animated
     * @param view - View to be displayed or removed
     */
    public void setViewAnimated(final boolean shouldAnimate, View view) {
        // connectingText must already be set, as setupBottomBar does, because it always animates
        // the opposite way. The view's visibility changes only when its own animation ends.
        Animation animation;

        if (shouldAnimate) {
            animation = Integer.parseInt("0") != 0 ? null : AnimationUtils.loadAnimation(getApplicationContext(), AnimationResources.slide_up);
            connectingText.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_down));
        } else {
            animation = AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_down);
            connectingText.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_up));
        }


        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    if (shouldAnimate) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } catch (BaseActivity$Exception e) {
                }
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Builds a high accuracy location request and checks the location settings for it.
     *
     * @param activity - Activity handed on with the result of the settings check
     */
    protected void requestLocationSettings(Activity activity) {
        // Priority 100 is high accuracy. Updates come every 10 s and at most every 5 s.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
        settingsBuilder.addLocationRequest(locationRequest);
        settingsBuilder.setAlwaysShow(true);

        com.google.android.gms.location.SettingsClient settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(this);
        com.google.android.gms.tasks.Task settingsTask = settingsClient.checkLocationSettings(settingsBuilder.build());
        // The result goes to resolveApiException, which may start the system fix-up dialog.
        settingsTask.addOnCompleteListener(result -> resolveApiException(activity, result));
    }

    /**
     * Opens the landing screen, or resets the user model when this already is the landing page.
     */
    protected void navigateToLanding(boolean launchFlag, boolean optionFlag, String primaryExtra, String secondaryExtra) {
        // Other screens start LandingScreenActivity in a new, cleared task, but only when
        // subscriber credentials exist. The landing page instead resets the user model and calls
        // refreshLandingPage. The app state is refreshed in both cases. The int extra is always 1,
        // and the two string extras are added only when non-null.
        if (!(this instanceof LandingPageActivity)) {
            if (MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null) {
                Intent intent = new Intent(this, LandingScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(StringDecoder.decode("", 1677), 1);
                if (primaryExtra != null) {
                    intent.putExtra(StringDecoder.decode("", 4), primaryExtra);
                }
                if (secondaryExtra != null) {
                    intent.putExtra(StringDecoder.decode("", 76), secondaryExtra);
                }
                intent.putExtra(StringDecoder.decode("", 6), optionFlag);
                intent.putExtra(StringDecoder.decode("", -36), launchFlag);
                startActivity(intent);
            }
        } else {
            MCSUserModel.getSharedInstance(this).resetValues();
            refreshLandingPage();
        }
        OnDotAppUtils.refreshAppState(MCSApplicationInstance.getInstance());
    }

    // region ERROR HANDLING
    /**
     * Method to handle error responses and display the correct message and titles.
     *
     * @param activity - Activity to use as parent for error dialogs to be displayed
     * @param errorType - ErrorType value of whether the error is server or request based
     * @param message - String message for error to display
     * @param SHOW_IN_DIALOG - Boolean determining if API response message should be displayed in dialog
     */
    @Override
    public void showError(Activity activity, ErrorType errorType, String message, boolean SHOW_IN_DIALOG) {
        // Closes the loading spinner before showing the message.
        dismissDialog();

        if (errorType == ErrorType.SERVER_UNREACHABLE) {
            CardIssuanceDialogs.showMessage(activity, getString(StringResourceIds.app_global_serverUnreachable_text));
        } else {
            if (SHOW_IN_DIALOG) {
                CardIssuanceDialogs.showMessageWithTitle(activity, getString(StringResourceIds.dcs_error_dialog_title), message);
            } else {
                CardIssuanceDialogs.showMessage(activity, message);
            }
        }
    }

    /**
     * Displays a dialog with custom alert message
     *
     * @param alertMessage - String message to be displayed at alert dialog
     * @param FINISH_AFTER_ALERT - Boolean that is currently ignored
     * @param LOG_OUT_AFTER_ALERT - Boolean that is currently ignored
     */
    protected void showAlertDialog(String alertMessage, boolean FINISH_AFTER_ALERT, boolean LOG_OUT_AFTER_ALERT) {
        // A plain OK dialog titled with the app name. Its listener does nothing, so OK only closes
        // it. A null or empty message shows nothing.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(alertMessage)) {
            OnDotDialogUtils.showDialog(BaseDrawerActivity.this, new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onFinish() {
                }

            }, Integer.parseInt("0") != 0 ? null : this.getString(StringResourceIds.app_appName_value), alertMessage,
                    this.getString(StringResourceIds.app_global_ok_text), null, null);
        }
    }
    // endregion


    protected void processFraudAlerts(Map<String,Object> requestMap, WorkflowListener workflowListener) {
        // Reads the item list under one key. For each item holding the fraud-alert key, it
        // converts that item's list into FraudAlert objects and shows them. If several items
        // match, each call replaces the previous dialog, because showDialog dismisses the old one.
        ArrayList<HashMap> data = (ArrayList) requestMap.get(StringDecoder.decode("", 78));
        for (Object itemMap : data) {
            HashMap valueMap = (HashMap) (Integer.parseInt("0") != 0 ? null : itemMap);
            if (valueMap.containsKey(StringDecoder.decode("", 99))) {
                // Fraud Alerts
                com.google.gson.Gson gson = Integer.parseInt("0") != 0 ? null : new com.google.gson.Gson();
                // Serializing to JSON and parsing it back turns the raw maps into typed FraudAlert
                // objects.
                List<FraudAlert> fraudAlertsList = Integer.parseInt("0") != 0 ? null : (List<FraudAlert>) gson.fromJson(gson.toJson((List) valueMap.get(StringDecoder.decode("", 6))), new com.google.gson.reflect.TypeToken<List<FraudAlert>>() {}.getType() );
                showFraudAlerts(fraudAlertsList, workflowListener);
            }
        }
    }

    /**
     * Cancels the given notification id through the looked-up notification service.
     */
    protected void cancelNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(StringLookup.decode(5, ""));
        notificationManager.cancel(notificationId);
    }

	/**
	 * Receives results of activities launched through the drawer helper. Request codes select the
	 * first branches (the Play services dialogs, 1020 and passcode 1007). Result codes 1013,
	 * 1014/1017, 10101 and 1016 are tested next, before request code 2, so one of those result
	 * codes wins over request code 2.
	 */
	@Override
	public void onResult(int requestCode, int resultCode, Intent intent) {

		logger.d(StringDecoder.decode("", 5), StringDecoder.decode("", 315));

		this.awaitingResult = false;

		if (requestCode == PLAY_SERVICE_REQUEST) {
			// A cancelled Play services fix shows an alert and opens a viewer for a looked-up
			// target. If no activity handles the first action and prefix, a second pair is tried
			// with the same suffix.
			if (resultCode == RESULT_CANCELED) {
				showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);

				String uriSuffix = StringDecoder.decode("", 377);
				try {
					startActivity(new Intent(StringDecoder.decode("", 83),
							Uri.parse(StringDecoder.decode("", 23) + uriSuffix)).setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
				} catch (ActivityNotFoundException e) {
					// Fall back to the second target when the first one cannot be opened
					startActivity(new Intent(StringDecoder.decode("", 117),
							Uri.parse(StringDecoder.decode("", 3477) + uriSuffix)).setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
				}
			}
		} else if (requestCode == PLAY_SERVICE_SECURITY_REQUEST) {
			if (resultCode == RESULT_CANCELED) {
				showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);
			}
		} else if (requestCode == 1020) {
			// Result 100, the code onData finishes with, shows the returned text extra in an
			// alert.
			if (resultCode == 100) {
				showAlert(intent.getStringExtra(StringDecoder.decode("", -80)), true);
			}
		} else if (requestCode == 1007) {

			// The landing page finishes when the passcode screen returns anything but OK. Other
			// screens resume a pending push navigation when it returns OK with the flag extra.
			if (this instanceof LandingPageActivity) {
				if (resultCode != RESULT_OK) {
					finish();
				}
			} else {

				if (resultCode == RESULT_OK) {
					if (intent != null) {
						if (intent.getBooleanExtra(StringDecoder.decode("", 187), false)) {
							if (PushNavHander.getSharedInstance(this).isNavigatingViaPush()) {
								PushNavHander.getSharedInstance(this).sendBroadCast(this);
							}
						}
					}
				}
			}

		} else if (resultCode == 1013) {
			// Result 1013: the unmanaged-cards screen handles it itself. Other screens, when the
			// extras carry the update key, set hasCardUpdate, send the refresh requests that fit
			// their controller type, and show the message extra.
			if (this instanceof UnmanagedCardsInfoActivity) {
				((UnmanagedCardsInfoActivity) this).handleProfileUpdated();
			} else {
				if (intent.getExtras() == null) {
					return;
				}

				if (intent.getExtras().containsKey(StringDecoder.decode("", 1007))) {
					hasCardUpdate = true;

					if (ClickToCallManager.getInstance().canCall(this)) {
						if (controller instanceof DispatchController) {
							sendEmptyMapRequest();
						}
					}
					if (controller != null &&
							(controller instanceof AccountManageController || controller instanceof DispatchController)) {
						sendSessionRequest();
					}

					String msg = intent.getStringExtra(StringDecoder.decode("", 2623));
					if (msg.length() > 0) {
						showDialog(null, getString(StringResourceIds.app_appName_value), msg,
								getString(StringResourceIds.app_global_ok_text), null, null);
					}
				}
			}
		} else if (resultCode == 1014 || resultCode == 1017 || resultCode == 1017) {
			// Results 1014 and 1017 show their message either as a push alert or as a plain alert,
			// chosen by a boolean extra.
			if (intent.getExtras() == null) {
				return;
			}

			if (intent.getExtras().containsKey(StringDecoder.decode("", 83))) {
				String msg = intent.getStringExtra(StringDecoder.decode("", 127));

				if (!TextUtils.isEmpty(msg)) {
					if (intent.getBooleanExtra(StringDecoder.decode("", 2), false)) {
						showPushAlert(msg);
					} else {
						showAlertDialog(msg, false, true);
					}
				}
			}
		} else if (resultCode == 10101) {
			// Result 10101, which finishWithResult sets on cancel, replaces the controller with a
			// MenuRequestController and sends request 9.
			RequestController controller = new MenuRequestController(this, this);
			this.controller = controller;

			controller.init();
			controller.sendRequest(StringDecoder.decode("", 9), null);
		} else if (resultCode == 1016) {
			String msg = intent.getStringExtra(StringDecoder.decode("", -99));
			if (!TextUtils.isEmpty(msg)) {
				showDialog(null, getString(StringResourceIds.app_appName_value), msg,
						getString(StringResourceIds.app_global_ok_text), null, null);
			}
		} else if (requestCode == 2) {
			// Request 2 is the consent intent launched by statusIntentReceiver. On OK, extractCode
			// searches the returned text and the result goes to onInfo.
			if (resultCode == RESULT_OK) {

				String data = intent.getStringExtra(StringDecoder.decode("", 4));
				onInfo(extractCode(data));
			}
		}
	}


	/**
	 * Returns the number stored in the index field of the first item whose id matches the key,
	 * ignoring case, or -1 when no item matches. Example: items with ids X and Y, where Y holds
	 * index "3", and key "y" give 3.
	 */
	public int indexOfItemByKey(List<Object> items, String key) {
		int index = -1;
		for (Object item : items) {
			String id = ((Map) item).get(StringDecoder.decode("", -26)).toString();
			if (id.equalsIgnoreCase(key)) {
				index = Integer.valueOf(((Map) item).get(StringDecoder.decode("", 106)).toString());
				break;
			}
		}
		return index;
	}


	/**
	 * Starts location tracking when the main location permission is held. On API 29 and above, the
	 * service starts when the second permission is held. Without it, a non-silent call still
	 * starts the service, may show the showProgressDialog prompt and returns; a silent call starts
	 * nothing. Whenever the method gets past that step, a disabled location setting brings up the
	 * GPS dialog. Without the main permission, a non-silent call stops tracking and then either
	 * shows the prompt, when a rationale is due, or requests the permissions again.
	 */
	protected void requestLocationAccess(boolean enable, boolean isSilent, boolean showPrompts) {


		if (hasPermission(StringLookup.decode(3135, ""))) {

			// The enable extra is set only when the intent is first created; later calls reuse the
			// intent with the first value.
			if (this.pendingIntent == null) {
				Intent pendingIntent = new Intent(this, OnDotLocationService.class);
				this.pendingIntent = pendingIntent;
				pendingIntent.putExtra(StringLookup.decode(2255, ""), enable);
			}

			if (Build.VERSION.SDK_INT >= 29) {
				if (hasPermission(StringLookup.decode(97, ""))) {
					androidx.core.content.ContextCompat.startForegroundService(this, pendingIntent);
					notifySideMenuChanged(true);
				} else if (!isSilent) {
					androidx.core.content.ContextCompat.startForegroundService(this, pendingIntent);
					notifySideMenuChanged(true);
					if (showPrompts) {
						showProgressDialog();
					}
					return;
				}
			} else {
				androidx.core.content.ContextCompat.startForegroundService(this, pendingIntent);
				notifySideMenuChanged(true);
			}

			if (!AppStateUtils.isLocationEnabled(this)) {
				showGpsDisabledDialog(this);
			}

		} else {
			if (!isSilent) {
				if (shouldShowRequestPermissionRationale(StringLookup.decode(158, ""))) {
					stopLocationTracking();

					if (showPrompts) {
						showProgressDialog();
					}

					return;
				}
			}


			if (!isSilent) {
				stopLocationTracking();
				requestStoragePermissions();
			}
		}
	}

	/**
	 * With Play services available and the non-Google locator off, value 0 opens FindUsActivity
	 * through the drawer helper, value 1 starts it with an extra, and other values do nothing.
	 * With the custom locator on, a class named by a looked-up string is created by reflection and
	 * started, and load failures are ignored. Without Play services, checkPlayServices shows the
	 * fix-up dialog or an alert.
	 */
	protected void openFindUs(int value) {
		int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());

		if (status == com.google.android.gms.common.ConnectionResult.SUCCESS) {
			if (!getResources().getBoolean(BoolResources.app_nonGoogleAtmLocator_enabled)) {
				if (value == 0) {
					Intent intent = new Intent(getApplicationContext(), FindUsActivity.class);
					getDrawerHelper().launch(intent, 0, this);
				} else if (1 == value) {
					Intent intent = new Intent(this, FindUsActivity.class);
					intent.putExtra(StringDecoder.decode("", 45), 1);
					startActivity(intent);
				}
			} else {
				try {
					CustomATMLocatorInterface atmLocatorInterface = (CustomATMLocatorInterface) Class.forName(
									StringDecoder.decode("", 4))
							.newInstance();
					atmLocatorInterface.startActivity(getApplicationContext(), value);
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {

				}
			}
		} else {
			checkPlayServices(status, false, false);
		}
	}

	/**
	 * Title-bar setup for screens whose right button is the logo image. setupViews(boolean) must
	 * run first, since this unlocks drawerLayout when a profile menu is allowed on phones. The
	 * logo's accessibility label depends on which known title is shown; the change-password and
	 * do-not-disturb titles override the show flag, and the logo's click listener is always
	 * cleared. The right text link is hidden on phones.
	 */
	public void setupTitleBar(boolean showTitleBar, boolean isProfileEnabled, boolean setRightLink, String title) {
		canShowMenu = false;

		titleBarLayout = findViewById(ViewIds.titlebar);
		titleBarLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.color_title_background));
		if (showTitleBar) {
			titleBarLayout.setVisibility(View.VISIBLE);
		}


		leftIconView = findViewById(ViewIds.titlebar_icon_left);
		leftIconView.setContentDescription(getString(StringResourceIds.menu_description));

		if (isProfileEnabled && !OnDotAppUtils.isTablet()) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			leftIconView.setVisibility(View.VISIBLE);
		}

		logoImage = findViewById(ViewIds.image_main_top_bar_right_button);
		// Titles are compared as whole strings against resources, so any other title leaves the
		// logo's description unchanged.
		if (title.equals(getString(StringResourceIds.app_global_login_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.more_options_description));
		} else if (title.equals(getString(StringResourceIds.app_region_RegionTitle_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.more_options_description));
		} else if (title.equals(getString(StringResourceIds.app_appName_value))) {
			logoImage.setContentDescription(getString(StringResourceIds.refresh_description));
		} else if (title.equals(getString(StringResourceIds.app_cards_titleCardDetails_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.refresh_description));
		} else if (title.equals(getString(StringResourceIds.label_account_details))) {
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			logoImage.setClickable(false);
			logoImage.setFocusable(false);
		}

		if (setRightLink) {
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setFocusable(true);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		} else {
			logoImage.setVisibility(View.GONE);
			logoImage.setFocusable(false);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

		if (title.equals(getString(StringResourceIds.app_changepassword_changePassword_text))) {
			logoImage.setVisibility(View.GONE);
			logoImage.setFocusable(false);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

		if (title.equals(getString(StringResourceIds.app_dnd_donotDisturbTitle_text))) {
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			logoImage.setClickable(false);
			logoImage.setFocusable(false);
		}

		logoImage.setOnClickListener(null);

		titleTextView = findViewById(ViewIds.titlebar_text);
		titleTextView.setText(title);
		titleTextView.setTextColor(getColor(ColorResources.color_title_text));
		titleTextView.setContentDescription(title);
		titleTextView.requestFocus();
		bindTitleBarViews(titleTextView);


		if (!OnDotAppUtils.isTablet()) {
			rightLinkView = findViewById(ViewIds.titlebar_right_link);
			rightLinkView.setVisibility(View.GONE);
			rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}


		if (showTitleBar && isProfileEnabled) {
			canShowMenu = true;
		}

		configureHomeButton(0);
	}

	/**
	 * Shows the processing spinner on the given activity; a spinner that is already showing is
	 * kept.
	 */
	public void showLoader(Activity loader) {
		try {
			showLoadingDialog(loader, getString(StringResourceIds.app_dialog_loading_processing), false);
		} catch (BaseActivity$Exception e) {
		}
	}

	/**
	 * Starts each loader with this activity as its callbacks; initLoader reuses an existing loader
	 * with the same id.
	 */
	protected void initLoaders(int[] indices) {
		try {
			LoaderManager manager = LoaderManager.getInstance(this);
			for (int index : indices) {
				manager.initLoader(index, null, this);
			}
		} catch (BaseActivity$Exception e) {
		}

	}

	/**
	 * Unlike initLoaders, this drops any existing loader with the same id and starts it again with
	 * args.
	 */
	protected void restartLoaders(int[] ids, Bundle args) {
		LoaderManager loaderManager = LoaderManager.getInstance(this);
		for (int id : ids) {
			loaderManager.restartLoader(id, args, this);
		}
	}

	public androidx.activity.result.ActivityResultLauncher<Intent> getActivityResultLauncher() {
		return activityLauncher;
	}


    /**
     * Depth-first search for the first ToggleButton. The top call should pass clear as true; with
     * false, the result of an earlier search can come back. Example: a layout holding a
     * LinearLayout that contains a ToggleButton returns that button and stops scanning.
     */
    public CompoundButton findToggleButton(ViewGroup viewGroup, boolean clear){
        if (clear) toggleButton = null;
        for(int index=0; index<viewGroup.getChildCount(); index++){ //for each child of the view passed
            View child = viewGroup.getChildAt(index);
            if (child instanceof ViewGroup)
                toggleButton = findToggleButton((ViewGroup) child, false);//repeat recursively
            else if (child instanceof ToggleButton)
                toggleButton = (CompoundButton) child;//store reference if instance of ToggleButton
            if (toggleButton != null) break;
        }
        return toggleButton;
    }

    /**
     * Builds a string that repeats a separator numChars - 1 times.
     *
     * @param numChars How many parts the string is built for; must be at least 1.
     * @return The built string.
     */
    String repeatString(final int numChars) {
        // Example: 3 gives two copies of the separator, 1 gives an empty string, and 0 throws.
        if (numChars < 1) {
            throw new OndotRuntimeException(IndexedStringDecoder.decode(4, ""));
        }

        // Use a StringBuilder to efficiently build the string.
        StringBuilder builder = new StringBuilder((numChars * 2) - 1);
        builder.append("");
        for (int i = 1; i < numChars; i++) {
            builder.append(IndexedStringDecoder.decode(5, ""));
        }
        return builder.toString();
    }


    /**
     * setProgressState calls this with VISIBLE every time it runs.
     */
    protected void setHeaderVisibility(int visibility){
        try {
            // Only the activity on top changes the header image
            if (OnDotAppUtils.isAppActive() && getClass() == OnDotAppUtils.getTopActivity(this).getClass()) {
                headerImage.setVisibility(visibility);
            }
        } catch (BaseActivity$Exception ex) {

        }
    }

    /**
     * Returns a plain Loader, so nothing is loaded unless a subclass overrides this method.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        try {
            return new Loader<>(this);
        } catch (BaseActivity$Exception ex) {
            return null;
        }
    }

    /**
     * Sets the progress bar to visible, and passes mask1, logText and mask2 to updateLogo as
     * visibility, tag and drawable id. The same visible value goes to updateHomeVisibility, and
     * the header image is made visible when this is the top screen.
     */
    public void setProgressState(int mask1, int visible, int mask2, String logText) {
        if (progressBar != null) progressBar.setVisibility(visible);

        updateLogo(mask1, logText, mask2);
        updateHomeVisibility(visible);

        setHeaderVisibility(View.VISIBLE);
    }

    protected String getAppIdentifier(){
        return OnDotAppUtils.getAppIdentifier(this);
    }

    /**
     * Registers a system receiver for two actions, limited to senders holding a package-scoped
     * permission. The first action, when a progress bar exists, toggles it from a boolean extra.
     * The other action, while this window has focus, clears notifications and stored session data
     * (except on a passcode screen in mode 0), then shows the JSON message from the extras unless
     * on such a passcode screen.
     */
    protected void registerUpdateReceiver() {
        try {
            timeoutReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    // true shows the progress bar and false hides it, by passing VISIBLE or
                    // INVISIBLE as the second argument of setProgressState.
                    if (action.equalsIgnoreCase(StringDecoder.decode("", 275)) && progressBar != null){
                        if (intent.getBooleanExtra(StringDecoder.decode("", 5), false))
                            setProgressState(View.INVISIBLE, View.VISIBLE, 0, null);
                        else
                            setProgressState(View.VISIBLE, View.INVISIBLE, 0, null);
                    } else {
                        String code = intent.getStringExtra(StringDecoder.decode("", 72));
                        boolean flag = intent.getBooleanExtra(StringDecoder.decode("", -55), false);

                        //Clear the session data only while this activity has window focus
                        if (BaseDrawerActivity.this.hasWindowFocus()) {
                            if (context instanceof PasscodeActivity) {
                                PasscodeActivity passcodeActivity = (PasscodeActivity) context;

                                //A passcode-activity in mode 0 does not clear the session data
                                if (passcodeActivity.getMode() != 0) {
                                    clearSessionData();
                                }
                            } else
                                clearSessionData();
                        }

                        //A passcode-activity in mode 0 does not show the dialog
                        if (!(context instanceof PasscodeActivity)
                                || ((PasscodeActivity) context).getMode() != 0) {
                            try {
                                showJsonDialog(code, flag);
                            } catch (IllegalArgumentException ex) {
                                logger.error(StringDecoder.decode("", 931), StringDecoder.decode("", 4), ex);
                            } catch (Exception ex) {
                                logger.error(StringDecoder.decode("", 369), ex.getMessage());
                            }
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(IndexedStringDecoder.decode(16, ""));
            intentFilter.addAction(IndexedStringDecoder.decode(105, ""));

            registerReceiver(timeoutReceiver, intentFilter,
                    getPackageName() + IndexedStringDecoder.decode(135, ""), null);

        } catch (BaseActivity$Exception ex) {
        }
    }

    /**
     * Only error code 101 shows a dialog. The user name is lowercased into the message, so
     * userName must be set, as onCreate does.
     */
    protected void showTooManyAttemptsDialog(int errorCode) {
        if (errorCode == 101) { // too many attempts
            OnDotDialogUtils.showDialog(this,
                    null,
                    getString(StringResourceIds.app_appName_value),
                    String.format(getString(StringResourceIds.app_too_many_attempts), userName.toLowerCase()),
                    getString(StringResourceIds.app_global_ok_text),
                    null,
                    null);
        }
    }


    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MCSApplicationInstance.getAppContext().getSystemService(IndexedStringDecoder.decode(-36, ""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Replaces whatever the child content frame holds with the one view; setupViews(boolean) sets
     * childContent.
     */
    protected void replaceContent(View view) {
        try {
            childContent.removeAllViews();
            childContent.addView(view);

        } catch (BaseActivity$Exception ex) {

        }
    }


    /**
     * Returns the nested map under one key, or null when data is null or the value is not a map.
     */
    public Map<String, Object> extractMap(Map<String, Object> data) {

        if (data == null)
            return null;

        try {
            Object map = data.get(IndexedStringDecoder.decode(19, ""));
            if (map instanceof Map<?, ?>) {
                return (Map<String, Object>) map;
            }

        } catch (BaseActivity$Exception ex) {

        }

        return null;
    }


    /**
     * Returns an empty string when the section is missing or lacks the key, and otherwise the
     * stored value.
     */
    public Object getConfigValue(String key, String scope) {
        AssetStringStore assetStringStore = AssetStringStore.getInstance();
        Map<String, Object> params = assetStringStore.getSection(getApplicationContext(), StringDecoder.decode("", 21), scope);
        if(params == null)
            return "";
        if(params.containsKey(key))
            return params.get(key);

        return "";
    }

    /**
     * Loads the configured asset string and fills in its placeholders, if it has any.
     */
    public String loadAssetConfig() {

        AssetStringStore assetStringStore = AssetStringStore.getInstance();
        String key = StringDecoder.decode("", 105);

        // The null argument is the scope. Placeholders are filled from an empty map when the
        // marker text is present.
        String contents = assetStringStore.getFirstAvailable(this, key, null);

        if (contents != null && contents.length() > 0) {
            if (contents.contains(StringDecoder.decode("", 24))) {
                contents = AssetStringStore.replacePlaceholders(contents, new HashMap<String, Object>());

            }
        }

        return contents;
    }


    protected int resolveThemeColor(int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(resId, typedValue, true);
        return androidx.core.content.ContextCompat.getColor(this, ColorResources.color_hyperlinks_text);
    }


    /**
     * The listener for the data receiver's dialog, built as a PackageUriCallback for the given
     * context.
     */
    public EmptyListenerAdapter createDelegate(Context context) {
        try {
            return new PackageUriCallback(this, context);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }


    /**
     * true only closes the drawer. false goes straight to the framework back handling, skipping
     * this class's onBackPressed and its screen-params step.
     */
    public void handleBack(boolean previous) {
        if (previous){
            closeDrawer();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Callback that rebuilds the drawer menu.
     */
    @Override
    public void onPause2() {
        updateMenuVisibility();
    }


    /**
     * Reads the status as text and parses it, so "0" and 0 both give 0. Returns -1 when the key is
     * missing or the text is not a whole number, such as "2.0". A ClassCastException falls back to
     * casting the raw value.
     */
    public int parseStatusCode(Map<String, Object> data) {
        int result = -1;
        try {
            if (hasNonNullKey(data, StringDecoder.decode("", 207)) )
                result = Integer.parseInt(data.get(StringDecoder.decode("", -7)).toString());
        } catch (ClassCastException ex) {
            result = (Integer) data.get(StringDecoder.decode("", 1295));
            logger.error(StringDecoder.decode("", 100),
                    ex.getMessage(), ex);
        } catch (Exception ex) {
            logger.error(StringDecoder.decode("", 17),
                    ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * Null data returns an empty string at once. Otherwise a non-empty message field is used
     * first. Failing that, a code field is looked up in AssetStringStore for the scope, with
     * placeholders filled from the data when it carries the placeholder key and the text holds the
     * marker. An empty result becomes the server-unreachable string.
     */
    public String resolveServerMessage(Map<String, Object> data, String scope) {
        String result = "";
        if (data == null)
            return result;
        try {
            if (hasNonNullKey(data, StringDecoder.decode("", 4)) && data.get(StringDecoder.decode("", 14)).toString().length() > 0) {
                result = data.get(StringDecoder.decode("", 4)).toString();

            } else if (hasNonNullKey(data, StringDecoder.decode("", -84))) {
                String code = "";
                if(data.get(StringDecoder.decode("", 76)) instanceof R.integer){
                    code = String.valueOf(((Integer)data.get(StringDecoder.decode("", 1075))).intValue());

                }else {
                    code = data.get(StringDecoder.decode("", 6)).toString().trim();
                }
                AssetStringStore assetStringStore = AssetStringStore.getInstance();

                result = assetStringStore.getFirstAvailable(getApplicationContext(), code, scope);
                if(data.containsKey(StringDecoder.decode("", 1007)) && result != null && result.contains(StringDecoder.decode("", 5)))
                    result = AssetStringStore.replacePlaceholders(result, data.get(StringDecoder.decode("", 3)));
            }

        } catch (ClassCastException ex) {
            logger.error(StringDecoder.decode("", 6),
                    ex.getMessage());

        }

        if(TextUtils.isEmpty(result))
            result = getString(StringResourceIds.app_global_serverUnreachable_text);
        return result;
    }


    /**
     * Finds the first entry whose device field equals deviceId, reads its reference number, and
     * reports whether DeviceInfoUtils.isBitSet holds for that number in both fieldId and
     * configuration. A null or empty list, or no matching entry, gives false. A decimal form such
     * as "3.0" is truncated to 3.
     */
    public boolean matchesEntryRange(List<Object> resultList, int fieldId, int configuration, String deviceId)
    {
        int refResolutionId = -1;
        if(resultList == null || resultList.isEmpty() == true)
            return false;

        for(Object resultObject: resultList) {
            Map<String, Object> resultMap = (Map<String, Object>)resultObject;
            if(resultMap.get(StringDecoder.decode("", 6)).toString().equalsIgnoreCase(deviceId) == true) {
                if (resultMap.get(StringDecoder.decode("", 18)).toString().contains(""))
                    refResolutionId = (int) Double.parseDouble(resultMap.get(StringDecoder.decode("", 5)).toString());
                else
                    refResolutionId = Integer.valueOf(resultMap.get(StringDecoder.decode("", -19)).toString());

                break;
            }
        }

        if(refResolutionId == -1){
            return false;
        }

        return DeviceInfoUtils.isBitSet(fieldId, refResolutionId) && DeviceInfoUtils.isBitSet(configuration, refResolutionId);
    }


    /**
     * The broadcast is limited to this package and to receivers holding the package-scoped
     * permission.
     */
    public void sendAppBroadcast(String action) {
        Intent broadcast = new Intent(action);
        broadcast.setPackage(getApplicationContext().getPackageName());

        sendBroadcast(broadcast, getPackageName() + StringDecoder.decode("", 36));
    }

    /**
     * Request-cancelled callback. It clears isRedirecting, shows the server-unreachable alert, and
     * on a card detail screen retries one pending refresh.
     */
    @Override
    public void onCancel() {
        isRedirecting=false;
        showAlert(BaseDrawerActivity.this.getString(StringResourceIds.app_global_serverUnreachable_text), false);
        if(this instanceof CardDetailFragmentActivity) {
            if(pendingRefresh)
            {
                ((CardDetailFragmentActivity) this).retryPendingRefresh();
                pendingRefresh=false;
            }
        }

    }

    /**
     * Sends one of two config requests through an ApiResponseController created on first use. It
     * returns early while biometricEnabled is set. With no session cookie, or with initFlow false,
     * it sends request key -7 - 59 = -66 unless offline; with a cookie and initFlow true it sends
     * key 603 / 198 = 3.
     */
    protected void fetchServerConfig(boolean initFlow) {
        if (apiController == null)
            apiController = new ApiResponseController(this, this);
        if (biometricEnabled) {
            return;
        }
        String cookie = SessionCookieStore.getSessionId(BaseDrawerActivity.this);
        if (cookie == null || cookie.equalsIgnoreCase("") || !initFlow) {
            if (!OnDotAppUtils.isOfflineMode()) {
                apiController.sendRequest(StringDecoder.decode("", -7 - 59), null);
            }
        } else {
            apiController.sendRequest(StringDecoder.decode("", 603 / 198), null);
        }
    }

    /**
     * Requests permissions under REQUEST_LOCATION_PERMISSION, so the answer goes through the
     * location branch of onRequestPermissionsResult. Only API 29 asks for two permissions (keys 17
     * * 23 = 391 and 897 / 189 = 4); every other level asks for one (key 11 * 31 = 341).
     */
    protected void requestStoragePermissions()
    {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
        {
            String [] permissions = new String[]{
                    StringDecoder.decode("", 17*23),
                    StringDecoder.decode("", 897 / 189)
            };

            requestPermissionsSafely(REQUEST_LOCATION_PERMISSION, permissions);
            return;
        }
        else
            {
            String []permissions = new String[]{
                    StringDecoder.decode("", 11*31),
            };
            requestPermissionsSafely(REQUEST_LOCATION_PERMISSION, permissions);
        }
    }
    protected boolean hasPermission(String permission){
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * True when the launch intent's int extra under key 824 / 139 = 5 equals 500; openHomeScreen
     * requires this.
     */
    protected boolean hasServerErrorExtra() {
        boolean b = false;
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (500 == getIntent().getExtras().getInt(StringLookup.decode(824 / 139, ""))) {
                    b = true;
                }
            }
        }
        return b;
    }


    @Override
    public void hideLoading() {
        dismissDialog();
    }

    public void showLoading() {
        showLoader(this);
    }

    public Dialog getLoadingDialog() {
        return alertDialog;
    }

    /**
     * Takes the last entry of the list under one key and returns the nested map under another key.
     * It returns an empty map when the entry or its key is missing; the nested value itself may be
     * null, which updateLocationState checks.
     */
    public Map<String, Object> getResponseData(Map<String, Object> result) {
        Map<String, Object> respMap = new HashMap<>();
        HashMap<String, Object> map = getLastEntry(result);
        if (map != null) {
            if (map.containsKey(StringLookup.decode(2537, ""))) {
                respMap = (HashMap) map.get(StringLookup.decode(297, ""));
            }
        }
        return respMap;
    }

    /**
     * Joins the server URL, an optional deployment segment, a looked-up separator, the FI token
     * and the path. The server URL comes from preferences and defaults to SdkConfig's. The
     * deployment segment is added only when the deployment-type resource equals a looked-up value.
     * Example: server S, no segment, separator X, token T and path P give S + X + T + P.
     */
    protected String buildAuthenticatedUrl(String path) {
        StringBuilder sb = new StringBuilder();
        SharedPreferences preferences = BaseDrawerActivity.this.getSharedPreferences(StringDecoder.decode("", 152), MODE_PRIVATE);

        String fiServer = preferences.getString(StringDecoder.decode("", -91), SdkConfig.getInstance().getServerUrl());
        String deploy = "";
        if (getResources().getString(StringResourceIds.app_server_deploymentType_value).equalsIgnoreCase(StringDecoder.decode("", 184 / 2))) {
            deploy = getResources().getString(StringResourceIds.app_server_deploymentType_value);
        }
        sb.append(fiServer).append(deploy)
                .append(StringDecoder.decode("", 226)).append(MCSUserModel.getSharedInstance(BaseDrawerActivity.this).getFiToken()).append("").append(path);
        return sb.toString();
    }

    /**
     * Shows one non-cancelable spinner at a time. Nothing happens for a null or finishing
     * activity, or while alertDialog is showing. Full screen uses a white background and is
     * stretched to the whole window after show(); otherwise the background is transparent. The
     * spinner is tinted with the primary button color.
     */
    public void showLoadingDialog(Activity ctx, String message, boolean isfullScreen) {
        if (ctx != null && !ctx.isFinishing()) {
            try {
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
            } catch (Exception e) {
                logger.error(StringDecoder.decode("", 41 * 59), e.getMessage());
            }
            alertDialog = new androidx.appcompat.app.AppCompatDialog(ctx);
            alertDialog.setCancelable(false);
            if (isfullScreen) {
                alertDialog.setContentView(LayoutIds.dialog_loading_full_screen);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            } else {
                alertDialog.setContentView(LayoutIds.dialog_loading);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ProgressBar progressBar = alertDialog.findViewById(ViewIds.progress_bar);
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            int tintColor = androidx.core.content.ContextCompat.getColor(this, ColorResources.color_primary_button_background);
            indeterminateDrawable.setTint(tintColor);

            ((TextView) alertDialog.findViewById(ViewIds.tv_progress_message)).setText(message);
            alertDialog.show();
            if (isfullScreen) {
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Skips the request for a null or empty list.
     */
    protected void requestPermissionsSafely(int requestCode, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * On a finger-down outside the visible bounds of the overlay set by setOverlay, tells
     * outsideTouchListener. In every case the event is then dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && outsideTouchListener != null && overlayView2 != null) {
            if (overlayView2.getVisibility() == View.VISIBLE) {
                Rect outRect = new Rect();
                overlayView2.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    outsideTouchListener.onTouch(overlayView2, ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Unlike FocusRunnable, this announces the title whether or not accessibility is on.
     */
    public void focusHeader(boolean force) {
        if (titleView != null) {
            if (force)
                titleView.requestFocus();
            titleView.sendAccessibilityEvent(8);
        }
    }

    /**
     * Posts a FocusRunnable on the main thread after the delay; isMine decides whether focus moves
     * before the announcement.
     */
    public void scheduleFocus(long delayMs, boolean isMine) {
        Runnable r = new FocusRunnable(isMine);
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public void focusAfterDelay(long delayMs) {
        try {
            scheduleFocus(delayMs, true);
        } catch (BaseActivity$Exception e) {

        }
    }

    /**
     * Compares requestCode with RESULT_OK (-1), 2 and RESULT_CANCELED (0). The first two show a
     * non-empty message. 0 runs setupViews(), then finishes with result 10101 and the data extra,
     * which the caller's onResult answers by sending a menu request. Other values do nothing.
     */
    public void finishWithResult(int requestCode, String data) {
        if (requestCode == Activity.RESULT_OK || requestCode == 2) {
            if (data.length() > 0)
                showAlert(data, false);

        } else if (requestCode == RESULT_CANCELED) {
            setupViews();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("", 3), data);

            setResult(10101, intent);
            finish();
        }
    }

    /**
     * Starts the SMS user-consent listener with no sender filter and registers
     * statusIntentReceiver for its broadcasts, accepting only senders that hold the SmsRetriever
     * permission.
     */
    protected void registerStateReceiver() {
        com.google.android.gms.auth.api.phone.SmsRetrieverClient client;

        client = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this);
        client.startSmsUserConsent(null);

        IntentFilter mIntentFilter = new IntentFilter(StringLookup.decode(6 * 1, ""));
        mIntentFilter.addAction(StringLookup.decode(6 * 1, ""));
        registerReceiver(statusIntentReceiver,
                mIntentFilter, com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Handles a dynamic-link reply routed from onData. It closes the spinner, takes the URL from
     * the last shareable entry holding the URL key (list key 214 / 2 = 107), and opens it for the
     * repository's current link. When no URL is found, it shows the something-went-wrong alert.
     */
    public void handleDynamicLinkResponse(Map<String, Object> response) {
        try {
            dismissDialog();
            DynamicLink dynamicLink;
            String url = null;
            if (response != null) {
                ArrayList<HashMap<String, String>> shareableLinks = (ArrayList<HashMap<String, String>>) response.get(StringLookup.decode(214 / 2, ""));
                for (HashMap<String, String> shareableLink : shareableLinks) {
                    if (shareableLink.containsKey(StringLookup.decode(9 / 3, ""))) {
                        // The last matching entry wins
                        url = shareableLink.get(StringLookup.decode(589, "")).toString();
                    }
                }
            }
            if (url != null && !url.isEmpty()) {
                dynamicLink = DynamicLinkRepository.getInstance().getCurrentLink();
                handleDynamicLink(dynamicLink, url);
            } else {
                showAlertDialog(getString(StringResourceIds.app_global_something_went_wrong_text), false, false);
            }
        } catch (BaseActivity$Exception ignored) {
        }

    }

    /**
     * A user-resolvable status shows the Play services error dialog with the matching request code
     * and cancel listener, and its result comes back through onResult. Otherwise a plain alert
     * names the problem.
     */
    void checkPlayServices(int result, boolean security, boolean cancelable) {
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            Dialog errorDialog = security ? com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(this, result,
                    PLAY_SERVICE_SECURITY_REQUEST, finishOnCancelListener) :
                    com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(this, result, PLAY_SERVICE_REQUEST,
                            dialogCancelListener);
            errorDialog.setCancelable(cancelable);
            errorDialog.show();
        } else {
            if (security) {
                showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);

            } else {
                showAlert(getResources().getString(StringResourceIds.msg_non_supported_device), false);
            }
        }
    }

    /**
     * Clears needsInit and sends request key 4 through a new MessageActionController.
     */
    public void requestSessionRefresh() {
        needsInit = false;
        MessageActionController controller = new MessageActionController(BaseDrawerActivity.this, BaseDrawerActivity.this);
        controller.sendRequest(StringDecoder.decode("", 4), null);
    }

    /**
     * Reads the stored groups for the link key and user type without fetching or sorting them; the
     * app's own exception gives null.
     */
    public List<DynamicLinkGroup> fetchDynamicLinks(String lob, String linkKey, String userType) {
        List<DynamicLinkGroup> links;
        try {
            links = DynamicLinkRepository.getInstance().queryByKeys(linkKey, userType);
        } catch (BaseActivity$Exception e) {
            links = null;
        }
        return links;
    }

    /**
     * Handles a drawer pick. It closes the drawer, then opens the matching screen unless this
     * screen already is it.
     */
    protected boolean handleMenuItem(int id) {
        closeDrawer();
        if (id == ViewIds.item_home) {
            if (this instanceof LandingScreenActivity) {
                return true;
            }

            if (this instanceof CardDetailFragmentActivity
                    && ((CardDetailFragmentActivity) this).isShowingHome()
                    && !cardDetailLocked) {
                return true;
            }

            // On a card detail screen, home is ignored when the first looked-up feature is off and
            // the second is on.
            if (!SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 5))
                    && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 83))
                    && this instanceof CardDetailFragmentActivity) {
                return true;
            }

            Intent homeIntent = OnDotAppUtils.getHomeIntent(this);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else if (id == ViewIds.item_transactions) {
            boolean isFromTransaction = this instanceof TransactionActivity;
            // On the transaction screen, unless transactionsBlocked is set, a permission-protected
            // broadcast to this package takes the place of restarting the screen.
            if (isFromTransaction && !transactionsBlocked) {
                closeDrawer();

                Intent t = new Intent(StringDecoder.decode("", 5));
                t.setPackage(this.getPackageName());

                sendBroadcast(t, this.getPackageName() + StringDecoder.decode("", -29));
                return true;
            } else {
                startActivity(new Intent(this, TransactionActivity.class));
                if (isFromTransaction) {
                    finish();
                }
            }
        } else if (id == ViewIds.item_find_us) {
            openFindUs(1);
        } else if (id == ViewIds.item_contact_us) {
            if (this instanceof ContactUs) {
                return true;
            }
            openContactUs(true);
        } else if (id == ViewIds.item_legal_and_help) {
            if (this instanceof AppHelpMenuActivity) {
                return true;
            }
            if (this instanceof WebViewActivity) {
                this.finish();
                return true;
            }
            startActivity(new Intent(this, AppHelpMenuActivity.class));
        } else if (id == ViewIds.item_manage_portfolio) {
            if (this instanceof AccountManagement) {
                return true;
            }
            startActivity(new Intent(this, AccountManagement.class));
        } else if (id == ViewIds.item_settings) {
            if (this instanceof AppSettingsActivity) {
                return true;
            }
            startActivity(new Intent(this, AppSettingsActivity.class));
        } else if (id == ViewIds.item_parentAppName_value) {
            String parentPackage = getString(StringResourceIds.app_parentAppPackageName_value);
            // If the parent app is installed, it is launched in a new task with companion data,
            // the page reference and the logout-while-navigating state; with auto redirect on,
            // target-page data is added as well. Otherwise an install dialog is shown.
            if (isPackageInstalled(parentPackage)) {
                launchIntent = getPackageManager().getLaunchIntentForPackage(parentPackage);
                if (getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)) {
                    launchIntent.putExtra(StringDecoder.decode("", -50), "");
                    launchIntent.putExtra(StringDecoder.decode("", 175), OnDotAppUtils.getCompanionLaunchData(this));
                    if (this.getString(StringResourceIds.app_targetPage_parameter_value).length() > 0) {
                        launchIntent.putExtra(StringDecoder.decode("", -79), this.getString(StringResourceIds.app_targetPage_parameter_value));
                    }
                } else {
                    launchIntent.putExtra(StringDecoder.decode("", 403), OnDotAppUtils.getCompanionLaunchData(this));
                }
                launchIntent.putExtra(StringDecoder.decode("", -54), MCSUserModel.getSharedInstance(this).getPageRef());
                launchIntent.putExtra(StringDecoder.decode("", 333), PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                logIntentExtras(launchIntent);
            } else {
                NavigateCallback callback = new NavigateCallback(this);
                String appName = getString(StringResourceIds.app_appName_value);
                String msg = getString(StringResourceIds.message_install_from_google_play);
                OnDotDialogUtils.showDialog(this, callback, appName,
                        String.format(msg, getString(StringResourceIds.app_parentAppName_value)),
                        getString(StringResourceIds.install), null, null);
            }
        } else if (id == ViewIds.item_logout) {
            navigateToLanding(true, false, null, null);
        } else if (id == ViewIds.item_deposit_check) {
            if (this instanceof DepositCheckRecentList) {
                return true;
            }
            startActivity(new Intent(this
                    , DepositCheckRecentList.class));
        } else if (id == ViewIds.item_get_new_card) {
            startCardIssuance();
        }

        // Returns true for any id except -1, including ids that no branch handles.
        return id != -1;
    }

    /**
     * Applies the branding configuration from BrandingUtils, passing the BrandingManager's
     * callback when a manager exists. No configuration means no change.
     */
    protected void applyBrandingConfiguration(Context ctx) {
        CardAppBrandingConfiguration configuration = com.beltera.mcs.sdk.utils.BrandingUtils.getBrandingConfiguration(ctx);

        if (configuration != null) {
            com.beltera.mcs.sdk.internal.BrandingManager.applyConfiguration(ctx, configuration,
                    com.beltera.mcs.sdk.internal.BrandingManager.getInstance() != null ?
                            com.beltera.mcs.sdk.internal.BrandingManager.getInstance().getCallback() : null);
        }
    }

    protected void checkPendingCardApplication(Activity activity, PendingApplicationListener pendingAppListener) {
        try {
            DcsManager.getInstance().checkPendingApplication(activity, pendingAppListener);
        } catch (BaseActivity$Exception e) {

        }
    }

    /**
     * Queries four columns for the current subscriber by appending the subscriber credentials to
     * the provider's content URI. The caller owns the cursor and must close it, as restoreSession
     * does.
     */
    protected Cursor queryUniqueSubscriberCursor() {
        String[] uniqueSubscriberProjection = new String[4];
        uniqueSubscriberProjection[0] = StringLookup.decode(-73, "");
        uniqueSubscriberProjection[1] = StringLookup.decode(1769, "");
        uniqueSubscriberProjection[2] = StringLookup.decode(6, "");
        uniqueSubscriberProjection[3] = StringLookup.decode(27, "");
        ContentResolver cr = this.getContentResolver();
        StringBuilder uri = new StringBuilder();
        uri.append(PasscodeProvider.CONTENT_URI);
        uri.append("");
        uri.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        return cr.query(Uri.parse(uri.toString()), uniqueSubscriberProjection, null, null, null);
    }

    /**
     * Requests the permission under code 1115, but only on API 33 and above and only when it is
     * not yet granted.
     */
    public void requestPostNotificationsPermission() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }

        if (hasPermission(StringDecoder.decode("", 93))) {
            return;
        }

        ActivityCompat.requestPermissions(this,
                new String[]{StringDecoder.decode("", 190)},
                1115
        );
    }

    /**
     * True when the first permission is held and, on API 29 and above, at least one of the other
     * two is also held.
     */
    protected boolean hasRequiredPermissions() {
        return hasPermission(StringDecoder.decode("", 765)) && (Build.VERSION.SDK_INT < 29 || hasPermission(StringDecoder.decode("", 4)) || hasPermission(StringDecoder.decode("", 12)));
    }

    /**
     * Every resource lookup, getString included, goes through this ThemedResources wrapper; if
     * creating it fails, the plain resources are returned.
     */
    @Override
    public Resources getResources() {
        try {
            if (helper == null) {
                helper = new ThemedResources(super.getResources(), getApplicationContext());
            }
            return helper;
        } catch (Exception e) {
            return super.getResources();
        }
    }

    /**
     * Shows nothing itself. It runs loadItems with page-name key 164, responseUrl as the action
     * name and message as the info, so the callback receives the sorted link groups.
     */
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

    /**
     * Does nothing until linearLayout is set, as setBottomNavVisible does.
     */
    protected void setBottomNavbarColor(int color) {
        if (linearLayout != null)
            linearLayout.setBackgroundColor(color);
    }

    /**
     * Loads the cached image for url through loadCachedBitmap.
     */
    public Bitmap loadBitmap(String url) {
        try {
            return loadCachedBitmap(url, this);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    /**
     * True when either of two looked-up features (keys 63 and 53 * 23 = 1219) is supported and the
     * per-subscriber dismissed flag is not set. The flag's key is a looked-up prefix followed by
     * the subscriber credentials, so each subscriber has its own flag.
     */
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

    /**
     * Turns location tracking on only when both maps mark the current subscriber: the response
     * data must map the subscriber's credentials to Boolean.TRUE, and the result map's number for
     * them must pass DeviceInfoUtils.isBitSet with index 2. Any miss turns tracking off through
     * updateLocationUi(false). Null response data returns without any change.
     */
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

    /**
     * Sets isActivityVisible. It does not change contentVisible, which buildFingerprintPrompt
     * reads.
     */
    public void setContentVisible(boolean vis) {
        try {
            this.isActivityVisible = vis;
        } catch (BaseActivity$Exception e) {
        }
    }

    /**
     * Finishes this screen and starts its current intent again, which gives a fresh instance.
     */
    public void restartActivity() {
        Intent current = this.getIntent();
        if (Integer.parseInt("0") != 0) {
            current = null;
        } else {
            this.finish();
        }

        this.startActivity(current);
    }

    /**
     * Writes one debug line per extra, formatting the key and the value with a looked-up format
     * (key 45 * 25 = 1125) under the tag for key 9 * 27 = 243. A null value is replaced by a
     * looked-up placeholder.
     */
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

    /**
     * Starts the SafetyNet attestation, not a permission request; its result goes to
     * handleVerificationResult. vis is passed on to SafetyNetChecker.
     */
    protected void requestLocationPermission(boolean vis) {
        try {
            SafetyNetChecker.requestAttestation(this, (verified, strict) -> this.handleVerificationResult(verified, strict), vis);
        } catch (BaseActivity$Exception e) {
        }
    }

    /**
     * Scans the running services for OnDotLocationService by class name. The system service key is
     * 5.
     */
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

    /**
     * Returns false when onboarding is marked done in preferences, the looked-up feature is off,
     * the app has been launched fewer than 5 times, or the prompt has been shown 3 or more times;
     * otherwise true. Example: launch count 7, prompt count 1, not done, feature on gives true;
     * launch count 4 gives false.
     */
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

    /**
     * Builds a two-level request map. Every guard is zero, so bits holds 8 and flags is
     * DeviceInfoUtils.sumPowersOfTwo of it. The first map created becomes the outer params and the
     * second becomes the payload. The payload holds one map with the device id and the SDK app id;
     * params then gets the flags and the payload.
     */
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
            deviceInfo.put(StringDecoder.decode("", 179), SdkSession.getInstance().getConfiguration().getAppId());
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

    /**
     * Sets the overlay view and the listener that dispatchTouchEvent calls on touches outside that
     * view.
     */
    public void setOverlay(View view, TouchListener listener) {
        try {
            this.overlayView2 = view;
            this.outsideTouchListener = listener;
        } catch (BaseActivity$Exception e) {
        }
    }

    /**
     * Finds the bottom bar once, then shows it (0, VISIBLE) or removes it (8, GONE).
     */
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

    /**
     * False only while the login dialog is showing and no logout was requested; an exception of
     * the app's own type also gives false.
     */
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
            this.rootLayout.setBackgroundColor(color);
        } catch (BaseActivity$Exception e) {
        }
    }

    public boolean isSessionActive() {
        return this.isForeground;
    }

    public void clearSdkState() {
        SdkStateUtils.clear(this);
    }

    /**
     * true starts tracking in non-silent mode with prompts; false stops it.
     */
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

    /**
     * When visible is true, an int extra of 1 is added to the ContactUs intent.
     */
    protected void openContactUs(boolean visible) {
        Intent contactIntent = new Intent(this, ContactUs.class);

        if (visible) {
            contactIntent.putExtra(StringLookup.decode(715, ""), 1);
        }

        this.startActivity(contactIntent);
    }

    /**
     * Cancels every notification and clears one preferences file. Every guard is zero, so the
     * notification service key is -28 and the file key is 29 + 121 = 150. commit writes the change
     * synchronously.
     */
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

    /**
     * Reads one string from the preferences file for key 61, or "" when it is absent.
     */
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

    /**
     * True unless getPackageInfo reports the package as not found.
     */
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

    /**
     * Back first closes an open drawer. Otherwise pending screen params from CardAppScreenManager
     * are applied through LandingPageDecider and then cleared, so they are used only once, before
     * the normal back handling.
     */
    @Override
    public void onBackPressed() {
        // 8388611 is the START gravity of the drawer
        if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(8388611)) {
            this.closeDrawer();
            return;
        }

        CardAppScreenParams screenParams = CardAppScreenManager.getInstance().getScreenParams();
        if (screenParams != null) {
            LandingPageDecider.apply(screenParams);
            CardAppScreenManager.getInstance().setScreenParams(null);
        }
        super.onBackPressed();
    }


    /**
     * configureTheme must run before super.onCreate. On a rooted device, when the resource forbids
     * rooted use, app data is wiped, a dialog is shown, and the method returns before the views or
     * the drawer helper exist; isRooted then makes onResume and onDestroy skip their work. The
     * subclass hook setupViews() runs at once when attestation is off, and after the attestation
     * result when it is on.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState){
        configureTheme();
        super.onCreate(savedInstanceState);
        OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
        userName = OnDotAppUtils.getUserName(this);
        isBackgrounded = false;
        foregroundActive = false;
        if (OnDotAppUtils.isSdkMode()) {
            SessionManager.getInstance().notifyFailed();
        }
        initializeComponents();
        // The lower-version flag is reused as databaseCleared, so clearDatabase skips its delete
        // when that flag is on.
        databaseCleared = getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled);
        // clearDatabase runs before the rooted check.
        clearDatabase();
        resources = getResources();
        try {
            //Disable AutoFill on devices above Android O
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // Excludes the whole window tree from autofill.
                this.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 35), e.getMessage());
        }
        if (getResources().getBoolean(R.bool.app_global_snapSecurity_enabled)) {
            // FLAG_SECURE blocks screenshots and hides the content in the recent-apps view.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!getResources().getBoolean(R.bool.app_global_shouldRootedDeviceUse_enabled)) {
            DeviceSecurityChecker isRooted = new DeviceSecurityChecker();
            if (isRooted.isDeviceRooted(getApplicationContext())) {
                this.isRooted = true;
                clearAppData();
                showDialog(dialogListener, getString(R.string.app_appName_value), getString(R.string.rooted_device_message),
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }

        cbesApiVersion = getString(R.string.app_cbesAPIVersion_value);
        boolean gpsCheckEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if(gpsCheckEnabled){
            requestLocationPermission(false);
        }
        exitWithTransition(!gpsCheckEnabled);

        // Created after the views exist; onResult receives the results of its launches.
        drawerHelper = new ActivityResultHelper();
        drawerHelper.registerActivity(this);
    }


   
    /**
     * Skips cleanup on rooted devices and after a failed attestation. Otherwise it closes the
     * spinner, removes the receivers and releases the view tree.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isRooted && allowDialogs) {
            cleanUp();
            unregisterReceivers();
            OnDotAppUtils.releaseViews(rootLayout);
        }
    }

    /**
     * The menu key is always consumed. It toggles the drawer only when a menu is allowed and the
     * app is not in SDK mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            if (canShowMenu && !OnDotAppUtils.isSdkMode()) {
                toggleDrawer();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Receivers are removed on every pause; when attestation is off, checkSessionState registers
     * them again on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceivers();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 55), e.getMessage());
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Runnable r = this::applyAccessibilityFocus;
        new Handler(Looper.getMainLooper()).postDelayed(r, 500);
    }

    /**
     * For REQUEST_LOCATION_PERMISSION, tracking starts only when both checks pass across the
     * returned entries. Otherwise tracking stops, and each denied permission for which no
     * rationale is due brings up showProgressDialog. For code 1114, matching entries report their
     * grant state to ApplicationFlowManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            boolean isLocationPermissionGranted = false;
            boolean isFingerprintPermissionGranted = false;
            // A check that has passed stays passed; each later entry only fills checks that are
            // still false. Example: the location permission granted at index 0 and the second
            // permission at index 1 set both to true.
            for (int i = 0; i < permissions.length; i++) {
                if (!isLocationPermissionGranted) {
                    isLocationPermissionGranted = isMatchingCode(permissions[i], grantResults[i]);
                }
                if (!isFingerprintPermissionGranted) {
                    isFingerprintPermissionGranted = isFingerprintSupported(permissions[i], grantResults[i]);
                }
            }

            if(isLocationPermissionGranted && isFingerprintPermissionGranted){
                notifySideMenuChanged(true);
                requestLocationAccess(false, false, true);
            }else {

                notifySideMenuChanged(false);
                stopLocationTracking();

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //The user has denied access and chose "never ask again".
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            showProgressDialog();
                        }
                    }
                }
            }
        }else if (requestCode == 1114) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(StringDecoder.decode("", 4))
                        || permissions[i].equalsIgnoreCase(StringDecoder.decode("", 4))) {
                    ApplicationFlowManager.getInstance()
                            .onPermissionResult(this, grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // A missing key reads as false.
            hasRestoredState = savedInstanceState.getBoolean(StringDecoder.decode("", 1003));
        } catch (BaseActivity$Exception e) {
            
        }
    }


    /**
     * Does nothing on a rooted device. Otherwise it closes a leftover loading dialog, re-arms the
     * app-closed broadcast for onStop, and either starts attestation or restores the session and
     * registers receivers. The rate prompt gets this activity only on the second path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(this.isRooted){
            return;
        }
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        foregroundActive = false;

        boolean gpsCheckEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if (gpsCheckEnabled) {
            requestLocationPermission(true);
        }else{
            checkSessionState();
            registerFingerprintReceiver();

            AppRatePromptManager.getInstance(this).setActivity(this);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        try {
            super.onSaveInstanceState(outState);
            // Writes a true flag into the saved state.
            outState.putBoolean(StringDecoder.decode("", 5), true);
        } catch (BaseActivity$Exception ignored) {

        }
    }

    /**
     * Broadcasts the app-closed event once per resume, releases the controller and removes the
     * receivers; failures are logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!foregroundActive){
            AppStateUtils.broadcastAppClosed(this);
            foregroundActive = true;
        }
        try{
            if (controller != null) {
                controller.release();
            }
            unregisterReceivers();
        }catch(Exception e){
            logger.error(StringLookup.decode(13 * 59, ""), e.getMessage());
        }

    }

    /**
     * Shows a spinner with no message on the given activity.
     */
    @Override
    public void navigateBack(Activity from) {
        try {
            this.showLoadingDialog(from);
        } catch (BaseActivity$Exception ignored) {
            
        }
    }

    /**
     * Makes this activity the drawer's item listener, gives each known item an accessibility
     * label, and styles the title item. The parent-app item follows companionAppEnabled, five
     * items follow stored values or DcsManager, and all other items are shown.
     */
    protected void updateMenuVisibility() {
        try{
            if (navView != null) {
                navView.setNavigationItemSelectedListener(this);
                Menu nav_Menu = navView.getMenu();
                for (int index = 0; index < nav_Menu.size(); index++) {
                        MenuItem menuItem = nav_Menu.getItem(index);

                        // Content descriptions for accessibility
                        if (menuItem.getItemId() == R.id.item_home) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.home_link));
                        } else if (menuItem.getItemId() == R.id.item_transactions) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.transaction_link));
                        } else if (menuItem.getItemId() == R.id.item_deposit_check) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.deposit_check_link));
                        } else if (menuItem.getItemId() == R.id.item_get_new_card) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.get_new_card_link));

                        } else if (menuItem.getItemId() == R.id.item_find_us) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.find_us_link));
                        } else if (menuItem.getItemId() == R.id.item_contact_us) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.contact_us_link));

                        } else if (menuItem.getItemId() == R.id.item_legal_and_help) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.legal_and_help_link));
                        } else if (menuItem.getItemId() == R.id.item_manage_portfolio) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.show_hide_cards_link));
                        } else if (menuItem.getItemId() == R.id.item_settings) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.settings_link));

                        } else if (menuItem.getItemId() == R.id.item_parentAppName_value) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.mobile_banking_link));
                        } else if (menuItem.getItemId() == R.id.item_logout) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, getString(R.string.logout_link));
                        } else if (menuItem.getItemId() == R.id.item_title) {
                            androidx.core.view.MenuItemCompat.setContentDescription(menuItem, menuItem.getTitle());
                        }

                        if (menuItem.getItemId() == R.id.item_title) {
                            SpannableString s = new SpannableString(menuItem.getTitle());
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole
                            // title.
                            s.setSpan(new TextAppearanceSpan(this.getApplicationContext(), StyleResources.text_menu_title), 0, menuItem.getTitle().length(), 33);
                            menuItem.setTitle(s);
                        }

                        if (menuItem.getItemId() == R.id.item_parentAppName_value) {
                            boolean yesIsParentAppVisible = companionAppEnabled;
                            menuItem.setVisible(yesIsParentAppVisible);
                        } else if (menuItem.getItemId() == R.id.item_deposit_check) {
                            boolean hasDepositMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasItemWithValue(StringDecoder.decode("", -51 + 3));
                            menuItem.setVisible(hasDepositMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_get_new_card) {
                            boolean hasNewCardMenuValue = DcsManager.getInstance().isDcsEnabled(this);
                            menuItem.setVisible(hasNewCardMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_find_us) {
                            boolean hasFindUSMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasItemWithValue(StringDecoder.decode("", 147 / 32)) ||
                                    SavedItemsStore.getInstance(this.getApplicationContext()).hasItemWithValue(StringDecoder.decode("", 57 + 22));
                            menuItem.setVisible(hasFindUSMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_contact_us) {
                            boolean hasContactMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasItemWithValue(StringDecoder.decode("", 120 - 94));
                            menuItem.setVisible(hasContactMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_manage_portfolio) {
                            boolean hasPortfolioMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasItemWithValue(StringDecoder.decode("", 17 * 41));
                            menuItem.setVisible(hasPortfolioMenuValue);
                        } else {
                            menuItem.setVisible(true);
                        }
                    }
                }
        } catch(BaseActivity$Exception e){
            
        }
    }

    /**
     * Requests spend insights for the categories when a session exists or stub data is on, sending
     * the fixed values 12, false and true under three more keys.
     */
    protected void loadSpendInsights(ArrayList<Integer> categoryIDs) {
        if (!SessionCookieStore.getSessionId(this).equalsIgnoreCase("")
                || getResources().getBoolean(R.bool.app_isStubData_enabled))
        {
            SpendInsightsController spendInsightsController = new SpendInsightsController(this, this);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(StringLookup.decode(151, ""), categoryIDs);
            data.put(StringLookup.decode(3, ""), 12);
            data.put(StringLookup.decode(5, ""), false);
            data.put(StringLookup.decode(-30, ""), true);

            spendInsightsController.fetchData(StringLookup.decode(67, ""), data);
        }
    }

    protected boolean checkSdkStatus(){
        return SdkUtils.isEnabled(this);
    }

    /**
     * Leaves the cursor before its first row, so a moveToNext loop reads from the start again.
     * Null, closed and partly read cursors are left untouched.
     */
    public void onLoadFinished(Loader<Cursor> loader,
                               Cursor data) {
        if (data != null && !data.isClosed() && data.isAfterLast()) {
            // Rewind a fully read cursor to before its first row
            data.moveToFirst();
            data.moveToPrevious();
        }
    }

    /**
     * Releases the controller on disconnect.
     */
    @Override
    public void onDisconnect() {
        if (controller != null) {
            controller.release();
        }
    }

    // Flags the launch when it carries intent data or one of the expected extras.
    protected void checkIntentExtras() {
        try {
            if (getIntent() != null && getIntent().getData() != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(154, "")) != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(3, "")) != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(195, "")) != null) {
                hasIntentData = true;
            }
        } catch (BaseActivity$Exception e) {

        }
    }

    /**
     * Deletes the rows of table A when the login dialog reports enabled and databaseCleared is
     * false. getLoginDialog builds the dialog on its first call, so this call also creates it.
     */
    protected void clearDatabase() {
        try {
            if (getLoginDialog().isEnabled() && !databaseCleared) {
                DatabaseHelper databaseHelper = new DatabaseHelper(BaseDrawerActivity.this);
                SQLiteDatabase db = databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
                db.delete(OndotTables.A.getName(), null, null);
                db.close();
            }
        } catch (Exception e) {
            BaseDrawerActivity.this.logger
                    .error(StringDecoder.decode(45, ""),
                            e.getMessage());
        }
    }

    /**
     * Hook for subclasses. It runs from setupViews(true), after a passed attestation, and from
     * finishWithResult on cancel.
     */
    public void setupViews() {
    }

    /**
     * Points all four title fields at the same TextView, so each of them reaches the current
     * title.
     */
    private void bindTitleBarViews(TextView title) {
        titleView = title;
        titleTextView = title;
        headerView = title;
        focusView = title;
    }





    /**
     * Receives the code extracted from the consent result; empty in this class.
     */
    protected void onInfo(String infoID) {
    }

    static void handleFingerprintSuccess(BaseDrawerActivity activity, String message) {
        activity.showDialog(null, activity.getString(StringResourceIds.app_appName_value), message, activity.getString(StringResourceIds.app_global_ok_text), null, null);
    }

    /**
     * Hook called by setupViews(boolean) and refreshLandingPage.
     */
    public void refreshData() {
    }

    public void showLoadingDialog(Activity activity) {
        showLoadingDialog(activity, null, false);
    }

    /**
     * Runs once, from onCreate. It saves the app context, exposes the link listener, registers the
     * finish receiver and starts the app service if needed.
     */
    private void initializeComponents() {
        appContext = getApplicationContext();
        dynamicLinkHandler = dynamicLinkActionListener;
        registerFinishReceiver();
        startAppServiceIfNeeded();
    }

    private void cleanUp() {
        dismissDialog();
    }

    private void configureLayout() {
        configureHomeButton(View.VISIBLE);
    }

    /**
     * handleBack uses this when no refresh is needed.
     */
    private void proceedWithoutRefresh() {
        finish();
    }

    protected void refreshLandingPage() {
        refreshData();
    }

    private void showPushAlert(String message) {
        showDialog(null, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
    }

    private void onInAppNotificationConfirmed() {
        startActivity(new Intent(this, MessagesActivity.class));
    }

    private void completeVerification() {
        setupViews();
    }

    /**
     * Builds the base layout and finds the shared views; every later use of drawerLayout,
     * rootLayout or the title views depends on this. The drawer starts locked closed until a
     * setupTitleBar overload unlocks it. biometricEnabled becomes true only on the landing page.
     * With returnFromBg true, setupViews() runs at the end.
     */
    protected void setupViews(boolean returnFromBg) {
        this.hasIntentData = false;
        setContentView(LayoutIds.layout_base);
        progressBar = BaseDrawerActivity.this.findViewById(ViewIds.progressbar);
        navView = BaseDrawerActivity.this.findViewById(ViewIds.nav_view);
        versionText = (TextView) navView.findViewById(ViewIds.version);
        if (versionText != null) {
            // The same version text, the app-name prefix followed by the product version, is built
            // twice: once for the visible text and once for the accessibility description.
            StringBuilder contentDescription = new StringBuilder();
            String versionNumberFormat = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.menu_versionNumberPrefix);
            String versionNumber = String.format(versionNumberFormat, BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_appName_value));
            String productNumber = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_product_version);

            String versionNumberWithKey = versionNumber;
            contentDescription.append(versionNumberWithKey);
            contentDescription.append(productNumber);
            String contentDescriptionString = contentDescription.toString();
            versionText.setText(contentDescriptionString);
            contentDescription = new StringBuilder();
            versionNumberFormat = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.menu_versionNumberPrefix);
            versionNumber = String.format(versionNumberFormat, BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_appName_value));
            productNumber = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_product_version);
            versionNumberWithKey = versionNumber;
            contentDescription.append(versionNumberWithKey);
            contentDescription.append(productNumber);
            contentDescriptionString = contentDescription.toString();
            versionText.setContentDescription(contentDescriptionString);
        }
        drawerLayout = findViewById(ViewIds.drawer_layout);
        ImageView closeDrawerImage = (ImageView) findViewById(ViewIds.menu_drawer_close_button);
        closeDrawerImage.setOnClickListener(view -> onDrawerCloseClick(view));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rootLayout = findViewById(ViewIds.layoutMain);
        childContent = findViewById(ViewIds.child_content);
        actionButton = findViewById(ViewIds.action_button);
        leftIconView = findViewById(ViewIds.titlebar_icon_left);
        logoImage = findViewById(ViewIds.image_main_top_bar_right_button);
        headerImage = findViewById(ViewIds.image_main_top_bar_settings_button);
        headerImage.setOnClickListener(v -> openAppSettings(v));
        rightLinkView = findViewById(ViewIds.titlebar_right_link);
        // The right link goes back only when the title-bar link feature is on.
        if (OnDotAppUtils.isTitleBarLinkEnabled()) {
            rightLinkView.setOnClickListener(v -> onFallbackClick(v));
        }
        leftIconView.setOnClickListener(v -> onRetryClick(v));

        refreshData();
        if (this instanceof LandingPageActivity) {
            biometricEnabled = true;
        } else {
            biometricEnabled = false;
        }
        if (returnFromBg) {
            setupViews();
        }
    }

    /**
     * Replaces any message dialog that is showing with a new, non-cancelable one. Each non-null
     * label adds a button: button one calls onStart, button two onStop and button three onFinish,
     * each after dismissing the dialog. Showing is posted to the UI thread and happens only when
     * the message is non-empty and the screen is not finishing.
     */
    public void showDialog(final EmptyListenerAdapter listener, String title,
                           String message, String button1Text,
                           String button2Text, String button3Text) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            BaseDrawerActivity.this.logger
                    .error(StringCipher.decode("", 667 / 140),
                            e.getMessage());
        } finally {
            dialog = null;
        }
        dialog = new com.beltera.mcs.widgets.CustomDialog(BaseDrawerActivity.this,
                button1Text, button2Text, button3Text);
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(DrawableIds.alert_icon);
        if (null != button1Text) {
            dialog.setButton1(button1Text.intern(),
                    v -> dismissDialogAndNotify(listener, v));
        }

        if (null != button2Text) {
            dialog.setButton2(button2Text.intern(),
                    v -> onPrimaryDialogClick(listener, v));
        }

        if (null != button3Text) {
            dialog.setButton3(button3Text.intern(),
                    v -> onTertiaryDialogClick(listener, v));
        }

        dialog.setOnKeyListener((di, keyCode, event) ->
                BaseDrawerActivity.isSearchKey(di, keyCode, event)
        );

        runOnUiThread(() -> BaseDrawerActivity.this.showDialogIfNotEmpty(message));
    }

    /**
     * Null until the end of onCreate.
     */
    public ActivityResultHelper getDrawerHelper() {
        return drawerHelper;
    }

    /**
     * Returns true for three looked-up commands, ignoring case. Only the first also refetches
     * config with initFlow false, which sends the first config request unless offline.
     */
    public boolean handleCloseCommand(String data) {
        if (data.equalsIgnoreCase(StringCipher.decode("", 1071))) {
            fetchServerConfig(false);
            return true;
        }
        return data.equalsIgnoreCase(StringCipher.decode("", -74)) ||
                data.equalsIgnoreCase(StringCipher.decode("", 34));
    }

    /**
     * Null-safe: true shows the view and false removes it from the layout.
     */
    public void setViewVisibility(boolean show, View v) {
        if (v == null) {
            return;
        }
        try {
            if (show) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        } catch (BaseActivity$Exception e) {

        }
    }

    /**
     * Returns true only when the intent carries the push extra with code 500. In that case the
     * push-navigation state is reset and set, and the key, id, transaction time and merchant class
     * are copied when present. The passcode screen opens when the handler reports that it was
     * open.
     */
    public boolean handlePushNotification(Intent intent) {
        boolean isPushNavigation = false;
        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 437))) {
            Bundle pushMessageContent = intent.getExtras();
            int pushCode = pushMessageContent.getInt(com.beltera.mcs.StringDecoder.decode("", 3));
            if (pushCode == 500) {
                isPushNavigation = true;
                PushNavHander.getSharedInstance(BaseDrawerActivity.this).resetValues();
                PushNavHander.getSharedInstance(BaseDrawerActivity.this).setNavigatingViaPush(true);
                if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 76))) {
                    String key = intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 5));
                    if (key.length() > 0) {
                        PushNavHander.getSharedInstance(BaseDrawerActivity.this).setKey(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 185)));
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 209))) {
                            String id = getIntent().getStringExtra(com.beltera.mcs.StringDecoder.decode("", 6));
                            if (id.length() > 0) {
                                PushNavHander.getSharedInstance(BaseDrawerActivity.this).setId(getIntent().getStringExtra(com.beltera.mcs.StringDecoder.decode("", 4)));
                            }
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", -123))) {
                            long transactionTime = intent.getLongExtra(com.beltera.mcs.StringDecoder.decode("", 1457), Long.MIN_VALUE);
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setTransactionTime(transactionTime);
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 121))) {
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setMerchantClassId(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 795)));
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", -77))) {
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setMerchantClass(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 143)));
                        }
                    }
                }
                if (PushNavHander.getSharedInstance(BaseDrawerActivity.this).isPasscodeScreenOpened()) {
                    openPasscodeScreen();
                }
            }
        }
        return isPushNavigation;
    }

    /**
     * The callbacks that notifySideMenuChanged and the loading dialog use.
     */
    protected void setListener(ActivityCallbacks listener){
        try{
            this.listener = listener;
        }catch (Exception e){}
    }

    /**
     * On HomeCountryEditActivity with a ready handler, the menu id goes to that handler instead of
     * handleMenuItem.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();
            if(this instanceof HomeCountryEditActivity &&  handler.isReady()){
                handler.onStatusChanged(id);
                return true;
            }
            return handleMenuItem(id);

        } catch (BaseActivity$Exception e) {
            return false;
        }
    }

    /**
     * Replaces any input dialog with a new, non-cancelable one prefilled with the hint and the
     * value. buttons must hold at least three entries, and a null entry leaves that button out.
     * Button one passes non-empty text to onChanged, button two passes the text to onAdded, and
     * button three to onRemoved.
     */
    protected void showActionDialog(final ValueListener listener, final String entry,
                                    String message, String text, String value, String[] buttons) {
        String button1 = buttons[0];
        String button2 = buttons[1];
        String button3 = buttons[2];
        try {
            try {
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            } catch (Exception exception) {
                logger.error(com.beltera.mcs.StringLookup.lookup(1269, ""), exception.getMessage());
            }
        } finally {
            dialog2 = null;
        }

        dialog2 = new CustomDialogWithInput(this, button1, button2, button3);
        dialog2.setCancelable(false);
        dialog2.setTitle(entry);
        dialog2.setMessage(message);
        dialog2.setInputHintAndText(text, value);
        if(button1!=null)
            dialog2.setButton1(button1.intern(), (v) -> {handleInputConfirm(listener,v);});
        if(button2!=null)
            dialog2.setButton2(button2.intern(), (v) -> {onSecondaryDialogClick(listener,v);});
        if(button3!=null)
            dialog2.setButton3(button3.intern(), (v) -> {onTertiaryDialogClick(listener,v);});
        dialog2.setOnKeyListener((di, keyCode, ev) -> isSearchKey(di, keyCode, ev));

        this.runOnUiThread(() -> showInputDialog());

    }

    /**
     * A session error shows one toast with count 0. Otherwise the count is one more than a stored
     * int, so a stored 2 shows with 3; the stored value is not written here.
     */
    public void showErrorMessage(boolean sessionError) {
        if (sessionError) {
            OnDotAppUtils.showToast(com.beltera.mcs.StringDecoder.decode("", 637), 0, BaseDrawerActivity.this);
        } else {
            String key = com.beltera.mcs.StringDecoder.decode("", -106);
            int count = 1 + OnDotAppUtils.getIntValue(key, 0, BaseDrawerActivity.this);
            OnDotAppUtils.showToast(com.beltera.mcs.StringDecoder.decode("", 3), count, BaseDrawerActivity.this);
        }
    }

    /**
     * onCreate uses this on a rooted device. It deletes two databases and the cache files, empties
     * every table, clears five preferences files and the session; commit finishes each clear
     * before the next step.
     */
    protected void clearAppData(){
        getApplicationContext().deleteDatabase(com.beltera.mcs.StringDecoder.decode("", 214));
        getApplicationContext().deleteDatabase(com.beltera.mcs.StringDecoder.decode("", -33));
        deleteFilesRecursively(getApplicationContext().getCacheDir(), 0);
        clearDatabase2();
        SharedPreferences preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 1961), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 6), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 3), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 759), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 5), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        clearSession();
    }

    /**
     * Routes server replies that carry a result map. One key refetches config and four other keys
     * are ignored. For the remaining keys, status -1 or 2 shows the resolved message. Status 0
     * updates the location state, opens a dynamic link, or, for every other key except one,
     * finishes this screen with result 100 and the message. Other statuses do nothing.
     */
    @Override
    public void onData(Map<String,Object> data){
        if(data !=null) {

            Map<String,Object> resultData = extractMap(data);
            String key = getOptionalString(data);

            if (resultData != null) {

                if(key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(82, ""))){
                    fetchServerConfig(false);
                }else{
                    // The single & evaluates both sides; with boolean operands its result is the
                    // same as &&.
                    if(!key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(3, "")) & !key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(88, ""))) {
                        if (!key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(19, ""))  &&
                            !key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(26, ""))) {

                            int responseCode = parseStatusCode(resultData);//status with a value of zero means success
                            String responseMessage = resolveServerMessage(resultData,null);
                            if (responseCode == -1 || responseCode == 2) {
                                if (responseMessage.length() > 0) {
                                    showAlert(responseMessage, false);//showing error messages explicitly
                                }
                            } else if (responseCode == 0) {
                                String action = com.beltera.mcs.StringLookup.lookup(69, "");
                                if(!action.equalsIgnoreCase(key)) {

                                    if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(793, ""))) {
                                        updateLocationState(data);
                                    } else if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(287, ""))){
                                        handleDynamicLinkResponse(data);
                                    }else{
                                        if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(24, "")) && responseCode == 4) {
                                            showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist), true);
                                        }

                                        Intent intent = new Intent();
                                        intent.putExtra(com.beltera.mcs.StringLookup.lookup(146, ""), responseMessage);
                                        setResult(100, intent);
                                        finish();

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the key's index with indexOfItemByKey and reports whether DeviceInfoUtils.isBitSet
     * holds for that index in both status and updateState. Null or empty data and unknown keys
     * give false.
     */
    public boolean containsEntry(List<Object> data, int status, int updateState, String key) {
        int index;
        if(data==null || data.isEmpty()){
            return false;
        }

        index = indexOfItemByKey(data,key);
        if (index != -1) {
            if(DeviceInfoUtils.isBitSet(status, index) && DeviceInfoUtils.isBitSet(updateState, index)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only when a network is available and the launch intent has the 500 extra. An
     * initialized SDK on a supported device opens the home screen through LandingPageDecider;
     * otherwise the home intent is started with CLEAR_TOP.
     */
    protected void openHomeScreen() {
        if(OnDotAppUtils.isNetworkAvailable(this) && hasServerErrorExtra()){
            if(OnDotAppUtils.isDeviceSupported(this) && CardAppSDK.isInitialized()) {
                LandingPageDecider.openScreen(new CardAppScreenParams(1));
            }else{
                Intent intent = OnDotAppUtils.getHomeIntent(this);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

	/**
	 * Does nothing after a state restore. Landing and card detail screens open the location help
	 * screen on the UI thread. Other screens show a shared, non-cancelable LoadingDialog, created
	 * once, with the registered callbacks.
	 */
	protected void showProgressDialog() {

		try {
			if (this.hasRestoredState) {
				return;
			}

			if (this instanceof LandingScreenActivity ||
					this instanceof CardDetailFragmentActivity) {
				runOnUiThread(() -> openLocationServiceHelp());
			} else {
				if (this.loadingDialog == null) {
					this.loadingDialog = new LoadingDialog(this, false);
					this.loadingDialog.setCancelable(false);
					this.loadingDialog.setCanceledOnTouchOutside(false);
					this.loadingDialog.setCallbacks(this.listener);
				}

				if (!this.isFinishing() && !this.loadingDialog.isShowing()) {
					this.loadingDialog.show();
				}
			}
		} catch (BaseActivity$Exception ignored) {

		}

	}


	/**
	 * Requests the insight for the listed transactions in one month, unless the list is empty or
	 * stub data is on. The flag sum includes index 1 only when a stored value is present. The two
	 * epochs are the month boundaries from SpendInsightsUtils, the true call first and the false
	 * call second.
	 */
	protected void fetchMonthlyInsight(MonthlyInsight info, List<Long> transIds) {

		if ((transIds == null || transIds.isEmpty()) || getResources().getBoolean(BoolResources.app_isStubData_enabled)) {
			return;
		}

		TransactionActionController controller =
				new TransactionActionController(this, this);

		HashMap<String, Object> urlValues = new HashMap<String, Object>();
		urlValues.put(StringDecoder.decode("", 75), transIds);

		int flags = SavedItemsStore.getInstance(this)
				.hasItemWithValue(StringDecoder.decode("", 3)) ?
				DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 2, 1}) :
				DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 2});

		urlValues.put(StringDecoder.decode("", 17), flags);

		List<Long> epochs = new ArrayList<Long>();

		epochs.add(SpendInsightsUtils.getMonthBoundaryMillis(true,
				info.getMonthNumber(), info.getYear().intValue()));

		epochs.add(SpendInsightsUtils.getMonthBoundaryMillis(false,
				info.getMonthNumber(), info.getYear().intValue()));

		urlValues.put(StringDecoder.decode("", -51), epochs);

		urlValues.put(StringDecoder.decode("", 140), StringDecoder.decode("", 1161));
		controller.sendRequest(StringDecoder.decode("", 99), urlValues);
	}

	/**
	 * True only for non-null data that holds the key with a non-null value.
	 */
	public boolean hasNonNullKey(Map<String, Object> data, String key) {
		return (data != null && data.containsKey(key) && data.get(key) != null);
	}

	@Override
	public void showMessage(Activity activity, String msg, boolean isErrorMsg) {
		try {
			CardIssuanceDialogs.showMessage(activity, msg);
		} catch (BaseActivity$Exception e) {

		}
	}

	/**
	 * Deletes the rows of every OndotTables table. A table that fails is logged, and the remaining
	 * tables are still cleared.
	 */
	public void clearDatabase2() {

		DatabaseHelper helper = new DatabaseHelper(this);
		SQLiteDatabase db = helper.getWritableDatabase(helper.getPassphrase());

		OndotTables[] tables = OndotTables.values();
		int arrayLength = tables.length;

		for (int i = 0; i < arrayLength; i++) {
			OndotTables table = tables[i];
			try {
				db.delete(table.toString(), null, null);
			} catch (Exception e) {
				this.logger.error(StringDecoder.decode("", -41), e.getMessage());
			}
		}

		db.close();
	}

	/**
	 * Replaces this activity's intent with a new one carrying a true flag, so later getIntent
	 * calls see that intent, then starts issuance with the current permission state.
	 */
	public void startCardIssuance() {
		Intent intent = new Intent();
		intent.putExtra(StringLookup.decode(70, ""), true);
		this.setIntent(intent);
		DcsManager dcsManager = DcsManager.getInstance();
		boolean permissionGranted = hasPermission(StringLookup.decode(247, ""));
		dcsManager.startIssuance(this, this, permissionGranted);
	}

	/**
	 * needsRefresh chooses between the onRefresh(true) hook and finishing the screen.
	 */
	protected void handleBack() {
		try {
			if (this.needsRefresh) {
				onRefresh(true);
			} else {
				proceedWithoutRefresh();
			}
		} catch (BaseActivity$Exception e1) {
		}
	}

	/**
	 * Clears one preferences file synchronously and removes the session id from the user model.
	 */
	public void clearSession() {
		SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode("", -58), Context.MODE_PRIVATE)
				.edit()
				.clear();
		editor.commit();
		MCSUserModel.getSharedInstance(this).setOndotSessionId(null);
	}

	/**
	 * Follows the same path as getResponseData with other keys: it returns the nested map under
	 * the last list entry, or an empty map.
	 */
	public Map<String, Object> extractResultMap(Map<String, Object> data) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, Object> map = getLastEntry(data);

		if (map != null && map.containsKey(StringDecoder.decode("", 777))) {
			params = (HashMap<String, Object>) map.get(StringDecoder.decode("", 56));
		}

		return params;
	}

	/**
	 * Creates a McsResponseHandler when there is no controller, starts the forgot-username flow on
	 * it and shows a spinner.
	 */
	public void initController() {

		this.logger.d(StringLookup.decode(1281, ""), StringLookup.decode(149, ""));

		if (this.controller == null) {
			this.controller = new McsResponseHandler(this, this);
		}

		((McsResponseHandler) this.controller).startForgotUsernameFlow();
		this.showLoadingDialog(this);
	}

	/**
	 * Button one, labelled later, calls onStart, which this listener does not override. Button
	 * two, labelled go to settings, runs onStop, which starts the location settings check for the
	 * activity.
	 */
	public void showGpsDisabledDialog(final Activity activity) {

		String message = this.getResources()
				.getString(StringResourceIds.app_global_gpsDisabledDesc_text);

		EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStop() {
				try {
					requestLocationSettings(activity);
				} catch (BaseActivity$Exception e1) {
				}
			}
		};

		this.showDialog(listener, this.getString(StringResourceIds.app_global_gpsDisableTitle_text),
				message, this.getString(StringResourceIds.app_global_later_text),
				this.getString(StringResourceIds.app_global_gotoSettingButton_text), null);
	}

	// Always consumes the long click.
	private static boolean acceptView(View view) {
		return true;
	}

	public void refreshViews() {
	}

	public void onErrorMessage(String message) {
	}

	protected void onScreenEvent(String event) {
	}

	public void initViews() {
	}

	// Reports the event as handled so no default text is announced.
	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return true;
	}

	public void initListeners() {
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	public void onCancelled() {
	}

	public void onRefresh(boolean refresh) {
	}

	public void onRefresh() {
	}

	public void onReady() {
	}

	public void onFailureFeatureProvisioning(String status) {
	}

	public void setMyLocationChecked(boolean active) {
	}

	@Override
	public void onResume2() {
	}

	/**
	 * Warnings take the same path as connection errors.
	 */
	@Override
	public void onWarning(String message) {
		onError2(message);
	}
}
