/*
 * Copies each dimension resource id from R.dimen into a same-named static int. The fields are ids,
 * not sizes; a size in pixels comes from Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset with the id, scaled for the device's density.
 */
package com.beltera.mcs;

/** Ids of the app's dimen resources, as the code names them. */
public final class DimenRes {
    public static final int app_headerHeight_size = R.dimen.app_headerHeight_size;
    public static final int bottom_navbar_height = R.dimen.bottom_navbar_height;
    public static final int card_height = R.dimen.card_height;
    public static final int card_width = R.dimen.card_width;
    /**
     * The number in a dim_ name is only part of the name; the size read at run time is whatever
     * the dimen resource defines, and in pixels it scales with density, e.g. a 10dp value is 20px
     * at density 2.0.
     */
    public static final int dim_10dp = R.dimen.dim_10dp;
    public static final int dim_12dp = R.dimen.dim_12dp;
    public static final int dim_14dp = R.dimen.dim_14dp;
    public static final int dim_16dp = R.dimen.dim_16dp;
    public static final int dim_1dp = R.dimen.dim_1dp;
    public static final int dim_25dp = R.dimen.dim_25dp;
    public static final int dim_42dp = R.dimen.dim_42dp;
    public static final int dim_44dp = R.dimen.dim_44dp;
    public static final int dim_48dp = R.dimen.dim_48dp;
    public static final int dim_4dp = R.dimen.dim_4dp;
    public static final int dim_5dp = R.dimen.dim_5dp;
    public static final int dim_80dp = R.dimen.dim_80dp;
    public static final int dim_8dp = R.dimen.dim_8dp;
    public static final int primary_button_height_horizontal = R.dimen.primary_button_height_horizontal;
    public static final int section_margin_left = R.dimen.section_margin_left;
    public static final int section_margin_right = R.dimen.section_margin_right;
    public static final int section_margin_top = R.dimen.section_margin_top;
    public static final int transaction_popup_row_height = R.dimen.transaction_popup_row_height;
}
