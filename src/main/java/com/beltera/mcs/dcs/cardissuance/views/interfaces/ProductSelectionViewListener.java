package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

/**
 * Because this extends BaseViewListener, implementers must also supply progress, toast and error
 * handling alongside the product list and base response callbacks.
 */
public interface
ProductSelectionViewListener extends BaseViewListener {

    /**
     * Called when the list of issuable products is received from the DCS API Service.
     *
     * @param response Product list response object containing the list of products that are issuable.
     */
    void onProductListReceived(ProductListResponse response);

    /**
     * Called when a server response is received from the DCS API Service.
     *
     * @param response The response object containing additional instructions for the user to proceed.
     */
    void onBaseResponse(BaseDcsResponse response);
}
