package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.fragment.CardDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Card detail: hosts the card pages; a card whose operational status is 0 is not active and needs activation.
 * Screens are opened through onCreate only: BaseDrawerActivity.onResume builds the rating prompt manager, which stops on its hidden preference keys
 * (see AppRatePromptManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailFragmentActivityTest {

    private CardDetailFragmentActivity open() {
        // As the home screen opens it: a plain intent with its flags.
        CardDetailFragmentActivity activity = Robolectric.buildActivity(CardDetailFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardDetailFragmentActivity.class)).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The screen puts the card pages fragment in place; once on screen, the pager's add-card page
     * gets its inflater through a service name that is a hidden string (EmptyAddCard), so the test
     * stops at the fragment being added, before the pages are laid out.
     */
    @Test
    public void addsTheCardPagesFragment() {
        CardDetailFragmentActivity activity = open();

        CardDetailFragment fragment = activity.getActiveFragment();
        assertNotNull(fragment);
        assertTrue(fragment.isAdded());
    }

    /**
     * As the home screen opens it for one card (LandingScreenActivity: the card ids, a flag, then the card's id, all
     * under hidden keys, so the card's id is the value kept); the cards the loader hands over show on that card.
     */
    @Test
    public void opensOnTheCardItWasOpenedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardDetailFragmentActivity.class);
        ArrayList<String> ids = new ArrayList<>();
        ids.add("card-1");
        ids.add("card-2");
        intent.putExtra(StringLookup.decode(187, ""), ids);
        intent.putExtra(StringLookup.decode(6, ""), false);
        intent.putExtra(StringLookup.decode(4, ""), "card-2");
        CardDetailFragmentActivity activity = Robolectric.buildActivity(CardDetailFragmentActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<OndotCard> cards = new ArrayList<>();
        for (String id : ids) {
            OndotCard card = new OndotCard();
            card.setcardId(id);
            cards.add(card);
        }

        activity.onItem(1, cards);

        assertEquals("card-2", activity.getActiveFragment().getSelectedCard().getcardId());
    }

    @Test
    public void inactiveCardNeedsActivation() {
        CardDetailFragmentActivity activity = open();
        OndotCard inactive = new OndotCard();
        inactive.setOperationalStatus(0);
        OndotCard active = new OndotCard();
        active.setOperationalStatus(1);

        assertFalse(activity.isCardActive(inactive));
        assertTrue(activity.needsActivation(inactive));
        assertTrue(activity.isCardActive(active));
        assertFalse(activity.needsActivation(active));
    }
}
