package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.controller.QueryRoutingController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.adapter.SpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.controller.CardAccountLoader;
import com.beltera.mcs.spendinsights.controller.SpendInsightsDataController;
import com.beltera.mcs.spendinsights.interfaces.BooleanCallback;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.views.transaction.CountryResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener{

    CreditScorePresenter creditWellnessHelper;
    private MySpendViewPager spendViewPager;
    private TabLayout tabLayout;
    private RelativeLayout containerLayout;
    private View emptyStateView;
    private View bottomDividerCarousel;
    private TextView titleText;
    private FrameLayout loadingContainer;
    private TextView spendOnCardsText;
    private TextView cardCountText;
    private SpendInsightsPagerAdapter insightsAdapter;
    QueryRoutingController clickToCallController;
    private CardActionHandler cardsUtils;
    private MySpendActivity.CardInsightsListener primaryListener;
    private MySpendActivity.CardInsightsListener mySpendListener;
    private BooleanCallback insightsCallback;
    ArrayList<OndotAccount> accounts;
    ArrayList<OndotCard> cards;
    List<ClickToCallModel> clickToCallModels;
    ArrayList<SummaryListAdapter.SummaryRow> cardItems;
    ArrayList<SummaryListAdapter.SummaryRow> accountItems;
    ListAdapter adapter;
    private TextView cardsEmptyLabel;
    ListAdapter adapter2;
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private ArrayList<OndotTransaction> transactions;
    private BroadcastReceiver receiver;
    private DigitalWalletAdapter adapter3;
    private CardAccountLoader accountController;
    private TransactionListAdapter transactionAdapter;
    private SpendInsightsDataController cardsController;
    private ListView transactionList;
    private ListView cardListView;
    private ListView accountListView;
    private List<OndotCard> cardList;
    private ListView listView;
    private String cardGroupId;
    private TextView cardCountText2;
    private String cardGroupId2;
    private TextView accountCountText;
    private TextView summaryText;
    private String issuerTokenId;
    private TextView accountsTitle;
    private ArrayList<String> cardIds;
    private CardView cardView;
    private boolean isRefreshing;
    private CardView digitalWalletSection;
    private boolean pendingRefresh2;
    private CardView ficoSection;
    private CardView accountsCard;
    private ShimmerFrameLayout shimmerLayout;
    private long lastClickTime = 0L;
    private boolean skipNextNavigation = false;
    private boolean isAnimating = false;
    private boolean dataLoaded = false;
    private boolean cardsChecked = false;
    private boolean awaitingProvisioning = false;
    private boolean autoOpenPending = false;
    private boolean fromBundle = false;
    private boolean autoOpenFlag = false;
    private boolean firstLoad = true;
    private boolean errorShown = false;
    private int provisionRetryCount = 0;
    private boolean firstLoad2 = true;
    private String selectedAccountId = "";
    private boolean firstLaunch = false;
    private boolean pendingCardRefresh = false;
    private String selectedCardId = "";
    private boolean cardsPending = false;
    protected boolean cardsLoading = false;
    private boolean accountsPending = false;
    private boolean provisioningStarted = false;
    private final CarouselController carouselManager = CarouselController.getInstance();

    private void fetchDigitalWallets(final List<DigitalWalletModel> wallets) {
        try {
            if (isDestroyed() || isFinishing()) return;
            List<DigitalWalletModel> safeWallets = wallets != null ? wallets : new ArrayList<DigitalWalletModel>();

            ArrayList<String[]> cardRefs = new ArrayList<>();
            for (int i = 0; i < safeWallets.size(); i++) {
                DigitalWalletModel wallet = safeWallets.get(i);
                cardRefs.add(new String[]{ wallet.getCrdNo(), wallet.getPno() });
            }

            cardsUtils.loadWalletTokens(cardRefs, (success, failureReason, tokenRecords) ->
                    onWalletTokensLoaded(safeWallets, success, failureReason, tokenRecords));
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void refreshInsightsView() {

        // Report the loading state; a pending refresh reports false once and is cleared.
        if (isRefreshing && pendingRefresh2) {
            isRefreshing = false;
            pendingRefresh2 = false;
            if (insightsCallback != null) {
                insightsCallback.onResult(false);
            }
        } else {
            if (insightsCallback != null) {
                insightsCallback.onResult(cardsLoading);
            }
        }

        if (perCardInsights == null || perCardInsights.isEmpty() || perCardInsights.size() > 1) {
            if (mySpendListener !=null) mySpendListener.update(true,null,cardList,perCardInsights,aggregatedInsights);
            if(primaryListener!=null) primaryListener.update(true,null,cardList,perCardInsights,aggregatedInsights);

        } else {
            PerCardInsight single = perCardInsights.get(0);
            OndotCard matchedCard = findCardById(single.getCardReferenceId());
            if (matchedCard == null) {
                matchedCard = new OndotCard();
                matchedCard.setcardId(String.valueOf(single.getCardReferenceId()));
            }

            if (mySpendListener != null)
                mySpendListener.update(false, matchedCard, cardList, perCardInsights, aggregatedInsights);
            if (primaryListener != null)
                primaryListener.update(false, matchedCard, cardList, perCardInsights, aggregatedInsights);
        }

        // Hide the shimmer and mark the first load as done
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        cardsLoading = false;
        firstLoad = false;
    }



    private void clearAppCaches() {
        try {
            Context ctx = getApplicationContext();

            // Wipe SQLite DBs
            ctx.deleteDatabase(StringLookup.lookup(27, ""));
            ctx.deleteDatabase(StringLookup.lookup(-38, ""));

            // Clear the cache directory
            deleteFilesRecursively(ctx.getCacheDir(), 31);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }


    private void openUnmanagedCards() {
        autoOpenPending = false;

        Intent intent = UnmanagedCardsInfoActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    private void requestAccountData() {
        if (controller == null) controller = new MenuRequestController(this, this);
        controller.dispatch(StringDecoder.decode("", 5),null);
    }

    private void releaseControllers() {
        try {
            if (accountController != null) accountController.destroyLoaders();
            if (cardsController != null) cardsController.cancelRequest(102, this);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }

    private ArrayList<String> getAccountIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (OndotAccount acc : accounts) {
            ids.add(acc.getAccountReferenceId());
        }
        return ids;
    }

    private void onRetryClicked(View v) {
        openTransactionScreen();
    }

    private void requestCardsData2() {
        if(SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) return;
        if (clickToCallController == null) {
            clickToCallController = new QueryRoutingController(this,this);
        }
        Map<String, Object> params = new HashMap<>();

        params.put(StringLookup.lookup(5, ""), StringLookup.lookup(49, ""));

        params.put(StringLookup.lookup(4, ""), 0);
        params.put(StringLookup.lookup(4, ""), 0);
        params.put(StringLookup.lookup(3, ""), 2);


        int daysAgo = CountryResolver.resolve(this,StringLookup.lookup(4, ""),StringLookup.lookup(168, ""));
        params.put(StringLookup.lookup(4, ""), DateFormatUtils.getMillisDaysAgo(daysAgo));
        params.put(StringLookup.lookup(25, ""), DateFormatUtils.getCurrentTimeMillis());

        clickToCallController.dispatch(StringLookup.lookup(1519, ""), params);
    }

    private OndotCard getEarliestDueCard(){
        if(cards!=null && !cards.isEmpty()) {
            List<OndotCard> sortedDueCardList = new ArrayList<>();
            for (OndotCard card : this.cards) {
                sortedDueCardList.add(card);
            }
            Collections.sort(sortedDueCardList, new PaymentDueDateComparator());

            return sortedDueCardList.get(0);
        }
        return null;
    }

    public class PaymentDueDateComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            try {
                return compareDueDates((OndotCard) arg0, (OndotCard) arg1);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public int compareDueDates(OndotCard arg0, OndotCard arg1) {
            try {
                if(arg0.getPaymentDueDate() == null || arg1.getPaymentDueDate() == null) return 0;
                else
                    return arg0.getPaymentDueDate().compareTo(arg1.getPaymentDueDate());
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

    }

    private void refreshAll() {
        try {
            updateSpendLinkVisibility(true);
            updateCardVisibility();
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }


    private void onCreditWellnessClicked(View v) {
        try {
            creditWellnessHelper.showScore();
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }

    private void selectFirstTab() {
        tabLayout.setScrollPosition(0, 0f, true);
        skipNextNavigation = true;
        tabLayout.getTabAt(0).select();
    }

    private void onRetryTapped(View v) {
        openTransactionScreen();
    }

    private boolean isCurrentUser(String value) {
        if (value == null) return false;
        try {
            return value.equals(DeviceInfoUtils.getDeviceId(this));
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    private int countCardsInDatabase() {
        int count = 0;
        Cursor cursor = getContentResolver().query(
                Uri.parse(CardsProvider.CONTENT_URI + ""),
                new String[] { StringLookup.lookup(1029, "") }, null, null, null);
        if (cursor != null && !cursor.isClosed()) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    private void reportScreenEvent(String action) {
        if (controller == null) controller = new MenuRequestController(this, this);

        Map<String, Object> params = new HashMap<>();
        params.put(StringLookup.lookup(82, ""), action);
        controller.dispatch(StringLookup.lookup(10, ""), params);
        showLoadingDialog(this);
    }

    private void setTabContentDescriptions() {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        View first = strip.getChildAt(0);
        first.setContentDescription(getString(StringResourceIds.tab_land_spend_what_content_desc));
        View second = strip.getChildAt(1);
        second.setContentDescription(getString(StringResourceIds.tab_land_spend_when_content_desc));
        View third = strip.getChildAt(2);
        third.setContentDescription(getString(StringResourceIds.tab_land_spend_where_content_desc));
    }

    private ArrayList<String> getCardIds() {
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (OndotCard card : cards) {
                ids.add(card.getcardId());
            }
            return ids;
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            return null;
        }
    }

}
