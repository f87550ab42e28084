/*
 * Checks SpendInsightsUtils.buildTrendGraph and getMonthBoundaryMillis. Each month is dated
 * relative to the current one, so the expected bar positions hold whenever the test runs. Stored
 * spends are negative and come back as positive bar values, with the largest of them as the
 * graph's top. An insights object with no months yields the default trend with a top of zero.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The monthly trend of the When tab, built from a few months of insights.
 */
@RunWith(RobolectricTestRunner.class)
public class SpendTrendTest {

    /** A month monthsBack before the current one, with the spend as the server stores it (negative). */
    private static MonthlyInsight month(int monthsBack, float storedSpend) {
        // The day is fixed at 1 before stepping back. Calendar.MONTH counts from 0, hence the +1
        // to get a month number from 1 to 12.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.MONTH, -monthsBack);
        MonthlyInsight insight = new MonthlyInsight();
        insight.setMonthNumber(cal.get(Calendar.MONTH) + 1);
        insight.setYear(cal.get(Calendar.YEAR));
        Insights insights = new Insights();
        insights.setTotalSpend(storedSpend);
        insight.setInsights(insights);
        return insight;
    }

    @Test
    public void trendFromThreeMonthsIsPaddedToSixWithTheHighestTotal() {
        List<MonthlyInsight> months = new ArrayList<>();
        months.add(month(2, -100f));
        months.add(month(1, -250f));
        months.add(month(0, -40f));
        AggregatedInsights aggregated = new AggregatedInsights();
        aggregated.setMonthlyInsights(months);

        TrendGraphData trend = SpendInsightsUtils.buildTrendGraph(aggregated);

        // Oldest month first, then the three coming months added as empty future bars.
        List<Float> values = trend.getYAxisGraphValues();
        // Three months of data, from two back to the current one, plus three future months give
        // six values.
        assertEquals(6, values.size());
        assertEquals(100f, values.get(0), 0.001f);
        assertEquals(250f, values.get(1), 0.001f);
        assertEquals(40f, values.get(2), 0.001f);
        assertEquals(0f, values.get(3), 0.001f);
        // The top is the largest absolute spend: 250, against 100 and 40.
        assertEquals(250f, trend.getHighestTotalSpend(), 0.001f);
        assertFalse(trend.getMonthlyInsights().get(2).isFutureMonth());
        // Index 3 is the first month after the current one, so it is flagged as future.
        assertTrue(trend.getMonthlyInsights().get(3).isFutureMonth());
        assertFalse(trend.isDefaultValue());
    }

    @Test
    public void monthsBeforeTheFirstSpendAreLeftOut() {
        List<MonthlyInsight> months = new ArrayList<>();
        months.add(month(8, -10f));
        months.add(month(3, -70f));
        AggregatedInsights aggregated = new AggregatedInsights();
        aggregated.setMonthlyInsights(months);

        TrendGraphData trend = SpendInsightsUtils.buildTrendGraph(aggregated);

        // From eight months back to the current month: nine bars, the empty months between kept.
        List<Float> values = trend.getYAxisGraphValues();
        // Bars run from the oldest month with spend to the current month, eight back through zero,
        // which makes nine. No future months are added in this case.
        assertEquals(9, values.size());
        assertEquals(10f, values.get(0), 0.001f);
        assertEquals(0f, values.get(1), 0.001f);
        // The month three back sits at index 8 - 3 = 5.
        assertEquals(70f, values.get(5), 0.001f);
        assertEquals(70f, trend.getHighestTotalSpend(), 0.001f);
    }

    @Test
    public void noSpendGivesTheDefaultTrend() {
        TrendGraphData trend = SpendInsightsUtils.buildTrendGraph(new AggregatedInsights());

        assertTrue(trend.isDefaultValue());
        assertEquals(0f, trend.getHighestTotalSpend(), 0.001f);
    }

    @Test
    public void monthBoundariesRunFromTheEndOfThePreviousMonthToTheFirstOfTheNext() {
        Calendar start = Calendar.getInstance();
        // For March 2024 the start lands on 29 February, the last day of that leap-year month,
        // with the seconds field at 1. The end lands on 1 April with the hour at 23.
        start.setTimeInMillis(SpendInsightsUtils.getMonthBoundaryMillis(true, 3, 2024));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(SpendInsightsUtils.getMonthBoundaryMillis(false, 3, 2024));

        assertEquals(Calendar.FEBRUARY, start.get(Calendar.MONTH));
        assertEquals(29, start.get(Calendar.DATE));
        assertEquals(1, start.get(Calendar.SECOND));
        assertEquals(Calendar.APRIL, end.get(Calendar.MONTH));
        assertEquals(1, end.get(Calendar.DATE));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
    }
}
