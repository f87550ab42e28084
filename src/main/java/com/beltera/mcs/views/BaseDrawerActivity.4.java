package com.beltera.mcs.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceSecurityChecker;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import com.beltera.mcs.views.dynamiclink.DynamicLinkShowDialog;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;
import com.beltera.mcs.widgets.CustomDialog;
import com.beltera.mcs.widgets.CustomDialogWithInput;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ValueListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.AppLogger;

import f.n.a.a;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//Base Activity class defines components and methods common to all activities.
abstract public class BaseDrawerActivity extends AppCompatActivity implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    public TextView titleView;
    protected DrawerLayout drawerLayout;
    protected TextView rightLinkView;
    private ActivityCallbacks listener;
    private boolean contentVisible;
    CustomDialog dialog;
    CustomDialogWithInput dialog2;
    protected boolean isBackEnabled;
    protected boolean biometricEnabled;
    protected boolean canShowMenu;
    protected String userName;
    Intent savedIntent;
    public AppLogger logger = new AppLogger();

    public interface ViewItem {
        boolean isVisible();
        boolean isHidden();
        boolean isLoading();
        View getView();
        boolean isExpanded();
    }


    /** Returns the last {@link HashMap} in the list stored in the given map. */
    @SuppressWarnings("unchecked")
    private HashMap<String, Object> getLastEntry(final Map<String, Object> source) {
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
        InputMethodManager inputMethodManager = (InputMethodManager) MCSApplicationInstance.getAppContext().getSystemService(com.beltera.mcs.StringDecoder.decode("", 6));
        if (isKeyboardHide) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    private void handleDynamicLink(DynamicLink dynamicLink) {
        if (dynamicLink.getLinkUrl() != null && !dynamicLink.getLinkUrl().isEmpty()) {
            dismissDialog();
            openLinkUrl(dynamicLink, dynamicLink.getLinkUrl());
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

    private void processDynamicLink(DynamicLink dynamicLink, Object extra) {
        if (dynamicLink != null) {
            showLinkAction(dynamicLink, extra);
        }
    }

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

    private void dismissDialogAndNotify(EmptyListenerAdapter negativeListener, View view) {
        dialog.dismiss();
        if (negativeListener != null) {
            negativeListener.onStart();
        }
    }

    private void notifySideMenuChanged(boolean isEnabled) {
        if (listener != null) {
            listener.onSideMenuChanged(isEnabled);
        }
    }

    private static boolean isSearchKeyPress(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean searchKeyPress = (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0);
        return searchKeyPress;
    }

    /**
     * Description : It will restore the user session
     */
    private void restoreSession() {
        boolean isSessionResume = AppStateUtils.isSessionResumePending(this);
        boolean isPasscodeCheckNeeded = false;
        if (isSessionResume) {
            AppStateUtils.setSessionResumePending(this, false);
            if (!(this instanceof PasscodeActivity && ((PasscodeActivity) this).getMode() == 0)) {
                isPasscodeCheckNeeded = true;
            }
        }
        if (!(this instanceof LandingPageActivity && biometricEnabled)) {
            if (isPasscodeCheckNeeded) {
                String passcode = null;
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

    private void applyAccessibilityFocus() {
        if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
            titleView.requestFocus();
            titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        if (!(this instanceof LandingPageActivity) && !(this instanceof LoginActivity) && !(this instanceof LoginFingerprint))
            configureLayout();
    }

    private void configureTheme() {
        if (DeviceSecurityChecker.isDarkModeEnabled(getApplicationContext())) {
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
            boolean isChangeOrResetAction = false;
            if (this instanceof PasscodeActivity) {
                isChangeOrResetAction = getIntent().getIntExtra(com.beltera.mcs.StringDecoder.decode("", 147), 0) != 0;
            }
            if (!isChangeOrResetAction) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    private boolean isFingerprintSupported(String permission, int grantResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (permission.equalsIgnoreCase(com.beltera.mcs.StringDecoder.decode("", 44)) && grantResult == 0);
        } else {
            return (hasPermission(com.beltera.mcs.StringDecoder.decode("", 146)));
        }
    }

    private void showDialogIfNotEmpty(String desc) {
        if (!isFinishing() && dialog != null && desc != null && desc.length() > 0) {
            dialog.show();
        }
    }

    private void showInputDialog() {
        if (!isFinishing() && dialog2 != null) {
            dialog2.show();
        }
    }

    private void handlePushButton(OnDotDialogUtils.DialogButtonType dialogButtonType, InAppNotificationData notificationData) {
        if (dialogButtonType == OnDotDialogUtils.DialogButtonType.POSITIVE) {
            String pushType = notificationData.getPushType();
            if (com.beltera.mcs.StringDecoder.decode("", 3).equals(pushType) && notificationData.getRefId() != null && !TextUtils.isEmpty(SessionCookieStore.getSessionId(this))) {
                onInAppNotificationConfirmed();
            }
        }
    }

    private String buildFingerprintPrompt() {
        SharedPreferences prefs = MCSApplicationInstance.getAppContext().getSharedPreferences(com.beltera.mcs.StringLookup.lookup(5, ""), 0);
        String cardNumber = prefs.getString(com.beltera.mcs.StringLookup.lookup(3, ""), "");
        String decodedCardNumber = CryptoHelper.decode(null, cardNumber.trim(), MCSApplicationInstance.getAppContext());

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

    private void openLocationServiceHelp() {
        Intent intent = new Intent(getApplicationContext(), LocationServiceIntroductionHelp.class);
        getDrawerHelper().launch(intent, 1098, this);
    }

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
            drawerLayout.d(Gravity.START);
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
                int flags = (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(flags);
                startActivity(intent);
            } catch (Exception e) {
                logger.log(com.beltera.mcs.StringDecoder.decode("", 551), e.getMessage());
            }
        }
    }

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
                openLinkWithoutAction(dl);
            }
        }
    }

}
