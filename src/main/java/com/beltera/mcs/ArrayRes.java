package com.beltera.mcs;

/** Ids of the app's array resources, as the code names them. */
public final class ArrayRes {
    public static final int array_item_tags = R.array.array_item_tags;
}
