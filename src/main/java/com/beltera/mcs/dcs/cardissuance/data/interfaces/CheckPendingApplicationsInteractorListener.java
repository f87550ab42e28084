/*
 * Callbacks for checking pending applications: a successful check hands over a
 * CheckPendingApplicationsResponse, while a failure reports an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

public interface CheckPendingApplicationsInteractorListener {
    void onPendingApplicationsChecked(CheckPendingApplicationsResponse pendingApplicationsResponse);

    void onCheckError(ErrorType errorType, String message);
}
