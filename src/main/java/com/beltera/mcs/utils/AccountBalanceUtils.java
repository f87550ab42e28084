package com.beltera.mcs.utils;

import android.content.Context;
import android.database.Cursor;

/** An account's balance from its attribute rows (attribute, value). */
public class AccountBalanceUtils {

    private AccountBalanceUtils() {
    }

    /**
     * The first numeric attribute value of the rows, formatted as an amount; blank when the rows
     * hold none. The cursor is closed after.
     */
    public static String getAccountBalance(Context context, Cursor cursor, String groupId) {
        if (cursor == null) {
            return "";
        }
        try {
            int valueColumn = cursor.getColumnCount() - 1;
            while (valueColumn >= 0 && cursor.moveToNext()) {
                String value = cursor.getString(valueColumn);
                if (value == null) {
                    continue;
                }
                try {
                    return OnDotAppUtils.formatAmount(context, Double.parseDouble(value.trim()));
                } catch (NumberFormatException ignored) {
                    // not the balance row
                }
            }
        } finally {
            cursor.close();
        }
        return "";
    }
}
