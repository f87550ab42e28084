package com.beltera.mcs.views.cardonfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.views.cardonfile.model.CardOnFileItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Card-on-file merchants: a row a merchant, a child row a grouped merchant; one with no last charge shows no date. */
@RunWith(RobolectricTestRunner.class)
public class CardOnFileMerchantAdapterTest {

    private static View show(String json) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CardOnFileMerchantAdapter adapter = new CardOnFileMerchantAdapter(list, "card-1");
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setItems(Collections.singletonList(new Gson().fromJson(json, CardOnFileItem.class)));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }

    @Test
    public void merchantWithNoChargeShowsNoDate() {
        View row = show("{\"code\":\"m1\",\"name\":\"Gym\"}");

        assertEquals("", ((TextView) row.findViewById(ViewIds.txtAmountStatus)).getText().toString());
    }
}
