/*
 * Copies each style resource id from R.style into a same-named static int. The fields are ids to
 * pass where Android takes a style or theme id, such as a ContextThemeWrapper or
 * TextView.setTextAppearance; the attributes each style sets live in the style resources, not
 * here.
 */
package com.beltera.mcs;

/** Ids of the app's style resources, as the code names them. */
public final class StyleResources {
    public static final int AlertDialogCustom = R.style.AlertDialogCustom;
    public static final int AlertDialogCustom_Accessibility = R.style.AlertDialogCustom_Accessibility;
    public static final int AppTheme_Accessibility = R.style.AppTheme_Accessibility;
    public static final int CardApp_Theme = R.style.CardApp_Theme;
    public static final int menu_text_gray = R.style.menu_text_gray;
    public static final int primary_button = R.style.primary_button;
    public static final int secondary_button = R.style.secondary_button;
    public static final int style_text_input = R.style.style_text_input;
    public static final int text_list_title = R.style.text_list_title;
    public static final int text_medium = R.style.text_medium;
    public static final int text_medium_alpha58 = R.style.text_medium_alpha58;
    public static final int text_medium_bold = R.style.text_medium_bold;
    public static final int text_menu_title = R.style.text_menu_title;
    public static final int text_my_spend_medium_bold = R.style.text_my_spend_medium_bold;
    public static final int text_small_alpha58 = R.style.text_small_alpha58;
}
