/*
 * Lets the user turn fingerprint sign-in on or off for the current subscriber. refreshData
 * inflates the layout and wires the toggle, and onResume sets the toggle from the stored token and
 * subscriber or, failing that, from the passcode content provider. Switching on runs biometric
 * authentication through the login dialog, and on success a status request is sent whose answer,
 * handled in onData, stores or clears the token and subscriber before the screen closes. Switching
 * off asks for confirmation and then submits the stored token. The flags toggleInProgress,
 * promptPending, suppressPrompt and skipResumeCheck tie these callbacks to touch, window focus and
 * resume events.
 */
package com.beltera.mcs.views;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.cardappbiometric.BiometricCallback;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.controller.McsResponseHandler;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.interfaces.DialogListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements BiometricCallback itself, so the results of
 * getLoginDialog().startAuthentication(this) come back to onAuthenticationSucceeded and
 * onAuthenticationError.
 */
public class FingerPrintSettingActivity extends BaseDrawerActivity implements BiometricCallback {
    View settingsView;
    ToggleButton fingerprintToggle;
    FrameLayout accessibilityToggleLayout;
    SharedPreferences preferences;
    /**
     * Reset to false and recomputed on every refreshFingerprintState call.
     */
    boolean fingerprintEnabled = false;
    /**
     * Set by onToggleTouch before the ToggleButton changes state and cleared by onToggleChanged,
     * so setChecked calls made by the code itself do not re-enter the toggle logic.
     */
    boolean toggleInProgress = false;
    /**
     * When true, the next onResume keeps the toggle as the authentication callbacks left it
     * instead of re-reading the stored state; onResume clears it again.
     */
    boolean skipResumeCheck = false;

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes started by the user (touch, key or accessibility click)
        if (!toggleInProgress) {
            return;
        }

        // Cleared before branching so that any setChecked issued inside the handlers, such as the
        // uncheck in handleFingerprintToggle, is ignored when it fires this listener again.
        toggleInProgress = false;

        // With databaseCleared set, the choice is only written to the provider row; no
        // authentication or server request happens.
        if (databaseCleared) {
            saveFingerprintSetting(isChecked);
        } else if (isChecked) {
            handleFingerprintToggle();
        } else {
            confirmDisableFingerprint(isChecked);
        }

        // Labels show the requested state right away, even though a dialog or failed
        // authentication may later flip the toggle back.
        updateLabels(settingsView, isChecked);
    }

    private boolean onToggleTouch(View v, MotionEvent event) {
        try {
            toggleInProgress = true;
        } catch (Exception ignored) {
        }
        // Returning false lets the touch continue to the ToggleButton so it still toggles; the key
        // and accessibility path calls this with a null event.
        return false;
    }

    private void closeScreen() {
        finish();
    }

    private void submitFingerprintToken() {
        // The controller is created lazily here and in requestFingerprintStatus in case setupViews
        // failed to create it.
        if (controller == null) {
            controller = new McsResponseHandler(this, this);
        }

        Map<String, Object> data = Integer.parseInt("0") != 0 ? null : new HashMap<>();
        // The payload holds only the stored fingerprint token, under a key taken from the lookup
        // table.
        data.put(StringLookup.lookup(106, ""), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());

        controller.sendRequest(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 96, ""),
                data);
    }

    private void requestFingerprintStatus() {
        if (controller == null) {
            controller = new McsResponseHandler(this, this);
        }
        // Sent without a payload; the reply comes back through onData.
        controller.sendRequest(StringDecoder.decode("", 61 * 15), null);
    }

    private void refreshFingerprintState() {
        String subscriberCredentials = null;
        try {
            // If reading or decoding the credentials throws, the error is logged and
            // subscriberCredentials stays null, which makes the token check below false.
            subscriberCredentials = DeviceInfoUtils.urlDecode(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        } catch (Exception e) {
            new AppLogger().d(Integer.parseInt("0") != 0 ? null : StringLookup.lookup(2709, ""), Integer.parseInt("0") != 0 ? null : StringLookup.lookup(5, "") + e.getMessage());
        }

        fingerprintEnabled = false;
        // The token counts only if the database was not cleared, a token exists, it was saved for
        // this same subscriber (case-insensitive) and a fingerprint is enrolled.
        final boolean hasTokenForCurrentSub = !databaseCleared &&
                !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) &&
                subscriberCredentials != null &&
                subscriberCredentials.equalsIgnoreCase(MCSUserModel.getSharedInstance(this).getFingerPrintForSub()) &&
                getLoginDialog().isEnrolled();
        if (hasTokenForCurrentSub) {
            fingerprintEnabled = true;
        } else {
            // Fallback: scans every provider row and turns the state on if any row holds 1 in the
            // looked-up column; a null cursor leaves it off.
            Cursor cursor = queryUniqueSubscriberCursor();
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(-74, ""))) == 1) {
                    fingerprintEnabled = true;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        if (fingerprintToggle != null) {
            // toggleInProgress is false here, so this setChecked does not start authentication or
            // the disable dialog.
            fingerprintToggle.setChecked(fingerprintEnabled);
        }
        updateLabels(settingsView, fingerprintEnabled);
    }

    private void handleFingerprintToggle() {
        // Biometrics available but nothing enrolled: shows an explanatory dialog built from
        // userName and unchecks the toggle instead of prompting.
        if (getLoginDialog().isAvailable() && !getLoginDialog().isEnrolled()) {
            String title = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_appName_value);
            String description = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_global_noFingerprintAvailable_text);
            description = String.format(description, Integer.parseInt("0") != 0 ? null : new Object[]{userName.toLowerCase(), Integer.parseInt("0") != 0 ? null : userName});
            String positive = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_global_ok_text);

            if (Integer.parseInt("0") == 0) {
                showDialog(null, title, description, positive, null, null);
            }
            fingerprintToggle.setChecked(false);
            return;
        }

        suppressPrompt = false;
        skipResumeCheck = false;
        // Leaving promptPending true makes onWindowFocusChanged call this method again whenever
        // the window regains focus, until success or an error clears it.
        promptPending = true;
        if (Integer.parseInt("0") == 0) {
            setContentVisible(true);
        }
        getLoginDialog().startAuthentication(this);
    }

    private String requestOrNull(Map<String, Object> data) {
        try {
            // Any exception here yields null, which onData treats the same as having no message to
            // show.
            return resolveServerMessage(data, null);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * While true and not suppressed, regaining window focus restarts the fingerprint prompt.
     */
    private boolean promptPending;


    /**
     * Set by error code 105 and cleared only when handleFingerprintToggle runs again.
     */
    private boolean suppressPrompt;

    protected void updateSettings(ContentValues values) {
        // A null values object is a no-op.
        if (values == null) {
            return;
        }
        MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
        String subscriberCredentials = Integer.parseInt("0") != 0 ? null : sharedInstance.getUniqueSubscriberCredentials();
        ContentResolver resolver = getContentResolver();
        // Targets the provider row addressed by CONTENT_URI with the subscriber credentials
        // appended directly.
        resolver.update(Uri.parse(PasscodeProvider.CONTENT_URI + "" + subscriberCredentials), values, null, null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Code 106 only keeps the prompt pending, so it is shown again when focus returns; every
        // other code ends the attempt.
        if (errorCode == 106) {
            promptPending = true;
        } else {
            if (errorCode == 105) {
                suppressPrompt = true;
            }

            // Integer.parseInt("0") is 0, so skipResumeCheck becomes true and promptPending false,
            // stopping both the resume refresh and the focus-triggered retry.
            skipResumeCheck = Integer.parseInt("0") == 0;
            promptPending = Integer.parseInt("0") != 0;
            if (Integer.parseInt("0") == 0) {
                fingerprintToggle.setChecked(false);
            }
            // The dialog shown depends on the error code it is given.
            showTooManyAttemptsDialog(errorCode);
        }
    }

    /**
     * Fills the title, subtitle and notes from userName, hides the notes with View.GONE, and
     * builds content descriptions that combine title, subtitle and the on or off status for screen
     * readers.
     */
    public void updateLabels(View view, boolean enabled) {
        String status = enabled ? StringLookup.lookup(78, "") : StringLookup.lookup(6, "");

        TextView fingerprintSubTitle = Integer.parseInt("0") != 0 ? null : (TextView) view.findViewById(ViewIds.finger_print_sub_title);
        fingerprintSubTitle.setText(Integer.parseInt("0") != 0 ? null : String.format(getString(StringResourceIds.app_fingerprint_settingDesc_text), Integer.parseInt("0") != 0 ? null : userName.toLowerCase(), Integer.parseInt("0") != 0 ? null : userName.toLowerCase()));

        TextView fingerprintNotes = Integer.parseInt("0") != 0 ? null : (TextView) view.findViewById(ViewIds.finger_print_page_desc);
        fingerprintNotes.setText(String.format(getString(StringResourceIds.app_fingerprint_settingNotes_text), Integer.parseInt("0") != 0 ? null : userName.toLowerCase()));
        fingerprintNotes.setVisibility(8);

        TextView titleText = Integer.parseInt("0") != 0 ? null : (TextView) view.findViewById(ViewIds.finger_print_title);
        titleText.setText(Integer.parseInt("0") != 0 ? null : userName);
        LinearLayout layout_item = Integer.parseInt("0") != 0 ? null : (LinearLayout) view.findViewById(ViewIds.layout_toggle_fingerprint);
        layout_item.setContentDescription(titleText.getText() + StringLookup.lookup(5, "") + fingerprintSubTitle.getText() + StringLookup.lookup(4, "") + status);
        // The outer accessibility layout also announces the double-tap hint after the status.
        accessibilityToggleLayout.setContentDescription(titleText.getText() + StringLookup.lookup(146, "") + fingerprintSubTitle.getText()
                + StringLookup.lookup(6, "") + status + " " + getString(StringResourceIds.accessibility_double_tap_to_toggle));
    }

    void saveFingerprintSetting(boolean isChecked) {
        try {
            ContentValues values = new ContentValues();
            // Stores 1 for on and 0 for off; any failure is swallowed, so the toggle keeps the
            // user's position even if the write fails.
            values.put(StringLookup.lookup(113, ""), isChecked ? 1 : 0);
            updateSettings(values);
        } catch (Exception ignored) {
        }
    }

    void confirmDisableFingerprint(final boolean isChecked) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onStart() {
                try {
                    submitFingerprintToken();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onStop() {
                // isChecked is false on this path, so this rechecks the toggle, restoring the
                // enabled state.
                fingerprintToggle.setChecked(!isChecked);
            }
        };
        String title = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_appName_value);
        String description = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_fingerprint_disableFingerprint_text);
        description = String.format(description, Integer.parseInt("0") != 0 ? null : new Object[]{Integer.parseInt("0") != 0 ? null : userName});
        String positive = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_global_yes_text);
        String negative = getString(StringResourceIds.app_global_no_text);
        // The listener's onStart submits the token; its onStop restores the toggle.
        showDialog(listener, title, description, positive, negative, null);
    }

    @Override
    public void onCancel() {
        try {
            super.onCancel();
            // Re-enables the toggle after the base class handles the cancel; failures are ignored.
            fingerprintToggle.setEnabled(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setupViews() {
        try {
            // Only the controller is created here; the views are wired in refreshData.
            controller = new McsResponseHandler(this, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void refreshData() {
        View screenView = ((LayoutInflater) getSystemService(StringLookup.lookup(6, ""))).inflate(LayoutIds.layout_fingerprint_settings,
                null);
        settingsView = Integer.parseInt("0") != 0 ? null : screenView;
        replaceContent(Integer.parseInt("0") != 0 ? null : settingsView);
        setupTitleBar(Integer.parseInt("0") == 0, Integer.parseInt("0") == 0, false, Integer.parseInt("0") != 0 ? null : userName);

        skipResumeCheck = false;
        preferences = Integer.parseInt("0") != 0 ? null : getSharedPreferences(StringLookup.lookup(473, ""), 0);
        fingerprintToggle = Integer.parseInt("0") != 0 ? null : (ToggleButton) findViewById(ViewIds.toggle_finger_print);
        accessibilityToggleLayout = Integer.parseInt("0") != 0 ? null : (FrameLayout) findViewById(ViewIds.accessibility_toggle_finger_print);

        // The touch listener and the key or accessibility hook both set toggleInProgress, so they
        // must be in place for a user change to reach onToggleChanged.
        fingerprintToggle.setOnTouchListener(this::onToggleTouch);
        OnDotAppUtils.onKeyOrAccessibilityToggle(fingerprintToggle, () -> onToggleTouch(fingerprintToggle, null));
        fingerprintToggle.setOnCheckedChangeListener(this::onToggleChanged);

        // After the database is cleared the subtitle and description are hidden, since only the
        // local on/off value is kept.
        if (databaseCleared) {
            if (Integer.parseInt("0") == 0) {
                findViewById(ViewIds.finger_print_sub_title).setVisibility(8);
            }
            findViewById(ViewIds.finger_print_page_desc).setVisibility(8);
        }
        ((Integer.parseInt("0") != 0 ? null : (ImageView) findViewById(ViewIds.titlebar_icon_left))).setAccessibilityTraversalAfter(ViewIds.titlebar_text);
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // Moves focus after a 1000 ms delay; any exception from either call is ignored.
            super.focusAfterDelay(1000L);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipResumeCheck) {
            refreshFingerprintState();
        }
        // Reset so only one resume is skipped after an authentication result.
        skipResumeCheck = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Retries the prompt once focus returns, unless error 105 suppressed it or no prompt is
        // pending.
        if (hasFocus && !suppressPrompt && promptPending) {
            handleFingerprintToggle();
        }
    }

    @Override
    public void onAuthenticationSucceeded() {
        // Success skips the next resume refresh and stops the focus retry; the toggle stays
        // checked as the user left it.
        skipResumeCheck = Integer.parseInt("0") == 0;
        promptPending = !skipResumeCheck;
        if (!databaseCleared) {
            // The status request is skipped when the database was cleared, because the setting was
            // already saved locally.
            requestFingerprintStatus();
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        Map<String, Object> serverPayload = extractMap(data);
        // Responses without an extractable payload are ignored.
        if (serverPayload == null) {
            return;
        }

        // The last entry of the response list holds the toggle status
        ArrayList responses = (ArrayList) data.get(StringDecoder.decode("", 4));
        HashMap toggleStatusData = null;
        if (responses != null) {
            Iterator iter = responses.iterator();
            while (iter.hasNext()) {
                toggleStatusData = (HashMap) iter.next();
            }
        }

        String command = getOptionalString(data);
        // Further handling happens only when handleCloseCommand did not consume the command.
        if (!handleCloseCommand(command)) {
            int statusCode = parseStatusCode(serverPayload);
            String message = requestOrNull(serverPayload);

            if (statusCode != 0) {
                // On a non-zero status the toggle is set unchecked when the command equals the
                // decoded name and checked otherwise, then any server message is shown.
                fingerprintToggle.setChecked(!command.equalsIgnoreCase(StringDecoder.decode("", 4)));
                if (!TextUtils.isEmpty(message)) {
                    showDialog(null, Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
                }
            } else {
                if (command.equalsIgnoreCase(StringDecoder.decode("", 72))) {
                    // Without a status entry the screen stays open and nothing is stored.
                    if (toggleStatusData == null) {
                        return;
                    }

                    (Integer.parseInt("0") != 0 ? null : MCSUserModel.getSharedInstance(getApplicationContext())).shouldFingerprintOptionEnabled(true);

                    // The token is stored only when the entry has the first checked key; the
                    // subscriber is stored and a preference flag committed when the second key is
                    // present.
                    if (toggleStatusData.get(StringDecoder.decode("", 1219)) != null) {
                        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(toggleStatusData.get(StringDecoder.decode("", 43)).toString());
                    }
                    if (toggleStatusData.get(StringDecoder.decode("", 2623)) != null) {
                        (Integer.parseInt("0") != 0 ? null : MCSUserModel.getSharedInstance(getApplicationContext())).setFingerPrintForSub(toggleStatusData.get(StringDecoder.decode("", 725)).toString());
                        (Integer.parseInt("0") != 0 ? null : preferences.edit())
                                .putBoolean(StringDecoder.decode("", 170), true)
                                .commit();
                    }

                    // Records the current subscriber as the one that last attempted fingerprint
                    // enrollment.
                    String attemptedSub = Integer.parseInt("0") != 0 ? null : MCSUserModel.getSharedInstance(getApplicationContext()).getUniqueSubscriberCredentials();
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(attemptedSub);
                } else {
                    // Any other successful command turns the option off and clears both the token
                    // and its subscriber.
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
                    (Integer.parseInt("0") != 0 ? null : MCSUserModel.getSharedInstance(getApplicationContext())).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                }
                // Reached after either successful branch, so a handled zero-status response always
                // ends the screen.
                closeScreen();
            }
        }
    }
}
