/*
 * Callbacks for instant card issuance: an InstantCardInfoResponse arrives through two separate
 * methods, one for a load and one for an update, and two error methods share the
 * ErrorType-plus-message signature.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

public interface InstantIssuanceInteractorListener {
    void onInstantCardInfoLoaded(InstantCardInfoResponse instantCardInfoResponse);

    void onInstantCardError(ErrorType errorType, String message);

    void onInstantCardInfoUpdated(InstantCardInfoResponse instantCardInfoResponse);

    void onInstantIssueError(ErrorType errorType, String message);
}
