package com.beltera.mcs.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.fragment.CardDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Card detail: hosts the card pages; a card whose operational status is 0 is not active and needs activation.
 * Screens are opened through onCreate; each shows the app's "verify app" dialog over itself, Play
 * services answering as absent (see LoginActivityTest).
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
