/*
 * Adds one callback to BaseViewListener's progress, toast and error hooks, which hands over a
 * ClosingPageResponse.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

public interface ClosingPageListener extends BaseViewListener {
    void onClosingPageLoaded(ClosingPageResponse closingPageResponse);
}
