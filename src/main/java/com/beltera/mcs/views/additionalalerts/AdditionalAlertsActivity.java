/*
 * Loads, shows, edits and saves the extra alert settings of one account. refreshData inflates the
 * screen, reads the account number from the intent and starts an AdditionalAlertLoader. Its result
 * receiver fills alertCategories, the grouping that gets saved, and alertTypes, the flat list the
 * adapter shows, and keeps a JSON snapshot for later comparison. Item actions such as
 * toggleEnabled, toggleExpanded and the days picker change alertTypes and hand the list back to
 * the adapter. The action button validates, copies user choices into the categories and sends them
 * through the DispatchController. Back presses compare the categories with the snapshot and offer
 * to save first.
 */
package com.beltera.mcs.views.additionalalerts;

import static com.beltera.mcs.StringDecoder.decode;
import static com.beltera.mcs.StringLookup.lookup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;

import androidx.core.content.ContextCompat;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdditionalAlertsActivity extends BaseDrawerActivity implements View.OnClickListener,
        AdditionalAlertLoader.CardSummaryListener {

    /**
     * Categories as delivered by the loader result. getDynamicIntValue, getAlertPriority and
     * findAlertType index into it, validateAlertTypes writes user choices into it, submitAlerts
     * sends it, and hasUnsavedChanges compares it with savedAlertsJson.
     */
    private final List<AlertCategory> alertCategories = new ArrayList<>();
    /**
     * Flat list of alert types shown by alertAdapter. Positions passed to toggleExpanded,
     * toggleEnabled and onDaysPicked index this list. After every change the whole list is passed
     * to setCategories again.
     */
    private final List<AlertType> alertTypes = new ArrayList<>();
    /**
     * Set in refreshData from the intent extra. requestAlerts turns it into a BigInteger, so it
     * must hold only decimal digits. A null value throws NullPointerException there and any other
     * text throws NumberFormatException.
     */
    private String accountNumber;
    /**
     * Created in setupRecyclerView. The receiver, the toggle methods and onDaysPicked all refresh
     * it, so it must exist before the first result is handled.
     */
    private AlertCategoryAdapter alertAdapter;
    /**
     * Gson JSON of the category list exactly as received, written before any expansion flags are
     * set. It stays null until the first successful result, which makes hasUnsavedChanges report
     * false.
     */
    private String savedAlertsJson; // Saved states for back button compare

    /**
     * Creates an intent to start the additional alerts activity
     *
     * @param currentActivity The context of the current activity
     * @param accountNumber   The account number related to the additional alerts data
     * @return an intent that will start this activity
     */
    public static Intent newIntent(Context currentActivity, String accountNumber) {
        // Packs the account number as an extra. refreshData reads the account number back out of
        // the intent when the screen is built.
        try {
            Intent intent = new Intent(currentActivity, AdditionalAlertsActivity.class);
            intent.putExtra(decode("", 43), accountNumber);
            return intent;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the dynamic attribute of one alert type as an int. The type is found by category
     * position in alertCategories, then by position in that category's list. An Integer is used as
     * is and a Double is rounded, so 2.5 becomes 3 and 2.4 becomes 2. A String is parsed, so "7"
     * becomes 7, and non-numeric text throws NumberFormatException. A null attribute, a null
     * value, a value of another type or one matching the looked-up marker gives 0.
     */
    final int getDynamicIntValue(int categoryPosition, int alertTypePosition) {
        try {
            AlertType alertType = alertCategories.get(categoryPosition).
                    getAlertTypeList().get(alertTypePosition);
            int result = 0;
            if (alertType.getDynamicAttribute() != null) {
                Object value = alertType.getDynamicAttribute().getValue();
                // The value's text is compared, ignoring case, with a looked-up marker string. A
                // match counts as no value and leaves the result at 0.
                if (value != null && !value.toString().equalsIgnoreCase(lookup(Integer.parseInt("0") == 0 ? 69 : 1, ""))) {
                    if (value instanceof Integer) {
                        result = (int) value;
                    } else if (value instanceof Double) {
                        result = (int) Math.round((double) value);
                    } else if (value instanceof String) {
                        result = Integer.parseInt((String) value);
                    }
                }
            }
            return result;
        } catch (IOException e) {
            return 0;
        }
    }

    /** The category position of the listed alert type at the given position, and the type's position in it. */
    final int[] findAlertType(int position) {
        // Maps a flat-list position to category and type indices through indexOf, which relies on
        // AlertType.equals. The first category that contains the type wins.
        AlertType alertType = alertTypes.get(position);
        // Categories whose type list is null are skipped. If no category holds the type the method
        // returns null, so callers must check for it.
        for (int i = 0; i < alertCategories.size(); i++) {
            List<AlertType> types = alertCategories.get(i).getAlertTypeList();
            int index = types != null ? types.indexOf(alertType) : -1;
            if (index >= 0) {
                return new int[]{i, index};
            }
        }
        return null;
    }

    /**
     * Opens the days picker with the given min, max and starting value. alertTypePosition indexes
     * the flat alertTypes list, both for the dialog's title data and for onDaysPicked. The dialog
     * is added to the support fragment manager under a looked-up tag.
     */
    final void showDaysPicker(int categoryPosition, int alertTypePosition, int minValue, int maxValue, int value) {
        NumberPickerDialog daysSelectionPicker = NumberPickerDialog.newInstance(
                this, (picker, oldVal, newVal) -> onDaysPicked(alertTypePosition, picker, oldVal, newVal),
                new NumberPickerDialog.ValueRange(minValue, maxValue, value),
                alertTypes.get(alertTypePosition));
        daysSelectionPicker.show(getSupportFragmentManager(), lookup(105, ""));
    }

    /**
     * Stores the picked number as text in both value and selectedValue. validateAlertTypes later
     * needs selectedValue to be non-empty for enabled types, so picking 14 writes "14" to both
     * fields. If the type has no dynamic attribute nothing is stored, but the pick is still
     * logged.
     */
    private void onDaysPicked(int alertTypePosition, NumberPicker picker, int oldVal, int newVal) {
        DynamicAttribute dynamicAttribute = alertTypes.get(alertTypePosition).getDynamicAttribute();
        if (dynamicAttribute != null) {
            alertTypes.get(alertTypePosition).getDynamicAttribute().setValue(String.valueOf(newVal));
            alertTypes.get(alertTypePosition).getDynamicAttribute().setSelectedValue(String.valueOf(newVal));
            alertAdapter.setCategories(alertTypes);
        }
        Log.i(decode("", 87), new StringBuilder().append(decode("", 45)).append(newVal).toString());
    }

    /**
     * Returns 5 when the alert type's dynamic attribute has a category code matching a looked-up
     * code, ignoring case. Otherwise it returns 100, and that includes types with no dynamic
     * attribute at all. Positions index alertCategories, not the flat list.
     */
    final int getAlertPriority(int categoryPosition, int alertTypePosition) {
        AlertCategory alertCategory;

        alertCategory = alertCategories.get(categoryPosition);
        List<AlertType> alertTypeList = alertCategory.getAlertTypeList();
        AlertType alertType = alertTypeList.get(alertTypePosition);
        if (alertType.getDynamicAttribute() != null) {
            if (lookup(Integer.parseInt("0") == 0 ? 1369 : 1369, "").equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode())) {
                return 5;
            }
        }
        return 100;
    }

    @Override
    public void onCardSummary(CardSummary summary) {
        if (summary != null) {
            showCardSummary(summary);
        }
    }

    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }
        requestAlerts();
    }

    /**
     * Sends the alert data request. The extras hold a feature code from CodeBuilder and a
     * one-element list with the account as a BigInteger, so "12345" is sent as [12345].
     */
    protected void requestAlerts() {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        Map<String, Object> extras = new HashMap<>();
        extras.put(lookup(70, ""), CodeBuilder.buildFeatureCode(this));
        List<BigInteger> accounts = new ArrayList<>();
        accounts.add(new BigInteger(accountNumber));
        extras.put(lookup(6, ""), accounts);

        controller.sendRequest(lookup(Integer.parseInt("0") == 0 ? -59 : 1, ""), extras);
    }

    @Override
    public void refreshData() {
        View contentView = ((LayoutInflater) getSystemService(lookup(Integer.parseInt("0") == 0 ? 589 : 589, ""))).
                inflate(LayoutIds.activity_additional_alerts, null);
        replaceContent(contentView);

        boolean actionBarBackIsVisible = true;
        boolean logoVisible = Integer.parseInt("0") == 0;
        boolean titleIsVisible = false;
        String titleText = getString(Integer.parseInt("0") == 0 ? StringResourceIds.app_cards_additional_alerts_text : 1);
        AdditionalAlertsActivity additionalAlertsActivity = this;
        additionalAlertsActivity.setupTitleBar(actionBarBackIsVisible, logoVisible, titleIsVisible, titleText);
        focusTitleForAccessibility();
        setupActionButton();

        // The account number is taken from the launching intent here. requestAlerts and
        // submitAlerts depend on this field.
        accountNumber = (Integer.parseInt("0") != 0 ? null : getIntent()).getStringExtra(lookup(Integer.parseInt("0") == 0 ? 3 : 1, ""));
        AdditionalAlertLoader loader = new AdditionalAlertLoader();
        // The receiver's Handler is bound to the main Looper. ResultReceiver posts results through
        // that Handler, so onReceiveResult runs on the main thread after this method returns, once
        // alertAdapter has been created on the next line.
        loader.startLoader(this, accountNumber, new AdditionalAlertResultReceiver(new Handler(Looper.getMainLooper())), this);
        setupRecyclerView();
    }

    @Override
    public void onBackPressed() {
        try {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                closeDrawer();
            } else {
                onRefresh(false);
            }
        } catch (IOException e) {

        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.action_button) {
            trySaveAlerts();
        }
    }

    @Override
    public void onRefresh(boolean isRecreating) {
        this.isRecreating = isRecreating;
        if (hasUnsavedChanges()) {
            EmptyListenerAdapter callback = this.callback;
            AdditionalAlertsActivity contextActivity = Integer.parseInt("0") != 0 ? null : this;
            String title = contextActivity.getString(Integer.parseInt("0") == 0 ? StringResourceIds.app_appName_value : 1);
            contextActivity = Integer.parseInt("0") != 0 ? null : this;
            String message = contextActivity.getString(Integer.parseInt("0") == 0 ? StringResourceIds.confirm_changes_save : 1);
            contextActivity = Integer.parseInt("0") != 0 ? null : this;
            String positiveBtnTxt = contextActivity.getString(Integer.parseInt("0") == 0 ? StringResourceIds.app_global_yes_text : 1);
            contextActivity = Integer.parseInt("0") != 0 ? null : this;
            String negativeBtnTxt = contextActivity.getString(Integer.parseInt("0") == 0 ? StringResourceIds.app_global_no_text : 1);

            showDialog(callback, title, message, positiveBtnTxt, negativeBtnTxt, null);
        } else {
            handleBack(isRecreating);
        }
    }

    /**
     * Fills the card header. The masked number loses its spaces, and if it is longer than 5
     * characters only the last 4 are kept. For example "**** **** **** 1234" becomes 16 characters
     * and then "1234". A string of 5 or fewer characters is shown whole. The text is the localized
     * card type, a prefix and the digits. The content description uses the comma-joined digits
     * instead.
     */
    private void showCardSummary(CardSummary cardSummary) {
        String cardNumberString = cardSummary.getCrdNoMask();
        if (cardNumberString != null) {
            cardNumberString = cardNumberString.replace(" ", "");
            if (cardNumberString.length() > 5) {
                cardNumberString = cardNumberString.substring(cardNumberString.length() - 4);
            }
            TextView cardNumber = (TextView) (Integer.parseInt("0") != 0 ? null : findViewById(ViewIds.txtCardNumber));
            String cardType = AssetStringStore.findLocalizedValueOrEmpty(
                    Integer.parseInt("0") != 0 ? null : getApplicationContext(), cardSummary.getCardType(),
                    cardSummary.getGroupId());
            String baseVal = Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_card_number_prefix_text);
            cardNumber.setText(cardType + baseVal + cardNumberString);
            cardNumber.setContentDescription(AssetStringStore.findLocalizedValueOrEmpty(
                    Integer.parseInt("0") != 0 ? null : getApplicationContext(), cardSummary.getCardType(),
                    cardSummary.getGroupId()) + getString(StringResourceIds.app_global_placeholderEndingIn_text) + CharJoiner.joinWithCommas(cardNumberString));
            // Focus goes back to the title after the header text changes.
            titleView.requestFocus();
        }

        // Holder names are shown even when the masked number is null.
        ViewFlipper nameLayout = (ViewFlipper) (Integer.parseInt("0") != 0 ? null : findViewById(ViewIds.vfUserNames));
        OnDotAppUtils.showUserNames(this, cardSummary.getCardHolderName(), nameLayout, null, true);
    }

    /**
     * Makes the action button visible and sends its clicks to onClick.
     */
    private void setupActionButton() {
        (Integer.parseInt("0") == 0 ? actionButton : null).setVisibility(View.VISIBLE);
        (Integer.parseInt("0") == 0 ? this : null).actionButton.setOnClickListener(this);
    }

    /**
     * Parses the snapshot back into categories and compares each one by index using
     * AlertCategory.equals. The first difference returns true. The result is false with no
     * snapshot, with a snapshot that parses to null, or with an empty current list. The loop runs
     * over the snapshot's size, so alertCategories must be at least that long.
     */
    private boolean hasUnsavedChanges() {
        if (savedAlertsJson != null) {
            Gson gson = new Gson();
            List<AlertCategory> savedAlerts = gson.fromJson(
                    Integer.parseInt("0") != 0 ? null : savedAlertsJson,
                    new TypeToken<List<AlertCategory>>() {
                    }.getType());
            if (savedAlerts != null && !alertCategories.isEmpty()) {
                for (int i = 0; i < savedAlerts.size(); i++) {
                    if (!((Integer.parseInt("0") != 0 ? null : savedAlerts.get(i)).equals(Integer.parseInt("0") != 0 ? null : alertCategories.get(i)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Nothing is sent if validation fails. validateAlertTypes has already shown the explanation
     * dialog in that case.
     */
    private void trySaveAlerts() {
        if (validateAlertTypes()) {
            submitAlerts();
        }
    }

    /**
     * Sends the edited categories. They are mapped to request objects, written to JSON with
     * JsonUtils and parsed back, so the payload carries the parsed form. The payload also holds
     * the account number and a value from DeviceInfoUtils.
     */
    private void submitAlerts() {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        Map<String, Object> extras = new HashMap<>();
        List<AlertCategoryRequest> requestList = Integer.parseInt("0") != 0 ? null : AlertRequestMapper.toCategoryRequests(
                Integer.parseInt("0") != 0 ? null : alertCategories);
        extras.put(lookup(Integer.parseInt("0") == 0 ? 22 : 1, ""), requestList);

        Map<String, Object> data = Integer.parseInt("0") != 0 ? null : new HashMap<>();
        data.put(lookup(Integer.parseInt("0") == 0 ? 33 : 1, ""), DeviceInfoUtils.sumPowersOfTwo(Integer.parseInt("0") != 0 ? null : 16));
        data.put(lookup(Integer.parseInt("0") == 0 ? 5 : 1, ""), Integer.parseInt("0") != 0 ? null : accountNumber);
        String jsonString = Integer.parseInt("0") != 0 ? null : JsonUtils.toJson(extras);
        data.put(lookup(Integer.parseInt("0") == 0 ? -47 : 1, ""),
                Integer.parseInt("0") != 0 ? null : JsonUtils.parseJson(jsonString));

        controller.sendRequest(lookup(Integer.parseInt("0") == 0 ? 2193 : 1, ""), data);
    }

    /**
     * Receives the loader's data on the main thread and writes it into the enclosing activity's
     * lists.
     */
    class AdditionalAlertResultReceiver extends ResultReceiver {
        public AdditionalAlertResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == Activity.RESULT_OK) {
                CardSummary cardSummary = (CardSummary)
                        resultData.getSerializable(decode("", 2379));
                if (cardSummary != null) {
                    showCardSummary(cardSummary);
                }

                List<AlertCategory> categoryList = (List<AlertCategory>)
                        resultData.getSerializable(decode("",  7));

                Gson gson = new Gson();
                // The snapshot is taken before the expansion flags below are set. A null list is
                // written by Gson as "null", which parses back to null, so hasUnsavedChanges then
                // returns false.
                outerActivity().savedAlertsJson = Integer.parseInt("0") != 0 ? null : gson.toJson(
                        Integer.parseInt("0") != 0 ? null : categoryList);

                // Both lists are cleared before refilling, so a second result replaces the first
                // instead of appending to it.
                outerActivity().alertCategories.clear();
                if (categoryList != null) {
                    for (AlertCategory category : categoryList) {
                        // Enabled categories that contain a type with a dynamic attribute start
                        // expanded.
                        if (category.isEnabled() && category.hasAlertTypeWithDynamicAttribute()) {
                            category.setExpanded(true);
                        }
                    }
                    alertCategories.addAll(categoryList);
                }

                List<AlertType> alertTypeList = (List<AlertType>)
                        resultData.getSerializable(decode("", 5));

                outerActivity().alertTypes.clear();
                if (alertTypeList != null) {
                    // Enabled alert types start expanded, so their extra options are visible at
                    // once.
                    for (AlertType type : alertTypeList) {
                        if (type.isEnabled()) {
                            type.setExpanded(true);
                        }
                    }
                    alertTypes.addAll(alertTypeList);
                }

                // The adapter always gets the flat type list, even when the received lists were
                // null and the lists are now empty.
                alertAdapter.setCategories(alertTypes);
            }
        }

        /**
         * Returns the enclosing activity whose fields this receiver fills.
         */
        private AdditionalAlertsActivity outerActivity() {
            return Integer.parseInt("0") != 0 ? null : AdditionalAlertsActivity.this;
        }
    }

    /**
     * Sets up a vertical list with fixed-size items and a divider in the separator color. The
     * adapter's item callback wraps this activity.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) (Integer.parseInt("0") != 0 ? null : findViewById(ViewIds.recyclerViewAdditionalAlerts));

        recyclerView.setLayoutManager(new LinearLayoutManager(Integer.parseInt("0") != 0 ? null : this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(
                Integer.parseInt("0") != 0 ? null : this,
                DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = new ColorDrawable(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : this, ColorResources.color_separator_line_background));
        horizontalDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(horizontalDecoration);

        alertAdapter = Integer.parseInt("0") != 0 ? null : new AlertCategoryAdapter(new AlertItemCallback(this));
        recyclerView.setAdapter(Integer.parseInt("0") != 0 ? null : alertAdapter);
    }

    /**
     * Dialog actions for the unsaved-changes prompt. onStart runs the normal save path, which may
     * stop at the validation dialog. onStop leaves with the isRecreating value stored by
     * onRefresh.
     */
    EmptyListenerAdapter callback = new EmptyListenerAdapter() {
        @Override
        public void onStart() {
            try {
                trySaveAlerts();
            } catch (IOException e) {
            }
        }

        @Override
        public void onStop() {
            try {
                handleBack(isRecreating);
            } catch (IOException e) {
            }
        }
    };

    /**
     * Makes the title focusable, focuses it, sends a focus accessibility event and marks it
     * important, so accessibility services start at the title.
     */
    private void focusTitleForAccessibility() {
        (Integer.parseInt("0") != 0 ? null : titleView).setFocusable(true);
        (Integer.parseInt("0") != 0 ? null : this).titleView.requestFocus();
        titleView.sendAccessibilityEvent(Integer.parseInt("0") != 0 ? null : AccessibilityEvent.TYPE_VIEW_FOCUSED);
        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Will expand or collapse an alert type to show more options
     */
    final void toggleExpanded(int position) {
        // Flips the expanded flag, writes the type back at the same position and gives the whole
        // list to the adapter again.
        AlertType alertType = alertTypes.get(position);
        alertType.setExpanded(!alertType.isExpanded());
        (Integer.parseInt("0") != 0 ? null : alertTypes).set(position, alertType);
        (Integer.parseInt("0") != 0 ? null : alertAdapter).setCategories(alertTypes);
    }

    /**
     * Will tick/un-tick an alert type and expand it to show more options
     */
    final void toggleEnabled(int position) {
        // Flips the ticked state and sets the expanded flag to match. Ticking therefore opens the
        // options and unticking closes them, so a collapsed unticked type becomes ticked and
        // expanded.
        AlertType alertType = alertTypes.get(position);
        alertType.setEnabled(!alertType.isEnabled());
        alertType.setExpanded(alertType.isEnabled());
        alertTypes.set(position, alertType);
        alertAdapter.setCategories(alertTypes);
    }

    /**
     * Copies the user's alert type settings into the matching categories and checks that
     * every enabled alert type with a dynamic attribute has a selected value.
     *
     * @return true if there are no issues
     */
    private boolean validateAlertTypes() {
        // Only categories containing a type with a dynamic attribute are processed. Types in other
        // categories never receive user changes here.
        for (AlertCategory category : alertCategories) {
            if (category.hasAlertTypeWithDynamicAttribute()) {
                for (AlertType alertTypeFromApi : category.getAlertTypeList()) {
                    for (AlertType alertTypeFromUser : alertTypes) {
                        // A user type matches an API type when its category bitmap equals the
                        // category's bit position and the type codes match, ignoring case. The
                        // match copies the attribute reference and the enabled flag. A ticked
                        // match turns the category on, but nothing here ever turns a category off.
                        if (alertTypeFromUser.getCategoryBitmap() == category.getBitPosition()
                                && alertTypeFromUser.getAlertTypeCode().equalsIgnoreCase(alertTypeFromApi.getAlertTypeCode())) {
                            alertTypeFromApi.setDynamicAttribute(alertTypeFromUser.getDynamicAttribute());
                            alertTypeFromApi.setEnabled(alertTypeFromUser.isEnabled());
                            if (alertTypeFromUser.isEnabled()) {
                                category.setEnabled(true);
                            }
                        }
                        // This check runs for every user type scanned, matched or not. The first
                        // ticked type with an empty selectedValue shows the dialog and returns
                        // false. Categories handled before that point keep the values already
                        // copied into them.
                        if (alertTypeFromUser.isEnabled() && alertTypeFromUser.getDynamicAttribute() != null) {
                            if (TextUtils.isEmpty(alertTypeFromUser.getDynamicAttribute().getSelectedValue())) {
                                showDialog(
                                        null,
                                        Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_appName_value),
                                        Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.additional_alerts_enter_info),
                                        Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_global_ok_text),
                                        null,
                                        null);
                                return false;
                            }
                        } else if (!alertTypeFromUser.isEnabled() && alertTypeFromUser.getDynamicAttribute() != null
                                && alertTypeFromUser.getDynamicAttribute().getValue() == null) {                            // flag dynamicAttribute to be null here if type is unticked
                            // Only the user type's own reference is cleared. An API type matched
                            // in this same pass already holds the attribute object from the copy
                            // above.
                            alertTypeFromUser.setDynamicAttribute(null);
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Dialog with a NumberPicker for choosing a count of days. On save it reports the chosen value
     * through the listener given at creation.
     */
    public static class NumberPickerDialog extends DialogFragment {
        private final Context context;
        private final NumberPicker.OnValueChangeListener listener;
        private final ValueRange range;
        private final AlertType alertType;

        // Used when the screen is built again; the picker has no listener then and closes
        public NumberPickerDialog() {
            this(null, null, null, null);
        }

        public NumberPickerDialog(Context context, NumberPicker.OnValueChangeListener listener,
                                  ValueRange range, AlertType alertType) {
            this.context = context;
            this.listener = listener;
            this.range = range;
            this.alertType = alertType;
        }

        /**
         * Builds the dialog from the caller's context, listener, range and alert type.
         * showDaysPicker then shows it.
         */
        public static NumberPickerDialog newInstance(
                Context context, NumberPicker.OnValueChangeListener listener,
                ValueRange range, AlertType alertType) {
            try {
                return new NumberPickerDialog(context, listener, range, alertType);
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Colors both buttons in the hyperlink color. This runs from the show listener because
         * AlertDialog buttons exist only once the dialog is shown.
         */
        private void styleDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
            Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            (Integer.parseInt("0") != 0 ? null : cancelButton).setTextColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : context, ColorResources.color_hyperlinks_text));
            (Integer.parseInt("0") != 0 ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE)).
                    setTextColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : context, ColorResources.color_hyperlinks_text));
        }

        /**
         * Reports the picker's current value as both the old and the new value. onDaysPicked uses
         * only the new one.
         */
        private void onPickerSaved(NumberPicker picker, DialogInterface dialog, int which) {
            try {
                (Integer.parseInt("0") != 0 ? null : listener).onValueChange(picker, picker.getValue(), picker.getValue());
            } catch (IOException e) {
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = Integer.parseInt("0") != 0 ? null : inflater.inflate(LayoutIds.custom_number_picker, null);
            NumberPicker numberPicker = (NumberPicker) (Integer.parseInt("0") != 0 ? null : dialogView.findViewById(ViewIds.id_number_picker));


            (Integer.parseInt("0") != 0 ? null : dialogView.findViewById(ViewIds.id_line_up)).setBackgroundColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : context, ColorResources.color_app_icon_image));
            (Integer.parseInt("0") != 0 ? null : dialogView.findViewById(ViewIds.id_line_down)).setBackgroundColor(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : context, ColorResources.color_app_icon_image));


            (Integer.parseInt("0") != 0 ? null : numberPicker).setMinValue(Integer.parseInt("0") != 0 ? null : range.minValue);
            (Integer.parseInt("0") != 0 ? null : numberPicker).setMaxValue(Integer.parseInt("0") != 0 ? null : range.maxValue);
            (Integer.parseInt("0") != 0 ? null : numberPicker).setValue(Integer.parseInt("0") != 0 ? null : range.value);


            AlertDialog.Builder builder = Integer.parseInt("0") != 0 ? null : new AlertDialog.Builder(getActivity());

            // Lower-cased category code for the title. It is null when the alert type, its dynamic
            // attribute or the code is missing.
            String alertTypeCode = (Integer.parseInt("0") != 0 ? null : alertType) != null
                    && (Integer.parseInt("0") != 0 ? null : alertType.getDynamicAttribute()) != null
                    && (Integer.parseInt("0") != 0 ? null : alertType.getDynamicAttribute().getCategoryCode()) != null
                    ? (Integer.parseInt("0") != 0 ? null : alertType.getDynamicAttribute().getCategoryCode().toLowerCase())
                    : null;

            (Integer.parseInt("0") != 0 ? null : builder).setTitle(String.format((Integer.parseInt("0") != 0 ? null : context).getResources().
                    getString(StringResourceIds.additional_alerts_select_days), alertTypeCode));
            (Integer.parseInt("0") != 0 ? null : builder).setMessage(Integer.parseInt("0") != 0 ? null : "");
            (Integer.parseInt("0") != 0 ? null : builder).setNegativeButton(
                    (Integer.parseInt("0") != 0 ? null : context)
                            .getResources()
                            .getString(StringResourceIds.app_global_cancel_text),
                    null
            );
            (Integer.parseInt("0") != 0 ? null : builder)
                    .setPositiveButton(getString(
                            StringResourceIds.additional_alerts_save_button),
                            (dialog, id) -> onPickerSaved(numberPicker, dialog, id));


            (Integer.parseInt("0") != 0 ? null : builder).setView(Integer.parseInt("0") != 0 ? null : dialogView);


            // The window is set to fill both width and height. Its attributes are copied first so
            // that only the size changes.
            AlertDialog dialog = Integer.parseInt("0") != 0 ? null : builder.create();
            WindowManager.LayoutParams layoutParams = Integer.parseInt("0") != 0 ? null : new WindowManager.LayoutParams();


            (Integer.parseInt("0") != 0 ? null : layoutParams).copyFrom(dialog.getWindow().getAttributes());
            (Integer.parseInt("0") != 0 ? null : layoutParams).width = Integer.parseInt("0") != 0 ? null : ViewGroup.LayoutParams.MATCH_PARENT;
            (Integer.parseInt("0") != 0 ? null : layoutParams).height = Integer.parseInt("0") != 0 ? null : ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(Integer.parseInt("0") != 0 ? null : layoutParams);
            (Integer.parseInt("0") != 0 ? null : dialog).setOnShowListener(dialogInterface -> styleDialogButtons(dialog, dialogInterface));

            return Integer.parseInt("0") != 0 ? null : dialog;
        }

        /**
         * Immutable min, max and starting value for the picker. The enclosing dialog reads the
         * fields directly, and the constructor does not check that min is at most max.
         */
        static class ValueRange {
            private final int minValue;
            private final int maxValue;
            private final int value;

            public ValueRange(int minValue, int maxValue, int value) {
                this.minValue = minValue;
                this.maxValue = maxValue;
                this.value = value;
            }
        }
    }
}
