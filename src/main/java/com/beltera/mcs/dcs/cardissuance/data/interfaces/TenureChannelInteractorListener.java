/*
 * Callbacks for tenure channel data: a load returns a TenureChannelResponse and a channel update
 * an UpdateChannelResponse, and each has a separate ErrorType-plus-message error method.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

public interface TenureChannelInteractorListener {
    void onTenureChannelLoaded(TenureChannelResponse tenureChannelResponse);

    void onChannelUpdated(UpdateChannelResponse channelResponse);

    void onTenureError(ErrorType errorType, String message);

    void onUpdateChannelError(ErrorType errorType, String message);
}
