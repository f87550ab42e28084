/*
 * Copies each array resource id from R.array into a same-named static int, giving code one class
 * to name them from. The fields hold ids only; the arrays themselves come from Resources calls
 * such as getStringArray or obtainTypedArray given one of these ids.
 */
package com.beltera.mcs;

/** Ids of the app's array resources, as the code names them. */
public final class ArrayResources {
    public static final int app_cards_alertListArray_values = R.array.app_cards_alertListArray_values;
    public static final int app_cards_controlListArray_values = R.array.app_cards_controlListArray_values;
    public static final int app_cards_locationAlertListForOtherUser_values = R.array.app_cards_locationAlertListForOtherUser_values;
    public static final int app_cards_locationControlListForOtherUser_values = R.array.app_cards_locationControlListForOtherUser_values;
    public static final int app_donotdisturb_timeZoneArray_values = R.array.app_donotdisturb_timeZoneArray_values;
    public static final int app_landingpage_animationImages_values = R.array.app_landingpage_animationImages_values;
    public static final int app_supportedfeature_bitmapPosition_values = R.array.app_supportedfeature_bitmapPosition_values;
    public static final int app_supportedfeature_bitmap_values = R.array.app_supportedfeature_bitmap_values;
    /**
     * Holds the same id as ArrayRes.array_item_tags, since both read R.array.array_item_tags, so
     * either field may be used.
     */
    public static final int array_item_tags = R.array.array_item_tags;
    public static final int tile_priority = R.array.tile_priority;
    public static final int tzone_array_names = R.array.tzone_array_names;
    public static final int usa_state_code = R.array.usa_state_code;
    public static final int usa_state_id = R.array.usa_state_id;
    public static final int usa_state_name = R.array.usa_state_name;
}
