/*
 * Shows statements in a RecyclerView attached to an activity and checks two clicks: one made right
 * after setStatements, before the main looper runs, reaches no listener, and one made after idling
 * hands over the statement now at that row.
 */
package com.beltera.mcs.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.data.model.StatementList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Statements: one row a statement; a tap hands that statement to the listener. */
@RunWith(RobolectricTestRunner.class)
public class StatementListAdapterTest {

    /**
     * Each statement carries only a title, which is all the test compares.
     */
    private static List<StatementList> statements(String... titles) {
        List<StatementList> statements = new ArrayList<>();
        for (String title : titles) {
            StatementList statement = new StatementList();
            statement.setStatementTitle(title);
            statements.add(statement);
        }
        return statements;
    }

    @Test
    public void tapWhileTheListRefreshesIsIgnoredAndATapAfterPicksTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatementListAdapter adapter = new StatementListAdapter(activity, statements("January"));
        List<StatementList> picked = new ArrayList<>();
        adapter.setItemClickListener(picked::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the list lay out its rows, so getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idle();

        adapter.setStatements(statements("February", "January"));
        // The click lands before the refresh is laid out, while the row still shows January.
        list.getChildAt(0).performClick();
        assertTrue(picked.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // After idling, row 0 holds "February", the first entry of the new list.
        list.getChildAt(0).performClick();
        assertEquals("February", picked.get(0).getStatementTitle());
    }
}
