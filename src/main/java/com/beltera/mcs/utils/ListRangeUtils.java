/*
 * Decides whether a named resource is enabled by finding its entry in a list of maps and testing
 * one bit position against two flag integers. containsInRange compares each entry's name field
 * case-insensitively and reads the bit position from the first match. It then requires that bit in
 * both flag values. The two wrapper methods call it and turn one exception type into false.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.StringLookup;

import java.util.List;
import java.util.Map;

public class ListRangeUtils {

  // Finds the entry for the resource and checks its bit position against both flag values
  public static boolean containsInRange(List<Object> arr_item, int resourceItemRangeFlags, int featureFlags, String resource) {
    if (arr_item == null || arr_item.isEmpty()) return false;
    int bitPosition;
    boolean containsResource = false;
    for (Object data_item : arr_item) {
      // Each element must be a map; any other element throws ClassCastException, and a missing
      // name key throws NullPointerException at toString.
      Map<String, Object> item = (Map<String, Object>) data_item;
      String d_name = item.get(StringLookup.decode(-72, "")).toString();
      if (d_name.equalsIgnoreCase(resource)) {
        String checking_value = item.get(StringLookup.decode(-5, "")).toString();
        if (checking_value.contains("")) {
          bitPosition = (int) Double.parseDouble(item.get(StringLookup.decode(3, "")).toString());
        } else {
          bitPosition = Integer.parseInt(item.get(StringLookup.decode(585, "")).toString());
        }

        // Both flag values must have the bit set
        if (bitPosition != -1)
          containsResource = DeviceInfoUtils.isBitSet(resourceItemRangeFlags, bitPosition) &&
              DeviceInfoUtils.isBitSet(featureFlags, bitPosition);
        // The scan stops at the first entry whose name matches, so later duplicates are ignored,
        // and a position of -1 leaves the result false.
        break;
      }
    }
    return containsResource;
  }

  public static boolean containsInRangeSafe(List<Object> arr_item, int resourceItemRangeFlags, int featureFlags, String resource) {
    try {
      return containsInRange(arr_item, resourceItemRangeFlags, featureFlags, resource);
    } catch (CapabilityUtils$ParseException ex) {
      return false;
    }
  }

  public static boolean containsInRangeChecked(List<Object> data, int resourceItemRangeFlags, int featureFlags, String resource) {
    try {
      return containsInRange(data, resourceItemRangeFlags, featureFlags, resource);
    } catch (CapabilityUtils$ParseException ex) {
      return false;
    }
  }

}
