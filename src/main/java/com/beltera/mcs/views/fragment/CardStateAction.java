/*
 * Callback that applies an on/off request to a card. onStart writes the requested state into the
 * card model, has the fragment persist it, and refreshes the card's status display. onStop only
 * sets the fragment's skip-toggle flag and flips the switch back to the opposite of the request.
 */
package com.beltera.mcs.views.fragment;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;

/**
 * implements callback to turn card off/on as requested
 */
class CardStateAction extends EmptyListenerAdapter {

    final CardDetailFragment fragment;
    final CompoundButton button;
    final boolean on;
    final OndotCard card;

    CardStateAction(CardDetailFragment cardDetailFragment, CompoundButton compoundButton, boolean on, OndotCard ondotCard) {
        this.fragment = cardDetailFragment;
        this.button = compoundButton;
        this.on = on;
        this.card = ondotCard;
    }

    @Override
    public void onStart() {
        OndotCard ondotCard = card;
        boolean z = on;
        String str = "0";
        // The model is updated first so that the saveCardState call below persists "1" for on and
        // "0" for off.
        ondotCard.setIsCardOn(z ? "1" : "0");
        int parseInt = Integer.parseInt("0");
        Fragment textSource = null;
        int i;
        CardDetailFragment cardDetailFragment;
        OndotCard ondotCard2;
        String str2;
        // parseInt is 0, so i becomes 5 and the fragment saves the card, after which i is reset to
        // 0. The next checks both see "0", so updateCardStatus receives the card, the requested
        // state and the fragment's own app_cards_optionUntilITurnOff_text string.
        if (parseInt != 0) {
            i = 7;
            cardDetailFragment = null;
            ondotCard2 = null;
            str2 = "0";
        } else {
            cardDetailFragment = fragment;
            ondotCard2 = card;
            str2 = "8";
            i = 5;
        }
        boolean z2 = false;
        if (i != 0) {
            cardDetailFragment.saveCardState(ondotCard2);
            cardDetailFragment = fragment;
            i = 0;
        } else {
            i += 4;
            str = str2;
        }
        OndotCard ondotCard3;
        CardStateAction action;
        if (Integer.parseInt(str) != 0) {
            i += 4;
            ondotCard3 = null;
            action = null;
        } else {
            ondotCard3 = card;
            i += 9;
            action = this;
        }
        if (i != 0) {
            z2 = action.on;
            textSource = fragment;
        }
        cardDetailFragment.updateCardStatus(ondotCard3, z2, textSource.getString(StringResourceIds.app_cards_optionUntilITurnOff_text));
    }

    @Override
    public void onStop() {
        CardDetailFragment cardDetailFragment = fragment;
        if (Integer.parseInt("0") == 0) {
            // The flag is set before setChecked(!on), so it is already in place when the switch
            // changes back.
            cardDetailFragment.setSkipToggleListener(true);
        }
        button.setChecked(!on);
    }
}
