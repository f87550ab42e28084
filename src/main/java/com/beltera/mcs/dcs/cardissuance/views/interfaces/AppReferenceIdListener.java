/*
 * Extends BaseViewListener's progress, toast and error hooks with one callback that receives an
 * AppReferenceIdResponse.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

public interface AppReferenceIdListener extends BaseViewListener {

    void onAppReferenceIdReceived(AppReferenceIdResponse appIdResponse);
}
