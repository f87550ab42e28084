package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;
import com.beltera.mcs.views.usermgmt.PwdGuideline;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the app: amounts, dimensions, intents of the main screens, field states,
 * app and SDK mode flags.
 */
public class OnDotAppUtils {

    private static final String PREFS_NAME = "OnDotAppUtils";
    private static final String KEY_LAUNCH_FLAG = "launch_flag";
    private static final String KEY_RESTART_PENDING = "restart_pending";

    private OnDotAppUtils() {
    }

    // region amounts and text

    /** Formats an amount with grouping and two decimals in the context's locale. */
    public static String formatAmount(Context context, double amount) {
        Locale locale = Locale.getDefault();
        if (context != null && context.getResources() != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !configuration.getLocales().isEmpty()) {
                locale = configuration.getLocales().get(0);
            }
        }
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(locale));
        return format.format(amount);
    }

    /** The symbol of an ISO 4217 currency code; the code itself when the JVM does not know it. */
    public static String getCurrencySymbol(Context context, String currencyCode, String groupId) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.US)).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    /** Masks an account number down to its last four characters. */
    public static String formatAccountNumber(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        return "****" + lastDigits(accountNumber, 4);
    }

    public static String lastDigits(String value, int count) {
        if (value == null) {
            return "";
        }
        return value.length() <= count ? value : value.substring(value.length() - count);
    }

    /** Formats a phone number for display, or strips it down to its dialable digits. */
    public static String formatPhoneNumber(String phoneNumber, boolean format) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }
        if (!format) {
            return PhoneNumberUtils.normalizeNumber(phoneNumber);
        }
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        return formatted == null ? phoneNumber : formatted;
    }

    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isTrue(String value) {
        return value != null && (Boolean.parseBoolean(value.trim()) || "1".equals(value.trim()));
    }

    public static boolean isFlagSet(Integer value) {
        return value != null && value != 0;
    }

    public static boolean isSupportedCode(int code) {
        return code > 0;
    }

    /** A response code other than success (blank or zero) is shown to the user as an alert. */
    public static boolean isAlertCode(String code) {
        return !TextUtils.isEmpty(code) && !"0".equals(code.trim());
    }

    public static String[] appendSelectionArg(String[] selectionArgs, String arg) {
        if (selectionArgs == null) {
            return new String[]{arg};
        }
        String[] result = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        result[selectionArgs.length] = arg;
        return result;
    }

    /**
     * The JSON of a value: a string is read as JSON text, maps become objects, lists and arrays
     * become arrays; throws when the text is malformed or the value has no JSON form.
     */
    public static Object toJson(Object value) throws JSONException {
        if (value instanceof String) {
            return new JSONTokener((String) value).nextValue();
        }
        if (value != null && value.getClass().isArray()) {
            return new JSONArray(value);
        }
        Object json = JSONObject.wrap(value);
        if (json == null) {
            throw new JSONException(value.getClass().getName());
        }
        return json;
    }

    // endregion

    // region values from the server assets

    /**
     * The display text of a code: the field of the code's entry in an asset section of the
     * group; the code itself when the assets hold none.
     */
    public static String getDisplayValue(Context context, String code, String section, String field, String groupId) {
        if (code == null) {
            return null;
        }
        Map<String, Object> entry = AssetStringStore.getInstance().getSectionEntry(context, section, code, groupId);
        if (entry != null && entry.get(field) != null) {
            return entry.get(field).toString();
        }
        return code;
    }

    /** The text under the first field present of an asset entry; the property name when none. */
    public static String lookupLocalizedString(Context context, String section, String property, String field,
                                               String fallbackField, String groupId) {
        Map<String, Object> entry = AssetStringStore.getInstance().getSectionEntry(context, section, property, groupId);
        if (entry != null) {
            if (entry.get(field) != null) {
                return entry.get(field).toString();
            }
            if (entry.get(fallbackField) != null) {
                return entry.get(fallbackField).toString();
            }
        }
        return property;
    }

    /** The password rule the server sent (its text and pattern), as the guidelines of a password field. */
    public static List<PwdGuideline> getPasswordGuidelines(Context context) {
        List<PwdGuideline> guidelines = new ArrayList<>();
        if (ViewConstants.getServerValue() != null && ViewConstants.getDisplayText() != null) {
            guidelines.add(new PwdGuideline(ViewConstants.getDisplayText(), ViewConstants.getServerValue(), true));
        }
        return guidelines;
    }

    // endregion

    // region countries

    /** The ISO country code a country id stands for (ids are ISO codes). */
    public static String getCountryCode(Context context, String countryId, String groupId) {
        return countryId == null ? null : countryId.trim().toUpperCase(Locale.US);
    }

    /** The name of a country id as the app's country list gives it; blank when the list has none. */
    public static String getCountryName(Context context, String countryId, String groupId) {
        return countryId == null ? null : TravelPlanUtils.getCountryName2(context, countryId);
    }

    /** The flag of a two-letter country code (regional indicator symbols); blank otherwise. */
    public static String getIconText(String countryCode) {
        if (countryCode == null || countryCode.trim().length() != 2) {
            return "";
        }
        String code = countryCode.trim().toUpperCase(Locale.US);
        StringBuilder flag = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c < 'A' || c > 'Z') {
                return "";
            }
            flag.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        return flag.toString();
    }

    /** Details of a country entry of the subscriber's asset group; null when the assets hold none. */
    public static Map<String, Object> getCountryDetails(Context context, String countryId, String groupId) {
        return AssetStringStore.getInstance().getSectionEntry(context, groupId, countryId, groupId);
    }

    // endregion

    // region images

    /**
     * The path of a merchant type's image. The app's image cache names each file by the hash of its
     * address (BaseDrawerActivity.loadCachedBitmap), and no line of the app gives a merchant type's
     * image address, so there is no path: the job stops here.
     */
    public static String getMerchantTypeImage(Context context, String merchantTypeCode) {
        return null;
    }

    public static Bitmap toBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The image in the file at the given path; null when there is none. */
    public static Drawable loadDrawable(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        return Drawable.createFromPath(imagePath);
    }

    /** The placeholder image of a merchant or transaction type: none, for the reason of {@link #getMerchantTypeImage}. */
    public static Drawable getMerchantDrawable(Context context, String merchantType, String transactionType) {
        return null;
    }

    // endregion

    // region views

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Marks a field as in error (red underline) or clears the mark. */
    public static void highlightField(Context context, TextView field, boolean error) {
        if (field == null) {
            return;
        }
        int color = error ? Color.RED : context.getResources().getColor(ColorResources.color_edittext_box, null);
        field.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Marks a field in error and shows the message on it, or clears both. */
    public static void showFieldError(Context context, TextView field, String message, boolean error) {
        highlightField(context, field, error);
        if (field != null) {
            field.setError(error ? message : null);
        }
    }

    public static void applyTint(TextView view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void applyCursorColor(EditText editText, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && editText.getTextCursorDrawable() != null) {
            Drawable cursor = editText.getTextCursorDrawable().mutate();
            cursor.setTint(color);
            editText.setTextCursorDrawable(cursor);
        }
    }

    public static void setStatusBarColor(int color, Activity activity) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setUpRadioButton(AppCompatRadioButton button) {
        int color = button.getContext().getResources().getColor(ColorResources.color_app_theme, null);
        button.setButtonTintList(ColorStateList.valueOf(color));
    }

    public static void setVisible(boolean visible, View view) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Enables or disables a view and every view under it. */
    public static void setLayoutEnabled(boolean enabled, View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setLayoutEnabled(enabled, group.getChildAt(i));
            }
        }
    }

    public static void setButtonState(boolean enabled, Button button) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Drops the drawables and children of a view tree that is going away. */
    public static void releaseViews(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                releaseViews(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /** Shows a name (or names separated by new lines) in a flipper, flipping through them when asked. */
    public static void showUserNames(Context context, String names, ViewFlipper flipper, Typeface typeface,
                                     boolean flip) {
        if (flipper == null) {
            return;
        }
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (names == null) {
            return;
        }
        for (String name : names.split("\n")) {
            TextView textView = new TextView(context);
            textView.setText(name);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            flipper.addView(textView);
        }
        if (flip && flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    /** Shows or hides the keyboard, through the input method manager as FundTransferActivity gets it. */
    public static void setKeyboardVisible(Context context, EditText field, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(-39, ""));
        if (imm == null) {
            return;
        }
        if (visible) {
            field.requestFocus();
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    public static void showMessage(String message, Context context, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a message; a repeat count above one is shown after it. */
    public static void showToast(String message, int count, Context context) {
        String text = count > 1 ? message + " (" + count + ")" : message;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // endregion

    // region accessibility, device and network

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void setAccessibilityFocus(Context context, View view) {
        if (view != null && isAccessibilityEnabled(context)) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOfflineMode() {
        return !isNetworkAvailable(MCSApplicationInstance.getAppContext());
    }

    public static boolean isTablet() {
        return MCSApplicationInstance.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isDeviceSupported(Context context) {
        return !new DeviceSecurityChecker().isDeviceRooted(context);
    }

    public static String getAppIdentifier(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The language tag the server is told about; blank when the locale has none. */
    public static String getLingoId(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale == null ? "" : locale.getLanguage();
    }

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.app_cbesUrl_value);
    }

    // endregion

    // region app state, preferences

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getIntValue(String key, int defaultValue, Context context) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void updateLaunchFlag(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_LAUNCH_FLAG, value).apply();
    }

    public static boolean isRestartPending(Context context) {
        return prefs(context).getBoolean(KEY_RESTART_PENDING, false);
    }

    public static void setRestartPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_RESTART_PENDING, pending).apply();
    }

    public static boolean isAppActive() {
        return !MCSApplicationInstance.isAppInBackground();
    }

    /** The activity on top, as the application tracks it; the given one when none is tracked. */
    public static Activity getTopActivity(Activity activity) {
        Activity current = MCSApplicationInstance.getInstance() == null ? null
                : MCSApplicationInstance.getInstance().getCurrentActivity();
        return current != null ? current : activity;
    }

    /** Brings the tracked foreground state in line with the tracked activity. */
    public static void refreshAppState(MCSApplicationInstance application) {
        application.setForeground(application.getCurrentActivity() != null);
    }

    /** The signed-in subscriber's name as the user model keeps it. */
    public static String getUserName(Context context) {
        return MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
    }

    public static String getCompanionLaunchData(Context context) {
        return context.getPackageName();
    }

    // endregion

    // region modes and flags

    public static boolean isSdkMode() {
        return CardAppSDK.isSdkMode();
    }

    /** The SDK is started once, unless a host or the app has done so already. */
    public static boolean shouldInitializeSdk() {
        return !CardAppSDK.isInitialized();
    }

    public static boolean isDemoMode() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_isStubData_enabled);
    }

    public static boolean isLimitedMode() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_limitedMode_enabled);
    }

    public static boolean isRestrictedMode() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_restrictedMode_enabled);
    }

    public static boolean isSpendAnimationEnabled() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_spendAnimation_enabled);
    }

    public static boolean isSubMenuEnabled() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_subMenu_enabled);
    }

    public static boolean isTitleBarLinkEnabled() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_titleBarLink_enabled);
    }

    public static boolean isActionLinkEnabled() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_actionLink_enabled);
    }

    public static boolean isRightLinkVisible() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_rightLink_enabled);
    }

    public static boolean isCustomThemeEnabled() {
        return MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_customTheme_enabled);
    }

    public static boolean isHostAppUpdateEnabled() {
        return isSdkMode() && MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_hostAppUpdate_enabled);
    }

    public static boolean isSessionEndEnabled() {
        return isSdkMode() && MCSApplicationInstance.getAppContext().getResources().getBoolean(R.bool.app_sessionEnd_enabled);
    }

    public static boolean isPasswordVisualAidEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_passwordVisualAid_enabled);
    }

    public static boolean isAccountListDisabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_accountList_disabled);
    }

    public static boolean isAccountDetailDisabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_accountDetail_disabled);
    }

    /** The app handles back on its home screen itself unless it runs inside a host. */
    public static boolean shouldHandleBack() {
        return !isSdkMode();
    }

    // endregion

    // region screens

    /** The home screen (the dashboard) as an activity instance, for comparing classes. */
    public static Activity getHomeActivity(Context context) {
        return new LandingScreenActivity();
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent(context, LandingScreenActivity.class);
    }

    /** The app's launcher screen, cleared to the top, as a push or a deep link opens it. */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = getHomeIntent(context);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** Starts an activity; one no app can handle is dropped. Outside an activity it gets a new task. */
    public static boolean startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    // endregion

    // region text watchers

    /** Clears a field's error mark as soon as the user types in it. */
    public static class PasscodeTextWatcher implements TextWatcher {
        protected final Context context;
        protected final EditText field;

        public PasscodeTextWatcher(Context context, EditText field) {
            this.context = context;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            highlightField(context, field, false);
            field.setError(null);
        }
    }

    /** Clears the error mark and moves the focus on to the next field once the text is full. */
    public static class FocusAdvanceTextWatcher extends PasscodeTextWatcher {
        private final int length;
        private final EditText next;

        public FocusAdvanceTextWatcher(Context context, int length, EditText field, EditText next) {
            super(context, field);
            this.length = length;
            this.next = next;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (s.length() >= length && next != null) {
                next.requestFocus();
            }
        }
    }

    /** Groups a card number in fours as it is typed, up to its digit count, and clears the error. */
    public static class CardNumberWatcher extends PasscodeTextWatcher {
        private final TextView errorView;
        private final int maxDigits;
        private boolean formatting;

        public CardNumberWatcher(Context context, TextView errorView, EditText field, int maxDigits) {
            super(context, field);
            this.errorView = errorView;
            this.maxDigits = maxDigits;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            formatting = true;
            String digits = s.toString().replaceAll("\\D", "");
            if (digits.length() > maxDigits) {
                digits = digits.substring(0, maxDigits);
            }
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(digits.charAt(i));
            }
            if (!grouped.toString().equals(s.toString())) {
                s.replace(0, s.length(), grouped.toString());
            }
            formatting = false;
            super.afterTextChanged(s);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    // endregion

    /**
     * Runs the action when the user toggles the switch by key or by accessibility click, which bring no
     * touch event, so that a screen counts them as the user's change as it does a touch. A key clicks the
     * switch as it comes up while the switch is pressed.
     */
    public static void onKeyOrAccessibilityToggle(View toggle, Runnable userAction) {
        toggle.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && view.isPressed()) {
                userAction.run();
            }
            return false;
        });
        toggle.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    userAction.run();
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }
}
