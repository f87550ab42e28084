/*
 * Copies the CollapsibleInfoField attribute array and the indexes into it from R.styleable.
 */
package com.beltera.mcs;

/** The app's styleable attribute ids, as the code names them. */
public final class Styleables {
    /**
     * Pass this array to obtainStyledAttributes; the four int fields below are positions in the
     * resulting TypedArray, not attribute ids.
     */
    public static final int[] CollapsibleInfoField = R.styleable.CollapsibleInfoField;
    public static final int CollapsibleInfoField_info_label_text = R.styleable.CollapsibleInfoField_info_label_text;
    public static final int CollapsibleInfoField_info_sub_label_text = R.styleable.CollapsibleInfoField_info_sub_label_text;
    public static final int CollapsibleInfoField_info_is_html = R.styleable.CollapsibleInfoField_info_is_html;
    public static final int CollapsibleInfoField_info_text_alignment = R.styleable.CollapsibleInfoField_info_text_alignment;
}
