package com.beltera.mcs.views;

import android.widget.CompoundButton;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.StringResourceIds;

class CardUntilOffTask extends EmptyListenerAdapter {

    final OndotCard card;
    final CardDetailActivity cardActivity;
    final CompoundButton button;
    final boolean isOn;

    CardUntilOffTask(CardDetailActivity activity, CompoundButton button, boolean isOn, OndotCard card) {
        this.cardActivity = activity;
        this.button = button;
        this.isOn = isOn;
        this.card = card;
    }

    @Override
    public void onStart() {
        // "1" means on and "0" means off, matching the format the card stores.
        card.setIsCardOn(isOn ? "1" : "0");

        if (Integer.parseInt("0") != 0) {

        }
        else {
            cardActivity.updateCard(card);
        }

        cardActivity.showCardStatus(card, isOn, cardActivity.getString(StringResourceIds.app_cards_optionUntilITurnOff_text));

    }

    @Override
    public void onStop() {
        cardActivity.setIgnoreToggleChange(true);
        // Moving the switch back to !isOn undoes the user's flip, with the ignore flag already
        // set.
        button.setChecked(!isOn);
    }
}
