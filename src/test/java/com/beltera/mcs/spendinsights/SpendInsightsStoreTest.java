/*
 * Checks two steps of storing spend insights. The first test builds nested maps shaped like the
 * server's JSON and runs them through SpendInsightsUtils.convertMap. It then walks the result from
 * responseDataList down to the aggregated months and the per-card months. The second test builds
 * MonthlyInsightsProvider under the authority that AuthorityResolver gives it, creates the table
 * in the app database itself, and checks the row count that delete returns.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beltera.mcs.database.AuthorityResolver;
import com.beltera.mcs.spendinsights.database.MonthlyInsightsProvider;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Storing the server's insights: InsightsStoreOperation first reads the server's answer into
 * the insight models (SpendInsightsUtils.convertMap), month by month, then writes them through the
 * two insight providers. The writing stops on hidden strings (the providers' URI scheme and the
 * database schema), so this checks what the job yields before it: the months read back from the
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SpendInsightsStoreTest {

    /**
     * Builds one month whose insights map is shared by the month and its single TRAVEL merchant.
     * The transaction count is the number of ids passed, so month(4, 2025, 120.5, 11L, 12L) has
     * numberOfTransactions 2.
     */
    private static Map<String, Object> month(int monthNumber, int year, double totalSpend, Long... ids) {
        Map<String, Object> insights = new HashMap<>();
        insights.put("totalSpend", totalSpend);
        insights.put("numberOfTransactions", ids.length);
        insights.put("transactionIds", Arrays.asList(ids));
        Map<String, Object> merchant = new HashMap<>();
        merchant.put("typeCode", "TRAVEL");
        merchant.put("insights", insights);
        Map<String, Object> month = new HashMap<>();
        month.put("monthNumber", monthNumber);
        month.put("year", year);
        month.put("insights", insights);
        month.put("merchantTypeInsights", Arrays.asList(merchant));
        return month;
    }

    @Test
    public void serverAnswerIsReadBackMonthByMonth() {
        Map<String, Object> aggregated = new HashMap<>();
        // There are two aggregated months, April then May, so the order of the converted list can
        // be checked.
        aggregated.put("monthlyInsights", Arrays.asList(month(4, 2025, 120.5, 11L, 12L), month(5, 2025, 30.0, 15L)));
        Map<String, Object> perCard = new HashMap<>();
        perCard.put("cardReferenceId", 7);
        perCard.put("monthlyInsights", Arrays.asList(month(5, 2025, 30.0, 15L)));
        Map<String, Object> data = new HashMap<>();
        data.put("aggregatedInsights", aggregated);
        data.put("perCardInsights", Arrays.asList(perCard));
        Map<String, Object> response = new HashMap<>();
        response.put("responseDataList", Arrays.asList(data));

        // convertMap fills SpendInsightResponse and its nested models from the keys. Lists of maps
        // come back as lists of models, as the getters below show.
        SpendInsightResponse read = SpendInsightsUtils.convertMap(response, SpendInsightResponse.class);

        List<MonthlyInsight> months = read.getResponseDataList().get(0).getAggregatedInsights().getMonthlyInsights();
        assertEquals(2, months.size());
        assertEquals(4, months.get(0).getMonthNumber());
        // The year is compared as an Integer, the boxed value that getYear returns, while the
        // month number is compared as a plain int.
        assertEquals(Integer.valueOf(2025), months.get(0).getYear());
        // The transaction ids come back as Long values in the order they were given.
        assertEquals(Arrays.asList(11L, 12L), months.get(0).getInsights().getTransactionIds());
        assertEquals(2, months.get(0).getInsights().getNumberOfTransactions());
        assertEquals("TRAVEL", months.get(0).getMerchantTypeInsights().get(0).getTypeCode());
        assertEquals(5, months.get(1).getMonthNumber());

        // The per-card answer carries May only, with the single id 15.
        PerCardInsight card = read.getResponseDataList().get(0).getPerCardInsights().get(0);
        assertEquals(1, card.getMonthlyInsights().size());
        assertEquals(Arrays.asList(15L), card.getMonthlyInsights().get(0).getInsights().getTransactionIds());
    }

    @Test
    public void deletingSomeMonthsKeepsTheOthers() {
        Context app = RuntimeEnvironment.getApplication();
        MonthlyInsightsProvider provider = Robolectric.buildContentProvider(MonthlyInsightsProvider.class)
                .create(AuthorityResolver.getAuthority(app, MonthlyInsightsProvider.class)).get();
        // the schema is hidden: the database is made here, already at its version, with a table of one column
        SQLiteDatabase db = app.openOrCreateDatabase(app.getPackageName(), 0, null);
        db.setVersion(1);
        db.execSQL("CREATE TABLE MONTHLY_INSIGHTS (monthNumber INTEGER)");
        // There are two rows, months 4 and 5, so a delete that ignored the selection would report
        // 2 instead of 1.
        db.execSQL("INSERT INTO MONTHLY_INSIGHTS VALUES (4), (5)");

        // The selection argument is bound as text. SQLite gives it numeric affinity when comparing
        // it with the INTEGER column, so "4" matches only the row holding 4.
        assertEquals(1, provider.delete(MonthlyInsightsProvider.contentUri, "monthNumber = ?", new String[]{"4"}));
    }
}
