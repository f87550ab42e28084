/*
 * Lists transactions read from the transactions provider. refreshData builds the tabs, the
 * empty-state text and a list, then starts loader 0. The loader's cursor goes to
 * TransactionListTask2, which calls onListReady back with view items. onListReady fills the
 * transactions list, keeping only one card's rows when a card number came in the intent.
 * refreshTabs then copies the selected tab's list into shownItems, which the adapter reads, and
 * tapping a row opens TransactionDetailActivity.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.TransactionListTask2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent transactions: a list built by TransactionListTask2 from the transactions provider, with a
 * "transactions" and a "fees" tab; opened for a card, only the rows of that card's number are listed;
 * tapping a transaction opens TransactionDetailActivity for that transaction.
 */
public class TransactionActivity extends BaseDrawerActivity implements TransactionListTask2.TransactionListCallback {

    /**
     * The selected tab decides which list and texts are on screen; the show methods act only when
     * they are passed the selected tab.
     */
    public enum TabSelection {
        TRANSACTIONS, FEES
    }

    public class ArrayOutOfBoundsException extends RuntimeException {
    }

    public class HeaderItem extends AbstractViewItem {
        public HeaderItem(String title, Context context) {
            super(title, context);
        }

        @Override
        public View getView() {
            TextView header = new TextView(context);
            header.setText(getTitle());
            return header;
        }
    }

    /**
     * Divider between sections; onListReady treats it as the start of a new section.
     */
    public class SeparatorItem extends AbstractViewItem {
        public SeparatorItem(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            View separator = new View(context);
            // At least one pixel high, so the divider takes up space even though it has no
            // content.
            separator.setMinimumHeight(1);
            return separator;
        }
    }

    /**
     * A list row wrapping one transaction; onListReady reads this transaction to match it against
     * the card.
     */
    public class TransactionItem extends AbstractViewItem {
        final OndotTransaction transaction;

        public TransactionItem(OndotTransaction transaction) {
            super(TransactionActivity.this);
            this.transaction = transaction;
        }

        public OndotTransaction getTransaction() {
            return transaction;
        }

        @Override
        public View getView() {
            TextView row = new TextView(context);
            // Merchant and amount separated by two spaces, e.g. "Cafe  12.50".
            row.setText(transaction.getTransMerchant() + "  " + transaction.gettransAmount());
            row.setOnClickListener(v -> openTransaction(transaction));
            return row;
        }
    }

    /**
     * Serves shownItems to the ListView. notifyDataSetChanged must follow any change to
     * shownItems, as showTabList does, or the list keeps showing the old rows.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shownItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is built for every position and convertView is not reused, so each item's
            // own getView decides how its row looks.
            return shownItems.get(position).getView();
        }
    }

    TabLayout tabLayout;
    Integer pageIndex = 0;
    Integer pageOffset = 0;
    int pageSize = 20;
    int screenStateFlag;
    Object screenStateData;
    String transactionsFirstText = "";
    String transactionsSecondText = "";
    String feesFirstText = "";
    String feesSecondText = "";
    final ArrayList<ViewItem> transactions = new ArrayList<>();
    final ArrayList<ViewItem> feesTransactions = new ArrayList<>();
    /**
     * The rows now on screen: a copy of the selected tab's list, taken by showTabList.
     */
    private final List<ViewItem> shownItems = new ArrayList<>();
    private TabSelection selectedTab = TabSelection.TRANSACTIONS;
    private boolean scrolledToEnd;
    ListView listView;
    private TextView emptyText;
    private ItemAdapter adapter;
    /**
     * Read from the intent in refreshData. When it is null or empty, every transaction is listed.
     */
    private String cardNumber;

    @Override
    public void setupViews() {
        // Restarts loader 0 so the provider is queried again and onListReady runs with fresh rows.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    @Override
    public void refreshData() {
        // As CardDetailBaseActivity.openTransactions puts it.
        cardNumber = getIntent().getStringExtra(StringLookup.lookup(-53, ""));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        tabLayout.addTab(tabLayout.newTab().setText(StringResourceIds.menu_transactions));
        tabLayout.addTab(tabLayout.newTab().setText(StringResourceIds.app_transaction_fee_option_text));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        emptyText = new TextView(this);
        transactionsFirstText = getString(StringResourceIds.app_transaction_noTransaction_text);
        feesFirstText = transactionsFirstText;
        emptyText.setText(transactionsFirstText);
        listView = new ListView(this);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last row is visible. For example, first 15 plus visible 5 is at
                // least the total of 20. An empty list, with a total of 0, never counts as
                // scrolled to the end.
                setScrolledToEnd(totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });
        content.addView(tabLayout);
        content.addView(emptyText);
        // A height of 0 with weight 1 gives the list all the height the tabs and the empty text
        // leave.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        replaceContent(content);
        setupTitleBar(true, true, false, getString(StringResourceIds.menu_transactions));
        // initLoader reuses loader 0 if it already exists; otherwise onCreateLoader makes it.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the whole provider with no projection, selection or sort order, so the filtering
        // is done in onListReady.
        return new CursorLoader(this, TransactionsProvider.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The task builds the view items from the cursor and answers through onListReady.
        new TransactionListTask2(this, (Cursor) data, this).execute();
    }

    @Override
    public void onListReady(ArrayList<ViewItem> result) {
        // Both lists are emptied first, so a reload replaces rows instead of adding to them; a
        // null result leaves both empty.
        transactions.clear();
        feesTransactions.clear();
        if (result != null && TextUtils.isEmpty(cardNumber)) {
            transactions.addAll(result);
        } else if (result != null) {
            // Only the card's rows, each section's separator and header kept with its first row.
            ArrayList<ViewItem> heading = new ArrayList<>();
            // Example with a card ending in 1234: [Header A, Tx 1234, Separator, Header B, Tx
            // 9999, Separator, Header C, Tx 1234] becomes [Header A, Tx 1234, Separator, Header C,
            // Tx 1234]. Header B is dropped along with its unmatched row.
            for (ViewItem item : result) {
                if (!(item instanceof TransactionItem)) {
                    if (item instanceof SeparatorItem) {
                        heading.clear();
                    }
                    // A separator is kept only after some row is already listed, so the filtered
                    // list never starts with a divider.
                    if (!(item instanceof SeparatorItem) || !transactions.isEmpty()) {
                        heading.add(item);
                    }
                } else if (isOfCard(((TransactionItem) item).transaction)) {
                    transactions.addAll(heading);
                    heading.clear();
                    transactions.add(item);
                }
            }
        }
        refreshTabs();
    }

    /** A row is the card's when its masked card number ends in the same last four digits. */
    private boolean isOfCard(OndotTransaction transaction) {
        String mask = transaction.getCrdNoMask();
        // Called only when cardNumber is non-empty, and its last four characters are compared. For
        // example, "4111111111111234" needs a mask ending in "1234". A card number shorter than
        // four characters is compared whole, and a null mask never matches.
        return mask != null && mask.endsWith(cardNumber.substring(Math.max(0, cardNumber.length() - 4)));
    }

    void setPageIndex(int index) {
        pageIndex = index;
    }

    void setPageOffset(Integer offset) {
        pageOffset = offset;
    }

    void setScrolledToEnd(boolean atEnd) {
        scrolledToEnd = atEnd;
    }

    void refreshScreenState(int flag, Object data) {
        screenStateFlag = flag;
        screenStateData = data;
    }

    void selectTab(TabSelection selection) {
        selectedTab = selection;
    }

    void showTabTexts(TabSelection selection, String firstText, String secondText) {
        if (selection == selectedTab && emptyText != null) {
            // The two texts are joined with nothing between them.
            emptyText.setText(firstText + secondText);
        }
    }

    void showEmptyState(TabSelection selection, boolean empty) {
        if (selection == selectedTab && emptyText != null) {
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    void showTabList(TabSelection selection) {
        shownItems.clear();
        shownItems.addAll(selection == TabSelection.FEES ? feesTransactions : transactions);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void showFilterState(TabSelection selection, boolean empty, boolean filtering) {
        // While filtering, the empty text stays hidden even when the list is empty.
        showEmptyState(selection, empty && !filtering);
    }

    void refreshFeesTab() {
        showTabList(TabSelection.FEES);
    }

    void refreshTabs() {
        // Whether the empty state shows is decided from the selected tab's list.
        List<ViewItem> items = selectedTab == TabSelection.FEES ? feesTransactions : transactions;
        showTabList(selectedTab);
        showEmptyState(selectedTab, items.isEmpty());
    }

    void openTransaction(OndotTransaction transaction) {
        // Started without flags, so this list stays below the detail screen on the back stack.
        Intent intent = new Intent(this, TransactionDetailActivity.class);
        // Under the key TransactionDetailActivity.setupViews reads the transaction id from.
        intent.putExtra(StringLookup.decode(3, ""), transaction.getTransactionReferenceId());
        startActivity(intent);
    }
}
