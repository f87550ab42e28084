/*
 * Relays ViewPager events to the card detail fragment. onPageScrolled keeps the latest pixel
 * offset in this listener, and onPageScrollStateChanged records scroll states in the fragment's
 * scrollStates list until the pager goes idle. onPageSelected reads both to decide whether the
 * change was a swipe and whether card views must be reset. It then updates the indicator, may
 * request data, shows the selected card and refreshes the controls.
 */
package com.beltera.mcs.views.fragment;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.model.OndotCard;

import java.util.ArrayList;
import java.util.List;

/**
 * updates CardDetailFragment upon view pager page changes
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CardDetailFragment fragment;

    /**
     * Last positionOffsetPixels reported by onPageScrolled. It starts at 0 and is read, not
     * cleared, by onPageSelected.
     */
    int offsetPixels;

    PageChangeListener(CardDetailFragment cardDetailFragment) {
        this.fragment = cardDetailFragment;
        this.offsetPixels = 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            this.offsetPixels = positionOffsetPixels;
        } catch (CardDetailFragmentException e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
        try {
            CardDetailFragment cardDetailFragment = fragment;
            int parseInt = Integer.parseInt("0");
            List<Integer> list = null;
            Integer state;
            if (parseInt != 0) {
                state = null;
            } else {
                list = cardDetailFragment.scrollStates;
                state = scrollState;
            }
            // Each state is appended, and state 0 (ViewPager.SCROLL_STATE_IDLE) then clears the
            // list, so the list only holds the states of the scroll in progress.
            list.add(state);
            if (scrollState == 0) {
                this.fragment.scrollStates.clear();
            }
        } catch (CardDetailFragmentException e) {
        }
    }

    @Override
    public void onPageSelected(int position) {
        CardDetailFragment cardDetailFragment = fragment;
        String str = "0";
        int parseInt = Integer.parseInt("0");
        List list = null;
        PageChangeListener pageChangeListener;
        if (parseInt != 0) {
            pageChangeListener = null;
        } else {
            cardDetailFragment.setCurrentPage(position);
            pageChangeListener = this;
        }
        // A size of exactly 2, for example dragging (1) then settling (2) recorded since the last
        // idle, marks the selection as a swipe. This listener only ever sets swiped to true.
        if (pageChangeListener.fragment.scrollStates.size() == 2) {
            this.fragment.swiped = true;
        }
        this.fragment.updatePageIndicator(position);
        // The request carries a one-element list holding cards.get(position), so only the newly
        // selected card is fetched.
        if (this.fragment.shouldRequestCards()) {
            List<OndotCard> arrayList = new ArrayList<>();
            if (Integer.parseInt("0") != 0) {
                arrayList = null;
            } else {
                arrayList.add((OndotCard) this.fragment.cards.get(position));
            }
            this.fragment.cardController.requestCards(this.fragment.getAppContext(), arrayList);
        }
        int offset = this.offsetPixels;
        int i2 = 0;
        if (offset > 0) {
            this.fragment.setPageSettled(false);
            this.fragment.resetCardViews();
        }
        // Computed before onCardSelected runs, so it compares against selectedPosition as it stood
        // on entry.
        boolean pageChanged = this.fragment.selectedPosition != position;
        CardDetailFragment cardDetailFragment2 = this.fragment;
        int i3;
        String str2;
        if (Integer.parseInt("0") != 0) {
            i3 = 5;
            str2 = "0";
        } else {
            cardDetailFragment2.onCardSelected(position);
            i3 = 14;
            str2 = "31";
        }
        CardDetailFragment cardDetailFragment3;
        PageChangeListener pageChangeListener2;
        if (i3 != 0) {
            cardDetailFragment3 = this.fragment;
            pageChangeListener2 = this;
        } else {
            i2 = i3 + 4;
            cardDetailFragment3 = null;
            str = str2;
            pageChangeListener2 = null;
        }
        // str is still "0", so position is kept and i2 becomes 15, which lets showCard receive
        // cards.get(position).
        if (Integer.parseInt(str) != 0) {
            i2 += 12;
            position = 1;
        } else {
            list = pageChangeListener2.fragment.cards;
            i2 += 15;
        }
        if (i2 != 0) {
            cardDetailFragment3.showCard((OndotCard) list.get(position));
        }
        this.fragment.refreshControls(true, pageChanged);
    }
}
