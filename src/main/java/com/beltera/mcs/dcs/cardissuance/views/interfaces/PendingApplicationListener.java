/*
 * A standalone callback pair outside BaseViewListener: one call receives a PendingApplicationInfo
 * and the other signals that there are none.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

public interface PendingApplicationListener {
    void showPendingApplication(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplication);
    void onNoPendingApplications();
}
