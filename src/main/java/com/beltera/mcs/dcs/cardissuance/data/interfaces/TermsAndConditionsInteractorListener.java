/*
 * Callbacks for terms and conditions together with a signature: loading the terms yields a
 * TermsResponse, submitting a signature yields a SignatureResponse, and acceptance yields a
 * generic BaseDcsResponse. Three error methods of the same ErrorType-plus-message shape cover the
 * failures.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;

public interface TermsAndConditionsInteractorListener {
    void onTermsLoaded(TermsResponse termsResponse);

    void onSignatureSubmitted(SignatureResponse signatureResponse);

    void onTermsAccepted(BaseDcsResponse baseDcsResponse);

    void onSignatureError(ErrorType errorType, String message);

    void onTermsSubmitError(ErrorType errorType, String message);

    void onTermsError(ErrorType errorType, String message);
}
