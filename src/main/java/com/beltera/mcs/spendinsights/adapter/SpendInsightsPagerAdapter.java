/*
 * Pager adapter for three spend-insight tabs: category, trend and where. getItem creates each tab
 * lazily and keeps it in a field, so repeated calls return the same instance. In compact mode,
 * positions 1 and 2 get blank Fragments instead. fragmentCache separately records the fragment the
 * pager actually attached at each position. It is filled in instantiateItem, emptied in
 * destroyItem and read through getCachedFragment.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.view.MySpendCategoryFragment;
import com.beltera.mcs.spendinsights.view.MySpendTrendFragment;
import com.beltera.mcs.spendinsights.view.WhereTabFragment;

public class SpendInsightsPagerAdapter extends FragmentStatePagerAdapter {

    private final boolean isCompact;
    private androidx.fragment.app.FragmentActivity activity;
    private final TrendGraphData graphData;
    private final MonthlyInsightCallback callback;
    private MonthlyCentroidCallback whereCallback;
    private String accountId;
    private MySpendCategoryFragment whatTab = null;
    private MySpendTrendFragment whenTab = null;
    private WhereTabFragment whereTab = null;
    private Fragment emptyFragment = null;
    private final MerchantMonthlyCallback listener;
    /**
     * Read only when the category tab is first built, so calling setHasFilters after that does not
     * reach the existing fragment.
     */
    private boolean hasFilters;

    /**
     * Holds what super.instantiateItem returned, which can be a fragment restored from saved state
     * rather than one held in the tab fields.
     */
    SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

    public SpendInsightsPagerAdapter(androidx.fragment.app.FragmentActivity activity, TrendGraphData graphData, MonthlyInsightCallback callback, MonthlyCentroidCallback whereCallback, MerchantMonthlyCallback listener, boolean isCompact, String accountId) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current mode, so only the visible
        // page reaches RESUMED.
        super(activity.getSupportFragmentManager(), 1);
        this.activity = activity;
        this.graphData = graphData;
        this.callback = callback;
        this.listener = listener;
        this.whereCallback = whereCallback;
        this.isCompact = isCompact;
        this.accountId = accountId;
    }

    @Override
    public int getCount() {
        // Always three pages, including in compact mode, where the second and third are blank.
        return 3;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so getCachedFragment
        // never hands out a page that has been destroyed.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        try {
            // Any position other than 0 or 1, including an out-of-range one, gets the where-tab
            // title.
            if (position == 0)
                return activity.getString(StringResourceIds.tab_spend_what);
            else if (position == 1)
                return activity.getString(StringResourceIds.tab_spend_when);
            else
                return activity.getString(StringResourceIds.tab_spend_where);
        } catch (MySpendInsightsPagerAdapter$NullPointerException npe) {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse an attached or restored fragment without calling getItem, which
        // is why the cache records this result rather than getItem's.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fr;
        if (position == 0) {
            if( whatTab == null) {
                MySpendCategoryFragment spendCat = new MySpendCategoryFragment();
                spendCat.configure(isCompact, accountId, listener, hasFilters);
                whatTab = spendCat;
            }
            fr = whatTab;

        } else if(position==1) {
            // Compact mode shares one blank Fragment for position 1 across calls.
            if(isCompact) {
                if(emptyFragment == null) {
                    emptyFragment = new Fragment();
                }
                fr = emptyFragment;
            } else {
                if(whenTab== null) {
                    MySpendTrendFragment spendTrend = new MySpendTrendFragment();
                    spendTrend.withTrendData(graphData, callback,isCompact);
                    whenTab = spendTrend;
                }
                fr = (Fragment) whenTab;
            }

        } else {
            // Unlike position 1, compact mode creates a new blank Fragment on each call for
            // position 2.
            if(isCompact) {
                fr = new Fragment();
            } else {
                if(whereTab == null) {
                    whereTab = new WhereTabFragment().setCallback(whereCallback);
                }
                fr = (Fragment) whereTab;
            }
        }
        return fr;
    }

    /**
     * SparseArray.get returns null for positions not instantiated yet or already destroyed.
     */
    public Fragment getCachedFragment(int position) {
        try {
            return (Fragment) fragmentCache.get(position);
        } catch (MySpendInsightsPagerAdapter$NullPointerException npe) {
            return null;
        }
    }

    public void setHasFilters(boolean hasFilters) {
        try {
            this.hasFilters = hasFilters;
        } catch (MySpendInsightsPagerAdapter$NullPointerException npe) {
        }
    }


}
