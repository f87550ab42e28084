package com.beltera.mcs.views.dynamiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Server-driven links: the cached links response is read into link groups and queried by key. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkRepositoryTest {

    private static Map<String, Object> group(String name, int order) {
        Map<String, Object> group = new HashMap<>();
        group.put("name", name);
        group.put("count", order);
        return group;
    }

    @Test
    public void cachedGroupsAreFoundByTheirKey() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> groups = new ArrayList<>();
        groups.add(group("rewards", 2));
        groups.add(group("payments", 1));
        Map<String, Object> response = new HashMap<>();
        response.put("groups", groups);
        DynamicLinkStorage.getInstance().saveCachedMap(context, response);

        DynamicLinkRepository repository = DynamicLinkRepository.getInstance();
        repository.reload(context);

        List<DynamicLinkGroup> found = repository.queryByKeys("rewards", null);
        assertEquals(1, found.size());
        assertEquals(2, found.get(0).getCount());
        assertTrue(repository.queryByKeys("unknown", null).isEmpty());
    }

    @Test
    public void linkWithoutActionCallIsBoundAtOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicLink link = new DynamicLink();
        final DynamicLink[] bound = new DynamicLink[1];

        DynamicLinkRepository.getInstance().executeAction(host, link, null, l -> bound[0] = l);

        assertSame(link, bound[0]);
    }
}
