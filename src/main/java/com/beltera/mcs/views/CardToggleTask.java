/*
 * Handles the result of flipping a card's on/off switch. onStart applies the requested state to
 * the card, saves it through updateCard and shows the new status. onStop puts the switch back and
 * updates the accessibility descriptions to match.
 */
package com.beltera.mcs.views;

import android.widget.CompoundButton;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;

class CardToggleTask extends EmptyListenerAdapter {

    final OndotCard card;
    final CardDetailActivity cardActivity;
    final CompoundButton button;
    final boolean isOn;

    CardToggleTask(CardDetailActivity activity, CompoundButton button, boolean isOn, OndotCard card) {
        this.cardActivity = activity;
        this.button = button;
        this.isOn = isOn;
        this.card = card;

    }

    @Override
    public void onStart() {
        // The card stores its state as text, so isOn true becomes "1" and false becomes "0".
        card.setIsCardOn(isOn ? "1" : "0");

        cardActivity.updateCard(card);

        cardActivity.showCardStatus(card, isOn, StringDecoder.decode("'/,", 26 - 50));
    }

    @Override
    public void onStop() {
        // The flag is set before setChecked, which fires the switch's change listener when the
        // state actually changes.
        cardActivity.setIgnoreToggleChange(true);
        // Put the switch back to its previous state.
        button.setChecked(!isOn);

        // When isOn is false, the switch returns to checked, so both the switch and its layout
        // announce the checked text.
        if (!(isOn)) {
            button.setContentDescription(cardActivity.getString(StringResourceIds.toggle_button_checked));
            cardActivity.toggleLayout.setContentDescription(cardActivity.getString(StringResourceIds.toggle_button_checked));
        }
        else {
            button.setContentDescription(cardActivity.getString(StringResourceIds.toggle_button_unchecked));
            cardActivity.toggleLayout.setContentDescription(cardActivity.getString(StringResourceIds.toggle_button_unchecked));
        }
    }
}
