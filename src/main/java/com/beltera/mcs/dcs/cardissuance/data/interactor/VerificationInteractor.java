/*
 * Runs the user verification request and the channel lookup for a card against DcsApi, and each
 * forwards its response, or the error type and message, to a listener. The two calls take
 * different listener types and share no state, so they run independently of each other. The
 * channel lookup matches ChannelInteractor.requestTenureChannels and calls the same server method
 * and listener methods.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserVerificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

import java.util.Map;

public class VerificationInteractor {

    /**
     * The map goes to the server as given, and any response is passed on whether or not it reports
     * success, so the listener must check it.
     */
    public void verifyUser(Activity activity, Map<String, String> params, final UserVerificationInteractorListener listener) {
        DcsApi.getInstance(activity).verifyUser(params, new DcsApiResListener<VerifyUserResponse>() {
            @Override
            public void onResponse(VerifyUserResponse response) {
                listener.onUserVerified(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onVerifyError(type, apiErrorMsg);
            }
        });
    }

    public void fetchTenureChannels(Activity activity, String cardId, final TenureChannelInteractorListener listener) {
        DcsApi.getInstance(activity).requestTenureChannel(cardId, new DcsApiResListener<TenureChannelResponse>() {
            @Override
            public void onResponse(TenureChannelResponse response) {
                listener.onTenureChannelLoaded(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onTenureError(type, apiErrorMsg);
            }
        });
    }
}
