/*
 * Callbacks for a product list: a loaded ProductListResponse and a generic BaseDcsResponse success
 * are reported separately, and service and request failures each get their own error method.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

public interface ProductListInteractorListener {
    void onProductListLoaded(ProductListResponse productListResponse);

    void onProductListSuccess(BaseDcsResponse baseDcsResponse);

    void onServiceError(ErrorType errorType, String message);

    void onRequestError(ErrorType errorType, String message);
}
