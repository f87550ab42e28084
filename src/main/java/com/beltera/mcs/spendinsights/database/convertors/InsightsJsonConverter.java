package com.beltera.mcs.spendinsights.database.convertors;

import com.google.gson.Gson;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.PendingTransactionInsights;

public class InsightsJsonConverter {

    /**
     * Convert Insights model to Json String
     * @param insights Insights model
     * @return String json
     */
    public static String toJson(Insights insights) {
        try {
            // A new Gson is built on every call. A null model becomes the text "null", while
            // InsightsTypeConverterException makes this return null.
            Gson gson = new Gson();
            return gson.toJson(insights);
        } catch (InsightsTypeConverterException e) {
            return null;
        }
    }

    /**
     * Convert PendingTransactionInsights to Json String
     * @param pendingTransactionInsights PendingTransactionInsights model
     * @return String json
     */
    public static String toPendingJson(PendingTransactionInsights pendingTransactionInsights) {
        try {
            // Same pattern as toJson: a fresh Gson each call, and null is returned only when
            // InsightsTypeConverterException is caught.
            Gson gson = new Gson();
            return gson.toJson(pendingTransactionInsights);
        } catch (InsightsTypeConverterException e) {
            return null;
        }
    }
    
}
