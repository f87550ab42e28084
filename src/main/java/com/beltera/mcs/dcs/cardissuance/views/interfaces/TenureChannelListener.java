/*
 * Adds two calls to BaseViewListener: a loading-state call that carries no data, and a call that
 * delivers the TenureChannel list.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;

import java.util.List;

public interface TenureChannelListener extends BaseViewListener {

    void showLoadingChannels();

    void showTenureChannels(List<TenureChannel> tenureChannels);
}
