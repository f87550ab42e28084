package com.beltera.mcs.utils;

import java.util.List;

/**
 * Utility class for converting between different integer collection types.
 */
public final class IntegerListUtils {

    /**
     * Converts a {@code List<Integer>} to an {@code int[]} array.
     *
     * @param list the list of Integer objects to convert
     * @return an int[] containing the same elements as the input list
     */
    public static int[] toIntArray(List<Integer> list){

        int[] ret = new int[list.size()];
        Integer[] s = list.toArray(new Integer[list.size()]);

        for(int i = 0; i < ret.length; ++i){
            ret[i] = s[i];
        }

        return ret;
    }
}
