package com.beltera.mcs;

/** Ids of the app's integer resources, as the code names them. */
public final class IntegerIds {
    public static final int app_findus_proximityRange_value = R.integer.app_findus_proximityRange_value;
}
