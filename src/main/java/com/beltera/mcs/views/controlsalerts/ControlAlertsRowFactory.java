/*
 * Builds the icon, title and summary text for each row of the card controls and alerts list from a
 * ControlAlertData. The four alert-side row methods read the alert bitmaps, and their four
 * auth-prefixed counterparts read the auth bitmaps of the same ControlAlertBitmap. Each tests
 * fixed bit positions through DeviceInfoUtils.isBitSet and swaps in a disabled icon and the
 * disabled string when no rule is on. Enabled rules become summary text through joinWithSeparator,
 * or through buildTypeSummary for merchant and transaction types. In their nothing-enabled branch
 * the alert-side methods blank the text unless getAlertStatus reports an unblocked card; the
 * auth-side methods keep it.
 */
package com.beltera.mcs.views.controlsalerts;

import android.content.Context;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertBitmap;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertDynamicAttributeValue;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Factory to generate a ControlAlertRow depending on the alert bit map information
 */
public class ControlAlertsRowFactory {
    /**
     * These are the card states returned by getAlertStatus. Callers only compare against
     * UNBLOCK_CARD, so STATUS_NONE and BLOCKED_CARD behave the same for them.
     */
    private static final int STATUS_NONE = 0;
    private static final int UNBLOCK_CARD = 1;
    private static final int BLOCKED_CARD = 2;

    /**
     * Get the alert status of a card
     *
     * @param controlAlertData Card alert information that helps to verify if the status is
     *                         STATUS_NONE, BLOCKED_CARD or UNBLOCK_CARD
     * @return card alert status
     */
    private static int getAlertStatus(ControlAlertData controlAlertData) {
        // The result starts at STATUS_NONE and keeps it when the card status is unknown. The
        // assignments come after each data call, so if isCardStatusUnknown or isCardBlocked throws
        // ControlAlertStatusException, the result is still STATUS_NONE.
        int controlAlertStatus = STATUS_NONE;
        try {
            if (!controlAlertData.isCardStatusUnknown()) {
                if (controlAlertData.isCardBlocked()) {
                    controlAlertStatus = BLOCKED_CARD;
                } else {
                    controlAlertStatus = UNBLOCK_CARD;
                }
            }
        } catch (ControlAlertStatusException ex) {
        }

        return controlAlertStatus;
    }
    public static ControlAlertRow locationRow(Context context, ControlAlertData controlAlertData) {
        // The bitmap object is dereferenced for every flag, so getControlAlertBitmap() must not
        // return null; the same holds in every row method.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.location_preferences_icon;

        String title = (!Boolean.parseBoolean("0") ? context.getResources() :
                null).getString((iconArgument != 0 ? StringResourceIds.location_alert : 1));
        // parseBoolean("21") is false, so the condition is false and the real alert-enabled bitmap
        // is used, not the constant 1. The location flag below resolves the same way.
        int alertEnabledBitmap = (!Boolean.parseBoolean("21") ? false : true) ? 1 : alertBitmap.getAlertEnabledBitmap();
        // The bit positions passed to isBitSet are 5 for region, 2 for location and 7 for
        // international, all taken from the alert-enabled bitmap.
        boolean regionEnabled = !Boolean.parseBoolean("0") ? DeviceInfoUtils.isBitSet(alertEnabledBitmap, 5) : true;
        boolean locationEnabled = DeviceInfoUtils.isBitSet(((!Boolean.parseBoolean("0") ? false : true) ? 1 : alertBitmap.getAlertEnabledBitmap()), 2);
        boolean internationalEnabled = DeviceInfoUtils.isBitSet(alertBitmap.getAlertEnabledBitmap(), 7);
        String rowDescription;
        // The row switches to the disabled icon and text only when all three flags are off.
        if (!regionEnabled && !locationEnabled && !internationalEnabled) {
            iconArgument = DrawableIds.location_preferences_disabeled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() :
                    null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
            // A blocked card, an unknown status, or a status read that throws leaves the
            // description empty instead of showing the disabled text.
            if (getAlertStatus(controlAlertData) != UNBLOCK_CARD) {
                rowDescription = "";
            }
        } else {
            // Rules are listed as location, then region, then international. The region and
            // international labels are trimmed; the location label is not.
            List<String> enabledRules = new ArrayList<>();
            if (locationEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.my_location));
            if (regionEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.title_my_region).trim());
            if (internationalEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.title_block_international).trim());
            // For example, with location and international on and region off, the summary is the
            // location label, the decoded separator, then the international label.
            rowDescription = joinWithSeparator(!Boolean.parseBoolean("0") ? StringDecoder.decode(">3", 18) : ">3", enabledRules);
        }

        return new ControlAlertRow(iconArgument, title, rowDescription);

    }
    public static ControlAlertRow merchantRow(Context context, ControlAlertData controlAlertData, List<Object> mcsMerchantTypes) {
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.merchant_preferences_icon;
        String title = !Boolean.parseBoolean("0") ? context.getString(StringResourceIds.threshold_merchant_type) : null;
        String rowDescription = "";
        // When bit 4 is set but no listed merchant type matches the type bitmap, buildTypeSummary
        // returns the none string, not an empty one.
        boolean merchantTypeEnabled = DeviceInfoUtils.isBitSet(!Boolean.parseBoolean("0") ? alertBitmap.getAlertEnabledBitmap() : 1, 4);
        if (merchantTypeEnabled) {
            rowDescription = buildTypeSummary(context, alertBitmap.getAlertMerchantTypeBitmap(), mcsMerchantTypes);
        } else {
            iconArgument = DrawableIds.merchant_preferences_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
            // As in locationRow, the disabled text is blanked unless the card status is
            // UNBLOCK_CARD.
            if (getAlertStatus(controlAlertData) != UNBLOCK_CARD) {
                rowDescription = "";
            }
        }
        return new ControlAlertRow(iconArgument, title, rowDescription);
    }
    public static ControlAlertRow thresholdRow(Context context, ControlAlertData controlAlertData, boolean monthlyBaseSpendEnabled) {
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int alertEnabledBitmap = alertBitmap.getAlertEnabledBitmap();
        boolean transactionThresholdEnabled = DeviceInfoUtils.isBitSet(alertEnabledBitmap, 6);
        boolean spendThresholdEnabled = false;
        // The placeholder icon 1 is always replaced, because the parseBoolean("0") guard below is
        // always true.
        int icon = 1;
        if (!Boolean.parseBoolean("0")) {
            // The spend threshold is bit 9 of the alert-enabled bitmap; the transaction threshold
            // above is bit 6.
            spendThresholdEnabled = DeviceInfoUtils.isBitSet((!Boolean.parseBoolean("0") ? alertBitmap.getAlertEnabledBitmap() : 1), !Boolean.parseBoolean("0") ? 9 : 15);
            icon = DrawableIds.threshold_preferences_icon;
        }
        String title = ((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.control_spend_limits) : null));
        String rowDescription = "";
        // The card summary is dereferenced before any branch, so getCardSummary() must be non-null
        // even for a disabled row. authThresholdRow reads it only when building rules.
        String currencySymbol = ((!Boolean.parseBoolean("0") ? controlAlertData.getCardSummary() : null)).getCurrencySymbol();
        // With both bits off the row gets the disabled icon and text, and the text is blanked
        // unless the card is unblocked.
        if (!transactionThresholdEnabled && !spendThresholdEnabled) {
            icon = DrawableIds.threshold_preferences_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
            if (getAlertStatus(controlAlertData) != UNBLOCK_CARD) {
                rowDescription = "";
            }
        } else if (transactionThresholdEnabled || monthlyBaseSpendEnabled) {
            ControlAlertDynamicAttributeValue dynamicAttributeValue = controlAlertData.getDynamicAttributeValue();
            List<String> enabledRules = new ArrayList<>();
            if (transactionThresholdEnabled) {
                // Each rule is its label, a decoded infix, the card currency symbol, and the
                // amount formatted by OnDotAppUtils.formatAmount. This rule uses the alert minimum
                // transaction amount.
                enabledRules.add((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.app_cards_TransactionPreference_text) : null) + StringLookup.decode(6, "<'") + currencySymbol + (OnDotAppUtils.formatAmount(context, (dynamicAttributeValue.getAlertMinimumTransactionAmount()))));
            }
            if (spendThresholdEnabled && monthlyBaseSpendEnabled) {
                // The monthly rule needs both bit 9 and monthlyBaseSpendEnabled, and it uses the
                // alert monthly spend amount.
                enabledRules.add((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.app_cards_MonthlySepndLimitPreference_text) : null) + StringLookup.decode(43, "1,") + currencySymbol + OnDotAppUtils.formatAmount(context, (dynamicAttributeValue.getAlertMonthlySpend())));
            }
            rowDescription = joinWithSeparator(!Boolean.parseBoolean("0") ? StringLookup.decode(775, "+(") : null, enabledRules);
        } else {
            // This branch is reached only with bit 6 off, bit 9 on and monthlyBaseSpendEnabled
            // false. Unlike the first branch, its disabled text is never blanked.
            icon = DrawableIds.threshold_preferences_disabled_icon;
            rowDescription = context.getResources().getString(StringResourceIds.disabled);
        }

        return new ControlAlertRow(icon, title, rowDescription);
    }
    private static String buildTypeSummary(Context context, int alertTypeBitmap, List<Object> mcsTypes) {
        StringBuilder builder = new StringBuilder();
        // A null or empty type list skips the loop and yields the none string.
        if(mcsTypes != null && !mcsTypes.isEmpty()){
            // Each element must be a HashMap. Its id entry is read by a decoded key and parsed
            // with Integer.parseInt, so a non-numeric id throws NumberFormatException.
            for (Object type : mcsTypes) {
                HashMap typeHashMap = (!Boolean.parseBoolean("0") ? (HashMap) type : null);
                Object typeId = (!Boolean.parseBoolean("0") ? typeHashMap.get(StringDecoder.decode("myeB|g|b~ww", 15)) : null);
                // Integer.parseInt("0") is 0, so the bit tested is always the parsed id. For
                // example, ids 2 and 5 with only bit 5 set in the bitmap append only the second
                // type's name and a separator.
                if (DeviceInfoUtils.isBitSet(alertTypeBitmap, Integer.parseInt("0") != 0 ? 1 : Integer.parseInt(typeId.toString()))) {
                    builder.append(typeHashMap.get(StringDecoder.decode("ekptig~Dhhn`", 33)).toString());
                    builder.append(StringDecoder.decode("*'", 1433 / 236));
                }
            }
        }
        // Non-empty text is cut just before the last occurrence of a decoded marker. If no type
        // matched, the localized none string is returned instead of an empty string.
        return builder.length() > 0 ? builder.substring(0, builder.lastIndexOf(StringDecoder.decode("ej", -55))) : context.getResources().getString(StringResourceIds.none);
    }

    /**
     * Join Strings easily
     *
     * @param separator   separator for each item
     * @param stringArray list of String
     * @return a separated string
     */
    public static String joinWithSeparator(String separator, List<String> stringArray) {
        // Null or empty input gives an empty string, not null.
        if (stringArray == null || stringArray.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The index i runs beside the loop variable and picks the same element, and the separator
        // goes after every item except the last. For example, A, B, C with separator ; gives
        // A;B;C, and duplicates are kept.
        int i = 0;
        for (String s : stringArray) {
            stringBuilder.append((!Boolean.parseBoolean("0") ? stringArray.get(i) : null));
            if (i != stringArray.size() - 1) {
                stringBuilder.append(separator);
            }
            i++;
        }
        return stringBuilder.toString();
    }
    public static ControlAlertRow authLocationRow(Context context, ControlAlertData controlAlertData) {
        // This has the same shape as locationRow, but region and international come from the
        // auth-enabled bitmap and the disabled text is never blanked.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.location_preferences_icon;

        String title = (!Boolean.parseBoolean("0") ? context.getResources() :
                null).getString((iconArgument != 0 ? StringResourceIds.location_alert : 1));
        // parseBoolean("19") is false, so the auth-enabled bitmap is used, not the constant 1.
        int alertEnabledBitmap = (!Boolean.parseBoolean("19") ? false : true) ? 1 : alertBitmap.getAuthEnabledBitmap();
        boolean regionEnabled = !Boolean.parseBoolean("0") ? DeviceInfoUtils.isBitSet(alertEnabledBitmap, 5) : true;
        // Depending on the API version, "my location" comes from the card data or from the auth bitmap
        boolean locationEnabled = (!Boolean.parseBoolean("0") ? (!(context.getString(StringResourceIds.app_cbesAPIVersion_value)).equalsIgnoreCase((!Boolean.parseBoolean("0") ? StringLookup.decode(1175, "a)7*") : null)) ? controlAlertData.isMyLocationEnabled() :
                DeviceInfoUtils.isBitSet(alertBitmap.getAuthEnabledBitmap(), 2)) : true);
        boolean internationalEnabled = DeviceInfoUtils.isBitSet(alertBitmap.getAuthEnabledBitmap(), 7);
        String rowDescription;
        if (!regionEnabled && !locationEnabled && !internationalEnabled) {
            iconArgument = DrawableIds.location_preferences_disabeled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() :
                    null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
        } else {
            List<String> enabledRules = new ArrayList<>();
            if (locationEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.my_location));
            if (regionEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.title_my_region).trim());
            if (internationalEnabled)
                enabledRules.add(context.getResources().getString(StringResourceIds.title_block_international).trim());
            // Rules keep the same order as in locationRow and are joined with a decoded separator.
            rowDescription = joinWithSeparator(!Boolean.parseBoolean("0") ? StringLookup.decode(1215, "3`") : null, enabledRules);
        }
        return new ControlAlertRow(iconArgument, title, rowDescription);
    }

    public static ControlAlertRow authMerchantRow(Context context, ControlAlertData controlAlertData, List<Object> mcsMerchantTypes) {
        // This mirrors merchantRow using bit 4 of the auth-enabled bitmap and the auth
        // merchant-type bitmap, and it makes no card-status check.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.merchant_preferences_icon;
        String title = !Boolean.parseBoolean("0") ? context.getString(StringResourceIds.threshold_merchant_type) : null;
        String rowDescription = "";
        boolean merchantTypeEnabled = DeviceInfoUtils.isBitSet(!Boolean.parseBoolean("0") ? alertBitmap.getAuthEnabledBitmap() : 1, 4);
        if (merchantTypeEnabled) {
            rowDescription = buildTypeSummary(context, alertBitmap.getAuthMerchantTypeBitmap(), mcsMerchantTypes);
        } else {
            iconArgument = DrawableIds.merchant_preferences_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
        }
        return new ControlAlertRow(iconArgument, title, rowDescription);
    }

    public static ControlAlertRow authThresholdRow(Context context, ControlAlertData controlAlertData, boolean monthlyBaseSpendEnabled) {
        // This mirrors thresholdRow on the auth-enabled bitmap, with bit 6 for the transaction
        // threshold and bit 9 for monthly spend.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int authEnabledBitmap = alertBitmap.getAuthEnabledBitmap();
        boolean transactionThresholdEnabled = DeviceInfoUtils.isBitSet(authEnabledBitmap, 6);
        boolean spendThresholdEnabled = false;
        int icon = 1;
        if (!Boolean.parseBoolean("0")) {
            spendThresholdEnabled = DeviceInfoUtils.isBitSet((!Boolean.parseBoolean("0") ? alertBitmap.getAuthEnabledBitmap() : 1), !Boolean.parseBoolean("0") ? 9 : 15);
            icon = DrawableIds.threshold_preferences_icon;
        }
        String title = ((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.control_spend_limits) : null));
        String rowDescription = "";
        // Neither branch that sets the disabled text here consults the card status.
        if (!transactionThresholdEnabled && !spendThresholdEnabled) {
            icon = DrawableIds.threshold_preferences_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
        } else if (transactionThresholdEnabled || monthlyBaseSpendEnabled) {
            ControlAlertDynamicAttributeValue dynamicAttributeValue = controlAlertData.getDynamicAttributeValue();
            // The currency symbol is read only on this branch, so disabled rows in this method do
            // not touch the card summary.
            String currencySymbol = controlAlertData.getCardSummary().getCurrencySymbol();
            List<String> enabledRules = new ArrayList<>();
            if (transactionThresholdEnabled) {
                // This rule uses the auth maximum transaction amount, where thresholdRow uses the
                // alert minimum.
                enabledRules.add((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.app_cards_TransactionPreference_text) : null) + StringLookup.decode(715, "ql") + currencySymbol + (OnDotAppUtils.formatAmount(context, (dynamicAttributeValue.getAuthMaxTransactionAmount()))));
            }
            if (spendThresholdEnabled && monthlyBaseSpendEnabled) {
                // This rule uses the auth monthly spend amount and, as before, needs both bit 9
                // and monthlyBaseSpendEnabled.
                enabledRules.add((!Boolean.parseBoolean("0") ? context.getString(StringResourceIds.app_cards_MonthlySepndLimitPreference_text) : null) + StringLookup.decode(166, "<'") + currencySymbol + OnDotAppUtils.formatAmount(context, (dynamicAttributeValue.getAuthMonthlySpend())));
            }
            rowDescription = joinWithSeparator(Boolean.parseBoolean("0") ? null : StringLookup.decode(55, ";8"), enabledRules);
        } else {
            icon = DrawableIds.threshold_preferences_disabled_icon;
            rowDescription = context.getResources().getString(StringResourceIds.disabled);
        }
        return new ControlAlertRow(icon, title, rowDescription);
    }

    public static ControlAlertRow transactionRow(Context context, ControlAlertData controlAlertData, List<Object> mcsTranscationTypes) {
        // Transaction types use bit 3 of the alert-enabled bitmap and the alert transaction-type
        // bitmap, matched through buildTypeSummary.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.transactions_preference_icon;
        String title = !Boolean.parseBoolean("0") ? context.getString(StringResourceIds.threshold_transaction_type) : null;
        String rowDescription = "";
        boolean transactionTypeEnabled = DeviceInfoUtils.isBitSet(!Boolean.parseBoolean("0") ? alertBitmap.getAlertEnabledBitmap() : 1, 3);
        if (transactionTypeEnabled) {
            rowDescription = buildTypeSummary(context, alertBitmap.getAlertTransactionTypeBitmap(), mcsTranscationTypes);
        } else {
            iconArgument = DrawableIds.transactions_preference_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
            // The disabled text is blanked unless the card status is UNBLOCK_CARD.
            if (getAlertStatus(controlAlertData) != UNBLOCK_CARD) {
                rowDescription = "";
            }
        }
        return new ControlAlertRow(iconArgument, title, rowDescription);
    }

    public static ControlAlertRow authTransactionRow(Context context, ControlAlertData controlAlertData, List<Object> mcsTranscationTypes) {
        // This is the auth version of transactionRow: it uses bit 3 of the auth-enabled bitmap and
        // the auth transaction-type bitmap, and keeps the disabled text regardless of card status.
        ControlAlertBitmap alertBitmap = controlAlertData.getControlAlertBitmap();
        int iconArgument = DrawableIds.transactions_preference_icon;
        String title = !Boolean.parseBoolean("0") ? context.getString(StringResourceIds.threshold_transaction_type) : null;
        String rowDescription = "";
        boolean transactionTypeEnabled = DeviceInfoUtils.isBitSet(!Boolean.parseBoolean("0") ? alertBitmap.getAuthEnabledBitmap() : 1, 3);
        if (transactionTypeEnabled) {
            rowDescription = buildTypeSummary(context, alertBitmap.getAuthTransactionTypeBitmap(), mcsTranscationTypes);
        } else {
            iconArgument = DrawableIds.transactions_preference_disabled_icon;
            rowDescription = ((!Boolean.parseBoolean("0") ? context.getResources() : null).getString(!Boolean.parseBoolean("0") ? StringResourceIds.disabled : 1));
        }
        return new ControlAlertRow(iconArgument, title, rowDescription);
    }
}
