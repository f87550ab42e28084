/*
 * Opens TransactionDetailsFragment on an OndotTransaction inside a TransactionActivity and checks
 * what the laid-out page shows. open builds a new host on each call and stores it in the host
 * field, which later checks use for started activities. It then adds the fragment synchronously
 * and idles the looper, so the view exists when the test reads it. transaction gives every test
 * the same reference id, and each test then sets only the field it exercises.
 */
package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.views.TransactionActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A transaction's detail page: it opens for plain transactions, and its call row dials the merchant.
 * The page needs a BaseDrawerActivity host; TransactionDetailActivity, its own host, stops at create
 * (refreshData), so the page is shown in TransactionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsFragmentTest {

    /**
     * Set by open; the call test reads the next started activity from it, so open must run before
     * that check.
     */
    private TransactionActivity host;

    private TransactionDetailsFragment open(OndotTransaction transaction) {
        host = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class)).setup().get();
        // setTransaction returns the fragment itself, so the transaction is attached before the
        // fragment is added.
        TransactionDetailsFragment fragment = new TransactionDetailsFragment().setTransaction(transaction);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static OndotTransaction transaction() {
        OndotTransaction transaction = new OndotTransaction();
        transaction.setTransactionReferenceId("tx-1");
        return transaction;
    }

    @Test
    public void opensForAnAmountWithoutValue() {
        OndotTransaction transaction = transaction();
        // The amount attribute has no value set; the page must still open and show the amount
        // view.
        transaction.setTransactionAmountAttribute(new DynamicAttribute());

        TransactionDetailsFragment fragment = open(transaction);

        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_atm_amount_value_1).getVisibility());
    }

    @Test
    public void merchantTypeWithTwoSpacesIsShownCapitalized() {
        OndotTransaction transaction = transaction();
        // There are two spaces between the words: the expected text keeps both spaces and only
        // recases each word, so FAST  FOOD becomes Fast  Food.
        transaction.setMerchantDisplayableType("FAST  FOOD");

        TransactionDetailsFragment fragment = open(transaction);

        assertEquals("Fast  Food", ((TextView) fragment.getView().findViewById(R.id.tvMerchantType)).getText().toString());
    }

    @Test
    public void callRowShownForAValidPhoneDialsOnTap() {
        OndotTransaction transaction = transaction();
        // The enrichment data is parsed from JSON holding only a merchant phone number. The
        // transaction is then put into the shared TransactionDataManager so that index 0 refers to
        // it.
        transaction.setEnrichmentData(new Gson().fromJson("{\"merchant\":{\"phone\":\"4155550123\"}}", EnrichmentData.class));
        TransactionDataManager.getInstance().setTransactions(Collections.singletonList(transaction), false);
        TransactionDetailsFragment fragment = open(transaction);

        // As TransactionDetailActivity shows the selected transaction.
        fragment.selectTransaction(0);
        // Setting the transaction again and refreshing with false rebuilds the content, so the
        // call row reflects the phone number before the tap.
        fragment.setTransaction(transaction).refreshContent(false);
        View callRow = fragment.getView().findViewById(R.id.tvMapCall);
        callRow.performClick();

        assertEquals(View.VISIBLE, callRow.getVisibility());
        // The tap must have started an activity on the host; its intent is not inspected.
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }
}
