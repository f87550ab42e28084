package com.beltera.mcs.database.operation;

import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.database.TransactionsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The transactions the app already holds, by their ids.
 */
class ContactRequestController {

    /** The id (the first column) of each stored transaction. */
    static List<String> queryExistingIds(Context context) {
        List<String> ids = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(TransactionsProvider.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return ids;
    }
}
