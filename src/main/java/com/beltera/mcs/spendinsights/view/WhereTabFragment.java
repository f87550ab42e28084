/*
 * Registers with MySpendActivity as its where-callback, insights listener and controller listener,
 * so the activity drives three steps in turn: update picks the month and empties the list,
 * onTransactionsLoaded groups that month's transactions by city and passes the centroid requests
 * to the MonthlyCentroidCallback, and onClusterSelected flags cities without a centroid.
 * selectedInsight is the state all three share. The later two steps drop any call whose month
 * differs from it, so answers for an earlier month are ignored. The last step reads its cities
 * back from the adapter's data.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.LocationClusterCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "Where" tab of My Spend. For the card's month (the current one, else the latest) it asks the
 * activity for the month's transactions, lists them under the city they were made in, hands one
 * centroid request per city on, and marks the cities the answer puts no transaction of on the map.
 */
public class WhereTabFragment extends BaseSpendFragment implements MySpendActivity.CardInsightsListener, LocationClusterCallback {
    /**
     * Told of the chosen month and of the centroid requests; while it is null, neither notice is
     * sent.
     */
    private MonthlyCentroidCallback callback;
    private MonthlyInsight selectedInsight;
    private TextView errorLabel;

    /**
     * Returns this so the setter can be chained where the fragment is created.
     */
    public WhereTabFragment setCallback(MonthlyCentroidCallback callback) {
        this.callback = callback;
        return this;
    }

    public MonthlyInsight getSelectedInsight() {
        return selectedInsight;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MySpendActivity host is wired; under any other host none of the three callbacks
        // reach this fragment.
        if (getActivity() instanceof MySpendActivity) {
            MySpendActivity activity = (MySpendActivity) getActivity();
            activity.setWhereCallback(this);
            activity.setWhereInsightsListener(this);
            activity.setControllerListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_myspend_where, container, false);
        errorLabel = view.findViewById(ViewIds.no_transaction_error_lb);
        errorLabel.setText(StringResourceIds.no_transaction_for_this_month_location_cluster);
        // Hidden until update finds a month without transactions.
        errorLabel.setVisibility(View.GONE);
        transactionList = view.findViewById(ViewIds.category_transaction_list);
        transactionList.setOnGroupClickListener(this);
        transactionList.setOnChildClickListener(this);
        // Starts with an empty map, so no city shows before onTransactionsLoaded fills it.
        transactionAdapter = new MySpendTransactionListAdapter(getActivity(), new HashMap<>(), false, true);
        transactionList.setAdapter(transactionAdapter);
        initTransactionList();
        return view;
    }

    @Override
    public void update(boolean allCards, OndotCard selectedCard, List<OndotCard> cards, List<PerCardInsight> perCardInsights, AggregatedInsights aggregatedInsights) {
        List<MonthlyInsight> months = null;
        if (allCards) {
            if (aggregatedInsights != null) {
                months = aggregatedInsights.getMonthlyInsights();
            }
        } else if (selectedCard != null && perCardInsights != null) {
            for (PerCardInsight perCardInsight : perCardInsights) {
                // The loop does not break, so if two entries match the parsed card id, the last
                // one's months are used.
                if (perCardInsight.getCardReferenceId() == SpendInsightsUtils.parseIntOrDefault(selectedCard.getcardId())) {
                    months = perCardInsight.getMonthlyInsights();
                }
            }
        }

        // Reset first, so a card with no months leaves no month from an earlier card behind.
        selectedInsight = null;
        if (months != null && !months.isEmpty()) {
            // Calendar.MONTH counts January as 0; adding 1 makes March compare as 3.
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            for (MonthlyInsight month : months) {
                // No break here either, so the last month matching the current one wins.
                if (month.getMonthNumber() == currentMonth) {
                    selectedInsight = month;
                }
            }
            if (selectedInsight == null) {
                // Fallback to the list's last month: months 1 and 2 viewed in March select month
                // 2.
                selectedInsight = months.get(months.size() - 1);
            }
        }

        boolean hasTransactions = selectedInsight != null && selectedInsight.getInsights() != null
                && selectedInsight.getInsights().getNumberOfTransactions() > 0;
        // Both the adapter and errorLabel are set in onCreateView, so this guard also keeps
        // errorLabel from being used before the view exists.
        if (transactionAdapter != null) {
            errorLabel.setVisibility(hasTransactions ? View.GONE : View.VISIBLE);
            // Clears the previous month's cities; the new ones arrive through
            // onTransactionsLoaded.
            transactionAdapter.setData(new HashMap<>(), false);
        }
        if (callback != null) {
            // Sent even when selectedInsight is null, with hasTransactions false.
            callback.onMonthlyResult(hasTransactions, selectedInsight);
        }
    }

    /**
     * The month's transactions: one list group and one centroid request per city, the request
     * naming the city and the reference ids of the transactions made there.
     */
    @Override
    public void onTransactionsLoaded(List<OndotTransaction> transactions, int month, String cardId) {
        // Skips transactions for any month other than the selected one, and skips all of them
        // while no month is selected.
        if (selectedInsight == null || selectedInsight.getMonthNumber() != month || transactions == null) {
            return;
        }
        Map<MySpendTransactionHeader, List<OndotTransaction>> cities = new LinkedHashMap<>();
        Map<String, CentroidRequest> requests = new LinkedHashMap<>();
        for (OndotTransaction transaction : transactions) {
            // Transactions without a city are grouped together under the empty string.
            String city = TextUtils.isEmpty(transaction.getCity()) ? "" : transaction.getCity();
            // A new header is built for every transaction, so the group added for the city's first
            // transaction is found again only through the header's equals and hashCode.
            MySpendTransactionHeader header = new MySpendTransactionHeader(city, true);
            // The requests map decides first appearance. Month and country are set on the first
            // header only, so each city takes its country from its first transaction.
            if (!requests.containsKey(city)) {
                header.setMonth(month);
                header.setCountryCode(transaction.getCountry());
                cities.put(header, new ArrayList<>());
                CentroidRequest request = new CentroidRequest();
                request.setId(city);
                requests.put(city, request);
            }
            cities.get(header).add(transaction);
            requests.get(city).getTransactionReferenceIds().add(transaction.getTransactionReferenceId());
        }
        // Sums each city's amounts: "12.50" and "7.50" give 20.0. Blank amounts are skipped, and a
        // non-numeric one throws from parseDouble.
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : cities.entrySet()) {
            double totalSpend = 0;
            for (OndotTransaction transaction : entry.getValue()) {
                if (!TextUtils.isEmpty(transaction.gettransAmount())) {
                    totalSpend += Double.parseDouble(transaction.gettransAmount());
                }
            }
            entry.getKey().setTotalSpend(totalSpend);
            entry.getKey().setNumberOfTransaction(SpendInsightsUtils.getTransactionCountLabel(entry.getValue().size(), getContext()));
        }
        if (transactionAdapter != null) {
            // The LinkedHashMap keeps cities in the order their first transaction came.
            transactionAdapter.setData(cities, false);
        }
        if (callback != null) {
            // The requests go out in the same city order as the list groups.
            callback.onCentroidRequests(true, new ArrayList<>(requests.values()), month);
        }
    }

    /**
     * The centroids of the month's requests: a city none of whose transactions got one shows that
     * it has no transaction on the map.
     */
    @Override
    public void onClusterSelected(LocationCluster locationCluster, int month, String cardId) {
        // Needs the adapter, because the cities are read back from its data rather than kept here.
        if (selectedInsight == null || selectedInsight.getMonthNumber() != month || transactionAdapter == null) {
            return;
        }
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionAdapter.getData().entrySet()) {
            boolean onMap = false;
            for (OndotTransaction transaction : entry.getValue()) {
                // One transaction with a centroid is enough to put its city on the map. A null
                // cluster, or one without centroids, marks every city as empty.
                if (locationCluster != null && locationCluster.getCentroids() != null
                        && locationCluster.getCentroids().containsKey(transaction.getTransactionReferenceId())) {
                    onMap = true;
                }
            }
            entry.getKey().setEmptyView(!onMap);
        }
        // Redraws the list so the empty marks show.
        notifyTransactionsChanged();
    }

    /**
     * A city opens and closes to show its transactions.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
