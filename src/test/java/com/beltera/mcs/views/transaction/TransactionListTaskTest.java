package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.model.OndotTransaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Transactions read from a transactions cursor with their attributes. The app's providers are not found here
 * (their scheme is hidden), so the attribute query answers nothing, as with a provider that is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionListTaskTest {

    @After
    public void forgetAssets() {
        AssetStringStore.getInstance().setGroups(null);
    }

    @Test
    public void transactionIsReadWhenAttributesAreConfiguredAndTheirQueryAnswersNothing() {
        HashMap<String, Object> group = new HashMap<>();
        group.put("", new HashMap<>(Collections.singletonMap("7", new HashMap<String, Object>())));
        AssetStringStore.getInstance().setGroups(new HashMap<>(Collections.singletonMap("g", group)));
        MatrixCursor cursor = new MatrixCursor(new String[]{""});
        cursor.addRow(new Object[]{"1"});

        List<OndotTransaction> transactions = new TransactionListTask(RuntimeEnvironment.getApplication(), cursor, null, null, false).loadTransactions();

        assertEquals(1, transactions.size());
    }
}
