package com.beltera.mcs.spendinsights.view;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;

import java.util.List;

/**
 * The OK button of one of the messages LandingScreenActivity shows before it opens a card. All
 * the dialogs are shown at once, so the first message's dialog lies beneath the others and is
 * acknowledged last: its OK carries on with the card.
 */
class MessageClickListener extends EmptyListenerAdapter {
    private final LandingScreenActivity activity;
    private final int index;
    private final String cardToken;

    MessageClickListener(LandingScreenActivity activity, List<String> messages, int index, String cardToken) {
        this.activity = activity;
        this.index = index;
        this.cardToken = cardToken;
    }

    @Override
    public void onStart() {
        if (index == 0) {
            activity.verifyAccessAndProceed(cardToken);
        }
    }
}
