/*
 * Receives the selected LocationCluster with its index and the owning monthly insight id.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.LocationCluster;

public interface LocationClusterCallback {

    void onClusterSelected(LocationCluster locationCluster, int locationIndex, final String monthlyInsightId);
}
