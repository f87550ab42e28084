/*
 * Shows a monthly spend bar chart above an expandable list of transactions grouped by month,
 * either for all cards combined or for one selected card. The host activity pushes insights
 * through update. update builds the trend data and hands it to bindTrendData, which draws the
 * chart and picks the current month, or else the last month, as the selected one. update then
 * rebuilds the month headers, filling each with cached transactions or shimmer placeholders. A bar
 * selection (onMonthlyInsightChanged) or a group expansion (onGroupClick) changes selectedInsight
 * and the list title and is passed on to the optional outer listener. onTransactionsLoaded later
 * fills the matching header with real rows and caches them in the activity. onCreateView must run
 * before update, since it binds the views, creates the adapter and creates the chart builder that
 * bindTrendData reuses.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ondot.graph.myspend.charts.BarChart;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.spendinsights.utils.TrendMySpendGraphBuilder;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySpendTrendFragment extends BaseSpendFragment implements MySpendActivity.CardInsightsListener, MonthlyInsightCallback {

    private LinearLayout dimView;
    private TextView errorLabel;
    private TextView headerLabel;
    private BarChart barChart;
    private TrendMySpendGraphBuilder chartConfig;
    private ShimmerFrameLayout shimmerView;
    /**
     * Card id used as the cache key when looking up transactions for the selected month; set on
     * each update call.
     */
    private String cardFilter;
    /**
     * Passed to the chart builder once, in configureChart.
     */
    private boolean animate = true;
    /**
     * Month currently highlighted in the chart; drives the list title and which header's ids
     * become transactionIds.
     */
    private MonthlyInsight selectedInsight;
    private TrendGraphData trendData;
    /**
     * Optional outer callback set through withTrendData; when null, month changes are handled
     * locally and not forwarded.
     */
    private MonthlyInsightCallback listener;
    /**
     * Starts as the default currency resource in onCreateView and is replaced by the card's symbol
     * in update.
     */
    private String currencySymbol;
    /** Taken from the host activity on attach; when set, the shimmer is shown again once insights arrive. */
    private boolean refreshPending = false;
    /** When true, only the graph is shown and no list group is expanded automatically. */
    private boolean compactMode = false;

    /**
     * Builds one header per month that has transactions, paired with either cached transactions or
     * shimmer placeholders for rows still loading; a null list gives an empty map.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionMap(final OndotCard card, final List<MonthlyInsight> list) {
        final Map<MySpendTransactionHeader, List<OndotTransaction>> map = new HashMap<>();
        int minMonth = Integer.MAX_VALUE, minYear = Integer.MAX_VALUE, maxYear = -1;

        if (list == null) return map;

        for (final MonthlyInsight i : list) {
            // Null entries, months with no transaction count and future months get no header at
            // all.
            if (i == null || i.getInsights() == null || i.getInsights().getNumberOfTransactions() <= 0) continue;
            if (i.isFutureMonth()) continue;

            minMonth = minMonth >= i.getMonthNumber() ? i.getMonthNumber() : minMonth;
            minYear  = minYear >= i.getYear() ? i.getYear() : minYear;
            maxYear  = maxYear <= i.getYear() ? i.getYear() : maxYear;

            List<OndotTransaction> transactions = new ArrayList<>();
            final MySpendTransactionHeader header = new MySpendTransactionHeader(true, i.getMonth());
            header.setMonthName(SpendInsightsUtils.formatMonth(i.getMonthNumber(), StringLookup.lookup(12, "")));
            header.setMonth(i.getMonthNumber());
            header.setYear(i.getYear());
            header.setTotalSpend(i.getInsights().getTotalSpend());

            // Ids are stored as strings and duplicates are dropped, so ids 5, 5, 7 become "5" and
            // "7".
            for (final Long tx : i.getInsights().getTransactionIds()) {
                if (!header.getTransactionIds().contains(String.valueOf(tx))) {
                    header.getTransactionIds().add(String.valueOf(tx));
                }
            }

            header.setNumberOfTransaction(SpendInsightsUtils.getTransactionCountLabel(i.getInsights().getNumberOfTransactions(), getContext()));

            // No transaction ids for this month: show a single placeholder row.
            if (header.getTransactionIds().isEmpty()) {
                transactions.add(transactionAdapter.createShimmerPlaceholder());
                map.put(header, transactions);
                continue;
            }

            if (card == null) {
                if (findCachedTransactions(i, StringLookup.lookup(3, "")) == null) {
                    // Without cached rows, one placeholder is added per id, capped at ten by the
                    // break at index 9: 3 ids give 3 placeholders, 25 ids give 10.
                    for (int idx = 0; idx < header.getTransactionIds().size(); idx++) {
                        transactions.add(transactionAdapter.createShimmerPlaceholder());
                        if (idx == 9) break;
                    }
                } else {
                    transactions = findCachedTransactions(i, StringLookup.lookup(-29, ""));
                }
            } else {
                if (findCachedTransactions(i, card.getcardId()) == null) {
                    for (int idx = 0; idx < header.getTransactionIds().size(); idx++) {
                        transactions.add(transactionAdapter.createShimmerPlaceholder());
                        if (idx == 9) break;
                    }
                } else {
                    transactions = findCachedTransactions(i, card.getcardId());
                }
            }

            // The result is a HashMap, so it carries no month order of its own.
            map.put(header, transactions);
        }
        return map;
    }

    /**
     * Creates the chart builder with no data yet; bindTrendData later sets data on this same
     * builder, so this must run first.
     */
    private void configureChart() {
        chartConfig = new TrendMySpendGraphBuilder(getActivity())
                .setChart(barChart)
                .setTrendData(null)
                .setInsightListener(this)
                .setValueFormat(currencySymbol)
                .setGradientColors(
                        ContextCompat.getColor(requireActivity(), ColorResources.color_trend_graph_secondary),
                        ContextCompat.getColor(requireActivity(), ColorResources.color_trend_graph_primary))
                .setXAxisTextColor(ContextCompat.getColor(requireActivity(), ColorResources.color_primary_button_background))
                .setXAxisGridColor(ContextCompat.getColor(requireActivity(), ColorResources.color_primary_button_text))
                .setXAxisLabelCount(ContextCompat.getColor(requireActivity(), ColorResources.color_primary_button_background))
                .setXAxisLineColor(ContextCompat.getColor(requireActivity(), ColorResources.color_proceed_button_background))
                .setXAxisOffset(ContextCompat.getColor(requireActivity(), ColorResources.color_primary_button_text))
                .setAnimated(animate);

        chartConfig.styleChart();
    }

    /**
     * Tells the outer listener whether the month still needs loading. When rows are cached, the
     * flag is true if the cached count differs from the insight's id count, e.g. 4 cached against
     * 6 ids. When nothing is cached, the flag is true if the insight has ids and a positive count.
     */
    private void notifyListener(final MonthlyInsight insight) {
        final List<OndotTransaction> transactions = loadTransactions(insight);
        if (listener == null) return;
        if (transactions != null) {
            listener.onMonthlyInsightChanged(transactions.size() != insight.getInsights().getTransactionIds().size(), insight);
        } else {
            listener.onMonthlyInsightChanged(!(insight == null || insight.getInsights() == null || insight.getInsights().getTransactionIds() == null || insight.getInsights().getNumberOfTransactions() <= 0), insight);
        }
    }

    /**
     * Points the inherited transactionIds at the header's own list object; a null header or null
     * id list leaves the previous selection in place.
     */
    private void selectHeaderTransactions(final MySpendTransactionHeader header) {
        if (header == null || header.getTransactionIds() == null) return;
        transactionIds = header.getTransactionIds();
    }

    /**
     * Null or empty data returns before the chart is touched.
     */
    private void bindTrendData(final TrendGraphData data) {
        if (data == null || data.getMonthlyInsights() == null || data.getMonthlyInsights().isEmpty()) return;

        // Only the first month's default flag decides whether the whole graph is dimmed with the
        // error label.
        if (data.getMonthlyInsights().get(0).isDefaultValue()) {
            dimView.setVisibility(View.VISIBLE);
            errorLabel.setVisibility(View.VISIBLE);
            showEmptyState();
        } else {
            errorLabel.setVisibility(View.GONE);
            dimView.setVisibility(View.GONE);
        }

        final TrendMySpendGraphBuilder graphBuilder = chartConfig
                .setTrendData(data)
                .setValueFormat(currencySymbol);
        graphBuilder.configureXAxis();
        graphBuilder.configureYAxis();
        graphBuilder.build();

        // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 month numbers of the
        // insights.
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        selectedInsight = null;
        // The loop keeps the last match, so when the data spans two years and two entries share
        // the current month number, the later entry wins.
        for (MonthlyInsight monthlyInsight : data.getMonthlyInsights()) {
            if (monthlyInsight.getMonthNumber() == currentMonth) {
                selectedInsight = monthlyInsight;
            }
        }

        // With no entry for the current month, the last entry in the list is selected.
        if (selectedInsight == null) {
            selectedInsight = data.getMonthlyInsights().get(data.getMonthlyInsights().size() - 1);
        }

        updateListTitle(selectedInsight);
        chartConfig.highlightMonth(selectedInsight.getMonth());
        // The accessibility text names the month and year only when both are present; otherwise a
        // fixed text is used.
        if (selectedInsight.getMonth() != null && selectedInsight.getYear() != null) {
            // Accessibility description for the selected month.
            barChart.setContentDescription(new StringBuilder(StringDecoder.decode("", 609)).append(selectedInsight.getMonth()).append(" ").append(selectedInsight.getYear()).append(StringDecoder.decode("", 437)).toString());
        } else {
            barChart.setContentDescription(StringDecoder.decode("", 51));
        }
    }

    /**
     * Expands the first group whose month name matches the insight, comparing without case. This
     * is skipped when there is no adapter data, no insight, in compact mode or on the landing
     * screen, because there the list is hidden.
     */
    private void expandMatchingGroup(final MonthlyInsight insight) {
        if (transactionAdapter.getData() == null) return;
        if (insight == null) return;
        if (compactMode || isLandingScreen()) return;
        int position = 0;
        // position counts entries in the adapter map's iteration order, which is taken to be the
        // group order of the list.
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionAdapter.getData().entrySet()) {
            final MySpendTransactionHeader header = entry.getKey();
            if (SpendInsightsUtils.formatMonth(insight.getMonthNumber(), StringDecoder.decode("", 18)).equalsIgnoreCase(header.getMonthName())) {
                transactionList.expandGroup(position);
                selectHeaderTransactions(header);
                break;
            }
            position++;
        }
    }

    /**
     * Returns the cached rows for the insight under cardFilter, or null. A NullPointerException,
     * such as from a null insight, is swallowed and also gives null, which callers read as not
     * cached.
     */
    private List<OndotTransaction> loadTransactions(final MonthlyInsight insight) {
        List<OndotTransaction> transactions = null;
        try {
            transactions = findCachedTransactions(insight, cardFilter);
        } catch (final NullPointerException e) {
            // do nothing
        }
        return transactions;
    }

    /**
     * Matches headers by month number only, not year; when several match, each overwrites
     * transactionIds and the last one wins. Adapter data must not be null here.
     */
    private void selectHeaderForMonth(final MonthlyInsight insight) {
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionAdapter.getData().entrySet()) {
            final MySpendTransactionHeader header = entry.getKey();
            if (header.getMonth() == insight.getMonthNumber()) {
                selectHeaderTransactions(entry.getKey());
            }
        }
    }

    /**
     * Uses the latest-transactions title when the selected month and year are both at or after the
     * current ones, or when the month is earlier but the year is later. With current month 3 of
     * year Y: month 5 of Y or month 1 of Y+1 gives latest, while month 2 of Y or month 5 of Y-1
     * gives the plain title.
     */
    private void updateListTitle(final MonthlyInsight selectedItem) {
        try {
            final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

            if (selectedItem != null && selectedItem.getMonthNumber() >= currentMonth && selectedItem.getYear() >= currentYear) {
                headerLabel.setText(getResources().getString(StringResourceIds.latest_transactions));
            } else if (selectedItem != null && selectedItem.getMonthNumber() < currentMonth && selectedItem.getYear() > currentYear) {
                headerLabel.setText(getResources().getString(StringResourceIds.latest_transactions));
            } else {
                headerLabel.setText(getResources().getString(StringResourceIds.transactions));
            }
        } catch (final NullPointerException exception) {
            // do nothing
        }
    }

    /**
     * Landing screen hosting switches the fragment to the graph-only layout and disables automatic
     * group expansion.
     */
    private boolean isLandingScreen() {
        try {
            return getActivity() instanceof LandingScreenActivity;
        } catch (final NullPointerException ignored) {
            return false;
        }
    }

    /**
     * Returns the first header with the given month number, ignoring year, or null when none
     * matches.
     */
    private MySpendTransactionHeader findHeaderForMonth(final int month) {
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionAdapter.getData().entrySet()) {
            if (entry.getKey().getMonth() == month) return entry.getKey();
        }
        return null;
    }

    /**
     * Starts with an empty map so the list has an adapter before update supplies data; it must
     * exist before initTransactionList and before any method reads transactionAdapter.
     */
    private void setupAdapter() {
        transactionAdapter = new MySpendTransactionListAdapter(getActivity(), new HashMap<>(), true, false);
        transactionList.setAdapter(transactionAdapter);
    }

    /**
     * A NullPointerException is swallowed so calls made before the view is bound do nothing.
     */
    private void hideShimmer() {
        try {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        } catch (final NullPointerException ignored) {}
    }

    private void showShimmer() {
        try {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } catch (final NullPointerException ignored) {}
    }

    private void showEmptyState() {
        dimView.setVisibility(View.VISIBLE);
        errorLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Must run inside onCreateView, since compactMode and the host activity decide here whether
     * the list is shown and how tall the graph is.
     */
    private void bindViews(final View view) {
        barChart = view.findViewById(ViewIds.bar_chart);
        noLatestTransactionLabel = view.findViewById(ViewIds.no_latest_transaction_lb);
        errorLabel = view.findViewById(ViewIds.no_transaction_error_lb);
        transactionList = view.findViewById(ViewIds.category_transaction_list);
        transactionList.setOnChildClickListener(this);
        transactionList.setOnGroupClickListener(this);
        dimView = view.findViewById(ViewIds.ll_alpha_dim_view);
        shimmerView = view.findViewById(ViewIds.shimmer_view_spend_trend);
        final RelativeLayout listContainer = view.findViewById(ViewIds.fragment_trend_rlyt_list_container);
        headerLabel = view.findViewById(ViewIds.latest_transaction_header_lb);
        // The list does not act as a scroll container.
        transactionList.setScrollContainer(false);

        // The adapter is created before initTransactionList uses the list.
        setupAdapter();
        initTransactionList();

        // The landing screen and compact mode show only the graph, at a smaller height.
        if (isLandingScreen() || compactMode) {
            listContainer.setVisibility(View.GONE);
            view.findViewById(ViewIds.latest_transaction_header_lb).setVisibility(View.GONE);
            final ViewGroup.LayoutParams layoutParams = ((RelativeLayout) view.findViewById(ViewIds.graph_container)).getLayoutParams();
            // 240dp is converted to pixels with the display density; at density 2.0 this gives 480
            // pixels. The full layout uses 305dp.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, getResources().getDisplayMetrics());
        } else {
            final ViewGroup.LayoutParams layoutParams = ((RelativeLayout) view.findViewById(ViewIds.graph_container)).getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 305f, getResources().getDisplayMetrics());
            listContainer.setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.latest_transaction_header_lb).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only MySpendActivity keeps a transaction cache; under any other host this returns null, so
     * months show placeholders.
     */
    private List<OndotTransaction> findCachedTransactions(final MonthlyInsight i, final String cardId) {
        return getActivity() instanceof MySpendActivity ? ((MySpendActivity) getActivity()).getCachedTransactions(i.getMonthNumber(), cardId) : null;
    }

    // -----------------------------------------------------------------------
    // MonthlyInsightCallback
    // -----------------------------------------------------------------------

    public MonthlyInsight getSelectedInsight() {
        return selectedInsight;
    }

    /**
     * Called by the chart builder, which received this fragment as its insight listener in
     * configureChart. A false flag is forwarded unchanged; a true flag is checked again against
     * the cache by notifyListener before forwarding.
     */
    @Override
    public void onMonthlyInsightChanged(final boolean shouldLoadTransactions, final MonthlyInsight selectedInsight) {
        this.selectedInsight = selectedInsight;
        updateListTitle(this.selectedInsight);

        if (listener != null) {
            if (!shouldLoadTransactions) {
                listener.onMonthlyInsightChanged(false, selectedInsight);
            } else {
                notifyListener(selectedInsight);
            }
        }

        // The header is selected and its group expanded even when no outer listener is set.
        selectHeaderForMonth(this.selectedInsight);
        expandMatchingGroup(selectedInsight);
    }

    /**
     * Fills the selected month's header with loaded rows. Results for any other month, for a month
     * with zero transactions or with an empty list are dropped.
     */
    @Override
    public void onTransactionsLoaded(final List<OndotTransaction> transactions, final int monthNumber, final String cardId) {
        if (getSelectedInsight() == null || getSelectedInsight().getMonthNumber() != monthNumber) return;
        if (getSelectedInsight().getInsights().getNumberOfTransactions() == 0) return;
        if (transactions == null || transactions.isEmpty()) return;
        final List<OndotTransaction> loadedTransactions = loadTransactions(getSelectedInsight());
        // When the cache already holds every transaction for the month, a batch of a different
        // size is ignored so the full cached list is kept; e.g. count 8, cached 8, new batch 5
        // gives no change.
        if (loadedTransactions != null && loadedTransactions.size() == getSelectedInsight().getInsights().getNumberOfTransactions()
                && transactions.size() != loadedTransactions.size()) return;

        final Map<MySpendTransactionHeader, List<OndotTransaction>> items = new HashMap<>();

        if (transactions.isEmpty() && monthNumber > 0 && monthNumber <= 12) {
            if (findHeaderForMonth(monthNumber) != null) {
                items.put(findHeaderForMonth(monthNumber), new ArrayList<>());
            }
        } else if (findHeaderForMonth(monthNumber) != null) {
            final MySpendTransactionHeader header = findHeaderForMonth(monthNumber);
            if (header != null && header.getTransactionIds() != null && !header.getTransactionIds().isEmpty()) {
                final List<OndotTransaction> headerTransactions = new ArrayList<>();
                // Rows are gathered in the header's id order, and matched rows are removed from
                // the passed-in list after each id, so later ids scan fewer entries; the list is
                // then sorted by date.
                for (final String transactionId : header.getTransactionIds()) {
                    for (final OndotTransaction transaction : transactions) {
                        if (transaction.getTransactionId().equals(transactionId)) {
                            headerTransactions.add(transaction);
                        }
                    }
                    transactions.removeAll(headerTransactions);
                }
                SpendInsightsUtils.sortTransactionsByDate(headerTransactions);
                items.put(header, headerTransactions);
            }
        }

        // Each filled month is cached in the activity under the callback's cardId so the next
        // buildTransactionMap or notifyListener finds it.
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : items.entrySet()) {
            if (getActivity() instanceof MySpendActivity) {
                ((MySpendActivity) getActivity()).cacheTransactions(entry.getKey().getMonth(), cardId, entry.getValue());
            }
        }

        // appendData merges the new groups into the adapter's data.
        transactionAdapter.appendData(items);
        notifyTransactionsChanged();
        hideShimmer();
    }

    /**
     * Registers the fragment with its host for card insight and transaction callbacks and copies
     * the host's loading flag into refreshPending.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (getActivity() == null) return;
        if (getActivity() instanceof MySpendActivity) {
            refreshPending = ((MySpendActivity) getActivity()).shimmerActive;
            ((MySpendActivity) getActivity()).setWhenListener(this);
            ((MySpendActivity) getActivity()).setWhenInsightsListener(this);
        } else if (getActivity() instanceof LandingScreenActivity) {
            refreshPending = ((LandingScreenActivity) getActivity()).cardsLoading;
            ((LandingScreenActivity) getActivity()).setMySpendListener(this);
        }
    }

    /**
     * In trend-only mode the graph aggregates all cards and takes the currency of the first listed
     * card. Otherwise it shows the selected card. When neither applies, the trendData set earlier,
     * e.g. through withTrendData, is used to build the list.
     */
    @Override
    public void update(final boolean spendTrendViewOnly, final OndotCard selectedCard, final List<OndotCard> cardsToDisplay, final List<PerCardInsight> cardInsights, final AggregatedInsights aggregatedInsights) {
        // Show the shimmer again if a refresh was pending when the fragment attached.
        if (refreshPending) {
            refreshPending = false;
            showShimmer();
        }
        if (spendTrendViewOnly) {
            if (cardsToDisplay != null && !cardsToDisplay.isEmpty()) {
                currencySymbol = cardsToDisplay.get(0).getCurrencySymbol();
            }
            cardFilter = StringLookup.lookup(299, "");
            trendData = SpendInsightsUtils.buildTrendGraph(aggregatedInsights);
            bindTrendData(trendData);
        } else if (selectedCard != null) {
            cardFilter = selectedCard.getcardId();
            currencySymbol = selectedCard.getCurrencySymbol();
            trendData = SpendInsightsUtils.buildCardTrendGraph(SpendInsightsUtils.parseIntOrDefault(selectedCard.getcardId()), cardInsights);
            bindTrendData(trendData);
        }

        transactionAdapter.setData(buildTransactionMap(selectedCard, trendData.getMonthlyInsights()), refreshPending);
        // Every group is collapsed so no expansion carries over from the previous data; the count
        // is the number of month headers.
        for (int i = 0; i < transactionAdapter.getData().entrySet().size(); i++) {
            transactionList.collapseGroup(i);
        }
        notifyTransactionsChanged();
        // The shimmer is hidden once the list has been refreshed.
        hideShimmer();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_myspend_trend, container, false);
        g.b.a.a.h.f_2.A("");
        g.b.a.a.h.f_2.z(null);
        // transactionIds is set before bindViews so the list never sees a null selection.
        transactionIds = new ArrayList<>();
        currencySymbol = getString(StringResourceIds.default_currency);
        bindViews(view);
        // configureChart needs barChart, so it runs after bindViews.
        configureChart();
        return view;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        // Acts only when a collapsed group is about to expand; collapsing does not change the
        // selection.
        if (!parent.isGroupExpanded(groupPosition)) {
            final MySpendTransactionHeader header = (MySpendTransactionHeader) v.getTag();
            chartConfig.highlightMonth(header.getMonthName());

            try {
                // Bar index is group count minus position minus 2; with 7 groups, position 0
                // selects bar 5. Failures are logged and do not stop the selection.
                barChart.selectBar(transactionAdapter.getGroupCount() - groupPosition - 2);
            } catch (final Exception e) {
                new AppLogger().error(StringLookup.lookup(4, ""), e.getMessage());
            }

            // The chart builder resolves the month name back to its insight, which drives the
            // title and the outer listener.
            selectedInsight = chartConfig.getMonthlyInsight(header.getMonthName());
            updateListTitle(selectedInsight);
            notifyListener(selectedInsight);
            selectHeaderTransactions(header);
        }

        // Returning false lets the list perform its default expand or collapse.
        return false;
    }

    /**
     * Sets the trend data, the month-selection listener and compact mode.
     *
     * @param trendData   insights to show in the graph
     * @param listener    callback that receives month-selection events
     * @param compactMode pass {@code true} to show only the graph, without the transaction list
     */
    public MySpendTrendFragment withTrendData(final TrendGraphData trendData, final MonthlyInsightCallback listener, final boolean compactMode) {
        // compactMode must be set before onCreateView, since bindViews reads it to size the graph
        // and hide the list.
        this.trendData = trendData;
        this.listener = listener;
        this.compactMode = compactMode;
        // Returns this so the call can be chained after construction.
        return this;
    }
}
