package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Locale;

/** Display helpers for transaction rows: country names, amounts with their currency, integers read by resource name. */
public final class CountryResolver {

    private CountryResolver() {
    }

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
}
