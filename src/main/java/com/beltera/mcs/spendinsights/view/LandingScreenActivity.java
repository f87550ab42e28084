/*
 * Runs the landing dashboard: card and account summary lists, the latest transactions, a digital
 * wallet section, a credit score section, a carousel and a three-tab spend insights pager.
 * refreshData inflates the layout and calls initViews and then bindViews. setupViews and the
 * controllers send requests, and the results come back through onItem (accounts, cards,
 * click-to-call models), onStatus (transactions), onData and onResponse (server replies) and
 * onInsightsLoaded (spend insights read by a background task). Boolean fields such as firstLoad,
 * cardsLoading, pendingCardRefresh and the provisioning flags carry state between these callbacks
 * and decide when the shimmer hides and when a load is retried. onResume starts the insights
 * controller and onPause cancels it; onCreate registers a broadcast receiver and onDestroy
 * unregisters it.
 */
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
import android.os.SystemClock;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceViewUtils;
import com.beltera.mcs.spendinsights.database.SpendInsightsLoader;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.assets.AssetStringStore;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import android.widget.LinearLayout;
import androidx.core.widget.TextViewCompat;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.StringIds;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import androidx.appcompat.app.AppCompatActivity;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.spendinsights.adapter.HeaderListItem;
import com.beltera.mcs.spendinsights.adapter.SummaryRowBuilder;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import java.util.Calendar;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;
import com.beltera.mcs.views.paymentpayoff.PaymentPortfolioActivity;
import androidx.core.app.ActivityCompat;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import android.view.LayoutInflater;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.PaymentDueLabels;
import java.io.IOException;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.spendinsights.adapter.SummaryRowBuilder;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.TextDecoder;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.utils.DeepLinkState;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.logger.AppLogger;
import java.util.Iterator;
import com.beltera.mcs.spendinsights.model.CentroidRequest;

/**
 * The activity is itself the listener for its controllers, list views, loaders, credit score
 * presenter and click-to-call manager. Callbacks from all of them land in the methods below and
 * share the fields declared here.
 */
public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener{

    /**
     * Found inside the spend container by bindViews and given its adapter by setupTabs; onError2
     * reads its current page.
     */
    private MySpendViewPager spendViewPager;
    private TabLayout tabLayout;
    private RelativeLayout containerLayout;
    private View emptyStateView;
    private View bottomDividerCarousel;
    private FrameLayout loadingContainer;
    private TextView spendOnCardsText;
    /**
     * Bound to the date label by bindViews; updateMonthHeader writes the month and year into it.
     */
    private TextView cardCountText;
    /**
     * Built in setupTabs; onError2 asks it for the cached fragment of page 0.
     */
    private SpendInsightsPagerAdapter insightsAdapter;
    /**
     * Created on first use by requestCardsData2.
     */
    QueryRoutingController clickToCallController;
    /**
     * Created in initViews. It loads wallet tokens for fetchDigitalWallets, is refreshed in
     * onResume and is released in onPause.
     */
    private CardActionHandler cardsUtils;
    /**
     * Set through setSpendListener; refreshInsightsView sends it the same update as
     * mySpendListener.
     */
    private MySpendActivity.CardInsightsListener primaryListener;
    private MySpendActivity.CardInsightsListener mySpendListener;
    /**
     * Told the loading state on each refreshInsightsView call; it may stay null, and every use
     * checks for that.
     */
    private BooleanCallback insightsCallback;
    /**
     * Set by onItem action 0 and walked by getAccountIds and refreshCardsAndAccounts.
     */
    ArrayList<OndotAccount> accounts;
    /**
     * Null until onItem action 1 stores the loaded cards. Several methods treat null and empty
     * differently (handleCardsLoadedState, the caption in onItem), so keep that distinction when
     * changing how cards are stored.
     */
    ArrayList<OndotCard> cards;
    /**
     * Set by onItem action 3 and handed to every summary row that refreshCardsAndAccounts builds;
     * rows built before it arrives carry the earlier value.
     */
    List<ClickToCallModel> clickToCallModels;
    /**
     * Rows of the card list. It is created in initViews, so it is non-null afterwards, and
     * refreshCardsAndAccounts clears and refills it.
     */
    ArrayList<SummaryListAdapter.SummaryRow> cardItems;
    ArrayList<SummaryListAdapter.SummaryRow> accountItems;
    /**
     * Wallet list adapter. Its selected position also records how many wallet cards were last
     * shown (see updateWalletCards).
     */
    private DigitalWalletAdapter adapter;
    ListAdapter adapter2;
    /**
     * Filled by onInsightsLoaded from the first response entry; its size picks single-card or
     * aggregate mode in refreshInsightsView.
     */
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    /**
     * Replaced by the list that onStatus receives, then labelled and shown by
     * populateTransactions.
     */
    private ArrayList<OndotTransaction> transactions;
    /**
     * Registered in onCreate and unregistered in onDestroy; each broadcast it receives re-requests
     * account data.
     */
    private BroadcastReceiver receiver;
    private DigitalWalletAdapter adapter3;
    /**
     * Created in onCreate unless the launching intent's int extra is 1. onError2 starts its
     * loaders and releaseControllers destroys them.
     */
    private CardAccountLoader accountController;
    private TransactionListAdapter transactionAdapter;
    /**
     * Asked for request 102 in onCreate, restarted in onResume when not running and cancelled in
     * onPause; onStatus handles the results for category 102.
     */
    private SpendInsightsDataController cardsController;
    private ListView cardListView;
    private ListView accountListView;
    /**
     * A copy of cards rebuilt in onItem action 1 and passed to the spend listeners;
     * getDefaultCurrencySymbol reads its first card.
     */
    private List<OndotCard> cardList;
    private String cardGroupId;
    private String cardGroupId2;
    /**
     * Bound to the total spend label by bindViews; updateMonthHeader writes the formatted total
     * into it.
     */
    private TextView accountCountText;
    private TextView summaryText;
    /**
     * Compared with the issuer id of inactive wallet tokens in updateWalletCards, and cleared once
     * a matching token has been handed on.
     */
    private String issuerTokenId;
    private TextView accountsTitle;
    /**
     * Holds transaction ids, not card ids. populateTransactions refills it and onItemClick passes
     * it to the transaction detail screen.
     */
    private ArrayList<String> cardIds;
    /**
     * onData sets isRefreshing for state 0 and onPasscodeUnlockRetry sets pendingRefresh2. With
     * both set, the next refreshInsightsView reports false once and clears both.
     */
    private boolean isRefreshing;
    private boolean pendingRefresh2;
    /**
     * Loading placeholder shown while spend data loads; refreshInsightsView, onCancel and onError2
     * hide it.
     */
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Time of the last accepted tab tap, taken from SystemClock.elapsedRealtime. Starting at 0
     * lets the first tap through.
     */
    private long lastClickTime = 0L;
    /**
     * Set by selectFirstTab when moving back to the first tab will fire a selection, so that
     * openMySpend ignores that one programmatic selection.
     */
    private boolean skipNextNavigation = false;
    private boolean isAnimating = false;
    /**
     * Set when accounts or cards were refreshed. The provisioning retry needs it, and
     * resetLoadingState clears it.
     */
    private boolean dataLoaded = false;
    /**
     * Ensures that handleCardsLoadedState opens the unmanaged cards screen for an empty card list
     * at most once.
     */
    private boolean cardsChecked = false;
    private boolean awaitingProvisioning = false;
    /**
     * Set together with autoOpenFlag from an intent extra in refreshData; cleared when the
     * unmanaged cards screen opens.
     */
    private boolean autoOpenPending = false;
    /**
     * Read from the intent in refreshData; setupViews then sends only the account data request,
     * once.
     */
    private boolean fromBundle = false;
    /**
     * Makes setupViews send its one-time follow-up requests on the first call after refreshData
     * sets it.
     */
    private boolean autoOpenFlag = false;
    /**
     * True while the first load is in progress. The scroll container's touch listener returns it,
     * so touches are consumed until refreshInsightsView, onCancel or onError2 clears it.
     */
    private boolean firstLoad = true;
    private boolean errorShown = false;
    /**
     * Number of delayed reloads scheduled while provisioning is slow, compared with a configured
     * maximum.
     */
    private int provisionRetryCount = 0;
    /**
     * True until handleCardsResult runs; onItem opens the card from cardToken only while it holds.
     */
    private boolean firstLoad2 = true;
    private String selectedAccountId = "";
    /**
     * Set from an intent extra in refreshData. It turns on the shimmer at start and allows
     * provisioning retries until resetLoadingState clears it.
     */
    private boolean firstLaunch = false;
    /**
     * Set by onError2. When it holds and the spend feature is on, onItem loads insights for the
     * card ids instead of starting the database task.
     */
    private boolean pendingCardRefresh = false;
    private String selectedCardId = "";
    /**
     * Both flags are passed to MySpendActivity by openMySpend. cardsPending is set with the
     * shimmer on first launch and cleared in onPause.
     */
    private boolean cardsPending = false;
    protected boolean cardsLoading = false;
    /**
     * Set by onError2 on the code that also starts the insights database task, and passed on by
     * openMySpend.
     */
    private boolean accountsPending = false;
    private boolean provisioningStarted = false;
    /**
     * Shared singleton, so the carousel state set here is the same one every getInstance call
     * returns.
     */
    private final CarouselController carouselManager = CarouselController.getInstance();
    /**
     * Result of isCardFeatureEnabled. It gates the wallet list in refreshWalletIfReady and the
     * wallet refresh in onResume.
     */
    private boolean hasDueCards = false;
    ListAdapter cardListAdapter;
    private String selectedCardType;
    private String selectedCardGroupId;
    private TextView secondaryTextView;
    private ArrayList<String> valueList;
    private String selectedCardNumber = "";

    CreditScorePresenter creditWellnessPresenter;
    //Transaction section
    private TextView viewAllTransactionsLabel;
    ListAdapter accountListAdapter;
    // Wallet Section components
    private ListView transactionListView;
    private ListView walletListView;
    private TextView transactionNoDataLabel;
    private TextView cardNoDataLabel;
    private TextView walletNoDataLabel;
    private TextView accountSectionTitle;
    private CardView accountSection;
    private CardView cardSection;
    private CardView ficoScoreSection;
    private CardView walletSection;
    ArrayList<SummaryListAdapter.SummaryRow> secondaryCardItems;
    /**
     * Result of isAccountFeatureEnabled, recomputed by updateSpendLinkVisibility and onError2.
     * False hides the spend section and skips the insights database task.
     */
    private boolean hasCards = false;
    private boolean spendDataReady = false;
	/**
	 * Request code used to launch the wallet screen; onResult reads a card number back for it.
	 */
	private static final int REQUEST_SINGLE_CARD_ACTIVITY = 200;
	/**
	 * onResult answers this request code with a dialog about setting a default card.
	 */
	private static final int REQUEST_APP_RATE_PROMPT_EVENT = 102;
	private String crdNo = "";

	ArrayList<DigitalWalletModel> walletItems;
	private SummaryListAdapter summaryAdapter;
	private String accountId;
	private ArrayList<String> itemLabels;
    /**
     * Card id received in onData and kept so that onItem can open that card once the cards load.
     */
    private String cardToken = "";

    /**
     * Orders cards ascending by payment due date for getEarliestDueCard. A pair in which either
     * date is missing counts as equal.
     */
    public class PaymentDueDateComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            // The raw Comparator receives Objects. The only list sorted with it holds OndotCard,
            // so the casts hold.
            try {
                return compareDueDates((OndotCard) first, (OndotCard) second);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public int compareDueDates(OndotCard first, OndotCard second) {
            try {
                if(first.getPaymentDueDate() == null || second.getPaymentDueDate() == null) return 0;
                else
                    return first.getPaymentDueDate().compareTo(second.getPaymentDueDate());
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

    }

    private void fetchDigitalWallets(final List<DigitalWalletModel> wallets) {
        try {
            // A callback that arrives after the screen has closed does nothing.
            if (isDestroyed() || isFinishing()) return;
            // A null list is treated as empty, so the token request still runs and
            // updateWalletCards still settles the section's visibility.
            List<DigitalWalletModel> safeWallets = wallets != null ? wallets : new ArrayList<DigitalWalletModel>();

            // One pair per wallet, in wallet order: the card number first and the pno value
            // second.
            ArrayList<String[]> cardRefs = new ArrayList<>();
            for (int i = 0; i < safeWallets.size(); i++) {
                DigitalWalletModel wallet = safeWallets.get(i);
                cardRefs.add(new String[]{ wallet.getCrdNo(), wallet.getPno() });
            }

            // Tokens arrive through the callback, possibly later; updateWalletCards matches them
            // against the captured safeWallets list.
            cardsUtils.loadWalletTokens(cardRefs, (success, failureReason, tokenRecords) ->
                    onWalletTokensLoaded(safeWallets, success, failureReason, tokenRecords));
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Sends the current insights to both spend listeners, then hides the shimmer and ends the
     * first load. It runs when the database task delivers insights, from onItem when cards arrive,
     * and from refreshDashboard.
     */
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

        // No per-card insights, none or several go out in aggregate mode with no single card; for
        // example, three insights give update(true, null, ...).
        if (perCardInsights == null || perCardInsights.isEmpty() || perCardInsights.size() > 1) {
            if (mySpendListener !=null) mySpendListener.update(true,null,cardList,perCardInsights,aggregatedInsights);
            if(primaryListener!=null) primaryListener.update(true,null,cardList,perCardInsights,aggregatedInsights);

        } else {
            // With exactly one insight, its card is looked up among the loaded cards so that the
            // listeners can show it alone.
            PerCardInsight single = perCardInsights.get(0);
            OndotCard matchedCard = findCardById(single.getCardReferenceId());
            // Take reference id 42 with no loaded card whose id is "42": a new card holding only
            // "42" is passed instead, so listeners still receive a non-null card.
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

        // Cleared after the listeners are told, so a later call reports false unless a load
        // restarts it.
        cardsLoading = false;
        firstLoad = false;
    }



    /**
     * Deletes two local databases and empties the cache directory before openLandingPage leaves
     * this screen. A thrown error of the caught type is ignored.
     */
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


    /**
     * Clears autoOpenPending first so the auto-open check in handleCardsLoadedState cannot fire
     * again, then replaces this screen with the unmanaged cards info screen.
     */
    private void openUnmanagedCards() {
        autoOpenPending = false;

        Intent intent = UnmanagedCardsInfoActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    private void requestAccountData() {
        // The controller is created on demand because onDestroy nulls it, and the title button or
        // the broadcast receiver may call here before any other request.
        if (controller == null) controller = new MenuRequestController(this, this);
        controller.sendRequest(StringDecoder.decode("", 5),null);
    }

    private void releaseControllers() {
        try {
            // Undoes what onCreate and onResume start. 102 is the same request id that
            // loadInsights and start use, so the matching request is cancelled.
            if (accountController != null) accountController.destroyLoaders();
            if (cardsController != null) cardsController.cancelRequest(102, this);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }

    private ArrayList<String> getAccountIds() {
        // Reference ids in the order of accounts, passed to the account detail screen with the
        // tapped account.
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
        // Without a session id nothing is sent.
        if(SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) return;
        if (clickToCallController == null) {
            clickToCallController = new QueryRoutingController(this,this);
        }
        Map<String, Object> params = new HashMap<>();

        params.put(StringLookup.lookup(5, ""), StringLookup.lookup(49, ""));

        params.put(StringLookup.lookup(4, ""), 0);
        params.put(StringLookup.lookup(4, ""), 0);
        params.put(StringLookup.lookup(3, ""), 2);


        // CountryResolver supplies the number of days back. The request then covers the span from
        // that many days before now up to the current time.
        int daysAgo = CountryResolver.resolve(this,StringLookup.lookup(4, ""),StringLookup.lookup(168, ""));
        params.put(StringLookup.lookup(4, ""), DateFormatUtils.getMillisDaysAgo(daysAgo));
        params.put(StringLookup.lookup(25, ""), DateFormatUtils.getCurrentTimeMillis());

        clickToCallController.sendRequest(StringLookup.lookup(1519, ""), params);
    }

    private OndotCard getEarliestDueCard(){
        // Returns the card whose payment is due first, or null when no cards are loaded; onItem
        // and initViews put it on the carousel.
        if(cards!=null && !cards.isEmpty()) {
            // Sorting a copy keeps the order of cards, which the summary rows and id lists rely
            // on.
            List<OndotCard> sortedDueCardList = new ArrayList<>();
            for (OndotCard card : this.cards) {
                sortedDueCardList.add(card);
            }
            Collections.sort(sortedDueCardList, new PaymentDueDateComparator());

            // With dates in ascending order the first element is due earliest. Missing dates
            // compare as equal, so a card without a date may also end up first.
            return sortedDueCardList.get(0);
        }
        return null;
    }

    private void refreshAll() {
        try {
            // Passing true only shows the spend container when the feature is on, without building
            // the tabs again; the credit score section's visibility is then refreshed.
            updateSpendLinkVisibility(true);
            updateCardVisibility();
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }


    private void onCreditWellnessClicked(View v) {
        try {
            creditWellnessPresenter.showScore();
        } catch (LandingScreenActivity$ArrayOutOfBoundsException ignored) {
        }
    }

    private void selectFirstTab() {
        // Moves the indicator back to the first tab. When another tab is selected, select() fires
        // onTabSelected, so skipNextNavigation is set first and openMySpend drops that call. When
        // the first tab is already selected, TabLayout reports a reselection instead and the flag
        // stays false.
        tabLayout.setScrollPosition(0, 0f, true);
        skipNextNavigation = tabLayout.getSelectedTabPosition() != 0;
        tabLayout.getTabAt(0).select();
    }

    private void onRetryTapped(View v) {
        openTransactionScreen();
    }

    private boolean isCurrentUser(String value) {
        // True only when the value equals this device's id; null or a thrown error of the caught
        // type gives false.
        if (value == null) return false;
        try {
            return value.equals(DeviceInfoUtils.getDeviceId(this));
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    private int countCardsInDatabase() {
        int count = 0;
        // Counts the rows in the cards content provider. A null cursor counts as zero, and the
        // cursor is closed after counting.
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
        // Sends the given action to the server and shows a loading dialog, which onData and
        // onResponse dismiss.
        if (controller == null) controller = new MenuRequestController(this, this);

        Map<String, Object> params = new HashMap<>();
        params.put(StringLookup.lookup(82, ""), action);
        controller.sendRequest(StringLookup.lookup(10, ""), params);
        showLoadingDialog(this);
    }

    private void setTabContentDescriptions() {
        // Relies on TabLayout's internal layout: its first child is the strip holding one view per
        // tab. The three tabs added by setupTabs must exist first, or getChildAt returns null.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        View first = strip.getChildAt(0);
        first.setContentDescription(getString(StringResourceIds.tab_land_spend_what_content_desc));
        View second = strip.getChildAt(1);
        second.setContentDescription(getString(StringResourceIds.tab_land_spend_when_content_desc));
        View third = strip.getChildAt(2);
        third.setContentDescription(getString(StringResourceIds.tab_land_spend_where_content_desc));
    }

    private ArrayList<String> getCardIds() {
        // Card ids in the order of cards, for the card detail screen.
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

    private void updateApplyCardText() {
        // Chooses the carousel tile's title and subtitle. By default they are the apply-for-a-card
        // texts. When a pending application exists and is not hidden, they become the
        // finish-setting-up texts if the only journey option is one fixed value, and the
        // complete-your-application texts otherwise.
        CheckPendingApplicationsResponse.PendingApplicationInfo pendingInfo =
                DcsManager.getInstance().getPendingApplicationInfo();
        int titleRes = StringResourceIds.dcs_apply_for_new_card_title_text;
        int subtitleRes = StringResourceIds.dcs_apply_for_new_card_sub_title_text;

        if (pendingInfo != null && pendingInfo.hasPendingApplication()
                && !CardIssuanceViewUtils.isPendingApplicationHidden()) {
            List<String> menuOptions = pendingInfo.getJourneyStartMenuOptionList();
            // For example, a list holding just that value gives finish-setting-up, while two
            // options, or one different option, give complete-your-application.
            boolean onlyFinishSetup = menuOptions != null && menuOptions.size() == 1
                    && menuOptions.contains(StringDecoder.decode("", 6));

            if (onlyFinishSetup) {
                titleRes = StringResourceIds.dcs_finish_setting_up_title_text;
                subtitleRes = StringResourceIds.dcs_finish_setting_up_sub_title_text;
            } else {
                titleRes = StringResourceIds.dcs_complete_your_application_title_text;
                subtitleRes = StringResourceIds.dcs_complete_your_application_sub_title_text;
            }
        }

        // The second argument always evaluates to 0.
        carouselManager.updateTile(
                StringDecoder.decode("", 49 * 39),
                Integer.parseInt("0") != 0 ? 1 : 0,
                getString(titleRes),
                getString(subtitleRes)
        );
    }

    private void refreshWalletIfReady() {
        // Rebuilds the wallet list only when cards are loaded, the device supports digital wallets
        // and the card feature flag holds.
        if (cards != null && !cards.isEmpty()
                && (CardActionHandler.isDigitalWalletSupported(this)
                && hasDueCards)) {
            buildDigitalWalletList();
        }
    }

    private void onRetryClick2(View view) {
        try {
            openMySpend(0);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {}
    }

    private void buildDigitalWalletList() {
        // Builds one wallet entry for each eligible card that has a card number, then loads token
        // states for them. Cards without a number are skipped.
        ArrayList<DigitalWalletModel> walletList = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            OndotCard card = Integer.parseInt("0") != 0 ? null : cards.get(i);
            if (!card.isEligibleWallet()) continue;
            DigitalWalletModel model = new DigitalWalletModel();
            if (card.getCrdNo() != null) {
                // Spaces are removed before the length is checked.
                String cardNoFormat = card.getCrdNo().replace(Integer.parseInt("0") != 0 ? null : " ", "");

                // keep only the last four digits of longer card numbers
                if (cardNoFormat != null && cardNoFormat.length() > 5) {
                    // A 16-digit number is cut to its last four digits; a 5-character number is
                    // kept whole, because the cut needs more than 5.
                    cardNoFormat = cardNoFormat.substring(cardNoFormat.length() - 4, cardNoFormat.length());
                }
                // The label reads as the localized card type, then the number prefix, then the
                // digits.
                StringBuilder fullCardLabel = new StringBuilder();
                fullCardLabel.append(AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(),
                                card.getcardType(), card.getCardGroupId()))
                        .append(getString(StringResourceIds.app_card_number_prefix_text))
                        .append(cardNoFormat);
                model.setCardTypeWithNumber(Integer.parseInt("0") != 0 ? null :
                        fullCardLabel.toString());
                model.setcardId(Integer.parseInt("0") != 0 ? null :
                        card.getcardId());
                model.setCardNumber(Integer.parseInt("0") != 0 ? null :
                        card.getCrdNo());
                model.setcardType(Integer.parseInt("0") != 0 ? null :
                        card.getcardType());
                model.setcardUserName(Integer.parseInt("0") != 0 ? null :
                        card.getcardUserName());
                model.setCardGroupId(Integer.parseInt("0") != 0 ? null :
                        card.getCardGroupId());
                model.setPno(Integer.parseInt("0") != 0 ? null :
                        card.getPno());
                walletList.add(model);
            }
        }
        // With no eligible cards the section hides. Otherwise the adapter gets the list and
        // fetchDigitalWallets requests token states, after which updateWalletCards decides
        // visibility.
        if (walletList.isEmpty()) {
            walletSection.setVisibility(View.GONE);
        } else {
            adapter.setWallets(Integer.parseInt("0") != 0 ? null : walletList);
            fetchDigitalWallets(adapter.getWallets());
        }
    }

    private String getDefaultCurrencySymbol() {
        // The configured default currency is used only until cards load; afterwards the first
        // card's symbol is returned even if it is null.
        String defaultCurrencyCode = getString(StringResourceIds.default_currency);
        if(cardList != null && !cardList.isEmpty()) {
            OndotCard firstCard = cardList.get(0);
            defaultCurrencyCode = firstCard.getCurrencySymbol();
        }
        return defaultCurrencyCode;
    }

    private void setupTabs() {
        // Creates the pager adapter with filters off, adds three tabs and wires tab taps to
        // MySpendActivity. bindViews reaches it through updateSpendLinkVisibility(false).
        insightsAdapter = Integer.parseInt("0") != 0 ? null : new SpendInsightsPagerAdapter(
                LandingScreenActivity.this,
                null,
                LandingScreenActivity.this,
                LandingScreenActivity.this,
                LandingScreenActivity.this,
                true,
                null);
        insightsAdapter.setHasFilters(false);
        spendViewPager.setAdapter(Integer.parseInt("0") != 0 ? null : insightsAdapter);

        TabLayout.Tab tabOne = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabOne.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_what));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabOne);

        TabLayout.Tab tabTwo = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabTwo.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_when));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabTwo);

        TabLayout.Tab tabThree = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabThree.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_where));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabThree);

        // Content descriptions can only be set once the tab views exist.
        setTabContentDescriptions();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // ignore selections made within a second of the previous one, but not the return to the first tab
                    long elapsedTime = Integer.parseInt("0") != 0 ? 0 : SystemClock.elapsedRealtime() - lastClickTime;
                    // For example, a tap 600 ms after the last accepted one is turned back to the
                    // first tab and opens nothing, while a tap 1500 ms later opens MySpend.
                    if (elapsedTime < 1000 && !skipNextNavigation) {
                        selectFirstTab();
                        return;
                    }
                    // Only accepted taps move the timestamp, so a burst of quick taps keeps being
                    // measured against the last accepted one.
                    lastClickTime = Integer.parseInt("0") != 0 ? 0 : SystemClock.elapsedRealtime();
                    // Tab positions 0, 1 and 2 are passed on to MySpendActivity.
                    int tabPositionLabel = tab.getPosition();
                    openMySpend(tabPositionLabel);
                } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {}
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void requestSpendInsights() {
        // Sends the insights request with parameters from buildRequestParams, creating the
        // controller first if needed.
        Map<String, Object> params = Integer.parseInt("0") != 0 ? null : buildRequestParams();

        if (controller == null) {
            controller = new MenuRequestController(LandingScreenActivity.this, LandingScreenActivity.this);
        }
        controller.sendRequest(StringDecoder.decode("", 31 * 33), params);
    }

    private void startDatabaseTask() {
        // Reads spend insights in the background. The loader is tagged 100, the only id
        // onInsightsLoaded acts on.
        OnDotAsyncTask<Context, Integer, Object> task =
                new SpendInsightsLoader(100, (status, result, requestType, message) -> onInsightsLoaded(
                        status, result, requestType, message
                ));
        task.execute(Integer.parseInt("0") != 0 ? null : this);
    }


    private void showConfirmationDialog() {
        // Shows a three-button dialog. Each callback stores an empty string under a key built from
        // a prefix plus a value already stored in the same preferences, sends one request and
        // refreshes the session. onStart also re-requests spend insights, and onStop writes a
        // second key with a fixed value.
        EmptyListenerAdapter adapter = new EmptyListenerAdapter(){

            @Override
            public void onStart() {
                Activity activity = LandingScreenActivity.this;
                SharedPreferences preferences = activity.getSharedPreferences(StringLookup.decode(2867, ""), 0);
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append(StringLookup.decode(3, ""));
                sb.append(preferences.getString(StringLookup.decode(105, ""), ""));
                // commit writes before returning; onFinish uses apply, which writes in the
                // background.
                editor.putString(sb.toString(), "").commit();
                LandingScreenActivity.this.requestSpendInsights();
                if (LandingScreenActivity.this.controller != null) {
                    LandingScreenActivity.this.controller.sendRequest(StringLookup.decode(64, ""), null);
                }
                LandingScreenActivity.this.requestSessionRefresh();
            }

            @Override
            public void onStop() {
                Activity activity = LandingScreenActivity.this;
                SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decode("", 11 - 55), 0);
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", 14 + 125));
                sb.append(preferences.getString(StringDecoder.decode("", -67), ""));
                editor.putString(sb.toString(), "").commit();
                editor = preferences.edit();
                sb = new StringBuilder();
                sb.append(StringDecoder.decode("", 92 + 53));
                sb.append(preferences.getString(StringDecoder.decode("", 6), ""));
                editor.putString(sb.toString(), StringDecoder.decode("", -2)).commit();
                if (LandingScreenActivity.this.controller != null) {
                    LandingScreenActivity.this.controller.sendRequest(StringDecoder.decode("", 98), null);
                }
                LandingScreenActivity.this.requestSessionRefresh();
            }

            @Override
            public void onFinish() {

                Activity activity = LandingScreenActivity.this;

                SharedPreferences prefs = activity.getSharedPreferences(StringLookup.decode(-53, ""), 0);
                SharedPreferences.Editor editor = prefs.edit();

                StringBuilder builder = new StringBuilder();
                builder.append(StringLookup.decode(38, ""));
                String value = prefs.getString(StringLookup.decode(4, ""), "");
                builder.append(value);
                String key = builder.toString();

                editor.putString(key, "").apply();

                if (LandingScreenActivity.this.controller != null) {
                    String event = StringLookup.decode(550 / 89, "");
                    LandingScreenActivity.this.controller.sendRequest(event, null);
                }

                LandingScreenActivity.this.requestSessionRefresh();
            }
        };

        String message = getString(StringResourceIds.app_portfolio_primaryDeviceDesc_text);
        // The companion wording is used only when the companion app is on and its direct login is
        // off.
        if (companionAppEnabled && !getResources().getBoolean(BoolResources.app_companionapp_directLogin_enabled)) {
            message = getString(StringResourceIds.app_portfolio_primaryDeviceDesc_companion_text);
        }
        showDialog(
                adapter,
                getString(StringResourceIds.app_appName_value),
                message,
                getString(StringResourceIds.app_global_yes_text),
                getString(StringResourceIds.app_global_no_text),
                getString(StringResourceIds.app_global_later_text));
    }


    private void resetScrollAndShimmer() {
        // Shows the shimmer, sets firstLoad so the touch listener blocks touches, and scrolls back
        // to the top.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        firstLoad = true;
        loadingContainer.scrollTo(0, 0);
    }

    private void openTransactionScreen() {
        try {
            Intent intent = new Intent(this, TransactionActivity.class);
            startActivity(intent);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }


    private void updateCardVisibility() {
        // The credit score section shows only while CreditScorePresenter reports the feature
        // enabled; initViews and refreshAll call this.
        if (CreditScorePresenter.isEnabled(this)) {
            ficoScoreSection.setVisibility(View.VISIBLE);
        } else {
            ficoScoreSection.setVisibility(View.GONE);
        }
    }

    private void setMySpendLinkAlpha(float alpha) {
        // Dims the My Spend link: updateMonthHeader passes 1.0 when there is spend to show and 0.3
        // otherwise.
        try {
            containerLayout.findViewById(ViewIds.my_spend_link).setAlpha(alpha);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }


    private void onTileClicked(View v, CarouselTiles tile, int position) {
        // Tile names are compared ignoring case. One tile starts card issuance; another reports an
        // action that carries the carousel's current card id.
        if (tile.getName().equalsIgnoreCase(StringDecoder.decode("", 11 * 47))) {
            startCardIssuance();
        } else if (tile.getName().equalsIgnoreCase(StringDecoder.decode("", 626 / 131))) {
            reportScreenEvent(carouselManager.getCurrentCard().getcardId());
        }
    }


    // ============================
    //  Update ListView height
    // ============================
    private void updateListViewHeight(ListView listView, TextView emptyTextView) {
        // Fixes the list's height to the sum of all its rows plus dividers, so every row shows
        // without the list scrolling on its own. It also handles the empty case, and does nothing
        // without an adapter.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;

        // The label is hidden first and shown again below only for an empty transaction list.
        emptyTextView.setVisibility(View.GONE);

        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            // Only the transaction list shows its empty label; other empty lists are just hidden.
            // The asset text replaces the label unless it is empty or equals the generic error
            // text.
            if (listView.equals(transactionListView)) {
                String cardText = AssetStringStore.getInstance().getFirstAvailable(
                        MCSApplicationInstance.getAppContext().getApplicationContext(),
                        StringLookup.decode(67 + 97, ""),
                        null
                );
                if (!TextUtils.isEmpty(cardText) &&
                        !getString(StringResourceIds.app_global_something_went_wrong_text).equalsIgnoreCase(cardText)) {
                    emptyTextView.setText(DeviceInfoUtils.fromHtmlSafe(cardText));
                }
                emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
        }

        int desiredWidth;
        if (Integer.parseInt("0") == 0) {
            // AT_MOST with the list's width lets each row wrap to that width.
            desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        } else {
            desiredWidth = listView.getWidth();
        }

        int totalHeight = 0;
        View view = null;

        for (int i = 0; i < adapter.getCount(); i++) {
            // One row view is reused as the convert view for each position, so only the first one
            // needs layout params.
            view = adapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A height spec of 0 is UNSPECIFIED mode, so each row reports its natural height.
            view.measure(desiredWidth, 0);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (Integer.parseInt("0") == 0) {
            // For example, three rows of 80 px with 2 px dividers give 240 + 2 × 2 = 244 px.
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    private void buildCardTypeLabel(OndotTransaction transaction) {
        // Labels the transaction with its card's localized type, the number prefix and the last
        // four characters of the masked number, reading the type and group from the card's row in
        // the cards provider.
        String id = transaction.getCardReferenceId();
        StringBuilder builder = new StringBuilder();
        builder.append(CardsProvider.CONTENT_URI);
        builder.append("");
        builder.append(id);
        // The card reference id is appended to the provider's content URI to address a single
        // card.
        Uri cardUri = Uri.parse(builder.toString());
        String[] cardProjection = new String[2];
        cardProjection[0] = StringDecoder.decode("", 165);
        cardProjection[1] = StringDecoder.decode("", -69);
        Cursor cardCursor = getContentResolver().query(cardUri, cardProjection, null, null, null);
        // These defaults stand when no row comes back: the app's default group id and a null card
        // type.
        String assetStringGroupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
        String cardNoType = null;
        if (cardCursor != null) {
            // If several rows come back, the last one's values win.
            while (cardCursor.moveToNext()) {
                cardNoType = cardCursor.getString(cardCursor.getColumnIndex(StringDecoder.decode("", 6)));
                assetStringGroupId = cardCursor.getString(cardCursor.getColumnIndex(StringDecoder.decode("", 175)));
            }
            if (!cardCursor.isClosed()) {
                cardCursor.close();
            }
        }
        // For example, a mask ending in "1234" gives "1234". The mask needs at least four
        // characters.
        String cardMask = transaction.getCrdNoMask();
        // last four characters of the masked card number
        String lastFour = cardMask.substring(transaction.getCrdNoMask().length() - 4, transaction.getCrdNoMask().length());
        String text = AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(), cardNoType, assetStringGroupId)
                + getString(StringResourceIds.app_card_number_prefix_text) + lastFour;
        transaction.setCardTypeLabel(text);
    }

    private void launchDigitalWallet(DigitalWalletModel walletModel) {
        // Keeps the chosen card's type, group and number in fields, then opens the wallet screen
        // with request code 200 so that onResult can update selectedCardNumber.
        selectedCardType = walletModel.getcardType();
        selectedCardGroupId = walletModel.getCardGroupId();
        selectedCardNumber = walletModel.getCrdNo();
        Intent intent = new Intent(this, GooglePayActivity.class);
        intent.putExtra(StringLookup.decode(3, ""), UserRegistrationActivity.RegistrationState.INITIAL);
        intent.putExtra(StringLookup.decode(3, ""), walletModel.getcardId());
        intent.putExtra(StringLookup.decode(5, ""), selectedCardNumber);
        intent.putExtra(StringLookup.decode(243, ""), selectedCardType);
        intent.putExtra(StringLookup.decode(5, ""), walletModel.getcardUserName());
        intent.putExtra(StringLookup.decode(78, ""), selectedCardGroupId);
        intent.putExtra(StringLookup.decode(387, ""), walletModel.getPno());
        getDrawerHelper().launch(intent, 200, this);
        String tag = StringLookup.decode(87, "");
        // the card number is kept out of the log
        String msg = StringLookup.decode(57, "") + walletModel.getcardId() + " " + walletModel.getcardType()
                + " " + walletModel.getcardUserName() + " " + walletModel.getCardGroupId();
        logger.d(tag, msg);
    }

    private void loadMerchantInsightTransactions(MonthlyInsight insight) {
        // Collects the transaction ids of every merchant-type insight of the month, skipping null
        // entries, and passes them with the insight to fetchMonthlyInsight. Nothing happens when
        // the insight or its summary is null.
        if (insight != null && insight.getInsights() != null) {
            ArrayList<Long> merchantTypeTransactionIds = new ArrayList<>();
            if (insight.getMerchantTypeInsights() != null && !insight.getMerchantTypeInsights().isEmpty()) {
                for (MerchantTypeInsight merchantTypeInsight : insight.getMerchantTypeInsights()) {
                    if (merchantTypeInsight != null && merchantTypeInsight.getInsights() != null) {
                        merchantTypeTransactionIds.addAll(merchantTypeInsight.getInsights().getTransactionIds());
                    }
                }
            }
            fetchMonthlyInsight(insight, merchantTypeTransactionIds);
        }
    }

    private void handlePaymentProfileData(Object data) {
        // The response is parsed into the shared PaymentProfileModel before the portfolio screen
        // opens.
        HashMap responseData = (HashMap) data;
        PaymentProfileModel model = PaymentProfileModel.getInstance();
        model.parseResponseDataList(responseData);
        openPaymentPortfolio();
    }

    private void onWalletTokensLoaded(List wallets, boolean success, Exception error, List tokens) {
        // Callback from loadWalletTokens; it forwards to updateWalletCards in the argument order
        // that method expects.
        try {
            updateWalletCards(success, error, tokens, wallets);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void updateWalletCards(boolean success, Exception error, List<WalletToken> walletTokens, List<DigitalWalletModel> walletCards) {
        // Marks each wallet card as addable or not from its token, updates the carousel, then
        // shows or refreshes the section. Tokens are applied only on success with both lists
        // present.
        if (success && walletTokens != null && walletCards != null) {
            for (int i = 0; i < walletCards.size(); i++) {
                DigitalWalletModel walletCard = walletCards.get(i);
                String rawCrdNo = walletCard.getCrdNo();
                // The token is found by a key derived from the card number, not by the raw number.
                String tokenLookupKey = CardActionHandler.getTokenLookupKey(rawCrdNo);
                WalletToken walletToken = CardActionHandler.findWalletToken(walletTokens, tokenLookupKey);
                // A card with no token counts as addable; with a token, only state 1 counts.
                boolean isCardActive = true;
                if (walletToken != null) {
                    isCardActive = walletToken.getTokenState() == 1;
                    // An inactive, non-default token whose issuer id matches issuerTokenId is
                    // passed to handleIssuerToken. Clearing issuerTokenId stops a later pass from
                    // passing it again.
                    if (!isCardActive && !walletToken.isDefaultToken() && TextUtils.equals(issuerTokenId, walletToken.getIssuerTokenId())) {
                        cardsUtils.handleIssuerToken(issuerTokenId, walletToken.getTokenServiceProvider(), this);
                        issuerTokenId = null;
                    }
                }
                walletCard.setCardCanAddToPush(isCardActive);
                // Keeps the carousel's push provisioning state in step with the list.
                CarouselController.getInstance().setCardPushProvisioning(isCardActive, rawCrdNo);
            }
            adapter.setWallets(walletCards);
        }
        // The selected position holds the size from the previous pass. When the section is visible
        // and the size is unchanged, only the rows are redrawn; otherwise the section is shown and
        // remeasured, and the size is stored. Example: 2 stored and 2 again means a redraw only; 3
        // now means a remeasure and 3 is stored.
        if (walletCards != null && walletSection.getVisibility() == View.VISIBLE && adapter.getSelectedPosition() == walletCards.size()) {
            adapter.notifyDataSetChanged();
        } else {
            walletSection.setVisibility(View.VISIBLE);
            updateListViewHeight(walletListView, walletNoDataLabel);
            if (walletCards != null) {
                adapter.setSelectedPosition(walletCards.size());
            }
        }
    }

    private void applyMySpendBoldStyle() {
        // Walks TabLayout's view tree: the strip, then the first tab's view, then that view's
        // child at index 1 as a TextView, which gets the bold style. It depends on the tab view's
        // internal layout and must run after setupTabs.
        ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
        LinearLayout tabChild = (LinearLayout) tabStrip.getChildAt(0);
        TextView rightTab = (TextView) tabChild.getChildAt(1);
        TextViewCompat.setTextAppearance(rightTab, StyleResources.text_my_spend_medium_bold);
    }

    /**
     * Wires up the card, account, transaction, credit score and wallet sections and the carousel,
     * with onItemClick as the shared item click handler. refreshData runs it before bindViews, and
     * nearly every other method uses the fields it sets.
     */
    public void initViews() {

        // Initialize Card List Section
        cardSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_card_list_section);
        cardListView = cardSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        TextView sectionTitle = cardSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        sectionTitle.setText(StringIds.app_global_cardsTitle_text);
        cardNoDataLabel = cardSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        cardItems = new ArrayList<>();
        // The adapter starts empty; refreshCardsAndAccounts replaces its rows.
        cardListAdapter = new SummaryListAdapter(cardItems);
        cardListView.setAdapter(cardListAdapter);
        cardListView.setOnItemClickListener(this);
        cardListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Initialize Account List Section
        accountSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_account_list_section);
        accountListView = accountSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        accountSectionTitle = accountSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        accountSectionTitle.setText(StringIds.app_global_accountsTitle_text);
        accountSection.setVisibility(View.VISIBLE);
        accountItems = new ArrayList<>();
        accountListAdapter = new SummaryListAdapter(accountItems);
        accountListView.setAdapter(accountListAdapter);
        accountListView.setOnItemClickListener(this);
        accountListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Initialize Transaction List section
        CardView transactionSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_transaction_section);
        transactionListView = transactionSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        TextView transactionTitle = transactionSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        transactionTitle.setText(StringIds.latest_transactions);
        viewAllTransactionsLabel = transactionSection.findViewById(com.beltera.mcs.ViewIds.transaction_list_view_all_lb);
        transactionNoDataLabel = transactionSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        viewAllTransactionsLabel.setOnClickListener(v -> onRetryClicked(v));
        transactions = new ArrayList<>();
        transactionAdapter = new TransactionListAdapter(LandingScreenActivity.this, transactions);
        transactionListView.setAdapter(transactionAdapter);
        transactionListView.setOnItemClickListener(this);
        // With no transactions yet, the no-data label shows in place of the list.
        toggleEmptyView(transactionListView, transactionNoDataLabel);

        // Initialize FICO section
        ficoScoreSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_fico_score_section);
        if (creditWellnessPresenter == null) {
            creditWellnessPresenter = new CreditScorePresenter(this, this);
        }
        ficoScoreSection.setOnClickListener(v -> onCreditWellnessClicked(v));
        updateCardVisibility();

        // Initialize Digital Wallet section
        walletSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_digital_wallet_section);
        walletNoDataLabel = walletSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        walletNoDataLabel.setText(getString(StringIds.landing_page_digital_wallet_no_cards_to_add));
        walletListView = (ListView) walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        cardsUtils = new CardActionHandler(this);
        adapter = new DigitalWalletAdapter(this);
        walletListView.setAdapter(adapter);
        walletListView.setOnItemClickListener(this);
        // Stays hidden until updateWalletCards shows it.
        walletSection.setVisibility(View.GONE);
        TextView mTitle = walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        TextView mSubTitle = walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_sub_title);
        mSubTitle.setVisibility(View.VISIBLE);
        mTitle.setText(StringIds.landing_page_digital_wallet_title);
        // Initialize Carousel View
        carouselManager.initialize(false, getApplicationContext(), findViewById(com.beltera.mcs.ViewIds.id_carousel_view));
        carouselManager.setTileClickListener((view, tiles, position) -> onTileClicked(view, tiles, position));
        // cards may still be null at this point, and then the carousel receives no due card;
        // onItem adds it once cards load.
        carouselManager.addCard(getEarliestDueCard());
        carouselManager.prepareCards(getApplicationContext(), cards);

        // Initialize Dynamic Link Section
        LinearLayout dynamicLinkSection = (LinearLayout) findViewById(com.beltera.mcs.ViewIds.dynamic_link_section);
    }

    private void onInsightsLoaded(int requestId, Object response, int position, String error) {
        // Only the database task's id 100 is handled. The first data entry supplies both per-card
        // and aggregated insights, and a null or empty response keeps the previous values. The
        // view is refreshed either way unless the activity is destroyed, which also ends the
        // shimmer.
        if (100 == requestId) {
            SpendInsightResponse resp = (SpendInsightResponse) response;

            if (resp != null) {
                List<SpendInsightsResponseDataList> dataList = resp.getResponseDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    Object item = dataList.get(0);
                    if (Integer.parseInt("0") == 0) {
                        perCardInsights = ((SpendInsightsResponseDataList) item).getPerCardInsights();
                    }
                    aggregatedInsights = dataList.get(0).getAggregatedInsights();
                }
            }

            if (!isDestroyed()) {
                refreshInsightsView();
            }
        }
    }
    // ========== MySpend Intent ==========
    private void openMySpend(int cardId) {
        // The parameter holds a tab position, not a card id.
        try {
            String flagText = "0";
            // A selection caused by selectFirstTab is dropped here, once, and the flag is cleared.
            if (skipNextNavigation) {
                skipNextNavigation = false;
                return;
            }

            Intent i = new Intent(this, MySpendActivity.class);
            int step;
            String pendingText;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                i = null;
                pendingText = "0";
            } else {
                // In effect, the intent carries the tab position, accountsPending and
                // cardsPending.
                i.putExtra(StringLookup.decode(275, ""), cardId);
                step = 15;
                pendingText = "0";
            }
            if (step != 0) {
                i.putExtra(StringLookup.decode(363, ""), accountsPending);
            } else {
                flagText = pendingText;
            }
            if (Integer.parseInt(flagText) == 0) {
                i.putExtra(StringLookup.decode(149, ""), cardsPending);
            }
            startActivity(i);
            // After the launch the landing tabs go back to the first tab; the flag set there keeps
            // that selection from opening MySpend a second time.
            selectFirstTab();
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    // ========== Month Header ==========
    private void updateMonthHeader(MonthlyInsight insight) {
        // Fills the total spend label and the month header. With an insight, the total is the
        // currency symbol plus the formatted amount, and the link alpha is 1.0 when spend is above
        // 0 and 0.3 otherwise. Without one, the header shows the current month name and year and
        // the link is dimmed.
        String separator = " ";
        int step = 5;
        int elseStep = 11;
        int counter = 0;
        String text = "0";
        String flagText = "0";
        StringBuilder builder = null;
        Calendar calendar = null;
        if (insight != null) {
            if (insight.getInsights() != null) {
                // Total spend label: currency symbol followed by the formatted amount
                TextView spendView = accountCountText;
                int index;
                String indexText;
                StringBuilder spendBuilder;
                if (Integer.parseInt("0") != 0) {
                    index = 11;
                    indexText = "0";
                    spendBuilder = null;
                } else {
                    spendBuilder = new StringBuilder();
                    index = 10;
                    indexText = "0";
                }
                if (index != 0) {
                    // The symbol comes from the first loaded card, or from the default resource
                    // before cards load.
                    spendBuilder.append(getDefaultCurrencySymbol());
                    index = 0;
                    indexText = "0";
                } else {
                    index += 14;
                }
                Insights insights;
                LandingScreenActivity activity;
                if (Integer.parseInt(indexText) != 0) {
                    index += 8;
                    insights = null;
                    activity = null;
                } else {
                    insights = insight.getInsights();
                    index += 9;
                    activity = this;
                    indexText = "0";
                }
                Double totalSpend;
                if (index != 0) {
                    totalSpend = (double) insights.getTotalSpend();
                    indexText = "0";
                } else {
                    counter = index + 11;
                    totalSpend = null;
                }
                String spendLabel;
                if (Integer.parseInt(indexText) != 0) {
                    counter += 14;
                    spendLabel = null;
                } else {
                    // For example, symbol "$" and a total of 42.5 give "$" followed by
                    // OnDotAppUtils' formatting of 42.5.
                    spendLabel = spendBuilder.append(OnDotAppUtils.formatAmount(activity, totalSpend)).toString();
                    counter += 13;
                    indexText = "0";
                }
                Insights currentInsights;
                if (counter != 0) {
                    spendView.setText(SpendInsightsUtils.toSpannable(spendLabel));
                    currentInsights = insight.getInsights();
                    indexText = "0";
                } else {
                    currentInsights = null;
                }
                int parsed = Integer.parseInt(indexText);
                double threshold = 1.0;
                double spend;
                if (parsed != 0) {
                    spend = 1.0;
                } else {
                    spend = currentInsights.getTotalSpend();
                    threshold = 0.0;
                }

                // A total of 0 dims the link; any positive total shows it fully.
                if (spend > Double.valueOf(threshold)) {
                    setMySpendLinkAlpha(1.0F);
                } else {
                    setMySpendLinkAlpha(0.3F);
                }
            }

            // Month and year of the shown insight
            TextView dateView = cardCountText;
            if (Integer.parseInt("0") != 0) {
                text = "0";
            } else {
                builder = new StringBuilder();
                step = 8;
            }
            if (step != 0) {
                // The header reads month, a space, then year.
                builder.append(insight.getMonth());
            } else {
                flagText = text;
            }
            if (Integer.parseInt(flagText) == 0) {
                builder.append(" ");
            }
            dateView.setText(builder.append(insight.getYear()).toString());
        } else {
            // No insight yet: show the current month and year
            Calendar now = Calendar.getInstance();
            String monthText;
            int month;
            if (Integer.parseInt("0") != 0) {
                monthText = "0";
                month = 1;
            } else {
                // Calendar.get(2) is the zero-based MONTH field, so January gives 0, and the +1
                // turns it into 1 for getMonthName.
                month = now.get(2) + 1;
                monthText = "0";
                elseStep = 2;
            }
            String monthName;
            LandingScreenActivity activity;
            int index;
            if (elseStep != 0) {
                monthName = SpendInsightsUtils.getMonthName(month);
                activity = this;
                index = 0;
                monthText = "0";
            } else {
                index = elseStep + 5;
                monthName = null;
                activity = null;
            }
            TextView dateView;
            StringBuilder dateBuilder;
            if (Integer.parseInt(monthText) != 0) {
                index += 12;
                dateView = null;
                text = monthText;
                dateBuilder = null;
            } else {
                dateView = activity.cardCountText;
                dateBuilder = new StringBuilder();
                index += 8;
            }
            if (index != 0) {
                dateBuilder.append(monthName);
            } else {
                counter = index + 9;
                flagText = text;
                separator = null;
            }
            if (Integer.parseInt(flagText) != 0) {
                counter += 7;
            } else {
                dateBuilder.append(separator);
                calendar = Calendar.getInstance();
                counter += 14;
            }
            if (counter != 0) {
                // Calendar.get(1) is the YEAR field.
                dateBuilder.append(calendar.get(1));
            }
            dateView.setText(dateBuilder.toString());
            setMySpendLinkAlpha(0.3F);
        }
    }

    private void bindViews() {
        String flagText = "0";
        // Looks up the spend section's views inside containerLayout: two dividers, the spend
        // caption, the pager, the tab layout (indicator color, clickable), the date and total
        // labels, and the all-cards container. It then shows the current month and builds the tabs
        // through updateSpendLinkVisibility(false). initViews must run first, because that call
        // reads the carousel.
        containerLayout = Integer.parseInt("0") != 0 ? null
                : (RelativeLayout) findViewById(ViewIds.spend_insight_what_when);
        int parsed = Integer.parseInt("0");
        String pendingText = "0";
        View view;
        int step;
        String stepText;
        if (parsed != 0) {
            stepText = "0";
            view = null;
            step = 6;
        } else {
            view = containerLayout.findViewById(ViewIds.bottom_divider_spend_link);
            step = 5;
            stepText = "0";
        }
        AppCompatActivity compatActivity;
        if (step != 0) {
            // emptyStateView is the divider under the spend link; updateSpendLinkVisibility hides
            // it while the carousel shows.
            emptyStateView = view;
            compatActivity = this;
            stepText = "0";
            step = 0;
        } else {
            step += 11;
            compatActivity = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
        } else {
            bottomDividerCarousel = compatActivity.findViewById(ViewIds.bottom_divider_carousel);
            step += 9;
            stepText = "0";
        }
        RelativeLayout layout;
        LandingScreenActivity activity;
        if (step != 0) {
            layout = containerLayout;
            activity = this;
            stepText = "0";
            step = 0;
        } else {
            step += 15;
            layout = null;
            activity = null;
        }
        TextView spendText;
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
            spendText = null;
        } else {
            spendText = (TextView) layout.findViewById(ViewIds.txt_spend_on_cards);
            step += 11;
            stepText = "0";
        }
        LandingScreenActivity target;
        int index;
        if (step != 0) {
            activity.spendOnCardsText = spendText;
            target = this;
            activity = target;
            stepText = "0";
            index = 0;
        } else {
            index = step + 6;
            target = null;
        }
        View pagerView;
        if (Integer.parseInt(stepText) != 0) {
            index += 6;
            pagerView = null;
        } else {
            pagerView = target.containerLayout.findViewById(ViewIds.myspend_viewpager);
            index += 11;
            stepText = "0";
        }
        if (index != 0) {
            activity.spendViewPager = (MySpendViewPager) pagerView;
            activity = this;
            stepText = "0";
            index = 0;
        } else {
            index += 14;
        }
        int parsedTab = Integer.parseInt(stepText);
        int viewId = 1;
        RelativeLayout tabParent;
        int tabId;
        if (parsedTab != 0) {
            index += 15;
            tabParent = null;
            tabId = 1;
        } else {
            tabParent = containerLayout;
            tabId = ViewIds.tabLayout;
            index += 6;
            stepText = "0";
        }
        if (index != 0) {
            activity.tabLayout = (TabLayout) tabParent.findViewById(tabId);
            stepText = "0";
            index = 0;
        } else {
            index += 14;
        }
        TabLayout tabs;
        Activity colorSource;
        if (Integer.parseInt(stepText) != 0) {
            index += 15;
            tabs = null;
            colorSource = null;
        } else {
            tabs = tabLayout;
            index += 2;
            colorSource = this;
            stepText = "0";
        }
        int offset;
        if (index != 0) {
            tabs.setSelectedTabIndicatorColor(colorSource.getColor(ColorResources.color_hyperlinks_text));
            stepText = "0";
            offset = 0;
        } else {
            offset = index + 6;
        }
        HorizontalScrollView scrollView;
        boolean clickable;
        if (Integer.parseInt(stepText) != 0) {
            offset += 8;
            scrollView = null;
            clickable = false;
        } else {
            scrollView = tabLayout;
            offset += 4;
            stepText = "0";
            clickable = true;
        }
        LandingScreenActivity source;
        LandingScreenActivity owner;
        if (offset != 0) {
            scrollView.setClickable(clickable);
            source = this;
            owner = source;
            stepText = "0";
            offset = 0;
        } else {
            offset += 9;
            source = null;
            owner = null;
        }
        View dateView;
        if (Integer.parseInt(stepText) != 0) {
            offset += 11;
            dateView = null;
        } else {
            dateView = source.containerLayout.findViewById(ViewIds.txt_date);
            offset += 15;
            stepText = "0";
        }
        if (offset != 0) {
            // cardCountText receives the date view.
            owner.cardCountText = (TextView) dateView;
            owner = this;
            stepText = "0";
            offset = 0;
        } else {
            offset += 12;
        }
        RelativeLayout totalParent;
        int totalId;
        if (Integer.parseInt(stepText) != 0) {
            offset += 10;
            totalParent = null;
            totalId = 1;
        } else {
            totalParent = containerLayout;
            totalId = ViewIds.total_spend_lb;
            offset += 14;
            stepText = "0";
        }
        if (offset != 0) {
            // accountCountText receives the total spend view.
            owner.accountCountText = (TextView) totalParent.findViewById(totalId);
            stepText = "0";
            offset = 0;
        } else {
            offset += 14;
        }
        RelativeLayout cardsParent;
        if (Integer.parseInt(stepText) != 0) {
            offset += 15;
            cardsParent = null;
            pendingText = stepText;
        } else {
            cardsParent = containerLayout;
            viewId = ViewIds.ll_allcards_container;
            offset += 11;
        }
        LinearLayout contentLayout;
        if (offset != 0) {
            contentLayout = (LinearLayout) cardsParent.findViewById(viewId);
            offset = 0;
        } else {
            offset += 8;
            contentLayout = null;
            flagText = pendingText;
        }

        if (Integer.parseInt(flagText) == 0) {
            // A tap on the all-cards container opens TransactionActivity.
            contentLayout.setOnClickListener(v -> onRetryTapped(v));
        }

        offset += 7;
        if (offset != 0) {
            // No insight exists yet, so the header shows the current month and a dimmed link.
            updateMonthHeader(null);
        }
        updateSpendLinkVisibility(false);
    }

    // ========== Card Lookup ==========
    private OndotCard findCardById(int cardId) {
        // Compares each card's string id, ignoring case, with the decimal text of cardId. Returns
        // null when cards are not loaded or none match.
        try {
            if (cards != null) {
                for (Object item : cards) {
                    OndotCard card;
                    String id;
                    if (Integer.parseInt("0") != 0) {
                        card = null;
                        id = null;
                    } else {
                        card = (OndotCard) item;
                        id = card.getcardId();
                    }
                    if (id.equalsIgnoreCase(String.valueOf(cardId))) {
                        return card;
                    }
                }
            }
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }

        return null;
    }

    // ========== Feature Toggle ==========
    private boolean isCardFeatureEnabled() {
        // Asks the saved-items store whether one fixed feature is supported; refreshData and
        // onError2 store the result in hasDueCards.
        Context appContext = getApplicationContext();
        int parsed = Integer.parseInt("0");
        SavedItemsStore store = null;
        int key;
        String keyText;
        if (parsed != 0) {
            key = 0;
            keyText = null;
        } else {
            store = SavedItemsStore.getInstance(appContext);
            key = 96;
            keyText = "";
        }
        key -= 26;
        return store.isFeatureSupported(StringDecoder.decode(keyText, key));
    }

    // ========== Card & Account Refresh ==========
    private void refreshCardsAndAccounts(boolean accountsUpdated, boolean cardsUpdated) {
        // Rebuilds the card rows, the account rows or both, and posts the adapter updates to the
        // main thread. On a first launch where no card rows exist yet, it also schedules a delayed
        // reload. Nothing happens while refreshBlocked holds.
        try {
            if (refreshBlocked) {
                return;
            }

            int nextCount = 1;
            // Either update counts as loaded data for the provisioning retry check.
            if (accountsUpdated || cardsUpdated) {
                dataLoaded = true;
            }

            String text = "0";
            String flagText = "0";
            Runnable retry = null;
            if (cardsUpdated) {
                if (cardItems == null) {
                    cardItems = new ArrayList<>();
                }
                // The rows are cleared even when no cards follow, so stale rows never remain.
                cardItems.clear();

                if (cards != null && !cards.isEmpty()) {
                    ArrayList<String> cardIdList = new ArrayList<>();
                    for (Object item : cards) {
                        int step;
                        String stepText;
                        OndotCard card;
                        if (Integer.parseInt("0") != 0) {
                            step = 12;
                            stepText = "0";
                            card = null;
                        } else {
                            card = (OndotCard) item;
                            cardIdList.add(card.getcardId());
                            stepText = "0";
                            step = 6;
                        }
                        SummaryRowBuilder cardItem;
                        if (step != 0) {
                            // One row per card, in cards order, carrying the click-to-call models
                            // known at this point.
                            cardItem = new SummaryRowBuilder(this, true, clickToCallModels, this);
                            stepText = "0";
                        } else {
                            cardItem = null;
                        }
                        if (Integer.parseInt(stepText) != 0) {
                            cardItem = null;
                        } else {
                            cardItem.setCard(card);
                        }
                        cardItems.add(cardItem);
                    }
                    // The adapter update runs on the main looper after this method returns.
                    new Handler(getMainLooper()).post(() -> updateCarouselCards());
                } else {
                    // 8 is View.GONE.
                    cardSection.setVisibility(8);
                }
            }

            if (accountsUpdated) {
                if (secondaryCardItems == null) {
                    secondaryCardItems = new ArrayList<>();
                }
                secondaryCardItems.clear();

                // Account rows appear only when accounts exist and the account-list feature is on;
                // otherwise the section is hidden.
                if (accounts != null && !accounts.isEmpty() && SavedItemsStore.getInstance(this)
                        .isFeatureSupported(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : -47, ""))) {
                    HeaderListItem header = new HeaderListItem(
                            getString(StringResourceIds.app_global_accountsTitle_text), this);
                    ArrayList<SummaryListAdapter.SummaryRow> list;
                    if (Integer.parseInt("0") != 0) {
                        header = null;
                        list = null;
                    } else {
                        list = secondaryCardItems;
                    }
                    // The header row goes first, so the account list starts with its title.
                    list.add(header);

                    for (Object item : accounts) {
                        int step;
                        OndotAccount account;
                        SummaryRowBuilder accountItem;
                        if (Integer.parseInt("0") != 0) {
                            step = 8;
                            account = null;
                            accountItem = null;
                        } else {
                            account = (OndotAccount) item;
                            accountItem = new SummaryRowBuilder(this, false, clickToCallModels, this);
                            step = 2;
                        }
                        if (step != 0) {
                            accountItem.setAccount(account);
                        } else {
                            accountItem = null;
                        }
                        secondaryCardItems.add(accountItem);
                    }
                    new Handler(getMainLooper()).post(() -> updateSecondaryCarousel());
                } else {
                    accountSection.setVisibility(8);
                }
            }

            // No cards yet while provisioning is slow: retry after a delay, up to the configured count
            if (cardItems.isEmpty() && firstLaunch
                    && provisionRetryCount <= getResources().getInteger(IntegerResources.app_global_retryCounterOnProvisionFail_value)
                    && awaitingProvisioning && dataLoaded
                    && getResources().getBoolean(BoolResources.app_portfolio_handleSlowProvisioning_enabled)) {
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                    text = "0";
                } else {
                    // Example with a maximum of 3: each pass increments the count before
                    // scheduling, and resetLoadingState clears firstLaunch once the count reaches
                    // 3, which stops further retries.
                    nextCount = 1 + provisionRetryCount;
                    step = 11;
                }
                Handler handler;
                if (step != 0) {
                    provisionRetryCount = nextCount;
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    flagText = text;
                    handler = null;
                }
                BaseDrawerActivity delaySource;
                if (Integer.parseInt(flagText) != 0) {
                    delaySource = null;
                } else {
                    retry = () -> resetLoadingState();
                    delaySource = this;
                }
                // After the configured delay, resetLoadingState clears the provisioning flags and
                // sets the views up again while they are still empty.
                handler.postDelayed(retry, delaySource.getResources()
                        .getInteger(IntegerResources.app_global_requestDelayOnProvisionFail_value));
            }
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    // ========== Account Feature Toggle ==========
    private boolean isAccountFeatureEnabled() {
        // Asks the saved-items store whether the feature that gates the spend section is
        // supported; a thrown error of the caught type gives false. The result becomes hasCards.
        boolean enabled = false;
        try {
            Context appContext = getApplicationContext();
            int parsed = Integer.parseInt("0");
            String keyText = null;
            int step;
            int factor;
            int base;
            SavedItemsStore store;
            if (parsed != 0) {
                step = 5;
                factor = 0;
                base = 0;
                store = null;
            } else {
                store = SavedItemsStore.getInstance(appContext);
                step = 7;
                base = 15;
                factor = 47;
            }
            int key;
            if (step != 0) {
                key = base * factor;
                keyText = "";
            } else {
                key = 1;
            }
            enabled = store.isFeatureSupported(StringLookup.decode(key, keyText));
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
        return enabled;
    }

    // ========== Passcode Unlock ==========
    private void onPasscodeUnlockRetry() {
        // Runs after the delay that onData schedules for state 0. With a nonzero delay it sends
        // the setup requests again and sets pendingRefresh2, so the next refreshInsightsView
        // reports false once.
        if (getResources().getInteger(IntegerResources.app_global_retryRequestTimePasscodeUnlock_value) != 0) {
            setupViews();
            pendingRefresh2 = true;
        }
    }

    private boolean shouldHandleTouch(View view, MotionEvent event) {
        // An OnTouchListener that returns true consumes the event, so the scroll container ignores
        // touches while firstLoad holds.
        return firstLoad;
    }

    @Override
    public void onReady() {
        try {
            // Once the base class reports ready, token states are requested again for the wallets
            // already in the adapter.
            super.onReady();
            fetchDigitalWallets(adapter.getWallets());
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        }
    }

    @Override
    public void showPendingApplication(CheckPendingApplicationsResponse.PendingApplicationInfo result) {
        updateApplyCardText();
    }

    /**
     * Updates the progress indicator and recomputes both feature flags, then acts on the code. One
     * code starts loader 0. Another starts loader 1 and checks the cards 500 ms later. A third
     * marks accounts pending and starts the insights database task. A null code skips both the
     * code handling and the final refresh.
     */
    @Override
    public void onError2(String errCode) {
        setProgressState(0, 4, DrawableIds.refresh_icon, StringDecoder.decode("", 777));
        hasCards = isAccountFeatureEnabled();
        hasDueCards = isCardFeatureEnabled();
        if (insightsAdapter != null) {
            Fragment fragment = insightsAdapter.getCachedFragment(0);
            if (spendViewPager.getCurrentItem() == 0 && fragment != null) {
                ((MySpendCategoryFragment) fragment).setTransactionsLoaded(spendDataReady);
            }
        }

        // Without the spend feature no insights load will end the shimmer, so it ends here.
        if (!hasCards) {
            shimmerLayout.stopShimmer();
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
                accountController.initLoader(0);
            } else if (errCode.equalsIgnoreCase(StringDecoder.decode("", 561))) {
                accountController.initLoader(1);
                // With pendingCardRefresh set, onItem loads insights for the cards directly; the
                // delayed handleCardsLoadedState then decides whether to leave for another screen.
                pendingCardRefresh = true;
                new Handler(Looper.getMainLooper()).postDelayed(() -> handleCardsLoadedState(), 500L);
            } else if (StringDecoder.decode("", 133).equalsIgnoreCase(errCode)) {
                pendingCardRefresh = false;
                accountsPending = true;
                Fragment f = insightsAdapter.getCachedFragment(0);
                if (spendViewPager.getCurrentItem() == 0 && f != null) {
                    ((MySpendCategoryFragment) f).setTransactionsLoaded(true);
                }
                if (hasCards) {
                    // The database task runs only when the spend feature is on.
                    startDatabaseTask();
                }
            }
        } catch (NullPointerException e) {
            logger.error(StringDecoder.decode("", 675), e.getMessage());
        }
        // The refresh runs on the UI thread.
        runOnUiThread(() -> refreshAll());
    }

    private void populateTransactions() {
        // Cleared first so that the ids always match the current list, in the same order.
        cardIds.clear();
        for (OndotTransaction transaction : transactions) {
            buildCardTypeLabel(transaction);
            cardIds.add(transaction.getTransactionId());
        }
        transactionAdapter.setTransactions(transactions);
        transactionListView.setOnItemClickListener(this);
        updateListViewHeight(transactionListView, transactionNoDataLabel);
    }

    @Override
    public void onStatus(int category, Object status, int responseCode, String statusMessage) {
        if (category == 102) {
            transactions = (ArrayList<OndotTransaction>) status;
            if (transactions != null && !transactions.isEmpty()) {
                viewAllTransactionsLabel.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).post(() -> populateTransactions());
            } else {
                viewAllTransactionsLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreditScoreStatus(CreditScoreStatus status) {
        try {
            startActivity(ViewCreditScoreActivity.createIntent(this, status));
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        }
    }

    public void handleCardsResult(String status) {
        // Called with a device value once cards are loaded; it does nothing while finishing or
        // without cards. Unless the value is this device's id or a stored preference holds a fixed
        // value, requestCardsData2 runs; otherwise one request is sent and the sections refresh.
        // Clearing firstLoad2 stops onItem from opening the saved card token.
        if (isFinishing() || cards == null || cards.isEmpty()) {
            return;
        }
        firstLoad2 = false;
        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode("", 117), 0);
        // The preference key is a prefix followed by another stored value, built the same way as
        // in showConfirmationDialog.
        String value = preferences.getString(StringDecoder.decode("", 5)
                + preferences.getString(StringDecoder.decode("", 114), ""), "");
        if (!isCurrentUser(status) && !value.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            requestCardsData2();
        } else {
            if (controller != null) {
                controller.sendRequest(StringDecoder.decode("", 94), null);
            }
            refreshAll();
        }
    }

    private void focusAccessibility() {
        // Runs one second after onPostResume and moves focus to the title only when accessibility
        // is on.
        if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
            titleView.requestFocus();
            // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
            titleView.sendAccessibilityEvent(8);
        }
    }

    private void openCardDetail(boolean startCarousel) {
        // The same flag is put under two keys, and a boolean extra of the launching intent is
        // passed on; this screen then finishes.
        Intent intent = new Intent(this, CardDetailFragmentActivity.class);
        intent.putExtra(StringLookup.get(495, ""), startCarousel);
        intent.putExtra(StringLookup.get(22, ""), startCarousel);
        intent.putExtra(StringLookup.get(275, ""), getIntent().getBooleanExtra(StringLookup.get(6, ""), false));
        startActivity(intent);
        finish();
    }

    private void handleCardsLoadedState() {
        // Decides whether the landing screen hands over to another screen once the cards are
        // known. The checks run in order and the first match returns. Here, a loaded but empty
        // card list, with cards still in the provider and auto-open requested, leads to the
        // unmanaged cards screen; a null list never matches.
        if (autoOpenPending && cards != null && cards.isEmpty() && countCardsInDatabase() > 0) {
            openUnmanagedCards();
            return;
        }
        // One feature off and another on sends the user straight to the card detail screen.
        if (!SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 527))
                && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 1311))) {
            openCardDetail(false);
            cardsChecked = true;
            return;
        }
        // cardsChecked limits this fallback to a single run.
        if (cards != null && cards.isEmpty() && !cardsChecked) {
            openUnmanagedCards();
        }
        cardsChecked = true;
    }

    private void updateCarouselCards() {
        // Shows the card list section with the rebuilt rows and resizes the list to fit them.
        cardSection.setVisibility(View.VISIBLE);
        ((SummaryListAdapter) cardListAdapter).setRows(cardItems);
        ((SummaryListAdapter) cardListAdapter).notifyDataSetChanged();
        updateListViewHeight(cardListView, cardNoDataLabel);
    }

    private void updateSpendLinkVisibility(boolean spendLinkVisible) {
        // Recomputes hasCards and adjusts the spend section. While the carousel is visible, its
        // divider replaces the spend-link divider. With the feature off the whole section hides;
        // true only shows it; false wires the link and builds the tabs without touching
        // visibility.
        View spendLink = containerLayout.findViewById(ViewIds.clickable_spend_link);
        hasCards = isAccountFeatureEnabled();
        if (carouselManager.isVisible()) {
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
        // The link opens MySpend on tab 0.
        spendLink.setOnClickListener(view -> onRetryClick2(view));
        setupTabs();
        applyMySpendBoldStyle();
    }

    private void openPaymentPortfolio() {
        // Opens the portfolio for the carousel's current card with request code 11; that card must
        // be non-null here.
        Intent intent = new Intent(this, PaymentPortfolioActivity.class);
        OndotCard selectedCard = carouselManager.getCurrentCard();
        intent.putExtra(StringLookup.get(5, ""), selectedCard.getcardId());
        intent.putExtra(StringLookup.get(279, ""), selectedCard.getCurrencySymbol());
        intent.putExtra(StringLookup.get(605, ""), cardGroupId);
        getDrawerHelper().launch(intent, 11, this);
    }

    private void updateSecondaryCarousel() {
        // Shows the account section with the rebuilt rows and resizes the list to fit them.
        accountSection.setVisibility(View.VISIBLE);
        ((SummaryListAdapter) accountListAdapter).setRows(secondaryCardItems);
        ((SummaryListAdapter) accountListAdapter).notifyDataSetChanged();
        updateListViewHeight(accountListView, accountSectionTitle);
    }

    private void resetLoadingState() {
        // Runs after the provisioning delay. firstLaunch is cleared once the retry count reaches
        // the maximum, which ends the retries, and the views are set up again only while no card
        // rows exist.
        if (provisionRetryCount >= getResources().getInteger(IntegerResources.app_global_retryCounterOnProvisionFail_value)) {
            firstLaunch = false;
        }
        awaitingProvisioning = false;
        dataLoaded = false;
        if (cardItems.isEmpty()) {
            setupViews();
        }
    }

	/**
	 * For 200 with RESULT_OK and data, it stores the returned card number. For 102, it shows a
	 * dialog saying the default card was or was not set, and its OK button triggers the app rating
	 * prompt on success. For any other code, a pending global refresh rebuilds everything.
	 */
	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onResult(requestCode, resultCode, data);
			if (requestCode == REQUEST_SINGLE_CARD_ACTIVITY) {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						selectedCardNumber = data.getStringExtra(StringDecoder.decode("", 153));
					}
				}

			} else if (requestCode == REQUEST_APP_RATE_PROMPT_EVENT) {
				String dlgMessage;
				String dlgTitle;
				if (resultCode == Activity.RESULT_OK) {
					String cardName = Integer.parseInt("0") != 0 ? null
							: AssetStringStore.findLocalizedValue(getApplicationContext(), accountId, cardGroupId);
					// The message names the card from its localized type and ends with the last
					// four characters of crdNo; for example, "…1234" fills in "1234".
					dlgMessage = String.format(
							getResources().getString(
									StringResourceIds.app_text_card__is_set_as_default),
							cardName,
							crdNo.substring(crdNo.length() - 4));
				} else {
					dlgMessage = getResources().getString(
							StringResourceIds.app_text_card__could_not_set_as_default);
				}
				dlgTitle = Integer.parseInt("0") == 0 ? getString(StringResourceIds.app_appName_value)
						: null;
				OnDotDialogUtils
						.showDialog(this, new EmptyListenerAdapter() {
							@Override
							public void onStart() {
								if (resultCode == RESULT_OK) {
									AppRatePromptManager.getInstance(
											LandingScreenActivity.this).trigger(
											AppRatingPromptEvent.DEFAULT_CARD_SET, true);
								}
							}

						}, dlgTitle, dlgMessage,
								getString(StringResourceIds.app_global_ok_text),
								null, null);
			} else {
				// The flag is cleared before refreshing, so several results in a row cause only
				// one refresh.
				if (OndotConstants.isRefreshPending()) {
					OndotConstants.setRefreshPending(false);
					refreshDashboard(true, true,
							true);
				}

			}
		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * Only the header changes here; transactions for a month load through onMonthlyInsight.
	 */
	@Override
	public void onMonthlyInsightChanged(final boolean isManualRefresh, MonthlyInsight monthlyInsight) {
		try {

			updateMonthHeader(monthlyInsight);

		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {

		}

	}

	public void onActionConfirmed() {
		try {
			// Confirming goes on with the call that click-to-call offered.
			runConfirmedAction(this);
		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {

		}

	}

	public void onActionCancelled() {
		cancelPendingAction();
	}

	/**
	 * A cancelled load ends the shimmer and unblocks touches, the same as a finished one.
	 */
	@Override
	public void onCancel() {
		super.onCancel();
		if (Integer.parseInt("0") == 0) {
			shimmerLayout.stopShimmer();
		}
		shimmerLayout.setVisibility(View.GONE);
		firstLoad = false;
		cardsLoading = false;
	}

	/**
	 * Sends the start-up requests; it does nothing without a session id. With fromBundle set, only
	 * the account request goes out, once. Otherwise, unless the launching intent's int extra is 1,
	 * it sends a feature-code request, an optional coded request and, when autoOpenFlag is set,
	 * the one-time follow-ups, then updates the menu and registers listeners. In this class it is
	 * called from onRestart, onData, onPasscodeUnlockRetry and resetLoadingState.
	 */
	@Override
	public void setupViews() {
		if (SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) {
			return;
		}

		if (this.controller == null) {
			this.controller = new MenuRequestController(this, this);
		}

		if (fromBundle) {
			requestAccountData();
			fromBundle = false;
		} else {
			Intent intent = getIntent();

			if (intent.getIntExtra(
					StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 20, ""), -1) != 1) {

				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters
						.put(
								StringLookup.lookup(5, ""),
								CodeBuilder.buildFeatureCode(getApplicationContext()));
				controller.sendRequest(StringLookup.lookup(6, ""),
						parameters);

				parameters = new HashMap<String, Object>();
				parameters.put(StringLookup.lookup(833, ""),
						CodeBuilder.buildCode());
				// The coded request goes out only outside restricted mode and when the saved-items
				// store holds the matching item.
				if (!OnDotAppUtils.isRestrictedMode()) {
					if (SavedItemsStore.getInstance(this)
							.hasItemWithValue(
									StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 11, ""))) {
						controller.sendRequest(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 3, ""),
								parameters);
					}
				}

				if (autoOpenFlag) {
					autoOpenFlag = false;

					// Either the system message request, when that message has not been shown yet,
					// or a request with packed flags.
					if (SavedItemsStore.getInstance(getApplicationContext())
							.hasItemWithValue(
									StringLookup.lookup(81 + 77, ""))
							&& !MCSUserModel
							.getSharedInstance(this)
							.systemMessageAlreadyDisplayed()) {

						controller.sendRequest(
								StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 3, ""),
								null);
					} else {
						Map<String, Object> statsList = new HashMap<String, Object>();
						int[] stats = new int[4];
						stats[0] = 0;
						stats[1] = 1;
						stats[2] = 5;
						int i = 11;
						stats[3] = i;
						// Read as bit positions, {0, 1, 5, 11} give 1 + 2 + 32 + 2048 = 2083.
						int count = DeviceInfoUtils.sumPowersOfTwo(stats);

						statsList.put(
								StringLookup.lookup(429, ""),
								count);

						controller.sendRequest(
								StringLookup.lookup(119, ""),
								statsList);
					}

					MCSUserModel modelData = MCSUserModel
							.getSharedInstance(this);
					// Resets the shown flag on the shared user model.
					modelData.systemMessageAlreadyDisplayed(false);

					Map<String, Object> parametersCpyOp = new HashMap<String, Object>();
					parametersCpyOp.put(StringLookup.lookup(89, ""),
							Boolean.TRUE);
					parametersCpyOp
							.put(StringLookup.lookup(3, ""),
									null);
					parametersCpyOp
							.put(StringLookup.lookup(224, ""),
									null);
					controller.sendRequest(StringLookup.lookup(6, ""),
							parametersCpyOp);
				}

				updateMenuVisibility();

				// Points the title bar button and the transaction rows at this activity.
				registerListeners(this, this);
			}

		}

	}

	public void setInsightsCallback(BooleanCallback insightsCallback) {
		try {
			this.insightsCallback = insightsCallback;
		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {

		}
	}

	/**
	 * Request code 1 is the case onRequestPermissionsResult handles, which reports the outcome to
	 * ClickToCallManager.
	 */
	@Override
	public void requestLocationPermissions() {
		ActivityCompat.requestPermissions(
				this, new String[]{Integer.parseInt("0") == 0 ? StringLookup.lookup(28, "") : null}, 1);
	}

	/**
	 * A manual refresh also loads the month's merchant-type transactions; an automatic one only
	 * updates the header.
	 */
	@Override
	public void onMonthlyInsight(final boolean isManualRefresh, MonthlyInsight monthlyInsight) {
		updateMonthHeader(monthlyInsight);
		if (isManualRefresh) {
			loadMerchantInsightTransactions(monthlyInsight);
		}
	}

    /**
     * Inflates the landing layout into the drawer content, reads the launching intent's flags,
     * then calls initViews and bindViews in that order. bindViews computes hasCards, which the
     * graph shimmer check at the end reads.
     */
    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(-44, ""));
        replaceContent(inflater.inflate(LayoutIds.activity_landing_screen, null));
        // Recover intent flags
        if (getIntent() != null && getIntent().getExtras() != null) {
            // fromBundle decides which path setupViews takes.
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
            // On first launch a per-subscriber counter in preferences goes up: the value read plus
            // one is written under a key ending in the subscriber credentials.
            SharedPreferences prefs = getSharedPreferences(StringLookup.lookup(122, ""), MODE_PRIVATE);
            int keyStr = prefs.getInt(StringLookup.lookup(41, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringLookup.lookup(62, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), keyStr + 1).apply();
        }
        if (getIntent().getBooleanExtra(StringLookup.lookup(493, ""), false)) {
            errorShown = true;
        }
        // Touches are blocked while the first load runs (see shouldHandleTouch).
        loadingContainer.setOnTouchListener((view, event) -> shouldHandleTouch(view, event));
        shimmerLayout = findViewById(ViewIds.spend_insight_shimmer_container);

        setupTitleBar(true, true, true, getString(StringResourceIds.app_appName_value));
        hasDueCards = isCardFeatureEnabled();
        initViews();
        // First launch starts in the loading state with the shimmer visible; refreshInsightsView
        // ends it.
        if (firstLaunch) {
            cardsLoading = true;
            cardsPending = true;
            resetScrollAndShimmer();
        }
        bindViews();

        // Without the spend feature, the graph part of the placeholder is hidden.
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

    /**
     * Receives loaded data by action: 0 is accounts, 1 cards and 3 click-to-call models.
     * Everything is ignored while foregroundActive holds. The card path updates the issuance
     * manager, carousel, saved features, rows, wallet list, payment tile and insights, and may
     * open a saved card.
     */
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
                // The card due first goes on the carousel, and its supported-feature JSON, when
                // present, is saved as a list.
                OndotCard dueCard = getEarliestDueCard();
                carouselManager.addCard(dueCard);
                if (dueCard != null && dueCard.getSupportedFeature() != null) {
                    Map<String, Object> cardFeatures = null;
                    try {
                        // A parse failure leaves the map null, and that null goes on to
                        // getListFromMap.
                        cardFeatures = JsonUtils.fromJson(dueCard.getSupportedFeature());
                    } catch (IOException e) {
                    }
                    List<Object> features = ListPreferences.getListFromMap(cardFeatures);
                    ListPreferences.getInstance(this).saveList(features);
                }
                carouselManager.load(this, cards);
                refreshCardsAndAccounts(false, true);
                refreshWalletIfReady();
                // The payment tile changes only when the saved features include that entry. The
                // labels are pay, due and a past-due marker, and a non-empty third label switches
                // to the past-due icon.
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
                    // Ids become integers for the insights request.
                    cardIdList.add(SpendInsightsUtils.parseIntOrDefault(card.getcardId()));
                    cardList.add(card);
                }

                if (cardIdList.isEmpty()) {
                    if (cards != null && !cards.isEmpty() && !isDestroyed()) {
                        refreshInsightsView();
                    }
                } else {
                    // With pendingCardRefresh from onError2 and the spend feature on, insights for
                    // these ids load directly; otherwise the database task reads them.
                    if (hasCards && pendingCardRefresh) {
                        loadSpendInsights(cardIdList);
                    } else {
                        startDatabaseTask();
                    }
                }
                // A card token that arrived before the cards did is acted on now, but only before
                // handleCardsResult runs and when the feature allows it.
                if (firstLoad2 && !cardToken.isEmpty() && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 23 + 84))) {
                    verifyAccessAndProceed(cardToken);
                }

                break;
            case 3:
                // Handle ClickToCallModel list
                clickToCallModels = (List<ClickToCallModel>) items;
                break;
        }

        // For example, zero or one card gives the singular caption, while null cards or two or
        // more give the plural.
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

    /**
     * super runs first; the app is then marked as not in the foreground, and handleBack runs only
     * when OnDotAppUtils allows it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        MCSApplicationInstance.setForeground(false);

        if (!OnDotAppUtils.shouldHandleBack()) return;

        handleBack();
    }

    /**
     * The title bar's right button clears the notification flag and re-requests account data; the
     * journey layout starts card issuance.
     */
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

	/**
	 * cardIds is created first because populateTransactions clears it. An intent flag can send the
	 * user straight to the unmanaged cards screen before any other setup. The controllers start
	 * only when the int extra is not 1, and the receiver re-requests account data on each
	 * broadcast.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger.d(StringDecoder.decode("", 5), StringDecoder.decode("", -21));

		cardIds = new ArrayList<>();
		if (getIntent().getBooleanExtra(StringDecoder.decode("", 5), false)) {
			Intent intent = UnmanagedCardsInfoActivity.createIntent(this);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}
		if (getIntent().getIntExtra(StringDecoder.decode("", 375), -1) != 1) {
			cardsController = new SpendInsightsDataController();
			cardsController.loadInsights(102, this, this);
			accountController = new CardAccountLoader();
			accountController.attachActivity(this);
		}

		if (receiver == null) {
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						LandingScreenActivity.this.requestAccountData();
					} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
					}
				}
			};
			registerReceiver(receiver, new IntentFilter(StringDecoder.decode("", 4)));
		}

		if (PushNavHander.getSharedInstance(this).isNavigatingViaPush() && (firstLaunch || errorShown)) {
			PushNavHander.getSharedInstance(this).sendBroadCast(this);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Several methods create the controller again when it is null.
		controller = null;
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
	@Override
	public void onError(McsApiResponse<?> error) {
		dismissDialog();

	}
	/**
	 * Shared by all lists. Transaction rows and wallet rows are recognised by their view tag and
	 * handled first; every other tap is read as a summary row from the card or account list.
	 */
	@Override
	public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
		OndotTransaction currentTransaction;
		SummaryListAdapter.SummaryRow currentRow;
		SummaryRowBuilder currentItem;

		if (view != null) {
			logger.d(StringLookup.decode(3, ""),
					StringLookup.decode(-53, "") + view.getTag());
		}

		if (view != null
				&& view.getTag() != null
				&& view.getTag().equals(getString(StringResourceIds.PARAM_2))) {
			Intent transactionIntent = new Intent(LandingScreenActivity.this,
					TransactionDetailActivity.class);
			currentTransaction = (OndotTransaction) av.getAdapter()
					.getItem(pos);
			// The ids of all listed transactions go along with the tapped one's id and date.
			transactionIntent.putExtra(StringLookup.decode(1221, ""), cardIds);
			transactionIntent.putExtra(StringLookup.decode(67, ""), true);
			transactionIntent.putExtra(StringLookup.decode(59, ""), true);
			transactionIntent.putExtra(StringLookup.decode(6, ""),
					currentTransaction.getTransactionId());
			transactionIntent.putExtra(StringLookup.decode(3, ""),
					currentTransaction.getTransDate());
			transactionIntent.putExtra(StringLookup.decode(5, ""),
					StringLookup.decode(38, ""));
			startActivity(transactionIntent);
			return;
		}

		if(view != null
				&& view.getTag() != null
				&& view.getTag().toString().equals(getString(StringResourceIds.PARAM_4))) {
			logger.d(StringLookup.decode(77, ""), StringLookup.decode(5, "") + view.getTag());
			DigitalWalletModel digitalWalletModel = (DigitalWalletModel) av.getAdapter()
					.getItem(pos);
			// A wallet row opens the wallet screen only when its card can be added.
			if(digitalWalletModel.isCardCanAddToPush()) {
				launchDigitalWallet(digitalWalletModel);
			}
			return;
		}

		if (cardItems != null)
			currentRow = (SummaryListAdapter.SummaryRow) av.getAdapter().getItem(pos);
		else
			currentRow = null;

		// Header rows do nothing. Expandable rows are read as cards and open the card detail
		// screen with request code 1001; other rows are read as accounts.
		if (currentRow != null && !currentRow.isHeader()) {
			if (currentRow.isExpandable()) {
				currentItem = (SummaryRowBuilder) currentRow;
				OndotCard currentCard = currentItem.getCard();
				Intent cardDetailIntent = new Intent(getApplicationContext(),
						CardDetailFragmentActivity.class);
				cardDetailIntent.putExtra(StringLookup.decode(187, ""), getCardIds());
				cardDetailIntent.putExtra(StringLookup.decode(6, ""),
						SavedItemsStore.getInstance(this).isFeatureSupported(
								StringLookup.decode(5, "")));
				cardDetailIntent.putExtra(StringLookup.decode(4, ""), currentCard.getcardId());
				getDrawerHelper().launch(cardDetailIntent, 1001, this);
			} else {
				currentItem = (SummaryRowBuilder) currentRow;
				OndotAccount currentAccount = currentItem.getAccount();
				Intent accountDetailIntent = new Intent(getApplicationContext(),
						AccountDetailActivity.class);
				accountDetailIntent.putExtra(StringLookup.decode(2623, ""),
						currentAccount.getAccountReferenceId());
				accountDetailIntent.putExtra(StringLookup.decode(3, ""), getAccountIds());

				startActivity(accountDetailIntent);
			}
		}
	}

	/**
	 * Releases the wallet helper, clears both loading flags and stops the controllers; onResume
	 * starts them again.
	 */
	@Override
	protected void onPause(){
		super.onPause();

		if (cardsUtils != null) {
			cardsUtils.release();
		}
		cardsLoading = false;
		cardsPending = false;
		releaseControllers();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		// focusAccessibility runs one second after the activity resumes.
		new Handler(Looper.getMainLooper()).postDelayed(this::focusAccessibility, 1000L);
	}
	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull
					String[] permissions,
			@NonNull
					int[] grantResults)
	{
		try {
			super.onRequestPermissionsResult(
					requestCode,
					permissions,
					grantResults);
			// Case 1 matches requestLocationPermissions. The three outcomes are granted,
			// permanently denied (no rationale offered) and denied this time.
			switch (requestCode) {
				case 1:
					if (grantResults.length > 0
							&& grantResults[0]
							== PackageManager
							.PERMISSION_GRANTED) {
						// Permission granted
						ClickToCallManager.getInstance()
								.onPermissionGranted();
					} else if (!ActivityCompat
							.shouldShowRequestPermissionRationale(
									this,
									StringDecoder.decode("", -49)))
					{
						// User permanently has
						// denied the call
						// permission
						ClickToCallManager.getInstance()
								.onPermissionPermanentlyDenied();
					} else {
						// Permission denied this
						// time
						ClickToCallManager.getInstance()
								.onPermissionDenied();
					}
					break;
				default:
					break;
			}
		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
		}
	}
	/**
	 * Dismisses the loading dialog. One message key fetches the server config. Otherwise, for a
	 * non-zero status and a key other than two fixed values, it shows a message: the literal text
	 * when present, or else an asset string with its placeholders filled.
	 */
	@Override
	public void onResponse(Map<String, Object> response) {
		dismissDialog();
		String alertMessage = "";
		Map responseMap = extractMap(response);
		int isAllowExpired = parseStatusCode(responseMap);
		String responseMessageKey = getOptionalString(response);

		if (responseMessageKey
				.equalsIgnoreCase(StringLookup.decode(-22, ""))) {
			fetchServerConfig(false);
			return;
		}

		// Show the message
		if (!responseMessageKey.equalsIgnoreCase(StringLookup.decode(5, ""))
				&& !responseMessageKey.equalsIgnoreCase(StringLookup.decode(6, ""))
				&& responseMap != null && isAllowExpired != 0) {
			try {
				// If response contains the message simply display the message
				if (responseMap.containsKey(StringLookup.decode(38, ""))
						&& (responseMap.get(StringLookup.decode(4, "")) != null)
						&& (responseMap.get(StringLookup.decode(14, "")).toString().length() > 0)) {

					alertMessage = responseMap.get(StringLookup.decode(589, "")).toString();
				}
				// Otherwise first find the corresponding asset string and
				// then replace placeholders with params
				else if (responseMap.containsKey(StringLookup.decode(39, ""))
						&& (responseMap.get(StringLookup.decode(-14, "")) != null)) {
					String msgCode = responseMap.get(StringLookup.decode(1833, "")).toString();
					alertMessage = AssetStringStore.getInstance()
							.getFirstAvailable(
									getApplicationContext(),
									msgCode,
									null);

					if (responseMap.containsKey(StringLookup.decode(945, ""))
							&& alertMessage
							.contains(StringLookup.decode(3, ""))) {
						// Placeholders are filled only when the response carries values and the
						// text contains the marker.
						alertMessage = AssetStringStore
								.replacePlaceholders(alertMessage,
										responseMap.get(StringLookup.decode(5, "")));
					}
				}

			} catch (ClassCastException e) {
				logger.d(StringLookup.decode(117, ""),
						StringLookup.decode(94, "")
								+ e);
			}

			// An empty text shows no alert.
			if (alertMessage.length() > 0)
				showAlert(alertMessage, false);
		}
	}

    /**
     * Sets the base class's paused flag and resends the start-up requests when a session exists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        paused = true;
        logger.d(TextDecoder.decode("", 5), TextDecoder.decode("", 6));
        if (!SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) {
            setupViews();
        }
    }

    /**
     * Restarts the insights controller and the wallet tokens, then handles at most one navigation,
     * in this order: an exit extra (SDK shutdown or the landing page), a push payload with code
     * 500, a pending deep link, or a logout during push navigation. It ends by reloading the
     * carousel and resuming or refreshing card issuance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        logger.d(StringDecoder.decode(45, ""), StringDecoder.decode(1073, ""));
        if (cardsController != null && !cardsController.isRunning()) {
            cardsController.start(102);
        }

        if (hasDueCards && cardsUtils != null) {
            cardsUtils.refresh();
            fetchDigitalWallets(adapter.getWallets());
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(StringDecoder.decode(5, ""))) {
            if (getIntent().getIntExtra(StringDecoder.decode(-74, ""), -1) == 1) {
                // The deep-link flag is the negation of the extra.
                boolean isDeepLink = !getIntent().getBooleanExtra(StringDecoder.decode(95, ""), false);
                // In SDK mode the session ends here; in the app, the user goes to the landing page
                // with the call and network values from the intent.
                if (OnDotAppUtils.isSdkMode()) {
                    SessionManager.getInstance().terminate();
                    clearSdkState();
                } else {
                    boolean cardLossOrMoneyLossOrCompanionNumber = getIntent().getBooleanExtra(StringDecoder.decode(4, ""), false);
                    String callNumber = getIntent().getStringExtra(StringDecoder.decode(-30, ""));
                    String wifiNetwork = getIntent().getStringExtra(StringDecoder.decode(255, ""));
                    openLandingPage(cardLossOrMoneyLossOrCompanionNumber, isDeepLink, callNumber, wifiNetwork);
                }
            }
        } else if (getIntent().hasExtra(StringDecoder.decode(4, ""))
                && getIntent().getExtras().getInt(StringDecoder.decode(3, "")) == 500) {
            PushNavHander.getSharedInstance(this).resetValues();
            PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
            if (getIntent().hasExtra(StringDecoder.decode(3, ""))
                    && getIntent().getStringExtra(StringDecoder.decode(2107, "")).length() > 0) {
                PushNavHander.getSharedInstance(this).setKey(getIntent().getStringExtra(StringDecoder.decode(4, "")));
                if (getIntent().hasExtra(StringDecoder.decode(649, ""))) {
                    if (getIntent().getStringExtra(StringDecoder.decode(851, "")).length() > 0) {
                        PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.decode(459, "")));
                    }
                }
            }
            // If the passcode screen was open, it is brought back to the front with request code
            // 1007.
            if (PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()) {
                Intent passcodeActivity = new Intent(getApplicationContext(), PasscodeActivity.class);

                passcodeActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                passcodeActivity.putExtra(StringDecoder.decode(20, ""), 0);
                getDrawerHelper().launch(passcodeActivity, 1007, this);
            }
        } else if (DeepLinkState.getInstance().getUri() != null) {
            com.beltera.mcs.views.deeplink.DeepLinkHandler.handleDeepLink(this, DeepLinkState.getInstance().getUri());
            // Reset after handling, so a deep link is handled once.
            DeepLinkState.getInstance().reset(this);
        } else if (PushNavHander.getSharedInstance(this).isLogoutWhileNavigating()) {
            PushNavHander.getSharedInstance(this).logoutWhileNavigating(false);
            PushNavHander.getSharedInstance(this).showPushPendingActivity(this);
            PushNavHander.getSharedInstance(this).resetValues();
        }

        CarouselController.getInstance().load(this, null);

        // An active issuance journey resumes; otherwise the tile text is refreshed.
        if (DcsManager.getInstance().isCardIssuanceActive()) {
            startCardIssuance();
        } else {
            updateApplyCardText();
        }
    }

    /**
     * Shows each message in its own alert dialog titled with the app name.
     *
     * @param messages the messages to show
     * @param messageBoxTitle passed on to the click listener of each dialog
     */
    public void showMessagesDialog(List<String> messages, String messageBoxTitle) {
        for (int x = 0; x < messages.size(); x++) {
            // One dialog per message, each with a listener that knows the message's index.
            OnDotDialogUtils.showDialog(this, new MessageClickListener(this, messages, x, messageBoxTitle),
                    this.getString(StringResourceIds.app_appName_value),
                    messages.get(x),
                    getString(StringResourceIds.app_global_ok_text), null, null);
        }
    }

    /**
     * Dispatches a request to the controller when a session exists and the flag asks for it,
     * resets the user model and opens the landing page.
     *
     * @param cardLossOrMoneyLossOrCompanionNumber flag passed on to the landing page
     * @param reportingCyberCrimeNumber whether the request is dispatched while a session exists
     * @param callNumber optional value passed on to the landing page
     * @param wifiNetwork optional value passed on to the landing page
     */
    public void openLandingPage(boolean cardLossOrMoneyLossOrCompanionNumber, boolean reportingCyberCrimeNumber,
                                String callNumber, String wifiNetwork) {
        if (controller == null) {
            controller = new MenuRequestController(this, this);
        }
        if (!SessionCookieStore.getSessionId(this).equalsIgnoreCase("") && reportingCyberCrimeNumber) {
            controller.sendRequest(TextDecoder.decode("", 1003), null);
        }

        // The user model and local caches are cleared before leaving.
        MCSUserModel.getSharedInstance(this).resetValues();
        clearAppCaches();

        /*
        / open landing page screen
         */
        Intent i = new Intent(this, LandingPageActivity.class);
        i.putExtra(TextDecoder.decode("", 197), BaseDrawerActivity.companionAppEnabled);
        i.putExtra(TextDecoder.decode("", 103), 404);
        i.putExtra(TextDecoder.decode("", 49), cardLossOrMoneyLossOrCompanionNumber);
        if (callNumber != null) {
            i.putExtra(TextDecoder.decode("", 31), callNumber);
        }
        if (wifiNetwork != null) {
            i.putExtra(TextDecoder.decode("", 48), wifiNetwork);
        }
        startActivity(i);
        // finish removes this screen, so back does not return to it.
        finish();
    }

    /**
     * Dispatches a server reply by its type key. Each branch but the last handles one type, and
     * the last treats the reply as a possible error. Empty or null replies are ignored after the
     * dialog is dismissed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onData(Map<String, Object> responseMap) {
        dismissDialog();
        if ((responseMap == null) || (responseMap.size() == 0)) {
            return;
        }
        logger.d(StringLookup.decode(30, ""), StringLookup.decode(713, "") + responseMap);
        final String responseType = getStringValue(responseMap);

        // The error type shows the error, dismisses any dialog through onError(null) and updates
        // the location state.
        if (responseType.equals(StringLookup.decode(4, ""))) {
            if (Integer.parseInt("0") == 0) {
                showErrorMessage(false);
            }
            onError(null);
            updateLocationState(responseMap);
        }
        else if (responseMap.containsKey(StringLookup.decode(78, "")) && (Integer.parseInt("0") != 0 ? null : StringLookup.decode(4, "")).equalsIgnoreCase((String) responseMap.get(StringLookup.decode(13, "")))) {
            // Each non-null payment profile goes through handlePaymentProfileData, which opens the
            // portfolio.
            final ArrayList paymentProfiles = (ArrayList) responseMap.get(StringLookup.decode(129, ""));
            for (Object object : paymentProfiles) {
                if (object != null) {
                    handlePaymentProfileData(object);
                }
            }
        }

        else if (responseType.equals(StringLookup.decode(87, ""))) {
            Map<String, Object> request = new HashMap<>();
            // Bit positions packed into a single flag value
            int[] myBits = new int[4];
            myBits[0] = 0;
            myBits[1] = 1;
            myBits[2] = 11;
            myBits[3] = 5;
            // Read as bit positions, {0, 1, 11, 5} give 1 + 2 + 2048 + 32 = 2083.
            int dInfo = DeviceInfoUtils.sumPowersOfTwo(myBits);
            request.put(StringLookup.decode(171, ""), dInfo);
            controller.sendRequest(StringLookup.decode(5, ""), request);
        }
        else if (responseType.equals(StringLookup.decode(217, ""))) {
            // For each entry, a boolean flag may be saved to preferences, and a card token may be
            // saved and then acted on: saved messages are shown first when any exist, otherwise
            // the card opens.
            List<Map> response = (List<Map>) responseMap.get(StringLookup.decode(-19, ""));
            Iterator<Map> iterator;
            if(response != null && !response.isEmpty()) {
                iterator = response.iterator();
                while (iterator.hasNext()) {
                    Map map = iterator.next();

                    if(map != null && map.containsKey(StringLookup.decode(715, "")) && map.get(StringLookup.decode(6, "")) != null) {
                        SharedPreferences.Editor rootedPrefs = getSharedPreferences(StringLookup.decode(-9, ""), Context.MODE_PRIVATE).edit();
                        rootedPrefs.putBoolean(StringLookup.decode(-61, ""), (Boolean) map.get(StringLookup.decode(6, ""))).apply();
                    }
                    if(map != null) {
                        if(map.containsKey(StringLookup.decode(-15, "")) && map.get(StringLookup.decode(1595, "")) != null) {
                            Map map1 = (Map) map.get(StringLookup.decode(4, ""));
                            if(map1 != null && map1.containsKey(StringLookup.decode(165, "")) && map1.get(StringLookup.decode(3, "")) != null) {

                                if (!TextUtils.isEmpty(map1.get(StringLookup.decode(-84, "")).toString())) {
                                    cardToken = map1.get(StringLookup.decode(51, "")).toString();
                                    SharedPreferences.Editor cardTokenPrefs = getSharedPreferences(StringLookup.decode(75, ""), Context.MODE_PRIVATE).edit();
                                    cardTokenPrefs.putString(StringLookup.decode(37, ""), cardToken).apply();

                                }
                                List<String> items = SavedItemsStore.getInstance(getApplicationContext()).getStringList();
                                if(items != null && !items.isEmpty()){
                                    items = Integer.parseInt("0") != 0 ? null : SavedItemsStore.getInstance(getApplicationContext()).getStringList();
                                    // The token is passed as messageBoxTitle to each message's
                                    // click listener.
                                    showMessagesDialog(items,cardToken);
                                }
                                else{
                                    // With no saved messages, the card opens now if cards are
                                    // loaded; otherwise onItem tries again later.
                                    verifyAccessAndProceed(cardToken);
                                }
                            }
                        }
                    }
                }
            }
        }

        else if (responseType.equals(StringLookup.decode(315, ""))) {
            final Map message = extractMap(responseMap);
            if (message != null) {
                int state = -1;
                String errorMessageLocKey = "";
                try {
                    if (message.containsKey(StringLookup.decode(51, ""))) {
                        state = Integer.parseInt(message.get(StringLookup.decode(1989, "")).toString());
                    }

                    if (message.containsKey(StringLookup.decode(6, "")) && (message.get(StringLookup.decode(3, "")) != null)) {
                        final String errorMessagelocKeyResponse = Integer.parseInt("0") != 0 ? null : message.get(StringLookup.decode(22, "")).toString();
                        String resourceName = AssetStringStore.getInstance().getFirstAvailable(this.getApplicationContext(), errorMessagelocKeyResponse, null);
                        if (message.containsKey(StringLookup.decode(121, "")) && resourceName.contains(StringLookup.decode(4, ""))) {
                            resourceName = AssetStringStore.replacePlaceholders(resourceName, message.get(StringLookup.decode(123, "")));
                        }
                        errorMessageLocKey = resourceName;
                    } else if (message.containsKey(StringLookup.decode(273, "")) && (message.get(StringLookup.decode(7, "")) != null)) {
                        final String errorMessage = message.get(StringLookup.decode(32, "")).toString();
                        errorMessageLocKey = errorMessage;
                    }
                } catch (ClassCastException ex) {
                    final AppLogger logger2 = Integer.parseInt("0") != 0 ? null : logger;
                    final String logTag = StringLookup.decode(36, "");
                    final String message2 = ex.getMessage();
                    logger2.error(logTag, message2);
                }

                // State -1 (absent) or 2 shows the message. State 0 marks a refresh, resends the
                // setup requests and schedules onPasscodeUnlockRetry after the configured delay.
                if ((state == -1) || (state == 2)) {
                    if (errorMessageLocKey.length() > 0) {
                        showAlert(errorMessageLocKey, false);
                    }
                } else if (state == 0) {
                    isRefreshing = true;
                    setupViews();
                    new Handler(Looper.getMainLooper()).postDelayed(this::onPasscodeUnlockRetry,
                            getResources().getInteger(IntegerResources.app_global_retryRequestTimePasscodeUnlock_value));
                }
            }
        }
        else if (responseType.equals(StringLookup.decode(1855, ""))) {
            Map<String, Object> request = new HashMap<>();
            int[] myBits = new int[3];
            myBits[0] = 0;
            myBits[1] = 1;
            myBits[2] = 11;
            // Read as bit positions, {0, 1, 11} give 1 + 2 + 2048 = 2051.
            int dInfo = DeviceInfoUtils.sumPowersOfTwo(myBits);
            request.put(StringLookup.decode(39, ""), dInfo);
            controller.sendRequest(StringLookup.decode(-102, ""), request);
        }
        else if (responseType.equals(StringLookup.decode(345, ""))) {
            fetchServerConfig(false);
        }

        else if (responseType.equals(StringLookup.decode(3, ""))) {
            final Map message = extractMap(responseMap);
            if (message == null) {
              return;
            }
            // An absent state counts as -1; only state 4 shows the partial-success alert.
            int state = message.containsKey(StringLookup.decode(3009, "")) ? Integer.parseInt(message.get(StringLookup.decode(897, "")).toString()) : -1;
            if (state == 4) {
                showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist), true);
            }
        }

        else if (responseType.equals(StringLookup.decode(89, ""))) {
            processFraudAlerts(responseMap, this);

        }

        else {
           final Map data = extractMap(responseMap);
            String errorMessage = "";
            // Without data the code counts as 1. For example, code 0 shows nothing, code 1 shows
            // nothing even with a message, and code 5 shows the message.
            int errorCode = (Integer.parseInt("0") != 0 || data == null) ? 1 : Integer.parseInt(data.get(StringLookup.decode(-82, "")).toString());
            if(errorCode!=0 && data != null) {
                try {
                    if (data.containsKey(StringLookup.decode(11, ""))
                            && (data.get(StringLookup.decode(183, "")) != null)
                            && data.get(StringLookup.decode(693, "")).toString().length() > 0) {
                        errorMessage = data.get(StringLookup.decode(4, "")).toString();
                    } else if (data.containsKey(StringLookup.decode(715, ""))
                            && data.get(StringLookup.decode(413, "")) != null) {
                        final String errorMessage_loc_key = Integer.parseInt("0") != 0 ? null : data.get(StringLookup.decode(33, "")).toString();
                        final String group_id = getApplicationContext().getString(StringResourceIds.app_default_group_id);
                        String resourceName = AssetStringStore.getInstance().getFirstAvailable(this.getApplicationContext(), errorMessage_loc_key, group_id);

                        if (data.containsKey(StringLookup.decode(6, "")) && resourceName.contains(StringLookup.decode(184, ""))) {
                            resourceName = AssetStringStore.replacePlaceholders(resourceName, data.get(StringLookup.decode(4, "")));
                        }
                        errorMessage = resourceName;
                    }
                } catch (ClassCastException ex) {
                    final AppLogger logger2 = (Integer.parseInt("0") != 0) ? null : logger;
                    final String logTag = StringLookup.decode(41 * 63, "");
                    final String message = ex.getMessage();
                    logger2.error(logTag, message);
                }
                if(errorMessage.length() > 0 && errorCode!=1) {
                    showAlert(errorMessage, false);
                }
            }
        }
    }
    /** Call backs */
    public void setMySpendListener(MySpendActivity.CardInsightsListener listener) {
        try {
            mySpendListener = listener;
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {}
    }
    public void clearMySpendListener(MySpendActivity.CardInsightsListener listener) {
    }
    @Override
    public void progressedToNextState(String appState) {
    }
    @Override
    public void onError(int error, String errorMessage) {
        dismissDialog();
    }
    @Override
    public void onMonthlyResult(boolean isInsightsPresent, MonthlyInsight monthlyInsight) {
    }
    @Override
    public void onMerchantTypeInsight(MerchantTypeInsight merchantTypeInsight) {
    }
    @Override
    public void onCentroidRequests(boolean isError, List<CentroidRequest> cardCentroids, int error) {
    }
    @Override
    public void onRefresh() {
    }

    private boolean refreshBlocked;
    private boolean isFromNotification;

    /**
     * The label shows in place of the list when there is no adapter or no rows.
     */
    private void toggleEmptyView(ListView listView, TextView emptyLabel) {
        boolean empty = listView.getAdapter() == null || listView.getAdapter().getCount() == 0;
        emptyLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the rows first, then refreshes the insights view when asked.
     */
    private void refreshDashboard(boolean accountsUpdated, boolean cardsUpdated, boolean insightsUpdated) {
        refreshCardsAndAccounts(accountsUpdated, cardsUpdated);
        if (insightsUpdated) {
            refreshInsightsView();
        }
    }

    /** The user confirmed the call that click to call offered: it goes ahead. */
    private void runConfirmedAction(Activity activity) {
        ClickToCallManager.getInstance().onCallConfirmed();
    }

    private void cancelPendingAction() {
        dismissDialog();
    }

    /**
     * The title bar's right button (refresh, handled in onClick) answers to the click listener;
     * the transaction rows to the item listener.
     */
    private void registerListeners(View.OnClickListener clickListener, AdapterView.OnItemClickListener itemClickListener) {
        logoImage.setOnClickListener(clickListener);
        if (transactionListView != null) {
            transactionListView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * The card token is the card's id (TileManager hands a card's id on as its card token). The
     * user has access when it is one of the loaded cards; that card's detail then opens as a tap
     * on its row opens it (onItemClick). Before the cards are loaded it opens nothing; onItem tries
     * again once they are.
     */
    void verifyAccessAndProceed(String cardToken) {
        // The token is matched as a number against the loaded card ids.
        OndotCard card = findCardById(SpendInsightsUtils.parseIntOrDefault(cardToken));
        if (card == null) {
            return;
        }
        Intent cardDetailIntent = new Intent(getApplicationContext(),
                CardDetailFragmentActivity.class);
        cardDetailIntent.putExtra(StringLookup.decode(187, ""), getCardIds());
        cardDetailIntent.putExtra(StringLookup.decode(6, ""),
                SavedItemsStore.getInstance(this).isFeatureSupported(
                        StringLookup.decode(5, "")));
        cardDetailIntent.putExtra(StringLookup.decode(4, ""), card.getcardId());
        // Request code 1001, the same one a tapped card row uses.
        getDrawerHelper().launch(cardDetailIntent, 1001, this);
    }
}
