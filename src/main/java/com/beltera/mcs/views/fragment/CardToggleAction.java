/*
 * Callback pair for a card on/off switch. onStart stores the requested state in the card, saves it
 * through the fragment and refreshes the card status with a looked-up text. onStop undoes the
 * switch change and resets the accessibility descriptions of the switch and of the fragment's
 * cardToggleLayout to match the reverted position. A CardDetailFragmentException raised while
 * saving or updating in onStart is swallowed, and the card model stays changed.
 */
package com.beltera.mcs.views.fragment;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;

/**
 * implements callback to toggle card on or off
 */
class CardToggleAction extends EmptyListenerAdapter
{

    final CardDetailFragment fragment;
    final CompoundButton button;
    final boolean on;
    final OndotCard card;

    CardToggleAction(CardDetailFragment cardDetailFragment, CompoundButton compoundButton, boolean on, OndotCard ondotCard)
    {
        this.fragment = cardDetailFragment;
        this.button = compoundButton;
        this.on = on;
        this.card = ondotCard;
    }

    @Override
    public void onStart()
    {
        try
        {
            OndotCard ondotCard = card;
            boolean z = on;
            String response = "0";
            // This runs before the save and update calls, so if either throws
            // CardDetailFragmentException the model still holds "1" or "0" for the request while
            // the catch block below drops the error.
            ondotCard.setIsCardOn(z ? "1" : "0");
            int parseInt = Integer.parseInt("0");
            CardToggleAction action = null;
            CardDetailFragment cardDetailFragment;
            OndotCard card_1;
            String response2;
            int n;
            // With parseInt at 0, n is 2, so the card is saved and n1 becomes 0. response stays
            // "0", so card_2 is the card, action is this and n2 is 0 + 6 = 6.
            if(parseInt != 0)
            {
                cardDetailFragment = null;
                card_1 = null;
                response2 = "0";
                n = 6;
            } else
            {
                cardDetailFragment = fragment;
                card_1 = card;
                n = 2;
                response2 = "11";
            }
            boolean enabled = false;
            int n1;
            if(n != 0)
            {
                cardDetailFragment.saveCardState(card_1);
                cardDetailFragment = fragment;
                n1 = 0;
            } else
            {
                n1 = n + 6;
                response = response2;
            }
            int n2;
            OndotCard card_2;
            if(Integer.parseInt(response) != 0)
            {
                n2 = n1 + 6;
                card_2 = null;
            } else
            {
                card_2 = card;
                n2 = n1 + 6;
                action = this;
            }
            int dividend;
            int divisor;
            // n2 is 6, so the status text comes from StringLookup.get(245 / 55, ""), where integer
            // division gives 4 (55 × 4 = 220, remainder 25). enabled carries the requested on
            // value.
            if(n2 != 0)
            {
                enabled = action.on;
                dividend = 245;
                divisor = 55;
            } else
            {
                dividend = 256;
                divisor = 0;
            }
            cardDetailFragment.updateCardStatus(card_2, enabled, StringLookup.get(dividend / divisor, ""));
        } catch(CardDetailFragmentException e)
        {
        }
    }

    @Override
    public void onStop()
    {

        CardDetailFragment cardDetailFragment = fragment;
        String response = "0";

        if(Integer.parseInt("0") == 0)
        {
            // The skip-toggle flag is raised before setChecked(!on) reverts the switch to the
            // state opposite the request.
            cardDetailFragment.setSkipToggleListener(true);
        }
        button.setChecked(!on);
        boolean enabled = on;
        LinearLayout layout = null;

        // After the revert the switch is checked when the request was off, so this branch gives
        // both the switch and cardToggleLayout the toggle_button_checked description. The else
        // branch uses toggle_button_unchecked for a reverted on request.
        if(!enabled)
        {
            CompoundButton compoundbutton = button;
            int n;
            int textId;
            Fragment textSource;
            String response2;
            // parseInt is 0, so textSource is the fragment, n is 14 and response stays "0". The
            // button gets its description first, then the layout reads the same string through
            // action.fragment.
            if(Integer.parseInt("0") != 0)
            {
                n = 11;
                textId = 1;
                textSource = null;
                response2 = "0";
            } else
            {
                textSource = fragment;
                textId = StringResourceIds.toggle_button_checked;
                response2 = "32";
                n = 14;
            }
            CardToggleAction action;
            if(n != 0)
            {
                compoundbutton.setContentDescription(textSource.getString(textId));
                action = this;
            } else
            {
                response = response2;
                action = null;
            }
            CardToggleAction action2;
            if(Integer.parseInt(response) != 0)
            {
                action2 = null;
            } else
            {
                layout = action.fragment.cardToggleLayout;
                action2 = this;
            }
            layout.setContentDescription(action2.fragment.getString(StringResourceIds.toggle_button_checked));
        } else
        {
            CompoundButton compoundbutton = button;
            int n;
            int textId;
            Fragment textSource;
            String response2;
            if(Integer.parseInt("0") != 0)
            {
                n = 8;
                textId = 1;
                textSource = null;
                response2 = "0";
            } else
            {
                textSource = fragment;
                textId = StringResourceIds.toggle_button_unchecked;
                response2 = "32";
                n = 9;
            }
            CardToggleAction action;
            if(n != 0)
            {
                compoundbutton.setContentDescription(textSource.getString(textId));
                action = this;
            } else
            {
                response = response2;
                action = null;
            }
            CardToggleAction action2;
            if(Integer.parseInt(response) != 0)
            {
                action2 = null;
            } else
            {
                layout = action.fragment.cardToggleLayout;
                action2 = this;
            }
            layout.setContentDescription(action2.fragment.getString(StringResourceIds.toggle_button_unchecked));
        }
    }
}
