package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Pairs one text display with one resubmit action, plus BaseViewListener.
 */
public interface RetryMessageViewListener extends BaseViewListener {
    /**
     * Called to show the given text.
     */
    void showText(String Text);

    /**
     * Called to submit the user input
     */
    void onRetry();
}
