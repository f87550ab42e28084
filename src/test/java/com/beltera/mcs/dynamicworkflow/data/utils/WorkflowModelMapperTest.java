/*
 * Checks WorkflowModelMapper.mapToSortedValueItems on a map of value items that carry only a
 * display label.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The server's maps turned into the workflow's models. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowModelMapperTest {

    /**
     * One server value item, holding a display label and no display-order entry.
     */
    private static Map<String, Object> item(String label) {
        Map<String, Object> item = new HashMap<>();
        item.put("displayLabel", label);
        return item;
    }

    @Test
    public void valueItemsWithoutADisplayOrderAreAllKept() {
        Map<String, Object> values = new HashMap<>();
        values.put("daily", item("Daily"));
        values.put("weekly", item("Weekly"));

        // Neither item has an order, yet both survive the sort: two go in, two come out, and none
        // is dropped for the missing key.
        assertEquals(2, WorkflowModelMapper.mapToSortedValueItems(values).size());
    }
}
