package com.beltera.mcs.views.creditwellness;

import com.beltera.mcs.model.creditwellness.CreditScoreStatus;

/** What a credit score screen hears from {@link CreditScorePresenter}. */
public interface CreditWellnessListener {

    /** The user's credit score status arrived. */
    void onCreditScoreStatus(CreditScoreStatus scoreStatus);

    /** A request started: show progress. */
    void showLoading();

    /** The request ended: hide progress. */
    void dismissLoading();
}
