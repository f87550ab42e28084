/*
 * Adds three calls to BaseViewListener: one that shows a single ResponseDataList entry, a card
 * error path and a loading toggle.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

public interface InstantCardInfoListener extends BaseViewListener {
    void showCardInfo(InstantCardInfoResponse.ResponseDataList cardInfo);
    /**
     * Unlike the inherited handleError, this error path takes no Activity and no back-button flag.
     */
    void showCardError(ErrorType errorType, String errorMessage);
    void setLoadingVisible(boolean visible);
}
