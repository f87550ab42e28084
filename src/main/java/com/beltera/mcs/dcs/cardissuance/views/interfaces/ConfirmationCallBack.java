package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * This interface to be used in the callback implementation of {@link JourneyTypeListener}
 * when the user confirm that he/she want to launch a new issuance journey.
 */
public interface ConfirmationCallBack {
    /**
     * Called when user confirm that (s)he wants to launch a new journey even if there is a pending application.
     */
    void onConfirm();
}
