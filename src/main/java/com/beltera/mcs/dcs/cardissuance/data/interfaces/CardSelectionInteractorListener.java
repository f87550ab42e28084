/*
 * Callbacks for card selection: success delivers a DcsResponse, failure an ErrorType plus message
 * text.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;

public interface CardSelectionInteractorListener {
    void onSelectionSuccess(DcsResponse dcsResponse);

    void onSelectionError(ErrorType errorType, String message);
}
