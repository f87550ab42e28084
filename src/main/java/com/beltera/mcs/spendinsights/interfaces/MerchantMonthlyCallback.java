/*
 * Listener with two separate events: one reports whether a MonthlyInsight was updated and passes
 * it, the other delivers one MerchantTypeInsight.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

public interface MerchantMonthlyCallback {

    void onMonthlyInsight(boolean isUpdated, MonthlyInsight updatedMonthlyInsight);

    void onMerchantTypeInsight(MerchantTypeInsight merchantTypeInsight);
}
