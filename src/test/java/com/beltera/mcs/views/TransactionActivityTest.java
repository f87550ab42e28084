package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Recent transactions: two tabs, the "no transactions" text while empty, a row per transaction the list task yields.
 * Screens are opened through onCreate; each shows the app's "verify app" dialog over itself, Play
 * services answering as absent (see LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    private TransactionActivity open() {
        // As the drawer's transactions item opens it: a plain intent.
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class)).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void emptyListShowsNoTransactionsOnTwoTabs() {
        TransactionActivity activity = open();

        assertEquals(2, activity.tabLayout.getTabCount());
        assertTrue(activity.getShownItems().isEmpty());
        assertEquals(activity.getString(StringResourceIds.app_transaction_noTransaction_text), activity.transactionsFirstText);
    }

    @Test
    public void listReadyShowsOneRowPerItem() {
        TransactionActivity activity = open();
        ArrayList<BaseDrawerActivity.ViewItem> items = new ArrayList<>();
        items.add(activity.new HeaderItem("Pending", activity));
        items.add(activity.new TransactionItem(new OndotTransaction()));

        activity.onListReady(items);

        assertEquals(2, activity.getShownItems().size());
    }
}
