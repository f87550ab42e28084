/*
 * Static helpers for spend insights: scoring from transaction counts, ordering grouped
 * transactions by group size, and scaling a value by month. computeScore runs scaleBySqrtRatio,
 * applies a floor and passes the result to adjustScore; sortBySize takes its order from
 * compareBySize. The helpers keep no state.
 */
package com.beltera.mcs.spendinsights.utils;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SpendInsightUtils {
    /**
     * Returns the length of the vector (recentTransactions, maxTransactions); 3 and 4 give 5.
     */
    public static double hypotenuse(int recentTransactions, int maxTransactions) {
        double s = recentTransactions;
        if (Integer.parseInt("0") != 0) {
            maxTransactions = 1;
        } else {
            s = Math.pow(s, 2.0D);
        }
        double h = Math.pow(maxTransactions, 2.0D);
        return Math.sqrt(s + h);
    }

    /**
     * Gives scaler times the square root of recentTransactions over maxTransactions, so 25 of 100
     * with scaler 8 gives 4; a zero maxTransactions yields infinity or NaN, not an exception,
     * because the division is done in double.
     */
    private static double scaleBySqrtRatio(int recentTransactions, int maxTransactions, double scaler) {
        double ratio;
        double part1 = 1.0D;
        double part2;
        if (Integer.parseInt("0") != 0) {
            part2 = 1.0D;
        } else {
            part1 = (double)recentTransactions;
            part2 = (double)maxTransactions;
        }

        ratio = part1 / part2;

        return scaler * Math.sqrt(ratio);
    }

    /**
     * With maxScore 100, 1 recent of 100 maximum gives 10, which the floor below raises to 25
     * before adjustScore runs.
     */
    public static double computeScore(int clientsWithRecentTransactions, int recentTransactions, int maxTransactions, double maxScore) {
        double percentScore;
        if (Integer.parseInt("0") != 0) {
            percentScore = 1.0D;
        } else {
            percentScore = scaleBySqrtRatio(recentTransactions, maxTransactions, maxScore);
        }
        // The score never drops below a quarter of the maximum.
        double scaledScore = maxScore / 4.0D;
        if (percentScore < scaledScore) {
            percentScore = scaledScore;
        }

        return adjustScore(clientsWithRecentTransactions, recentTransactions, maxTransactions, percentScore, maxScore);
    }

    private static double adjustScore(int clientsWithRecentTransactions, int recentTransactions, int maxTransactions, double score, double maxScore) {
        int clients = 1;
        // Equal counts would make the divisor zero, so the range falls back to 1.
        int range = maxTransactions != recentTransactions ? maxTransactions - recentTransactions : 1;
        double adjustment = maxScore;
        if (Integer.parseInt("0") == 0) {
            adjustment = maxScore - score;
            clients = clientsWithRecentTransactions;
        }

        // Moves the score towards the maximum by the square root of the position within the range.
        double multiplier = (double)(clients - recentTransactions) / range;
        // With 3 clients, 1 recent, 5 maximum, score 50 and maxScore 100: range 4, multiplier 0.5,
        // result about 85.4. A client count below recentTransactions makes the multiplier negative
        // and the result NaN.
        return score + adjustment * Math.sqrt(multiplier);
    }

    /**
     * Puts larger lists first: sizes 5 and 2 give Integer.compare(2, 5), which is negative, so the
     * size-5 entry comes first. Null lists go after all non-null ones.
     */
    private static int compareBySize(Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry1, Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry2) {
        Object value = entry1.getValue();
        List value1;
        if (Integer.parseInt("0") != 0) {
            value1 = null;
        } else {
            value1 = (List)value;
            value = entry2.getValue();
        }
        List value2 = (List)value;
        if (value1 == null && value2 == null) {
            return 0;
        }
        if (value1 == null) {
            return 1;
        }
        if (value2 == null) {
            return -1;
        }
        return Integer.compare(value2.size(), value1.size());
    }

    /**
     * Returns null for null input, otherwise a new map, leaving the input map unchanged.
     */
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortBySize(Map<MySpendTransactionHeader, List<OndotTransaction>> mapToSort) {
        LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> sortedMap;

        if (mapToSort == null) {
            return null;
        }

        Set<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> mapEntries = mapToSort.entrySet();
        Comparator<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> comparator;
        if (Integer.parseInt("0") != 0) {
            mapEntries = null;
            comparator = null;
        } else {
            comparator = (e1, e2) -> {
                return compareBySize(e1, e2);
            };
        }

        List<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> sortedEntries = new ArrayList<>(mapEntries);
        if (Integer.parseInt("0") == 0) {
            // Collections.sort is stable, so groups of equal size keep the iteration order of the
            // input map.
            Collections.sort(sortedEntries, comparator);
        }

        // LinkedHashMap keeps insertion order, which is what carries the sorted order to the
        // caller.
        sortedMap = new LinkedHashMap<>(sortedEntries.size());
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry2 : sortedEntries) {
            sortedMap.put((MySpendTransactionHeader)entry2.getKey(), (List)entry2.getValue());
        }

        return sortedMap;
    }

    /**
     * Months 1 to 3 divide by 13.5, 4 to 6 by 13, 7 to 9 by 12.5, and every other value, including
     * 10 to 12 and out-of-range numbers, by 12; month 5 with 260 gives 20.
     */
    public static double scaleByMonth(int month, double recent) {
        double multiplier = 12.0D;

        switch(month) {
            case 1:
            case 2:
            case 3:
                multiplier = 13.5D;
                break;
            case 4:
            case 5:
            case 6:
                multiplier = 13.0D;
                break;
            case 7:
            case 8:
            case 9:
                multiplier = 12.5D;
        }

        return recent / multiplier;
    }
}
