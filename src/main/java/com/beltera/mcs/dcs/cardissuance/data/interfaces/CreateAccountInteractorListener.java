/*
 * Callbacks for account creation: success returns an AppReferenceIdResponse, and failure reports
 * an ErrorType with descriptive message text.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

public interface CreateAccountInteractorListener {
    void onAccountCreated(AppReferenceIdResponse appReferenceIdResponse);

    void onAccountError(ErrorType errorType, String message);
}
