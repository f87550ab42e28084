/*
 * Checks CardOnFileMerchantAdapter by binding Gson-built CardOnFileItem lists into a RecyclerView
 * inside a Robolectric activity and then reading the laid-out rows. Every test goes through
 * show(items, height), which sets the adapter up with a card reference, lays the list out and
 * drains the main looper, so the rows exist before any assertion. show(json) narrows this to one
 * merchant in a tall list, while showGrouped builds thirty grouped merchants in a short list so
 * that scrolling leaves early rows off screen. The expand tests tap a row's parent view and read
 * back the child container's visibility or the arrow's rotation.
 */
package com.beltera.mcs.views.cardonfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Card-on-file merchants: a row a merchant, a child row a grouped merchant; one with no last charge shows no date; a grouped row expands on a tap with the first row scrolled off, and an open row tapped then keeps its arrow turned. */
@RunWith(RobolectricTestRunner.class)
public class CardOnFileMerchantAdapterTest {

    /**
     * Order matters: the adapter is attached and the list placed in the activity before setItems,
     * and measure and layout run after it so the layout manager creates child views. Idling the
     * main looper then runs any posted work before the caller uses getChildAt. A height of 2000
     * fits one row easily, while 300 keeps only a few of thirty rows on screen.
     */
    private static RecyclerView show(List<CardOnFileItem> items, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CardOnFileMerchantAdapter adapter = new CardOnFileMerchantAdapter(list, "card-1");
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setItems(items);
        list.measure(0, 0);
        list.layout(0, 0, 1000, height);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Returns the first laid-out child, which is the only merchant's row because the list holds a
     * single item.
     */
    private static View show(String json) {
        return show(Collections.singletonList(new Gson().fromJson(json, CardOnFileItem.class)), 2000).getChildAt(0);
    }

    @Test
    public void merchantWithNoChargeShowsNoDate() {
        View row = show("{\"code\":\"m1\",\"name\":\"Gym\"}");

        assertEquals("", ((TextView) row.findViewById(ViewIds.txtAmountStatus)).getText().toString());
    }

    @Test
    public void merchantWhoseOneDetailHasNoChargeShowsNoDate() {
        // There is one detail and it has no amount, so the date text must still be empty.
        View row = show("{\"code\":\"m3\",\"name\":\"News\",\"details\":[{\"id\":3,\"name\":\"Daily\"}]}");

        assertEquals("", ((TextView) row.findViewById(ViewIds.txtAmountStatus)).getText().toString());
    }

    @Test
    public void groupedMerchantWithNoChargeShowsNoDate() {
        // The first detail carries an amount with a millisecond timestamp and the second has none,
        // so only the second child's status text is checked.
        View row = show("{\"code\":\"m2\",\"name\":\"Streaming\",\"details\":["
                + "{\"id\":1,\"name\":\"Music\",\"amount\":{\"value\":\"9.99\",\"date\":1700000000000}},"
                + "{\"id\":2,\"name\":\"Video\"}]}");
        ViewGroup children = row.findViewById(ViewIds.ll_recurring_transactions_items);

        // Two details give two child views in the grouped container, so child 1 is the detail
        // named Video.
        assertEquals(2, children.getChildCount());
        assertEquals("", ((TextView) children.getChildAt(1).findViewById(ViewIds.txtAmountStatus)).getText().toString());
    }

    /**
     * Thirty merchants, m0 to m29, each with two details and no amounts, are shown in a 300-pixel
     * list so that most rows sit off screen.
     */
    private static RecyclerView showGrouped() {
        List<CardOnFileItem> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add(new Gson().fromJson("{\"code\":\"m" + i + "\",\"name\":\"Streaming\",\"details\":["
                    + "{\"id\":1,\"name\":\"Music\"},{\"id\":2,\"name\":\"Video\"}]}", CardOnFileItem.class));
        }
        return show(items, 300);
    }

    @Test
    public void groupedMerchantTappedWhileTheFirstRowIsScrolledOffExpands() {
        RecyclerView list = showGrouped();
        // Scroll towards the last item and lay out again so the visible children come from the end
        // of the list and position 0 has no view; the last child is then the row tapped.
        list.scrollToPosition(29);
        list.layout(0, 0, 1000, 300);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(list.getChildCount() - 1);

        row.findViewById(ViewIds.ll_merchant_parent_view).performClick();

        assertEquals(View.VISIBLE, row.findViewById(ViewIds.ll_recurring_transactions_items).getVisibility());
    }

    @Test
    public void openRowTappedWhileTheRowOpenedBeforeIsScrolledOffKeepsItsArrowTurned() {
        RecyclerView list = showGrouped();
        // Row 0 is opened while it is visible, then scrolled away, so the row opened first has no
        // view on screen when the open row is tapped later.
        list.getChildAt(0).findViewById(ViewIds.ll_merchant_parent_view).performClick();
        list.scrollToPosition(29);
        list.layout(0, 0, 1000, 300);
        shadowOf(Looper.getMainLooper()).idle();
        View open = null;
        // Picks whichever on-screen row shows its child container; if several do, the last one
        // wins, and if none does, open stays null and the click below throws a
        // NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(ViewIds.ll_recurring_transactions_items).getVisibility() == View.VISIBLE) {
                open = list.getChildAt(i);
            }
        }

        open.findViewById(ViewIds.ll_merchant_parent_view).performClick();

        // Tapping the open row again must leave its arrow at exactly 90 degrees, since the delta
        // of 0 demands an exact float match.
        assertEquals(90f, open.findViewById(ViewIds.arrow_group_indicator).getRotation(), 0f);
    }
}
