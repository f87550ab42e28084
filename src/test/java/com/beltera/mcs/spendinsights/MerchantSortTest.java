package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant types of a month, as the What tab lists them: SpendInsightsUtils first gives each
 * its colours and its name from the server's assets, then sorts them by name and by spend. The
 * asset lookup asks FiAssetIdProvider through a content URI whose scheme is a hidden string, which no
 * provider answers, so each merchant keeps its code as its name and the sort goes on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantSortTest {

    private static MerchantTypeInsight merchant(String typeCode, float storedSpend) {
        MerchantTypeInsight merchant = new MerchantTypeInsight();
        merchant.setTypeCode(typeCode);
        Insights insights = new Insights();
        insights.setTotalSpend(storedSpend);
        merchant.setInsights(insights);
        return merchant;
    }

    @Test
    public void merchantsWithoutAssetNamesAreSortedBySpendThenByCode() {
        Context context = RuntimeEnvironment.getApplication();
        List<MerchantTypeInsight> merchants = new ArrayList<>();
        merchants.add(merchant("TRAVEL", -30f));
        merchants.add(merchant("GROCERY", -30f));
        merchants.add(merchant("DINING", -120f));
        MonthlyInsight month = new MonthlyInsight();
        month.setMerchantTypeInsights(merchants);

        List<MerchantTypeInsight> sorted = SpendInsightsUtils.getSortedMerchantInsights(context, month);

        // the largest spend first (a spend is stored negative), equal spends in the order of their names
        assertEquals("DINING", sorted.get(0).getMerchantName());
        assertEquals("GROCERY", sorted.get(1).getMerchantName());
        assertEquals("TRAVEL", sorted.get(2).getMerchantName());
        assertEquals(SpendInsightsUtils.getMerchantColor(context, "TRAVEL"), sorted.get(2).getMerchantColor());
    }
}
