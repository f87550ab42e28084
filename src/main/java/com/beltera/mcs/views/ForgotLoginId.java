/*
 * Lets a user ask for their login ID by entering a card number and an email. refreshData inflates
 * the form and binds both fields. The action button routes through onClick to submitForm, which
 * validates the input and hands it to the controller. onData reads the reply and either shows an
 * alert or finishes with a result. submitForm and onResume use the field references that
 * refreshData assigns, and setupViews creates the controller only when none exists yet.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beltera.mcs.controller.CardController;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotLoginId extends BaseDrawerActivity implements View.OnClickListener {
    private EditText cardNumberField;
    private EditText emailField;

    /*
    The InputFilter to format the card number with
    spaces and only numbers.
     */
    InputFilter cardNumberFilter = (source, start, end, dest, dstart, dend) ->  formatCardNumber(source, start, end, dest, dstart, dend);

    /**
     * Follows the InputFilter contract: returning null keeps the typed text, returning an empty
     * string drops it, and any other value replaces it. Deletions have an empty source and pass
     * through unchanged. For example, typing 5 with the cursor at 4, after 1234, returns " 5", so
     * the field reads 1234 5; the positions 4, 9 and 14 give groups of four digits.
     */
    private static CharSequence formatCardNumber(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The max length is 16 digits plus the 3 separating spaces
        int maxLength = 16 + 3;

        if (source.length() > 0) {
            // Only the first character of the inserted text is checked, so a digit keystroke
            // passes and a letter is rejected.
            if (!Character.isDigit(source.charAt(0))) {//accept only digits through the keyboard
                return "";
            }

            // With the cursor at 19 or later the field already holds 16 digits and three spaces,
            // so further input is dropped.
            if (dstart >= maxLength) {//do not replace if cursor is past the 16 digits
                return "";
            }

            if (dstart == 4 || dstart == 9 || dstart == 14|| dstart == 19) {//place a space only when the cursor is on one of these positions
                StringBuilder strBuilder = new StringBuilder();

                strBuilder.append(" ").append(source);

                return strBuilder.toString();
            }
        }

        return null;
    }

    /**
     * Attempt to extract message from response
     */
    private String extractMessage(Map<String, Object> response) {
        // Any ForgotLoginIdException from resolveServerMessage is swallowed, so callers get null
        // and must treat the message as optional, as onData does with TextUtils.isEmpty.
        try {
            return resolveServerMessage(response, null);
        } catch (ForgotLoginIdException e) {
            // Fail to extract
        }

        return null;
    }

    /**
     * Submission event for this form.
     */
    public void submitForm() {
        // Checks run card first, then email, then email format. The first failure focuses or
        // highlights its field and returns, so only one error shows at a time and nothing is sent.
        if (cardNumberField.getText().toString().equalsIgnoreCase("")) {
            cardNumberField.requestFocus();
            // The error text joins the required-field string with the field's hint, which names
            // the field that is empty.
            cardNumberField.setError(new StringBuilder().append(getString(StringResourceIds.required_fields)).append(" ").append(cardNumberField.getHint()).toString());
            return;
        }

        if (emailField.getText().toString().equalsIgnoreCase("")) {
            emailField.requestFocus();
            emailField.setError(new StringBuilder().append(getString(StringResourceIds.required_fields)).append(" ").append(emailField.getHint()).toString());
            return;
        }

        if (!matchesPattern(emailField.getText().toString(), StringDecoder.decode("", 25 + 5))) {
            OnDotAppUtils.highlightField(this, emailField, true);
            showAlert(getString(StringResourceIds.app_global_enterValidEmail_text), false);
            return;
        }

        // The keyboard is hidden only after validation passes, so it stays up while the user
        // corrects a field.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(StringDecoder.decode("", 6));
        inputManager.hideSoftInputFromWindow(cardNumberField.getWindowToken(), 0);

        Map<String, Object> data = new HashMap<>();
        // Spaces inserted by formatCardNumber are stripped so that only the digits are sent.
        data.put(StringDecoder.decode("", 4), cardNumberField.getText().toString().replace(" ", ""));
        data.put(StringDecoder.decode("", 4), emailField.getText().toString());

        controller.sendRequest(StringDecoder.decode("", 828 / 211), data);
    }

    /**
     * Creates the controller if needed
     */
    @Override
    public void setupViews() {
        // The controller is created only when absent, so repeated setup keeps the same one.
        if (controller == null)
            controller = new CardController(this, this);
    }

    /**
     * Refresh data
     */
    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 5));
        // The layout is inflated fresh and swapped in by replaceContent, so the field references
        // below are looked up again on each refresh.
        final View content = inflater.inflate(LayoutIds.layout_forgot_loginid, null);

        replaceContent(content);

        setupTitleBar(true, false, false, getString(StringResourceIds.app_forgot_forgotUsername_text));

        // The shared action button becomes the submit button, and its clicks reach onClick.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);

        cardNumberField = findViewById(ViewIds.user_card_no);
        cardNumberField.addTextChangedListener(new OnDotAppUtils.CardNumberWatcher(this, null, cardNumberField, 16));
        // setFilters replaces any filters already on the field, so formatCardNumber's check is the
        // only length limit a filter applies.
        cardNumberField.setFilters(new InputFilter[]{cardNumberFilter});

        emailField = findViewById(ViewIds.user_email);
    }

    /**
     * Handle on button clicked
     *
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.action_button) {
            submitForm();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            // Both fields are emptied on every resume, so coming back to this screen starts with a
            // blank form.
            cardNumberField.setText("");
            emailField.setText("");
        } catch (ForgotLoginIdException npe) {}
    }

    /**
     * Handle the response data
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null)
            return;

        // The nested map and the optional string are both read from the raw response before the
        // close-command check, and that check can end handling even when the map is missing.
        Map<String, Object> today = extractMap(data);
        String msg = getOptionalString(data);

        if (handleCloseCommand(msg))
            return;

        if (today == null)
            return;

        int status = parseStatusCode(today);
        String message = extractMessage(today);

        // Statuses -1 and 2 show the server message, if there is one, and keep the form open.
        // Status 0 returns the message to the caller with result code 100 and closes the screen.
        // Any other status does nothing.
        switch (status) {
            case -1:
            case 2:

                if (!TextUtils.isEmpty(message)) {
                    showAlert(message, false);
                }
                break;
            case 0:
                Intent statusIntent = new Intent();
                statusIntent.putExtra(StringLookup.decode(111, ""), message);
                setResult(100, statusIntent);

                finish();
                break;
        }
    }
}
