package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.adapter.SpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.controller.CardAccountLoader;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;
import com.beltera.mcs.views.paymentpayoff.PaymentPortfolioActivity;
import java.util.ArrayList;
import java.util.Comparator;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks,
        StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener {
    private final CarouselController carouselManager = CarouselController.getInstance();
    private MySpendViewPager spendViewPager;
    private SpendInsightsPagerAdapter insightsAdapter;
    private BroadcastReceiver receiver;
    private TransactionListAdapter transactionAdapter;
    private ListView transactionList;
    private CardAccountLoader accountController;
    private ListView cardListView;
    ArrayList<OndotCard> cards;
    ArrayList<SummaryListAdapter.SummaryRow> cardItems;
    ListAdapter cardListAdapter;
    private CardView cardView;
    private TextView cardsEmptyLabel;
    private ListView accountListView;
    ArrayList<SummaryListAdapter.SummaryRow> secondaryCardItems;
    ListAdapter accountListAdapter;
    private TextView accountsTitle;
    private CardView accountsCard;
    private TextView transactionsHeader;
    private TextView titleText;
    private String cardGroupId;
    private ArrayList<String> cardIds;
    private DigitalWalletAdapter adapter;
    private RelativeLayout containerLayout;
    private ArrayList<OndotTransaction> transactions;
    private boolean dataLoaded = false;
    private boolean awaitingProvisioning = false;
    private boolean autoOpenPending = false;
    private boolean firstLaunch = false;
    private boolean firstLoad = true;
    private boolean pendingCardRefresh = false;
    private int provisionRetryCount = 0;
    private boolean firstLoad2 = true;
    private boolean hasCards = false;
    private boolean hasDueCards = false;
    private boolean cardsChecked = false;
    private boolean spendDataReady = false;
    private boolean accountsPending = false;
    private ShimmerFrameLayout shimmerLayout;
    protected boolean cardsLoading = false;
    private View emptyStateView;
    private View bottomDividerCarousel;

    @Override
    public void onReady() {
        try {
            super.onReady();
            fetchDigitalWallets(adapter.getWallets());
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        }
    }

    @Override
    public void showPendingApplication(CheckPendingApplicationsResponse.PendingApplicationInfo result) {
        updateApplyCardText();
    }

    @Override
    public void onError2(String errCode) {
        setProgressState(0, 4, DrawableIds.refresh_icon, StringDecoder.decode("", 777));
        hasCards = isAccountFeatureEnabled();
        hasDueCards = isCardFeatureEnabled();
        if (insightsAdapter != null) {
            Fragment fragment = insightsAdapter.getRegisteredFragment(0);
            if (spendViewPager.getCurrentItem() == 0 && fragment != null) {
                ((MySpendCategoryFragment) fragment).showPlaceholder(spendDataReady);
            }
        }

        if (!hasCards) {
            shimmerLayout.f();
            shimmerLayout.setVisibility(View.GONE);
            cardsLoading = false;
            firstLoad = false;
        }
        logoImage.setOnClickListener(this);
        if (errCode == null) {
            return;
        }
        try {
            if (errCode.equalsIgnoreCase(StringDecoder.decode("", 56))) {
                accountController.fetch(0);
            } else if (errCode.equalsIgnoreCase(StringDecoder.decode("", 561))) {
                accountController.fetch(1);
                pendingCardRefresh = true;
                new Handler(Looper.getMainLooper()).postDelayed(() -> handleCardsLoadedState(), 500L);
            } else if (StringDecoder.decode("", 133).equalsIgnoreCase(errCode)) {
                pendingCardRefresh = false;
                accountsPending = true;
                Fragment f = insightsAdapter.getRegisteredFragment(0);
                if (spendViewPager.getCurrentItem() == 0 && f != null) {
                    ((MySpendCategoryFragment) f).setDataLoaded(true);
                }
                if (hasCards) {
                    startDatabaseTask();
                }
            }
        } catch (NullPointerException e) {
            logger.error(StringDecoder.decode("", 675), e.getMessage());
        }
        runOnUiThread(() -> refreshAll());
    }

    private void populateTransactions() {
        for (OndotTransaction transaction : transactions) {
            buildCardTypeLabel(transaction);
            cardIds.add(transaction.getTransactionId());
        }
        transactionAdapter.setTransactions(transactions);
        transactionList.setOnItemClickListener(this);
        updateListViewHeight(transactionList, titleText);
    }

    @Override
    public void onStatus(int category, Object status, int responseCode, String statusMessage) {
        if (category == 102) {
            transactions = (ArrayList<OndotTransaction>) status;
            if (transactions != null && !transactions.isEmpty()) {
                transactionsHeader.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).post(() -> populateTransactions());
            } else {
                transactionsHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreditScoreClicked(CreditScoreStatus status) {
        try {
            startActivity(ViewCreditScoreActivity.newIntent(this, status));
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        }
    }

    public void handleCardsResult(String status) {
        if (isFinishing() || cards == null || cards.isEmpty()) {
            return;
        }
        firstLoad2 = false;
        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode("", 117), 0);
        String value = preferences.getString(StringDecoder.decode("", 5)
                + preferences.getString(StringDecoder.decode("", 114), ""), "");
        if (!isKnownStatus(status) && !value.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            refreshCardList();
        } else {
            if (controller != null) {
                controller.sendEvent(StringDecoder.decode("", 94), null);
            }
            refreshDashboard();
        }
    }

    private void focusAccessibility() {
        if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
            accessibilityView.requestFocus();
            // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
            accessibilityView.sendAccessibilityEvent(8);
        }
    }

    private void openCardDetail(boolean startCarousel) {
        Intent intent = new Intent(this, CardDetailFragmentActivity.class);
        intent.putExtra(StringLookup.get(495, ""), startCarousel);
        intent.putExtra(StringLookup.get(22, ""), startCarousel);
        intent.putExtra(StringLookup.get(275, ""), getIntent().getBooleanExtra(StringLookup.get(6, ""), false));
        startActivity(intent);
        finish();
    }

    private void handleCardsLoadedState() {
        if (autoOpenPending && cards != null && cards.isEmpty() && countCardsInDatabase() > 0) {
            openUnmanagedCards();
            return;
        }
        if (!SavedItemsStore.getInstance(this).getBoolean(StringDecoder.decode("", 527))
                && SavedItemsStore.getInstance(this).getBoolean(StringDecoder.decode("", 1311))) {
            openCardDetail(false);
            cardsChecked = true;
            return;
        }
        if (cards != null && cards.isEmpty() && !cardsChecked) {
            openUnmanagedCards();
        }
        cardsChecked = true;
    }

    private void updateCarouselCards() {
        cardView.setVisibility(View.VISIBLE);
        ((SummaryListAdapter) cardListAdapter).setRows(cardItems);
        ((SummaryListAdapter) cardListAdapter).notifyDataSetChanged();
        updateListViewHeight(cardListView, cardsEmptyLabel);
    }

    private void updateSpendLinkVisibility(boolean spendLinkVisible) {
        View spendLink = containerLayout.findViewById(ViewIds.clickable_spend_link);
        hasCards = isAccountFeatureEnabled();
        if (carouselManager.hasCarouselCards()) {
            emptyStateView.setVisibility(View.GONE);
            bottomDividerCarousel.setVisibility(View.VISIBLE);
        }
        if (!hasCards) {
            containerLayout.setVisibility(View.GONE);
            return;
        }
        if (spendLinkVisible) {
            containerLayout.setVisibility(View.VISIBLE);
            return;
        }
        spendLink.setOnClickListener(view -> onRetryClick2(view));
        setupTabs();
        applyMySpendBoldStyle();
    }

    private void openPaymentPortfolio() {
        Intent intent = new Intent(this, PaymentPortfolioActivity.class);
        OndotCard selectedCard = carouselManager.getSelectedCard();
        intent.putExtra(StringLookup.get(5, ""), selectedCard.getcardId());
        intent.putExtra(StringLookup.get(279, ""), selectedCard.getCurrencySymbol());
        intent.putExtra(StringLookup.get(605, ""), cardGroupId);
        getDrawerHelper().launch(intent, 11, this);
    }

    private void updateSecondaryCarousel() {
        accountsCard.setVisibility(View.VISIBLE);
        ((SummaryListAdapter) accountListAdapter).setRows(secondaryCardItems);
        ((SummaryListAdapter) accountListAdapter).notifyDataSetChanged();
        updateListViewHeight(accountListView, accountsTitle);
    }

    private void resetLoadingState() {
        if (provisionRetryCount >= getResources().getInteger(IntegerResources.app_global_retryCounterOnProvisionFail_value)) {
            firstLaunch = false;
        }
        awaitingProvisioning = false;
        dataLoaded = false;
        if (cardItems.isEmpty()) {
            setupViews();
        }
    }

    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard cardA, OndotCard cardB) {
            try {
                if (cardA.getPaymentDueDate() != null && cardB.getPaymentDueDate() != null) {
                    return cardA.getPaymentDueDate().compareTo(cardB.getPaymentDueDate());
                }
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            }
            return 0;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            try {
                return compareDueDates((OndotCard) obj, (OndotCard) obj2);
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                return 0;
            }
        }
    }
}
