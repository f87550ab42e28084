/*
 * Typed lookups into a String-keyed map that return a default instead of failing when the map is
 * null or the value under the key has another runtime type. A missing Boolean gives false, a
 * missing Integer gives 0, and a missing String or Object gives null.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import java.util.Map;

public class MapValueReader {
    public static Boolean getBoolean(Map<String, Object> map, String key) {
        int i;
        boolean hasValue = false;
        if (map != null && (map.get(key) instanceof Boolean)) {
            i = 0;
            hasValue = true;
        } else {
            i = 12;
        }
        if (i != 0 || !hasValue) {
            return hasValue;
        }
        return ((Boolean) map.get(key)).booleanValue();
    }

    public static Integer getInteger(Map<String, Object> map, String key) {
        boolean hasValue = false;
        // The check is on Integer exactly, so a Long or Double stored under the key also yields 0
        // rather than a converted number.
        if (map != null && (map.get(key) instanceof Integer)) {
            hasValue = true;
        }
        if (!hasValue) {
            return 0;
        }
        return (Integer) map.get(key);
    }

    public static Object getObject(Map<String, Object> map, String key) {
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public static String getString(Map<String, Object> map, String key) {
        boolean hasValue = map != null && (map.get(key) instanceof String);
        if (!hasValue) {
            return null;
        }
        return (String) map.get(key);
    }
}
