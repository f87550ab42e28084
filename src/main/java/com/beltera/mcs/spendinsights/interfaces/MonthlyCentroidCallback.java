/*
 * Listener with two events, each carrying an updated flag: one passes a MonthlyInsight, the other
 * a CentroidRequest list plus an int index.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

import java.util.List;

public interface MonthlyCentroidCallback {

    void onMonthlyResult(boolean isUpdated, MonthlyInsight updatedMonthlyInsight);

    void onCentroidRequests(boolean isUpdated, List<CentroidRequest> centroidRequestList, int centroidRequestListInd);
}
