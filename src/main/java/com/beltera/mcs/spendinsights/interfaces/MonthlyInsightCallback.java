package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * Callback to handle updates to MonthlyInsight
 */
public interface MonthlyInsightCallback {

    /**
     * The changed flag is delivered together with the insight it refers to.
     */
    void onMonthlyInsightChanged(boolean changed, MonthlyInsight monthlyInsight);
}
