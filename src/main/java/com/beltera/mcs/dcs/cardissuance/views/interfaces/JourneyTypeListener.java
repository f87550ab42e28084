/*
 * A standalone callback set that does not extend BaseViewListener, and every method takes the
 * calling Activity.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

public interface JourneyTypeListener {
    void selectJourneyType(Activity activity, JourneyTypeResponse.Content journeyType);
    /**
     * Resume and launch both receive a ConfirmationCallBack, whose onConfirm the implementer can
     * invoke afterwards.
     */
    void resumeJourney(Activity activity, final ConfirmationCallBack callBack);
    void launchJourney(Activity activity, final ConfirmationCallBack callBack);
    void closeJourneyScreen(Activity activity);
}
