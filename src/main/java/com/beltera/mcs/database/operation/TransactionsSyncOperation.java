/*
 * Turns a sync response into rows for several content providers and writes them with bulkInsert.
 * The response is a nested map of string keys to objects. doInBackground hands the Context array
 * to runOperation, which calls saveTransactions and then delegates to the superclass.
 * saveTransactions reads a numeric status into requestTag, and only for status 0 or 4 walks the
 * transaction list, building one transaction row per non-empty item plus attachment, attribute,
 * enrichment and optional detail rows. Rows are collected in lists during the loop and inserted
 * afterwards, with the transaction rows last.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AttachmentsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.database.TransactionDetailDataProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the requestParams, listener and requestTag fields inherited from AsyncDatabaseOperation.
 * requestTag starts as the constructor's status code and is replaced by saveTransactions when the
 * response carries a status.
 */
public class TransactionsSyncOperation extends AsyncDatabaseOperation {

    /**
     * Only stores the three arguments and parses nothing yet, so a null requestParams is accepted
     * here and later makes saveTransactions do nothing.
     */
    public TransactionsSyncOperation(String statusCode, Map<String, Object> requestParams, ConnectorResponseListener connector) {
        this.requestParams = requestParams;
        this.listener = connector;
        this.requestTag = statusCode;
    }

    /**
     * Builds the detail row queued when the shared-preferences value is non-empty. It holds the
     * item identifier (possibly null), the subscriber credentials, and the whole item as a JSON
     * string.
     */
    private ContentValues buildTransactionValues(String transactionGuid, String id, String info) {
        ContentValues values = new ContentValues();
        values.put(StringLookup.lookup(84, ""), transactionGuid);
        values.put(StringLookup.lookup(6, ""), id);
        values.put(StringLookup.lookup(36, ""), info);
        return values;
    }


    /**
     * Makes one attachment row. The guid column is always set, and each of the five further
     * columns is filled only when its guard lookup returns non-null, stored as the value's
     * toString form. Absent keys leave the column out of the row rather than writing null.
     */
    private ContentValues buildDetailValues(Map<String, Object> map, String guid, Context context) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", 371), guid);
        if (map.get(StringDecoder.decode("", 1829)) != null) {
            values.put(StringDecoder.decode("", 31), map.get(StringDecoder.decode("", 72)).toString());
        }
        if (map.get(StringDecoder.decode("", 363)) != null) {
            values.put(StringDecoder.decode("", -45), map.get(StringDecoder.decode("", 38)).toString());
        }
        if (map.get(StringDecoder.decode("", 351)) != null) {
            values.put(StringDecoder.decode("", -17), map.get(StringDecoder.decode("", 5)).toString());
        }
        if (map.get(StringDecoder.decode("", 1037)) != null) {
            values.put(StringDecoder.decode("", 103), map.get(StringDecoder.decode("", 79)).toString());
        }
        if (map.get(StringDecoder.decode("", 5)) != null) {
            values.put(StringDecoder.decode("", 1197), map.get(StringDecoder.decode("", 123)).toString());
        }
        return values;
    }

    private List<ContentValues> buildAttachmentValues(Context context, String guid, Object itemObject) {
        // The argument comes straight out of the response map, so this cast succeeds only for a
        // List or null, and any other type throws ClassCastException. Generic element types are
        // not checked, so a non-map element fails later inside the loop.
        List<Map<String, Object>> items = (List<Map<String, Object>>) itemObject;

        List<ContentValues> values = new ArrayList<>();

        // A null or empty list yields an empty result, which the caller's addAll leaves without
        // effect; otherwise there is one row per element, in list order.
        if (items != null && !items.isEmpty()) {
            for (Map<String, Object> map : items) {
                values.add(buildDetailValues(map, guid, context));
            }
        }
        return values;
    }

    /**
     * Produces one attribute row per element. Every row carries guid, and transactionGuid is added
     * only when non-null. The caller passes the subscriber credentials as guid and the item
     * identifier as transactionGuid. Null or empty input gives an empty list.
     */
    private List<ContentValues> buildAttributeValues(Object object, String guid, String transactionGuid) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) object;
        List<ContentValues> values = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (Map<String, Object> map : items) {
                ContentValues itemValues = new ContentValues();
                itemValues.put(StringDecoder.decode("", -55), guid);

                if (transactionGuid != null) {
                    itemValues.put(StringDecoder.decode("", 37), transactionGuid);
                }

                if (map.get(StringDecoder.decode("", 36)) != null) {
                    itemValues.put(StringDecoder.decode("", 1269), map.get(StringDecoder.decode("", 3)).toString());
                }
                if (map.get(StringDecoder.decode("", 5)) != null) {
                    itemValues.put(StringDecoder.decode("", 36), map.get(StringDecoder.decode("", 319)).toString());
                }
                values.add(itemValues);
            }
        }
        return values;
    }

    /**
     * Reads one projected column from the transactions provider for every row matching the
     * selection, which gets a single empty-string argument. Column 0 of each row is collected in
     * cursor order, and duplicates are kept. A null cursor gives an empty list.
     */
    public static List<String> queryExistingIds (Context context) {
        List<String> ids = new ArrayList<>();
        String[] args = {StringDecoder.decode("", 110)};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                TransactionsProvider.CONTENT_URI,
                args,
                StringDecoder.decode("", -10),
                new String[] { "", },
                null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            // Closed after the loop so the cursor's resources are released; the list already holds
            // the strings read from it.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * Saving runs before super.runOperation, so any requestTag rewritten by saveTransactions is
     * already set when the superclass runs. A ParseException from either call is swallowed and
     * null is returned instead of the superclass result. Only parameters[0] is used, and an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    @Override protected String runOperation(Context ... parameters) {
        try {
            saveTransactions(parameters[0]);
            return super.runOperation(parameters);
        } catch (TransactionDetailsOperation.ParseException ignore) {
        }
        return null;
    }

    /**
     * The cast needs the runtime array to be a Context[] or a subtype. An array created as a plain
     * Object[] throws ClassCastException even if every element is a Context.
     */
    @Override protected Object doInBackground(Object[] objects) {
        try {
            return runOperation((Context[]) objects);
        } catch (TransactionDetailsOperation.ParseException ignore) {
            return null;
        }
    }

    /**
     * Nothing is written when requestParams is null, when the status is neither 0 nor 4, or when
     * the transaction list is missing; in those cases no provider is touched.
     */
    public void saveTransactions(Context context) {
        if (requestParams != null) {
            // -1 is the default so that a response without the status entry never matches 0 or 4
            // and is not saved.
            int response = -1;
            if (requestParams.containsKey(StringDecoder.decode("", 71))) {
                Map<String, Object> info = (Map<String, Object>) requestParams.get(StringDecoder.decode("", 5));
                String status = info.get(StringDecoder.decode("", 5)).toString();
                // parseInt accepts only a decimal integer string. A status of "4" gives 4 and
                // requestTag becomes "4", while "2" sets requestTag to "2" and skips all saving. A
                // non-numeric status throws NumberFormatException, which is not caught here.
                response = Integer.parseInt(status);
                requestTag = new StringBuilder().append("").append(response).toString();
            }
            // Only statuses 0 and 4 lead to saving; every other value ends here, with requestTag
            // already updated when a status was present.
            if (response == 0 || response == 4) {
                List<Map<String, Object>> transactions = (List<Map<String, Object>>) requestParams.get(StringDecoder.decode("", 4));
                if (transactions != null) {
                    // Five accumulators, one per target provider; each row is added during the
                    // loop and the lists are inserted together afterwards.
                    List<ContentValues> transactionValues = new ArrayList<>();
                    List<ContentValues> attrValues = new ArrayList<>();
                    List<ContentValues> attValues = new ArrayList<>();
                    List<ContentValues> enrichmentDataValues = new ArrayList<>();
                    List<ContentValues> enrichmentDetailValues = new ArrayList<>();
                    // The subscriber credentials are read once and written into every transaction,
                    // attachment and attribute row in this batch.
                    MCSUserModel model = MCSUserModel.getSharedInstance(context);
                    String id = model.getUniqueSubscriberCredentials();
                    // Existing identifiers are fetched once before the loop, so each item is
                    // checked against this snapshot; rows inserted by this same call are not in
                    // it.
                    List<String> ids = queryExistingIds(context);
                    SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode("", 6), Context.MODE_PRIVATE);
                    // An empty string is the default, so a missing preference behaves like an
                    // empty one and turns off detail rows for the whole batch.
                    String shouldMarkAsRead = prefs.getString(StringDecoder.decode("", 3), "");
                    for (Object itemObject : transactions) {
                        // Null elements, and maps with no entries (next check), are skipped
                        // entirely and contribute no rows of any kind.
                        Map<String, Object> map = itemObject != null ? (Map<String, Object>) itemObject : null;
                        if (map != null && map.entrySet().iterator().hasNext()) {
                            ContentValues values = new ContentValues();
                            // The identifier is null when its guard lookup finds nothing. Later
                            // steps that need it (attributes, enrichment data) are then skipped
                            // for the item, while its transaction row is still built.
                            String id3 = map.get(StringDecoder.decode("", -78)) != null ? map.get(StringDecoder.decode("", 4)).toString() : null;
                            boolean shouldBeRead = shouldMarkAsRead != null && !TextUtils.isEmpty(shouldMarkAsRead);
                            if (shouldBeRead) {
                                try {
                                    // Gson serializes the whole item map to JSON text, which
                                    // JSONObject then re-parses; the row stores JSONObject's own
                                    // string form.
                                    JSONObject infoJson = new JSONObject(new Gson().toJson(itemObject));
                                    ContentValues attr = buildTransactionValues(id3, id, infoJson.toString());
                                    enrichmentDetailValues.add(attr);
                                } catch (JSONException e) {
                                    // A parse failure only logs and drops the detail row for this
                                    // item; its transaction row and other rows are still built.
                                    new AppLogger().d(StringDecoder.decode("", 225), StringDecoder.decode("", 85) + e.getMessage());
                                }
                            }
                            // ContentValues.put replaces any earlier value under an equal key, so
                            // where several steps below write the same column name, the last step
                            // that runs wins.
                            values.put(StringDecoder.decode("", -80), id);
                            if (map.get(StringDecoder.decode("", 5)) != null) {
                                values.put(StringDecoder.decode("", 5), map.get(StringDecoder.decode("", 3087)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 319)) != null) {
                                values.put(StringDecoder.decode("", 24), map.get(StringDecoder.decode("", 5)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 2295)) != null) {
                                values.put(StringDecoder.decode("", -113), map.get(StringDecoder.decode("", 345)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 63)) != null) {
                                values.put(StringDecoder.decode("", 48), map.get(StringDecoder.decode("", 1419)).toString());
                            }
                            // The type value decides how the text is derived. When it matches the
                            // decoded constant, ignoring case, one substring is replaced in the
                            // body; otherwise another entry is copied unchanged.
                            if (map.get(StringDecoder.decode("", 37)) != null) {
                                String type = map.get(StringDecoder.decode("", 297)).toString();
                                String info;
                                if (type.equalsIgnoreCase(StringDecoder.decode("", 5))) {
                                    String body = map.get(StringDecoder.decode("", 103)).toString();
                                    // String.replace replaces every occurrence, not just the
                                    // first, and leaves the text untouched when the target does
                                    // not occur.
                                    info = body.replace(StringDecoder.decode("", 1995), StringDecoder.decode("", -59));
                                } else {
                                    info = map.get(StringDecoder.decode("", 3)).toString();
                                }
                                values.put(StringDecoder.decode("", 48), info);
                            }
                            if (map.get(StringDecoder.decode("", 177)) != null) {
                                values.put(StringDecoder.decode("", -23), map.get(StringDecoder.decode("", 1677)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 1485)) != null) {
                                values.put(StringDecoder.decode("", 1369), map.get(StringDecoder.decode("", 333)).toString());
                            }
                            // TextUtils.isEmpty treats both null and "" as empty, so an empty
                            // identifier is not written.
                            if (!TextUtils.isEmpty(id3)) {
                                values.put(StringDecoder.decode("", 67), id3);
                            }
                            if (map.containsKey(StringDecoder.decode("", 5))) {
                                if (map.get(StringDecoder.decode("", 3)) != null) {
                                    values.put(StringDecoder.decode("", 4), map.get(StringDecoder.decode("", -78)).toString());
                                }
                            }
                            if (map.get(StringDecoder.decode("", 15)) != null) {
                                String headers = map.get(StringDecoder.decode("", 675)).toString();
                                // An empty header string skips encoding and is stored as-is.
                                if (headers.length() > 0) {
                                    try {
                                        // URLEncoder.encode turns spaces into "+" and other
                                        // reserved characters into percent escapes. If it throws,
                                        // for instance on an unsupported encoding name, the
                                        // unencoded text is kept and stored.
                                        headers = URLEncoder.encode(headers, StringDecoder.decode("", 2475));
                                    } catch (Exception ignore) {
                                    }
                                }
                                values.put(StringDecoder.decode("", 77), headers);
                            }
                            if (map.get(StringDecoder.decode("", 86)) != null) {
                                values.put(StringDecoder.decode("", 18), map.get(StringDecoder.decode("", -29)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 3)) != null) {
                                values.put(StringDecoder.decode("", 861), map.get(StringDecoder.decode("", 97)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 99)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 6)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 6)) != null) {
                                values.put(StringDecoder.decode("", 168), map.get(StringDecoder.decode("", 305)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 33)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 435)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 171)) != null) {
                                values.put(StringDecoder.decode("", 12), map.get(StringDecoder.decode("", 627)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 19)) != null) {
                                values.put(StringDecoder.decode("", -33), map.get(StringDecoder.decode("", 99)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 105)) != null) {
                                values.put(StringDecoder.decode("", 15), map.get(StringDecoder.decode("", 24)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 158)) != null) {
                                values.put(StringDecoder.decode("", 83), map.get(StringDecoder.decode("", 295)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 48)) != null) {
                                values.put(StringDecoder.decode("", -21), map.get(StringDecoder.decode("", 555)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 561)) != null) {
                                values.put(StringDecoder.decode("", 68), map.get(StringDecoder.decode("", -18)).toString());
                            }
                            if (map.get(StringDecoder.decode("", -35)) != null) {
                                values.put(StringDecoder.decode("", 73), map.get(StringDecoder.decode("", 165)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 851)) != null) {
                                values.put(StringDecoder.decode("", 559), map.get(StringDecoder.decode("", 74)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 5)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 4)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 1815)) != null) {
                                values.put(StringDecoder.decode("", 5), map.get(StringDecoder.decode("", 3)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 41)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 204)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 163)) != null) {
                                values.put(StringDecoder.decode("", 1219), map.get(StringDecoder.decode("", 6)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 8)) != null) {
                                values.put(StringDecoder.decode("", 5), map.get(StringDecoder.decode("", -19)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 783)) != null) {
                                values.put(StringDecoder.decode("", 5), map.get(StringDecoder.decode("", 231)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 1815)) != null) {
                                values.put(StringDecoder.decode("", 21), map.get(StringDecoder.decode("", -19)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 4)) != null) {
                                values.put(StringDecoder.decode("", 407), map.get(StringDecoder.decode("", 5)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 4)) != null) {
                                values.put(StringDecoder.decode("", 1), map.get(StringDecoder.decode("", 2457)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 4)) != null) {
                                values.put(StringDecoder.decode("", 64), map.get(StringDecoder.decode("", -23)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 6)) != null) {
                                values.put(StringDecoder.decode("", 391), map.get(StringDecoder.decode("", -32)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 1617)) != null) {
                                values.put(StringDecoder.decode("", 4), map.get(StringDecoder.decode("", 4)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 4)) != null) {
                                values.put(StringDecoder.decode("", 86), map.get(StringDecoder.decode("", -80)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 46)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 68)).toString());
                            }
                            if (map.get(StringDecoder.decode("", -51)) != null) {
                                values.put(StringDecoder.decode("", 3), map.get(StringDecoder.decode("", 2279)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 4)) != null) {
                                values.put(StringDecoder.decode("", 80), map.get(StringDecoder.decode("", 71)).toString());
                            }
                            if (map.get(StringDecoder.decode("", 142)) != null) {
                                values.put(StringDecoder.decode("", 83), map.get(StringDecoder.decode("", 225)).toString());
                            }
                            // contains compares with equals, so a null identifier matches only if
                            // the query returned a null value. A match adds a column with an
                            // empty-string value.
                            if (ids.contains(id3)) {
                                values.put(StringDecoder.decode("", 62), "");
                            }
                            if (map.containsKey(StringDecoder.decode("", 4))) {
                                if (map.get(StringDecoder.decode("", 855)) != null) {
                                    values.put(StringDecoder.decode("", 154), map.get(StringDecoder.decode("", -76)).toString());
                                }
                            }
                            if (map.get(StringDecoder.decode("", 1)) != null) {
                                values.put(StringDecoder.decode("", 82), map.get(StringDecoder.decode("", 6)).toString());
                            }
                            if (map.containsKey(StringDecoder.decode("", 329))) {
                                if (map.get(StringDecoder.decode("", 9)) != null) {
                                    values.put(StringDecoder.decode("", 5), map.get(StringDecoder.decode("", 4)).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 6))) {
                                if (map.get(StringDecoder.decode("", 3)) != null) {
                                    values.put(StringDecoder.decode("", 2537), map.get(StringDecoder.decode("", 3)).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 527))) {
                                if (map.get(StringDecoder.decode("", 181)) != null) {
                                    values.put(StringDecoder.decode("", 155), map.get(StringDecoder.decode("", 3)).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 325))) {
                                if (map.get(StringDecoder.decode("", 297)) != null) {
                                    values.put(StringDecoder.decode("", 4), map.get(StringDecoder.decode("", 5)).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 7))) {
                                if (map.get(StringDecoder.decode("", 202)) != null) {
                                    values.put(StringDecoder.decode("", 6), map.get(StringDecoder.decode("", 6)).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", -43))) {
                                if (map.get(StringDecoder.decode("", 4)) != null) {
                                    // requireNonNull throws NullPointerException if the value it
                                    // wraps is null, and nothing in this method catches it, so the
                                    // whole save stops before any insert.
                                    values.put(StringDecoder.decode("", 4), Objects.requireNonNull(map.get(StringDecoder.decode("", 74))).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 2793))) {
                                if (map.get(StringDecoder.decode("", 117)) != null) {
                                    values.put(StringDecoder.decode("", -3), Objects.requireNonNull(map.get(StringDecoder.decode("", 74))).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 735))) {
                                if (map.get(StringDecoder.decode("", 1705)) != null) {
                                    values.put(StringDecoder.decode("", 2805), Objects.requireNonNull(map.get(StringDecoder.decode("", 58))).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 1701))) {
                                if (map.get(StringDecoder.decode("", 1155)) != null) {
                                    values.put(StringDecoder.decode("", 154), Objects.requireNonNull(map.get(StringDecoder.decode("", 819))).toString());
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 3))) {
                                if (map.get(StringDecoder.decode("", 5)) != null) {
                                    values.put(StringDecoder.decode("", -57), Objects.requireNonNull(map.get(StringDecoder.decode("", -11))).toString());
                                }
                            }
                            // Each row gets the current time in milliseconds since the epoch,
                            // taken when that row is built, so rows in one batch can differ
                            // slightly.
                            values.put(StringDecoder.decode("", 5), new Date().getTime());
                            // The row is queued here but stays the same object, so columns put
                            // into it further down are still part of what is inserted.
                            transactionValues.add(values);
                            if (map.get(StringDecoder.decode("", 116)) != null) {
                                // Attachment rows are keyed by the subscriber credentials passed
                                // as guid, not by the item identifier.
                                attValues.addAll(buildAttachmentValues(context, id, map.get(StringDecoder.decode("", 170))));
                            }
                            // Attribute rows need the item identifier, so an item without one has
                            // its attributes skipped even when the list is present.
                            if (map.get(StringDecoder.decode("", -102)) != null) {
                                if (id3 != null) {
                                    attrValues.addAll(buildAttributeValues(map.get(StringDecoder.decode("", 153)), id, id3));
                                }
                            }
                            if (map.containsKey(StringDecoder.decode("", 28))
                                    && map.get(StringDecoder.decode("", 55)) != null) {
                                if (id3 != null) {
                                    Object dataObject = map.get(StringDecoder.decode("", 3));
                                    if (dataObject != null) {
                                        // ContentValueHelper builds at most one enrichment row per
                                        // item; a null result is dropped rather than queued.
                                        ContentValues enrichmentDataValuesPair = ContentValueHelper.createValues(context, id, id3, dataObject);
                                        if (enrichmentDataValuesPair != null) {
                                            enrichmentDataValues.add(enrichmentDataValuesPair);
                                        }
                                    }
                                }
                            }
                            // Nested map whose entries are added to the already queued row values
                            if (map.containsKey(StringDecoder.decode("", 1677)) && map.get(StringDecoder.decode("", 5)) != null) {
                                // The nested value must be a Map or this cast throws
                                // ClassCastException. Each entry below is copied only when its key
                                // is present and its value non-null.
                                Map<String, Object> aidc = (Map<String, Object>) map.get(StringDecoder.decode("", -30));

                                if (aidc.containsKey(StringDecoder.decode("", 4)) && aidc.get(StringDecoder.decode("", 28)) != null) {
                                    values.put(StringDecoder.decode("", 6), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 36))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 3)) && aidc.get(StringDecoder.decode("", 159)) != null) {
                                    values.put(StringDecoder.decode("", 58), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 6))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 2709)) && aidc.get(StringDecoder.decode("", 819)) != null) {
                                    values.put(StringDecoder.decode("", 1485), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 3009))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 1131)) && aidc.get(StringDecoder.decode("", 58)) != null) {
                                    values.put(StringDecoder.decode("", 4), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 3233))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 51)) && aidc.get(StringDecoder.decode("", -52)) != null) {
                                    values.put(StringDecoder.decode("", 4), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 175))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 169)) && aidc.get(StringDecoder.decode("", 117)) != null) {
                                    values.put(StringDecoder.decode("", 46), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 66))).toString());
                                }
                                if (aidc.containsKey(StringDecoder.decode("", 56)) && aidc.get(StringDecoder.decode("", 3)) != null) {
                                    values.put(StringDecoder.decode("", 4), Objects.requireNonNull(aidc.get(StringDecoder.decode("", 4))).toString());
                                }
                            }
                        }
                    }
                    // Each list becomes an array of exactly its size and is sent in one bulkInsert
                    // call. Empty lists are skipped, so no provider receives an empty batch.
                    if (!attValues.isEmpty()) {
                        ContentValues[] cv = new ContentValues[attValues.size()];
                        context.getContentResolver().bulkInsert(AttachmentsProvider.CONTENT_URI, attValues.toArray(cv));
                    }
                    if (!attrValues.isEmpty()) {
                        ContentValues[] cv = new ContentValues[attrValues.size()];
                        context.getContentResolver().bulkInsert(TransactionAttributeProvider.CONTENT_URI, attrValues.toArray(cv));
                    }
                    if (!enrichmentDataValues.isEmpty()) {
                        ContentValues[] cv = new ContentValues[enrichmentDataValues.size()];
                        // Enrichment rows go to a URI formed by appending one path segment to the
                        // provider's base URI, so the insert targets that sub-path rather than the
                        // base URI itself.
                        Uri.Builder builder = EnrichmentDataProvider.CONTENT_URI.buildUpon();
                        builder.appendPath(StringDecoder.decode("", 23));
                        Uri uri = builder.build();
                        context.getContentResolver().bulkInsert(uri, enrichmentDataValues.toArray(cv));
                    }
                    // Detail rows are inserted only when the preference was non-empty. The list
                    // stays empty otherwise, so this check mirrors the one in the loop.
                    if (!TextUtils.isEmpty(shouldMarkAsRead)) {
                        if (!enrichmentDetailValues.isEmpty()) {
                            ContentValues[] cv = new ContentValues[enrichmentDetailValues.size()];
                            Uri.Builder builder = TransactionDetailDataProvider.CONTENT_URI.buildUpon();
                            // As with enrichment data, one decoded path segment is appended to the
                            // provider's base URI before the bulk insert.
                            builder.appendPath(StringDecoder.decode("", 6));
                            Uri uri = builder.build();
                            context.getContentResolver().bulkInsert(uri, enrichmentDetailValues.toArray(cv));
                        }
                    }
                    // Transaction rows are inserted last, after the attachment, attribute,
                    // enrichment and detail inserts have already been issued.
                    if (!transactionValues.isEmpty()) {
                        ContentValues[] cv = new ContentValues[transactionValues.size()];
                        context.getContentResolver().bulkInsert(TransactionsProvider.CONTENT_URI, transactionValues.toArray(cv));
                    }
                }
            }
        }
    }
}
