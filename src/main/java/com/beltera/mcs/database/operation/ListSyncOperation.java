/*
 * Flattens a server answer into rows for one content URI and writes them in a single bulk insert.
 * Each value of the answer map that is a List contributes its Map elements as rows; other values
 * and non-map elements are skipped. Subclasses only pick the target URI, and the base operation's
 * runOperation runs after the write.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes the records of a server answer into one table: every list in the answer is a list of
 * records, and each field of a record goes into the column of its name.
 */
abstract class ListSyncOperation extends AsyncDatabaseOperation {

    private final Uri table;

    ListSyncOperation(String requestTag, Map<String, Object> requestParams, Map<String, Object> responseData,
            ConnectorResponseListener listener, Uri table) {
        this.requestTag = requestTag;
        this.requestParams = requestParams;
        this.responseData = responseData;
        this.listener = listener;
        this.table = table;
    }

    @Override
    protected String runOperation(Context... contexts) {
        // Only the first context is used; calling with none throws ArrayIndexOutOfBoundsException.
        Context context = contexts[0];
        List<ContentValues> rows = new ArrayList<>();
        if (responseData != null) {
            for (Object value : responseData.values()) {
                if (value instanceof List) {
                    for (Object record : (List<?>) value) {
                        if (record instanceof Map) {
                            rows.add(toValues((Map<?, ?>) record));
                        }
                    }
                }
            }
        }
        // With no records found, the provider is not called at all.
        if (!rows.isEmpty()) {
            context.getContentResolver().bulkInsert(table, rows.toArray(new ContentValues[0]));
        }
        return super.runOperation(contexts);
    }

    /**
     * Keys become column names through String.valueOf, so a null key becomes "null". Example:
     * {id=5, amount=2.5, active=true, tags=[a]} gives id as long 5, amount as double 2.5, active
     * as boolean true, and tags as the text "[a]".
     */
    private static ContentValues toValues(Map<?, ?> record) {
        ContentValues values = new ContentValues();
        for (Map.Entry<?, ?> field : record.entrySet()) {
            String column = String.valueOf(field.getKey());
            Object value = field.getValue();
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value);
            } else if (value instanceof Long || value instanceof Integer) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).doubleValue());
            } else {
                values.put(column, String.valueOf(value));
            }
        }
        return values;
    }
}
