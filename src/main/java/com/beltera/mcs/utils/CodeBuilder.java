package com.beltera.mcs.utils;

import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for building numeric codes from lists of values.
 */
public class CodeBuilder {

    /**
     * Builds a code from the fixed values 0, 2, 1 and 3.
     */
    public static int buildCode() {
        int[] p = new int[4];
        p[0] = 0;
        p[1] = 2;
        p[2] = 1;
        p[3] = 3;

        return DeviceInfoUtils.sumPowersOfTwo(p);
    }

    /**
     * Builds a feature code from a fixed list of values plus values that depend on
     * supported features and the calling context.
     */
    public static int buildFeatureCode(Context c) {
        List<Integer> featureList = new ArrayList<>();
        featureList.add(0);
        featureList.add(1);
        featureList.add(2);
        featureList.add(3);
        featureList.add(5);
        featureList.add(6);
        featureList.add(4);
        featureList.add(16);
        SavedItemsStore savedItemsStore = SavedItemsStore.getInstance(c);
        if (savedItemsStore.isFeatureSupported(StringDecoder.a("", 6)) &&
                c instanceof TravelPlanActivity) {
            featureList.add(12);
        }
        if (SavedItemsStore.getInstance(c).isFeatureSupported(StringDecoder.a("", 8))) {
            featureList.add(7);
        }
        return DeviceInfoUtils.sumPowersOfTwo(IntegerListUtils.toIntArray(featureList));
    }

}
