/*
 * Callbacks for user verification: a verify result arrives as a VerifyUserResponse and a resend as
 * a ResendOtpResponse, each with its own ErrorType-plus-message error method.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

public interface UserVerificationInteractorListener {
    void onUserVerified(VerifyUserResponse verifyUserResponse);

    void onOtpResent(ResendOtpResponse resendOtpResponse);

    void onVerifyError(ErrorType errorType, String message);

    void onOtpError(ErrorType errorType, String message);
}
