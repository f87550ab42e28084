package com.beltera.mcs.dynamicworkflow.data.utils;

import java.util.Map;

public class MapValueReader {
    /**
     * Returns false when the map is null or the value is missing or not a Boolean.
     */
    public static Boolean getBoolean(Map<String, Object> map, String str) {
        int i;
        boolean z = false;
        if (map != null && (map.get(str) instanceof Boolean)) {
            i = 0;
            z = true;
        } else {
            i = 12;
        }
        if (i != 0 || !z) {
            return z;
        }
        return ((Boolean) map.get(str)).booleanValue();
    }

    /**
     * Returns 0, never null, when the map is null or the value is missing or not an Integer.
     */
    public static Integer getInteger(Map<String, Object> map, String str) {
        boolean z = false;
        if (map != null && (map.get(str) instanceof Integer)) {
            z = true;
        }
        if (!z) {
            return 0;
        }
        return (Integer) map.get(str);
    }

    public static Object getObject(Map<String, Object> map, String str) {
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    /**
     * Non-String values give null; they are not converted with toString.
     */
    public static String getString(Map<String, Object> map, String str) {
        boolean z = map != null && (map.get(str) instanceof String);
        if (!z) {
            return null;
        }
        return (String) map.get(str);
    }
}
