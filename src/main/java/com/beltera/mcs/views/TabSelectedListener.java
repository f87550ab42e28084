package com.beltera.mcs.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.model.TransactionsCurrentValue;

/**
 * This class is to hold tab selection listener
 */
class TabSelectedListener implements TabLayout.d {
    final TransactionActivity  transactionActivity;

    TabSelectedListener(TransactionActivity transactionActivity) {
        this.transactionActivity = transactionActivity;
    }

    @Override
    public void a1(TabLayout.Tab tab) {
        ViewGroup tabStrip = (ViewGroup)this.transactionActivity.tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tab.f());
        int childCount = tabView.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = tabView.getChildAt(index);
            if (child instanceof TextView) {
                ((TextView)child).setTypeface(null, 0);
            }
        }

    }

    @Override
    public void i1(TabLayout.Tab tab) {
        ViewGroup tabStrip = (ViewGroup)this.transactionActivity.tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tab.f());
        int childCount = tabView.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = tabView.getChildAt(index);
            if (child instanceof TextView) {
                ((TextView)child).setTypeface(null, 1);
            }
        }

        this.transactionActivity.refreshScreenState(this.transactionActivity.screenStateFlag, this.transactionActivity.screenStateData);
        if (tab.f() == 0) {
            TransactionActivity.access$1800(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTIONS);
            TransactionActivity.access$1400(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactionsFirstText, this.transactionActivity.transactionsSecondText);
            TransactionActivity.access$1500(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactions.isEmpty());
            TransactionActivity.access$1300(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTIONS);
            TransactionActivity.access$1600(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTIONS, this.transactionActivity.transactions.isEmpty(), TransactionsCurrentValue.getSharedInstance().isFilteringTransaction());
        } else if (tab.f() == 1) {
            TransactionActivity.access$1800(this.transactionActivity, TransactionActivity.TabSelection.FEES);
            TransactionActivity.access$1500(this.transactionActivity, TransactionActivity.TabSelection.FEES, this.transactionActivity.feesTransactions.isEmpty());
            TransactionActivity.access$1300(this.transactionActivity, TransactionActivity.TabSelection.FEES);
            TransactionActivity.access$1400(this.transactionActivity, TransactionActivity.TabSelection.FEES, this.transactionActivity.feesFirstText, this.transactionActivity.feesSecondText);
            this.transactionActivity.refreshFeesTab();
        }
        this.transactionActivity.refreshTabs();
    }

    @Override

    public void m0(TabLayout.Tab tab) {

    }

}
