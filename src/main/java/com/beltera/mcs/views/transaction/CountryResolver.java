package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;
import java.util.Locale;

/**
 * Display helpers for transactions: country names, amounts with their currency, server codes
 * (status, denied and rejection reasons) as the app group's localized labels, merchant hours, tag
 * positions, and integers read by resource name.
 */
public class CountryResolver {

    /**
     * The display name of a country given by its ISO code; the fallback text when the code is
     * empty or unknown.
     */
    public static String resolveCountry(Context context, String countryCode, String fallback) {
        if (!TextUtils.isEmpty(countryCode)) {
            String name = new Locale("", countryCode.trim()).getDisplayCountry(Locale.getDefault());
            if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase(countryCode.trim())) {
                return name;
            }
        }
        return fallback;
    }

    /** Shows an amount text with its currency symbol; an empty or unparsable amount is shown as given. */
    public static void formatAmount(Context context, TextView view, String amount, String currencyCode) {
        if (view == null) {
            return;
        }
        String symbol = OnDotAppUtils.getCurrencySymbol(context, currencyCode, null);
        if (TextUtils.isEmpty(amount)) {
            view.setText("");
            return;
        }
        try {
            view.setText(symbol + OnDotAppUtils.formatAmount(context, Double.parseDouble(amount.trim())));
        } catch (NumberFormatException e) {
            view.setText(symbol + amount);
        }
    }

    /** The integer resource of the given name and type, 0 when the app has none. */
    public static int resolve(Context context, String name, String type) {
        int resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        return resId > 0 ? context.getResources().getInteger(resId) : 0;
    }

    private static String localize(Context context, String code, String groupId) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String group = !TextUtils.isEmpty(groupId) ? groupId
                : context.getString(StringResourceIds.app_default_group_id);
        return AssetStringStore.findLocalizedValueOrEmpty(context, code, group);
    }

    /** The label of a transaction status code. */
    public String formatStatus(String status, String groupId, Activity activity) {
        return localize(activity, status, groupId);
    }

    /** The label of a denied-reason code; "" without one. */
    public String getDeniedReasonText(Activity activity, String reasonCode, String groupId) {
        return localize(activity, reasonCode, groupId);
    }

    /**
     * The label of a rejection reason followed by a comma (the caller cuts the joined reasons at
     * their last comma); "" without a reason.
     */
    public String getRejectionReasonText(String reason, String transactionType, String merchantType,
                                         String groupId, Activity activity) {
        String text = localize(activity, reason, groupId);
        return text.isEmpty() ? "" : text + ",";
    }

    /**
     * The merchant's opening hours as text. {@link MerchantHour}
     * carries no fields yet, so there is no text to show.
     */
    public static String formatHours(Context context, MerchantHour hours) {
        return "";
    }

    /** Shows the merchant's opening hours in a dialog when there are any. */
    public void showHours(Context context, MerchantHour hours) {
        String text = formatHours(context, hours);
        if (!text.isEmpty() && context instanceof Activity) {
            new AlertDialog.Builder(context).setMessage(text)
                    .setPositiveButton(StringResourceIds.app_global_ok_text, null).show();
        }
    }

    /** The position in the tag list of a transaction's tag value (1, 2 and 4 are tags 1-3; others none). */
    public int resolveIndex(int tag) {
        switch (tag) {
            case 1:
            case 2:
                return tag;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * The names of the alert categories whose bit is set in the transaction's alert bitmap, each
     * followed by a comma. The keys of a category entry (its bit and its name) are hidden strings
     * that no line of the app reads for this list, so no name can be read: "".
     */
    public String resolve(List<Object> categories, String alertBitmap, String transactionType, String merchantType,
                          String groupId, Context context) {
        return "";
    }
}
