/*
 * Callbacks for fetching and updating terms: a fetch returns a TermsResponse and an update a
 * TermsUpdateResponse, and each has its own error method.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;

public interface TermsUpdateInteractorListener {
    void onTermsFetched(TermsResponse termsResponse);

    void onTermsUpdated(TermsUpdateResponse updateResponse);

    void onTermsFetchError(ErrorType errorType, String message);

    void onTermsUpdateError(ErrorType errorType, String message);
}
