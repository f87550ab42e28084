/*
 * Wraps two card issuance server calls, loading the channels for a card and updating a channel, so
 * that a TenureChannelInteractorListener gets each answer through its own success or error method.
 * Each call gets the DcsApi instance for the given activity and passes an anonymous
 * DcsApiResListener that forwards the response, or the error type and message, unchanged.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

import java.util.Map;

public class ChannelInteractor {

    public void requestTenureChannels(Activity activity, String cardId, final TenureChannelInteractorListener listener) {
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

    /**
     * The params map goes to the server call as given, and no keys are added or checked here.
     */
    public void updateChannel(Activity activity, Map<String, String> params, final TenureChannelInteractorListener listener) {
        DcsApi.getInstance(activity).updateChannel(params, new DcsApiResListener<UpdateChannelResponse>() {
            @Override
            public void onResponse(UpdateChannelResponse response) {
                listener.onChannelUpdated(response);
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                listener.onUpdateChannelError(type, apiErrorMsg);
            }
        });
    }
}
