/*
 * Callbacks for loading the closing page: success passes a ClosingPageResponse, failure an
 * ErrorType with a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

public interface ClosingPageInteractorListener {
    void onClosingPageLoaded(ClosingPageResponse closingPageResponse);

    void onClosingPageError(ErrorType errorType, String message);
}
