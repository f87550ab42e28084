package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.TransactionListCallback;

import java.util.List;

/**
 * Base of the My Spend tabs: an expandable list of transactions grouped under headers, which
 * the tab fills when its transactions are loaded.
 */
public abstract class BaseSpendFragment extends Fragment implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, TransactionListCallback {
    protected ExpandableListView transactionList;
    protected MySpendTransactionListAdapter transactionAdapter;
    protected List<String> transactionIds;
    protected TextView noLatestTransactionLabel;

    /**
     * The headers carry their own arrows, so the list shows no group indicator.
     */
    protected void initTransactionList() {
        if (transactionList != null) {
            transactionList.setGroupIndicator(null);
        }
    }

    protected void notifyTransactionsChanged() {
        if (transactionAdapter != null) {
            transactionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A transaction row takes no action of its own.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }
}
