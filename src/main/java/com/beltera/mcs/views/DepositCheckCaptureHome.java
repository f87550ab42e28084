/*
 * Runs the check-deposit screen: the user types an amount, picks an account, captures the front
 * and then the back image through DepositCheckCameraPreview, and submits. setupViews sends the
 * first request through ExportController, and onData gets the replies: an account-list reply fills
 * the spinner, and a deposit reply either finishes the activity with RESULT_OK or goes to
 * handleErrorResponse. onResult reads camera results by request code, 1040 for the front and 1041
 * for the back. It marks a capture by setting OndotConstants.IMAGE_CAPTURED as the tag of
 * frontImage or backLayout, and updateSubmitState and resetCaptureState read those tags. The
 * static selectedAccount and the field frontImagePath carry the chosen values into the submit
 * request.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.ExportController;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that takes clicks on the capture areas, the action button and the spinner through
 * onClick, and network replies through the onData and onCancel overrides.
 */
public class DepositCheckCaptureHome extends BaseDrawerActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this activity shares it. refreshData and onDestroy reset it to
     * empty, and submitDeposit and the confirm-dialog follow-up request read it through
     * getSelectedAccount.
     */
    private static String selectedAccount = "";
    /**
     * refreshData installs this as the only filter on amountField, so every edit, setText
     * included, passes through filterAmountInput.
     */
    InputFilter amountFilter = (source, start, end, spanned, dstart, dstop) -> filterAmountInput(source, start, end, spanned, dstart, dstop);
    private RelativeLayout backLayout;
    private RelativeLayout frontLayout;
    private ImageView frontImage;
    private ImageView backImage;
    /**
     * Created lazily in setupViews, submitDeposit and the confirm dialog's onStop, and set to null
     * in onDestroy, so each user re-checks for null before sending.
     */
    private ExportController controller3;
    /**
     * Starts empty. Both capture areas refuse to open the camera while it is empty and show the
     * account-select alert instead. updateAccountSpinner, the front-camera cancel extras and
     * restored state assign it, and submitDeposit sends it as a parameter.
     */
    String frontImagePath;
    ArrayAdapter<Object> spinnerAdapter;
    /**
     * Despite the names, this list holds each AccountEntry value, the account number, plus one
     * extra trailing entry, while accountValues holds the display names that the spinner shows.
     */
    ArrayList<String> accountLabels;
    private ArrayList<String> accountValues;
    private ArrayList<AccountEntry> accountOptions;
    private CustomEditText amountField;
    private CustomSpinner accountSpinner;
    /**
     * Starts at -1. Only handleErrorResponse writes it, and it is never reset, so a parse that is
     * skipped or fails leaves the value from the last successful parse.
     */
    private int responseCode;
    private String currencySymbol;
    String pendingImagePath;
    String[] spinnerItems;
    AdapterView.OnItemSelectedListener accountSelectedListener;
    /**
     * A value of 0 means no upper limit is checked in onClick. refreshData loads it from shared
     * preferences.
     */
    private double maxAmount;

    /**
     * Orders entries by display name without regard to case, so "checking 1" sorts before "Savings
     * 2". A null display name throws NullPointerException, which is caught, and the pair then
     * counts as equal.
     */
    private static int compareAccounts(AccountEntry lhs, AccountEntry rhs) {
        try {
            return lhs.getDisplayName().compareToIgnoreCase(rhs.getDisplayName());
        } catch (final NullPointerException ignored) {
            return 0;
        }
    }

    /**
     * Builds the account's display name from the AccountProvider rows for one account number. It
     * returns an empty string when the query yields no rows, and the result of the last row when
     * there are several.
     */
    private String findAccountName(String prevNumber) {
        String strRet = "";
        String[] strProjection = new String[]{
                StringLookup.lookup(2065, ""),
                StringLookup.lookup(129, ""),
                StringLookup.lookup(5, ""),
                StringLookup.lookup(-83, ""),
                StringLookup.lookup(4, "")};
        // The number is joined directly onto the content URI text, with no separator added between
        // them.
        Uri uri = Uri.parse(AccountProvider.CONTENT_URI + "" + prevNumber);
        Cursor cursor = getContentResolver().query(uri, strProjection, null, null, null);
        // Each row reads two columns and passes them to fetchString. strRet is overwritten on
        // every pass, which is why the last row wins.
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex(StringLookup.lookup(29, ""));
            String nameSpace = cursor.getString(index);
            index = cursor.getColumnIndex(StringLookup.lookup(120, ""));
            String prev = cursor.getString(index);
            Context context = getApplicationContext();
            strRet = fetchString(context, nameSpace, StringLookup.lookup(1617, ""), StringLookup.lookup(-8, ""), prev);
        }
        // The cursor is closed only after the loop has finished, so the read stays inside the open
        // cursor.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return strRet;
    }

    /**
     * Writes the shared static value that later submit requests read.
     */
    public static void setSelectedAccount(String selectedAccount) {
        DepositCheckCaptureHome.selectedAccount = selectedAccount;
    }

    // Rejects edits whose result would not match the allowed whole and decimal digit counts.
    private CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned spanned, int dstart, int dstop) {
        // Applies the pending edit to a copy of the current text, so the check runs on the text as
        // it would look after the edit.
        final StringBuilder sb = new StringBuilder(spanned);
        sb.replace(dstart, dstop, source.subSequence(start, end).toString());
        final String check = sb.toString();
        // The whole-digit count goes in one lower than maxWholeDigits. With the defaults 7 and 2,
        // the numbers written into the pattern are 6 and 2.
        final String sbRegEx = new StringBuilder()
                .append(StringDecoder.decode("", 231))
                .append(this.maxWholeDigits - 1)
                .append(StringDecoder.decode("", 5))
                .append(this.maxDecimalDigits)
                .append(StringDecoder.decode("", 1519))
                .toString();
        // On a mismatch, a deletion (empty source) returns the removed text so the deletion is
        // undone, and an insertion returns "" so the typed text is dropped. Returning null accepts
        // the edit as it is.
        if (!check.matches(sbRegEx)) {
            if (source.length() == 0) {
                return spanned.subSequence(dstart, dstop);
            }
            return "";
        }
        return null;
    }

    /**
     * Instance initializers run before the constructor body, so this value and maxDecimalDigits
     * are set before any filter call can use them.
     */
    private int maxWholeDigits = 7;

    private int maxDecimalDigits = 2;
    /**
     * Formats maxAmount for the over-limit message in onClick. It returns null if a
     * NullPointerException is thrown while formatting.
     */
    private String formatAmount(double amount) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("", 4));
            return decimalFormat.format(amount);
        } catch (final NullPointerException e) {
            return null;
        }
    }
    /**
     * Static wrapper around OnDotAppUtils.getDisplayValue that turns a NullPointerException into a
     * null result. findAccountName relies on it.
     */
    public static String fetchString(Context context, String nameSpace, String methodName, String text, String prev) {
        try {
            return OnDotAppUtils.getDisplayValue(context, nameSpace, methodName, text, prev);
        } catch (final NullPointerException e) {
            return null;
        }
    }


    // Opens the back-side capture once an account is selected and returns the new pending value.
    private String launchCameraPreview(View v, String mFrontImagePath, String mPendingImagePath) {
        // Acts only for a back-area click. Any other view returns mPendingImagePath unchanged, so
        // onClick can call this method for every click.
        if(v.getId() == ViewIds.layoutBackView) {
            if(!mFrontImagePath.equalsIgnoreCase("")) {
                Intent cameraIntent = new Intent(DepositCheckCaptureHome.this, DepositCheckCameraPreview.class);
                cameraIntent.putExtra(StringLookup.lookup(481, ""), StringLookup.lookup(3, ""));
                cameraIntent.putExtra(StringLookup.lookup(5, ""), StringLookup.lookup(231, ""));
                cameraIntent.putExtra(StringLookup.lookup(141, ""), getString(StringResourceIds.camera_back));
                // Request code 1041 makes onResult treat the result as the back image.
                getDrawerHelper().launch(cameraIntent, 1041, this);
                // Returns the front path so that onClick stores it in pendingImagePath. The alert
                // branch and the non-back branch leave pendingImagePath as it was.
                return mFrontImagePath;

            } else {
                showAlert(getString(StringResourceIds.account_select), false);
            }
        }
        return mPendingImagePath;
    }

    private void clearAmountField(ImageButton clearButton, View v) {
        // Setting empty text fires the TextWatcher, which runs updateSubmitState, so the capture
        // areas are disabled again unless the front is already marked captured.
        amountField.setText("");
        clearButton.setVisibility(View.GONE);
        amountField.requestFocus();
        amountField.setFocusable(true);
        // Focus is moved back to the field and announced, so accessibility services land on the
        // now-empty input.
        amountField.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        amountField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        try {
            // formatAmountField acts only when focus is lost. A NullPointerException is swallowed
            // here in case views are not yet bound.
            formatAmountField(hasFocus);
        } catch (final NullPointerException ignored) {
        }
    }

    /**
     * Runs after every amount edit. With text, a spinner selection and an uncaptured front, only
     * the front area is enabled. Without text or a selection, and with the front uncaptured, both
     * areas are disabled. Once the front is tagged captured, neither branch runs, so the capture
     * state stays as it is.
     */
    final void updateSubmitState() {
        try {
            if (this.amountField.getText().toString().length() > 0
                    && this.accountSpinner.getSelectedItem() != null
                    && (this.frontImage.getTag() == null || !this.frontImage.getTag().toString().equals(OndotConstants.IMAGE_CAPTURED))) {
                enableFrontCapture();
            } else if (this.frontImage.getTag() == null || !this.frontImage.getTag().toString().equals(OndotConstants.IMAGE_CAPTURED)) {
                disableCaptures();
            }
        } catch (final NullPointerException ignored) {
        }
    }

    /**
     * Disables the back area before the front one. The first NullPointerException ends the whole
     * call.
     */
    private void disableCaptures() {
        try {
            setBackCaptureEnabled(false);
            setFrontCaptureEnabled(false);
        } catch (final NullPointerException ignored) {
        }
    }

    /**
     * Enables the front area and disables the back one, so the back image cannot be taken before
     * the front.
     */
    private void enableFrontCapture() {
        try {
            setFrontCaptureEnabled(true);
            setBackCaptureEnabled(false);
        } catch (final NullPointerException ignored) {
        }
    }

    public static String getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * Used as the onStart hook of error dialogs. It always re-enables the front area, and
     * re-enables the back area only if it already holds the captured tag.
     */
    private void resetCaptureState() {
        setFrontCaptureEnabled(true);
        if (backLayout != null && backLayout.getTag() != null && backLayout.getTag().equals(OndotConstants.IMAGE_CAPTURED)) {
            setBackCaptureEnabled(true);
        }
    }

    /**
     * Sends the deposit request. The reply comes back through onData under the deposit command.
     */
    private void submitDeposit() {
        if (controller3 == null) {
            // Created here as well as in setupViews, because onDestroy may have set it to null.
            controller3 = new ExportController(this, this);
        }
        final Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", 26), DeviceInfoUtils.sumPowersOfTwo(2));

        final String amountText = this.amountField.getText().toString();
        // The amount text goes through replaceByRegex with an empty replacement and is then
        // trimmed before parsing.
        final String cleanedAmount = replaceByRegex(amountText, StringDecoder.decode("", 4), "").trim();
        final double parsedAmount;
        try {
            parsedAmount = Double.parseDouble(cleanedAmount);
        } catch (final Exception ignored) {
            OnDotAppUtils.showFieldError(this, this.amountField, getString(StringResourceIds.message_enter_valid_amount), true);
            return;
        }

        params.put(StringDecoder.decode("", 715), parsedAmount);
        params.put(StringDecoder.decode("", 1209), frontImagePath);
        params.put(StringDecoder.decode("", 3), getSelectedAccount());
        // The parameters sent are the sumPowersOfTwo value, the parsed amount, frontImagePath and
        // the shared selected account.
        controller3.sendRequest(StringDecoder.decode("", 89), params);
    }

    /**
     * Handles a deposit reply that is not plain success. It reads a nested status map and shows a
     * dialog chosen by its code. Code 3 also reads a result code from a JSON array and may offer a
     * confirm dialog that sends a follow-up request.
     */
    private void handleErrorResponse(Map<String, Object> response) {
        // Replies without this key are ignored completely, and no dialog is shown.
        if (!response.containsKey(StringDecoder.decode("", 357))) {
            return;
        }

        // The nested value is cast to a map, so a value of any other type throws
        // ClassCastException to the caller.
        final int code = parseStatusCode((Map<String, Object>) response.get(StringDecoder.decode("", 190)));
        final Map<String, Object> statusResponse = (Map<String, Object>) response.get(StringDecoder.decode("", 190));

        // Code 2 shows the server message with a single OK button only when a message key is
        // present and the text is non-empty.
        if (code == 2) {
            if (statusResponse.containsKey(StringDecoder.decode("", 92))) {
                final String message = resolveServerMessage(statusResponse, null);
                if (message != null && message.length() > 0) {
                    OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                        @Override
                        public void onStart() {
                            try {
                                resetCaptureState();
                            } catch (final NullPointerException ignored) {
                            }
                        }
                    }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
                }
            }
        } else if (code == 3 && statusResponse.containsKey(StringDecoder.decode("", 4))) {
            final String message = resolveServerMessage(statusResponse, null);

            try {
                JSONArray jsonArray = new JSONArray(response.get(StringDecoder.decode("", 92)).toString());
                // An array whose text matches the StringDecoder sentinel is skipped, which leaves
                // responseCode at its earlier value, -1 on the first call.
                if (!jsonArray.toString().trim().equalsIgnoreCase(StringDecoder.decode("", -45))) {
                    final JSONObject errorObj = (JSONObject) jsonArray.get(0);
                    responseCode = errorObj.optInt(StringDecoder.decode("", 3));
                }
            } catch (final JSONException e) {
                // A JSONException is only logged. Flow continues with whatever responseCode
                // already holds.
                logger.error(StringDecoder.decode("", -54), e.getMessage());
            }

            // Result code 0 shows a two-button dialog. Any other code shows a single OK dialog
            // that resets the capture state.
            if (responseCode == 0) {
                if (message != null && message.length() > 0) {
                    OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                        @Override
                        public void onStart() {
                            try {
                                resetCaptureState();
                            } catch (final NullPointerException ignored) {
                            }
                        }

                        @Override
                        public void onStop() {
                            // The follow-up request may run after onDestroy has set the controller
                            // to null, so it is created again here if needed.
                            if (controller3 == null) {
                                controller3 = new ExportController(DepositCheckCaptureHome.this, DepositCheckCaptureHome.this);
                            }
                            final Map<String, Object> logParams = new HashMap<>();
                            logParams.put(StringDecoder.decode("", -8), DeviceInfoUtils.sumPowersOfTwo(3));
                            logParams.put(StringDecoder.decode("", 6), frontImagePath);

                            double amount = 0.0d;
                            try {
                                final String amountStr = amountField.getText().toString();
                                // Uses a different StringDecoder pattern than submitDeposit. If
                                // parsing fails, the error is logged and the amount sent stays
                                // 0.0.
                                amount = Double.parseDouble(replaceByRegex(amountStr, StringDecoder.decode("", 31), "").trim());
                            } catch (final Exception e) {
                                logger.error(StringDecoder.decode("", 6), e.getMessage());
                            }

                            logParams.put(StringDecoder.decode("", 1323), amount);
                            logParams.put(StringDecoder.decode("", 118), getSelectedAccount());
                            // Sent through the same controller, so its reply also arrives in
                            // onData.
                            controller3.sendRequest(StringDecoder.decode("", 731), logParams);
                        }
                    }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_cancel_text), getString(StringResourceIds.confirm), null);
                }
            } else {
                if (message != null && message.length() > 0) {
                    OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                        @Override
                        public void onStart() {
                            try {
                                resetCaptureState();
                            } catch (final NullPointerException ignored) {
                            }
                        }
                    }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
                }
            }
        }
    }

    /**
     * Unlike setFrontCaptureEnabled, this swallows a NullPointerException, so calling it before
     * views are bound is harmless.
     */
    private void setBackCaptureEnabled(boolean enabled) {
        try {
            this.backLayout.setEnabled(enabled);
            // The label is looked up on every call rather than kept in a field.
            TextView textView = (TextView) findViewById(ViewIds.textView2);
            if (enabled) {
                this.backImage.setImageResource(DrawableIds.checkdeposit_camera_icon);
                TextViewCompat.setTextAppearance(textView, StyleResources.text_medium);
            } else {
                this.backImage.setImageResource(DrawableIds.checkdeposit_camera_disable_icon);
                TextViewCompat.setTextAppearance(textView, StyleResources.text_medium_alpha58);
            }
        } catch (final NullPointerException ignored) {
        }
    }

    /**
     * No null guard here, so callers must run after refreshData has bound frontLayout and
     * frontImage. Several callers wrap the call in a catch for that reason.
     */
    private void setFrontCaptureEnabled(boolean enabled) {
        this.frontLayout.setEnabled(enabled);
        TextView textView1 = (TextView) findViewById(ViewIds.textView1);
        if (enabled) {
            frontImage.setImageResource(DrawableIds.checkdeposit_camera_icon);
            TextViewCompat.setTextAppearance(textView1, StyleResources.text_medium);
        } else {
            frontImage.setImageResource(DrawableIds.checkdeposit_camera_disable_icon);
            TextViewCompat.setTextAppearance(textView1, StyleResources.text_medium_alpha58);
        }
    }

    private void formatAmountField(boolean hasFocus) {
        // Reformats only when focus leaves a non-empty field. Typing is left alone while the field
        // has focus.
        if (!hasFocus && !TextUtils.isEmpty(this.amountField.getText())) {
            try {
                double d = Double.parseDouble(this.amountField.getText().toString());
                // The formatted text goes through setText, so the input filter and the TextWatcher
                // both run on it again.
                this.amountField.setText(new DecimalFormat(StringDecoder.decode("", 208)).format(d));
                // Puts the cursor at the end of the new text, which may be longer or shorter than
                // what was typed.
                this.amountField.setSelection(this.amountField.getText().length());
            } catch (final Exception ignored) {
            }
        }
    }

    /**
     * Receives camera results: 1040 is the front image and 1041 the back image, matching the codes
     * used in onClick and launchCameraPreview.
     */
    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);

        if (requestCode == 1040) {
            if (resultCode == RESULT_OK) {
                // A successful front capture shows a check mark, enables the back area and sets
                // the tag that updateSubmitState checks.
                this.frontImage.setImageResource(DrawableIds.checkdeposit_check_mark_image);
                setBackCaptureEnabled(true);
                this.frontImage.setTag(OndotConstants.IMAGE_CAPTURED);
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling replaces the captured tag, so updateSubmitState can change the
                // capture areas again.
                this.frontImage.setTag(StringLookup.lookup(78, ""));
                setFrontCaptureEnabled(true);
                if (data != null) {
                    if (data.getExtras() != null && data.getExtras().containsKey(StringLookup.lookup(43, ""))) {
                        // frontImagePath is taken from the cancel extras only when the first key
                        // is present.
                        this.frontImagePath = data.getExtras().getString(StringLookup.lookup(33, ""));
                        setFrontCaptureEnabled(true);
                    }
                    if (data.getExtras() != null && data.getExtras().containsKey(StringLookup.lookup(5, ""))) {
                        // Defaults to -1 when the extra is absent, which takes the else branch and
                        // shows a dialog that resets the capture state.
                        int responseCode1 = data.getExtras().getInt(StringLookup.lookup(-24, ""), -1);
                        final String responseMessage = data.getExtras().getString(StringLookup.lookup(30, ""));
                        // Code 3 shows the message only if it is non-empty and restores the camera
                        // icon, without resetting the capture state.
                        if (responseCode1 == 3) {
                            if (responseMessage != null && responseMessage.length() > 0) {
                                OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), responseMessage, getString(StringResourceIds.app_global_ok_text), null, null);
                            }
                            this.frontImage.setImageResource(DrawableIds.checkdeposit_camera_icon);
                        } else {
                            OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                                @Override
                                public void onStart() {
                                    try {
                                        resetCaptureState();
                                    } catch (final NullPointerException ignored) {
                                    }
                                }
                            }, getString(StringResourceIds.app_appName_value), responseMessage, getString(StringResourceIds.app_global_ok_text), null, null);
                        }
                    }
                }
            }
        } else if (requestCode == 1041) {
            if (resultCode == RESULT_OK) {
                this.backImage.setImageResource(DrawableIds.checkdeposit_check_mark_image);
                // A successful back capture reveals the action button and sets the tag that
                // resetCaptureState and onCancel look for.
                this.actionButton.setVisibility(View.VISIBLE);
                this.backLayout.setTag(OndotConstants.IMAGE_CAPTURED);
            } else if (resultCode == RESULT_CANCELED) {
                this.backLayout.setTag(StringLookup.lookup(6, ""));
                // A cancelled back capture leaves the back area enabled so the user can retry.
                setBackCaptureEnabled(true);
                if (data != null && data.getExtras() != null && data.getExtras().containsKey(StringLookup.lookup(21, ""))) {
                    int responseCode1 = data.getExtras().getInt(StringLookup.lookup(-4, ""), -1);
                    final String responseMessage = data.getExtras().getString(StringLookup.lookup(-60, ""));
                    if (responseCode1 == 3) {
                        if (responseMessage != null && responseMessage.length() > 0) {
                            OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), responseMessage, getString(StringResourceIds.app_global_ok_text), null, null);
                        }
                        this.backImage.setImageResource(DrawableIds.checkdeposit_camera_icon);
                    } else {
                        OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                            @Override
                            public void onStart() {
                                try {
                                    resetCaptureState();
                                } catch (final NullPointerException ignored) {
                                }
                            }
                        }, getString(StringResourceIds.app_appName_value), responseMessage, getString(StringResourceIds.app_global_ok_text), null, null);
                    }
                }
            }
        }
    }

    /**
     * Runs when a request cannot reach the server and shows the server-unreachable message. If the
     * back image is already captured, the dialog's onStart keeps the action button visible so the
     * user can submit again.
     */
    @Override
    public void onCancel() {
        if (this.backLayout.getTag() != null && this.backLayout.getTag().equals(OndotConstants.IMAGE_CAPTURED)) {
            OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onStart() {
                    if (actionButton.getVisibility() == View.GONE) {
                        actionButton.setVisibility(View.VISIBLE);
                    }
                }
            }, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_serverUnreachable_text), getString(StringResourceIds.app_global_ok_text), null, null);
        } else {
            OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_serverUnreachable_text), getString(StringResourceIds.app_global_ok_text), null, null);
        }
        // The base class handling runs after the dialog has been shown.
        super.onCancel();
    }

    /**
     * Sends the first request with no parameters. Its reply is handled in onData.
     */
    @Override
    public void setupViews() {
        if (controller3 == null) {
            controller3 = new ExportController(this, this);
        }
        controller3.sendRequest(StringLookup.lookup(5, ""), null);
    }

    /**
     * Resets the user model and session, opens LandingPageActivity with the extra set to 404, and
     * finishes this screen. onResume calls it when the intent's int extra equals 1.
     */
    public void logoutToLanding() {
        try {
            MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
            userModel.resetValues();
            clearSession();
            final Intent intent = new Intent(this, LandingPageActivity.class);
            intent.putExtra(StringLookup.lookup(-99, ""), 404);
            startActivity(intent);
            finish();
        } catch (final NullPointerException ignored) {
        }
    }

    /**
     * Inflates the deposit layout and binds every view. It leaves both capture areas disabled and
     * resets the shared selected account, so the screen starts empty.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(13, ""));
        final View view = inflater.inflate(LayoutIds.layout_add_deposit_check, null);
        replaceContent(view);

        setSelectedAccount("");
        View select_account = findViewById(ViewIds.select_account);
        ((RelativeLayout) select_account).setContentDescription(getResources().getString(StringResourceIds.select_account_text));
        frontLayout = (RelativeLayout) findViewById(ViewIds.layoutFrontView);
        frontLayout.setOnClickListener(this);
        TextView textView = (TextView) findViewById(ViewIds.textView1);
        // The label and the link text are joined with an empty string, so no space is put between
        // them.
        frontLayout.setContentDescription(new StringBuilder()
                .append(textView.getText().toString())
                .append("")
                .append(getResources().getString(StringResourceIds.link))
                .toString());

        backLayout = (RelativeLayout) findViewById(ViewIds.layoutBackView);
        backLayout.setOnClickListener(this);
        TextView textView2 = (TextView) findViewById(ViewIds.textView2);
        backLayout.setContentDescription(new StringBuilder()
                .append(textView2.getText().toString())
                .append("")
                .append(getResources().getString(StringResourceIds.link))
                .toString());

        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setContentDescription(getResources().getString(StringResourceIds.app_global_submitButton_text));
        frontImage = (ImageView) findViewById(ViewIds.imageCameraFront);
        backImage = (ImageView) findViewById(ViewIds.imageCameraBack);

        // Both capture areas start disabled. updateSubmitState enables the front area once there
        // is an amount and a selection.
        setFrontCaptureEnabled(false);
        setBackCaptureEnabled(false);
        amountField = (CustomEditText) findViewById(ViewIds.amount);
        final ImageButton clearText = (ImageButton) findViewById(ViewIds.clear_text);
        amountField.setEnabled(true);

        InputFilter[] filters = new InputFilter[1];
        filters[0] = amountFilter;
        amountField.setFilters(filters);

        amountField.addTextChangedListener(new TextWatcher() {
            private DecimalFormat df = new DecimalFormat(StringDecoder.decode("", 49));

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the clear button's visibility changes here. The enabling logic runs in
                // afterTextChanged.
                int visibility = amountField.getText().toString().isEmpty() ? View.GONE : View.VISIBLE;
                setViewVisibility(visibility == View.VISIBLE, clearText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    updateSubmitState();
                } catch (final NullPointerException ignored) {
                }
            }
        });
        amountField.setOnFocusChangeListener((focusedView, hasFocus) -> DepositCheckCaptureHome.this.onAmountFocusChanged(focusedView, hasFocus));

        clearText.setOnClickListener(view12 -> clearAmountField(clearText, view12));

        this.accountSpinner = (CustomSpinner) findViewById(ViewIds.spinner_accounts);
        // Starts with spinnerItems, which the constructor sets to a single empty entry.
        // updateAccountSpinner replaces the adapter when accounts arrive.
        this.spinnerAdapter = new ArrayAdapter<Object>(this, LayoutIds.app_dropdown_text, spinnerItems);
        this.accountSpinner.setAdapter(this.spinnerAdapter);
        this.accountSpinner.setPrompt(getString(StringResourceIds.label_select_an_account));
        this.accountSpinner.setOnItemSelectedListener(accountSelectedListener);
        this.accountLabels = new ArrayList<>();
        this.accountValues = new ArrayList<>();

        Intent intent = getIntent();
        // Presence is tested with one lookup key and the value is read with another. Without the
        // extras, the dollar string resource is used.
        if (intent.getExtras() != null
                && intent.getExtras().containsKey(StringLookup.lookup(2907, ""))) {
            this.currencySymbol = intent.getExtras().getString(StringLookup.lookup(2, ""));
        } else {
            this.currencySymbol = getString(StringResourceIds.dollar);
        }

        TextView amountType = (TextView) findViewById(ViewIds.title_amount_type);
        amountType.setText(this.currencySymbol);

        TextInputLayout textInputLayout = (TextInputLayout) findViewById(ViewIds.text_input1);
        this.actionButton.setOnClickListener(this);
        this.actionButton.setImageResource(DrawableIds.transfer);
        textInputLayout.setContentDescription(textInputLayout.getHint() + StringLookup.lookup(15, "") + amountType.getText());

        setupTitleBar(true, true, false, getResources().getString(StringResourceIds.new_deposit_check_title));
        this.titleView.setFocusable(true);
        this.titleView.requestFocus();
        this.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        this.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Mode 0 is Context.MODE_PRIVATE. If the key is absent, maxAmount keeps its current value.
        SharedPreferences preferences = getSharedPreferences(StringLookup.lookup(333, ""), 0);
        if (preferences.contains(StringLookup.lookup(341, ""))) {
            try {
                this.maxAmount = Double.parseDouble(preferences.getString(StringLookup.lookup(1665, ""), ""));
            } catch (final Exception e) {
                // A value that cannot be parsed becomes 0, which turns off the maximum check in
                // onClick.
                this.maxAmount = 0.0D;
            }
        }
        this.leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
    }

    /**
     * Does nothing once onDestroy has set the lists to null.
     */
    protected void updateAccountSpinner() {
        if (this.accountLabels == null || this.accountValues == null) {
            return;
        }
        // Two or more accounts replace the spinner adapter with the display names, show the
        // spinner and hide its placeholder.
        if (this.accountValues.size() > 1) {
            this.spinnerItems = new String[this.accountValues.size()];
            this.spinnerItems = this.accountValues.toArray(this.spinnerItems);
            if (this.accountSpinner != null) {
                this.accountSpinner.setAdapter(this.spinnerAdapter = new ArrayAdapter<Object>(this, LayoutIds.app_dropdown_text, this.spinnerItems));
                this.accountSpinner.setPrompt(resources.getString(StringResourceIds.label_select_an_account));
                this.accountSpinner.setVisibility(View.VISIBLE);
                findViewById(ViewIds.spinner_accounts_placeholder).setVisibility(View.GONE);
            }
        } else if (this.accountLabels.size() > 1) {
            frontImagePath = this.accountLabels.get(0);
            setFrontCaptureEnabled(false);
            pendingImagePath = frontImagePath;
        }
    }

    @Override
    public void onClick(View v) {
        // A front-area click opens the camera with request code 1040, but only when frontImagePath
        // is non-empty. Otherwise it shows the account-select alert.
        if (v.getId() == ViewIds.layoutFrontView) {
            if (!frontImagePath.equalsIgnoreCase("")) {
                pendingImagePath = frontImagePath;
                Intent cameraIntent = new Intent(DepositCheckCaptureHome.this, DepositCheckCameraPreview.class);
                cameraIntent.putExtra(StringDecoder.decode("", 1505), frontImagePath);
                cameraIntent.putExtra(StringDecoder.decode("", 4), StringDecoder.decode("", 5));
                cameraIntent.putExtra(StringDecoder.decode("", 4), getString(StringResourceIds.camera_front));
                getDrawerHelper().launch(cameraIntent, 1040, this);
            } else {
                showAlert(getString(StringResourceIds.account_select), false);
            }
        }
        // Runs for every click. launchCameraPreview itself checks for the back area and returns
        // the current pending value for other views.
        pendingImagePath = launchCameraPreview(v, frontImagePath, pendingImagePath);
        if (v.getId() == ViewIds.action_button) {
            double amount = 0.0D;

            try {
                // Text that cannot be parsed leaves 0.0, so the invalid-amount dialog appears.
                amount = Double.parseDouble(amountField.getText().toString());
            } catch (final Exception ignored) {
            }

            if (amount <= 0.0D) {
                OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.invalid_amount), getString(StringResourceIds.app_global_ok_text), null, null);
            } else if (maxAmount != 0.0D && amount > maxAmount) {
                String messageString = new StringBuilder()
                        .append(getResources().getString(StringResourceIds.invalid_amount_max_amount))
                        .append("")
                        .append(currencySymbol)
                        .append(formatAmount(maxAmount))
                        .toString();
                OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), messageString, getString(StringResourceIds.app_global_ok_text), null, null);
            } else {
                final InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode("", -47));
                // The keyboard is hidden before the request is sent.
                imm.hideSoftInputFromWindow(this.amountField.getWindowToken(), 0);
                submitDeposit();
            }
        }
        // The spinner click opens its own dropdown.
        if (v.getId() == ViewIds.spinner_accounts) {
            accountSpinner.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        // References are dropped after the base teardown. Setting the lists to null makes later
        // updateAccountSpinner calls return early, and resetting the static account keeps the next
        // instance from seeing a stale selection.
        super.onDestroy();
        this.frontImagePath = null;
        setSelectedAccount("");
        this.accountSpinner = null;
        this.accountLabels = null;
        this.accountValues = null;
        this.controller3 = null;
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // Requests a delayed focus through the base class helper with 500L.
            super.focusAfterDelay(500L);
        } catch (final NullPointerException ignored) {
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The value is read with a default, and front capture is enabled again when the restored
        // value differs from a looked-up value.
        this.frontImagePath = savedInstanceState.getString(StringLookup.lookup(3, ""), StringLookup.lookup(-26, ""));
        if (!this.frontImagePath.equalsIgnoreCase(StringLookup.lookup(5, ""))) {
            setFrontCaptureEnabled(true);
        }
        // amountField must already be bound. Setting the text also fires the filter and the
        // TextWatcher.
        this.amountField.setText(savedInstanceState.getString(StringLookup.lookup(87, "")));
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Calls onPostResume directly as well, so the delayed focus is requested here as well
            // as by the framework.
            this.onPostResume();
            final Intent myIntent = this.getIntent();
            // An int extra of 1 logs the user out to the landing page. A missing extra reads as
            // -1.
            if (myIntent.getIntExtra(StringDecoder.decode("", 62), -1) == 1) {
                this.logoutToLanding();
            }
        } catch (final NullPointerException ignored) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current path and the trimmed amount are stored before the base class saves its own
        // state.
        outState.putString(StringLookup.lookup(31, ""), this.frontImagePath);
        outState.putString(StringLookup.lookup(-104, ""), this.amountField.getText().toString().trim());
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends each controller reply to the handler for its command. It returns early on null data,
     * when handleCloseCommand returns true, or when there is no response map.
     */
    @Override
    @SuppressLint("RestrictedApi")
    @SuppressWarnings("unchecked")
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        final Map<String, Object> response = extractMap(data);
        final String command = getOptionalString(data);

        if (handleCloseCommand(command)) {
            return;
        }

        if (response == null) {
            return;
        }

        final int status = parseStatusCode(response);
        String message = resolveServerMessage(response, null);

        if (command.equals(StringDecoder.decode("", 405))) {

            if (status == 0) {
                if (this.accountOptions == null) {
                    this.accountOptions = new ArrayList<>();
                }

                this.accountOptions.clear();
                this.accountLabels = new ArrayList<>();
                this.accountValues = new ArrayList<>();
                // The account list is read from the outer data map, not from the response map.
                final List<Object> accountsList = (List<Object>) data.get(StringDecoder.decode("", 795));

                if (accountsList != null && !accountsList.isEmpty()) {
                    for (Object item : accountsList) {
                        if (item == null) {
                            continue;
                        }

                        // Each non-null entry must be a map that carries the account number key,
                        // or the cast or toString throws.
                        final Map<String, Object> entry = (Map<String, Object>) item;
                        final String accountNumber = entry.get(StringDecoder.decode("", 1425)).toString();
                        String accountName = findAccountName(accountNumber);
                        StringBuilder sb = new StringBuilder();
                        // The display text is the looked-up name, a space, then the number.
                        sb.append(accountName).append(" ").append(accountNumber);
                        AccountEntry accountEntry = new AccountEntry(accountNumber, sb.toString());
                        accountOptions.add(accountEntry);
                    }
                } else if (message.length() > 0) {
                    setFrontCaptureEnabled(false);
                    OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
                        @Override
                        public void onStart() {
                            try {
                                DepositCheckCaptureHome.this.finish();
                            } catch (final NullPointerException ignored) {
                            }
                        }
                    }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
                }

                if (!accountOptions.isEmpty()) {
                    // Sorting comes before filling the lists, so label and display name share an
                    // index for every account.
                    Collections.sort(accountOptions, (accountEntry, accountEntry2) -> DepositCheckCaptureHome.compareAccounts(accountEntry, accountEntry2));
                    for (AccountEntry accountEntry : accountOptions) {
                        this.accountLabels.add(accountEntry.getValue());
                        this.accountValues.add(accountEntry.getDisplayName());
                    }
                }

                // The trailing entry goes only into accountLabels, which makes it one longer than
                // accountValues. updateAccountSpinner depends on that.
                this.accountLabels.add(StringDecoder.decode("", 21));
                updateAccountSpinner();
            } else if (status == -1 || (status == 2 && message.length() > 0)) {
                setFrontCaptureEnabled(false);
                OnDotDialogUtils.showDialog(this, null, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
            }
        } else if (command.equals(StringDecoder.decode("", 6))) {
            try {
                // The action button is shown again for every deposit reply, success or error.
                this.actionButton.setVisibility(View.VISIBLE);
                // The unboxing cast throws if the value is missing or not an Integer. The outer
                // catch only logs it.
                final int depositCode = (Integer) response.get(StringDecoder.decode("", 3717));

                if (depositCode == 0) {
                    JSONArray jsonArray = new JSONArray(data.get(StringDecoder.decode("", -44)).toString());
                    String sJson = jsonArray.toString().trim();

                    // An array matching the StringDecoder sentinel is skipped, so no result, no
                    // finish and no error dialog follow.
                    if (!sJson.equalsIgnoreCase(StringDecoder.decode("", 27))) {
                        JSONObject depositObj = (JSONObject) jsonArray.get(0);
                        int resultCode = depositObj.optInt(StringDecoder.decode("", 159));

                        if (resultCode == 0) {
                            // Only a first object whose code is 0 finishes the screen with
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            handleErrorResponse(data);
                        }
                    }
                } else if (depositCode == -1 || depositCode == 2 || depositCode == 3) {
                    handleErrorResponse(data);
                }
            } catch (Exception e) {
                logger.error(StringDecoder.decode("", 6), e.getMessage());
            }
        }
    }

    /**
     * Pairs an account number (value) with the text shown for it. onData builds and sorts these
     * before splitting them into the two lists.
     */
    private class AccountEntry {

        private String value;
        private String displayName;

        public AccountEntry(String value, String displayName) {
            this.value = value;
            this.displayName = displayName;
        }

        public String getValue() {
            return this.value;
        }

        public String getDisplayName() {
            return this.displayName;
        }
    }

    /**
     * spinnerItems starts as one empty string so the first adapter has a row. responseCode starts
     * at -1, and the listener created here is attached to the spinner in refreshData.
     */
    public DepositCheckCaptureHome() {
        this.frontImagePath = "";
        this.responseCode = -1;
        this.currencySymbol = "";
        this.pendingImagePath = "";
        this.spinnerItems = new String[]{""};
        this.accountSelectedListener = new AccountSelectedListener(this);
    }

}
