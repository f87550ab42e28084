/*
 * Turns a parameter map into a spend-insights response and replaces the stored monthly and
 * merchant insight rows with rows built from it, as an asynchronous database operation.
 * runOperation converts the map, then storeInsights clears both provider tables. It then builds
 * one monthly row per month and one merchant row per merchant type, first for the aggregated
 * insights and then for each card, and bulk-inserts both lists. Two instance counters number the
 * generated ids and are never reset, so a second run on the same instance continues the numbering.
 * When the operation completes, the listener receives the tag.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.DatabaseHelper;
import com.beltera.mcs.database.operation.AsyncDatabaseOperation;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.spendinsights.database.convertors.InsightsJsonConverter;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InsightsStoreOperation extends AsyncDatabaseOperation {

    // Running numbers appended to the generated monthly and merchant insight ids
    private int insightCounter = 1;
    /**
     * Shared across all months and cards rather than reset per month, so two months with 3 and 2
     * merchant types produce merchant numbers 1 to 5.
     */
    private int merchantCounter = 1;
    /**
     * Passed back to the listener on completion, so the caller can tell which request finished.
     */
    private final String tag;

    /**
     * Opens the shared DatabaseHelper instance before the operation runs.
     */
    public InsightsStoreOperation(String tag, final Map<String, Object> params, final ConnectorResponseListener listener) {
        this.params = params;
        this.listener = listener;
        this.tag = tag;
        // The database is opened here, at construction, rather than inside runOperation.
        DatabaseHelper.getInstance().open();
    }

    /**
     * Writes the generated id back onto the model as a side effect. buildMerchantValues later
     * reads that id as the parent link, so this must run first for the same month, as
     * storeInsights does. cardId is null for aggregated rows and holds the card reference for
     * per-card rows.
     */
    private ContentValues buildMonthlyValues(final Context context, final MonthlyInsight monthlyInsight,
            final String prefix, final Integer cardId) {
        // The id uses the current insightCounter value, which is incremented only after the row is
        // built, so the first month gets number 1.
        monthlyInsight.setInsightsId(buildMonthlyInsightId(prefix, context));
        ContentValues monthlyInsightValues = new ContentValues();
        monthlyInsightValues.put(StringLookup.decode(6, "oi{`mcx~Qft"), monthlyInsight.getInsightsId());
        monthlyInsightValues.put(StringLookup.decode(50, "afvfueq{\u007fiCo{y%3'-' \u0019.,"), MCSUserModel.getSharedInstance(
                context).getUniqueSubscriberCredentials());
        monthlyInsightValues.put(StringLookup.decode(3, "zadt"), monthlyInsight.getYear());
        monthlyInsightValues.put(StringLookup.decode(1961, "deexeQae|pvf"), monthlyInsight.getMonthNumber());
        monthlyInsightValues.put(StringLookup.decode(465, "<== ="), monthlyInsight.getMonth());
        monthlyInsightValues.put(StringLookup.decode(529, "x|`}r~ck"), InsightsJsonConverter.toJson(monthlyInsight
                .getInsights()));
        monthlyInsightValues.put(StringLookup.decode(6, "vbfmcekRgacxu{`f"),
                InsightsJsonConverter.toPendingJson(monthlyInsight.getPendingTransactionInsights()));
        monthlyInsightValues.put(StringLookup.decode(4, "gdrbofxr"), prefix);
        monthlyInsightValues.put(StringLookup.decode(4, "gdtcW{omi\u007fkastMzp"), cardId);
        monthlyInsightValues.put(StringLookup.decode(893, ")1+am]pt`hc"), negativeMonthlySpend(
                monthlyInsight));
        monthlyInsightValues.put(StringLookup.decode(1947, "usBqy_upbjvgd|`ee\u007f"),
                getMonthlyTransactionCount(monthlyInsight));
        // Transaction ids are joined into one comma-separated string, or null when the month has
        // no insights object.
        monthlyInsightValues.put(StringLookup.decode(5, "qtffzUyikQftb"),
                monthlyInsight.getInsights() == null ? null
                        : StringUtils.join(monthlyInsight.getInsights().getTransactionIds(), ','));
        // Stored as milliseconds since the epoch, taken when the row is built.
        monthlyInsightValues.put(StringLookup.decode(-64, "#3'\"0 \u00193!$/"), new Date()
                .getTime());
        insightCounter++;
        return monthlyInsightValues;
    }

    /**
     * The id is the prefix, then the formatted resource string, then the current merchantCounter
     * value.
     */
    private String buildMerchantInsightId(final String prefix, final Context context) {
        final StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(prefix).append(context.getString(StringResourceIds.merchant_id_format)).append(merchantCounter);
        return idBuilder.toString();
    }

    private List<ContentValues> buildMerchantValues(final Context context, final MonthlyInsight monthlyInsight,
                                                    final String prefix) {
        List<ContentValues> merchantInsights = new ArrayList<ContentValues>();
        // A null or empty merchant list gives an empty result, so that month adds no merchant
        // rows.
        if (monthlyInsight.getMerchantTypeInsights() != null && !monthlyInsight.getMerchantTypeInsights().isEmpty()) {
            for (MerchantTypeInsight merchantTypeInsight : monthlyInsight.getMerchantTypeInsights()) {
                // The id is also set on the model, keeping the model and the stored row in
                // agreement.
                merchantTypeInsight.setInsightsId(buildMerchantInsightId(prefix, context));
                ContentValues merchantInsight = new ContentValues();
                merchantInsight.put(StringLookup.decode(109, "$ <96:''\n?3"), merchantTypeInsight
                        .getInsightsId());
                // Links the merchant row to its month through the id that buildMonthlyValues set
                // earlier on the same MonthlyInsight.
                merchantInsight.put(StringLookup.decode(162, "abvaYumooyicmjOxv"), monthlyInsight
                        .getInsightsId());
                merchantInsight.put(StringLookup.decode(3, "w}ucXkfnn"), merchantTypeInsight
                        .getTypeCode());
                merchantInsight.put(StringLookup.decode(185, "muo}qAl0$,'"), negativeMerchantSpend(
                        merchantTypeInsight));
                merchantInsight.put(StringLookup.decode(539, "usBqy_upbjvgd|`ee\u007f"),
                        getMerchantTransactionCount(merchantTypeInsight));
                merchantInsight.put(StringLookup.decode(4, "pwgi{VxnjRgkc"),
                        getMerchantTransactionIds(merchantTypeInsight));
                merchantInsight.put(StringLookup.decode(23, "dm{ixnt|zr^pfb`tbfjoTei"), MCSUserModel.getSharedInstance(
                        context).getUniqueSubscriberCredentials());
                merchantInsight.put(StringLookup.decode(4, "mkunoa~x"), InsightsJsonConverter.toJson(
                        merchantTypeInsight.getInsights()));
                merchantInsight.put(StringLookup.decode(2475, "h~ho{uNfzyp"), new Date()
                        .getTime());
                merchantInsights.add(merchantInsight);
                // Incremented after the id is used, matching the way the monthly counter is
                // handled.
                merchantCounter++;
            }
        }
        return merchantInsights;
    }

    /**
     * Replaces the stored data instead of merging it: both tables are cleared first and then
     * refilled in two bulk inserts.
     */
    private void storeInsights(final Context context, final SpendInsightResponse response) {
        // The deletes run before the response is checked, so a null or empty response leaves both
        // tables empty.
        context.getContentResolver().delete(MonthlyInsightsProvider.contentUri, null, null);
        context.getContentResolver().delete(MerchantInsightsProvider.contentUri, null, null);
        if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
            // Only the first entry of the response data list is read; any later entries are
            // ignored.
            if (response.getResponseDataList().get(0) != null) {
                List<ContentValues> monthlyInsights = new ArrayList<ContentValues>();
                List<ContentValues> merchantInsights = new ArrayList<ContentValues>();
                // Aggregated months use one fixed prefix and no card id. Their merchant rows use a
                // separate prefix.
                if (response.getResponseDataList().get(0).getAggregatedInsights() != null
                        && response.getResponseDataList().get(0).getAggregatedInsights().getMonthlyInsights() != null
                        && !response.getResponseDataList().get(0).getAggregatedInsights().getMonthlyInsights()
                        .isEmpty()) {
                    for (MonthlyInsight monthlyInsight : response.getResponseDataList().get(0).getAggregatedInsights()
                            .getMonthlyInsights()) {
                        monthlyInsights.add(buildMonthlyValues(context, monthlyInsight, StringLookup.decode(3,
                                "BCB"), null));
                        merchantInsights.addAll(buildMerchantValues(context, monthlyInsight, StringLookup.decode(147, "RSR")));
                    }
                }
                if (response.getResponseDataList().get(0).getPerCardInsights() != null
                        && !response.getResponseDataList().get(0).getPerCardInsights().isEmpty()) {
                    for (PerCardInsight perCardInsight : response.getResponseDataList().get(0).getPerCardInsights()) {
                        // A card with a null monthly list is skipped; its monthly rows would
                        // otherwise fail on the loop.
                        if (perCardInsight.getMonthlyInsights() == null) {
                            continue;
                        }
                        for (MonthlyInsight monthlyInsight : perCardInsight.getMonthlyInsights()) {
                            // Per-card rows use their own prefixes and carry the card reference
                            // id. The monthly counter keeps counting on from the aggregated
                            // months, so with 3 aggregated months the first card month is number
                            // 4.
                            monthlyInsights.add(buildMonthlyValues(context, monthlyInsight,
                                    (StringLookup.decode(5, "UCUKHXO")), perCardInsight.getCardReferenceId()));
                            merchantInsights.addAll(buildMerchantValues(context, monthlyInsight,
                                    StringLookup.decode(4, "T@TDI[N")));
                        }
                    }
                }
                // If nothing was built, the inserts receive empty arrays.
                context.getContentResolver().bulkInsert(MonthlyInsightsProvider.contentUri,
                        monthlyInsights.toArray(new ContentValues[monthlyInsights.size()]));
                context.getContentResolver()
                        .bulkInsert(
                                MerchantInsightsProvider.contentUri,
                                merchantInsights.toArray(new ContentValues[merchantInsights.size()]));
            }
        }
    }

    /**
     * Returns null when the merchant type has no insights object, the same way monthly ids are
     * handled in buildMonthlyValues.
     */
    private String getMerchantTransactionIds(MerchantTypeInsight merchantTypeInsight) {
        try {
            if (merchantTypeInsight.getInsights() == null) {
                return null;
            }
            return StringUtils.join(merchantTypeInsight.getInsights().getTransactionIds(), ',');
        } catch (SpendInsightsListOperation$NullPointerException ignored) {
            return null;
        }
    }

    /**
     * Missing insights count as 0 transactions rather than leaving the column unset.
     */
    private int getMerchantTransactionCount(final MerchantTypeInsight merchantTypeInsight) {
        try {
            return merchantTypeInsight.getInsights() == null ? 0 :
                    merchantTypeInsight.getInsights().getNumberOfTransactions();
        } catch (SpendInsightsListOperation$NullPointerException ignored) {
            return 0;
        }
    }

    /**
     * Same rule as the merchant count: no insights object gives 0.
     */
    private int getMonthlyTransactionCount(final MonthlyInsight monthlyInsight) {
        try {
            return monthlyInsight.getInsights() == null ? 0 : monthlyInsight.getInsights().getNumberOfTransactions();
        } catch (SpendInsightsListOperation$NullPointerException ignored) {
            return 0;
        }
    }

    // Spend is stored as a negative amount
    private float negativeMonthlySpend(final MonthlyInsight monthlyInsight) {
        // Missing insights store 0 rather than null.
        if (monthlyInsight.getInsights() == null) {
            return 0;
        }

        float spend = monthlyInsight.getInsights().getTotalSpend();
        // A zero spend returns 0 directly, because -1 * 0f would give negative zero. Otherwise a
        // spend of 125.5 is stored as -125.5.
        if (0 == spend) {
            return 0;
        }

        return -1 * spend;
    }

    // Spend is stored as a negative amount
    private float negativeMerchantSpend(final MerchantTypeInsight merchantTypeInsight) {
        // Same rule as the monthly spend: no insights object gives 0.
        if (merchantTypeInsight.getInsights() == null) {
            return 0;
        }

        float spend = merchantTypeInsight.getInsights().getTotalSpend();
        // As in the monthly case, zero is returned directly so that negative zero is never stored.
        if (0 == spend) {
            return 0;
        }

        return -1 * spend;
    }

    /**
     * The id is the prefix, the formatted resource string and the current insightCounter value, so
     * aggregated and per-card months differ by prefix as well as by number.
     */
    private String buildMonthlyInsightId(String prefix, Context context) {
        final StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(prefix).append(context.getString(StringResourceIds.monthly_id_format)).append(insightCounter);
        return idBuilder.toString();
    }

    @Override
    protected String runOperation(final Context... params) {
        try {
            // Converts the raw parameter map given at construction into the typed response model.
            final SpendInsightResponse response = SpendInsightsUtils.convertMap(this.params, SpendInsightResponse
                    .class);
            // The first Context argument is used for content resolver and string resource access,
            // so the caller must pass at least one.
            storeInsights(params[0], response);
            // The superclass result is returned only after the tables are rewritten.
            return super.runOperation(params);
        } catch (SpendInsightsListOperation$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    protected void notifyComplete(String result) {
        // The listener gets the tag before the superclass completion handling runs.
        listener.onMessage(tag);
        super.notifyComplete(result);
    }

    private final ConnectorResponseListener listener;
    private final Map<String, Object> params;
}
