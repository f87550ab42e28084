/*
 * Sends the user's identity requests to the card issuance server: one fetches the identification
 * data and the other submits it, both with a caller-built parameter map. Each request reports
 * through its own pair of UserIdentificationInteractorListener methods, so one listener can tell a
 * fetch result from a submit result. The DcsApi instance is fetched for the activity on every
 * call, and nothing is kept between calls.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

import java.util.Map;

public class UserIdentityInteractor {

    public void fetchUserIdentification(Activity activity, Map<String, String> params, final UserIdentificationInteractorListener listener) {
        DcsApi.getInstance(activity).requestUserIdentification(params, new DcsApiResListener<UserIdentificationResponse>() {
            @Override
            public void onResponse(UserIdentificationResponse response) {
                listener.onIdentityVerified(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onIdentityError(type, apiErrorMsg);
            }
        });
    }

    /**
     * Errors here go to onIdentitySubmitError, not onIdentityError, so a listener that handles
     * both calls can see which one failed.
     */
    public void submitUserIdentity(Activity activity, Map<String, String> params, final UserIdentificationInteractorListener listener) {
        DcsApi.getInstance(activity).submitUserIdentity(params, new DcsApiResListener<UserIdentitySubmitResponse>() {
            @Override
            public void onResponse(UserIdentitySubmitResponse response) {
                listener.onIdentitySubmitted(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onIdentitySubmitError(type, apiErrorMsg);
            }
        });
    }
}
