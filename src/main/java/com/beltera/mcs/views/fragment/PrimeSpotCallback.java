/*
 * Routes PrimeSpot events to the card detail fragment. A ready signal refreshes the fragment's
 * PrimeSpot view, and a PRIMARY selection opens the PrimeSpotManager singleton with the fragment's
 * activity, the fragment and its stored PrimeSpot key. A SECONDARY selection shows the secondary
 * spot.
 */
package com.beltera.mcs.views.fragment;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.views.primespot.PrimeSpotListener;
import com.beltera.mcs.views.primespot.PrimeSpotManager;

/**
 * handles PrimeSpot callbacks for CardDetailFragment
 */
class PrimeSpotCallback implements PrimeSpotListener {

    final CardDetailFragment fragment;

    PrimeSpotCallback(CardDetailFragment cardDetailFragment) {
        this.fragment = cardDetailFragment;
    }

    @Override
    public void onReady() {
        // A CardDetailFragmentException from the refresh is caught and dropped.
        try {
            this.fragment.refreshPrimeSpot();
        } catch (CardDetailFragmentException e) {
        }
    }

    @Override
    public void onPrimeSpotSelected(PrimeSpotManager.PRIME_SPOT primeSpot) {
        if (primeSpot == PrimeSpotManager.PRIME_SPOT.PRIMARY) {
            PrimeSpotManager manager = PrimeSpotManager.getInstance();
            int parseInt = Integer.parseInt("0");
            CardDetailFragment source = null;
            int i;
            FragmentActivity activity;
            PrimeSpotCallback callback;
            // parseInt is 0, so i is 7, and both the activity and the fragment passed to open come
            // from this callback's fragment. Any enum value other than PRIMARY or SECONDARY falls
            // through both checks and does nothing.
            if (parseInt != 0) {
                i = 4;
                activity = null;
                callback = null;
            } else {
                activity = this.fragment.getActivity();
                callback = this;
                i = 7;
            }
            CardDetailFragment cardDetailFragment;
            if (i != 0) {
                cardDetailFragment = callback.fragment;
                source = this.fragment;
            } else {
                cardDetailFragment = null;
            }
            manager.open(activity, cardDetailFragment, source.primeSpotData.getPrimeSpotKey());
        } else if (primeSpot == PrimeSpotManager.PRIME_SPOT.SECONDARY) {
            this.fragment.showSecondaryPrimeSpot();
        }
    }
}
