package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.beltera.mcs.database.FiAssetIdProvider;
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
 * asset lookup asks FiAssetIdProvider for a URI whose separator is a hidden (blank) string, so the
 * provider refuses it and the job stops at the first merchant's name, before the sort.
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
    public void sortingStopsAtTheMerchantNameLookup() {
        Context context = RuntimeEnvironment.getApplication();
        List<MerchantTypeInsight> merchants = new ArrayList<>();
        merchants.add(merchant("TRAVEL", -30f));
        merchants.add(merchant("GROCERY", -30f));
        merchants.add(merchant("DINING", -120f));
        MonthlyInsight month = new MonthlyInsight();
        month.setMerchantTypeInsights(merchants);

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> SpendInsightsUtils.getSortedMerchantInsights(context, month));

        assertTrue(stop.getMessage(), stop.getMessage().startsWith(FiAssetIdProvider.CONTENT_URI.toString()));
        // what the job yields up to there: the first merchant's colours, the order not yet changed
        assertEquals(SpendInsightsUtils.getMerchantColor(context, "TRAVEL"), merchants.get(0).getMerchantColor());
        assertEquals("TRAVEL", merchants.get(0).getTypeCode());
        assertEquals("DINING", merchants.get(2).getTypeCode());
    }
}
