/*
 * Supplies a ViewPager with one CardSelectionFragment per card, built on demand from the page
 * index alone, so the card list only decides how many pages exist.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection.CardSelectionFragment;

import java.util.ArrayList;
import java.util.List;

public class CardChoicePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ProductListResponse.Card> cards;

    public CardChoicePagerAdapter(FragmentManager fm, List<ProductListResponse.Card> cardList) {
        // In the androidx FragmentStatePagerAdapter, behavior 1 lets only the current page's
        // fragment reach the resumed state.
        super(fm, 1);
        // The list is kept by reference, not copied, and must be an ArrayList or this cast throws
        // ClassCastException.
        cards = (ArrayList<ProductListResponse.Card>) cardList;
    }

    @Override
    public int getCount() {
        try {
            return cards.size();
        } catch (CardChoiceAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return CardSelectionFragment.newInstance(position);
    }
}
