/*
 * Callbacks for the overall journey: typed results arrive for the app reference ID, the journey
 * type and an Android Location, and a generic BaseDcsResponse marks success. Three error methods
 * share the ErrorType-plus-message signature, and onComplete carries no data at all.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import android.location.Location;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

public interface JourneyInteractorListener {
    void onAppReferenceIdReceived(AppReferenceIdResponse appReferenceIdResponse);

    void onJourneyTypeReceived(JourneyTypeResponse journeyTypeResponse);

    void onLocationReceived(Location location);

    void onSuccess(BaseDcsResponse baseDcsResponse);

    void onLookupError(ErrorType errorType, String message);

    void onSubmitError(ErrorType errorType, String message);

    void onFetchError(ErrorType errorType, String message);

    void onComplete();
}
