/*
 * Copies each animation resource id from R.anim into a same-named static int; the values are ids
 * assigned by the build, so they may differ between builds and should not be stored.
 */
package com.beltera.mcs;

/** Ids of the app's anim resources, as the code names them. */
public final class AnimationResources {
    public static final int fade_in_card_dot = R.anim.fade_in_card_dot;
    public static final int fadein = R.anim.fadein;
    public static final int fadeout = R.anim.fadeout;
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_left_in = R.anim.slide_left_in;
    public static final int slide_left_out = R.anim.slide_left_out;
    public static final int slide_right_in = R.anim.slide_right_in;
    public static final int slide_right_out = R.anim.slide_right_out;
    public static final int slide_up = R.anim.slide_up;
}
