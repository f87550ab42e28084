/*
 * Drives ReasonListAdapter in a RecyclerView where row 0 is the header and reason i sits at row i
 * + 1, so a tap on row 2 means the second reason. The first test lays the list out explicitly,
 * then checks the header text, that only one reason is checked, and which item reaches the
 * listener. The second relies on the looper alone for layout and taps twice with no redraw in
 * between.
 */
package com.beltera.mcs.views.reportloststolen.reportlostreason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Lost/stolen reason picker: a header row, then one row a reason; a tap picks that reason only. */
@RunWith(RobolectricTestRunner.class)
public class ReasonListAdapterTest {

    @Test
    public void tappingAReasonPicksItAloneAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReasonItem> reasons = new ArrayList<>();
        // Lost gets null as its second argument while Stolen gets a text; Lost starts checked so
        // the test can see the tap clear it.
        reasons.add(new ReasonItem("Lost", null));
        reasons.add(new ReasonItem("Stolen", "Someone took it"));
        reasons.get(0).setChecked(true);
        ReasonListAdapter adapter = new ReasonListAdapter(activity, reasons);
        adapter.setHeaderText("Why are you reporting this card?");
        final ReasonItem[] reported = new ReasonItem[1];
        adapter.setOnReasonSelectedListener(item -> reported[0] = item);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        // One header row plus two reasons gives three children.
        assertEquals(3, list.getChildCount());
        assertEquals("Why are you reporting this card?",
                ((TextView) list.getChildAt(0).findViewById(ViewIds.textViewHeader)).getText().toString());

        // Row 2 holds the second reason, Stolen.
        list.getChildAt(2).performClick();

        assertFalse(reasons.get(0).isChecked());
        assertTrue(reasons.get(1).isChecked());
        assertSame(reasons.get(1), reported[0]);
    }

    @Test
    public void secondTapBeforeTheListRedrawsIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReasonItem> reasons = new ArrayList<>();
        reasons.add(new ReasonItem("Lost", null));
        reasons.add(new ReasonItem("Stolen", null));
        ReasonListAdapter adapter = new ReasonListAdapter(activity, reasons);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // There is no explicit measure or layout here; idling the main looper lets the attached
        // list lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 2 picks Stolen, then row 1 (Lost) is tapped before the list redraws, so Lost must
        // stay unchecked and Stolen checked.
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();

        assertFalse(reasons.get(0).isChecked());
        assertTrue(reasons.get(1).isChecked());
    }
}
