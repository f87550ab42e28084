/*
 * Shows a screen where the user picks a source and a destination account from two spinners, enters
 * an amount, confirms and sends a transfer request, then returns a text summary to the calling
 * activity. onCreate starts loader 0, onCreateLoader points it at a provider URI ending in
 * accountRefId, and onCursorLoaded parses each row's JSON columns through loadToAccounts and
 * loadFromAccounts into the two spinner lists. Both parsers write into the shared filteredAccounts
 * list, so the "to" result is copied into toCandidates before the "from" parse runs. onClick
 * checks input with validateInput, asks for confirmation and calls submitTransfer. onData reads
 * the reply and either shows an alert or builds the summary and finishes with RESULT_OK; the busy
 * flag blocks a second submit until a reply or cancel clears it.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.adapters.AccountAdapter;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.SupportController;
import com.beltera.mcs.database.FundTransferProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.widgets.CustomEditText;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FundTransferActivity extends BaseDrawerActivity
        implements View.OnClickListener {

    /**
     * Columns the loader with id 0 asks for; onCursorLoaded reads its columns by name through
     * getColumnIndex, not by position in this array.
     */
    static final String[] PROJECTION = new String[] {
            StringDecoder.decode(759, ""),
            StringDecoder.decode(4, ""),
            StringDecoder.decode(-44, "")
    };

    private LinearLayout toAccountLayout;
    private LinearLayout fromAccountLayout;
    private ImageButton clearButton;

    TextView amountTitle;
    private TextView fromFoundText;
    private TextView toFoundText;
    private CustomEditText amountField;
    /**
     * Set by submitTransfer and cleared by onData, onCancel and refreshData; while it is true,
     * onClick ignores the action button so one transfer cannot be sent twice.
     */
    private boolean busy;
    /**
     * Each spinner's tag holds the reference id of its selected account; a null tag means nothing
     * is selected yet, which validateInput checks first.
     */
    private CustomSpinner fromSpinner;
    private CustomSpinner toSpinner;

    /**
     * Filled from intent extras in refreshData; with accountRefId and groupId these build the
     * fallback account that addDefaultAccount and loadFromAccounts add.
     */
    private String fromAccountNumber="";
    private String accountType="";
    private String groupId="";

    /**
     * Read from the intent in refreshData; appended to the loader URI in onCreateLoader and used
     * as the reference id of the fallback account.
     */
    private String accountRefId;

    /**
     * Lists shown by the spinners; the selection listeners clear and refill them whenever the
     * other spinner changes.
     */
    ArrayList<OndotAccount> fromAccounts = new ArrayList<>();
    ArrayList<OndotAccount> toAccounts = new ArrayList<>();

    /**
     * Built on selection as account type, a fixed separator and the account number; onData puts
     * them under the from and to headings of the result summary.
     */
    String fromSummary="";
    String toSummary="";

    /**
     * Defaults until refreshData overwrites them from integer resources; filterAmount reads them
     * on every edit, so the resource values apply to all typing after refreshData.
     */
    private int maxDigits = 7;
    private int maxDecimals = 2;

    /**
     * Scratch output shared by loadToAccounts and loadFromAccounts, each clearing it before
     * filling; after onCursorLoaded it holds the "from" list, which the "to" listener uses to
     * rebuild fromAccounts.
     */
    ArrayList<OndotAccount> filteredAccounts = new ArrayList<>();
    // The "to" candidates, kept apart because loadFromAccounts refills filteredAccounts.
    ArrayList<OndotAccount> toCandidates = new ArrayList<>();

    /**
     * Assigns amountFilter as a lambda that calls filterAmount on this instance, so the filter
     * always uses the current maxDigits and maxDecimals.
     */
    public FundTransferActivity() {
        final FundTransferActivity activity = this;

        amountFilter = (source, start, end, dest, dstart, dend) ->
                activity.filterAmount(source, start, end, dest, dstart, dend);
    }

    /**
     * InputFilter callback: builds the text the field would hold after the edit by splicing
     * source[start, end) into dest at [dstart, dend), then checks it against a pattern. Returning
     * null accepts the edit unchanged; any other return value replaces the inserted text.
     */
    private CharSequence filterAmount(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Clears any error highlight on each edit, so a message from validateInput disappears once
        // the user types again.
        OnDotAppUtils.highlightField(this, amountField, false);

        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());

        String text = builder.toString();
        // Pattern built from the allowed number of digits and decimals
        StringBuilder regex = new StringBuilder();
        // The pattern is three fixed pieces with maxDigits - 1 and maxDecimals between them; with
        // the defaults 7 and 2 the numbers inserted are 6 and 2.
        regex.append(StringLookup.decode("", 5));
        regex.append(maxDigits -1);
        regex.append(StringLookup.decode("", 3591));
        regex.append(maxDecimals);
        regex.append(StringLookup.decode("", 1239));

        if (!matchesPattern(text,regex.toString())) {
            // On a rejected edit an empty source means a deletion, so the removed characters
            // dest[dstart, dend) are given back and the deletion is undone; a rejected insertion
            // returns "" and drops the typed text.
            return source.length() == 0? dest.subSequence(dstart, dend) : "";
        }

        return null;
    }

    /**
     * Static pass-through to OnDotAppUtils.getDisplayValue; the parsers use it to get the type and
     * state from an account's raw key, each with its own token, stop character and group id.
     */
    public static String lookupField(Context context, String rawString, String token, String stopCharacter, String groupId) {
        return OnDotAppUtils.getDisplayValue(context, rawString, token, stopCharacter, groupId);
    }

    /**
     * Assigned in the constructor and installed on the amount field in refreshData.
     */
    InputFilter amountFilter;

    /**
     * Adds the account unless the spinner's tag equals its reference id, compared without case; an
     * untagged spinner lets every account through. The parameter named toAccounts hides the field
     * of that name, and the caller passes filteredAccounts.
     */
    private void addIfNotSelected (
            CustomSpinner spinner,
            ArrayList<OndotAccount> toAccounts,
            OndotAccount account,
            String accountReferenceId) {

        if (spinner.getTag() == null || (spinner.getTag() != null && !spinner.getTag().
                toString().equalsIgnoreCase(accountReferenceId))) {

            toAccounts.add(account);
        }
    }

    /**
     * Writes the label into the given view but resets the colour on fromFoundText, undoing the red
     * that validateInput sets when no source account is chosen.
     */
    private void showFromFoundText(String foundText, TextView view) {
        if(view != null) {
            view.setText(foundText);
            fromFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));
        }
    }

    /**
     * Adds a fallback account built from the intent values when the parsed list is empty or the
     * info list has entries. Example: an empty list with a null info list adds it; three parsed
     * accounts with an empty info list return early.
     */
    private void addDefaultAccount(ArrayList<OndotAccount> toAccounts,
                                   CustomSpinner spinner,
                                   ArrayList<Object> arrayStrings)
    {
        if(!(toAccounts.isEmpty() || arrayStrings != null && !arrayStrings.isEmpty()))
        {
            return;
        }

        OndotAccount item = new OndotAccount();
        item.init();
        item.setAccountReferenceId(""+accountRefId);
        item.setactName("");
        item.setactState("");
        item.setactNumber(fromAccountNumber);
        item.setIssuerName("");
        item.setactType(accountType);
        item.setisActEnabled(true);
        item.setAlertEnabled(false);
        item.setLastUpdateTime(Long.MIN_VALUE);
        item.setActGroupId(groupId);

        // Skips the fallback when the spinner already selects the same reference id, so it is not
        // listed twice.
        if(spinner.getTag()!=null) {
            if(spinner.getTag() == null) {
                return;
            } else if (spinner.getTag().toString().equalsIgnoreCase("" + accountRefId)) {
                return;
            }
        }

        toAccounts.add(item);
    }

    /**
     * Same as showFromFoundText for the destination side: the text goes into the given view, the
     * colour reset goes to toFoundText.
     */
    private void showToFoundText(String foundText, TextView view) {
        if(view != null) {
            view.setText(foundText);
            toFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));
        }
    }

    /**
     * When the amount field loses focus with text in it, the value is parsed and reformatted with
     * a fixed DecimalFormat pattern, and the cursor is moved to the end. A parse failure is only
     * logged and the text stays as typed.
     */
    private void formatAmountOnFocus(View view, boolean hasFocus)
    {
        if (!hasFocus && !TextUtils.isEmpty(amountField.getText()))
        {
            try
            {
                double amount = Double.parseDouble(amountField.getText().toString());
                amountField.setText(new DecimalFormat(StringDecoder.decode(3, "")).format(amount));
                amountField.setSelection(amountField.getText().length());
            }
            catch (Exception e)
            {
                logger.warn(StringDecoder.decode(3363,""),e.getMessage(),e);
            }
        }
    }

    /**
     * groupId changes only when the intent carries the checked extra with a non-null value;
     * otherwise it keeps its empty-string initial value.
     */
    private void readGroupIdExtra() {
        Intent i = getIntent();
        if(i.hasExtra(StringLookup.decode("", 6)))
        {
            i = getIntent();
            if(i.getStringExtra(StringLookup.decode("", 6)) != null)
            {
                i = getIntent();
                groupId = i.getStringExtra(StringLookup.decode("", -33));
            }
        }
    }

    /**
     * Parses the account JSON into the candidate list for the destination spinner. A null
     * responseData returns before filteredAccounts is cleared, so the list keeps whatever it held
     * before.
     */
    private void loadToAccounts(String responseData, String responseInfoData) throws IOException {
        if (responseData == null) {
            return;
        }

        ArrayList<Object> responseInfoAccts = new ArrayList<>();

        Map<String, Object> asyncData = JsonUtils.toMap(responseData);
        ArrayList<Object> accounts = (ArrayList<Object>) asyncData.get(StringLookup.decode("", 875));

        if(responseInfoData!=null) {
            // The info list may come back null if its key is missing; addDefaultAccount treats
            // null like an empty list.
            responseInfoAccts = (ArrayList<Object>) JsonUtils.toMap(responseInfoData).get(StringLookup.decode("", 3));
        }

        filteredAccounts.clear();

        for (Object obj : accounts) {
            Map<String, Object> objMap = (HashMap<String, Object>) obj;
            String accountKey = objMap.get(StringLookup.decode("", -32)).toString();
            String accountNumber = objMap.get(StringLookup.decode("", 4)).toString();
            String accountReferenceId = objMap.get(StringLookup.decode("", 2331)).toString();

            // check for required group id
            String accountGroupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
            if(objMap.containsKey(StringLookup.decode("", 86)) && objMap.get(StringLookup.decode("", -39)) != null)
            {
                accountGroupId = objMap.get(StringLookup.decode("", 1221)).toString();
            }

            // Type and state come from the same raw account key, read with different token and
            // stop-character pairs, both scoped to the record's group id.
            String actType = lookupField(getApplicationContext(), accountKey, StringLookup.decode("", 84), StringLookup.decode("", -47), accountGroupId);
            String actState = lookupField(getApplicationContext(), accountKey, StringLookup.decode("", 113), StringLookup.decode("", 141), accountGroupId);

            OndotAccount item = new OndotAccount();
            item.init();
            item.setAccountReferenceId(accountReferenceId);
            item.setactState(actState);
            item.setactNumber(accountNumber);
            item.setactType(actType);
            item.setisActEnabled(true);
            item.setAlertEnabled(false);
            item.setLastUpdateTime(Long.MIN_VALUE);
            item.setActGroupId(accountGroupId);

            // Leaves out the account the destination spinner already selects.
            addIfNotSelected(toSpinner, filteredAccounts, item, accountReferenceId);
        }

        // May add the intent-built account as an extra entry; see addDefaultAccount for when.
        addDefaultAccount(filteredAccounts, toSpinner, responseInfoAccts);
    }

    /**
     * Sends the transfer: marks busy, clears the amount highlight, hides the keyboard, then passes
     * both spinner tags (account reference ids) and the raw amount text to the controller. busy
     * stays true until onData or onCancel resets it.
     */
    private void submitTransfer()
    {
        busy = true;
        OnDotAppUtils.highlightField(this, amountField, false);
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(3,""));
        imm.hideSoftInputFromWindow(actionButton.getWindowToken(), 0);

        // Created lazily here and in setupViews, whichever runs first, so a request never goes to
        // a null controller.
        if (controller == null)
        {
            controller = new SupportController(this, this);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(3,""), toSpinner.getTag());
        params.put(StringDecoder.decode(-1,""), fromSpinner.getTag());
        params.put(StringDecoder.decode(-68,""), amountField.getText().toString());

        controller.sendRequest(StringDecoder.decode(1683,""), params);
    }

    /**
     * Parses the source-account JSON into filteredAccounts; same record handling as
     * loadToAccounts, except that the group id defaults to "" and the selected-account check and
     * fallback are written inline against fromSpinner.
     */
    private void loadFromAccounts(String responseData, String responseInfoData) throws IOException {
        if (responseData == null) {
            return;
        }

        ArrayList<Object> responseInfoAccts = new ArrayList<>();

        Map<String, Object> asyncData = JsonUtils.toMap(responseData);
        ArrayList<Object> accounts = (ArrayList<Object>) asyncData.get(StringDecoder.decode(49, ""));

        if(responseInfoData!=null) {
            responseInfoAccts = (ArrayList<Object>) JsonUtils.toMap(responseInfoData).get(StringDecoder.decode(1159, ""));
        }

        filteredAccounts.clear();

        for (Object acctObj : accounts) {
            Map<String, Object> objMap = (HashMap<String, Object>) acctObj;
            String accountKey = objMap.get(StringDecoder.decode(79,"")).toString();
            String accountNumber = objMap.get(StringDecoder.decode(48,"")).toString();
            String accountReferenceId = objMap.get(StringDecoder.decode(138,"")).toString();

            String accountGroupId = "";
            // check for required group id
            if(objMap.containsKey(StringDecoder.decode(6,"")) && objMap.get(StringDecoder.decode(1075,"")) != null)
            {
                accountGroupId = objMap.get(StringDecoder.decode(117,"")).toString();
            }

            String actType = lookupField(getApplicationContext(), accountKey, StringDecoder.decode(-33,""), StringDecoder.decode(6,""), accountGroupId);
            String actState = lookupField(getApplicationContext(), accountKey, StringDecoder.decode(6,""), StringDecoder.decode(575,""), accountGroupId);

            OndotAccount item = new OndotAccount();
            item.init();
            item.setAccountReferenceId(accountReferenceId);
            item.setactName("");
            item.setactState(actState);
            item.setactNumber(accountNumber);
            item.setIssuerName("");
            item.setactType(actType);
            item.setisActEnabled(true);
            item.setAlertEnabled(false);
            item.setLastUpdateTime(Long.MIN_VALUE);
            item.setActGroupId(accountGroupId);

            // Leaves out the account whose reference id equals the source spinner's current tag,
            // compared without case.
            if (fromSpinner.getTag()!=null) {
                if (fromSpinner.getTag() == null) {
                    continue;
                } else if (fromSpinner.getTag().toString().equalsIgnoreCase(accountReferenceId)) {
                    continue;
                }
            }

            filteredAccounts.add(item);
        }

        // Same fallback rule as addDefaultAccount: add the intent-built account when nothing was
        // parsed or the info list has entries, unless the source spinner already selects it.
        if (filteredAccounts.isEmpty() || (responseInfoAccts!=null && !responseInfoAccts.isEmpty()))
        {
            OndotAccount item = new OndotAccount();
            item.init();
            item.setAccountReferenceId(""+accountRefId);
            item.setactName("");
            item.setactState("");
            item.setactNumber(fromAccountNumber);
            item.setIssuerName("");
            item.setactType(accountType);
            item.setisActEnabled(true);
            item.setAlertEnabled(false);
            item.setLastUpdateTime(Long.MIN_VALUE);
            item.setActGroupId(groupId);

            if(fromSpinner.getTag()!=null) {
                if(fromSpinner.getTag() == null) {
                    return;
                } else if (fromSpinner.getTag().toString().equalsIgnoreCase(""+accountRefId)) {
                    return;
                }
            }

            filteredAccounts.add(item);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: source chosen, destination
     * chosen, the two differ, amount not empty, amount parses and is above zero. Only the last
     * branch returns true; every failure moves focus to the offending control.
     */
    private boolean validateInput()
    {
        if(fromSpinner.getTag() == null)
        {
            fromFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.Red));
            fromAccountLayout.setFocusable(true);
            fromAccountLayout.requestFocus();
            // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so screen readers announce the
            // control that needs attention.
            fromAccountLayout.sendAccessibilityEvent(8);
        } else if(toSpinner.getTag() == null)
        {
            toFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.Red));
            toAccountLayout.setFocusable(true);
            toAccountLayout.requestFocus();
            toAccountLayout.sendAccessibilityEvent(8);
        } else if(fromSpinner.getTag().toString().equalsIgnoreCase(
                    toSpinner.getTag().toString())) {

            toFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.Red));
            fromFoundText.setTextColor(ContextCompat.getColor(this, ColorResources.Red));

            toAccountLayout.setFocusable(true);
            toAccountLayout.requestFocus();
            toAccountLayout.sendAccessibilityEvent(8);

            showAlert(getString(StringResourceIds.select_differnt_from_to_account), false);
        } else if (amountField.getText().toString().isEmpty())
        {
            amountField.requestFocus();
            amountField.setCursorVisible(true);

            InputMethodManager imm = (InputMethodManager) this.getSystemService(StringDecoder.decode(-39,""));
            imm.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);

            OnDotAppUtils.highlightField(this, amountField, true);
        } else
        {
            String message = "";
            double amount = 0.0;
            try
            {
                // An unparseable amount leaves amount at 0.0, so it also enters the branch below,
                // but with the valid-amount message. Example: "0.00" parses to 0.0 and gets the
                // greater-than-zero message instead.
                amount = Double.parseDouble(amountField.getText().toString());
            }
            catch (Exception ex)
            {
                message = getString(StringResourceIds.message_enter_valid_amount);
            }

            if (amount <= 0.0) {
                amountField.requestFocus();
                if (message.length() > 0) {
                    OnDotAppUtils.showFieldError(this, amountField, message, true);
                } else {
                    OnDotAppUtils.showFieldError(this, amountField, getString(StringResourceIds.message_amount_greater_than_zero), true);
                }
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Forwards the loader result to onCursorLoaded, casting the data to a Cursor.
     */
    @Override
    public void onLoadFinished(Loader loader, Object o) { onCursorLoaded(loader, (Cursor)o); }

    @Override
    public void onLoaderReset(Loader loader) {}

    /**
     * Only loader id 0, the one onCreate starts, is built; it queries the provider's base URI
     * followed by accountRefId with no selection or sort order. Any other id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {

        if (loaderId == 0)
        {
            StringBuilder builderStr = new StringBuilder();
            builderStr.append(FundTransferProvider.BASE_URI);
            builderStr.append("");

            builderStr.append(accountRefId);

            Uri uri = Uri.parse(builderStr.toString());

            return new CursorLoader(this, uri, PROJECTION, null, null,  null);
        }

        return null;
    }

    /**
     * Clearing busy on cancel lets the action button send again.
     */
    @Override
    public void onCancel() {
        super.onCancel();
        busy = false;
    }

    /**
     * Only makes sure a controller exists; the views themselves are set up in refreshData.
     */
    @Override
    public void setupViews() {
        if(controller==null)
        {
            controller = new SupportController(this, this);
        }
    }

    /**
     * Inflates the transfer layout into the drawer content, reads the currency, account reference
     * id, number, type and group id from the intent, and wires the amount field's filter, watcher
     * and focus handler and the clear button.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode(957, ""));
        View view = inflater.inflate(LayoutIds.layout_fund_transfer, null);
        replaceContent(view);

        setupTitleBar(true, true, false, getString(StringResourceIds.fund_transfer));

        fromAccountLayout = (LinearLayout)findViewById(ViewIds.from_account);
        toAccountLayout = (LinearLayout)findViewById(ViewIds.to_account);

        // The currency label uses the default currency resource unless the intent carries the
        // currency extra.
        String currencyType = getString(StringResourceIds.default_currency);
        Bundle extras = getIntent().getExtras();
        if(extras.containsKey(StringDecoder.decode(84, "")))
        {
            Intent i = getIntent();
            currencyType = i.getStringExtra(StringDecoder.decode(6, ""));
        }

        Intent i = getIntent();
        accountRefId = i.getStringExtra(StringDecoder.decode(5, ""));

        i = getIntent();
        fromAccountNumber = i.getStringExtra(StringDecoder.decode(101, ""));

        i = getIntent();
        accountType = i.getStringExtra(StringDecoder.decode(4, ""));

        readGroupIdExtra();

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);
        actionButton.setContentDescription(getResources().getString(StringResourceIds.send_button));

        TextInputLayout textInputLayout = (TextInputLayout)findViewById(ViewIds.text_input1);

        amountField = (CustomEditText) findViewById(ViewIds.amount);
        clearButton = (ImageButton) findViewById(ViewIds.clear_text);
        amountTitle = (TextView)findViewById(ViewIds.title_amount_type);
        fromFoundText = (TextView)findViewById(ViewIds.found_transfer_text_from);
        toFoundText = (TextView)findViewById(ViewIds.found_transfer_text_to);
        amountTitle.setText(currencyType);

        textInputLayout.setContentDescription(getResources().getString(StringResourceIds.hint_transaction_amount_in) +" "+amountTitle.getText());

        fromSpinner = this.findViewById(ViewIds.spinner_fund_transfer_select_from);
        toSpinner = this.findViewById(ViewIds.spinner_fund_transfer_select_to);

        // The limits are loaded before the filter is attached, so the first keystroke already uses
        // the resource values rather than the 7 and 2 defaults.
        maxDigits = getResources().getInteger(IntegerResources.app_accounts_maxAllowedFundTransferAmountDigits_value);
        maxDecimals = getResources().getInteger(IntegerResources.app_global_maxAllowedAmountDecimals_value);

        actionButton.setImageResource(DrawableIds.transfer);

        // setFilters replaces every filter the layout may have set on this field, leaving only the
        // amount filter.
        amountField.setFilters(new InputFilter[]{amountFilter});

        amountField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button shows only while the field has text.
                setViewVisibility(!amountField.getText().toString().isEmpty(), clearButton);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        amountField.setOnFocusChangeListener((v, hasFocus) -> formatAmountOnFocus(v, hasFocus));

        clearButton.setOnClickListener(v -> clearAmount(v));

        // Resets busy each time the screen is rebuilt, so a rebuilt screen accepts a new submit.
        busy = false;

        fromSpinner.setPrompt(getString(StringResourceIds.app_account_select));
        toSpinner.setPrompt(getString(StringResourceIds.app_account_select));

        // Screen readers reach the left title-bar icon after the title text.
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
    }

    /**
     * Empties the amount, hides the clear button and moves focus back to the field; event 32768 is
     * AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED, which moves screen-reader focus there as
     * well.
     */
    private void clearAmount(View v) {
        amountField.setText("");
        clearButton.setVisibility(View.GONE);
        amountField.requestFocus();
        amountField.setFocusable(true);
        amountField.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        amountField.sendAccessibilityEvent(32768);
    }

    /**
     * Only the action button is handled, and only when no request is in flight; after validation
     * passes, submitTransfer runs from the onStart callback of the listener handed to the
     * confirmation dialog.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == ViewIds.action_button && !busy)
        {
            if(validateInput())
            {

                EmptyListenerAdapter listener = new EmptyListenerAdapter() {
                    @Override
                    public void onStart() {
                        submitTransfer();
                    }
                };

                showDialog(listener, getString(StringResourceIds.app_appName_value),
                        getString(StringResourceIds.fund_transfer_confirmation),
                        getString(StringResourceIds.app_global_yes_text), getString(StringResourceIds.app_global_no_text), null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts loader 0, the only id onCreateLoader builds.
        initLoaders(new int[]{0});
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
        // Asks the base class to set focus after a 1000 ms delay once the activity has resumed.
        super.scheduleFocus(1000L, false);
    }

    /**
     * For each cursor row, rebuilds both spinner lists and adapters and reattaches the selection
     * listeners, so with several rows the last row decides what is shown. An exception in a row is
     * logged and the loop goes on to the next row.
     */
    @Override
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        super.onCursorLoaded(loader, cursor);
        if (cursor != null && loader.getId() == 0) {

            while (cursor.moveToNext()) {
                try {

                    toAccounts.clear();
                    fromAccounts.clear();

                    String accountData = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(4,"")));
                    loadToAccounts(accountData, cursor.getString(cursor.getColumnIndex(StringDecoder.decode(85,""))));
                    // Copied out now because loadFromAccounts clears and refills filteredAccounts
                    // on the next call.
                    toCandidates.clear();
                    toCandidates.addAll(filteredAccounts);
                    accountData = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(85,"")));
                    loadFromAccounts(accountData, cursor.getString(cursor.getColumnIndex(StringDecoder.decode(129,""))));

                    toAccounts.addAll(toCandidates);
                    fromAccounts.addAll(filteredAccounts);

                    AccountAdapter fromAdapter =
                            new AccountAdapter(FundTransferActivity.this,
                                (LayoutInflater) getSystemService(StringDecoder.decode(3, "")),
                                LayoutIds.app_dropdown_text,
                                fromAccounts);

                    fromSpinner.setAdapter(fromAdapter);
                    AccountAdapter toAdapter =
                            new AccountAdapter(FundTransferActivity.this,
                                (LayoutInflater) getSystemService(StringDecoder.decode(50, "")),
                                LayoutIds.app_dropdown_text,
                                toAccounts);
                    toSpinner.setAdapter(toAdapter);

                    fromSpinner.setOnItemSelectedListener(
                            new Spinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, final int position, long id) {

                                    // The spinner's first child is the view that shows the current
                                    // selection. Its label is type, separator and number; its
                                    // content description uses the number without its first
                                    // character.
                                    TextView desc = (TextView) parent.getChildAt(0);
                                    StringBuilder foundText = new StringBuilder();
                                    foundText.append(fromAccounts.get(position).getactType());
                                    foundText.append(StringDecoder.decode(-31,""));
                                    String found = foundText.append(fromAccounts.get(position).getactNumber()).toString();

                                    StringBuilder desc2 = new StringBuilder();
                                    desc2.append(fromAccounts.get(position).getactType());
                                    desc2.append(StringDecoder.decode(5,""));

                                    desc2.append(fromAccounts.get(position).getactNumber().substring(1));
                                    desc.setContentDescription(desc2.toString());

                                    showFromFoundText(found, desc);

                                    // The tag is what validateInput and submitTransfer read as the
                                    // selected source account.
                                    fromSpinner.setTag(fromAccounts.get(position).getAccountReferenceId());

                                    StringBuilder primaryStr = new StringBuilder();
                                    primaryStr.append(fromAccounts.get(position).getactType());
                                    primaryStr.append(StringDecoder.decode(11,""));

                                    fromSummary = primaryStr.append(fromAccounts.get(position).getactNumber()).toString();

                                    // Rebuilds the destination list from toCandidates and removes
                                    // the account just chosen as source, so the same account is
                                    // not offered on both sides.
                                    toAccounts.clear();
                                    toAccounts.addAll(toCandidates);
                                    toAccounts.remove(fromAccounts.get(position));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            }
                    );

                    toSpinner.setOnItemSelectedListener(
                            new Spinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent,
                                                           View view, final int position, long id) {

                                    TextView desc = (TextView) parent.getChildAt(0);
                                    StringBuilder foundText = new StringBuilder();
                                    foundText.append(toAccounts.get(position).getactType());
                                    foundText.append(StringLookup.decode("", 48));
                                    String found = foundText.append(toAccounts.get(position).getactNumber()).toString();

                                    StringBuilder desc2 = new StringBuilder();
                                    desc2.append(toAccounts.get(position).getactType());

                                    desc2.append(StringLookup.decode("", -14));

                                    desc2.append(toAccounts.get(position).getactNumber().substring(1));
                                    desc.setContentDescription(desc2.toString());

                                    showToFoundText(found, desc);
                                    // The tag is what validateInput and submitTransfer read as the
                                    // selected destination account.
                                    toSpinner.setTag(toAccounts.get(position).getAccountReferenceId());

                                    StringBuilder primaryStr = new StringBuilder();
                                    primaryStr.append(toAccounts.get(position).getactType());
                                    primaryStr.append(StringLookup.decode("", 4));

                                    toSummary = primaryStr.append(toAccounts.get(position).getactNumber()).toString();

                                    // Rebuilds the source list from filteredAccounts, which still
                                    // holds the last "from" parse, and removes the account just
                                    // chosen as destination.
                                    fromAccounts.clear();
                                    fromAccounts.addAll(filteredAccounts);
                                    fromAccounts.remove(toAccounts.get(position));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            }
                    );

                } catch (Exception ex) {
                    logger.error(StringDecoder.decode(-47,""),ex.getMessage(),ex);
                }
            }
        }
    }

    /**
     * Handles a transfer reply. busy is cleared first, so any reply, even one that is ignored,
     * re-enables the action button. Replies without the nested status map are dropped.
     */
    @Override
    public void onData(Map<String, Object> data) {

        busy = false;

        if (data == null) {
            return;
        }

        if (handleCloseCommand(getOptionalString(data))) {
            return;
        }

        if(!data.containsKey(StringLookup.decode("", 46)))
        {
            return;
        }

        Map<String,Object> cms = (Map<String, Object>) data.get(StringLookup.decode("", 41));
        if (cms == null) {
            return;
        }

        // The status must be numeric; a non-numeric value throws here. Statuses other than -1, 0
        // and 2 change nothing on screen.
        int status = Integer.parseInt(cms.get(StringLookup.decode("", 2)).toString());

        // -1 and 2 carry an error message, 0 a completed transfer
        if(status == -1 || status == 2) {
            if(cms.containsKey(StringLookup.decode("", 11)) && cms.get(StringLookup.decode("", 5)) != null) {
                AssetStringStore instance = AssetStringStore.getInstance();
                // Looks up the message text for the current group from the asset string store; if
                // the text contains the placeholder marker and the reply has values for it, they
                // are filled in before the alert.
                String errorMessage = instance.getFirstAvailable(getApplicationContext(), cms.get(StringLookup.decode("", 125)).toString(), groupId);

                if(cms.containsKey(StringLookup.decode("", 4)) && errorMessage.contains(StringLookup.decode("", 18))) {
                    errorMessage = AssetStringStore.replacePlaceholders(errorMessage, cms.get(StringLookup.decode("", 106)));
                }

                showAlert(errorMessage, false);
            }
            else if(cms.containsKey(StringLookup.decode("", 125)) && cms.get(StringLookup.decode("", 4)) != null)
            {
                // Without a lookup key, the raw message from the reply is shown as it is.
                showAlert(cms.get(StringLookup.decode("", 149)).toString(), false);
            }
        } else if (status == 0) {

            ArrayList<HashMap<String,String>> listOfBillsDetails = new ArrayList<>();
            ArrayList<HashMap<String,String>> listOfCreditDetails = new ArrayList<>();

            AssetStringStore instance = AssetStringStore.getInstance();
            // The error section maps codes to entries; only items whose code has an entry here
            // appear in the summary lines.
            Map<String,Object> errors = instance.getSection(getApplicationContext(), StringLookup.decode("", 225), groupId);

            ArrayList<Object> payments = (ArrayList<Object>)data.get(StringLookup.decode("", 1035));

            for(Object payment : payments)
            {
                HashMap<String,Object> payInfo = (HashMap<String, Object>) payment;

                HashMap<String,Object> debitGroups = (HashMap<String, Object>) payInfo.get(StringLookup.decode("", 245));
                if (debitGroups.size() > 0) {
                    for (Map.Entry<String, Object> entry : debitGroups.entrySet()) {
                        // Each group entry starts a new list, so after the loop the list holds
                        // only the items of the last entry processed.
                        listOfBillsDetails = new ArrayList<>();
                        ArrayList<Object> items = (ArrayList<Object>) entry.getValue();
                        if (items == null) {
                            // A group with no item list shows an alert and stops without
                            // finishing, so the screen stays open.
                            showAlert(StringLookup.decode("", 3), false);
                            return;
                        }

                        for (Object itemObj : items) {
                            HashMap<String, Object> item = (HashMap<String, Object>) itemObj;
                            if (item.get(StringLookup.decode("", 6)) != null && errors != null &&
                                    errors.containsKey(item.get(StringLookup.decode("", 7)).toString()))
                            {
                                HashMap<String, String> transaction = new HashMap<>();

                                Map<String, Object> error = (HashMap<String, Object>)
                                        errors.get(item.get(StringLookup.decode("", 325)).toString());
                                transaction.put(StringLookup.decode("", 171), item.get(StringLookup.decode("", -98)).toString());
                                transaction.put(StringLookup.decode("", 5), item.get(StringLookup.decode("", 6)).toString());
                                transaction.put(StringLookup.decode("", 92), error.get(StringLookup.decode("", 55)).toString());
                                transaction.put(StringLookup.decode("", 231), error.get(StringLookup.decode("", 38)).toString());
                                listOfBillsDetails.add(transaction);
                            }
                        }
                    }
                }

                HashMap<String,Object> creditGroups = (HashMap<String, Object>) payInfo.get(StringLookup.decode("", 135));
                if (creditGroups.size() > 0) {
                    for (Map.Entry<String, Object> entry : creditGroups.entrySet()) {
                        // Same per-entry reset as for the debit groups: only the last credit
                        // entry's items remain.
                        listOfCreditDetails = new ArrayList<>();

                        for (Object itemObj : (ArrayList<Object>) entry.getValue()) {
                            HashMap<String, Object> item = (HashMap<String, Object>) itemObj;
                            if (errors != null &&
                                    errors.containsKey(item.get(StringLookup.decode("", 495)).toString()))
                            {
                                HashMap<String, String> transaction = new HashMap<>();

                                Map<String, Object> error = (HashMap<String, Object>)
                                        errors.get(item.get(StringLookup.decode("", 1813)).toString());
                                transaction.put(StringLookup.decode("", 495), item.get(StringLookup.decode("", -65)).toString());
                                transaction.put(StringLookup.decode("", -35), item.get(StringLookup.decode("", 119)).toString());
                                transaction.put(StringLookup.decode("", 4), error.get(StringLookup.decode("", 4)).toString());
                                transaction.put(StringLookup.decode("", 209), error.get(StringLookup.decode("", 3009)).toString());
                                listOfCreditDetails.add(transaction);
                            }
                        }
                    }
                }
            }

            StringBuilder summaryStr = new StringBuilder();
            // The summary amount is parsed again from the field text, so it shows what the user
            // entered, not a value from the reply.
            double amount = Double.parseDouble(amountField.getText().toString());

            // Summary layout: transferred amount with currency, the source heading and fromSummary
            // with one line per matched debit item, a blank line, then the destination heading and
            // toSummary with one line per matched credit item.
            summaryStr.append(getString(StringResourceIds.transferred));
            summaryStr.append(" ");
            summaryStr.append(getString(StringResourceIds.default_currency))
                    .append(OnDotAppUtils.formatAmount(getApplicationContext(), amount))
                    .append(StringLookup.decode("", 3));

            summaryStr.append(getString(StringResourceIds.title_from_account)).append(" ").append(fromSummary).append("\n");
            for(HashMap<String,String> listItems : listOfBillsDetails)
            {
                double itemAmount = Double.parseDouble(listItems.get(StringLookup.decode("", 6)));
                summaryStr.append(listItems.get(StringLookup.decode("", 3)))
                        .append(StringLookup.decode("", 4))
                        .append(getString(StringResourceIds.default_currency))
                        .append(OnDotAppUtils.formatAmount(getApplicationContext(), itemAmount)).append("\n");
            }

            summaryStr.append("\n").append(getString(StringResourceIds.title_to_account)).append(" ").append(toSummary).append("\n");
            for(HashMap<String,String> listItems : listOfCreditDetails)
            {

                double itemAmount = Double.parseDouble(listItems.get(StringLookup.decode("", 2907)));
                summaryStr.append(listItems.get(StringLookup.decode("", 45)))
                        .append(StringLookup.decode("", 3))
                        .append(getString(StringResourceIds.default_currency))
                        .append(OnDotAppUtils.formatAmount(getApplicationContext(), itemAmount)).append("\n");
            }

            Intent in = new Intent();
            // The summary goes back to the caller as a single string extra with RESULT_OK, and the
            // activity closes.
            in.putExtra(StringLookup.decode("", -22), summaryStr.toString());
            setResult(Activity.RESULT_OK, in);
            finish();
        }
    }
}
