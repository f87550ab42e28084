package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface PromptViewListener extends BaseViewListener {
    /**
     * No decline callback is declared; only acceptance is reported back.
     */
    void showPrompt(String promptMessage);

    /**
     * Called when the user acknowledge the prompt (by clicking on "ok" or "yes") to
     * move to the next step of the journey.
     */
    void onPromptAccepted();
}
