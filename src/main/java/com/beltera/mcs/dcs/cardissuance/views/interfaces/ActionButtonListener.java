package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Called when action buttons get clicked by the user.
 */
public interface ActionButtonListener {

    /**
     * Called when the next button is clicked
     */
    void onNextClicked();

    /**
     * Called when the back button clicked
     */
    void onBackClicked();

    /**
     * Called when the cancel button clicked
     */
    void onCancelClicked();
}
