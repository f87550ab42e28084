package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public interface StepViewListener extends BaseViewListener {
    /**
     * Called to show the message of the given step.
     */
    void showStepMessage(int stepIndex, String stepHint);

    /**
     * First and last steps have their own calls, apart from indexed showStepMessage.
     */
    void showLastStep();

    void showFirstStep();
}
