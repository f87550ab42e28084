/*
 * Callbacks for discarding an application: success receives a BaseDcsResponse, failure an
 * ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public interface DiscardApplicationInteractorListener {
    void onDiscardError(ErrorType errorType, String message);

    void onDiscardSuccess(BaseDcsResponse baseDcsResponse);
}
