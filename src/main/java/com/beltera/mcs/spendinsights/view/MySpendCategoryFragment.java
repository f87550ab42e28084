/*
 * Draws a pie chart of one month's spending by merchant type, for all cards or a single card, with
 * a row of month radio buttons. When shown full screen it also shows an expandable list of that
 * month's transactions, grouped by merchant type. The host activity pushes insights into update(),
 * which rebuilds the month buttons. Checking a button feeds the chart, then either hands the month
 * to the MerchantMonthlyCallback or fills the list from a local cache, the activity's cache, or a
 * request answered in onTransactionsLoaded. Slice selections come back through
 * onMerchantTypeInsight, which rewrites the total, the header and the expanded group. summaryMode
 * is read in onAttach and bindViews, so configure() must run before the fragment is attached.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ondot.graph.myspend.charts.PieChart;
import com.ondot.graph.myspend.listener.PieChartListener;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.widgets.TooltipPopup;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.BooleanCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MerchantPieChart;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MySpendCategoryFragment extends BaseSpendFragment implements MySpendActivity.CardInsightsListener, MerchantMonthlyCallback, BooleanCallback, PieChartListener, View.OnClickListener {

    /**
     * Receives month selections through notifyMonthSelected; while it is null those notifications
     * are dropped.
     */
    private MerchantMonthlyCallback monthlyCallback;
    TextView totalSpendLabel;
    private MerchantPieChart chartController;
    private TextView currencySymbolLabel;
    private TextView graphSubLabel;
    private TextView noTransactionErrorLabel;
    private TextView transactionLabel;
    private RadioGroup monthSelectionGroup;
    private HorizontalScrollView monthSelectionScroll;
    /**
     * Sorted chart insights per month, keyed by the month number concatenated with selectedCardId
     * as a string, so month 3 of card "12" is stored under "312".
     */
    private HashMap<String, List<MerchantTypeInsight>> merchantInsightsCache;
    /**
     * The grouped transactions currently given to the list adapter; its iteration order is also
     * the group order that expandMerchantGroup and refreshExpandedGroups count through.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> merchantTransactions;
    private LinearLayout alphaDimView;
    /**
     * Set by onGroupClick and cleared at the end of the full-screen branch of
     * onMerchantTypeInsight, so a slice change caused by tapping a group does not expand a group
     * on top of the user's own tap.
     */
    private boolean groupClicked = false;
    /**
     * Grouped transactions per month, under the same month-plus-card key as merchantInsightsCache,
     * filled by showTransactions and read back by showMonthInsight.
     */
    private LinkedHashMap<String, Map<MySpendTransactionHeader, List<OndotTransaction>>> transactionsCache;
    private String selectedCardId;
    private ArrayList<RadioButton> monthButtons;
    /**
     * Month button width in dp as last computed by calculateChartWidth, which stores its result
     * here as well as returning it.
     */
    private float monthButtonWidth;
    private MonthlyInsight selectedInsight;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * True when the chart is a compact summary: the transaction list is hidden and taps on the
     * graph open the full spend screen.
     */
    private boolean summaryMode;

    private PieChart categoryChart;
    /**
     * Passed to the chart controller before each redraw; several callbacks and updateChartInsights
     * overwrite it.
     */
    private boolean animateChart = true;
    /**
     * Merchant type code still to be highlighted, or, in summary mode, the code passed on when the
     * full screen is opened for one merchant.
     */
    private String pendingMerchantCode = null;
    private MerchantTypeInsight selectedMerchantInsight = null;
    /**
     * Once true, refreshExpandedGroups re-expands selectedMerchantInsight's group after each list
     * reload.
     */
    private boolean expandSelectedMerchant = false;
    private boolean showHeader = false;
    /**
     * True while transactions are being fetched; it switches on the shimmer placeholder and is
     * passed to the adapter with each data set.
     */
    private boolean transactionsLoading = false;
    /**
     * When true, updateChartInsights animates the chart only after the user has touched a month
     * button.
     */
    private boolean callService = false;
    private boolean monthTouched = false;

    /**
     * Groups the given transactions under one header per merchant type of the month.
     */

    private Map<MySpendTransactionHeader, List<OndotTransaction>> groupTransactionsByMerchant(List<OndotTransaction> transactions, MonthlyInsight monthlyInsight) {

        // Each header's id list gets every id of its merchant type once, whether or not a matching
        // transaction is present; the matching transactions are found by comparing each
        // transaction's id with the string form of each Long id, one pass over the ids per
        // transaction. Types with no insight or a count of zero get no header, and a null
        // transaction list leaves every header with empty id and time lists.
        Map<MySpendTransactionHeader, List<OndotTransaction>> mRequiredTransactions = new HashMap<>();

        if(monthlyInsight != null && monthlyInsight.getMerchantTypeInsights() != null){

            List<MerchantTypeInsight> merchantTypeInsights = monthlyInsight.getMerchantTypeInsights();

            for (MerchantTypeInsight merchantTypeInsight: merchantTypeInsights) {
                if(merchantTypeInsight != null && merchantTypeInsight.getInsights() != null && merchantTypeInsight.getInsights().getNumberOfTransactions() > 0){

                    List<OndotTransaction> filteredTransactions = new ArrayList<>();
                    MySpendTransactionHeader header = new MySpendTransactionHeader(false, monthlyInsight.getMonth());
                    // The header's display name comes from a lookup keyed by the merchant type
                    // code, with the app's default group id as the last argument.
                    header.setMerchantName(OnDotAppUtils.getDisplayValue(getContext(), merchantTypeInsight.getTypeCode(), StringDecoder.decode("", 693), StringDecoder.decode("", 437), getContext().getString(StringResourceIds.app_default_group_id)));
                    header.setMonthName(monthlyInsight.getMonth());
                    header.setMonth(monthlyInsight.getMonthNumber());
                    header.setMerchantCode(merchantTypeInsight.getTypeCode());

                    if(merchantTypeInsight.getInsights()!=null){
                        header.setNumberOfTransaction(SpendInsightsUtils.getTransactionCountLabel(merchantTypeInsight.getInsights().getNumberOfTransactions(), getContext()));
                        header.setTotalSpend(merchantTypeInsight.getInsights().getTotalSpend());
                        header.setTransactionIds(new ArrayList<>());
                        header.setTransactionTime(new ArrayList<>());
                        if(transactions != null){
                            for (OndotTransaction ondotTransaction: transactions  ) {
                                for (Object idValue : merchantTypeInsight.getInsights().getTransactionIds()) {
                                    // The ids are expected to be Long objects; any other element
                                    // type makes this cast throw ClassCastException.
                                    Long id = (Long) idValue;
                                    if(!header.getTransactionIds().contains(String.valueOf(id))){
                                        header.getTransactionIds().add(String.valueOf(id));
                                    }
                                    // A repeated id in the merchant's id list adds the same
                                    // transaction twice here, while the header's id list above
                                    // keeps it only once.
                                    if(String.valueOf(id).equals(ondotTransaction.getTransactionId())){
                                        filteredTransactions.add(ondotTransaction);
                                        header.getTransactionTime().add(ondotTransaction.getTransDate());
                                    }
                                }
                            }
                        }
                    }
                    mRequiredTransactions.put(header, filteredTransactions);
                }
            }
            // The map that comes back from the two SpendInsightsUtils sorts decides the order of
            // the groups in the expandable list.
            return SpendInsightsUtils.sortHeadersByName(SpendInsightsUtils.sortHeadersByNameOrRegion(true, mRequiredTransactions));
        }

        // Without a month or its merchant insights the result is an empty map, which clears the
        // list.
        return mRequiredTransactions;
    }

    private void hideLoading() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Shrinks the total spend text until it fits within the chart.
     */
    private void fitTotalSpendText(float minSize, SpannableString string) {
        // Each call that still finds the text wider than 65% of the chart's measured width sets
        // the label to minSize sp (currency symbol to 65% of that) and recurses with one less.
        // Because setTextSize updates the same paint, the next measurement uses the new size.
        // Starting from 18, an over-wide text is set to 18, 17, 16, then 15, and stops once
        // minSize reaches 14, so 15 sp is the smallest size. If the chart has not been measured
        // yet, its width is 0 and any non-empty text shrinks to 15.
        ViewGroup layout = categoryChart;
        double maxWidth = layout.getMeasuredWidth() * 0.65;
        TextPaint text = totalSpendLabel.getPaint();

        // lets calculate how much width the text will take with our current font size
        float textWidth = text.measureText(string.toString());
        if (textWidth > maxWidth && minSize > 14) {
            totalSpendLabel.setTextSize(minSize);
            currencySymbolLabel.setTextSize(minSize * 0.65f);
            fitTotalSpendText(minSize-1, string);
        }
    }

    /**
     * startMonthNumber and endMonthYear receive the current calendar month and year from
     * renderMonthButtons, and lastInsight is the month of the button the listener is attached to.
     */
    private void onMonthButtonChecked(RadioButton rb, int startMonthNumber, MonthlyInsight lastInsight , int endMonthYear, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedInsight = (MonthlyInsight) buttonView.getTag();
            buttonView.getBackground().setTint(ContextCompat.getColor(rb.getContext(),ColorResources.color_primary_button_background));
            buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), ColorResources.color_primary_button_text));

            // Any button other than the current month's clears the loading flag and turns on
            // animation before the chart is redrawn, so updateChartInsights does not switch the
            // animation off for it.
            if(startMonthNumber != lastInsight.getMonthNumber() && OnDotAppUtils.isSpendAnimationEnabled()){
                transactionsLoading = false;
                animateChart = true;
            }

            updateChartInsights(selectedInsight);

            // Summary and landing views only tell the callback which month was picked, with
            // isRequired true; the full screen loads the month's transactions itself.
            if (summaryMode || isOnLandingScreen())
                notifyMonthSelected(true, selectedInsight);
            else
                showMonthInsight(selectedInsight);

            // The label reads "latest transactions" for the current month or a later one in the
            // same year, and for a smaller month number in a later year. With the current month 3,
            // picking month 3 of this year gives "latest transactions" and picking month 2 of this
            // year gives "transactions".
            if(selectedInsight != null && selectedInsight.getMonthNumber() >= startMonthNumber && selectedInsight.getYear() >= endMonthYear) {
                transactionLabel.setText(getResources().getString(StringResourceIds.latest_transactions));
            } else if(selectedInsight != null && selectedInsight.getMonthNumber() < startMonthNumber && selectedInsight.getYear() > endMonthYear) {
                transactionLabel.setText(getResources().getString(StringResourceIds.latest_transactions));
            } else {
                transactionLabel.setText(getResources().getString(StringResourceIds.transactions));
            }
        } else {
            // An unchecked button swaps its background and text colours back to the idle style set
            // in renderMonthButtons.
            buttonView.getBackground().setTint(ContextCompat.getColor(rb.getContext(),ColorResources.color_primary_button_text));
            buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), ColorResources.color_primary_button_background));
        }
    }

    private void updateChartInsights(MonthlyInsight monthlyInsight) {
        if (monthlyInsight == null)
            return;

        // The sorted list is cached under the month-plus-card key, which onMerchantTypeInsight and
        // onGroupClick later use to find merchant insights for the selected month.
        List<MerchantTypeInsight> merchantInsights = SpendInsightsUtils.getSortedMerchantInsights(getActivity(), monthlyInsight);
        chartController.setMerchantInsights(merchantInsights);
        merchantInsightsCache.put(monthlyInsight.getMonthNumber() + selectedCardId, merchantInsights);
        // Animation is switched off while transactions are still loading; otherwise, in
        // callService mode, it follows whether a month button has been touched, and in all other
        // cases the current animateChart value is kept.
        if (OnDotAppUtils.isSpendAnimationEnabled() && transactionsLoading) {
            animateChart = false;
        } else if (callService) {
            animateChart = monthTouched;
        }
        chartController.setAnimateEnabled(animateChart);
        chartController.updateChart();
    }

    private void renderMonthButtons(TrendGraphData trendGraphData) {
        if (trendGraphData == null||monthSelectionGroup==null)
            return;

        // Old buttons are removed and the checked state cleared so that update() can run again,
        // for example when the card changes, without leaving stale months.
        monthSelectionGroup.removeAllViews();
        monthSelectionGroup.clearCheck();
        monthButtons.clear();

        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so adding 1 gives the 1-based numbering that MonthlyInsight
        // month numbers are compared against below.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        List<MonthlyInsight> monthlyInsights = trendGraphData.getMonthlyInsights();
        int itemPostition = 1;
        int totalSize = monthlyInsights.size();
        for (MonthlyInsight monthlyInsight : trendGraphData.getMonthlyInsights()) {
            // The view is inflated without a parent, so the layout params it needs are set
            // explicitly further down.
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view = layoutInflater.inflate(LayoutIds.item_spend_category_graph_legend, null);
            RadioButton rb = (RadioButton) view;
            Drawable background = rb.getBackground();
            background.setTint(ContextCompat.getColor(rb.getContext(),ColorResources.color_primary_button_text));
            // The month number doubles as the RadioGroup id of the button.
            rb.setId(monthlyInsight.getMonthNumber());

            // The formatted month and the current month and year are passed to the accessibility
            // delegate, which builds what is spoken for this button.
            String formattedMonth = SpendInsightsUtils.formatMonth(monthlyInsight.getMonthNumber(), StringLookup.decode(1406 / 207, ""));
            rb.setText(SpendInsightsUtils.getMonthName(monthlyInsight.getMonthNumber()));
            rb.setTag(monthlyInsight);
            rb.setTextColor(ContextCompat.getColor(rb.getContext(), ColorResources.color_primary_button_background));
            rb.setAccessibilityDelegate(new RadioButtonAccessibilityDelegate(this, rb, currentMonth, formattedMonth, trendGraphData, monthlyInsight, totalSize, currentYear));
            int monthNumber = monthlyInsight.getMonthNumber();
            RadioGroup.LayoutParams layoutParams;
            // Exactly six months get a sixth of the usable width each; any other count gets
            // slightly less. On a 360 dp screen that is (360 - 42) / 6 = 53 dp, or 318 / 6.15 =
            // 51.7, cut to 51 dp by the int cast, converted to pixels with a 42 dp height.
            if(totalSize==6){
                layoutParams = new RadioGroup.LayoutParams(SpendInsightsUtils.dpToPx(getActivity(), (int)calculateChartWidth(true)), SpendInsightsUtils.dpToPx(getActivity(), 42));
            }else {
                layoutParams = new RadioGroup.LayoutParams(SpendInsightsUtils.dpToPx(getActivity(), (int)calculateChartWidth(false)), SpendInsightsUtils.dpToPx(getActivity(), 42));
            }

            // The first and last buttons get a 6 dp outer margin and 3 dp on the inner side,
            // middle buttons 3 dp on both sides, and all buttons 4 dp above and below.
            if (itemPostition == 1) {
                layoutParams.setMargins(SpendInsightsUtils.dpToPx(getActivity(), 6), SpendInsightsUtils.dpToPx(getActivity(), 4), SpendInsightsUtils.dpToPx(getActivity(), 3), SpendInsightsUtils.dpToPx(getActivity(), 4));
            } else if (itemPostition == totalSize) {
                layoutParams.setMargins(SpendInsightsUtils.dpToPx(getActivity(), 3), SpendInsightsUtils.dpToPx(getActivity(), 4), SpendInsightsUtils.dpToPx(getActivity(), 6), SpendInsightsUtils.dpToPx(getActivity(), 4));
            } else {
                layoutParams.setMargins(SpendInsightsUtils.dpToPx(getActivity(), 3), SpendInsightsUtils.dpToPx(getActivity(), 4), SpendInsightsUtils.dpToPx(getActivity(), 3), SpendInsightsUtils.dpToPx(getActivity(), 4));
            }

            rb.setLayoutParams(layoutParams);
            rb.setOnClickListener((View v) -> {
                onSelectClicked(v);
            });
            rb.setOnTouchListener((v, event) -> {
                return onChartTouch(v, event);
            });

            // Buttons built from default placeholder data are not collected, so monthButtons stays
            // empty and the no-transactions state is shown after the loop.
            if (!trendGraphData.isDefaultValue())
                monthButtons.add(rb);
            rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onMonthButtonChecked(rb, currentMonth, monthlyInsight, currentYear, buttonView, isChecked);
            });


            // The checked listener is attached first, so checking the current month here runs
            // onMonthButtonChecked right away and loads the chart and transactions for that month.
            if (currentMonth == monthNumber && currentYear == monthlyInsight.getYear()) {
                rb.setChecked(true);
            }
            monthSelectionGroup.addView(rb);
            itemPostition++;
        }

        if (!monthButtons.isEmpty()) {
            monthSelectionScroll.setVisibility(View.VISIBLE);
            // The scroll is delayed so the new buttons have been laid out before the row is
            // scrolled to its right end, where the last month of the list sits.
            monthSelectionScroll.postDelayed(this::scrollToEnd, 100);
            noTransactionErrorLabel.setVisibility(View.GONE);
            alphaDimView.setVisibility(View.GONE);
        } else {
            showNoTransactions();
        }
    }

    /**
     * The description read out for the chart is built from the spoken total in the summary view,
     * from the selected month and year when a month is known, and otherwise from the sub label
     * alone.
     */
    private void updateContentDescription(String headerContentDescription){
        if(summaryMode){
            categoryChart.setContentDescription(headerContentDescription + StringDecoder.decode("", 3) + graphSubLabel.getText() + StringDecoder.decode("", 42 - 63));
        }else if(getSelectedInsight() != null && getSelectedInsight().getMonth() != null){
            categoryChart.setContentDescription(StringDecoder.decode("", 25 * 47) + getString(StringResourceIds.selected_date, getSelectedInsight().getMonth(), getSelectedInsight().getYear()) + StringDecoder.decode("", 90 - 54));
        }else{
            categoryChart.setContentDescription(StringDecoder.decode("", 37 * 51) + graphSubLabel.getText() + StringDecoder.decode("", 1656 / 244));
        }
    }

    public void setShowHeader(boolean enable){
        showHeader = enable;
    }

    /**
     * A total view or a missing header always shows the current calendar month and year, not the
     * selected month.
     */
    private void setHeaderLabel(boolean isTotal, String header, boolean allCaps) {
        if(isTotal || header == null){
            Calendar calendar = Calendar.getInstance();
            graphSubLabel.setText(getString(StringResourceIds.selected_date,
                    SpendInsightsUtils.getMonthName(calendar.get(Calendar.MONTH)+1),
                    Calendar.getInstance().get(Calendar.YEAR)));
        }else{
            graphSubLabel.setText(header);
        }
        graphSubLabel.setAllCaps(allCaps);
    }

    /**
     * Only records that a month button was touched; returning false lets the click and checked
     * handling run as usual.
     */
    private boolean onChartTouch(View v, MotionEvent event) {
        monthTouched = true;

        return false;
    }

    /**
     * The width is the screen width converted to dp, less 42 dp, split into six parts (or 6.15
     * when the row is not exactly six months). If anything in the calculation throws, for example
     * requireActivity once the fragment is detached, the previously stored width is divided by 7
     * instead.
     */
    private float calculateChartWidth(boolean isFullSize) {

        try {
            float scale = getResources().getDisplayMetrics().density;
            monthButtonWidth = (SpendInsightsUtils.getScreenWidth(requireActivity())/scale);
            monthButtonWidth = monthButtonWidth-42;
            if(isFullSize){
                monthButtonWidth = monthButtonWidth/6.0f;
            }else{
                monthButtonWidth = (float) (monthButtonWidth/6.15);
            }
            return monthButtonWidth;
        }catch (Exception e){ }
        monthButtonWidth = monthButtonWidth/7.0f;

        return monthButtonWidth;
    }

    /**
     * Besides expanding a group, this replaces the shared transactionIds list with the string form
     * of the merchant's ids.
     */
    private void expandMerchantGroup(MerchantTypeInsight merchantTypeInsight) {

        if(merchantTypeInsight != null && merchantTransactions != null){
            transactionIds = new ArrayList<>();
            for (Object idValue: merchantTypeInsight.getInsights().getTransactionIds()) {
                Long id = (Long) idValue;
                transactionIds.add(String.valueOf(id));
            }
            int groupPosition = 0;
            // The group position is counted along merchantTransactions' iteration order, which
            // matches the adapter because both were given the same map. Codes are compared
            // ignoring case and only the first matching group is expanded.
            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : merchantTransactions.entrySet()) {
                MySpendTransactionHeader merchantHeader = entry.getKey();
                if(merchantTypeInsight.getTypeCode() != null && merchantTypeInsight.getTypeCode().equalsIgnoreCase(merchantHeader.getMerchantCode())){
                    transactionList.expandGroup(groupPosition);
                    return;
                }else{
                    groupPosition++;
                }
            }
        }
    }

    /**
     * There are three sources, tried in order: the fragment's own cache, the activity's
     * transaction cache, and a new request. The cache is used only while its transaction count
     * still equals the month's count, so cached 5 against a month now reporting 7 is loaded again.
     */
    private void showMonthInsight(MonthlyInsight monthlyInsight) {

        // A month with no transactions, or built from default values, clears the list and the
        // loading shimmer at once instead of requesting anything.
        if (monthlyInsight == null || monthlyInsight.getInsights() == null || monthlyInsight.getInsights().getNumberOfTransactions() <= 0
                || monthlyInsight.isDefaultValue()) {
            notifyMonthSelected(false, monthlyInsight);
            hideLoading();
            merchantTransactions = new HashMap<>();
            transactionAdapter.setData(merchantTransactions, transactionsLoading);
            notifyTransactionsChanged();
            return;
        } else {
            Map<MySpendTransactionHeader, List<OndotTransaction>> map = transactionsCache.get(monthlyInsight.getMonthNumber() + selectedCardId);
            if (map != null && countTransactions(map) == monthlyInsight.getInsights().getNumberOfTransactions()) {
                notifyMonthSelected(false, monthlyInsight);
                merchantTransactions = map;
                transactionAdapter.setData(merchantTransactions, transactionsLoading);
                notifyTransactionsChanged();
                refreshExpandedGroups();
                hideLoading();
            } else {

                if(getActivity() instanceof MySpendActivity) {
                    List<OndotTransaction> list = ((MySpendActivity) getActivity()).getCachedTransactions(monthlyInsight.getMonthNumber(), selectedCardId);
                    if (list == null || list.isEmpty()) {
                        if(transactionsLoading){
                            // The shimmer is shown only while loading is flagged; the callback is
                            // told with isRequired true that this month's transactions are needed,
                            // and they are rendered when they reach onTransactionsLoaded.
                            showLoading();
                        }
                        notifyMonthSelected(true, monthlyInsight);
                    } else {
                        showTransactions(list, monthlyInsight.getMonthNumber(), selectedCardId);
                        notifyMonthSelected(false, monthlyInsight);

                    }
                }else{
                    //Launching my spend from somewhere else
                    if(transactionsLoading){
                        showLoading();
                    }
                    notifyMonthSelected(true, monthlyInsight);
                }
            }
        }
    }

    /**
     * Opens the full spend screen, passing a merchant code (null for no merchant), the header flag
     * and the loading flag as extras.
     */
    private void openMySpend(String selectedMerchant){
        //Launching my spend activity for the selected merchant
        Intent intent = new Intent(getActivity(), MySpendActivity.class);
        intent.putExtra(StringLookup.decode(351, ""), selectedMerchant);
        intent.putExtra(StringLookup.decode(6, ""), showHeader);
        intent.putExtra(StringLookup.decode(-101, ""), transactionsLoading);
        startActivity(intent);
    }

    private void showTransactions(List<OndotTransaction> transactions, int month, String cardId) {

        // Grouping uses the currently selected month's insight, not the month argument, while the
        // cache key is built from the arguments.
        merchantTransactions = groupTransactionsByMerchant(transactions, getSelectedInsight());
        transactionAdapter.setData(merchantTransactions, transactionsLoading);
        notifyTransactionsChanged();
        refreshExpandedGroups();
        // caching merchant wise transactions for selected month
        transactionsCache.put(month + cardId, merchantTransactions);
        hideLoading();
    }

    /**
     * Shows the month row with the dimming overlay and the error label over the chart, and sets
     * the sub label to the no-spend text.
     */
    private void showNoTransactions() {
        monthSelectionScroll.setVisibility(View.VISIBLE);
        alphaDimView.setVisibility(View.VISIBLE);
        noTransactionErrorLabel.setVisibility(View.VISIBLE);
        graphSubLabel.setText(StringResourceIds.no_spend);
    }

    private void notifyMonthSelected(boolean isRequired, MonthlyInsight monthlyInsight) {
        if (monthlyCallback != null)
            monthlyCallback.onMonthlyInsight(isRequired, monthlyInsight);
    }

    /**
     * Only marks that later list reloads should expand the selected merchant's group.
     */
    private void onSelectClicked(View v) {
        expandSelectedMerchant = true;

    }

    private void showInfoPopup(View view){
        TooltipPopup popup = new TooltipPopup(getContext());
        popup.setGravity(Gravity.END);
        popup.setText(getString(StringResourceIds.info_my_spend_what));
        popup.setCancelable(false);
        popup.show(view);
    }

    /**
     * The controller starts with no merchant insights, so the chart is drawn empty until a month
     * button is checked. The pointer triangle is drawn only on the full screen.
     */
    private void setupChart(View v) {
        PieChart chart = (PieChart) v.findViewById(ViewIds.category_graph);
        categoryChart = chart;
        MerchantPieChart pieChartController = new MerchantPieChart(getActivity());
        pieChartController.setChart(categoryChart);
        pieChartController.setListener(this);
        pieChartController.setMerchantInsights(null);
        chartController = pieChartController;
        chartController.setAnimateEnabled(animateChart);

        chartController.setInnerCircleListener(this);
        chartController.configureChart();
        chartController.setDrawTriangle(!summaryMode);
        chartController.updateChart();
    }

    /**
     * Landing and summary views hide the transaction container and turn the graph, the dimming
     * overlay and the error label into links to the full screen. Only the full-screen branch
     * assigns transactionList and creates its adapter, with this fragment as the group and child
     * click listener.
     */
    private void bindViews(View v) {

        this.totalSpendLabel = v.findViewById(ViewIds.total_spend_amount_lb);
        currencySymbolLabel = (TextView)v.findViewById(ViewIds.currency_symbol_lb);
        graphSubLabel = v.findViewById(ViewIds.graph_sub_lb);
        noLatestTransactionLabel = v.findViewById(ViewIds.no_latest_transaction_lb);
        this.monthSelectionGroup = v.findViewById(ViewIds.category_month_selection_container);
        this.monthSelectionScroll = v.findViewById(ViewIds.month_selection_scroll);
        noTransactionErrorLabel = v.findViewById(ViewIds.no_transaction_error_lb);
        alphaDimView = (LinearLayout) v.findViewById(ViewIds.ll_alpha_dim_view);
        shimmerLayout = v.findViewById(ViewIds.shimmer_view_spend_category);
        shimmerLayout.setVisibility(View.GONE);
        transactionLabel = (TextView)v.findViewById(ViewIds.transaction_label);
        transactionLabel.setTextColor(getContext().getColor(ColorResources.color_app_text));

        if (isOnLandingScreen() || summaryMode) {
            v.findViewById(ViewIds.my_spend_transaction_container).setVisibility(View.GONE);
            v.findViewById(ViewIds.graph_container).setOnClickListener(this);
            v.findViewById(ViewIds.ll_alpha_dim_view).setOnClickListener(this);
            v.findViewById(ViewIds.no_transaction_error_lb).setOnClickListener(this);

        } else {
            v.findViewById(ViewIds.my_spend_transaction_container).setVisibility(View.VISIBLE);

            this.transactionList = v.findViewById(ViewIds.category_transaction_list);
            this.transactionList.setOnChildClickListener(this);
            transactionList.setOnGroupClickListener(this);
            transactionList.setScrollContainer(false);
            setupAdapter();
            initTransactionList();
        }

        ((ImageView)v.findViewById(ViewIds.info_icon)).setOnClickListener(view -> showInfoPopup(view));

    }

    private boolean isOnLandingScreen() {
        return getActivity() instanceof LandingScreenActivity;
    }

    /**
     * Every group is collapsed before the chosen merchant's group is reopened, unless a group tap
     * is already being handled.
     */
    private void refreshExpandedGroups(){
        if(merchantTransactions!=null)
            for (int index = 0; index < merchantTransactions.size(); index++)
                transactionList.collapseGroup(index);
        if(!groupClicked && expandSelectedMerchant)
            expandMerchantGroup(selectedMerchantInsight);
    }

    private void scrollToEnd() {
        monthSelectionScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    /**
     * Runs once per pending code, because the code is cleared right after the slice is
     * highlighted.
     */
    private void applyPendingMerchant() {
        chartController.highlightByTypeCode(pendingMerchantCode);
        pendingMerchantCode = null;
    }

    private void showLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        transactionList.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
    }

    private void setupAdapter() {
        // merchantTransactions is still null when this runs from onCreateView, so the adapter
        // starts without data until setData is called.
        transactionAdapter = new MySpendTransactionListAdapter(getActivity(), merchantTransactions, false, false);
        transactionList.setAdapter(transactionAdapter);
        if(transactionsLoading){
            showLoading();
        }
    }

    public MonthlyInsight getSelectedInsight() {
        return selectedInsight;
    }

    /**
     * Null entries and null lists count as zero, so a cached map with a missing list can still
     * match a count of zero for that entry.
     */
    private int countTransactions(Map<MySpendTransactionHeader, List<OndotTransaction>> map) {
        int count = 0;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : map.entrySet()) {
            if (entry == null || entry.getValue() == null)
                continue;
            count += entry.getValue().size();
        }
        return count;
    }

    /**
     * For all cards the currency comes from the first card, or the app default when there are no
     * cards, and the card key is a fixed lookup value. For a single card the card id is parsed to
     * an int to pick that card's insights. The currency label is then hidden, but its text is
     * still used as the prefix of every total written in onMerchantTypeInsight.
     */
    @Override
    public void update(boolean showingAllCards, OndotCard ondotCard, List<OndotCard> allOndotCards,
                                 List<PerCardInsight> allCardsInsights, AggregatedInsights aggregatedInsights) {

        if ( getActivity() == null || !isAdded())//lets ignore if fragment is already closed
            return;

        String currencySymbol = getContext().getString(StringResourceIds.default_currency);

        if (showingAllCards) {
            if (allOndotCards != null && !allOndotCards.isEmpty()) {
                currencySymbol = allOndotCards.get(0).getCurrencySymbol();
            }
            selectedCardId = StringDecoder.decode("", 151);
            renderMonthButtons(SpendInsightsUtils.buildTrendGraph(aggregatedInsights));
        } else {
            selectedCardId = ondotCard.getcardId();
            currencySymbol = ondotCard.getCurrencySymbol();
            renderMonthButtons(SpendInsightsUtils.buildCardTrendGraph(SpendInsightsUtils.parseIntOrDefault(ondotCard.getcardId()), allCardsInsights));
        }
        currencySymbolLabel.setText(currencySymbol);

        currencySymbolLabel.setVisibility(View.GONE);
    }

    /**
     * An empty-valued insight means no slice is selected. If the selected month has cached
     * merchant insights, the header shows the month (summary) or the first merchant's name, and
     * the text is fitted using the first merchant's spend. Without cached insights the total
     * becomes the month's total in summary mode and 0.00 otherwise. A real insight becomes
     * selectedMerchantInsight and shows either the month total (summary) or that merchant's spend
     * and name.
     */
    @Override
        public void onMerchantTypeInsight(MerchantTypeInsight merchantTypeInsight) {

            if(merchantTypeInsight != null && merchantTypeInsight.getInsights() != null){
                if(merchantTypeInsight.getInsights().isEmptyValue()){
                    if(getSelectedInsight() != null && merchantInsightsCache != null && merchantInsightsCache.get(getSelectedInsight().getMonthNumber() + selectedCardId) != null
                            && !merchantInsightsCache.get(getSelectedInsight().getMonthNumber() + selectedCardId).isEmpty()){
                        List<MerchantTypeInsight> selectedMerchantInsights = merchantInsightsCache.get(getSelectedInsight().getMonthNumber() + selectedCardId);
                        if(summaryMode){
                            if(getSelectedInsight().getInsights() != null) {
                                totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) getSelectedInsight().getInsights().getTotalSpend())).toString()));
                                SpendInsightsUtils.setAmountTextColor(totalSpendLabel, getSelectedInsight().getInsights().getTotalSpend(), ColorResources.spend_insight_common_label_color);
                                setHeaderLabel(false, getString(StringResourceIds.selected_date, getSelectedInsight().getMonth(), getSelectedInsight().getYear()), true);
                            }else{
                                setHeaderLabel(true, null, true);
                            }
                        }else{
                            setHeaderLabel(false, selectedMerchantInsights.get(0).getMerchantName(), false);
                        }

                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(totalSpendLabel.getText()).append(" ");
                        updateContentDescription(stringBuilder.toString());
                        // The text measured here uses the first merchant's spend, which in summary
                        // mode can differ from the month total shown in the label.
                        fitTotalSpendText(18f, SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) selectedMerchantInsights.get(0).getInsights().getTotalSpend())).toString()));

                        return;
                    }

                    if(summaryMode){
                        if(getSelectedInsight() != null && getSelectedInsight().getInsights() != null){
                            totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) getSelectedInsight().getInsights().getTotalSpend())).toString()));
                            SpendInsightsUtils.setAmountTextColor(totalSpendLabel, getSelectedInsight().getInsights().getTotalSpend(), ColorResources.spend_insight_common_label_color);
                            setHeaderLabel(true, null, true);
                        }else{
                            totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), 0.00)).toString()));
                            SpendInsightsUtils.setAmountTextColor(totalSpendLabel, 0.00, ColorResources.spend_insight_common_label_color);
                            setHeaderLabel(true, null, true);
                        }
                    }else {
                        totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), 0.00)).toString()));
                        SpendInsightsUtils.setAmountTextColor(totalSpendLabel, 0.00, ColorResources.spend_insight_common_label_color);
                        setHeaderLabel(false, getString(StringResourceIds.no_spend), false);
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(totalSpendLabel.getText()).append(" ");
                    updateContentDescription(stringBuilder.toString());
                    return;
                }else{
                    selectedMerchantInsight = merchantTypeInsight;

                    if (summaryMode) {
                        if(getSelectedInsight() != null && getSelectedInsight().getInsights() != null){
                            totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) getSelectedInsight().getInsights().getTotalSpend())).toString()));
                            SpendInsightsUtils.setAmountTextColor(totalSpendLabel, getSelectedInsight().getInsights().getTotalSpend(), ColorResources.spend_insight_common_label_color);
                            setHeaderLabel(false, getString(StringResourceIds.selected_date, getSelectedInsight().getMonth(), getSelectedInsight().getYear()), true);
                        }
                        else{
                            setHeaderLabel(true, null, true);
                        }
                    } else {
                        totalSpendLabel.setText(SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) merchantTypeInsight.getInsights().getTotalSpend())).toString()));
                        SpendInsightsUtils.setAmountTextColor(totalSpendLabel, ((double) merchantTypeInsight.getInsights().getTotalSpend()), ColorResources.spend_insight_common_label_color);
                        setHeaderLabel(false, merchantTypeInsight.getMerchantName(), false);

                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(totalSpendLabel.getText()).append(" ");
                    updateContentDescription(stringBuilder.toString());
                    fitTotalSpendText(18f, SpendInsightsUtils.toSpannable(new StringBuilder().append(currencySymbolLabel.getText().toString()).append(OnDotAppUtils.formatAmount(requireActivity(), (double) merchantTypeInsight.getInsights().getTotalSpend())).toString()));

                    // On the full screen a pending code from configure is highlighted 100 ms later
                    // on the main thread, and the tapped merchant's group is expanded unless the
                    // change came from a group tap. In summary and landing views the code is kept
                    // for onOpenMerchantTransactions instead.
                    if(!isOnLandingScreen() && !summaryMode){

                        if(pendingMerchantCode != null)
                            new Handler(Looper.getMainLooper()).postDelayed(this::applyPendingMerchant, 100);
                        if(!groupClicked)
                            expandMerchantGroup(merchantTypeInsight);
                        groupClicked = false;

                    }else{
                        pendingMerchantCode = merchantTypeInsight.getTypeCode();

                    }
                }

            }
    }

    /**
     * Results for another month or another card are dropped, unless the selected card key equals a
     * fixed lookup value. An empty result is also dropped while the selected month reports
     * transactions, which keeps the loading state instead of showing an empty list. Accepted
     * results are stored in the activity's cache before they are shown.
     */
    @Override
    public void onTransactionsLoaded(List<OndotTransaction> ondotTransactions, int month, String cardId){
        if( cardId != null && getSelectedInsight() != null){
            if(selectedCardId == null || getSelectedInsight().getMonthNumber() != month || !(selectedCardId.equalsIgnoreCase(cardId)
					|| selectedCardId.equals(StringLookup.decode(403, "")) ) ) return;
            if(getSelectedInsight().getInsights().getNumberOfTransactions() > 0 && (ondotTransactions == null || ondotTransactions.isEmpty())) return;

            if(getActivity() instanceof MySpendActivity){
                ((MySpendActivity)getActivity()).cacheTransactions(month, cardId, ondotTransactions);
            }
            showTransactions(ondotTransactions, month, cardId);
        }
    }

    /**
     * Landing and summary views take their animation setting from whether the landing screen is
     * still loading cards and register this fragment for spend updates; the full spend screen
     * always animates and registers for card updates and month callbacks.
     */
    @Override	
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if(getActivity() == null){
            //do nothing
        }else if(isOnLandingScreen() || summaryMode){
            if(getActivity() instanceof LandingScreenActivity){
                LandingScreenActivity myspendActivity = (LandingScreenActivity) getActivity();
                animateChart = myspendActivity.cardsLoading;
                myspendActivity.setSpendListener(this);
                myspendActivity.setInsightsCallback(this);
            }
        }else{
            if(getActivity() instanceof MySpendActivity){
                MySpendActivity myspendActivity = (MySpendActivity) getActivity();
                myspendActivity.setWhatInsightsListener(this);
                animateChart = true;
                myspendActivity.setWhatCallback(this);
            }
        }
    }

    /**
     * Each of the three views made clickable in bindViews opens the full screen with no merchant
     * selected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.no_transaction_error_lb
                || v.getId() == ViewIds.ll_alpha_dim_view
                || v.getId() == ViewIds.graph_container){
            openMySpend(null);
        }
    }

    /**
     * The caches must exist before bindViews and setupChart use them. transactionsLoading is set
     * to true only after bindViews, so the shimmer check in setupAdapter still sees the earlier
     * value, which is false unless setTransactionsLoaded ran first.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(LayoutIds.fragment_spend_category, viewGroup, false);
        merchantInsightsCache = new HashMap<>();
        transactionIds = new ArrayList<>();

        monthButtonWidth = (SpendInsightsUtils.getScreenWidth(requireActivity())/7.0f);
        monthButtons = new ArrayList<>();
        transactionsCache = new LinkedHashMap<>();
        bindViews(v);
        transactionsLoading = true;
        animateChart = true;
        setupChart(v);
        return v;
    }

    /**
     * A tap on a group highlights its slice. If the controller reports no highlight and cached
     * insights exist, the matching merchant insight is handed straight to onMerchantTypeInsight.
     * The header's ids replace transactionIds. Returning false lets the list expand or collapse
     * the group as usual.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        groupClicked = true;
        MySpendTransactionHeader header = (MySpendTransactionHeader) v.getTag();
        if(header != null){
            if(!chartController.highlightByTypeCode(header.getMerchantCode()) && !merchantInsightsCache.isEmpty()){
                List<MerchantTypeInsight> merchantInsights = merchantInsightsCache.get(getSelectedInsight().getMonthNumber()+ selectedCardId);
                for(int index=0;index<merchantInsights.size();index++){
                    if( merchantInsights.get(index).getTypeCode() != null && merchantInsights.get(index).getTypeCode().equals(header.getMerchantCode())){
                        onMerchantTypeInsight(merchantInsights.get(index));
                        break;
                    }
                }
            }
            if(header.getTransactionIds()!=null){
                transactionIds = header.getTransactionIds();
            }
        }
        return false;
    }

    /**
     * The centre of the chart acts as a link to the full screen only in landing and summary views.
     */
    @Override
    public void onInnerCircleClicked() {
        if(isOnLandingScreen() || summaryMode){
            openMySpend(null);
        }
    }

    /**
     * The landing screen reports whether cards are still loading, and the chart animates only in
     * that case.
     */
    @Override
    public void onResult(boolean isCardsLoading) {
        animateChart = isCardsLoading;

    }

    /**
     * Opens the full screen for the merchant last selected in this summary view, or with none if
     * no slice has been picked.
     */
    @Override
    public void onOpenMerchantTransactions() {
        if(isOnLandingScreen() || summaryMode){
            openMySpend(pendingMerchantCode);
        }
    }

    @Override
    public void onViewAll() {
        if(isOnLandingScreen() || summaryMode){
            openMySpend(null);
        }
    }

    /**
     * Month selections are sent out through notifyMonthSelected, so this fragment does nothing
     * when it receives one as a callback.
     */
    @Override
    public void onMonthlyInsight(boolean isRequired, MonthlyInsight monthlyInsight) {
    }

    /**
     * Any loading state also sets whether the next chart redraw animates.
     */
    public void setTransactionsLoaded (boolean transactionsLoading) {

        this.transactionsLoading = transactionsLoading;
        animateChart = transactionsLoading;
    }

    /**
     * Returns this so it can be chained when the fragment is created. A non-null selectedEntity
     * becomes the pending highlight and marks its group to be expanded once transactions are
     * shown.
     */
    public MySpendCategoryFragment configure(boolean mySpend, String selectedEntity, MerchantMonthlyCallback listener, boolean callService) {
        this.monthlyCallback = listener;
        summaryMode = mySpend;

        this.pendingMerchantCode = selectedEntity;
        this.callService = callService;
        if(selectedEntity != null){
            expandSelectedMerchant = true;
        }
        return this;
    }


}
