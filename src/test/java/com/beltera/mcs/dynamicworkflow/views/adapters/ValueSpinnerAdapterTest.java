/*
 * Checks that ValueSpinnerAdapter's closed view for a position shows that item's display label.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A workflow form's value spinner. */
@RunWith(RobolectricTestRunner.class)
public class ValueSpinnerAdapterTest {

    @Test
    public void theClosedSpinnerShowsTheChosenItemsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ValueItem> items = new ArrayList<>();
        for (String label : new String[]{"Daily", "Weekly"}) {
            ValueItem item = new ValueItem();
            item.setDisplayLabel(label);
            items.add(item);
        }

        // Position 1 is the second item, "Weekly". No view is passed for reuse, so the adapter
        // must build one under the FrameLayout parent; it comes back as a TextView.
        TextView shown = (TextView) new ValueSpinnerAdapter(activity, items).getView(1, null, new FrameLayout(activity));

        assertEquals("Weekly", shown.getText().toString());
    }
}
