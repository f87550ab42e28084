package com.beltera.mcs.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Card balances: one row a balance; a balance that carries an alert shows the alert in its row. */
@RunWith(RobolectricTestRunner.class)
public class BalanceListAdapterTest {

    @Test
    public void balanceWithAnAlertShowsTheAlertInItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the balance's keys and the alert's marks are hidden strings, all read as the blank name:
        // a balance with a blank value under it meets the alert condition
        HashMap<String, Object> balance = new HashMap<>();
        balance.put("", "");
        List<HashMap<String, Object>> balances = new ArrayList<>();
        balances.add(balance);
        BalanceListAdapter adapter = new BalanceListAdapter(activity, () -> { }, balances);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);

        assertEquals(View.VISIBLE, row.itemView.findViewById(ViewIds.layout_balance_extended_alert).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(ViewIds.layout_attributes).getVisibility());
    }
}
