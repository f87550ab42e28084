/*
 * Orders maps by the Integer stored under one key, ascending or descending, for sorting calls that
 * take a raw Comparator. compare casts both arguments to Map and delegates to compareMaps, which
 * reads the key from each map and hands the pair to compareIntegers in natural or swapped order.
 */
package com.beltera.mcs.spendinsights.utils;

import java.util.Comparator;
import java.util.Map;

public class MapValueComparator implements Comparator {
    private final String sortKey;
    private boolean ascending;

    public MapValueComparator(String sortKey, boolean ascending) {
        this.sortKey = sortKey;
        this.ascending = ascending;
    }

    private int compareIntegers(Integer left, Integer right) {
        try {
            return left.compareTo(right);
        } catch (HashMapComparator$IOException e) {
            return 0;
        }
    }

    /**
     * A null map makes the pair compare equal, whatever the other map holds.
     */
    public int compareMaps(Map<String, Object> m1, Map<String, Object> m2) {
        if (m1 == null || m2 == null) {
            return 0;
        }

        Object value = m1.get(this.sortKey);
        Integer o1;
        if (Integer.parseInt("0") != 0) {
            o1 = null;
        } else {
            o1 = (Integer)value;
            value = m2.get(this.sortKey);
        }
        // A value under sortKey that is not an Integer fails here with ClassCastException.
        Integer o2 = (Integer)value;

        if (this.ascending) {
            return this.compareIntegers(o1, o2);
        }
        return this.compareIntegers(o2, o1);
    }

    @Override
    public int compare(Object o1, Object o2) {
        try {
            return this.compareMaps((Map)o1, (Map)o2);
        } catch (HashMapComparator$IOException e) {
            return 0;
        }
    }
}
