package com.beltera.mcs.spendinsights.view;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.PaymentDueLabels;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseDrawerActivity
        implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener {

    private FrameLayout loadingContainer;

    ArrayList<OndotCard> cards;

    //Accounts
    ArrayList<OndotAccount> accounts;
    private boolean fromBundle = false;
    private boolean autoOpenFlag = false;
    private boolean autoOpenPending = false;
    private boolean firstLaunch = false;
    private boolean errorShown = false;
    private boolean pendingCardRefresh = false;
    private boolean firstLoad2 = true;
    private String cardToken = "";
    private boolean hasCards = false;
    private boolean hasDueCards = false;
    protected boolean cardsLoading = false;
    private boolean cardsPending = false;
    private MySpendActivity.CardInsightsListener primaryListener;
    private final CarouselController carouselManager = CarouselController.F();
    private ArrayList<String> cardIds;
    private ShimmerFrameLayout shimmerLayout;
    private TextView spendOnCardsText;
    private TextView accountsTitle;

    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard card1, OndotCard card2) {
            try {
                if (card1.getPaymentDueDate() != null && card2.getPaymentDueDate() != null) {
                    return card1.getPaymentDueDate().compareTo(card2.getPaymentDueDate());
                }
            } catch (LandingScreenActivity$ArrayOutOfBoundsException error) {
            }
            return 0;
        }

        @Override
        public int compare(Object object1, Object object2) {
            try {
                int result = compareDueDates((OndotCard) object1, (OndotCard) object2);
                return result;
            } catch (LandingScreenActivity$ArrayOutOfBoundsException error) {
                return 0;
            }
        }
    }

    // Transaction Adapter
    private TransactionListAdapter transactionAdapter;
    private List<OndotCard> cardList;
    private ListView listView;
    List<ClickToCallModel> clickToCallModels;

    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(-44, ""));
        setMainContentView(inflater.inflate(LayoutIds.activity_landing_screen, null));
        // Recover intent flags
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromBundle = getIntent().getExtras().getBoolean(StringLookup.lookup(-53, ""), false);
        }
        if (getIntent().getBooleanExtra(StringLookup.lookup(227, ""), false)) {
            toggleDrawer();
        }

        loadingContainer = findViewById(ViewIds.landing_screen_nested_scroll);
        if (getIntent().getBooleanExtra(StringLookup.lookup(533, ""), false)) {
            autoOpenFlag = true;
            autoOpenPending = true;
        }
        if (getIntent().getBooleanExtra(StringLookup.lookup(-25, ""), false)) {
            firstLaunch = true;
            SharedPreferences prefs = getSharedPreferences(StringLookup.lookup(122, ""), MODE_PRIVATE);
            int keyStr = prefs.getInt(StringLookup.lookup(41, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringLookup.lookup(62, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), keyStr + 1).apply();
        }
        if (getIntent().getBooleanExtra(StringLookup.lookup(493, ""), false)) {
            errorShown = true;
        }
        loadingContainer.setOnTouchListener((view, event) -> shouldHandleTouch(view, event));
        shimmerLayout = findViewById(ViewIds.spend_insight_shimmer_container);

        setupTitleBar(true, true, true, getString(StringResourceIds.app_appName_value));
        hasDueCards = isCardFeatureEnabled();
        initViews();
        if (firstLaunch) {
            cardsLoading = true;
            cardsPending = true;
            resetScrollAndShimmer();
        }
        bindViews();

        if (!hasCards) {
            View graphShimmer = shimmerLayout.findViewById(ViewIds.spend_graph_shimmer_container);
            graphShimmer.setVisibility(View.GONE);
        }
    }

    public void setSpendListener(MySpendActivity.CardInsightsListener listener) {
        try {
            this.primaryListener = listener;
        } catch (LandingScreenActivity$ArrayOutOfBoundsException error) {
        }
    }

    @Override
    public void onItem(int action, Object items) {
        if (foregroundActive) {
            return;
        }

        switch (action) {
            case 0:
                accounts = (ArrayList<OndotAccount>) items;
                refreshCardsAndAccounts(true, false);
                break;
            case 1:
                cards = (ArrayList<OndotCard>) items;
                DcsManager.getInstance().updateCards(cards);
                OndotCard dueCard = getEarliestDueCard();
                carouselManager.addCard(dueCard);
                if (dueCard != null && dueCard.getSupportedFeature() != null) {
                    Map<String, Object> cardFeatures = null;
                    try {
                        cardFeatures = JsonUtils.fromJson(dueCard.getSupportedFeature());
                    } catch (IOException e) {
                    }
                    List<Object> features = ListPreferences.getListFromMap(cardFeatures);
                    ListPreferences.getInstance(this).saveList(features);
                }
                carouselManager.load(this, cards);
                refreshCardsAndAccounts(false, true);
                refreshWalletIfReady();
                if (ListPreferences.getInstance(this).hasEntryFor(StringDecoder.decode("", 60 + 67))) {
                    String[] dueDateLabels = PaymentDueLabels.getDueDateLabels(this, carouselManager.getCurrentCard());
                    int icon = DrawableIds.tile_payment_payoff;
                    if (dueDateLabels != null) {
                        String pay = dueDateLabels.length > 0 ? dueDateLabels[0] : null;
                        String due = dueDateLabels.length > 1 ? dueDateLabels[1] : null;
                        boolean isDue = dueDateLabels.length > 2 && !TextUtils.isEmpty(dueDateLabels[2]);
                        if (isDue) {
                            icon = DrawableIds.tile_payment_past_due;
                        }
                        carouselManager.updateTile(StringDecoder.decode("", -58 - -19), icon, pay, due);
                    }
                }
                ArrayList<Integer> cardIdList = new ArrayList<Integer>();
                cardList = new ArrayList<>();
                for (OndotCard card : cards) {
                    cardIdList.add(SpendInsightsUtils.parseIntOrDefault(card.getcardId()));
                    cardList.add(card);
                }

                if (cardIdList.isEmpty()) {
                    if (cards != null && !cards.isEmpty() && !isDestroyed()) {
                        refreshInsightsView();
                    }
                } else {
                    if (hasCards && pendingCardRefresh) {
                        loadSpendInsights(cardIdList);
                    } else {
                        startDatabaseTask();
                    }
                }
                if (firstLoad2 && !cardToken.isEmpty() && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 23 + 84))) {
                    verifyAccessAndProceed(cardToken);
                }

                break;
            case 3:
                // Handle ClickToCallModel list
                clickToCallModels = (List<ClickToCallModel>) items;
                break;
        }

        if (cards != null && cards.size() <= 1) {
            spendOnCardsText.setText(StringResourceIds.spend_on_card);
        } else {
            spendOnCardsText.setText(StringResourceIds.spend_on_cards);
        }


    }

    @Override
    public void onNoPendingApplications() {
        updateApplyCardText();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        MCSApplicationInstance.setForeground(false);

        if (!OnDotAppUtils.shouldHandleBack()) return;

        handleBack();
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == ViewIds.image_main_top_bar_right_button) {
                isFromNotification = false;
                requestAccountData();

            } else if (id == ViewIds.dcs_journey_layout) {
                startCardIssuance();
            }

        } catch (LandingScreenActivity$ArrayOutOfBoundsException error) {
        }


    }

}
