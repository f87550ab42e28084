/*
 * Runs a spend insights screen: a pager with three tabs (positions 0, 1 and 2), a header showing
 * the chosen card, month and total, and a drop-down list of cards. refreshData builds the views,
 * and registering the tab 0 listener through setWhatCallback starts loadCards. loadCards reads the
 * cards from the content provider, adds a summary entry when there are several, and starts
 * SpendInsightsLoader. onInsightsResponse stores the per-card and aggregated insights, picks the
 * starting tab and pushes the state to the tab listeners. The tab fragments then report a chosen
 * month back through the callbacks. The activity updates the header and asks the controllers for
 * transactions or centroids, whose results return through onStatus and are routed by status code
 * and selectedTab. selectedTab, selectedCard, cards and both insight sets are shared by all of
 * these paths.
 */
package com.beltera.mcs.spendinsights.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResolver;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.CardsAdapter;
import com.beltera.mcs.spendinsights.adapter.SpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.controller.CentroidController;
import com.beltera.mcs.spendinsights.controller.LocationClusterController;
import com.beltera.mcs.spendinsights.controller.SpendInsightsController;
import com.beltera.mcs.spendinsights.database.LocationClusterTask;
import com.beltera.mcs.spendinsights.database.SpendInsightsLoader;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.CompletionCallback;
import com.beltera.mcs.spendinsights.interfaces.LocationClusterCallback;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionListCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.CentroidRequestRoot;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.controller.CardAccountLoader;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements every callback interface the pager adapter, card list, tab strip and controllers
 * report to, so all of their events meet in this one activity and read the same selection fields.
 */
public class MySpendActivity extends BaseDrawerActivity implements View.OnClickListener, CardsAdapter.OnCardSelectedListener,
        TabLayout.OnTabSelectedListener, MonthlyInsightCallback, StatusCallback, MonthlyCentroidCallback,
        MerchantMonthlyCallback, ViewPager.OnPageChangeListener, View.OnTouchListener {
    private RecyclerView cardsRecyclerView;
    private ScrollView shimmerScrollView;
    private ShimmerFrameLayout shimmerLayout;
    private AlertDialog emptyStateDialog;
    /**
     * Filled only by onInsightsResponse from the first response data entry; it stays null until
     * insights arrive.
     */
    private List<PerCardInsight> perCardInsights;
    /**
     * Set together with perCardInsights; the empty-state checks treat null here as having no data.
     */
    private AggregatedInsights aggregatedInsights;
    private MySpendViewPager viewPager;
    private SpendInsightsPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private CardsAdapter cardsAdapter;
    private LinearLayout outerClickLayout;
    private LinearLayout spentOnCardLayout;
    private TextView allCardsText;
    private TextView totalSpendText;
    private TextView dateText;
    private LocationClusterCallback clusterListener;
    private TransactionListCallback whatInsightsListener;
    private TransactionListCallback whenInsightsListener;
    private TransactionListCallback whereInsightsListener;
    private CompletionCallback loadingListener;
    /**
     * Set by updateCardSummary (the only card or the synthetic summary entry), onCardSelected and
     * selectPendingCard; its id goes into every transaction and centroid request, or null when no
     * card is chosen.
     */
    private OndotCard selectedCard;
    /**
     * Read from the intent extras in refreshData and matched case-insensitively against card ids
     * after insights load.
     */
    protected String pendingCardId;
    /**
     * Id given to the synthetic summary card and the first tag of the header text; comparing a
     * card id to it is how the code tells the summary entry from a real card.
     */
    private String allCardsId = StringDecoder.decode(-6, "");
    private SpendInsightsController insightsController;
    /**
     * Keyed by the tab number followed by the card id, so tab 1 with card "42" gives the key
     * "142".
     */
    private Map<String, List<OndotTransaction>> insightsCache;

    /**
     * Listeners for tabs 0, 1 and 2, fed by notifyListeners with the current card and insight
     * data.
     */
    private CardInsightsListener whatListener;
    private CardInsightsListener whenListener;
    private CardInsightsListener whereListener;
    private TrendGraphData trendGraphData;
    /**
     * Current tab position (0, 1 or 2); onStatus and the month callbacks use it to decide whether
     * a result is still wanted.
     */
    private int selectedTab = 0;
    /**
     * Starts as an empty list so the loops in selectPendingCard and loadCards see no cards before
     * loading finishes.
     */
    private List<OndotCard> cards = new ArrayList<OndotCard>();
    /**
     * Comes from the intent extras; a value of 1 or 2 makes onInsightsResponse try to open that
     * tab, and any other value stays on tab 0.
     */
    private int initialTab = 0;
    /**
     * When true, loadCards skips the loadSpendInsights call for the card ids.
     */
    private boolean fromNotification = false;
    protected boolean shimmerActive = false;
    private boolean openedFromIntent = false;

    /**
     * Centroids are requested only when the caller marks the request as selected and the third tab
     * is current; otherwise the call is ignored.
     */
    @Override
    public void onCentroidRequests(boolean selected, List<CentroidRequest> requests, int selectedMonth) {
        if (selected) {
            if (selectedTab == 2) {
                requestCentroids(selectedMonth, requests);
            }
        }
    }

    /**
     * Records the new page, then refreshes the header from that page's fragment if it has a
     * selected month; for other page types, or when nothing is selected, the header keeps its old
     * content.
     */
    @Override
    public void onPageSelected(int selectedTab) {
        this.selectedTab = selectedTab;
        if (pagerAdapter.getItem(selectedTab) instanceof MySpendTrendFragment) {
            if (((MySpendTrendFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight() != null) {
                updateHeader(
                        ((MySpendTrendFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight());
            }
        } else if (pagerAdapter.getItem(selectedTab) instanceof MySpendCategoryFragment) {
            if (((MySpendCategoryFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight() != null) {
                updateHeader(
                        ((MySpendCategoryFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight());
            }
        } else if (pagerAdapter.getItem(selectedTab) instanceof WhereTabFragment) {
            if (((WhereTabFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight() != null) {
                updateHeader(((WhereTabFragment) pagerAdapter.getItem(selectedTab)).getSelectedInsight());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The OK button carries its dialog in its tag (set in showEmptyPopup), so this static helper
     * can close it without holding a reference to the activity.
     */
    private static void dismissDialog(View view) {
        try {
            AlertDialog alertDialog = (AlertDialog) view.getTag();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to match the 1..12 month numbers of
     * MonthlyInsight; March gives 2 + 1 = 3. The value 0 remains only if the lookup throws.
     */
    private int getCurrentMonth() {
        int month = 0;
        try {
            month = Calendar.getInstance().get(Calendar.MONTH);
            month += 1;
        } catch (NullPointerException e) {
        }
        return month;
    }

    /** Shows the empty-state popup and returns true when the selected card has nothing to show on the current tab. */
    private boolean updateEmptyState(OndotCard selected) {
        try {
            if (selected != null) {
                // Only tabs 1 and 2 are checked; with a non-null card, tab 0 falls through to
                // return false.
                if (selectedTab == 1) {
                    boolean isDefault;
                    if (selected.getcardId().equals(allCardsId)) {
                        // The graph's default flag is the starting value; the checks below can
                        // only turn it to true, never back to false.
                        isDefault = SpendInsightsUtils.buildTrendGraph(aggregatedInsights).isDefaultValue();
                        if (aggregatedInsights == null || aggregatedInsights.getMonthlyInsights() == null || aggregatedInsights.getMonthlyInsights().isEmpty()) {
                            isDefault = true;
                        } else if (aggregatedInsights.getMonthlyInsights().size() == 1 && aggregatedInsights.getMonthlyInsights().get(0).getMonthNumber() != Calendar.getInstance().get(Calendar.MONTH) + 1) {
                            isDefault = true;
                        }
                    } else if (perCardInsights != null && !perCardInsights.isEmpty()) {
                        // Card ids are parsed as integers to match getCardReferenceId on the
                        // per-card entries.
                        isDefault = SpendInsightsUtils.buildCardTrendGraph(Integer.parseInt(selected.getcardId()), perCardInsights).isDefaultValue();
                        // Every entry whose reference id matches the card can force the empty
                        // state; entries for other cards leave the graph flag as it is.
                        for (PerCardInsight perCardInsight :
                                perCardInsights) {
                            if (perCardInsight.getCardReferenceId() == Integer.parseInt(selected.getcardId())) {
                                if (perCardInsight.getMonthlyInsights() == null || perCardInsight.getMonthlyInsights().isEmpty()) {
                                    isDefault = true;
                                } else if (perCardInsight.getMonthlyInsights().size() == 1
                                        && perCardInsight.getMonthlyInsights().get(0).getMonthNumber() != Calendar.getInstance().get(Calendar.MONTH) + 1) {
                                    isDefault = true;
                                }
                            }
                        }
                    } else {
                        // No per-card data at all means the selected real card has nothing to
                        // show.
                        isDefault = true;
                    }

                    // On the empty state the popup opens and the card list and its outer tap layer
                    // close; returning true tells onTouch, onCardSelected and applyTabSelection to
                    // drop the switch.
                    if (isDefault) {
                        showEmptyPopup(1);
                        cardsRecyclerView.setVisibility(View.GONE);
                        outerClickLayout.setVisibility(View.GONE);
                        return true;
                    }
                } else if (selectedTab == 2) {
                    boolean isDefault;
                    if (selected.getcardId().equals(allCardsId)) {
                        // Unlike tab 1, any non-empty monthly list counts as data here, even one
                        // past month on its own.
                        isDefault = aggregatedInsights == null || aggregatedInsights.getMonthlyInsights() == null || aggregatedInsights.getMonthlyInsights().isEmpty();
                    } else if (perCardInsights != null && !perCardInsights.isEmpty()) {
                        // The last matching card entry decides; no match means empty.
                        isDefault = true;
                        for (PerCardInsight insight :
                                perCardInsights) {
                            if (insight != null && insight.getCardReferenceId() == Integer.valueOf(selected.getcardId())) {
                                isDefault = insight.getMonthlyInsights() == null || insight.getMonthlyInsights().isEmpty();
                            }
                        }
                    } else {
                        isDefault = true;
                    }

                    if (isDefault) {
                        showEmptyPopup(2);
                        cardsRecyclerView.setVisibility(View.GONE);
                        outerClickLayout.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }

            // A null card shows the popup for the current tab, including tab 0, where
            // showEmptyPopup only hides the second logo and keeps the layout's default text.
            showEmptyPopup(selectedTab);
            cardsRecyclerView.setVisibility(View.GONE);
            outerClickLayout.setVisibility(View.GONE);
            return true;
        } catch (NullPointerException e) {
            // A NullPointerException during the check counts as not empty, so the caller goes
            // ahead with the switch.
            return false;
        }
    }

    /**
     * Gives each tab a plain TextView with the tab's text, bold for the first tab, and then links
     * the strip to the pager. Tab views are reached as children of the strip's first child, by
     * index. Only the second and third tab views get an integer tag and the touch listener, so
     * onTouch can veto a switch to an empty tab; tab 0 has no check.
     */
    private void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView tabTextView = new TextView(this);
                tab.setCustomView(tabTextView);
                ViewGroup.LayoutParams layoutParams = tabTextView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams = tabTextView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tabTextView.setText(tab.getText());
                if (i == 0) {
                    tabTextView.setTypeface(null, Typeface.BOLD);
                }
            }
        }
        // Links tab selection to pager pages and registers this activity for page changes, which
        // drives onPageSelected.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        View tabOne = vg.getChildAt(0);
        tabOne.setContentDescription(getString(R.string.tab_spend_what_content_desc));

        vg = (ViewGroup) tabLayout.getChildAt(0);
        View tabTwo = vg.getChildAt(1);
        tabTwo.setTag(1);
        tabTwo.setContentDescription(getString(R.string.tab_spend_when_content_desc));
        tabTwo.setOnTouchListener(this);
        setupWhereTab();

        // Keeps every page's fragment alive instead of only the neighbours of the current page, so
        // each fragment's registered listeners stay valid.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    private void setupWhereTab() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        View tabThree = vg.getChildAt(2);
        tabThree.setTag(2);
        tabThree.setContentDescription(getString(R.string.tab_spend_where_content_desc));
        tabThree.setOnTouchListener(this);
    }

    /**
     * On a press of tab 1 or 2, selectedTab is set to the view's tag for a moment so
     * updateEmptyState checks that tab. If it is empty, the real position is restored and the
     * event is consumed, so the tab is not selected. Otherwise false lets normal selection go on
     * with selectedTab already moved.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            selectedTab = (Integer) view.getTag();
            if (updateEmptyState(selectedCard)) {
                selectedTab = tabLayout.getSelectedTabPosition();
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the dialog layout for the given tab: tab 2 gets the location logo and message, tab 1
     * the time logo and message. A new dialog is created and shown only when no earlier one is on
     * screen, so repeated taps do not stack popups.
     */
    private void showEmptyPopup(int tab) {
        AlertDialog.Builder emptyDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_dialog_spendactivity, null);
        TextView textView = (TextView) layout.findViewById(R.id.trend_dialog_detail);

        if (tab == 2) {
            layout.findViewById(R.id.empty_popup_logo_when).setVisibility(View.GONE);
            layout.findViewById(R.id.empty_popup_logo_where).setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.no_transaction_for_any_month_location_cluster));
        } else if (tab == 1) {
            layout.findViewById(R.id.empty_popup_logo_where).setVisibility(View.GONE);
            layout.findViewById(R.id.empty_popup_logo_when).setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.no_transaction_for_any_month_when_cluster));
        } else {
            layout.findViewById(R.id.empty_popup_logo_where).setVisibility(View.GONE);
        }

        emptyDialogBuilder.setView(layout);
        layout.setTag(tab);
        if (emptyStateDialog == null || !emptyStateDialog.isShowing()) {
            emptyStateDialog = emptyDialogBuilder.create();

            TextView okButton = (TextView) layout.findViewById(R.id.trend_dialog_ok);
            // The button holds the dialog it belongs to, which dismissDialog reads back from the
            // tag.
            okButton.setTag(emptyStateDialog);
            okButton.setOnClickListener(v -> dismissDialog(v));

            emptyStateDialog.setCanceledOnTouchOutside(false);
            // Showing is skipped while the activity is finishing, since its window is going away.
            if (!isFinishing()) {
                emptyStateDialog.show();
            }
        }
    }

    private void showShimmer() {
        shimmerLayout.startShimmer();
        shimmerScrollView.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also clears shimmerActive, so the flag follows what is on screen.
     */
    private void hideShimmer() {
        shimmerActive = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        shimmerScrollView.setVisibility(View.GONE);
    }

    /**
     * Registers this activity with the controller for request codes 101 and 104; the views are
     * built in refreshData, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        insightsController = new SpendInsightsController();
        insightsController.register(101, this, this);
        insightsController.register(104, this, this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras fall back to Bundle defaults: 0 for the tab and false for both flags.
            initialTab = getIntent().getExtras().getInt(StringDecoder.decode(78, ""));
            fromNotification = getIntent().getExtras().getBoolean(StringDecoder.decode(35, ""));
            shimmerActive = getIntent().getExtras().getBoolean(StringDecoder.decode(1311, ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            insightsController.cancelRequests();
            insightsController.unregister(101, this);
            insightsController.unregister(104, this);
            insightsController.unregister(105, this);
            insightsController.unregister(106, this);
        } catch (Exception e) {
            logger.error(StringResolver.resolve("", 5), e.getMessage());
        }
    }

    @Override
    public void onCardSelected(OndotCard card) {
        if (card == null) {
            return;
        }

        selectedTab = tabLayout.getSelectedTabPosition();

        if (updateEmptyState(card)) {
            return;
        }
        cardsRecyclerView.setVisibility(View.GONE);
        outerClickLayout.setVisibility(View.GONE);

        selectedCard = card;
        // The header shows at most the last six characters of the formatted card number.
        String displayCardNumber = SpendInsightsUtils.formatAccountNumber(card.getCrdNo());
        String cardNumberText = SpendInsightsUtils.truncateToLastSix(displayCardNumber);
        cardNumberText = cardNumberText.replace("", "");
        if (cardNumberText.contains("")) {
            cardNumberText = cardNumberText.replace(" ", "");
        }

        // The header tag holds the id of the card currently shown; it starts as allCardsId in
        // refreshData.
        if (allCardsText.getTag().toString().equalsIgnoreCase(card.getcardId())) {
            return;
        }

        // Only the current tab's listener is told, before the header text changes.
        notifyListeners(selectedTab);

        allCardsText.setText(cardNumberText);

        // The summary entry gets a plain spoken label; a real card's description wraps its
        // shortened number in the masked-number accessibility text.
        if (cardNumberText.equalsIgnoreCase(StringDecoder.decode(6, ""))) {
            allCardsText.setContentDescription(StringDecoder.decode(6, ""));
        } else {
            allCardsText.setContentDescription(StringDecoder.decode(45, "") + getString(R.string.card_number_masked_accessibility) + StringDecoder.decode(208, "") + CharJoiner.joinWithCommas(cardNumberText).replace("", "") + StringDecoder.decode(16, ""));
        }

        allCardsText.setTag(card.getcardId());

    }

    @Override
    public void onData(Map<String, Object> aggResp) {
        if (aggResp == null) {
            return;
        }

        Map<String, Object> spendInsights = extractMap(aggResp);

        if (spendInsights == null) {
            return;
        }

        int status = parseStatusCode(spendInsights);
        String accountNumber = getOptionalString(aggResp);

        if (StringDecoder.decode(-9, "").equals(accountNumber)) {
            new LocationClusterTask(LocationClusterController.getInstance().getCentroidRequests(), aggResp, cluster -> onLocationClusterLoaded(cluster)).execute();
        } else if (StringDecoder.decode(589, "").equals(accountNumber) && status != 0) {
            if (loadingListener != null) {
                loadingListener.onComplete();
            }
        }

        super.onData(aggResp);
    }

    /**
     * Stores the cluster in the shared controller, attaches the same requests, and routes it
     * through onStatus as code 106, using the month and card saved when the request was made.
     */
    private void onLocationClusterLoaded(LocationCluster c) {
        LocationClusterController.getInstance().setLocationCluster(c);
        c.setCentroidRequestList(LocationClusterController.getInstance().getCentroidRequests());
        onStatus(106, c, LocationClusterController.getInstance().getMonth(), LocationClusterController.getInstance().getCardId());
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // Moves accessibility focus after a delay of 1500 ms, once the resumed layout is in
            // place.
            super.focusAfterDelay(1500L);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Every configuration change that reaches this method restarts the activity, so the
            // layout is rebuilt from scratch.
            restartActivity();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps selectedTab in step with the strip, closes the card list and bolds the new tab;
        // only that tab's listener is refreshed.
        selectedTab = tab.getPosition();
        cardsRecyclerView.setVisibility(View.GONE);
        setTabTextStyle(tab.getPosition(), R.style.text_my_spend_medium_bold);
        notifyListeners(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            setTabTextStyle(tab.getPosition(), R.style.text_my_spend_medium);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void onDataReset() {

    }

    /**
     * Guards against a missing strip or an out-of-range position. The tab view is taken to be a
     * LinearLayout whose child at index 1 is the title text.
     */
    private void setTabTextStyle(int position, int styleResId) {
        if (tabLayout != null && tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) != null && ((ViewGroup) tabLayout.getChildAt(0)).getChildCount() > position) {
            LinearLayout tabView = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
            TextView tabTitleText = (TextView) (tabView.getChildAt(1));
            TextViewCompat.setTextAppearance(tabTitleText, styleResId);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setWhereCallback(CardInsightsListener listener) {
        try {
            this.whereListener = listener;
        } catch (NullPointerException e) {
        }
    }

    /**
     * Besides storing the tab 0 listener, this starts card loading, so loading waits until that
     * fragment has registered.
     */
    public void setWhatCallback(CardInsightsListener listener) {
        try {
            this.whatListener = listener;
            loadCards();
        } catch (NullPointerException e) {
        }
    }

    public void setWhenListener(CardInsightsListener listener) {
        try {
            this.whenListener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setWhereInsightsListener(TransactionListCallback listener) {
        try {
            this.whereInsightsListener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setWhenInsightsListener(TransactionListCallback listener) {
        try {
            this.whenInsightsListener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setWhatInsightsListener(TransactionListCallback listener) {
        try {
            this.whatInsightsListener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setLoadingListener(CompletionCallback listener) {
        try {
            this.loadingListener = listener;
        } catch (NullPointerException e) {
        }
    }

    public void setControllerListener(LocationClusterCallback clusterListener) {
        try {
            this.clusterListener = clusterListener;
        } catch (NullPointerException e) {
        }
    }

    /**
     * Tapping the header toggles the card list; tapping the outer layer behind the list closes it.
     * Showing the list sends focused (8) and selected (4) accessibility events, so screen readers
     * move to it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_all_cards) {
            if (cardsRecyclerView.getVisibility() == View.VISIBLE) {
                cardsRecyclerView.setVisibility(View.GONE);
                outerClickLayout.setVisibility(View.GONE);
            } else {
                cardsRecyclerView.setVisibility(View.VISIBLE);
                cardsRecyclerView.sendAccessibilityEvent(8);
                OnDotAppUtils.setAccessibilityFocus(this, cardsRecyclerView);
                cardsRecyclerView.sendAccessibilityEvent(4);
                outerClickLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.ll_outer_click) {
            cardsRecyclerView.setVisibility(View.GONE);
            outerClickLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when no cache exists yet or the key is missing; tab 2 with card "7" reads the
     * key "27".
     */
    protected List<OndotTransaction> getCachedTransactions(int tab, String cardId) {
        String key = null;
        List<OndotTransaction> transactions = null;
        if (insightsCache != null) {
            key = tab + cardId;
            transactions = insightsCache.get(key);
        }

        return transactions;
    }

    /**
     * Creates the cache on first use; a second put for the same tab and card replaces the earlier
     * list.
     */
    protected void cacheTransactions(int tab, String cardId, List<OndotTransaction> transactions) {
        if (insightsCache == null) {
            insightsCache = new HashMap<>();
        }
        String key = tab + cardId;
        insightsCache.put(key, transactions);
    }

    /**
     * Rebuilds the whole screen: inflates and swaps in the layout, starts a fresh transaction
     * cache, reads the intent extras, builds the pager and strip, finds the header and shimmer
     * views and sets up the card list. Views used by updateHeader and setupTabs are found before
     * those calls. The tab selection listener is added last, so selections made while linking the
     * strip to the pager do not reach onTabSelected.
     */
    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringResolver.resolve("", 68));
        View mParentView = Objects.requireNonNull(inflater).inflate(R.layout.activity_myspend, null);

        replaceContent(mParentView);

        initToolbar();

        insightsCache = new HashMap<>();

        if (getIntent() != null && getIntent().getExtras() != null) {
            openedFromIntent = getIntent().getExtras().getBoolean(StringResolver.resolve("", -27));
            Bundle extras = getIntent().getExtras();
            pendingCardId = extras.getString(StringResolver.resolve("", 74));
        }

        viewPager = (MySpendViewPager) findViewById(R.id.myspend_viewpager);

        Intent intent = getIntent();
        String title = intent.getStringExtra(StringResolver.resolve("", -23));
        pagerAdapter = new SpendInsightsPagerAdapter(this, trendGraphData, this, this, this, false, title);
        pagerAdapter.setHasFilters(openedFromIntent);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_hyperlinks_text));

        cardsRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_cards);
        spentOnCardLayout = (LinearLayout) findViewById(R.id.ll_spent_on_card);


        outerClickLayout = (LinearLayout) findViewById(R.id.ll_outer_click);
        outerClickLayout.setOnClickListener(this);

        allCardsText = (TextView) findViewById(R.id.txt_all_cards);
        // The header starts out representing the summary entry; onCardSelected compares card ids
        // against this tag.
        allCardsText.setTag(allCardsId);
        allCardsText.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.txt_date);
        totalSpendText = (TextView) findViewById(R.id.total_spend_lb);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerScrollView = (ScrollView) findViewById(R.id.shimmer_scroll);

        shimmerLayout.setVisibility(View.GONE);
        shimmerScrollView.setVisibility(View.GONE);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Read again here and overrides the onCreate value when extras are present.
            shimmerActive = getIntent().getExtras().getBoolean(StringResolver.resolve("", 1375));
        }

        if (shimmerActive) {
            showShimmer();
        }

        updateHeader(null);

        setupTabs();

        setupRecycler();

        tabLayout.addOnTabSelectedListener(this);

        // Records that the insights screen was opened, for the app rating prompt.
        AppRatePromptManager.getInstance(this).trigger(AppRatingPromptEvent.SPEND_INSIGHTS_OPENED, true);


    }

    private void initToolbar() {
        setupTitleBar(true, true, false, getString(R.string.spend_insights_title));
    }

    private void setupRecycler() {
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        cardsRecyclerView.setLayoutManager(lm);
        cardsAdapter = new CardsAdapter(getApplicationContext(), this);
        cardsRecyclerView.setAdapter(cardsAdapter);
    }

    /**
     * Routes loaded data by status code: 101, 104 and 105 reach the tab 0, 1 and 2 transaction
     * listeners only while that tab is current, so results arriving after a tab switch are
     * dropped. A null transaction result becomes an empty list. Code 106 goes to the cluster
     * listener on any tab, and a null cluster is passed on as null.
     */
    @Override
    public void onStatus(int status, Object o, int month, String cardId) {
        try {
            if (status == 101 && selectedTab == 0) {
                List<OndotTransaction> transactions = (o == null) ? new ArrayList<>() : (List<OndotTransaction>) o;
                if (whatInsightsListener != null) {
                    whatInsightsListener.onTransactionsLoaded(transactions, month, cardId);
                }
            } else if (status == 104 && selectedTab == 1) {
                List<OndotTransaction> transactions = (o == null) ? new ArrayList<>() : (List<OndotTransaction>) o;
                if (whenInsightsListener != null) {
                    whenInsightsListener.onTransactionsLoaded(transactions, month, cardId);
                }
            } else if (status == 105 && selectedTab == 2) {
                List<OndotTransaction> transactions = (o == null) ? new ArrayList<>() : (List<OndotTransaction>) o;
                if (whereInsightsListener != null) {
                    whereInsightsListener.onTransactionsLoaded(transactions, month, cardId);
                }
            } else if (status == 106) {
                LocationCluster cluster = o == null ? null : (LocationCluster) o;
                if (clusterListener != null) {
                    clusterListener.onClusterSelected(cluster, month, cardId);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Resets the progress state, then reloads insights when the finished request's name matches
     * the resolved name.
     */
    public void onRequestComplete(String requestName) {

        setProgressState(0, 8, 0, null);

        if ((StringResolver.resolve("", 177)).equalsIgnoreCase(requestName)) {
            loadInsights();
        }
    }

    /**
     * Runs the loader with request code 100 on the thread pool executor and passes its result to
     * onInsightsResponse.
     */
    private void loadInsights() {
        new SpendInsightsLoader(100, (status, response, month, cardId) -> {
            onInsightsResponse(status, response, month, cardId);
        }).executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, new Context[]{this});
    }

    /**
     * Handles only code 100 and uses only the first response data entry; a null or empty response
     * keeps the earlier insight values. A starting tab of 1 or 2 goes through applyTabSelection;
     * otherwise tab 0 is bolded, any pending card is applied, listeners are told and the header is
     * set. The shimmer is hidden in both branches.
     */
    private void onInsightsResponse(int status, Object response, int month, String cardId) {
        if (100 == status) {
            SpendInsightResponse spendInsightResponse = (SpendInsightResponse) response;

            if (spendInsightResponse != null) {
                List<SpendInsightsResponseDataList> respData = spendInsightResponse.getResponseDataList();
                if (respData != null && !respData.isEmpty()) {
                    perCardInsights = respData.get(0).getPerCardInsights();
                    aggregatedInsights = respData.get(0).getAggregatedInsights();
                }
            }

            if (initialTab == 1 || initialTab == 2) {
                selectedTab = initialTab;
                applyTabSelection();
            } else {
                setTabTextStyle(0, R.style.text_my_spend_medium_bold);
                selectPendingCard();
                notifyListeners(selectedTab);
                updateCardHeader();
            }

            hideShimmer();
        }
    }

    /** Selects a card by ID from the list based on a pending ID. */
    private void selectPendingCard() {
        // Acts only when the screen came from an intent with a card id; the first case-insensitive
        // match wins, and with no match the current selection stays.
        if (openedFromIntent && pendingCardId != null) {
            OndotCard pendingCard = null;
            for (OndotCard card : cards) {
                if (card.getcardId().equalsIgnoreCase(pendingCardId)) {
                    pendingCard = card;
                    break;
                }
            }
            if (pendingCard != null) {
                selectedCard = pendingCard;
            }
        }
    }

    /** Shows the card chosen through the intent in the header and locks the card selection. */
    private void updateCardHeader() {
        // Removes the header's drawables and disables it so the card list cannot open, then runs
        // onCardSelected to check the empty state and fill the header. The header is made visible
        // in either case.
        if (openedFromIntent && selectedCard != null) {
            allCardsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            allCardsText.setEnabled(false);
            onCardSelected(selectedCard);
        }
        allCardsText.setVisibility(View.VISIBLE);
    }

    /** Applies the tab selection based on an initial value. */
    private void applyTabSelection() {
        // When the requested tab has data, it is bolded and opened; otherwise updateEmptyState has
        // already shown the popup, and tab 0's listener is told instead.
        if (initialTab == 1) { // When
            if (!updateEmptyState(selectedCard)) {
                setTabTextStyle(1, R.style.text_my_spend_medium_bold);
                viewPager.setCurrentItem(1);
                selectedTab = 1;
            } else {
                selectedTab = 0; // Fall back to the first tab if When is empty.
                notifyListeners(0);
                setTabTextStyle(0, R.style.text_my_spend_medium_bold);
            }
        } else if (initialTab == 2) { // Where
            if (!updateEmptyState(selectedCard)) {
                setTabTextStyle(2, R.style.text_my_spend_medium_bold);
                viewPager.setCurrentItem(2);
                selectedTab = 2;
            } else {
                notifyListeners(0);
                setTabTextStyle(0, R.style.text_my_spend_medium_bold);
                selectedTab = 0; // Fall back to the first tab if Where is empty.
            }
        }
    }

    /** Notifies the tab listener for the given position, or all of them for -1. */
    private void notifyListeners(Integer selected) {
        // The flag passed as the interface's allCards argument starts true and becomes false only
        // for a selected card whose number differs from the constant compared here. Position -1
        // notifies all three listeners.
        boolean sameCard = true;

        if (selectedCard != null && !StringDecoder.decode(6, "").equalsIgnoreCase(selectedCard.getCrdNo())) {
            sameCard = false;
        }

        if (whatListener != null && (selected == 0 || selected == -1)) {
            whatListener.update(sameCard, selectedCard, cards, this.perCardInsights, this.aggregatedInsights);
        }

        if (whenListener != null && (selected == 1 || selected == -1)) {
            whenListener.update(sameCard, selectedCard, this.cards, this.perCardInsights, aggregatedInsights);
        }

        if (whereListener != null && (selected == 2 || selected == -1)) {
            whereListener.update(sameCard, this.selectedCard, this.cards, this.perCardInsights, this.aggregatedInsights);
        }
    }

    private void loadCards() {
        // The query URI is the provider's content URI with a path and the number 4 appended;
        // cardsFromCursor closes the cursor.
        Cursor cursor = this.getContentResolver().query(Uri.parse(new StringBuilder().append(CardsProvider.CONTENT_URI).append(StringDecoder.decode(3, "")).append(4).toString()), CardAccountLoader.cardProjection, null, null, null);
        if (cursor != null) {
            List<OndotCard> loadedCards = cardsFromCursor(this, cursor);
            if (loadedCards != null && !loadedCards.isEmpty()) {
                // With more than one card, updateCardSummary inserts the summary entry at the
                // front of this same list.
                this.cards = loadedCards;
                updateCardSummary(loadedCards);
            }
        }

        // Insights are requested even when no cards were loaded.
        loadInsights();

        if (!fromNotification) {
            ArrayList<Integer> cardIds = new ArrayList<>();
            if (this.cards != null && !this.cards.isEmpty()) {
                for (OndotCard card :
                        this.cards) {
                    // With several cards, the list already holds the summary entry at index 0, so
                    // its id is parsed here too.
                    cardIds.add(SpendInsightsUtils.parseIntOrDefault(card.getcardId()));
                }
                loadSpendInsights(cardIds);
            }
        }
    }

    /**
     * Saves the month, card and requests in the shared controller first, so onData and
     * onLocationClusterLoaded can use them when the response arrives. An empty request list, or
     * one that serialises to an empty map, delivers the stored cluster at once through code 106
     * with no network call.
     */
    private void requestCentroids(int month, List<CentroidRequest> requests) {
        String selectedCardNo = (selectedCard == null ? null : selectedCard.getcardId());

        LocationClusterController.getInstance().setRequest(month, selectedCardNo, requests);

        CentroidController centroidController = new CentroidController(this, this);
        Map<String, Object> optionalResponseMap = new HashMap<String, Object>();

        if (requests == null || requests.isEmpty()) {
            onStatus(106, LocationClusterController.getInstance().getLocationCluster(), month, selectedCardNo);
            return;
        }

        Gson gson = new Gson();
        // The Gson round trip turns the request model into a plain map (numbers become Double) so
        // one of its entries can be placed under the key the controller sends.
        String json = gson.toJson(buildCentroidRoot(requests), CentroidRequestRoot.class);
        Map<String, Object> centroidData = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        if (centroidData == null || centroidData.isEmpty()) {
            onStatus(106, LocationClusterController.getInstance().getLocationCluster(), month, selectedCardNo);
            return;
        }
        optionalResponseMap.put(StringResolver.resolve("", 20), centroidData.get(StringResolver.resolve("", 2583)));
        centroidController.fetchCentroids(optionalResponseMap);
    }

    /**
     * Collects the transaction ids of every merchant type in the month, so ids [1, 2] and [3] give
     * [1, 2, 3]. Transactions are fetched under the given request code either way. The monthly
     * insight is also fetched only when some id was found. The month must have non-null insights
     * even though the ids come from its merchant types.
     */
    private void loadTransactions(MonthlyInsight selectedInsight, Integer requestCode) {
        try {
            if (selectedInsight != null && selectedInsight.getInsights() != null) {
                ArrayList<Long> merchantTypeInsightTransactionIds = new ArrayList<>();

                if (selectedInsight.getMerchantTypeInsights() != null && !selectedInsight.getMerchantTypeInsights().isEmpty()) {
                    for (MerchantTypeInsight merchantTypeInsight : selectedInsight.getMerchantTypeInsights()) {
                        if (merchantTypeInsight != null && merchantTypeInsight.getInsights() != null) {
                            merchantTypeInsightTransactionIds.addAll(merchantTypeInsight.getInsights().getTransactionIds());
                        }
                    }
                }
                String selectedCardNo = (selectedCard == null ? null : selectedCard.getcardId());
                if (merchantTypeInsightTransactionIds.isEmpty()) {
                    insightsController.fetchTransactions(requestCode, merchantTypeInsightTransactionIds, Objects.requireNonNull(selectedInsight).getMonthNumber(), selectedCardNo, this);
                } else {
                    insightsController.fetchTransactions(requestCode, merchantTypeInsightTransactionIds, Objects.requireNonNull(selectedInsight).getMonthNumber(), selectedCardNo, this);
                    fetchMonthlyInsight(selectedInsight, merchantTypeInsightTransactionIds);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * One card: the header shows it, gets no drop-down icon and is disabled, and the card becomes
     * the selection; the list adapter is not filled. Several cards: a summary entry adds up the
     * monthly spend, recurring and deposit totals, so spends of 120.5 and 79.5 give 200.0. It
     * takes the first card's currency, goes to the front of the caller's list and becomes the
     * selection. No cards hides the header.
     */
    private void updateCardSummary(List<OndotCard> cards) {
        if (allCardsText == null) {
            return;
        }
        if (cards != null && !cards.isEmpty()) {
            if (cards.size() == 1) {
                allCardsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                String cardNo = SpendInsightsUtils.truncateToLastSix(cards.get(0).getCrdNo());
                cardNo = cardNo.replace("", "");
                cardNo = cardNo.replace(" ", "");
                allCardsText.setText(cardNo);
                allCardsText.setTag(cards.get(0).getcardId());
                allCardsText.setEnabled(false);
                selectedCard = cards.get(0);
            } else {
                String currency = cards.get(0).getCurrencySymbol();
                allCardsText.setEnabled(true);
                OndotCard allCards = new OndotCard();
                allCards.setCardNumber(StringResolver.resolve("", 225));
                allCards.setCurrencySymbol(currency);

                double monthlySpend = 0.0;
                double monthlyRecurring = 0.0;
                double monthlyDeposit = 0.0;
                for (OndotCard card :
                        cards) {
                    monthlySpend += card.getMonthlySpend();
                    monthlyRecurring += card.getMonthlyRecurring();
                    monthlyDeposit += card.getMonthlyDeposit();
                }

                allCards.setMonthlySpend(monthlySpend);
                allCards.setMonthlyRecurring(monthlyRecurring);
                allCards.setMonthlyDeposit(monthlyDeposit);
                // Inserts into the list passed in, which in loadCards is the activity's own cards
                // list.
                cards.add(0, allCards);
                allCards.setcardId(allCardsId);
                cardsAdapter.setCards(cards);
                selectedCard = allCards;
            }
            allCardsText.setContentDescription(StringResolver.resolve("", 230) + allCardsText.getText().toString().replace("", getString(R.string.card_number_masked_accessibility) + StringResolver.resolve("", 89)));
        } else {
            allCardsText.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so a cursor row can be turned into a card without an activity instance; the context
     * is used only for the currency symbol lookup from code and group.
     */
    public static OndotCard cardFromCursor(Cursor cursor, Context context) {
        String cardId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(220, "")));
        String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(181, "")));
        String userName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(5, "")));
        String cardType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(3, "")));
        String cardState = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(63, "")));
        String isCardOn = cardState.equalsIgnoreCase("") ? StringDecoder.decode(4, "")
                : StringDecoder.decode(779, "");
        String cardGroupId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(6, "")));
        String currencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(3, "")));
        double monthlySpend = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode(6, "")));
        double monthlyRecurring = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode(140, "")));
        double monthlyDeposit = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode(139, "")));
        String currencySymbol = OnDotAppUtils.getCurrencySymbol(context, currencyCode, cardGroupId);
        int operationalStatus = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(6, "")));

        OndotCard card = new OndotCard();
        // init runs before the setters, so the copied column values are not overwritten by
        // defaults.
        card.init();
        card.setcardId(cardId);
        card.setCardNumber(cardNumber);
        card.setcardType(cardType);
        card.setcardUserName(userName);
        card.setIsCardOn(isCardOn);
        card.setOperationalStatus(operationalStatus);
        card.setCurrencySymbol(currencySymbol);
        card.setCardGroupId(cardGroupId);
        card.setMonthlySpend(monthlySpend);
        card.setMonthlyRecurring(monthlyRecurring);
        card.setMonthlyDeposit(monthlyDeposit);
        return card;
    }

    /**
     * Reads the remaining rows from the cursor's current position and closes the cursor
     * afterwards. A null or closed cursor gives an immutable empty list, which loadCards skips
     * before anything is added to it.
     */
    private List<OndotCard> cardsFromCursor(Context context, Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            List<OndotCard> cardList = new ArrayList<>();

            while (!cursor.isClosed() && cursor.moveToNext()) {
                cardList.add(cardFromCursor(cursor, context));
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }

            return cardList;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The summary entry uses the first card's currency, a real card uses its own, and with no
     * selection the first card's currency or the dollar resource is used. The default resource
     * remains only when the summary is selected but no cards are loaded. Any NullPointerException
     * makes the result null.
     */
    private String getSelectedCurrencySymbol() {
        try {
            String currencySymbol = getString(R.string.default_currency);

            if (selectedCard != null) {
                if (allCardsId.equalsIgnoreCase(selectedCard.getcardId())) {
                    if (cards != null && !cards.isEmpty()) {
                        currencySymbol = cards.get(0).getCurrencySymbol();
                    }
                } else {
                    currencySymbol = selectedCard.getCurrencySymbol();
                }
            } else {
                currencySymbol = (cards != null && !cards.isEmpty() ? cards.get(0).getCurrencySymbol() : getString(R.string.dollar));
            }
            return currencySymbol;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Wraps the requests in the root object that requestCentroids serialises.
     */
    private CentroidRequestRoot buildCentroidRoot(List<CentroidRequest> requests) {
        try {
            CentroidRequestRoot root = new CentroidRequestRoot();
            root.setCentroidRequest(requests);
            return root;
        } catch (NullPointerException e) {
        }

        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Contract for the per-tab listeners; notifyListeners passes the selection flag, the selected
     * card, all cards and both insight sets.
     */
    public interface CardInsightsListener {
        void update(boolean allCards, OndotCard card, List<OndotCard> cards, List<PerCardInsight> perCardInsights, AggregatedInsights aggregatedInsights);
    }

    /**
     * On tab 0 the month is shown and, when the flag is set, its transactions are fetched under
     * code 101; on other tabs only the header changes.
     */
    @Override
    public void onMonthlyInsight(boolean allCards, MonthlyInsight selectedInsight) {
        if (selectedTab == 0) {
            showMonthInsights(101, allCards, selectedInsight);
        } else {
            updateHeader(selectedInsight);
        }
    }

    @Override
    public void onMonthlyInsightChanged(boolean allCards, MonthlyInsight selectedInsight) {
        updateHeader(selectedInsight);
        if (allCards && selectedTab == 1) {
            requestWhenTransactions(selectedInsight);
        }
    }

    @Override
    public void onMonthlyResult(boolean allCards, MonthlyInsight selectedInsight) {
        try {
            if (allCards && selectedTab == 2) {
                showMonthInsights(105, true, selectedInsight);
            } else {
                updateHeader(selectedInsight);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onMerchantTypeInsight(MerchantTypeInsight merchantTypeInsight) {

    }

    /**
     * With fetch false, onStatus gets a null result that becomes an empty list, so the tab's
     * listener is cleared without a request; the card id is empty when nothing is selected.
     */
    private void showMonthInsights(int requestCode, boolean fetch, MonthlyInsight selectedInsight) {
        try {
            updateHeader(selectedInsight);
            if (fetch) {
                loadTransactions(selectedInsight, requestCode);
            } else {
                onStatus(requestCode, null, selectedInsight.getMonthNumber(), selectedCard == null ? "" : selectedCard.getcardId());
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Uses the month's own transaction ids rather than its merchant types. Transactions are
     * fetched in both branches, but the monthly insight is fetched only when the id list is
     * non-null and the count is nonzero.
     */
    public void requestWhenTransactions(MonthlyInsight selectedInsight) {
        if (selectedInsight != null && selectedInsight.getInsights() != null) {
            String selectedCardNo = (selectedCard == null ? null : selectedCard.getcardId());
            if (selectedInsight.getInsights().getTransactionIds() == null || selectedInsight.getInsights().getNumberOfTransactions() == 0) {
                insightsController.fetchTransactions(104, selectedInsight.getInsights().getTransactionIds(), Objects.requireNonNull(selectedInsight).getMonthNumber(), selectedCardNo, this);
            } else {
                insightsController.fetchTransactions(104, selectedInsight.getInsights().getTransactionIds(), Objects.requireNonNull(selectedInsight).getMonthNumber(), selectedCardNo, this);
                fetchMonthlyInsight(selectedInsight, selectedInsight.getInsights().getTransactionIds());
            }
        }
    }

    private void updateHeader(MonthlyInsight selectedInsight) {
        // The spent-on-card row is hidden first and shown again only for the current month: an
        // insight for month 5 while today is in month 5 shows it.
        spentOnCardLayout.setVisibility(View.GONE);
        int currentMonth = getCurrentMonth();
        if (selectedInsight != null) {
            if (selectedInsight.getInsights() != null) {
                // The total is the currency symbol followed by the formatted spend, and its colour
                // depends on the amount.
                totalSpendText.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(getSelectedCurrencySymbol()).append(OnDotAppUtils.formatAmount(this, (double) selectedInsight.getInsights().getTotalSpend())).toString()));
                SpendInsightsUtils.setAmountTextColor(totalSpendText, selectedInsight.getInsights().getTotalSpend(), R.color.color_app_text);
            }
            dateText.setText(getString(R.string.selected_date, selectedInsight.getMonth(), selectedInsight.getYear()));
            if (selectedInsight.getMonthNumber() == currentMonth) {
                spentOnCardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no insight, the date shows the current month name and year, and the total text
            // keeps its old value.
            String month = SpendInsightsUtils.getMonthName(currentMonth);
            dateText.setText(getString(R.string.selected_date, month, Calendar.getInstance().get(Calendar.YEAR)));
        }
    }

    @Override
    public void onCancel() {
        try {
            // Hides the loading shimmer after the base class handles the cancel.
            super.onCancel();
            hideShimmer();
        } catch (NullPointerException e) {
        }
    }
}
