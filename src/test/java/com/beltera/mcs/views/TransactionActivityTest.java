package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Recent transactions: two tabs, the "no transactions" text while empty, a row per item the list task yields, a row
 * opens the detail of its transaction; opened for a card, only that card's rows.
 * Screens are opened through onCreate only: BaseDrawerActivity.onResume builds the rating prompt manager, which stops on its hidden preference keys
 * (see AppRatePromptManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    private TransactionActivity open(Intent intent) {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private TransactionActivity open() {
        // As the drawer's transactions item opens it: a plain intent.
        return open(new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class));
    }

    private static OndotTransaction transaction(String id, String cardNumberMask) {
        OndotTransaction transaction = new OndotTransaction();
        transaction.setTransactionReferenceId(id);
        transaction.setCardNumberMask(cardNumberMask);
        return transaction;
    }

    @Test
    public void emptyListShowsNoTransactionsOnTwoTabs() {
        TransactionActivity activity = open();

        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(activity.getString(StringResourceIds.app_transaction_noTransaction_text), activity.transactionsFirstText);
    }

    @Test
    public void listReadyShowsOneRowPerItemAndARowOpensItsTransaction() {
        TransactionActivity activity = open();
        ArrayList<BaseDrawerActivity.ViewItem> items = new ArrayList<>();
        items.add(activity.new HeaderItem("Pending", activity));
        items.add(activity.new TransactionItem(transaction("tx-9", "XXXX1234")));

        activity.onListReady(items);
        Adapter adapter = activity.listView.getAdapter();
        adapter.getView(1, null, activity.listView).performClick();

        assertEquals(2, adapter.getCount());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tx-9", started.getStringExtra(StringLookup.decode(3, "")));
    }

    /**
     * CardDetailBaseActivity.openTransactions puts each card extra under a hidden key; they all land under one blank
     * key, so the card number read back is the last value put, the card's group id: the card's own row is left out, a row
     * whose number ends like the group id is kept.
     */
    @Test
    public void openedForACardTheCardNumberReadIsTheLastExtraPut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class);
        intent.putExtra(StringLookup.lookup(5, ""), StringLookup.lookup(405, ""));
        intent.putExtra(StringLookup.lookup(595, ""), "card-7");
        intent.putExtra(StringLookup.lookup(-53, ""), "XXXX1234");
        intent.putExtra(StringLookup.lookup(14, ""), "debit");
        intent.putExtra(StringLookup.lookup(155, ""), "issuer");
        intent.putExtra(StringLookup.lookup(-11, ""), "Jo");
        intent.putExtra(StringLookup.lookup(915, ""), "G5678");
        TransactionActivity activity = open(intent);
        ArrayList<BaseDrawerActivity.ViewItem> items = new ArrayList<>();
        items.add(activity.new HeaderItem("Today", activity));
        items.add(activity.new TransactionItem(transaction("tx-1", "XXXX1234")));
        items.add(activity.new TransactionItem(transaction("tx-2", "XXXX5678")));

        activity.onListReady(items);

        assertEquals(2, activity.listView.getAdapter().getCount());
        TransactionActivity.TransactionItem shown = (TransactionActivity.TransactionItem) activity.listView.getAdapter().getItem(1);
        assertEquals("tx-2", shown.getTransaction().getTransactionReferenceId());
    }
}
