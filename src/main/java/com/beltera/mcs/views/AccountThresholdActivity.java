/*
 * Shows and edits one account's low-balance alert: a switch that turns the alert on or off, and a
 * threshold amount. The account row comes from loader 0, and each row then triggers a query of
 * that account's attributes. bindDynamicAttributes matches the attributes against definitions from
 * AssetStringStore and keeps them in dynamicAttributes, keyed by detail display order.
 * refreshFieldStates reads key 1 to drive the switch and key 2 to drive the amount field. The
 * action button calls validateAndSubmit, which sends a request through requestController; onData
 * reads the reply, and on success sends a status request and closes the screen. The view fields
 * assigned in refreshData must be set before onCursorLoaded and refreshFieldStates use them.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.ConstantDecoder;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.ServiceRequestController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.spendinsights.utils.MapValueComparator;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountThresholdActivity extends BaseDrawerActivity implements View.OnClickListener{

    /**
     * Read from the account cursor in onCursorLoaded, overwritten on every row, then used for the
     * asset section lookup, display values, the currency symbol and resolving server messages; it
     * is null until the cursor arrives.
     */
    private String accountId;
    /**
     * Taken from the launching intent in refreshData; it forms the tail of the account loader URI
     * and is the account sent in both service requests.
     */
    private String accountNumber;

    private CustomEditText amountField;
    private ImageButton clearButton;

    private TextView statusText;

    private LinearLayout toggleContainer;

    private TextView descriptionText;

    private RelativeLayout amountLayout;

    private ToggleButton toggleButton2;
    /**
     * Set to true only by onToggleTouch, and cleared once toggleCheckListener or onClick has
     * handled the change. Because of it, the setChecked call in refreshFieldStates does not run
     * the listener's view updates.
     */
    private boolean userToggling;

    /**
     * Keyed by detail display order, and only the first attribute seen for each order is kept;
     * refreshFieldStates and validateAndSubmit read only keys 1 (the on/off state) and 2 (the
     * amount). It is never cleared, so entries from an earlier load stay.
     */
    private HashMap<Integer, DynamicAttribute> dynamicAttributes = new HashMap<>();

    /**
     * These defaults apply until refreshData replaces them with integer resources;
     * filterAmountInput reads both fields on every keystroke, so the new values take effect at
     * once.
     */
    private int maxAmountDigits = 7;
    private int maxAmountDecimals = 2;


    /**
     * Columns for the account CursorLoader built in onCreateLoader. onCursorLoaded looks each
     * column up by name, so their order does not matter, but every column it reads must be listed
     * here.
     */
    static final String[] projection = new String[]
            {
                    ConstantDecoder.decode(3, ""),
                    ConstantDecoder.decode(80, ""),
                    ConstantDecoder.decode(127, ""),
                    ConstantDecoder.decode(89, ""),
                    ConstantDecoder.decode(71, ""),
                    ConstantDecoder.decode(143, ""),
                    ConstantDecoder.decode(13, ""),
                    ConstantDecoder.decode(5, ""),
                    ConstantDecoder.decode(6, "")
            };


    /**
     * Passes accountId through to the base class, so a reply that arrives before the account
     * cursor resolves with a null id; the result becomes the alert text in handleResponseCode.
     */
    private String extractAttributeValue(Map<String, Object> response) {
        return resolveServerMessage(response, accountId);
    }

    /**
     * The loader callback arrives with raw types, so the cursor is cast and handed to
     * onCursorLoaded.
     */
    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        onCursorLoaded(loader, (Cursor) cursor);
    }

    /**
     * Reads every remaining attribute row into an id-to-value map, and gathers the definitions
     * whose id also appears in this account's asset section. It then closes the cursor, sorts the
     * definitions, and builds a DynamicAttribute for each one that passes the category and order
     * checks and has a server value. When the section is null or empty, it returns without reading
     * the cursor.
     */
    public void bindDynamicAttributes(Cursor cursor, String accountId) {

        AssetStringStore assets = AssetStringStore.getInstance();
        Map attributes = assets.getSection(getApplicationContext(),
                StringDecoder.decode("", 5), accountId);

        if(attributes != null && attributes.size() != 0) {
            ArrayList elements = new ArrayList<>();
            HashMap<String, String> serverDynamics = new HashMap<>();

            while (cursor.moveToNext()) {

                // Read the attribute id and its current value
                String attrId = cursor.getString(cursor.getColumnIndex(
                        StringDecoder.decode("", 23)));
                String value = cursor.getString(cursor.getColumnIndex(
                        StringDecoder.decode("", 4)));
                // If an id appears in several rows, the last value wins in serverDynamics, but its
                // definition is added to elements once per row; the detail-order check further
                // down keeps only one of the copies.
                serverDynamics.put(attrId, value);

                if (attributes.containsKey(attrId)) {
                    elements.add((HashMap) attributes.get(attrId));
                }

            }//endwhile

            // We are done reading the cursor
            if (!cursor.isClosed()) {
                cursor.close();
            }

            // Sort the attribute definitions by their defined order
            Collections.sort(elements, new MapValueComparator(StringDecoder.decode("", -90), true));

            // Map the dynamic attribute definitions to attribute objects
            for (HashMap element : (ArrayList<HashMap>) elements) {

                // The asset section can map an id to a null entry, and such entries are skipped
                // rather than cast.
                if (element == null) continue;

                // These casts unbox Integer values, so a definition that lacks either value throws
                // a NullPointerException here instead of being skipped.
                int dynamicAttrId = (Integer) element.get(StringDecoder.decode("", 4));
                String groupId = "";
                if (element.containsKey(StringDecoder.decode("", 29))) {
                    groupId = (String) element.get(StringDecoder.decode("", 45));
                }
                String attrCategoryCode = (String) element.get(StringDecoder.decode("", 5));
                int detailDisplayOrder = (Integer) element.get(StringDecoder.decode("", 54));

                String attrType = StringDecoder.decode("", 6);
                // Keeps only definitions whose category matches the expected type, ignoring case,
                // and whose detail order is zero or more; an order of -1, for example, hides the
                // attribute.
                if (!attrType.equalsIgnoreCase(attrCategoryCode) || detailDisplayOrder < 0) {
                    continue;
                }

                // Create a new dynamic attribute object based on the info provided
                if (serverDynamics.containsKey(String.valueOf(dynamicAttrId))) {
                    DynamicAttribute attr = new DynamicAttribute()
                            .withDynamicAttrId(dynamicAttrId)
                            .withDescription((String) element.get(StringDecoder.decode("", 1125)))
                            .withGroupId(groupId)
                            .withListDisplayOrder((Integer) element.get(StringDecoder.decode("", 4)))
                            .withNullable((Boolean) element.get(StringDecoder.decode("", 3)))
                            .withCategoryCode(attrCategoryCode)
                            .withType((String) element.get(StringDecoder.decode("", -18)))
                            .withDetailDisplayOrder(detailDisplayOrder)
                            .withEditable((Boolean) element.get(StringDecoder.decode("", 97)))
                            .withDisplayLabel((String) element.get(StringDecoder.decode("", 54)));

                    // Keep a reference to this dynamic attribute
                    if (!dynamicAttributes.containsKey(detailDisplayOrder)) {

                        // Get the value for the dynamic attr
                        String value = serverDynamics.get(String.valueOf(dynamicAttrId));
                        attr.setValue(value);

                        // Store this attribute to the map for later use.
                        dynamicAttributes.put(detailDisplayOrder, attr);
                    }

                }

            }// end for
        }//endif
    }

    /**
     * Builds the text the field would hold after the edit by splicing the new characters into the
     * current text, e.g. typing "0" after "12.5" gives "12.50". It then tests that text against a
     * pattern built from maxAmountDigits minus one and maxAmountDecimals, so a default of 7 digits
     * puts 6 into the pattern. Returning null accepts the edit.
     */
    private CharSequence filterAmountInput(CharSequence source, int start, int end,
                                                 Spanned dest, int dstart, int dend) {

        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());

        String text = builder.toString();
        builder = new StringBuilder();

        // Build the pattern from the allowed number of digits and decimals
        builder.append(StringDecoder.decode("", -39));
        builder.append(maxAmountDigits-1);
        builder.append(StringDecoder.decode("", 2989));
        builder.append(maxAmountDecimals);
        builder.append(StringDecoder.decode("", 4));

        boolean matched = text.matches(builder.toString());

        if(!matched){
            // On a rejected deletion the source is empty, so returning the removed characters puts
            // them back and the deletion is refused; on a rejected insertion, returning an empty
            // string drops what was typed.
            return (source.length() == 0 ? dest.subSequence(dstart, dend) : "");
        }

        return null;
    }

    /**
     * Handles status 0 only when the reply carries the expected key and its value equals the
     * success code, ignoring case; it then sends the status request and closes the screen. Status
     * -1 falls through to 2 and shows any non-empty message as an alert, and every other status is
     * ignored. The message must not be null.
     */
    private void handleResponseCode(int status, String message, Map<String, Object> response) {

        switch (status) {
            case 0:
                // Success
                if (response.containsKey(StringDecoder.decode("", 429))) {
                    String successCode = (Integer.parseInt("0") != 0 ? "" : StringDecoder.decode("", 135));
                    if (successCode.equalsIgnoreCase((String) response.get(StringDecoder.decode("", 405)))) {
                        sendThresholdStatus();
                        finish();
                    }
                }
                break;

            case -1:
                // We had an error. If the error is available, show as alert so that
                // we can allow the user to adjust the amount entered.
            case 2:
                if (message.length() > 0)
                    showAlert(message, false);
                break;
        }

    }

    /**
     * Makes the same view changes as the toggle branch of onClick, but only when userToggling is
     * set, so programmatic checks leave the views alone.
     */
    CompoundButton.OnCheckedChangeListener toggleCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Only process select status change if the user is actually toggling the control.
            if (userToggling) {

                if (isChecked) {
                    // The status and description text are joined with no separator, and a space
                    // comes before the checked or unchecked word.
                    toggleContainer.setContentDescription(statusText.getText().toString() + "" +
                            descriptionText.getText().toString() + " " + getResources().getString(StringResourceIds.toggle_checked));
                    amountLayout.setVisibility(View.VISIBLE);
                    amountField.setEnabled(true);
                    amountLayout.setAlpha(1);
                } else {
                    setKeyboardVisible(amountField, true);
                    toggleContainer.setContentDescription(statusText.getText().toString() + "" +
                            descriptionText.getText().toString() + " " + getResources().getString(StringResourceIds.toggle_unchecked));
                    amountLayout.setVisibility(View.GONE);
                    amountField.setError(null);
                    amountField.setEnabled(false);
                    amountLayout.setAlpha(0.6f);
                }

                // Clear the flag until the next touch on the toggle.
                userToggling = false;
            }

        }
    };

    /**
     * Does nothing unless the field has focus, so an Enter sent to an unfocused field leaves the
     * keyboard as it is.
     */
    private void hideKeyboard(EditText textbox) {
        if (textbox.isFocused()) {
            InputMethodManager imm = (InputMethodManager)getSystemService(StringDecoder.decode("", 58));
            imm.hideSoftInputFromWindow(textbox.getWindowToken(), 0);
        }
    }

    // Hides the keyboard when the enter key is pressed in the amount field.
    View.OnKeyListener amountKeyListener = (v, keyCode, event) -> onEnterKey(v, keyCode, event);

    /**
     * The only filter installed on the amount field in refreshData; every edit, typed or pasted,
     * goes through filterAmountInput.
     */
    InputFilter amountInputFilter = (source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend);

    /**
     * Consumes only an Enter key press on key down; key-up events and all other keys return false
     * so the field handles them normally.
     */
    private boolean onAmountKey(View v, int keyCode, KeyEvent event) {
        
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    
                    setKeyboardVisible(amountField, false);
                    
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Unlike onAmountKey, this consumes Enter on both key down and key up, and casts the view to
     * EditText, so it must only be attached to text fields.
     */
    private boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_ENTER){
            hideKeyboard((EditText)v);
            return true;
        } else return false;
    }

    /**
     * Also called with a null event by the key and accessibility hook set up in refreshData, so it
     * must never read motionEvent.
     */
    private boolean onToggleTouch(View view, MotionEvent motionEvent) {

        // Set a flag that the user has touched, keyed or accessibility-clicked the toggle, so that the
        // checked change listener processes the next change.
        userToggling = true;

        // Return false so that the event is still handled by the toggle itself
        return false;
    }

    /**
     * On losing focus, a non-empty amount is parsed and rewritten with the decimal pattern, and
     * the cursor is moved to the end. Text that does not parse is left as it is, because the
     * exception is swallowed.
     */
    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if(!hasFocus && !TextUtils.isEmpty(amountField.getText())) {
            try {
                double value = Double.parseDouble(amountField.getText().toString());
                amountField.setText(new DecimalFormat(
                        StringDecoder.decode("", 44))
                        .format(value));
                amountField.setSelection(amountField.getText().length());
            } catch (Exception e) {
                // Do nothing if we fail to format the amount.
            }
        }
    }

    /**
     * Builds the same spoken description as the toggle listeners, from the current status and
     * description text plus the checked or unchecked word, so it must run after those texts
     * change.
     */
    private void updateToggleDescription() {
        if (toggleButton2.isChecked()) {
            toggleContainer.setContentDescription(
                    statusText.getText().toString() + "" +
                            descriptionText.getText().toString() + " " +
                            getResources().getString(StringResourceIds.toggle_checked));
        } else {
            toggleContainer.setContentDescription(
                    statusText.getText().toString() + "" +
                            descriptionText.getText().toString() + " " +
                            getResources().getString(StringResourceIds.toggle_unchecked));
        }
    }

    /**
     * Empties the field, hides the clear button, and moves both input focus and accessibility
     * focus to the field so that a screen reader user lands where the new amount goes.
     */
    private void onClearClicked(View v) {
        amountField.setText("");
        clearButton.setVisibility(View.GONE);
        amountField.requestFocus();
        amountField.setFocusable(true);

        // Make the amount field important for accessibility
        amountField.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Move accessibility focus to the amount field
        amountField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Sends a request for the one current account, along with the value DeviceInfoUtils derives
     * from bits 0 to 4. It is called only from handleResponseCode, after a reply has arrived, so
     * requestController is already set.
     */
    protected void sendThresholdStatus() {
        Map<String, Object> data = new HashMap<>();

        int[] invalidBits = new int[5];
        invalidBits[0] = 0;
        invalidBits[1] = 1;
        invalidBits[2] = 2;
        invalidBits[3] = 3;
        invalidBits[4] = 4;

        data.put(ConstantDecoder.decode(45, ""), DeviceInfoUtils.sumPowersOfTwo(invalidBits));

        List<String> accounts = new ArrayList<>();
        accounts.add(accountNumber);

        data.put(ConstantDecoder.decode(6, ""), accounts);
        requestController.sendRequest(ConstantDecoder.decode(3, ""), data);
    }

    /**
     * Checks the amount only when the switch is on: an empty field or a value that does not parse
     * shows a field error and stops. With the switch off, amount stays 0.0 but is never sent,
     * because the amount entry needs the switch on. It then sends one entry for attribute 1 and,
     * when on, one for attribute 2.
     */
    protected void validateAndSubmit() {

        String entered = amountField.getEditableText().toString().trim();
        String temp = entered.replace("", "");

        Double amount = 0.0;

        if (toggleButton2.isChecked()) {

            // If the field is empty we need to stop processing here and bring up a warning.
            if (temp == null || temp.trim().equalsIgnoreCase("")) {

                // Focus moves to the switch before the error is shown on the amount field.
                toggleButton2.requestFocus();

                // Show a warning indicating what the user needs to do next
                OnDotAppUtils.showFieldError(this, amountField,
                        new StringBuilder()
                                .append(getString(StringResourceIds.required_fields))
                                .append(getString(StringResourceIds.validation_account_low_balance))
                                .toString(), true);
                return;
            }

            if (temp != null && !temp.equalsIgnoreCase("")) {
                try {
                    amount = Double.parseDouble(temp);
                } catch (Exception e) {

                    // If parsing failed, the value is not valid and
                    // the update is not submitted.
                    OnDotAppUtils.showFieldError(this, amountField,
                            getString(StringResourceIds.message_enter_valid_amount),
                            true);
                    return;
                }
            }
        }

        // Hide keyboard in case it was still visible when Enter was clicked
        ((InputMethodManager)getSystemService(ConstantDecoder.decode(-71, "")))
                .hideSoftInputFromWindow(amountField.getWindowToken(), 0);

        // Create the controller if needed before submitting the service request.
        if (requestController == null) {
            requestController = new ServiceRequestController(this, this);
        }

        Map<String, Object> args = new HashMap<>();

        args.put(ConstantDecoder.decode(559, ""), accountNumber);
        args.put(ConstantDecoder.decode(50, ""), DeviceInfoUtils.sumPowersOfTwo(1));

        List<Map<String, Object>> values = Integer.parseInt("0") != 0 ? null : new ArrayList<>();

        // With no attributes loaded, the request still goes out, carrying an empty list.
        if (dynamicAttributes != null && dynamicAttributes.size() > 0) {

            if (dynamicAttributes.containsKey(1)) {
                Map<String, Object> threshold = Integer.parseInt("0") != 0 ? null : new HashMap<>();
                if(!(Integer.parseInt("0") != 0)) threshold.put(ConstantDecoder.decode(70, ""), dynamicAttributes.get(1).getDynamicAttrId());
                // The state is sent as text, "true" or "false".
                if(!(Integer.parseInt("0") != 0)) threshold.put(ConstantDecoder.decode(1353, ""), "" + toggleButton2.isChecked());

                values.add(threshold);
            }

            if (dynamicAttributes.containsKey(2) && toggleButton2.isChecked()) {
                Map<String, Object> balance = Integer.parseInt("0") != 0 ? null : new HashMap<>();
                if(!(Integer.parseInt("0") != 0)) balance.put(ConstantDecoder.decode(989, ""), dynamicAttributes.get(2).getDynamicAttrId());
                // String concatenation of a Double gives values like "25.5", or "100.0" for 100.
                if(!(Integer.parseInt("0") != 0)) balance.put(ConstantDecoder.decode(1677, ""), "" + amount);

                values.add(balance);
            }

        }

        args.put(ConstantDecoder.decode(117, ""), values);
        requestController.sendRequest(ConstantDecoder.decode(-81, ""), args);

    }

    /**
     * With no attributes, disables the switch, hides the amount row and hides the action button.
     * Attribute 2 sets the description, whether the field, button and switch can be edited (dimmed
     * to 0.6 alpha when they cannot), and the formatted amount. Attribute 1 sets the label and the
     * switch state. When both exist, the title shows the label of attribute 1, because it is set
     * last.
     */
    @SuppressLint("RestrictedApi")
    protected void refreshFieldStates() {

        // Populate the fields with the attribute values if they
        // exist; if not, disable the views.
        if (dynamicAttributes == null || dynamicAttributes.isEmpty()) {
            toggleButton2.setSelected(false);
            amountField.setEnabled(false);
            amountLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        } else {

            if (dynamicAttributes.containsKey(2)) {

                if (dynamicAttributes.get(2).getDescription() != null) {
                    setupTitleBar(true, true, false,
                            dynamicAttributes.get(2).getDescription());
                    if (dynamicAttributes.get(2).getDescription() != null) {
                        descriptionText.setText(dynamicAttributes.get(2).getDescription());
                    }
                }

                amountField.setEnabled(dynamicAttributes.get(2).getEditable());
                actionButton.setEnabled(dynamicAttributes.get(2).getEditable());
                toggleButton2.setEnabled(dynamicAttributes.get(2).getEditable());

                if (!dynamicAttributes.get(2).getEditable()) {
                    amountField.setAlpha(0.6f);
                    actionButton.setAlpha(0.6f);
                    toggleButton2.setAlpha(0.6f);
                }

                if (dynamicAttributes.get(2).getValue() != null) {
                    // The stored value must be numeric text, because Double.parseDouble throws on
                    // anything else.
                    double value = Double.parseDouble(dynamicAttributes.get(2).getValue().toString());
                    amountField.setText(new DecimalFormat(StringDecoder.decode("", 5)).format(value));
                    amountField.setSelection(amountField.getText().length());
                }
            }

            if (dynamicAttributes.containsKey(1)) {

                if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                    setupTitleBar(true, true, false,
                            dynamicAttributes.get(1).getDisplayLabel());
                    if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                        statusText.setText(dynamicAttributes.get(1).getDisplayLabel());
                    }
                }

                if (dynamicAttributes.get(1).getValue() != null) {
                    // Boolean.parseBoolean treats only "true", in any case, as checked; the amount
                    // row's visibility is set directly below because the change listener skips
                    // changes made by the code.
                    toggleButton2.setChecked(Boolean.parseBoolean(dynamicAttributes.get(1).getValue().toString()));

                    boolean checked =
                            Boolean.parseBoolean(dynamicAttributes.get(1).getValue().toString());
                    if (!checked) {
                        if(!(Integer.parseInt("0") != 0)) amountLayout.setAlpha(0.6f);
                        amountField.setEnabled(false);
                        amountLayout.setVisibility(View.GONE);
                    } else {
                        amountLayout.setAlpha(1);
                        amountField.setEnabled(true);
                        amountLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    toggleButton2.setChecked(false);
                    amountLayout.setVisibility(View.GONE);
                    amountField.setEnabled(false);
                }
            }

        }

        // Runs last so that the spoken description reflects the final switch state and texts.
        updateToggleDescription();
    }

    /**
     * Only loader id 0 exists, and other ids return null. The account number is appended directly
     * to the content URI, so it must be set first; a null number would be appended as the text
     * "null".
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> cursorLoader = null;
        if (id == 0) {

            Uri uri = Uri.parse(new StringBuilder()
                    .append(AccountProvider.CONTENT_URI)
                    .append("")
                    .append(accountNumber)
                    .toString());

            cursorLoader = new CursorLoader(this,
                    uri, projection, null, null,
                    null);
        }
        return cursorLoader;
    }

    /**
     * Creates the request controller only once; validateAndSubmit has the same guard, so either
     * one may run first.
     */
    @Override
    public void setupViews() {
        if (requestController == null) {
            requestController = new ServiceRequestController(this, this);

        }
    }

    /**
     * Inflates the layout, swaps it in as the content, reads the account number, wires the amount
     * field and the switch, and loads the digit limits. replaceContent must come before the
     * findViewById calls, because the views only exist in the activity after it; toggleContainer
     * is looked up on the inflated view itself.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void refreshData() {

        int layoutId = LayoutIds.layout_account_threshold;
        LayoutInflater inflater = (LayoutInflater) getSystemService(ConstantDecoder.decode(357, ""));
        View child = inflater.inflate(layoutId, null);

        // Keep a reference to the toggle container
        toggleContainer = child.findViewById(ViewIds.layout_device_setting);

        // Replace the content early so that the views below can be found.
        replaceContent(child);

        // Get the account number from the intent.
        Intent intent = getIntent();

        accountNumber = intent.getStringExtra(ConstantDecoder.decode(1083, ""));

        // Describe the amount field entry for accessibility.
        ((TextInputLayout)findViewById(ViewIds.text_input1)).setContentDescription(getResources().getString(StringResourceIds.amount_in_dollars));

        // Keep reference to amount view
        amountField = findViewById(ViewIds.thresholdAmount);
        clearButton = findViewById(ViewIds.clear_text);

        // Set the keyListener on the view so that we could intercept the
        // enter key event when it is generated by the user.
        amountField.setOnKeyListener(amountKeyListener);

        // A view holds one key listener, so this one, which hides the keyboard on an Enter key
        // press, is the one in effect.
        amountField.setOnKeyListener((v, keyCode, event) -> onAmountKey(v, keyCode, event));

        statusText = findViewById(ViewIds.status_text);
        descriptionText = findViewById(ViewIds.text_description);

        // setFilters replaces any filters the field already has, so the pattern filter is the only
        // limit on input.
        amountField.setFilters(new InputFilter[]{ amountInputFilter });
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field has text, and is checked again on
                // every change, including changes made by setText.
                setViewVisibility(!amountField.getText().toString().isEmpty(), clearButton);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amountField.setOnFocusChangeListener((focusedView, focused) -> onAmountFocusChanged(focusedView, focused));
        clearButton.setOnClickListener(view12 -> onClearClicked(view12));

        toggleButton2 = findViewById(ViewIds.toggleThresholdStatus);

        // Needs toggleButton2, statusText and descriptionText to be assigned already, which is why
        // it comes after their lookups.
        updateToggleDescription();

        amountLayout = findViewById(ViewIds.alert_amount_layout);

        toggleButton2.setOnTouchListener((v, event) -> onToggleTouch(v, event));
        // Touch, key and accessibility activation all set userToggling, so the check listener
        // reacts to every way a user can flip the switch.
        OnDotAppUtils.onKeyOrAccessibilityToggle(toggleButton2, () -> onToggleTouch(toggleButton2, null));

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);
        // Both listeners are set, and each applies the same view updates for the new state, so
        // either one leaves the amount row in step with the switch.
        toggleButton2.setOnCheckedChangeListener(toggleCheckListener);
        toggleButton2.setOnClickListener(this);

        // Update max amount number of digits field allowed.
        Resources res = getApplicationContext().getResources();
        maxAmountDigits = res.getInteger(IntegerResources.app_accounts_maxAllowedThresholdAmountDigits_value);

        // Update the max number of decimal places allowed
        res = getApplicationContext().getResources();
        maxAmountDecimals = res.getInteger(IntegerResources.app_global_maxAllowedAmountDecimals_value);

        setupTitleBar(true, true, false, getString(StringResourceIds.account_threshold_title));
        titleView.requestFocus();

        // Set the accessibility traversal order of the title bar after the action button.
        ((TextView) findViewById(ViewIds.titlebar_text))
                .setAccessibilityTraversalAfter(ViewIds.action_button);

        // Set the accessibility traversal order of the navigation icon after the title bar.
        headerImage.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
    }

    /**
     * Starts only loader 0, the account query; the attribute data is queried later from
     * onCursorLoaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        int indicatorIds[] = {0};
        initLoaders(indicatorIds);

        titleView.requestFocus();

    }

    /**
     * Handles clicks by view id: the action button submits, the cancel button clears the amount
     * only while the switch is on, and the switch updates the amount row to match its new state.
     */
    @Override
    public void onClick(View v) {

        if(v.getId()==ViewIds.action_button){

            // Validate and send the service request command
            validateAndSubmit();

        } else if(v.getId()==ViewIds.button_cancel){

            // Clear the value entered in the amount field
            // only if the toggle is checked
            if(toggleButton2.isChecked()){
                amountField.setText("");
            }

        }else if (v.getId() == ViewIds.toggleThresholdStatus) {

            if (toggleButton2.isChecked()) {
                toggleContainer.setContentDescription(
                        statusText.getText().toString() + "" +
                                descriptionText.getText().toString() + " " +
                                getResources().getString(StringResourceIds.toggle_checked));
                amountLayout.setVisibility(View.VISIBLE);
                amountField.setEnabled(true);
                amountLayout.setAlpha(1);
            } else {
                toggleContainer.setContentDescription(
                        statusText.getText().toString() + "" +
                                descriptionText.getText().toString() + " " +
                                getResources().getString(StringResourceIds.toggle_unchecked));
                amountLayout.setVisibility(View.GONE);
                amountField.setError(null);
                amountField.setEnabled(false);
                amountLayout.setAlpha(0.6f);
            }

            // Clear the flag until the next touch on the toggle.
            userToggling = false;

        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Asks the base class to move focus after a delay of 500L once the screen has resumed.
        super.focusAfterDelay(500L);
    }

    /**
     * For each account row, fills the header views and then queries the account's attributes
     * directly with getContentResolver().query, on the calling thread, binding the result before
     * moving to the next row. refreshFieldStates runs once, after all rows. The masked number must
     * have at least four characters, or substring throws.
     */
    @Override
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        super.onCursorLoaded(loader, cursor);
        if (cursor != null && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                String attributeKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 116)));
                String maskedNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 465)));
                String accountTypeCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 6)));
                String accountStateCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 6)));
                accountId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 4)));

                // Both display values use the accountId read from this row, so it must be read
                // before these calls.
                String accountState = OnDotAppUtils.getDisplayValue(getApplicationContext(), accountStateCode,
                        StringDecoder.decode("", -8), StringDecoder.decode("", 6), accountId);
                String accountType = OnDotAppUtils.getDisplayValue(getApplicationContext(), accountTypeCode,
                        StringDecoder.decode("", 5), StringDecoder.decode("", 375), accountId);

                String currencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 99)));
                String currencySymbol = OnDotAppUtils.getCurrencySymbol(getApplicationContext(), currencyCode, accountId);
                ((TextView) findViewById(ViewIds.txtCurrencySymbol)).setText(currencySymbol);

                ((TextView) findViewById(ViewIds.txtAccountState)).setText(accountState + " " + maskedNumber);

                // Read out the last four digits of the account number for accessibility
                findViewById(ViewIds.txtAccountState).setContentDescription(new StringBuilder()
                        .append(accountState)
                        .append(" ")
                        .append(getString(StringResourceIds.account_number_masked_accessibility))
                        .append(" ")
                        .append(CharJoiner.joinWithCommas(maskedNumber.substring(maskedNumber.length() - 4))));

                ((TextView) findViewById(ViewIds.txtAccountTypeNumber)).setText(accountType);

                String[] attributeProjection = new String[2];
                attributeProjection[0] = StringDecoder.decode("", -37);
                attributeProjection[1] = StringDecoder.decode("", 1);

                Uri uri = Uri.parse(new StringBuilder()
                        .append(AccountAttributeProvider.CONTENT_URI)
                        .append("")
                        .append(attributeKey)
                        .toString());

                // The attribute URI is the provider's content URI with the row's attribute key
                // appended directly, and bindDynamicAttributes closes the returned cursor when it
                // reads it.
                bindDynamicAttributes(getContentResolver().query(uri, attributeProjection, null, null, null), accountId);
            }
            refreshFieldStates();
        }
    }

    /**
     * Stops early on a null reply, a reply with no data, or a close command. It then reads the
     * status and message, and logs any exception thrown while handling the reply, so the screen
     * stays open when the reply is malformed.
     */
    @Override
    public void onData(Map<String, Object> response) {
        if (response == null) {
            return;
        }
        Map<String, Object> data = getResponseData(response);
        if (data == null) {
            return;
        }
        if (handleCloseCommand(getOptionalString(response))) {
            return;
        }
        int status = parseStatusCode(data);
        String message = extractAttributeValue(data);
        try {
            handleResponseCode(status, message, response);
        } catch (Exception e) {
            logger.error(ConstantDecoder.decode(185, ""), e.getMessage());
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

}
