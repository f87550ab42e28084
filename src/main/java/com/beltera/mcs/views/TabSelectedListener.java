/*
 * Keeps the transaction screen's tabs in step with TabLayout selection. The text views of a tab
 * turn bold when it is selected and normal when it is deselected. Selecting a tab also reapplies
 * the stored screen state, then shows the transactions content for position 0 or the fees content
 * for position 1. Other positions are only restyled and then get the final tab refresh.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.model.TransactionsCurrentValue;

/**
 * This class is to hold tab selection listener
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TransactionActivity  transactionActivity;

    TabSelectedListener(TransactionActivity transactionActivity) {
        this.transactionActivity = transactionActivity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Finds the tab's view by treating the layout's first child as the tab strip and indexing
        // it by the tab position, so this depends on that internal view order.
        ViewGroup tabStrip = (ViewGroup)this.transactionActivity.tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = tabView.getChildAt(index);
            // Typeface style 0 is normal; the selected tab below uses style 1, which is bold.
            if (child instanceof TextView) {
                ((TextView)child).setTypeface(null, 0);
            }
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewGroup tabStrip = (ViewGroup)this.transactionActivity.tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = tabView.getChildAt(index);
            if (child instanceof TextView) {
                ((TextView)child).setTypeface(null, 1);
            }
        }

        // The stored screen state flag and data are reapplied before the tab content is switched.
        this.transactionActivity.refreshScreenState(this.transactionActivity.screenStateFlag, this.transactionActivity.screenStateData);
        if (tab.getPosition() == 0) {
            this.transactionActivity.selectTab(TransactionActivity.TabSelection.TRANSACTIONS);
            this.transactionActivity.showTabTexts(TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactionsFirstText, this.transactionActivity.transactionsSecondText);
            // Empty and filter states follow whether the transactions list is empty, and the
            // filter state also depends on whether a search is in progress.
            this.transactionActivity.showEmptyState(TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactions.isEmpty());
            this.transactionActivity.showTabList(TransactionActivity.TabSelection.TRANSACTIONS);
            this.transactionActivity.showFilterState(TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactions.isEmpty(), TransactionsCurrentValue.getSharedInstance().isSearching());
        } else if (tab.getPosition() == 1) {
            this.transactionActivity.selectTab(TransactionActivity.TabSelection.FEES);
            this.transactionActivity.showEmptyState(TransactionActivity.TabSelection.FEES, this.transactionActivity.feesTransactions.isEmpty());
            this.transactionActivity.showTabList(TransactionActivity.TabSelection.FEES);
            // The fees tab sets its texts after showing its list, unlike the transactions tab, and
            // then refreshes its own content.
            this.transactionActivity.showTabTexts(TransactionActivity.TabSelection.FEES, this.transactionActivity.feesFirstText, this.transactionActivity.feesSecondText);
            this.transactionActivity.refreshFeesTab();
        }
        // Runs for every selection, including positions other than 0 and 1.
        this.transactionActivity.refreshTabs();
    }

    /**
     * Reselecting a tab does nothing.
     */
    @Override

    public void onTabReselected(TabLayout.Tab tab) {

    }

}
