/*
 * Tests bind one holder from DynamicAttributeAdapter to two alerts in turn, as a reused row would
 * be bound, and check that the second bind clears what the first left behind. dayAlert builds an
 * AlertType whose DynamicAttribute has a looked-up category code and the given selected value; the
 * amount test uses the "AMOUNT" code directly.
 */
package com.beltera.mcs.views.additionalalerts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The alert rows of a category, through their adapter: a row reused for another alert shows that
 * alert's own value.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalAlertViewHolderTest {

    /**
     * The selected value may be null; the category code is taken from StringLookup and is not
     * spelled out here.
     */
    private static AlertType dayAlert(String selectedValue) {
        DynamicAttribute attribute = new DynamicAttribute().withCategoryCode(StringLookup.lookup(-100, ""));
        attribute.setSelectedValue(selectedValue);
        AlertType alertType = new AlertType();
        alertType.setDynamicAttribute(attribute);
        return alertType;
    }

    @Test
    public void aRowReusedForADayAlertWithNoValueShowsNoDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicAttributeAdapter adapter = new DynamicAttributeAdapter(null);
        adapter.setAlertTypes(Arrays.asList(dayAlert("3"), dayAlert(null)));
        // The FrameLayout parent made on the activity gives inflation a themed context; view type
        // 0 is the only one used.
        AdditionalAlertViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView days = holder.itemView.findViewById(ViewIds.dynamicAttributeValue);

        // The first bind leaves "3" in the field, so the second bind has old text to clear.
        adapter.onBindViewHolder(holder, 0);
        assertEquals("3", days.getText().toString());
        adapter.onBindViewHolder(holder, 1);

        assertEquals("", days.getText().toString());
    }

    @Test
    public void aRowReusedForAnAmountAlertWithNoValueShowsNoAmountAndKeepsTheAlertAsItWas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertType emptyAlert = new AlertType();
        emptyAlert.setDynamicAttribute(new DynamicAttribute().withCategoryCode("AMOUNT"));
        AlertType typedAlert = new AlertType();
        typedAlert.setDynamicAttribute(new DynamicAttribute().withCategoryCode("AMOUNT"));
        DynamicAttributeAdapter adapter = new DynamicAttributeAdapter(null);
        adapter.setAlertTypes(Arrays.asList(typedAlert, emptyAlert));
        AdditionalAlertViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView amount = holder.itemView.findViewById(ViewIds.thresholdAmount);

        adapter.onBindViewHolder(holder, 0);
        // Text typed into the row after the first bind; the second bind must not show it and must
        // not write it into emptyAlert, whose selected value stays null.
        amount.setText("01");
        adapter.onBindViewHolder(holder, 1);

        assertEquals("", amount.getText().toString());
        assertEquals(null, emptyAlert.getDynamicAttribute().getSelectedValue());
    }
}
