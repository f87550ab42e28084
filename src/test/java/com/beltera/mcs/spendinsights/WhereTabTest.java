/*
 * Drives the Where tab of My Spend by hand. openWhereTab builds MySpendActivity and lets its
 * create step fail. It then adds a view pager to the activity's content, runs the pager adapter's
 * update cycle for page 2, and touches the Where tab. Tests then feed the tab insights through
 * update and results through the activity's onStatus with request codes 105 and 106. They read
 * back the expandable list, the empty label and the centroid requests kept in the
 * LocationClusterController singleton.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdapter;
import com.beltera.mcs.spendinsights.adapter.SpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.controller.LocationClusterController;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.spendinsights.view.MySpendViewPager;
import com.beltera.mcs.spendinsights.view.WhereTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The Where tab of My Spend. MySpendActivity's own creation stops in refreshData, where it asks for
 * the layout inflater under a hidden service name, before it builds its pager; so the pager adapter
 * it builds there is set up on the activity as refreshData does and brings in the Where page as the
 * pager does. What the stopped parts would deliver (the card's insights, the month's transactions,
 * the cluster) reaches the tab through the activity's own listeners and onStatus.
 */
@RunWith(RobolectricTestRunner.class)
public class WhereTabTest {

    private MySpendActivity activity;

    private WhereTabFragment openWhereTab() {
        ActivityController<MySpendActivity> controller = Robolectric.buildActivity(MySpendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpendActivity.class));
        // The create step throws with refreshData at frame index 1, so the exception comes from a
        // call made inside it. start still runs on the controller afterwards.
        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        assertEquals("refreshData", stop.getStackTrace()[1].getMethodName());
        controller.start();
        activity = controller.get();

        // The pager gets its id and parent, child_content, the way the activity's layout would
        // place it, so the adapter has a container to put its pages in.
        MySpendViewPager pager = new MySpendViewPager(activity);
        pager.setId(ViewIds.myspend_viewpager);
        ((ViewGroup) activity.findViewById(ViewIds.child_content)).addView(pager);
        // The activity is passed as each of the three listeners, so the tab's callbacks reach it.
        // false is the flag that the compact-pager test sets to true.
        SpendInsightsPagerAdapter adapter = new SpendInsightsPagerAdapter(activity, null, activity, activity, activity, false, null);
        // These calls follow the order in which ViewPager populates a page: startUpdate,
        // instantiateItem, setPrimaryItem, finishUpdate.
        adapter.startUpdate(pager);
        WhereTabFragment where = (WhereTabFragment) adapter.instantiateItem(pager, 2);
        adapter.setPrimaryItem(pager, 2, where);
        adapter.finishUpdate(pager);
        // Idling the main looper runs the pending work, so the fragment has its view before the
        // tab is touched.
        shadowOf(Looper.getMainLooper()).idle();

        // The user touches the Where tab (setupWhereTab tags it 2 and listens to it).
        View whereTab = new View(activity);
        whereTab.setTag(2);
        activity.onTouch(whereTab, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0, 0, 0));
        return where;
    }

    /**
     * Records a transaction count instead of a spend. month(0, 3) is the current month with three
     * transactions.
     */
    private static MonthlyInsight month(int monthsBack, int transactions) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.MONTH, -monthsBack);
        MonthlyInsight insight = new MonthlyInsight();
        insight.setMonthNumber(cal.get(Calendar.MONTH) + 1);
        insight.setYear(cal.get(Calendar.YEAR));
        Insights insights = new Insights();
        insights.setNumberOfTransactions(transactions);
        insight.setInsights(insights);
        return insight;
    }

    /**
     * Every transaction is in the US. The city is what the tab groups by and what the centroid
     * requests are keyed on.
     */
    private static OndotTransaction transaction(String referenceId, String city, String amount) {
        OndotTransaction transaction = new OndotTransaction();
        transaction.setTransactionReferenceId(referenceId);
        transaction.setCity(city);
        transaction.setCountry("US");
        transaction.settransAmount(amount);
        return transaction;
    }

    @Test
    public void theMonthsTransactionsGoOutAsOneCentroidRequestPerCityAndTheClusterMarksTheCities() throws Exception {
        WhereTabFragment where = openWhereTab();
        MonthlyInsight current = month(0, 3);
        AggregatedInsights aggregated = new AggregatedInsights();
        aggregated.setMonthlyInsights(new ArrayList<>(Arrays.asList(month(1, 5), current)));

        // All cards selected: the activity hands the tab the aggregated insights.
        where.update(true, new OndotCard(), new ArrayList<>(), null, aggregated);
        // Of the previous and current months handed in, the tab selects the current one.
        assertEquals(current, where.getSelectedInsight());

        // The month's transactions arrive as SpendInsightsController reports request 105.
        activity.onStatus(105, new ArrayList<>(Arrays.asList(transaction("r1", "Austin", "10.5"),
                transaction("r2", "Boston", "4"), transaction("r3", "Austin", "2"))), current.getMonthNumber(), "c1");

        ExpandableListView list = where.getView().findViewById(ViewIds.category_transaction_list);
        MySpendTransactionListAdapter shown = (MySpendTransactionListAdapter) list.getExpandableListAdapter();
        // Three transactions in two cities give two groups. Austin comes first with r1 and r3, for
        // 10.5 + 2 = 12.5, then Boston with r2 alone.
        assertEquals(2, shown.getGroupCount());
        assertEquals("Austin", shown.getHeader(0).getRegion());
        assertEquals(2, shown.getChildrenCount(0));
        assertEquals(12.5, shown.getHeader(0).getTotalSpend(), 0.001);
        assertEquals("Boston", shown.getHeader(1).getRegion());

        // Handed on: requestCentroids keeps the month's requests, then sends them through CentroidController.
        LocationClusterController clusters = LocationClusterController.getInstance();
        // The month number passed to onStatus is the one the controller keeps.
        assertEquals(current.getMonthNumber(), clusters.getMonth());
        List<CentroidRequest> requests = clusters.getCentroidRequests();
        // There is one request per city, in the order the cities first appear. Austin's request
        // holds r1 and r3, and set equality ignores their order.
        assertEquals(2, requests.size());
        assertEquals("Austin", requests.get(0).getId());
        assertEquals(new LinkedHashSet<>(Arrays.asList("r1", "r3")), requests.get(0).getTransactionReferenceIds());
        assertEquals("Boston", requests.get(1).getId());

        // The cluster (as the activity reports request 106) places Boston's transaction only.
        LocationCluster cluster = new LocationCluster();
        Map<String, LocationCentroid> centroids = new HashMap<>();
        centroids.put("r2", new LocationCentroid());
        cluster.setCentroids(centroids);
        activity.onStatus(106, cluster, current.getMonthNumber(), "c1");

        // Austin has no transaction with a centroid, so its header becomes the empty view, while
        // Boston's header keeps its content.
        assertTrue(shown.getHeader(0).isEmptyView());
        assertFalse(shown.getHeader(1).isEmptyView());
    }

    @Test
    public void theCompactPagerBuildsItsSecondAndThirdPagesAsTwoFragments() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySpendViewPager pager = new MySpendViewPager(host);
        pager.setId(ViewIds.myspend_viewpager);
        host.setContentView(pager);
        // The true flag builds the compact set of pages. Every listener is null, since nothing is
        // clicked here.
        SpendInsightsPagerAdapter adapter = new SpendInsightsPagerAdapter(host, null, null, null, null, true, null);

        // As the pager does when the user swipes to the second tab: pages 1 and 2 in one update.
        adapter.startUpdate(pager);
        Object second = adapter.instantiateItem(pager, 1);
        Object third = adapter.instantiateItem(pager, 2);
        adapter.finishUpdate(pager);

        // Positions 1 and 2, instantiated in one update, must give two distinct fragment objects.
        assertNotSame(second, third);
    }

    @Test
    public void aCardWithoutTransactionsThisMonthShowsSoAndHandsNoRequest() {
        WhereTabFragment where = openWhereTab();
        OndotCard card = new OndotCard();
        // The card id "7" matches the per-card reference 7, which ties this card to that insight.
        card.setcardId("7");
        PerCardInsight perCard = new PerCardInsight();
        perCard.setCardReferenceId(7);
        perCard.setMonthlyInsights(new ArrayList<>(Collections.singletonList(month(0, 0))));
        // Clears the month and requests that an earlier test left in the singleton, so the null
        // check at the end shows that this update added none.
        LocationClusterController.getInstance().setRequest(0, null, null);

        where.update(false, card, new ArrayList<>(), Collections.singletonList(perCard), null);

        TextView label = where.getView().findViewById(ViewIds.no_transaction_error_lb);
        // The month has zero transactions, so the label shows the location-cluster message and no
        // centroid request is made.
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(activity.getString(StringResourceIds.no_transaction_for_this_month_location_cluster), label.getText().toString());
        assertNull(LocationClusterController.getInstance().getCentroidRequests());
    }
}
