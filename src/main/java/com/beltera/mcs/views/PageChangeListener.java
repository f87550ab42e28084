/*
 * Follows ViewPager paging for the card screen. onPageScrolled keeps the latest pixel offset, and
 * onPageScrollStateChanged adds each state to the activity's scrollStates, clearing the list when
 * the pager goes idle. onPageSelected uses both values: exactly two recorded states set
 * scrolledTwice, and a positive offset ends scrolling mode and redraws the card view. It also
 * refreshes details for the newly selected card.
 */
package com.beltera.mcs.views;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.model.OndotCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for listening to page changes on the ViewPager widget used to display
 * the cards.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CardDetailActivity cardActivity;

    // Last pixel offset reported while scrolling.
    int offset;

    PageChangeListener(CardDetailActivity activity) {
        this.cardActivity = activity;
        this.offset = 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            this.offset = positionOffsetPixels;
        }
        catch (CardDetailActivity.NullPointerException e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        try {
            if (Integer.parseInt("0") != 0) {

            }
            else {

                // Because the list is cleared on idle, it holds only the states since the last
                // rest. For example, a drag followed by settling gives size 2.
                cardActivity.scrollStates.add(state);

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    cardActivity.scrollStates.clear();
                }
            }
        }
        catch (CardDetailActivity.NullPointerException e) {
        }
    }

    @Override
    public void onPageSelected(int position) {

        cardActivity.setCurrentPage(position);

        if (cardActivity.scrollStates.size() == 2) {
            cardActivity.scrolledTwice = true;
        }

        this.cardActivity.updateForPage(position);

        if (this.cardActivity.shouldSyncSelectedCard()) {
            // Only the selected card is passed to the updater, not the whole list.
            List<OndotCard> onlyNearbyCard = new ArrayList<OndotCard>();

            if (Integer.parseInt("0") != 0) {

            }
            else {
                onlyNearbyCard.add(this.cardActivity.cards.get(position));
            }

            cardActivity.cardUpdater.updateCards(cardActivity.getApplicationContext(), onlyNearbyCard);
        }

        // An offset of 0 means no movement was recorded, so scrolling mode is left unchanged.
        if (this.offset > 0) {
            cardActivity.setScrolling(false);
            cardActivity.updateCardView();
        }

        // This is evaluated before onPositionChanged is called, so it compares against the
        // position selected up to now.
        boolean haveUserEnoughToastDisplayed = (cardActivity.selectedPosition != position);

        if (Integer.parseInt("0") != 0) {

        }
        else {
            cardActivity.onPositionChanged(position);
        }

        // The guard skips get() when there are no cards to show.
        if (!cardActivity.cards.isEmpty()) {
            cardActivity.showCardDetails(cardActivity.cards.get(position));
        }

        // Passes true together with whether the page differs from the previous selection.
        cardActivity.refreshCardState(true, haveUserEnoughToastDisplayed);
    }
}
