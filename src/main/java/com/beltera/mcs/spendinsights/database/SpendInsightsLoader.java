/*
 * Loads spend insights from two content providers on a background thread and hands a single
 * assembled response to a status callback. Merchant-type rows are read first and grouped by
 * monthly insight id, so that each monthly row read afterwards can attach its matching merchant
 * list. Monthly rows are then split by category into an aggregated monthly list or per-card groups
 * keyed by card id. The three collections are instance fields filled by these loads, and
 * buildResponse wraps them into the response that onPostExecute passes on.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.utils.OnDotAsyncTask;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SpendInsightsLoader extends OnDotAsyncTask<Context, Integer, Object> {
    private final StatusCallback callback;
    /**
     * Monthly insights whose category matches the first decoded category value; these become the
     * aggregated monthly list of the response.
     */
    private final List<MonthlyInsight> monthlyInsights = new ArrayList<>();
    /**
     * Per-card groups keyed by the monthly row's per-card id, so several monthly rows for one card
     * share a single PerCardInsight.
     */
    private final HashMap<Integer, PerCardInsight> perCardInsights = new HashMap<>();
    /**
     * Merchant-type insights grouped by their monthly insight id; this must be filled before
     * loadMonthlyInsights looks entries up in it.
     */
    private final HashMap<String, List<MerchantTypeInsight>> merchantInsightsByMonthlyId = new HashMap<>();
    /**
     * Passed back unchanged to the callback so the caller can match the result to its request.
     */
    private final int requestCode;

    public SpendInsightsLoader(int requestCode, StatusCallback callback) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Reads every merchant-type row with no selection or sort and appends each one to the list for
     * its monthly insight id in merchantInsightsByMonthlyId.
     */
    private void loadMerchantInsights(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                Integer.parseInt("0") != 0 ? null : MerchantInsightsProvider.contentUri,
                Integer.parseInt("0") != 0 ? null : MerchantInsightsProvider.columns,
                null,
                null,
                null);

        // With no cursor the map stays empty, so every monthly insight later gets a null merchant
        // list.
        if (cursor == null) return;

        while (cursor.moveToNext()) {
            MerchantTypeInsight merchantTypeInsight = new MerchantTypeInsight();
            // Integer.parseInt("0") is always zero, so this block runs for every row.
            if (Integer.parseInt("0") == 0) {
                merchantTypeInsight.setInsightsId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 81))));
                merchantTypeInsight.setTypeCode(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 32))));
                merchantTypeInsight.setInsights(new Insights());
                merchantTypeInsight.setMonthlyInsightId(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 47))));
                merchantTypeInsight.getInsights().setTotalSpend(cursor.getFloat(cursor.getColumnIndex(StringDecoder.decode("", 3))));
                merchantTypeInsight.getInsights().setNumberOfTransactions(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 62))));

                String transactionIdString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 170)));
                // A null or empty id string leaves the transaction id list unset rather than
                // empty.
                if (StringUtils.isNotEmpty(Integer.parseInt("0") != 0 ? null : transactionIdString)) {
                    merchantTypeInsight.getInsights().setTransactionIds(Integer.parseInt("0") != 0 ? null : new ArrayList<>());
                    // The ids are stored comma-separated, so "12,34" becomes the Long values 12
                    // and 34.
                    for (String transactionId : transactionIdString.split(",")) {
                        merchantTypeInsight.getInsights().getTransactionIds().add(Long.valueOf(transactionId));
                    }
                }
            }

            // The first row for a monthly id creates a mutable one-element list, and later rows
            // with that id are appended to it; two rows with id "m1" end as one list of two.
            if (merchantInsightsByMonthlyId.containsKey(merchantTypeInsight.getMonthlyInsightId())) {
                (Integer.parseInt("0") != 0 ? null : Objects.requireNonNull(merchantInsightsByMonthlyId.get(merchantTypeInsight.getMonthlyInsightId()))).add(merchantTypeInsight);
            } else {
                merchantInsightsByMonthlyId.put(merchantTypeInsight.getMonthlyInsightId(), new ArrayList<>(Collections.singletonList(merchantTypeInsight)));
            }
        }
        cursor.close();
    }

    /**
     * Reads every monthly row, attaches the merchant insights already grouped under its id, and
     * sorts it into monthlyInsights or perCardInsights by category.
     */
    private void loadMonthlyInsights(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                Integer.parseInt("0") != 0 ? null : MonthlyInsightsProvider.contentUri,
                Integer.parseInt("0") != 0 ? null : MonthlyInsightsProvider.columns,
                null,
                null,
                null);

        // Any exception thrown while reading ends the loop without being reported, and the rows
        // added before it stay in the collections.
        try {
            // Returning here skips the close at the end, so that close is reached only with a
            // non-null cursor.
            if (cursor == null) return;
            //looping through all rows and adding to list
            while (!cursor.isClosed() && cursor.moveToNext()) {
                MonthlyInsight monthlyInsight = new MonthlyInsight();

                if (Integer.parseInt("0") == 0) {
                    monthlyInsight.setInsightsId(cursor.getString(cursor.getColumnIndex(StringLookup.decode(3, ""))));
                    monthlyInsight.setYear(cursor.getInt(cursor.getColumnIndex(StringLookup.decode(3, ""))));
                    monthlyInsight.setMonthNumber(cursor.getInt(cursor.getColumnIndex(StringLookup.decode(11, ""))));
                    monthlyInsight.setMonth(cursor.getString(cursor.getColumnIndex(StringLookup.decode(1323, ""))));
                    monthlyInsight.setCategory(cursor.getString(cursor.getColumnIndex(StringLookup.decode(-24, ""))));
                    monthlyInsight.setPerCardId(cursor.getInt(cursor.getColumnIndex(StringLookup.decode(3, ""))));
                    monthlyInsight.setInsights(new Insights());
                    monthlyInsight.getInsights().setTotalSpend(cursor.getFloat(cursor.getColumnIndex(StringLookup.decode(6, ""))));
                    monthlyInsight.getInsights().setNumberOfTransactions(cursor.getInt(cursor.getColumnIndex(StringLookup.decode(3, ""))));

                    String transactionIdString = cursor.getString(cursor.getColumnIndex(StringLookup.decode(945, "")));
                    if (StringUtils.isNotEmpty(Integer.parseInt("0") != 0 ? null : transactionIdString)) {
                        monthlyInsight.getInsights().setTransactionIds(Integer.parseInt("0") != 0 ? null : new ArrayList<>());
                        for (String transactionId : transactionIdString.split(",")) {
                            monthlyInsight.getInsights().getTransactionIds().add(Long.valueOf(transactionId));
                        }
                    }
                }

                // The lookup yields null when no merchant row named this monthly insight's id.
                monthlyInsight.setMerchantTypeInsights(merchantInsightsByMonthlyId.get(monthlyInsight.getInsightsId()));
                // Rows whose category matches neither decoded value are dropped.
                if (monthlyInsight.getCategory().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 0 : 51 * 61, ""))) {
                    monthlyInsights.add(monthlyInsight);
                } else if (monthlyInsight.getCategory().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""))) {
                    // An existing group for this card id takes the row, and continue skips
                    // creating a new group.
                    if (perCardInsights.containsKey(monthlyInsight.getPerCardId())) {
                        (Integer.parseInt("0") != 0 ? null : Objects.requireNonNull(perCardInsights.get(monthlyInsight.getPerCardId()))).getMonthlyInsights().add(monthlyInsight);
                        continue;
                    }

                    // Integer.parseInt("0") is always zero, so the group is always created with
                    // its card reference id set and its first row added; two rows for card 7 give
                    // one group holding both.
                    PerCardInsight perCardInsight = new PerCardInsight();
                    if (Integer.parseInt("0") != 0) {
                        perCardInsight = null;
                    } else {
                        perCardInsight.setCardReferenceId(monthlyInsight.getPerCardId());
                    }

                    if (Integer.parseInt("0") == 0) {
                        perCardInsight.setMonthlyInsights(new ArrayList<>());
                    }

                    if (Integer.parseInt("0") == 0) {
                        perCardInsight.getMonthlyInsights().add(monthlyInsight);
                    }

                    (Integer.parseInt("0") != 0 ? null : perCardInsights).put(monthlyInsight.getPerCardId(), perCardInsight);
                }
            }
        } catch (Exception ignored) {
        }
        Objects.requireNonNull(cursor).close();
    }

    /**
     * Merchant insights are loaded before monthly insights because the monthly load reads the
     * merchant grouping.
     */
    private SpendInsightResponse buildResponse(Context context) {
        loadMerchantInsights(context);
        // TAG parses to zero, so each following "== 0" branch runs and each "!= 0" branch is
        // skipped.
        String TAG = "0";
        SpendInsightResponse response;
        SpendInsightsResponseDataList responseDataList;
        AggregatedInsights aggregatedInsights;
        if (Integer.parseInt("0") == 0) {
            loadMonthlyInsights(context);
            response = new SpendInsightResponse();
            responseDataList = new SpendInsightsResponseDataList();
            aggregatedInsights = new AggregatedInsights();
        } else {
            response = null;
            responseDataList = null;
            aggregatedInsights = null;
        }

        if (Integer.parseInt(TAG) == 0) {
            responseDataList.setAggregatedInsights(aggregatedInsights);
        }

        if (Integer.parseInt(TAG) != 0) {
            aggregatedInsights = null;
        } else {
            // The aggregated object is read back from the data list, so the monthly list set next
            // is on the instance the response holds.
            aggregatedInsights = responseDataList.getAggregatedInsights();
        }

        if (Integer.parseInt(TAG) == 0) {
            aggregatedInsights.setMonthlyInsights(monthlyInsights);
            // The per-card list takes the map's values in HashMap iteration order, which does not
            // follow card id or insertion.
            responseDataList.setPerCardInsights(new ArrayList<>(perCardInsights.values()));
        }

        // The response always carries exactly one data list holding both the aggregated and
        // per-card insights.
        response.setResponseDataList(Collections.singletonList(responseDataList));
        return response;
    }

    /**
     * Uses only the first Context, and returns null instead of a response when building throws
     * SpendInsightRetrieveOperation.IOException.
     */
    protected Object fetchInsights(Context... params) {
        Context context = params[0];
        Object response = null;
        try {
            response = buildResponse(context);
        } catch (SpendInsightRetrieveOperation.IOException ignored) {
        }
        return response;
    }

    @Override
    protected Object doInBackground(Context... params) {
        try {
            return fetchInsights(params);
        } catch (SpendInsightRetrieveOperation.IOException ignored) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (Integer.parseInt("0") == 0) {
                callback.onStatus(requestCode, result, -1, null);
            }
            // The superclass hook is called after the callback, so anything it does follows the
            // caller's handling.
            super.onPostExecute(result);
        } catch (SpendInsightRetrieveOperation.IOException ignored) {
        }
    }
}
