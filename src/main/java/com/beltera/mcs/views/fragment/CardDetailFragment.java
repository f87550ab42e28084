/*
 * Shows the user's cards one per page in a ViewPager, with a page indicator and a status line
 * below it. The host hands over the loaded cards through setCards, which chooses the selected page
 * (first the card named in the arguments) and calls reload to rebuild all pages and show that
 * card. The list of cards and selectedPosition are shared by the adapter, the indicator and the
 * status line, and selectedPosition must stay below the list's size whenever the list is not
 * empty. Card refreshes and activation are passed to the host only when it is a
 * CardDetailFragmentActivity.
 */
package com.beltera.mcs.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.carddetail.CardDetailView;
import com.beltera.mcs.views.carddetail.EmptyAddCard;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The card detail page: a pager of the user's cards (one CardDetailView each, or the "add card"
 * page when there is none) with the card's on/off state.
 */
public class CardDetailFragment extends BaseLocationFragment {

    /** Card the prime spot was opened for. */
    static class PrimeSpotData {
        private final String primeSpotKey;

        PrimeSpotData(String primeSpotKey) {
            this.primeSpotKey = primeSpotKey;
        }

        String getPrimeSpotKey() {
            return primeSpotKey;
        }
    }

    /** Asks the host to load the given cards again from the database. */
    class CardRefresher {
        void requestCards(android.content.Context context, List<OndotCard> requested) {
            // Nothing is requested unless the host is a CardDetailFragmentActivity; the refresh
            // itself is the host's retryPendingRefresh.
            if (getActivity() instanceof CardDetailFragmentActivity) {
                ((CardDetailFragmentActivity) getActivity()).retryPendingRefresh();
            }
        }
    }

    final List<Integer> scrollStates = new ArrayList<>();
    final List<OndotCard> cards = new ArrayList<>();
    final CardRefresher cardController = new CardRefresher();
    boolean swiped;
    /**
     * Index into cards of the shown page. setCards resets it to 0 when it falls outside the list,
     * and it stays 0 while the list is empty.
     */
    int selectedPosition;
    int currentPage;
    boolean pageSettled = true;
    boolean skipToggleListener;
    LinearLayout cardToggleLayout;
    PrimeSpotData primeSpotData = new PrimeSpotData(null);
    public DynamicLinkActionListener dynamicLinkListener;

    private ViewPager pager;
    private TextView statusText;
    private TextView pageIndicator;
    private final CardPagerAdapter adapter = new CardPagerAdapter();

    private class CardPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // An empty list still reports one page, so the pager can show the single add-card
            // page.
            return cards.isEmpty() ? 1 : cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (cards.isEmpty()) {
                // The add-card page gets the fragment's own list, not a copy.
                page = new EmptyAddCard(getActivity(), null, cards).getRootView();
            } else {
                CardDetailView cardView = new CardDetailView(getActivity(), cards.get(position));
                // Each card view is told its position and the total, for example position 1 of 3
                // cards.
                cardView.updateAccessibilityText(position, cards.size());
                page = cardView.getCardView();
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as gone, so notifyDataSetChanged destroys and rebuilds all
            // pages. This lets reload switch between the add-card page and card pages.
            return POSITION_NONE;
        }
    }

    public static CardDetailFragment newInstance(Bundle extras) {
        CardDetailFragment fragment = new CardDetailFragment();
        // The arguments are never null, even when the caller passes no extras.
        fragment.setArguments(extras != null ? extras : new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(getActivity());
        // A generated unique id lets the pager save and restore its state like other views that
        // have ids.
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        pageIndicator = new TextView(getActivity());
        cardToggleLayout = new LinearLayout(getActivity());
        statusText = new TextView(getActivity());
        cardToggleLayout.addView(statusText);
        // A height of 0 with weight 1 makes the pager take all the height left over by the
        // indicator and the toggle row.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(pageIndicator);
        root.addView(cardToggleLayout);
        if (getActivity() instanceof BaseDrawerActivity) {
            final BaseDrawerActivity host = (BaseDrawerActivity) getActivity();
            // The listener is set only for a BaseDrawerActivity host and stays null otherwise.
            dynamicLinkListener = (link, object) -> host.showLinkAction(link, object);
        }
        return root;
    }

    /** Shows the cards the host loaded, on the card the screen was opened for, then keeping the selected page. */
    public void setCards(List<OndotCard> loaded) {
        // The loaded cards are copied into the fragment's own list, so the adapter never reads the
        // caller's list; null loads as empty.
        cards.clear();
        if (loaded != null) {
            cards.addAll(loaded);
        }
        // The card id as LandingScreenActivity puts it; used once, on the first cards shown.
        String openedCardId = getArguments() != null ? getArguments().getString(StringLookup.decode(4, "")) : null;
        // When a card's id matches the argument, the argument is removed, so later setCards calls
        // keep the user's page. Example: with cards A, B, C and B's id opened, selectedPosition
        // becomes 1; if a later load has just one card, the check below resets it to 0.
        for (int i = 0; openedCardId != null && i < cards.size(); i++) {
            if (openedCardId.equals(cards.get(i).getcardId())) {
                selectedPosition = i;
                getArguments().remove(StringLookup.decode(4, ""));
                break;
            }
        }
        if (selectedPosition >= cards.size()) {
            selectedPosition = 0;
        }
        // reload is called whether or not the selection changed, since the card list itself may
        // have changed.
        reload();
    }

    public OndotCard getSelectedCard() {
        // Relies on setCards and onCardSelected keeping selectedPosition inside the list.
        return cards.isEmpty() ? null : cards.get(selectedPosition);
    }

    public void reload() {
        // Before onCreateView has built the pager, only the data is updated and nothing is drawn.
        if (pager == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The pager jumps straight to the page, with no smooth scroll.
        pager.setCurrentItem(selectedPosition, false);
        updatePageIndicator(selectedPosition);
        if (!cards.isEmpty()) {
            showCard(cards.get(selectedPosition));
        } else {
            // The previous card's text is cleared when there is no card to show.
            statusText.setText(null);
        }
    }

    void setCurrentPage(int page) {
        currentPage = page;
    }

    void updatePageIndicator(int position) {
        if (pageIndicator != null) {
            // Position 0 of 3 cards shows "1/3"; an empty list shows nothing.
            pageIndicator.setText(cards.isEmpty() ? "" : (position + 1) + "/" + cards.size());
        }
    }

    boolean shouldRequestCards() {
        // A page change is followed by a card request only after a swipe and only when there are
        // cards.
        return swiped && !cards.isEmpty();
    }

    void setPageSettled(boolean settled) {
        pageSettled = settled;
    }

    void resetCardViews() {
        adapter.notifyDataSetChanged();
    }

    void onCardSelected(int position) {
        // Selecting a page clears the swipe flag, so shouldRequestCards stays false until the next
        // swipe.
        selectedPosition = position;
        swiped = false;
    }

    void showCard(OndotCard card) {
        if (statusText != null && card != null) {
            statusText.setText(card.getcardId());
        }
    }

    void refreshControls(boolean animate, boolean positionChanged) {
        skipToggleListener = false;
    }

    /** Keeps the card's new state in the list the pager shows. */
    void saveCardState(OndotCard card) {
        // indexOf matches with OndotCard's equals; a card that is not in the list is ignored, but
        // it is still shown by updateCardStatus.
        int index = cards.indexOf(card);
        if (index >= 0) {
            cards.set(index, card);
        }
    }

    void updateCardStatus(OndotCard card, boolean on, String message) {
        saveCardState(card);
        showCard(card);
        // A toast appears only for a non-empty message and only while the fragment is attached.
        if (getActivity() != null && message != null && message.length() > 0) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    void setSkipToggleListener(boolean skip) {
        skipToggleListener = skip;
    }

    void resetState() {
        swiped = false;
        scrollStates.clear();
    }

    void showEmptyState(String message) {
        cards.clear();
        // reload clears the status text when the list is empty, so the message must be set after
        // it to stay visible.
        reload();
        if (statusText != null) {
            statusText.setText(message);
        }
    }

    void refreshPrimeSpot() {
        OndotCard card = getSelectedCard();
        // With no cards the prime spot key is null.
        primeSpotData = new PrimeSpotData(card != null ? card.getcardId() : null);
    }

    void showSecondaryPrimeSpot() {
        refreshPrimeSpot();
    }

    /** A card whose operational status is 0 is not active (its row is shown disabled elsewhere). */
    public boolean isCardActive(OndotCard card) {
        // For a non-null card this and needsActivation are always opposites; a null card is
        // neither active nor in need of activation.
        return card != null && card.getOperationalStatus() != 0;
    }

    public boolean needsActivation(OndotCard card) {
        return card != null && card.getOperationalStatus() == 0;
    }

    public void activateCard(OndotCard card) {
        // Activation does nothing unless the host is a CardDetailFragmentActivity.
        if (getActivity() instanceof CardDetailFragmentActivity) {
            ((CardDetailFragmentActivity) getActivity()).openActivation(card);
        }
    }

    public void refreshTransactions() {
        // The refresh is passed the application context and the current list of cards.
        cardController.requestCards(getAppContext(), cards);
    }
}
