package com.beltera.mcs.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Balance attributes read from a card's or account's attribute rows. */
public class BalanceUtils {

    protected BalanceUtils() {
    }

    /** Every row of the cursor as a map of column name to value; the cursor is closed after. */
    public static List<HashMap<String, Object>> getBalanceRows(Context context, Cursor cursor, String groupId) {
        List<HashMap<String, Object>> rows = new ArrayList<>();
        if (cursor == null) {
            return rows;
        }
        try {
            while (cursor.moveToNext()) {
                HashMap<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
