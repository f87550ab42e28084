/*
 * Each refreshData replaces the content with a fresh frame, builds a new CardDetailFragment from
 * the intent extras and commits it at once. Cards reach the screen through onItem, which keeps the
 * list and forwards it to the current fragment. A later refresh hands the kept list to its new
 * fragment straight away. The loader is created once and torn down in onDestroy, and the card
 * status queries are answered by the fragment.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.controller.CardAccountLoader;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionListener;
import com.beltera.mcs.views.fragment.CardDetailFragment;

import java.util.List;

/**
 * Card detail screen: hosts CardDetailFragment and hands it the user's cards, loaded from the
 * card provider by CardAccountLoader.
 */
public class CardDetailFragmentActivity extends BaseDrawerActivity implements ObjectCallback {

    /**
     * Routes dynamic-link actions to the base activity's showLinkAction.
     */
    public DynamicLinkActionListener dynamicLinkListener = (link, object) -> showLinkAction(link, object);

    private CardDetailFragment activeFragment;
    private CardAccountLoader cardLoader;
    private List<OndotCard> loadedCards;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        // The frame comes from no layout, so a generated id gives the fragment transaction a
        // container to target.
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        replaceContent(frame);
        setupTitleBar(true, true, false, getString(StringResourceIds.app_cards_titleCardDetails_text));

        activeFragment = CardDetailFragment.newInstance(getIntent().getExtras());
        // commitNow attaches the fragment synchronously, so setCards below reaches a fragment that
        // is already added.
        getSupportFragmentManager().beginTransaction().replace(frame.getId(), activeFragment).commitNow();
        if (loadedCards != null) {
            activeFragment.setCards(loadedCards);
        }

        // Created on the first refresh only; later refreshes keep the same loader.
        if (cardLoader == null) {
            cardLoader = new CardAccountLoader();
            cardLoader.attachActivity(this);
        }
    }

    @Override
    public void onItem(int status, Object object) {
        // Only status 1 is handled; any other status leaves the kept cards and the fragment
        // unchanged. The object is cast to a card list without a check.
        if (status == 1) {
            loadedCards = (List<OndotCard>) object;
            if (activeFragment != null) {
                activeFragment.setCards(loadedCards);
            }
        }
    }

    public CardDetailFragment getActiveFragment() {
        return activeFragment;
    }

    /** True while the card pages (this screen's home) are on screen. */
    public boolean isShowingHome() {
        return activeFragment != null && activeFragment.isVisible();
    }

    /** Loads the cards again. */
    public void retryPendingRefresh() {
        // Does nothing before the first refreshData has created the loader.
        if (cardLoader != null) {
            cardLoader.initLoader(1);
        }
    }

    public void refreshTransactions() {
        retryPendingRefresh();
    }

    public boolean isCardActive(OndotCard card) {
        // False while no fragment exists; otherwise the fragment decides.
        return activeFragment != null && activeFragment.isCardActive(card);
    }

    public boolean needsActivation(OndotCard card) {
        return activeFragment != null && activeFragment.needsActivation(card);
    }

    public void activateCard(OndotCard card) {
        openActivation(card);
    }

    /** Opens the card's manage screen, where the card is activated. */
    public void openActivation(OndotCard card) {
        Intent intent = new Intent(this, ManageCardActivity.class);
        // The card's id is the only extra passed to the manage screen.
        intent.putExtra(com.beltera.mcs.u.a("", 783), card.getcardId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Loaders are destroyed before the activity's own teardown.
        if (cardLoader != null) {
            cardLoader.destroyLoaders();
        }
        super.onDestroy();
    }
}
