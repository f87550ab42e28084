package com.beltera.mcs.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.paymentpayoff.PaymentHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Payment history: one row a payment; a row reused for another payment shows that payment only. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryAdapterTest {

    @Test
    public void rowReusedForAnotherPaymentKeepsNeitherMemoNorCancelOfTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentHistoryModel rent = new PaymentHistoryModel();
        rent.setPaymentMemo("Rent");
        rent.setCancelPaymentAllowed(true);
        PaymentHistoryModel posted = new PaymentHistoryModel();
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(activity);
        adapter.setPaymentHistory(Arrays.asList(rent, posted));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));

        // As the list does when it scrolls: one holder bound to the first payment, then to the second.
        PaymentHistoryAdapter.PaymentHistoryViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        assertEquals("", ((TextView) row.itemView.findViewById(ViewIds.label2)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(ViewIds.cancel_payment).getVisibility());
    }
}
