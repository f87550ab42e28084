/*
 * Builds three string tables once, when the class is initialised, by calling StringDecoder.decode
 * for each entry, and exposes them through static getters. The large table has 49 entries, the
 * short one 3 and the medium one 12. Each getter returns the stored array itself, so a caller that
 * writes into it changes what every later caller sees.
 */
package com.beltera.mcs.spendinsights.utils;

import com.beltera.mcs.StringDecoder;

public class StringTableHolder {
    protected static final String[] largeStringTable;
    protected static final String[] shortStringTable;
    private static final String[] mediumStringTable;

    static {
        // Temporaries let each final field be assigned exactly once after the try, whichever way
        // it ends.
        String[] largeStringTmp = null;
        String[] shortStringTmp = null;
        String[] mediumStringTmp = null;

        // Each array is assigned only once all its entries are built, so if the exception is
        // thrown, the table being built and any after it stay null, while those finished earlier
        // keep their values.
        try {
            largeStringTmp = new String[]{StringDecoder.decode("", 305), StringDecoder.decode("", 4), StringDecoder.decode("", 455), StringDecoder.decode("", 4), StringDecoder.decode("", 31), StringDecoder.decode("", 160), StringDecoder.decode("", 5), StringDecoder.decode("", 49), StringDecoder.decode("", -98), StringDecoder.decode("", 4), StringDecoder.decode("", -77), StringDecoder.decode("", 20), StringDecoder.decode("", 1127), StringDecoder.decode("", -16), StringDecoder.decode("", 5), StringDecoder.decode("", 16), StringDecoder.decode("", 58), StringDecoder.decode("", 3), StringDecoder.decode("", 3), StringDecoder.decode("", 555), StringDecoder.decode("", 5), StringDecoder.decode("", 2), StringDecoder.decode("", 377), StringDecoder.decode("", 41), StringDecoder.decode("", 2303), StringDecoder.decode("", 117), StringDecoder.decode("", 675), StringDecoder.decode("", 319), StringDecoder.decode("", 735), StringDecoder.decode("", 1485), StringDecoder.decode("", 5), StringDecoder.decode("", 110), StringDecoder.decode("", -83), StringDecoder.decode("", -4), StringDecoder.decode("", 49), StringDecoder.decode("", 1221), StringDecoder.decode("", 99), StringDecoder.decode("", 3), StringDecoder.decode("", 102), StringDecoder.decode("", 168), StringDecoder.decode("", 483), StringDecoder.decode("", 703), StringDecoder.decode("", 1479), StringDecoder.decode("", 19), StringDecoder.decode("", 5), StringDecoder.decode("", 66), StringDecoder.decode("", 17), StringDecoder.decode("", -21), StringDecoder.decode("", 194)};
            shortStringTmp = new String[]{StringDecoder.decode("", 8), StringDecoder.decode("", 4), StringDecoder.decode("", 34)};
            mediumStringTmp = new String[]{StringDecoder.decode("", 6), StringDecoder.decode("", 4), StringDecoder.decode("", 26), StringDecoder.decode("", 201), StringDecoder.decode("", 124), StringDecoder.decode("", 4), StringDecoder.decode("", 5), StringDecoder.decode("", 82), StringDecoder.decode("", 5), StringDecoder.decode("", 903), StringDecoder.decode("", 19), StringDecoder.decode("", 73)};
        } catch (MySpendConstants$ParseException e) {
        }

        largeStringTable = largeStringTmp;
        shortStringTable = shortStringTmp;
        mediumStringTable = mediumStringTmp;
    }

    /**
     * Returns null when the static initialiser stopped before or during this table; the same holds
     * for the other two getters.
     */
    public static String[] getMediumStringTable() {
        return mediumStringTable;
    }

    public static String[] getShortStringTable() {
        return shortStringTable;
    }

    public static String[] getLargeStringTable() {
        return largeStringTable;
    }
}
