package com.beltera.mcs.dcs.cardissuance.views.utils;

import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

public class CardIssuanceViewUtils {

    /**
     * A pending application is not offered when the server gives no way to go on with it.
     */
    public static boolean isPendingApplicationHidden() {
        CheckPendingApplicationsResponse.PendingApplicationInfo info = DcsManager.getInstance().getPendingApplicationInfo();
        return info == null || info.getJourneyStartMenuOptionList() == null || info.getJourneyStartMenuOptionList().isEmpty();
    }
}
