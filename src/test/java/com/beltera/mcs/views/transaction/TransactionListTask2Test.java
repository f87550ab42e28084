package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Looper;

import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The recent-transactions list built from a transactions cursor. The app's providers are not found here (their
 * scheme is hidden), so the enrichment query answers nothing, as with a provider that is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionListTask2Test {

    @Test
    public void transactionIsListedWithItsCardReferenceWhenTheEnrichmentQueryAnswersNothing() {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        MatrixCursor cursor = new MatrixCursor(new String[]{""});
        cursor.addRow(new Object[]{"1"});

        ArrayList<BaseDrawerActivity.ViewItem> list = new TransactionListTask2(activity, cursor, null).runInBackground();

        TransactionActivity.TransactionItem row = (TransactionActivity.TransactionItem) list.get(list.size() - 1);
        assertEquals("1", row.getTransaction().getTransactionReferenceId());
        assertEquals("1", row.getTransaction().getCardReferenceId());
    }
}
