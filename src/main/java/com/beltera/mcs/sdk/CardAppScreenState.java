package com.beltera.mcs.sdk;

public class CardAppScreenState {

    private boolean enabled;
    private CardAppError error;

    /**
     * Constructor
     */
    private CardAppScreenState() {

    }

    /**
     * Create a CardAppScreenState object
     *
     * @param enabled Enabled state
     * @param error   Error object
     * @return CardAppScreenState object
     */
    public static CardAppScreenState create(boolean enabled, CardAppError error) {
        CardAppScreenState screenState = new CardAppScreenState();
        screenState.enabled = enabled;
        screenState.error = error;
        return screenState;
    }

}
