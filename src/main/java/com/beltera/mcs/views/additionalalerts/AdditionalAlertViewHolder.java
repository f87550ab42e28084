/*
 * Binds one additional-alert row of a RecyclerView to an AlertType: bindAlertType shows either a
 * picker-style field or a currency amount field, chosen by the dynamic attribute's category code.
 * Edits in the amount field pass through an input filter that limits integer and decimal digits,
 * then a text watcher writes them back into the bound attribute. Taps on the picker field are
 * forwarded to the adapter's listener with the row's list position. bindAlertType must run before
 * any input event, because the watcher and click handler read the bound alertType.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.widgets.AmountEditText;
import com.beltera.mcs.widgets.ClickableCustomEditText;

import java.text.DecimalFormat;

public class AdditionalAlertViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    /**
     * May be null; onAttributeClicked checks for null before using it.
     */
    private final DynamicAttributeAdapter.DynamicAttributeListener listener;

    private final TextView alertTypeView;
    private final TextView descriptionView;

    private final RelativeLayout thresholdLayout;

    private final TextView currencySymbolView;
    private final AmountEditText thresholdAmountInput;

    private final TextInputLayout numberPickerLayout;
    private final TextInputLayout thresholdInputLayout;

    private final ClickableCustomEditText dynamicAttributeInput;

    /**
     * Set only by bindAlertType and replaced each time the recycled holder is bound to another
     * row.
     */
    private AlertType alertType;

    /**
     * True only while bindAlertType clears the amount field, so the watcher skips writing that
     * programmatic change back into the model.
     */
    private boolean clearingAmount;

    public AdditionalAlertViewHolder(View itemView, DynamicAttributeAdapter.DynamicAttributeListener listener) {
        super(itemView);

        this.context = itemView.getContext();

        this.listener = listener;

        this.alertTypeView = itemView.findViewById(ViewIds.textViewAlertType);
        this.descriptionView = itemView.findViewById(ViewIds.textViewDescription);

        this.thresholdLayout = itemView.findViewById(ViewIds.layoutInputThreshold);

        this.currencySymbolView = itemView.findViewById(ViewIds.textCurrencySymbol);
        this.numberPickerLayout = itemView.findViewById(ViewIds.textInputNumberPicker);
        this.thresholdInputLayout = itemView.findViewById(ViewIds.textInputThreshold);

        this.dynamicAttributeInput = itemView.findViewById(ViewIds.dynamicAttributeValue);
        this.dynamicAttributeInput.setOnEditTextClickListener(this::onAttributeClicked);
        this.dynamicAttributeInput.setOnTouchListener(this::onAttributeTouch);

        this.thresholdAmountInput = itemView.findViewById(ViewIds.thresholdAmount);
        this.thresholdAmountInput.setFilters(new InputFilter[]{ this::filterAmountInput });

        this.thresholdAmountInput.setOnKeyListener(this::onKey);

        this.thresholdAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without this guard, clearing the field during binding would overwrite the newly
                // bound attribute's values.
                if (clearingAmount) {
                    return;
                }

                String amountText = editable.toString();

                // The raw text is kept as the selected value, and value ends as null for empty
                // text or the parsed number otherwise.
                alertType.getDynamicAttribute().setSelectedValue(amountText);
                alertType.getDynamicAttribute().setValue(amountText);

                if (TextUtils.isEmpty(amountText)) {
                    alertType.getDynamicAttribute().setValue(null);
                } else {
                    alertType.getDynamicAttribute().setValue(Double.parseDouble(amountText));
                }
            }
        });
    }

    /**
     * Builds the text the field would hold after the edit by splicing the typed range into the
     * current content: for example, dest "12.5" with "0" inserted at position 4 gives "12.50".
     * Returning null accepts the edit unchanged.
     */
    private CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String amount = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();

        // Both limits are read from resources on every keystroke, so they follow the current
        // configuration.
        int maxAllowedIntegerDigits = context.getResources().getInteger(IntegerResources.app_cards_maxAllowedSpendLimitAmountDigits_value);
        int maxAllowedDecimals = context.getResources().getInteger(IntegerResources.app_global_maxAllowedAmountDecimals_value);

        // Pattern limiting the number of integer digits and decimals of the amount
        String pattern = StringLookup.lookup(91, "") + (maxAllowedIntegerDigits - 1) + StringLookup.lookup(5, "") + maxAllowedDecimals + StringLookup.lookup(4, "");

        if (!matchesPattern(amount, pattern)) {
            // return appropriate results, for invalid cases below
            if (source.length() == 0) {
                // deletion of character from current user input
                return dest.subSequence(dstart, dend);
            } else {
                // return empty to indicate that the user input is invalid
                return "";
            }
        }

        return null;
    }

    /**
     * The adapter is told which list position was tapped; with no listener the tap does nothing.
     */
    private void onAttributeClicked() {
        if (listener != null) {
            listener.onAttributeChanged(alertType.getListPosition());
        }
    }

    private void hideKeyboard(EditText input) {
        // Only the focused field's window token is used, so an unfocused input leaves the keyboard
        // alone.
        if (input.isFocused()) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringLookup.lookup(151, ""));
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    }

    private boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter is consumed after hiding the keyboard; if that throws a NullPointerException the
        // key is left unconsumed so default handling still runs. Other keys are never consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                hideKeyboard((EditText) view);
            } catch (NullPointerException e) {
                return false;
            }

            return true;
        }

        return false;
    }

    private boolean onAttributeTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN stops the EditText's own touch handling, so the field acts as a
        // button: it fires the click, then drops focus. Other touch actions are not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dynamicAttributeInput.performClick();
            dynamicAttributeInput.clearFocus();
            return true;
        }

        return false;
    }

    private static boolean matchesPattern(String input, String pattern) {
        try {
            // A null input or pattern counts as no match instead of failing.
            return input.matches(pattern);
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * If the alert type has no dynamic attribute, only the label and an empty description are set,
     * and the inputs keep whatever an earlier bind left in them.
     */
    public void bindAlertType(AlertType alertType) {
        this.alertType = alertType;

        this.alertTypeView.setText(alertType.getDisplayLabel());
        this.descriptionView.setText(alertType.getDynamicAttribute() != null ? alertType.getDynamicAttribute().getDescription() : null);

        if (null != alertType.getDynamicAttribute()) {
            DynamicAttribute dynamicAttribute = alertType.getDynamicAttribute();
            String value = dynamicAttribute.getSelectedValue();
            // The category code is compared ignoring case against two looked-up codes; either one
            // selects the picker layout and hides the amount layout and currency symbol.
            if (StringLookup.lookup(-100, "").equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode()) || StringLookup.lookup(93, "").equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode())) {
                numberPickerLayout.setVisibility(View.VISIBLE);
                thresholdLayout.setVisibility(View.GONE);
                currencySymbolView.setVisibility(View.GONE);

                dynamicAttributeInput.setHint(String.format(this.context.getString(StringResourceIds.additional_alerts_select_days), alertType.getDynamicAttribute().getCategoryCode()));
                // A null value, or one equal to the looked-up marker ignoring case, leaves the
                // field empty so the hint shows.
                if (value != null && !value.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
                    dynamicAttributeInput.setText(value);
                } else {
                    dynamicAttributeInput.setText(null);
                }
            } else {
                numberPickerLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.VISIBLE);
                currencySymbolView.setVisibility(View.VISIBLE);

                thresholdAmountInput.setHint(this.context.getString(StringResourceIds.app_hint_default_amount));
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase(StringLookup.lookup(1887, ""))) {
                    // The stored value is parsed and re-formatted with the looked-up DecimalFormat
                    // pattern. Because clearingAmount is false here, the watcher also writes the
                    // formatted text back into the attribute.
                    double amount = Double.parseDouble(value);
                    thresholdAmountInput.setText(new DecimalFormat(StringLookup.lookup(-14, "")).format(amount));
                } else {
                    clearingAmount = true;
                    thresholdAmountInput.setText(null);
                    clearingAmount = false;
                }
            }
        }
    }
}
