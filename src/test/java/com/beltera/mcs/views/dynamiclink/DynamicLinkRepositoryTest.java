/*
 * Seeds DynamicLinkStorage with a links response built from plain maps, then checks that a
 * screen's request for one key receives that key's groups. It also checks that
 * DynamicLinkRepository hands a link with no action call to the bind callback. The first test
 * depends on the cached map being saved before the screen asks for links.
 */
package com.beltera.mcs.views.dynamiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.views.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Server-driven links: a screen's request reads the cached links response into link groups and gets those of its key. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkRepositoryTest {

    /**
     * Builds one group entry in the shape the cached response holds: a name and a count, where the
     * count is the priority that orders the delivered groups.
     */
    private static Map<String, Object> group(String name, int order) {
        Map<String, Object> group = new HashMap<>();
        group.put("name", name);
        group.put("count", order);
        return group;
    }

    /**
     * A screen asks for the links of a key as CardDetailBaseActivity.loadCards does (BaseDrawerActivity.showDialog):
     * the cached groups of that key reach the callback once, in priority order.
     */
    @Test
    public void aScreensRequestGetsTheKeysCachedGroupsOnceInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> groups = new ArrayList<>();
        groups.add(group("rewards", 2));
        groups.add(group("payments", 5));
        // There are two rewards groups with counts 2 and 1 and one payments group with count 5.
        // The rewards request should get only the two rewards groups, ordered 1 then 2, with
        // payments left out.
        groups.add(group("rewards", 1));
        Map<String, Object> response = new HashMap<>();
        response.put("groups", groups);
        DynamicLinkStorage.getInstance().saveCachedMap(context, response);
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(context, TransactionActivity.class)).create().get();
        List<List<DynamicLinkGroup>> delivered = new ArrayList<>();

        // The callback records only the found list, so a second delivery would make delivered
        // longer than one.
        screen.showDialog(screen, "rewards", null, (key, found, cached) -> delivered.add(found));

        assertEquals(1, delivered.size());
        assertEquals(2, delivered.get(0).size());
        assertEquals(1, delivered.get(0).get(0).getCount());
        assertEquals(2, delivered.get(0).get(1).getCount());
    }

    @Test
    public void linkWithoutActionCallIsBoundAtOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicLink link = new DynamicLink();
        final DynamicLink[] bound = new DynamicLink[1];

        // The link is new with no fields set and the third argument is null; binding must happen
        // before executeAction returns, because bound is read right after.
        DynamicLinkRepository.getInstance().executeAction(host, link, null, l -> bound[0] = l);

        assertSame(link, bound[0]);
    }
}
