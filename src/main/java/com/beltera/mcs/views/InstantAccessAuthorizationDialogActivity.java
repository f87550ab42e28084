/*
 * Presents a passcode prompt as a dialog-styled activity and reports the outcome to the activity
 * that started it for a result. onCreate inflates the layout, wires two show/hide toggles and the
 * Authorize and Cancel buttons, then loads the stored user identifier through queryPasscodeCursor
 * and readUserIdentifier. Pressing Authorize runs submitPasscode, which checks the typed passcode
 * against that identifier with CryptoHelper. It then uses the attempt counter kept by
 * InstantAccessActivity to choose between success, another try, or giving up. Back presses and
 * touches outside are ignored, so the dialog closes only through its buttons.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.widgets.CustomEditText;

/**
 * The Class InstantAccessAuthorizationDialogActivity represents a Dialog which asks the user for the
 * Instant Access passcode.
 */
public class InstantAccessAuthorizationDialogActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The logger.
     */
    protected AppLogger logger = new AppLogger();

    /**
     * The title.
     */
    private TextView titleView;

    /**
     * The passcode field.
     */
    private CustomEditText passcodeField;

    /**
     * The authorize button.
     */
    private TextView authorizeButton;

    /**
     * The cancel button.
     */
    private TextView cancelButton;

    /**
     * The MCS User identifier.
     */
    private String userIdentifier;

    /**
     * Switches the passcode field between masked and plain text based on the toggle's own label.
     * If the label reads the show text (compared without case), the field is unmasked and the
     * label becomes hide; otherwise the field is masked again and the label returns to show. The
     * content description changes with the label, so screen readers announce what the next tap
     * will do.
     */
    private void togglePasswordVisibility(TextView t, View v) {
        InputMethodManager imm;
        if (Integer.parseInt("0") != 0) {
            imm = null;
        } else {
            // The soft keyboard is dismissed first, using the input method service looked up by
            // the name StringDecoder returns.
            imm = (InputMethodManager) getSystemService(
                    StringDecoder.decode("d`\u007feeM~qa~x|", 45));
        }
        imm.hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
        String currentText = ((Integer.parseInt("0") != 0) ? null : t.getText()).toString();
        if (currentText.equalsIgnoreCase(getString(StringResourceIds.show))) {
            if (Integer.parseInt("0") == 0) {
                t.setText(StringResourceIds.hide);
            }
            if (Integer.parseInt("0") == 0) {
                t.setContentDescription(getString(StringResourceIds.hide_button));
            }
            // A null transformation method shows the characters exactly as typed.
            passcodeField.setTransformationMethod(null);


            // Puts the cursor after the last character so further typing appends at the end.
            passcodeField.setSelection(passcodeField.getText().length());
        } else {
            if (Integer.parseInt("0") == 0) {
                t.setText(StringResourceIds.show);
            }
            if (Integer.parseInt("0") == 0) {
                t.setContentDescription(getString(StringResourceIds.show_button));
            }
            if (Integer.parseInt("0") == 0) {
                passcodeField.setTransformationMethod(new PasswordTransformationMethod());

            }
            if (Integer.parseInt("0") == 0) {
                passcodeField.setSelection(passcodeField.getText().length());
            }
        }
    }

    /**
     * Same toggle logic as togglePasswordVisibility, but applied to the field passed in as cet
     * rather than to passcodeField. onCreate binds it to the second password field and its own
     * toggle label.
     */
    private void toggleInstantPasswordVisibility(CustomEditText cet, TextView t, View v) {
        InputMethodManager imm;
        if (Integer.parseInt("0") != 0) {
            imm = null;
        } else {
            imm = (InputMethodManager) getSystemService(
                    StringDecoder.decode("lhw}}Ufiyf`t", 5));
        }
        imm.hideSoftInputFromWindow(cet.getWindowToken(), 0);
        String currentText = ((Integer.parseInt("0") != 0) ? null : t.getText()).toString();
        if (currentText.equalsIgnoreCase(getString(StringResourceIds.show))) {
            if (Integer.parseInt("0") == 0) {
                t.setText(StringResourceIds.hide);
            }
            if (Integer.parseInt("0") == 0) {
                t.setContentDescription(getString(StringResourceIds.hide_button));
            }
            if (Integer.parseInt("0") == 0) {
                cet.setTransformationMethod(null);
            }
            if (Integer.parseInt("0") == 0) {
                cet.setSelection(cet.getText().length());
            }
        } else {
            if (Integer.parseInt("0") == 0) {
                t.setText(StringResourceIds.show);
            }
            if (Integer.parseInt("0") == 0) {
                t.setContentDescription(getString(StringResourceIds.show_button));
            }
            if (Integer.parseInt("0") == 0) {
                cet.setTransformationMethod(new PasswordTransformationMethod());

            }
            if (Integer.parseInt("0") == 0) {
                cet.setSelection(cet.getText().length());
            }
        }
    }

    /**
     * Reads the user identifier saved in the database.
     *
     * @return the string
     */
    private String readUserIdentifier() {
        // Walks every row of the passcode cursor and keeps the looked-up column's value from the
        // last row, so with several rows only the final one counts. With no cursor or no rows the
        // result stays null.
        String foundUserIdentifier = null;
        Cursor passcodeCursor = this.queryPasscodeCursor();

        if (passcodeCursor != null) {
            while (passcodeCursor.moveToNext()) {
                int index = passcodeCursor
                        .getColumnIndex(StringLookup.decode(95, "/!21 +!#\u0018>(&>)"));
                foundUserIdentifier = passcodeCursor.getString(index);
            }
        }

        if (passcodeCursor != null) {
            passcodeCursor.close();
        }

        return foundUserIdentifier;
    }

    /**
     * Submit passcode.
     */
    private void submitPasscode() {
        // Empty input never counts as an attempt; it only highlights the field in the final else
        // branch.
        if (passcodeField.getText().toString().length() > 0) {

            InputMethodManager imm;
            if (Integer.parseInt("0") != 0) {
                imm = null;
            } else {
                imm = (InputMethodManager) getSystemService(
                        StringDecoder.decode("22-++\u001f,'7,*\"", (Integer.parseInt("0") != 0 ? 1 : 1755)));
            }
            if (Integer.parseInt("0") == 0) {
                imm.hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
            }

            String passcode = (Integer.parseInt("0") != 0) ? null : passcodeField.getText().toString();
            // The attempt is counted before validation, so the current try is already included
            // when the limit is checked below. The counter lives on InstantAccessActivity rather
            // than in this dialog, so it carries over between openings until one of the reset
            // calls runs.
            InstantAccessActivity.incrementAuthorizationAttempts();
            // userIdentifier is set in onCreate and stays null if reading it failed there.
            boolean authenticated = CryptoHelper.isPasscodeValid(
                    (Integer.parseInt("0") != 0) ? null : InstantAccessAuthorizationDialogActivity.this,
                    (Integer.parseInt("0") != 0) ? null : userIdentifier, (Integer.parseInt("0") != 0) ? null : passcode);

            if (authenticated) {
                InstantAccessActivity.resetAuthorizationAttempts();
                Intent returnIntent = new Intent();
                if (Integer.parseInt("0") == 0) {
                    // Success is returned as RESULT_OK with a boolean extra set to true under the
                    // key StringDecoder returns.
                    returnIntent.putExtra(StringDecoder.decode("vjiidcln", 3), true);
                }

                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                // Gives up once the running count reaches the configured maximum. For example,
                // with a maximum of 3, the first two wrong passcodes show an error and keep the
                // dialog open. The third raises the count to 3, which meets the limit, so the
                // count is reset and the dialog closes.
                if ((Integer.parseInt("0") != 0 ? 1 : InstantAccessActivity.getAuthorizationAttempts()) >= getResources()
                        .getInteger((Integer.parseInt("0") != 0) ? 1 : IntegerResources.app_instant_access_maxAuthorizationRetry_value)) {
                    InstantAccessActivity.resetAuthorizationAttempts();
                    Intent returnIntent = new Intent();
                    // 201 is a custom result code, distinct from RESULT_OK (-1) and
                    // RESULT_CANCELED (0), so the caller can tell the retry limit was reached.
                    setResult((Integer.parseInt("0") != 0) ? 1 : 201, returnIntent);
                    finish();
                } else {
                    if (Integer.parseInt("0") == 0) {
                        OnDotAppUtils.showFieldError(
                                (Integer.parseInt("0") != 0) ? null : InstantAccessAuthorizationDialogActivity.this,
                                (Integer.parseInt("0") != 0) ? null : passcodeField,
                                (Integer.parseInt("0") != 0) ? null : getString(
                                        (Integer.parseInt("0") != 0) ? 1 : StringResourceIds.app_instant_view_enter_valid_passcode_text),
                                true);
                    }

                    if (Integer.parseInt("0") == 0) {
                        // Below the limit, the wrong entry is cleared and the title switches to
                        // the failure text so the user can retry in the same dialog.
                        passcodeField.setText("");

                    }
                    if (Integer.parseInt("0") == 0) {
                        titleView.setText(getString(StringResourceIds.app_instant_view_passcode_authorization_failed_text));
                    }
                }
            }

        } else {
            // Nothing was typed, so the field is only highlighted; no attempt is counted and no
            // result is set.
            OnDotAppUtils.highlightField(
                    (Integer.parseInt("0") != 0) ? null : InstantAccessAuthorizationDialogActivity.this,
                    (Integer.parseInt("0") != 0) ? null : passcodeField, true);
        }
    }

    /**
     * Queries the passcode content provider for the current subscriber, asking for three columns.
     * The URI is PasscodeProvider.CONTENT_URI followed by a slash and the subscriber's unique
     * credentials. The caller owns the returned cursor and must close it. The cursor may be null,
     * which readUserIdentifier treats as no stored identifier. Because the method is protected, a
     * subclass can replace it.
     */
    protected Cursor queryPasscodeCursor() {
        final String[] projection = new String[(Integer.parseInt("0") != 0) ? 1 : 3];
        if (Integer.parseInt("0") == 0) {
            projection[0] = StringDecoder.decode("sevudgmoTzlbzu", 3);
        }
        if (Integer.parseInt("0") == 0) {
            projection[1] = StringDecoder.decode("sevudgmoT\u007fyo{eb", 3);
        }
        if (Integer.parseInt("0") == 0) {
            projection[2] = StringDecoder.decode("sevudgmoT~hz}i", 3);
        }
        final MCSUserModel userModel = (Integer.parseInt("0") != 0) ? null : MCSUserModel.getSharedInstance(
                (Integer.parseInt("0") != 0) ? null : InstantAccessAuthorizationDialogActivity.this);
        final String userId = (Integer.parseInt("0") != 0) ? null : userModel
                .getUniqueSubscriberCredentials();
        final StringBuilder uriBuilder = (Integer.parseInt("0") != 0) ? null : new StringBuilder();

        if (Integer.parseInt("0") == 0) {
            uriBuilder.append(PasscodeProvider.CONTENT_URI);
        }

        if (Integer.parseInt("0") == 0) {
            uriBuilder.append("/");
        }
        if (Integer.parseInt("0") == 0) {
            uriBuilder.append(userId);
        }

        Cursor cursor;
        if (Integer.parseInt("0") != 0) {
            cursor = null;
        } else {
            cursor = getContentResolver().query((Integer.parseInt("0") != 0) ? null : Uri.parse(uriBuilder.toString()),
                    (Integer.parseInt("0") != 0) ? null : projection, null,
                    null, null);
        }
        return cursor;
    }

    /**
     * This method is called when we hit the 'Authorize' or 'Cancel' buttons.
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        // Clicks on any view other than the two buttons are ignored.
        if ((Integer.parseInt("0") != 0) || (v == authorizeButton)) {
            submitPasscode();
        } else if (v == cancelButton) {
            // Finishing without calling setResult hands the caller RESULT_CANCELED.
            finish();
        }
    }

    /**
     * Not calling super keeps the back key from finishing the activity, so the caller only gets a
     * result through the buttons.
     */
    @Override
    public void onBackPressed() {
        //DO NOTHING WHEN BACK PRESSED
    }

    /**
     * Called when the activity is first created. This is where you
     * should do all of your normal static set up: create
     * views, bind data to lists, and so on. This method is
     * passed a Bundle object containing the activity's previous state, if
     * that state was captured. Always followed by onStart().
     *
     * @param savedInstanceState The Bundle object containing the Activity's previous state, null if it did not previously exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Integer.parseInt("0") == 0) {
            // The no-title feature must be requested before setContentView, which runs further
            // down; the framework rejects the request after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        }
        // The accessibility theme is applied before the layout is inflated so the inflated views
        // use it.
        if (OnDotAppUtils.isAccessibilityEnabled(this)) {
            setTheme(StyleResources.AlertDialogCustom_Accessibility);
        }

        // From API 30 the status bar is hidden through the insets controller, and the null check
        // skips this when no controller is available. Older releases use the full-screen window
        // flag instead.
        if (Build.VERSION.SDK_INT >= 30) {
            final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags((Integer.parseInt("0") != 0) ? 1 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    (Integer.parseInt("0") != 0) ? 1 : WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (Integer.parseInt("0") == 0) {
            setContentView(
                    (Integer.parseInt("0") != 0) ? 1 : LayoutIds.layout_instant_access_authorization_dialog);
        }
        if (Integer.parseInt("0") == 0) {
            // Touches outside the dialog's bounds do not close it.
            setFinishOnTouchOutside(false);
        }

        if (Integer.parseInt("0") == 0) {
            titleView = (TextView) findViewById(
                    (Integer.parseInt("0") != 0) ? 1 : ViewIds.text_instant_access_dialog_title);
        }
        if (Integer.parseInt("0") == 0) {
            passcodeField = (CustomEditText) findViewById(
                    (Integer.parseInt("0") != 0) ? 1 : ViewIds.edittext_instant_access_dialog_passcode);
        }
        // Toggle for the main passcode field; the lambda captures this local view and passes it as
        // the label to update.
        TextView passcodeVisibilityToggle = (Integer.parseInt("0") != 0) ? null : (TextView) findViewById((Integer.parseInt("0") != 0) ? 1 : ViewIds.show_text);
        if (Integer.parseInt("0") == 0) {
            passcodeVisibilityToggle.setOnClickListener(v -> togglePasswordVisibility((Integer.parseInt("0") != 0) ? null : passcodeVisibilityToggle, v));
        }
        // A second password field with its own toggle, handled by toggleInstantPasswordVisibility
        // instead of togglePasswordVisibility.
        CustomEditText viewPasswordField = (Integer.parseInt("0") != 0) ? null : (CustomEditText) findViewById((Integer.parseInt("0") != 0) ? 1 : ViewIds.edittext_instant_access_dialog_password);
        final TextView instantViewToggle = (Integer.parseInt("0") != 0) ? null
                : (TextView) findViewById((Integer.parseInt("0") != 0) ? 1 : ViewIds.instant_access_show_text);

        if (Integer.parseInt("0") == 0) {
            instantViewToggle.setOnClickListener(v -> toggleInstantPasswordVisibility((Integer.parseInt("0") != 0) ? null : viewPasswordField, (Integer.parseInt("0") != 0) ? null : instantViewToggle, v));
        }
        if (Integer.parseInt("0") == 0) {
            passcodeField.addTextChangedListener(
                    new OnDotAppUtils.PasscodeTextWatcher((Integer.parseInt("0") != 0) ? null : InstantAccessAuthorizationDialogActivity.this, passcodeField));
        }

        if (Integer.parseInt("0") == 0) {
            authorizeButton = (TextView) findViewById((Integer.parseInt("0") != 0) ? 1 : ViewIds.button_instant_access_dialog_authorize);
        }
        if (Integer.parseInt("0") == 0) {
            authorizeButton.setOnClickListener(this);
        }
        if (Integer.parseInt("0") == 0) {
            cancelButton = (TextView) findViewById((Integer.parseInt("0") != 0) ? 1 : ViewIds.button_instant_access_dialog_cancel);
        }
        if (Integer.parseInt("0") == 0) {
            cancelButton.setOnClickListener(this);
        }

        // A failure while reading the identifier is logged and the dialog still opens, leaving
        // userIdentifier null for submitPasscode.
        try {
            if (Integer.parseInt("0") == 0) {
                userIdentifier = readUserIdentifier();
            }
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                logger.error(
                        (Integer.parseInt("0") != 0) ? null : StringDecoder.decode("ggIyilzj",
                                (Integer.parseInt("0") != 0 ? 1 : 8)), (Integer.parseInt("0") != 0) ? null : e.getMessage(),
                        e);
            }
        }
    }
}
