/*
 * Callbacks for user identification: verification delivers a UserIdentificationResponse and
 * submission a UserIdentitySubmitResponse. Two separate error methods sharing the
 * ErrorType-plus-message signature report failures.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

public interface UserIdentificationInteractorListener {
    void onIdentityVerified(UserIdentificationResponse userIdentificationResponse);

    void onIdentitySubmitted(UserIdentitySubmitResponse userIdentitySubmitResponse);

    void onIdentityError(ErrorType errorType, String message);

    void onIdentitySubmitError(ErrorType errorType, String message);
}
