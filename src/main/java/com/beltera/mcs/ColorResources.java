/*
 * Declares 785 named int constants in one final class with no methods and no mutable state, read
 * elsewhere as ColorResources.Name. Their values climb by exactly one per field in declaration
 * order, from 2131099648 on the first field to 2131100432 on the last, so every name maps to a
 * different number. Each field is a static final int set from a literal, which makes it a
 * compile-time constant that the Java compiler copies into any class reading it, so no call order
 * or setup step is involved.
 */
package com.beltera.mcs;

/**
 * Being final, the class cannot be subclassed, and since it declares no constructor Java supplies
 * a public no-argument one that builds an object with no instance fields. Reading one of these
 * constants does not load or initialise the class, because the compiler has already put the
 * literal in place of the read; as a result, changing a number here does not reach classes
 * compiled earlier until they are rebuilt.
 */
public final class ColorResources {
    /**
     * Lowest value in the class. Every field below adds one to the field above it, so a field's
     * value is 2131099648 plus its zero-based position: White, the 23rd field, sits at position 22
     * and holds 2131099670. Names in this first run start with a capital letter, and capitals have
     * lower character codes than lowercase letters, which is why these 23 come before every
     * lowercase name.
     */
    public static final int Black = 2131099648;
    public static final int Blue = 2131099649;
    public static final int Brown = 2131099650;
    public static final int CalendarColorSDK = 2131099651;
    public static final int DarkGray = 2131099652;
    public static final int DarkGreen = 2131099653;
    public static final int DarkWhite = 2131099654;
    public static final int DarkerGray = 2131099655;
    public static final int DarkerWhite = 2131099656;
    public static final int Green = 2131099657;
    public static final int LgtGray = 2131099658;
    public static final int LightBlack = 2131099659;
    public static final int LightBlue = 2131099660;
    public static final int LightGray = 2131099661;
    public static final int LightGreen = 2131099662;
    public static final int LightWhite = 2131099663;
    public static final int LighterGray = 2131099664;
    public static final int LighterWhite = 2131099665;
    public static final int Orange = 2131099666;
    public static final int Red = 2131099667;
    /**
     * Selector_color sorts between Red and Transparent on its first letter alone, so its
     * underscore plays no part in where it lands. To keep the rule value equals 2131099648 plus
     * position, a new constant must go at its sorted spot with every later literal raised by one;
     * appending it at the end with 2131100433 keeps values distinct but ends the link between
     * position and name order.
     */
    public static final int Selector_color = 2131099668;
    /**
     * Transparent holds 2131099669; other fields whose names contain transparent, such as
     * mdtp_transparent_black at 2131100303, are separate constants with their own numbers, so an
     * equality test against one never matches another.
     */
    public static final int Transparent = 2131099669;
    public static final int White = 2131099670;
    /**
     * Twenty-five abc_ entries run from 2131099671 to 2131099695. Where two names differ only in a
     * final _dark or _light, they are adjacent and the _light one is one higher, because d sorts
     * before l: abc_hint_foreground_material_dark is 2131099678 and its _light twin 2131099679.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099671;
    public static final int abc_background_cache_hint_selector_material_light = 2131099672;
    public static final int abc_btn_colored_borderless_text_material = 2131099673;
    public static final int abc_btn_colored_text_material = 2131099674;
    public static final int abc_color_highlight_material = 2131099675;
    public static final int abc_decor_view_status_guard = 2131099676;
    public static final int abc_decor_view_status_guard_light = 2131099677;
    public static final int abc_hint_foreground_material_dark = 2131099678;
    public static final int abc_hint_foreground_material_light = 2131099679;
    public static final int abc_primary_text_disable_only_material_dark = 2131099680;
    public static final int abc_primary_text_disable_only_material_light = 2131099681;
    public static final int abc_primary_text_material_dark = 2131099682;
    public static final int abc_primary_text_material_light = 2131099683;
    /**
     * The bare abc_search_url_text stem comes first at 2131099684 and its _normal, _pressed and
     * _selected forms follow up to 2131099687, because a name sorts ahead of any longer name that
     * begins with it.
     */
    public static final int abc_search_url_text = 2131099684;
    public static final int abc_search_url_text_normal = 2131099685;
    public static final int abc_search_url_text_pressed = 2131099686;
    public static final int abc_search_url_text_selected = 2131099687;
    public static final int abc_secondary_text_material_dark = 2131099688;
    public static final int abc_secondary_text_material_light = 2131099689;
    /**
     * Six abc_tint_ entries, 2131099690 to 2131099695, close the abc_ run; the variant words
     * btn_checkable, default, edittext, seek_thumb, spinner and switch_track appear in letter
     * order.
     */
    public static final int abc_tint_btn_checkable = 2131099690;
    public static final int abc_tint_default = 2131099691;
    public static final int abc_tint_edittext = 2131099692;
    public static final int abc_tint_seek_thumb = 2131099693;
    public static final int abc_tint_spinner = 2131099694;
    public static final int abc_tint_switch_track = 2131099695;
    /**
     * accent_ sorts after every abc_ name because its second letter c (99) follows b (98), so
     * accent_material_dark takes the next number, 2131099696, and _light 2131099697.
     */
    public static final int accent_material_dark = 2131099696;
    public static final int accent_material_light = 2131099697;
    /**
     * Each of these six accessibility_color_ names has a color_ counterpart with the same suffix,
     * but no fixed offset links the two: action_button_icon is 2131099698 here and 2131099754
     * under color_, 56 apart, while tools_image is 2131099703 against 2131099839, 136 apart. Code
     * that needs both must name each field rather than add a distance.
     */
    public static final int accessibility_color_action_button_icon = 2131099698;
    public static final int accessibility_color_app_icon_image = 2131099699;
    public static final int accessibility_color_preference_disabled_icon = 2131099700;
    public static final int accessibility_color_pwd_highlighter = 2131099701;
    public static final int accessibility_color_title_bar_image = 2131099702;
    public static final int accessibility_color_tools_image = 2131099703;
    /**
     * The number on each field is the literal written on it, not something computed from the name,
     * so renaming a field leaves its value alone; a renamed field can then sit out of order
     * relative to its new name while still holding its old number.
     */
    public static final int activate_card_status_text_color = 2131099704;
    /**
     * add_card_bg_color (2131099705) comes before address_section_separator (2131099706) because
     * after the shared add the underscore, code 95, is lower than r, code 114; underscores sort
     * between capitals and lowercase letters.
     */
    public static final int add_card_bg_color = 2131099705;
    public static final int address_section_separator = 2131099706;
    /**
     * The two androidx_core_ entries take 2131099707 and 2131099708; androidx sorts after address
     * on the second letter (n after d) and before animation on the third (d before i), which puts
     * animation_background at 2131099709.
     */
    public static final int androidx_core_ripple_material_light = 2131099707;
    public static final int androidx_core_secondary_text_default_material_light = 2131099708;
    public static final int animation_background = 2131099709;
    /**
     * Nine app_ entries, 2131099710 to 2131099718, mix lowercase words with camelCase segments.
     * Within the three app_global_ names the order is amount, editBoxBackground, editBoxBorder,
     * giving 2131099712, 2131099713 and 2131099714; the last two split only at the letter after
     * editBoxB, where a precedes o.
     */
    public static final int app_fingerprint_successText_color = 2131099710;
    public static final int app_fingerprint_warningBackground_color = 2131099711;
    public static final int app_global_amount_color = 2131099712;
    public static final int app_global_editBoxBackground_color = 2131099713;
    public static final int app_global_editBoxBorder_color = 2131099714;
    public static final int app_landingpage_bottomBar_color = 2131099715;
    public static final int app_passcode_descriptionText_color = 2131099716;
    public static final int app_rating_secondary_button_text_color = 2131099717;
    public static final int app_userguide_bottomBar_color = 2131099718;
    /**
     * Four background_ entries, 2131099719 to 2131099722: the floating pair sorts ahead of the
     * plain material pair because f precedes m, and inside each pair _dark is one below _light.
     */
    public static final int background_floating_material_dark = 2131099719;
    public static final int background_floating_material_light = 2131099720;
    public static final int background_material_dark = 2131099721;
    public static final int background_material_light = 2131099722;
    /**
     * bg_color_all_card (2131099723) and bg_color_tips (2131099724) follow the background_ names
     * because g comes after a at the second letter, and biometric_error_color (2131099725) follows
     * them because i comes after g.
     */
    public static final int bg_color_all_card = 2131099723;
    public static final int bg_color_tips = 2131099724;
    public static final int biometric_error_color = 2131099725;
    /**
     * Six bright_foreground_ entries, 2131099726 to 2131099731, in three dark-then-light pairs:
     * disabled, inverse, then the plain material pair, since d, i and m sort in that order at the
     * word that follows bright_foreground_.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099726;
    public static final int bright_foreground_disabled_material_light = 2131099727;
    public static final int bright_foreground_inverse_material_dark = 2131099728;
    public static final int bright_foreground_inverse_material_light = 2131099729;
    public static final int bright_foreground_material_dark = 2131099730;
    public static final int bright_foreground_material_light = 2131099731;
    /**
     * Four browser_actions_ entries, 2131099732 to 2131099735, ordered bg_grey, divider_color,
     * text_color, title_color; text_ precedes title_ because e (101) is lower than i (105).
     */
    public static final int browser_actions_bg_grey = 2131099732;
    public static final int browser_actions_divider_color = 2131099733;
    public static final int browser_actions_text_color = 2131099734;
    public static final int browser_actions_title_color = 2131099735;
    /**
     * button_material_dark and _light take 2131099736 and 2131099737, sorting after browser_
     * because u follows r at the second letter.
     */
    public static final int button_material_dark = 2131099736;
    public static final int button_material_light = 2131099737;
    /**
     * Nine card_ entries run from 2131099738 to 2131099746; card_view_shadow_color is last of them
     * because v follows every other letter that begins a word after card_.
     */
    public static final int card_border_color = 2131099738;
    public static final int card_issuance_text_on_card_color = 2131099739;
    public static final int card_overlay_text_color = 2131099740;
    /**
     * Three shadow triples with similar names hold unrelated numbers: card_shadow_start_color here
     * is 2131099743, cardview_shadow_start_color is 2131099750 and shadow_start_color is
     * 2131100393. Within each set the order is alphabetical, so center, end and start come out as
     * ascending values, and the start stop is always the highest of its set.
     */
    public static final int card_shadow_center_color = 2131099741;
    public static final int card_shadow_end_color = 2131099742;
    public static final int card_shadow_start_color = 2131099743;
    public static final int card_spend_subtitle = 2131099744;
    public static final int card_sub_text_right_color = 2131099745;
    public static final int card_view_shadow_color = 2131099746;
    /**
     * cardview_ entries follow every card_ entry because, after the shared card, the underscore
     * (95) is lower than v (118); the four cardview_ values run from 2131099747 to 2131099750.
     */
    public static final int cardview_dark_background = 2131099747;
    public static final int cardview_light_background = 2131099748;
    public static final int cardview_shadow_end_color = 2131099749;
    public static final int cardview_shadow_start_color = 2131099750;
    /**
     * checkbox_themeable_attribute_color holds 2131099751 and
     * radiobutton_themeable_attribute_color holds 2131100374, 623 apart, because ordering is by
     * the whole name from its first letter, so a shared suffix never makes two fields neighbours.
     */
    public static final int checkbox_themeable_attribute_color = 2131099751;
    /**
     * cl_map_ sorts after checkbox_ because l (108) follows h (104) at the second letter, and
     * before color_ because the underscore (95) is lower than o (111); its two entries take
     * 2131099752 and 2131099753.
     */
    public static final int cl_map_circle_border = 2131099752;
    public static final int cl_map_cirle_background = 2131099753;
    /**
     * The color_ run holds 88 entries, from 2131099754 to 2131099841, in one unbroken block; it is
     * grouped by prefix only through sort order, so a new color_ name lands inside it and shifts
     * every number after it if the one-step rule is kept.
     */
    public static final int color_action_button_icon = 2131099754;
    public static final int color_app_background = 2131099755;
    public static final int color_app_edit_text_box = 2131099756;
    public static final int color_app_icon_image = 2131099757;
    public static final int color_app_menu_background = 2131099758;
    public static final int color_app_text = 2131099759;
    public static final int color_app_theme = 2131099760;
    public static final int color_back_card_background = 2131099761;
    public static final int color_before_scan_card = 2131099762;
    public static final int color_bullets_background = 2131099763;
    public static final int color_category_graph_empty = 2131099764;
    public static final int color_check_text = 2131099765;
    /**
     * Nine color_credit_score_ entries, 2131099766 to 2131099774. The three progress-bar stops are
     * not contiguous: center is 2131099767 and end 2131099768, but label_text at 2131099769 sits
     * before start at 2131099770, so code that walks the stops must name each one rather than step
     * through a range.
     */
    public static final int color_credit_score_disclaimer_text = 2131099766;
    public static final int color_credit_score_progress_bar_center = 2131099767;
    public static final int color_credit_score_progress_bar_end = 2131099768;
    public static final int color_credit_score_progress_bar_label_text = 2131099769;
    public static final int color_credit_score_progress_bar_start = 2131099770;
    public static final int color_credit_score_status_text = 2131099771;
    public static final int color_credit_score_text = 2131099772;
    public static final int color_credit_score_update_text = 2131099773;
    public static final int color_credit_score_warning_text = 2131099774;
    /**
     * The page-indicator trio takes 2131099775 for the base name, 2131099776 for _border and
     * 2131099777 for _selected, since a plain name sorts before any name it begins.
     */
    public static final int color_credit_wellness_page_indicator = 2131099775;
    public static final int color_credit_wellness_page_indicator_border = 2131099776;
    public static final int color_credit_wellness_page_indicator_selected = 2131099777;
    public static final int color_dot_loader_background = 2131099778;
    public static final int color_dropdown_text = 2131099779;
    public static final int color_edittext_box = 2131099780;
    public static final int color_empty_pie_chart_overlay = 2131099781;
    public static final int color_fi_name_text = 2131099782;
    public static final int color_front_card_text = 2131099783;
    public static final int color_hyperlinks_text = 2131099784;
    public static final int color_hyperlinks_text_dark_blue = 2131099785;
    public static final int color_info_box_background = 2131099786;
    public static final int color_info_box_text = 2131099787;
    public static final int color_list_item_background = 2131099788;
    public static final int color_list_item_separator = 2131099789;
    public static final int color_list_separator = 2131099790;
    public static final int color_list_sub_title_text = 2131099791;
    public static final int color_list_title_text = 2131099792;
    public static final int color_menu_options_text = 2131099793;
    /**
     * Ten color_merchant_ entries, 2131099794 to 2131099803, in the same order as the ten
     * secondary_color_merchant_ entries further down, so each secondary value is exactly 583
     * higher: travel is 2131099803 here and 2131100386 there. That offset holds only while no
     * field is added or removed between the two blocks.
     */
    public static final int color_merchant_age_restricted = 2131099794;
    public static final int color_merchant_dept_store = 2131099795;
    public static final int color_merchant_entertainment = 2131099796;
    public static final int color_merchant_gas_station = 2131099797;
    public static final int color_merchant_groceries = 2131099798;
    public static final int color_merchant_house_hold = 2131099799;
    public static final int color_merchant_other = 2131099800;
    public static final int color_merchant_personal_care = 2131099801;
    public static final int color_merchant_restaurant = 2131099802;
    public static final int color_merchant_travel = 2131099803;
    public static final int color_my_spend_transaction_amount = 2131099804;
    public static final int color_onboarding_body_text = 2131099805;
    public static final int color_onboarding_card_number_background = 2131099806;
    public static final int color_onboarding_card_number_text = 2131099807;
    public static final int color_onboarding_screeen_background = 2131099808;
    public static final int color_page_title_text = 2131099809;
    public static final int color_preference_disabled_icon = 2131099810;
    /**
     * The four primary-button entries interleave enabled and disabled forms: background
     * 2131099811, disable_background 2131099812, disable_text 2131099813, text 2131099814, because
     * disable_ sorts between background and text.
     */
    public static final int color_primary_button_background = 2131099811;
    public static final int color_primary_button_disable_background = 2131099812;
    public static final int color_primary_button_disable_text = 2131099813;
    public static final int color_primary_button_text = 2131099814;
    public static final int color_proceed_button_background = 2131099815;
    public static final int color_proceed_button_text = 2131099816;
    public static final int color_pwd_highlighter = 2131099817;
    /**
     * Three secondary_anchor_ entries (2131099818 to 2131099820) come before the five
     * secondary_button_ entries (2131099821 to 2131099825) because a precedes b; the button block
     * ends with white_bg at 2131099825.
     */
    public static final int color_secondary_anchor_header_background = 2131099818;
    public static final int color_secondary_anchor_header_text = 2131099819;
    public static final int color_secondary_anchor_sub_header_text = 2131099820;
    public static final int color_secondary_button_background = 2131099821;
    public static final int color_secondary_button_border = 2131099822;
    public static final int color_secondary_button_shadow = 2131099823;
    public static final int color_secondary_button_text = 2131099824;
    public static final int color_secondary_button_white_bg = 2131099825;
    public static final int color_section_heading_text = 2131099826;
    public static final int color_separator_line_background = 2131099827;
    public static final int color_spend_empty_text = 2131099828;
    public static final int color_spent_on_card_this_month_amount_text = 2131099829;
    public static final int color_spent_on_card_this_month_title_text = 2131099830;
    public static final int color_tell_me_more_background = 2131099831;
    public static final int color_tell_me_more_text = 2131099832;
    public static final int color_text_small_alpha58 = 2131099833;
    public static final int color_title_background = 2131099834;
    public static final int color_title_bar_image = 2131099835;
    public static final int color_title_text = 2131099836;
    /**
     * The toast pair takes 2131099837 for background and 2131099838 for text; like the button
     * pairs, background sorts first because b precedes t.
     */
    public static final int color_toast_message_background = 2131099837;
    public static final int color_toast_message_text = 2131099838;
    public static final int color_tools_image = 2131099839;
    /**
     * The trend-graph pair, 2131099840 and 2131099841, closes the color_ run, and the next field,
     * common_, takes 2131099842 because col sorts before com.
     */
    public static final int color_trend_graph_primary = 2131099840;
    public static final int color_trend_graph_secondary = 2131099841;
    /**
     * Eleven signin_btn entries, 2131099842 to 2131099852. The dark group (bare, default,
     * disabled, focused, pressed) is followed by the light group with the same five suffixes in
     * the same order, so each light value is the dark one plus 5: dark_default 2131099843,
     * light_default 2131099848; _tint sorts last at 2131099852.
     */
    public static final int common_google_signin_btn_text_dark = 2131099842;
    public static final int common_google_signin_btn_text_dark_default = 2131099843;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099844;
    public static final int common_google_signin_btn_text_dark_focused = 2131099845;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099846;
    public static final int common_google_signin_btn_text_light = 2131099847;
    public static final int common_google_signin_btn_text_light_default = 2131099848;
    public static final int common_google_signin_btn_text_light_disabled = 2131099849;
    public static final int common_google_signin_btn_text_light_focused = 2131099850;
    public static final int common_google_signin_btn_text_light_pressed = 2131099851;
    public static final int common_google_signin_btn_tint = 2131099852;
    /**
     * contact_us_info through custom_alert_dialog_bg_color take 2131099853 to 2131099856;
     * country_chip_non_selected_text_color (2131099854) precedes country_chip_selected_color
     * (2131099855) because n comes before s.
     */
    public static final int contact_us_info = 2131099853;
    public static final int country_chip_non_selected_text_color = 2131099854;
    public static final int country_chip_selected_color = 2131099855;
    public static final int custom_alert_dialog_bg_color = 2131099856;
    /**
     * Ten dcs_ entries, 2131099857 to 2131099866, follow custom_ because d follows c; their words
     * are ordered from card_bg_strip to text_label_color.
     */
    public static final int dcs_card_bg_strip = 2131099857;
    public static final int dcs_card_processing_bg_color = 2131099858;
    public static final int dcs_cinfo_content_textcolor = 2131099859;
    public static final int dcs_cinfo_content_textcolorhint = 2131099860;
    public static final int dcs_cinfo_label_textcolor = 2131099861;
    public static final int dcs_circle_indicator_not_selected = 2131099862;
    public static final int dcs_screen_grey_background = 2131099863;
    public static final int dcs_sticky_button_disabled_color = 2131099864;
    public static final int dcs_text_grey = 2131099865;
    public static final int dcs_text_label_color = 2131099866;
    /**
     * The design_ run spans 38 entries, 2131099867 to 2131099904, starting with
     * design_bottom_navigation_shadow_color and design_box_stroke_color, which sort ahead of
     * design_dark because o follows a but those words start with b.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099867;
    public static final int design_box_stroke_color = 2131099868;
    /**
     * Thirteen design_dark_default_color_ entries are followed by thirteen design_default_color_
     * entries with identical suffixes in identical order, so each plain value is the dark one plus
     * 13: primary is 2131099876 in the dark set and 2131099889 in the plain set.
     */
    public static final int design_dark_default_color_background = 2131099869;
    public static final int design_dark_default_color_error = 2131099870;
    public static final int design_dark_default_color_on_background = 2131099871;
    public static final int design_dark_default_color_on_error = 2131099872;
    public static final int design_dark_default_color_on_primary = 2131099873;
    public static final int design_dark_default_color_on_secondary = 2131099874;
    public static final int design_dark_default_color_on_surface = 2131099875;
    public static final int design_dark_default_color_primary = 2131099876;
    public static final int design_dark_default_color_primary_dark = 2131099877;
    public static final int design_dark_default_color_primary_variant = 2131099878;
    public static final int design_dark_default_color_secondary = 2131099879;
    public static final int design_dark_default_color_secondary_variant = 2131099880;
    public static final int design_dark_default_color_surface = 2131099881;
    public static final int design_default_color_background = 2131099882;
    public static final int design_default_color_error = 2131099883;
    public static final int design_default_color_on_background = 2131099884;
    public static final int design_default_color_on_error = 2131099885;
    public static final int design_default_color_on_primary = 2131099886;
    public static final int design_default_color_on_secondary = 2131099887;
    public static final int design_default_color_on_surface = 2131099888;
    public static final int design_default_color_primary = 2131099889;
    public static final int design_default_color_primary_dark = 2131099890;
    public static final int design_default_color_primary_variant = 2131099891;
    public static final int design_default_color_secondary = 2131099892;
    public static final int design_default_color_secondary_variant = 2131099893;
    public static final int design_default_color_surface = 2131099894;
    /**
     * design_error (2131099895) is a separate constant from design_default_color_error
     * (2131099883) and design_dark_default_color_error (2131099870); tests against one never match
     * the others even though the names overlap.
     */
    public static final int design_error = 2131099895;
    /**
     * Seven design_fab_ entries, 2131099896 to 2131099902: three shadow stops ordered end, mid,
     * start, then four stroke entries ordered end_inner, end_outer, top_inner, top_outer.
     */
    public static final int design_fab_shadow_end_color = 2131099896;
    public static final int design_fab_shadow_mid_color = 2131099897;
    public static final int design_fab_shadow_start_color = 2131099898;
    public static final int design_fab_stroke_end_inner_color = 2131099899;
    public static final int design_fab_stroke_end_outer_color = 2131099900;
    public static final int design_fab_stroke_top_inner_color = 2131099901;
    public static final int design_fab_stroke_top_outer_color = 2131099902;
    public static final int design_icon_tint = 2131099903;
    public static final int design_snackbar_background_color = 2131099904;
    /**
     * Four dim_foreground_ entries, 2131099905 to 2131099908, as a disabled dark-light pair then a
     * plain dark-light pair, the same layout used by bright_foreground_.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099905;
    public static final int dim_foreground_disabled_material_light = 2131099906;
    public static final int dim_foreground_material_dark = 2131099907;
    public static final int dim_foreground_material_light = 2131099908;
    /**
     * edit_text_hint_color (2131099909) sorts before the error_ names because d follows nothing
     * shared beyond e, and t-to-r decides error_ against edit_ at the second letter: d (100)
     * precedes r (114).
     */
    public static final int edit_text_hint_color = 2131099909;
    public static final int error_circle_fill_color = 2131099910;
    public static final int error_circle_stroke_color = 2131099911;
    /**
     * error_color_material_dark and _light take 2131099912 and 2131099913, after error_circle_
     * because o follows i, and before error_message_color at 2131099914.
     */
    public static final int error_color_material_dark = 2131099912;
    public static final int error_color_material_light = 2131099913;
    public static final int error_message_color = 2131099914;
    /**
     * fab_background_color holds 2131099915 and is unrelated in number to the design_fab_ entries;
     * the foreground pair after it, 2131099916 and 2131099917, follows because o comes after a at
     * the second letter.
     */
    public static final int fab_background_color = 2131099915;
    public static final int foreground_material_dark = 2131099916;
    public static final int foreground_material_light = 2131099917;
    /**
     * The gm_ref_palette_ run holds 52 entries, 2131099918 to 2131099969: black, then ten each of
     * blue, green and grey, then ten red, then white, then ten yellow, with black and white placed
     * by spelling among the colour families.
     */
    public static final int gm_ref_palette_black = 2131099918;
    public static final int gm_ref_palette_blue100 = 2131099919;
    public static final int gm_ref_palette_blue200 = 2131099920;
    public static final int gm_ref_palette_blue300 = 2131099921;
    public static final int gm_ref_palette_blue400 = 2131099922;
    /**
     * Shade numbers sort as text, not as numbers, so 50 lands between 400 and 500: blue400 is
     * 2131099922, blue50 2131099923, blue500 2131099924. Ascending values therefore do not give
     * ascending shades, and a loop from blue100 (2131099919) to blue900 (2131099928) passes blue50
     * partway through.
     */
    public static final int gm_ref_palette_blue50 = 2131099923;
    public static final int gm_ref_palette_blue500 = 2131099924;
    public static final int gm_ref_palette_blue600 = 2131099925;
    public static final int gm_ref_palette_blue700 = 2131099926;
    public static final int gm_ref_palette_blue800 = 2131099927;
    public static final int gm_ref_palette_blue900 = 2131099928;
    public static final int gm_ref_palette_green100 = 2131099929;
    public static final int gm_ref_palette_green200 = 2131099930;
    public static final int gm_ref_palette_green300 = 2131099931;
    public static final int gm_ref_palette_green400 = 2131099932;
    public static final int gm_ref_palette_green50 = 2131099933;
    public static final int gm_ref_palette_green500 = 2131099934;
    public static final int gm_ref_palette_green600 = 2131099935;
    public static final int gm_ref_palette_green700 = 2131099936;
    public static final int gm_ref_palette_green800 = 2131099937;
    public static final int gm_ref_palette_green900 = 2131099938;
    public static final int gm_ref_palette_grey100 = 2131099939;
    public static final int gm_ref_palette_grey200 = 2131099940;
    public static final int gm_ref_palette_grey300 = 2131099941;
    public static final int gm_ref_palette_grey400 = 2131099942;
    public static final int gm_ref_palette_grey50 = 2131099943;
    public static final int gm_ref_palette_grey500 = 2131099944;
    public static final int gm_ref_palette_grey600 = 2131099945;
    public static final int gm_ref_palette_grey700 = 2131099946;
    public static final int gm_ref_palette_grey800 = 2131099947;
    public static final int gm_ref_palette_grey900 = 2131099948;
    public static final int gm_ref_palette_red100 = 2131099949;
    public static final int gm_ref_palette_red200 = 2131099950;
    public static final int gm_ref_palette_red300 = 2131099951;
    public static final int gm_ref_palette_red400 = 2131099952;
    public static final int gm_ref_palette_red50 = 2131099953;
    public static final int gm_ref_palette_red500 = 2131099954;
    public static final int gm_ref_palette_red600 = 2131099955;
    public static final int gm_ref_palette_red700 = 2131099956;
    public static final int gm_ref_palette_red800 = 2131099957;
    public static final int gm_ref_palette_red900 = 2131099958;
    /**
     * gm_ref_palette_white holds 2131099959, between the last red shade and the first yellow
     * shade, because w sorts after r and before y.
     */
    public static final int gm_ref_palette_white = 2131099959;
    public static final int gm_ref_palette_yellow100 = 2131099960;
    public static final int gm_ref_palette_yellow200 = 2131099961;
    public static final int gm_ref_palette_yellow300 = 2131099962;
    public static final int gm_ref_palette_yellow400 = 2131099963;
    public static final int gm_ref_palette_yellow50 = 2131099964;
    public static final int gm_ref_palette_yellow500 = 2131099965;
    public static final int gm_ref_palette_yellow600 = 2131099966;
    public static final int gm_ref_palette_yellow700 = 2131099967;
    public static final int gm_ref_palette_yellow800 = 2131099968;
    public static final int gm_ref_palette_yellow900 = 2131099969;
    /**
     * Thirty-three gm_theme_dark_sub_color_ entries, 2131099970 to 2131100002, are matched by
     * thirty-three light entries with the same suffixes in the same order, so each light value is
     * the dark value plus 33: background goes from 2131099970 to 2131100003, primary from
     * 2131099989 to 2131100022.
     */
    public static final int gm_theme_dark_sub_color_background = 2131099970;
    public static final int gm_theme_dark_sub_color_error = 2131099971;
    public static final int gm_theme_dark_sub_color_error_state_content = 2131099972;
    public static final int gm_theme_dark_sub_color_error_state_layer = 2131099973;
    public static final int gm_theme_dark_sub_color_hairline = 2131099974;
    public static final int gm_theme_dark_sub_color_on_background = 2131099975;
    public static final int gm_theme_dark_sub_color_on_error = 2131099976;
    public static final int gm_theme_dark_sub_color_on_error_state_content = 2131099977;
    public static final int gm_theme_dark_sub_color_on_error_state_layer = 2131099978;
    public static final int gm_theme_dark_sub_color_on_primary = 2131099979;
    public static final int gm_theme_dark_sub_color_on_primary_state_content = 2131099980;
    public static final int gm_theme_dark_sub_color_on_primary_state_layer = 2131099981;
    public static final int gm_theme_dark_sub_color_on_secondary = 2131099982;
    public static final int gm_theme_dark_sub_color_on_secondary_state_content = 2131099983;
    public static final int gm_theme_dark_sub_color_on_secondary_state_layer = 2131099984;
    public static final int gm_theme_dark_sub_color_on_surface = 2131099985;
    public static final int gm_theme_dark_sub_color_on_surface_state_content = 2131099986;
    public static final int gm_theme_dark_sub_color_on_surface_state_layer = 2131099987;
    public static final int gm_theme_dark_sub_color_on_surface_variant = 2131099988;
    public static final int gm_theme_dark_sub_color_primary = 2131099989;
    public static final int gm_theme_dark_sub_color_primary_state_content = 2131099990;
    public static final int gm_theme_dark_sub_color_primary_state_layer = 2131099991;
    public static final int gm_theme_dark_sub_color_primary_variant = 2131099992;
    public static final int gm_theme_dark_sub_color_secondary = 2131099993;
    public static final int gm_theme_dark_sub_color_secondary_variant = 2131099994;
    public static final int gm_theme_dark_sub_color_shadow = 2131099995;
    public static final int gm_theme_dark_sub_color_surface = 2131099996;
    public static final int gm_theme_dark_sub_color_textfield_error = 2131099997;
    public static final int gm_theme_dark_sub_color_textfield_hairline = 2131099998;
    public static final int gm_theme_dark_sub_color_textfield_on_surface_variant = 2131099999;
    public static final int gm_theme_dark_sub_color_textfield_primary = 2131100000;
    public static final int gm_theme_dark_sub_color_textfield_state_layer = 2131100001;
    public static final int gm_theme_dark_sub_color_textfield_surface = 2131100002;
    /**
     * The light block starts at 2131100003 and ends at 2131100035 with textfield_surface,
     * mirroring the dark block entry for entry as described at its start.
     */
    public static final int gm_theme_light_sub_color_background = 2131100003;
    public static final int gm_theme_light_sub_color_error = 2131100004;
    public static final int gm_theme_light_sub_color_error_state_content = 2131100005;
    public static final int gm_theme_light_sub_color_error_state_layer = 2131100006;
    public static final int gm_theme_light_sub_color_hairline = 2131100007;
    public static final int gm_theme_light_sub_color_on_background = 2131100008;
    public static final int gm_theme_light_sub_color_on_error = 2131100009;
    public static final int gm_theme_light_sub_color_on_error_state_content = 2131100010;
    public static final int gm_theme_light_sub_color_on_error_state_layer = 2131100011;
    public static final int gm_theme_light_sub_color_on_primary = 2131100012;
    public static final int gm_theme_light_sub_color_on_primary_state_content = 2131100013;
    public static final int gm_theme_light_sub_color_on_primary_state_layer = 2131100014;
    public static final int gm_theme_light_sub_color_on_secondary = 2131100015;
    public static final int gm_theme_light_sub_color_on_secondary_state_content = 2131100016;
    public static final int gm_theme_light_sub_color_on_secondary_state_layer = 2131100017;
    public static final int gm_theme_light_sub_color_on_surface = 2131100018;
    public static final int gm_theme_light_sub_color_on_surface_state_content = 2131100019;
    public static final int gm_theme_light_sub_color_on_surface_state_layer = 2131100020;
    public static final int gm_theme_light_sub_color_on_surface_variant = 2131100021;
    public static final int gm_theme_light_sub_color_primary = 2131100022;
    public static final int gm_theme_light_sub_color_primary_state_content = 2131100023;
    public static final int gm_theme_light_sub_color_primary_state_layer = 2131100024;
    public static final int gm_theme_light_sub_color_primary_variant = 2131100025;
    public static final int gm_theme_light_sub_color_secondary = 2131100026;
    public static final int gm_theme_light_sub_color_secondary_variant = 2131100027;
    public static final int gm_theme_light_sub_color_shadow = 2131100028;
    public static final int gm_theme_light_sub_color_surface = 2131100029;
    public static final int gm_theme_light_sub_color_textfield_error = 2131100030;
    public static final int gm_theme_light_sub_color_textfield_hairline = 2131100031;
    public static final int gm_theme_light_sub_color_textfield_on_surface_variant = 2131100032;
    public static final int gm_theme_light_sub_color_textfield_primary = 2131100033;
    public static final int gm_theme_light_sub_color_textfield_state_layer = 2131100034;
    public static final int gm_theme_light_sub_color_textfield_surface = 2131100035;
    /**
     * Next comes a run of 195 entries sharing one prefix, 2131100036 to 2131100230, which again
     * lists shades 50 between 400 and 500. Ten-shade families (blue, cyan, green, grey, orange,
     * pink, purple, red, yellow) are split up by the dark_, daynight and default_ groups that sort
     * between them.
     */
    public static final int google_black = 2131100036;
    public static final int google_blue100 = 2131100037;
    public static final int google_blue200 = 2131100038;
    public static final int google_blue300 = 2131100039;
    public static final int google_blue400 = 2131100040;
    public static final int google_blue50 = 2131100041;
    /**
     * Same-named shades in the two palettes are not a fixed distance apart: blue500 here is
     * 2131100042 against gm_ref_palette_blue500 at 2131099924, a gap of 118, while green500 here
     * is 2131100161 against 2131099934, a gap of 227, because cyan and the dark_ groups sit
     * between the families.
     */
    public static final int google_blue500 = 2131100042;
    public static final int google_blue600 = 2131100043;
    public static final int google_blue700 = 2131100044;
    public static final int google_blue800 = 2131100045;
    public static final int google_blue900 = 2131100046;
    public static final int google_cyan100 = 2131100047;
    public static final int google_cyan200 = 2131100048;
    public static final int google_cyan300 = 2131100049;
    public static final int google_cyan400 = 2131100050;
    public static final int google_cyan50 = 2131100051;
    public static final int google_cyan500 = 2131100052;
    public static final int google_cyan600 = 2131100053;
    public static final int google_cyan700 = 2131100054;
    public static final int google_cyan800 = 2131100055;
    public static final int google_cyan900 = 2131100056;
    /**
     * Each dark_ family holds eight shades, 50, 100, 300 and 500 through 900, so dark_blue runs
     * from 2131100057 to 2131100064 and a shade number such as 200 has no field in these four
     * families.
     */
    public static final int google_dark_blue100 = 2131100057;
    public static final int google_dark_blue300 = 2131100058;
    public static final int google_dark_blue50 = 2131100059;
    public static final int google_dark_blue500 = 2131100060;
    public static final int google_dark_blue600 = 2131100061;
    public static final int google_dark_blue700 = 2131100062;
    public static final int google_dark_blue800 = 2131100063;
    public static final int google_dark_blue900 = 2131100064;
    /**
     * Four dark_color_ entries, 2131100065 to 2131100068, carry on_secondary_state_content,
     * on_surface_state_content, textfield_hairline and textfield_on_surface_variant; their
     * non-dark counterparts sit in the default_color_ run, whose dark partner run,
     * dark_default_color_, does not repeat these four suffixes.
     */
    public static final int google_dark_color_on_secondary_state_content = 2131100065;
    public static final int google_dark_color_on_surface_state_content = 2131100066;
    public static final int google_dark_color_textfield_hairline = 2131100067;
    public static final int google_dark_color_textfield_on_surface_variant = 2131100068;
    /**
     * The dark_default_color_ run has 27 entries, 2131100069 to 2131100095, while the
     * default_color_ run has 31, so the distance between matching names changes along the way:
     * background is 2131100069 against 2131100124, 55 apart, but surface is 2131100092 against
     * 2131100149, 57 apart.
     */
    public static final int google_dark_default_color_background = 2131100069;
    public static final int google_dark_default_color_error = 2131100070;
    public static final int google_dark_default_color_error_state_content = 2131100071;
    public static final int google_dark_default_color_hairline = 2131100072;
    public static final int google_dark_default_color_on_background = 2131100073;
    public static final int google_dark_default_color_on_error = 2131100074;
    public static final int google_dark_default_color_on_primary = 2131100075;
    public static final int google_dark_default_color_on_primary_google = 2131100076;
    public static final int google_dark_default_color_on_primary_state_layer_google = 2131100077;
    public static final int google_dark_default_color_on_secondary = 2131100078;
    public static final int google_dark_default_color_on_surface = 2131100079;
    public static final int google_dark_default_color_on_surface_disabled = 2131100080;
    public static final int google_dark_default_color_on_surface_variant = 2131100081;
    public static final int google_dark_default_color_primary = 2131100082;
    public static final int google_dark_default_color_primary_dark = 2131100083;
    public static final int google_dark_default_color_primary_google = 2131100084;
    public static final int google_dark_default_color_primary_state_content_google = 2131100085;
    public static final int google_dark_default_color_primary_text = 2131100086;
    public static final int google_dark_default_color_primary_variant = 2131100087;
    public static final int google_dark_default_color_primary_variant_google = 2131100088;
    public static final int google_dark_default_color_secondary = 2131100089;
    public static final int google_dark_default_color_secondary_text = 2131100090;
    public static final int google_dark_default_color_secondary_variant = 2131100091;
    public static final int google_dark_default_color_surface = 2131100092;
    public static final int google_dark_default_color_textfield_error = 2131100093;
    public static final int google_dark_default_color_textfield_surface = 2131100094;
    public static final int google_dark_default_color_timepicker_surface = 2131100095;
    public static final int google_dark_green100 = 2131100096;
    public static final int google_dark_green300 = 2131100097;
    public static final int google_dark_green50 = 2131100098;
    public static final int google_dark_green500 = 2131100099;
    public static final int google_dark_green600 = 2131100100;
    public static final int google_dark_green700 = 2131100101;
    public static final int google_dark_green800 = 2131100102;
    public static final int google_dark_green900 = 2131100103;
    public static final int google_dark_red100 = 2131100104;
    public static final int google_dark_red300 = 2131100105;
    public static final int google_dark_red50 = 2131100106;
    public static final int google_dark_red500 = 2131100107;
    public static final int google_dark_red600 = 2131100108;
    public static final int google_dark_red700 = 2131100109;
    public static final int google_dark_red800 = 2131100110;
    public static final int google_dark_red900 = 2131100111;
    public static final int google_dark_yellow100 = 2131100112;
    public static final int google_dark_yellow300 = 2131100113;
    public static final int google_dark_yellow50 = 2131100114;
    public static final int google_dark_yellow500 = 2131100115;
    public static final int google_dark_yellow600 = 2131100116;
    public static final int google_dark_yellow700 = 2131100117;
    public static final int google_dark_yellow800 = 2131100118;
    public static final int google_dark_yellow900 = 2131100119;
    /**
     * Four daynight_default_color_ entries, 2131100120 to 2131100123, sort after every dark_ name
     * because a y in daynight follows r in dark at the third letter.
     */
    public static final int google_daynight_default_color_hairline = 2131100120;
    public static final int google_daynight_default_color_primary_text = 2131100121;
    public static final int google_daynight_default_color_secondary_text = 2131100122;
    public static final int google_daynight_default_color_surface = 2131100123;
    /**
     * The 31 default_color_ entries run from 2131100124 to 2131100154, ending with
     * timepicker_surface, and include the four suffixes whose dark partners carry the dark_color_
     * stem.
     */
    public static final int google_default_color_background = 2131100124;
    public static final int google_default_color_error = 2131100125;
    public static final int google_default_color_error_state_content = 2131100126;
    public static final int google_default_color_hairline = 2131100127;
    public static final int google_default_color_on_background = 2131100128;
    public static final int google_default_color_on_error = 2131100129;
    public static final int google_default_color_on_primary = 2131100130;
    public static final int google_default_color_on_primary_google = 2131100131;
    public static final int google_default_color_on_primary_state_layer_google = 2131100132;
    public static final int google_default_color_on_secondary = 2131100133;
    public static final int google_default_color_on_secondary_state_content = 2131100134;
    public static final int google_default_color_on_surface = 2131100135;
    public static final int google_default_color_on_surface_disabled = 2131100136;
    public static final int google_default_color_on_surface_state_content = 2131100137;
    public static final int google_default_color_on_surface_variant = 2131100138;
    public static final int google_default_color_primary = 2131100139;
    public static final int google_default_color_primary_dark = 2131100140;
    public static final int google_default_color_primary_google = 2131100141;
    public static final int google_default_color_primary_state_content_google = 2131100142;
    public static final int google_default_color_primary_text = 2131100143;
    public static final int google_default_color_primary_variant = 2131100144;
    public static final int google_default_color_primary_variant_google = 2131100145;
    public static final int google_default_color_secondary = 2131100146;
    public static final int google_default_color_secondary_text = 2131100147;
    public static final int google_default_color_secondary_variant = 2131100148;
    public static final int google_default_color_surface = 2131100149;
    public static final int google_default_color_textfield_error = 2131100150;
    public static final int google_default_color_textfield_hairline = 2131100151;
    public static final int google_default_color_textfield_on_surface_variant = 2131100152;
    public static final int google_default_color_textfield_surface = 2131100153;
    public static final int google_default_color_timepicker_surface = 2131100154;
    /**
     * The divider entry, 2131100155, falls between the default_ groups and the ten-shade green
     * family because i sorts after e and before r.
     */
    public static final int google_divider = 2131100155;
    public static final int google_green100 = 2131100156;
    public static final int google_green200 = 2131100157;
    public static final int google_green300 = 2131100158;
    public static final int google_green400 = 2131100159;
    public static final int google_green50 = 2131100160;
    public static final int google_green500 = 2131100161;
    public static final int google_green600 = 2131100162;
    public static final int google_green700 = 2131100163;
    public static final int google_green800 = 2131100164;
    public static final int google_green900 = 2131100165;
    public static final int google_grey100 = 2131100166;
    public static final int google_grey200 = 2131100167;
    public static final int google_grey300 = 2131100168;
    public static final int google_grey400 = 2131100169;
    public static final int google_grey50 = 2131100170;
    public static final int google_grey500 = 2131100171;
    public static final int google_grey600 = 2131100172;
    public static final int google_grey700 = 2131100173;
    public static final int google_grey800 = 2131100174;
    public static final int google_grey900 = 2131100175;
    public static final int google_orange100 = 2131100176;
    public static final int google_orange200 = 2131100177;
    public static final int google_orange300 = 2131100178;
    public static final int google_orange400 = 2131100179;
    public static final int google_orange50 = 2131100180;
    public static final int google_orange500 = 2131100181;
    public static final int google_orange600 = 2131100182;
    public static final int google_orange700 = 2131100183;
    public static final int google_orange800 = 2131100184;
    public static final int google_orange900 = 2131100185;
    public static final int google_pink100 = 2131100186;
    public static final int google_pink200 = 2131100187;
    public static final int google_pink300 = 2131100188;
    public static final int google_pink400 = 2131100189;
    public static final int google_pink50 = 2131100190;
    public static final int google_pink500 = 2131100191;
    public static final int google_pink600 = 2131100192;
    public static final int google_pink700 = 2131100193;
    public static final int google_pink800 = 2131100194;
    public static final int google_pink900 = 2131100195;
    public static final int google_purple100 = 2131100196;
    public static final int google_purple200 = 2131100197;
    public static final int google_purple300 = 2131100198;
    public static final int google_purple400 = 2131100199;
    public static final int google_purple50 = 2131100200;
    public static final int google_purple500 = 2131100201;
    public static final int google_purple600 = 2131100202;
    public static final int google_purple700 = 2131100203;
    public static final int google_purple800 = 2131100204;
    public static final int google_purple900 = 2131100205;
    public static final int google_red100 = 2131100206;
    public static final int google_red200 = 2131100207;
    public static final int google_red300 = 2131100208;
    public static final int google_red400 = 2131100209;
    public static final int google_red50 = 2131100210;
    public static final int google_red500 = 2131100211;
    public static final int google_red600 = 2131100212;
    public static final int google_red700 = 2131100213;
    public static final int google_red800 = 2131100214;
    public static final int google_red900 = 2131100215;
    /**
     * scrim, the two snackbar_button entries, transparent and white take 2131100216 to 2131100220;
     * snackbar_button (2131100217) precedes snackbar_button_dark (2131100218) because a name sorts
     * before any longer name starting with it.
     */
    public static final int google_scrim = 2131100216;
    public static final int google_snackbar_button = 2131100217;
    public static final int google_snackbar_button_dark = 2131100218;
    public static final int google_transparent = 2131100219;
    public static final int google_white = 2131100220;
    public static final int google_yellow100 = 2131100221;
    public static final int google_yellow200 = 2131100222;
    public static final int google_yellow300 = 2131100223;
    public static final int google_yellow400 = 2131100224;
    public static final int google_yellow50 = 2131100225;
    public static final int google_yellow500 = 2131100226;
    public static final int google_yellow600 = 2131100227;
    public static final int google_yellow700 = 2131100228;
    public static final int google_yellow800 = 2131100229;
    public static final int google_yellow900 = 2131100230;
    /**
     * header_separator_color through lighter_black take 2131100231 to 2131100235. lighter_black
     * and LightBlack (2131099659) are distinct fields because Java names are case-sensitive; they
     * are 576 apart.
     */
    public static final int header_separator_color = 2131100231;
    public static final int highlighted_text_material_dark = 2131100232;
    public static final int highlighted_text_material_light = 2131100233;
    public static final int item_unselect_color = 2131100234;
    public static final int lighter_black = 2131100235;
    /**
     * Twelve material_ palette entries, 2131100236 to 2131100247: three blue_grey, two deep_teal
     * and seven grey, where grey_50 at 2131100243 sits between grey_300 (2131100242) and grey_600
     * (2131100244) because shade numbers sort as text.
     */
    public static final int material_blue_grey_800 = 2131100236;
    public static final int material_blue_grey_900 = 2131100237;
    public static final int material_blue_grey_950 = 2131100238;
    public static final int material_deep_teal_200 = 2131100239;
    public static final int material_deep_teal_500 = 2131100240;
    public static final int material_grey_100 = 2131100241;
    public static final int material_grey_300 = 2131100242;
    public static final int material_grey_50 = 2131100243;
    public static final int material_grey_600 = 2131100244;
    public static final int material_grey_800 = 2131100245;
    public static final int material_grey_850 = 2131100246;
    public static final int material_grey_900 = 2131100247;
    /**
     * Ten material_on_ entries, 2131100248 to 2131100257: background, primary and surface each
     * with disabled, emphasis_high_type and emphasis_medium, plus surface_stroke last.
     */
    public static final int material_on_background_disabled = 2131100248;
    public static final int material_on_background_emphasis_high_type = 2131100249;
    public static final int material_on_background_emphasis_medium = 2131100250;
    public static final int material_on_primary_disabled = 2131100251;
    public static final int material_on_primary_emphasis_high_type = 2131100252;
    public static final int material_on_primary_emphasis_medium = 2131100253;
    public static final int material_on_surface_disabled = 2131100254;
    public static final int material_on_surface_emphasis_high_type = 2131100255;
    public static final int material_on_surface_emphasis_medium = 2131100256;
    public static final int material_on_surface_stroke = 2131100257;
    /**
     * Six material_slider_ entries, 2131100258 to 2131100263, ordered active_tick_marks,
     * active_track, halo, inactive_tick_marks, inactive_track, thumb; active and inactive pairs
     * are split by halo because h falls between a and i.
     */
    public static final int material_slider_active_tick_marks_color = 2131100258;
    public static final int material_slider_active_track_color = 2131100259;
    public static final int material_slider_halo_color = 2131100260;
    public static final int material_slider_inactive_tick_marks_color = 2131100261;
    public static final int material_slider_inactive_track_color = 2131100262;
    public static final int material_slider_thumb_color = 2131100263;
    /**
     * The mdtp_ run holds 41 entries, 2131100264 to 2131100304, and sorts before the mtrl_ run
     * because d precedes t at the second letter.
     */
    public static final int mdtp_accent_color = 2131100264;
    public static final int mdtp_accent_color_dark = 2131100265;
    public static final int mdtp_accent_color_focused = 2131100266;
    public static final int mdtp_ampm_text_color = 2131100267;
    public static final int mdtp_background_color = 2131100268;
    public static final int mdtp_button_color = 2131100269;
    public static final int mdtp_button_selected = 2131100270;
    public static final int mdtp_calendar_header = 2131100271;
    public static final int mdtp_calendar_selected_date_text = 2131100272;
    /**
     * Six base names here have a _dark_theme partner exactly one above them, such as
     * circle_background 2131100273 and circle_background_dark_theme 2131100274, or
     * date_picker_month_day 2131100277 and its partner 2131100278.
     */
    public static final int mdtp_circle_background = 2131100273;
    public static final int mdtp_circle_background_dark_theme = 2131100274;
    public static final int mdtp_circle_color = 2131100275;
    public static final int mdtp_dark_gray = 2131100276;
    public static final int mdtp_date_picker_month_day = 2131100277;
    public static final int mdtp_date_picker_month_day_dark_theme = 2131100278;
    public static final int mdtp_date_picker_selector = 2131100279;
    public static final int mdtp_date_picker_text_disabled = 2131100280;
    public static final int mdtp_date_picker_text_disabled_dark_theme = 2131100281;
    public static final int mdtp_date_picker_text_highlighted = 2131100282;
    public static final int mdtp_date_picker_text_highlighted_dark_theme = 2131100283;
    public static final int mdtp_date_picker_text_normal = 2131100284;
    public static final int mdtp_date_picker_text_normal_dark_theme = 2131100285;
    public static final int mdtp_date_picker_view_animator = 2131100286;
    public static final int mdtp_date_picker_view_animator_dark_theme = 2131100287;
    public static final int mdtp_date_picker_year_selector = 2131100288;
    /**
     * The done_ group does not follow the one-above pattern: done_text_color_dark_disabled is
     * 2131100292 while done_text_color_disabled is 2131100294, and dark_normal is 2131100293
     * against normal 2131100295, so each dark variant here is two below its plain form.
     */
    public static final int mdtp_done_disabled_dark = 2131100289;
    public static final int mdtp_done_text_color = 2131100290;
    public static final int mdtp_done_text_color_dark = 2131100291;
    public static final int mdtp_done_text_color_dark_disabled = 2131100292;
    public static final int mdtp_done_text_color_dark_normal = 2131100293;
    public static final int mdtp_done_text_color_disabled = 2131100294;
    public static final int mdtp_done_text_color_normal = 2131100295;
    public static final int mdtp_light_gray = 2131100296;
    public static final int mdtp_line_background = 2131100297;
    public static final int mdtp_line_dark = 2131100298;
    public static final int mdtp_neutral_pressed = 2131100299;
    public static final int mdtp_numbers_text_color = 2131100300;
    public static final int mdtp_red = 2131100301;
    public static final int mdtp_red_focused = 2131100302;
    public static final int mdtp_transparent_black = 2131100303;
    public static final int mdtp_white = 2131100304;
    /**
     * The mtrl_ run holds 51 entries, 2131100305 to 2131100355, starting with four bottom_nav_
     * entries and ending with the five textinput_ entries.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100305;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100306;
    public static final int mtrl_bottom_nav_item_tint = 2131100307;
    public static final int mtrl_bottom_nav_ripple_color = 2131100308;
    public static final int mtrl_btn_bg_color_selector = 2131100309;
    public static final int mtrl_btn_ripple_color = 2131100310;
    public static final int mtrl_btn_stroke_color_selector = 2131100311;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100312;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100313;
    public static final int mtrl_btn_text_color_disabled = 2131100314;
    public static final int mtrl_btn_text_color_selector = 2131100315;
    public static final int mtrl_btn_transparent_bg_color = 2131100316;
    /**
     * mtrl_calendar_item_stroke_color (2131100317) and mtrl_calendar_selected_range (2131100318)
     * are separate from test_mtrl_calendar_day and test_mtrl_calendar_day_selected further down,
     * which hold 2131100404 and 2131100405.
     */
    public static final int mtrl_calendar_item_stroke_color = 2131100317;
    public static final int mtrl_calendar_selected_range = 2131100318;
    public static final int mtrl_card_view_foreground = 2131100319;
    public static final int mtrl_card_view_ripple = 2131100320;
    public static final int mtrl_chip_background_color = 2131100321;
    public static final int mtrl_chip_close_icon_tint = 2131100322;
    public static final int mtrl_chip_ripple_color = 2131100323;
    public static final int mtrl_chip_surface_color = 2131100324;
    public static final int mtrl_chip_text_color = 2131100325;
    public static final int mtrl_choice_chip_background_color = 2131100326;
    public static final int mtrl_choice_chip_ripple_color = 2131100327;
    public static final int mtrl_choice_chip_text_color = 2131100328;
    /**
     * mtrl_error holds 2131100329, a value distinct from design_error and the error_ entries, so
     * each must be referenced by its own name.
     */
    public static final int mtrl_error = 2131100329;
    public static final int mtrl_fab_bg_color_selector = 2131100330;
    public static final int mtrl_fab_icon_text_color_selector = 2131100331;
    public static final int mtrl_fab_ripple_color = 2131100332;
    public static final int mtrl_filled_background_color = 2131100333;
    public static final int mtrl_filled_icon_tint = 2131100334;
    public static final int mtrl_filled_stroke_color = 2131100335;
    public static final int mtrl_indicator_text_color = 2131100336;
    public static final int mtrl_navigation_item_background_color = 2131100337;
    public static final int mtrl_navigation_item_icon_tint = 2131100338;
    public static final int mtrl_navigation_item_text_color = 2131100339;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100340;
    public static final int mtrl_outlined_icon_tint = 2131100341;
    public static final int mtrl_outlined_stroke_color = 2131100342;
    public static final int mtrl_popupmenu_overlay_color = 2131100343;
    public static final int mtrl_scrim_color = 2131100344;
    public static final int mtrl_tabs_colored_ripple_color = 2131100345;
    public static final int mtrl_tabs_icon_color_selector = 2131100346;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100347;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100348;
    public static final int mtrl_tabs_ripple_color = 2131100349;
    public static final int mtrl_text_btn_text_color_selector = 2131100350;
    /**
     * Five textinput_ entries, 2131100351 to 2131100355: default_box_stroke, disabled,
     * filled_box_default_background, focused_box_stroke and hovered_box_stroke, in letter order of
     * the word after textinput_.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 2131100351;
    public static final int mtrl_textinput_disabled_color = 2131100352;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100353;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100354;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100355;
    /**
     * Three notification_ entries take 2131100356 to 2131100358 and sort after every mtrl_ name
     * because n follows m.
     */
    public static final int notification_action_color_filter = 2131100356;
    public static final int notification_icon_bg_color = 2131100357;
    public static final int notification_material_background_media_default_color = 2131100358;
    /**
     * Four pdfViewPager_ entries, 2131100359 to 2131100362; the bare ab_color precedes
     * ab_color_darker and ab_color_lighter, and background_color follows because the b in
     * background comes after the a in ab.
     */
    public static final int pdfViewPager_ab_color = 2131100359;
    public static final int pdfViewPager_ab_color_darker = 2131100360;
    public static final int pdfViewPager_ab_color_lighter = 2131100361;
    public static final int pdfViewPager_background_color = 2131100362;
    public static final int popup_dialog_text_color = 2131100363;
    /**
     * Eight primary_ entries, 2131100364 to 2131100371, as four dark-light pairs ordered
     * dark_material, material, text_default, text_disabled; popup_dialog_text_color (2131100363)
     * precedes them because o sorts before r.
     */
    public static final int primary_dark_material_dark = 2131100364;
    public static final int primary_dark_material_light = 2131100365;
    public static final int primary_material_dark = 2131100366;
    public static final int primary_material_light = 2131100367;
    public static final int primary_text_default_material_dark = 2131100368;
    public static final int primary_text_default_material_light = 2131100369;
    public static final int primary_text_disabled_material_dark = 2131100370;
    public static final int primary_text_disabled_material_light = 2131100371;
    /**
     * progress_dialog_bg_color and progress_dialog_text_color take 2131100372 and 2131100373; the
     * radiobutton entry after them at 2131100374 pairs in name only with the checkbox entry far
     * above.
     */
    public static final int progress_dialog_bg_color = 2131100372;
    public static final int progress_dialog_text_color = 2131100373;
    public static final int radiobutton_themeable_attribute_color = 2131100374;
    /**
     * ripple_material_dark and _light take 2131100375 and 2131100376, following radiobutton_
     * because i comes after a at the second letter.
     */
    public static final int ripple_material_dark = 2131100375;
    public static final int ripple_material_light = 2131100376;
    /**
     * Ten secondary_color_merchant_ entries, 2131100377 to 2131100386, each exactly 583 above the
     * color_merchant_ entry with the same suffix, given the current field count between the two
     * blocks.
     */
    public static final int secondary_color_merchant_age_restricted = 2131100377;
    public static final int secondary_color_merchant_dept_store = 2131100378;
    public static final int secondary_color_merchant_entertainment = 2131100379;
    public static final int secondary_color_merchant_gas_station = 2131100380;
    public static final int secondary_color_merchant_groceries = 2131100381;
    public static final int secondary_color_merchant_house_hold = 2131100382;
    public static final int secondary_color_merchant_other = 2131100383;
    public static final int secondary_color_merchant_personal_care = 2131100384;
    public static final int secondary_color_merchant_restaurant = 2131100385;
    public static final int secondary_color_merchant_travel = 2131100386;
    /**
     * Four secondary_text_ entries, 2131100387 to 2131100390, as a default pair then a disabled
     * pair, each dark before light.
     */
    public static final int secondary_text_default_material_dark = 2131100387;
    public static final int secondary_text_default_material_light = 2131100388;
    public static final int secondary_text_disabled_material_dark = 2131100389;
    public static final int secondary_text_disabled_material_light = 2131100390;
    /**
     * The plain shadow_ trio takes 2131100391 to 2131100393 in center, end, start order, and
     * shimmer_background follows at 2131100394 because i comes after a at the third letter.
     */
    public static final int shadow_center_color = 2131100391;
    public static final int shadow_end_color = 2131100392;
    public static final int shadow_start_color = 2131100393;
    public static final int shimmer_background = 2131100394;
    /**
     * Three spend_ entries, 2131100395 to 2131100397: insight_common_label, then month_unselect_bg
     * and month_unselect_text in letter order.
     */
    public static final int spend_insight_common_label_color = 2131100395;
    public static final int spend_month_unselect_bg_color = 2131100396;
    public static final int spend_month_unselect_text_color = 2131100397;
    /**
     * Six switch_thumb_ entries, 2131100398 to 2131100403, as dark-light pairs ordered
     * disabled_material, material, normal_material, since d, m and n sort in that order.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100398;
    public static final int switch_thumb_disabled_material_light = 2131100399;
    public static final int switch_thumb_material_dark = 2131100400;
    public static final int switch_thumb_material_light = 2131100401;
    public static final int switch_thumb_normal_material_dark = 2131100402;
    public static final int switch_thumb_normal_material_light = 2131100403;
    /**
     * test_mtrl_calendar_day and its _selected form take 2131100404 and 2131100405; they sort
     * under t, not under mtrl_, so they sit far from the mtrl_calendar_ entries.
     */
    public static final int test_mtrl_calendar_day = 2131100404;
    public static final int test_mtrl_calendar_day_selected = 2131100405;
    /**
     * Four text_ entries, 2131100406 to 2131100409, then the two toggle_button_ entries,
     * handle_unselect at 2131100410 and head_unselect at 2131100411, split at the letter after hea
     * or han where n precedes d only after a, giving handle first.
     */
    public static final int text_color_landing_spend_on_card = 2131100406;
    public static final int text_image_dark_mode_color = 2131100407;
    public static final int text_tiny_alhpa_56_color = 2131100408;
    public static final int text_tiny_alhpa_58_color = 2131100409;
    public static final int toggle_button_handle_unselect_color = 2131100410;
    public static final int toggle_button_head_unselect_color = 2131100411;
    /**
     * tooltip_background_dark and _light take 2131100412 and 2131100413, after toggle_ because o
     * follows g at the third letter.
     */
    public static final int tooltip_background_dark = 2131100412;
    public static final int tooltip_background_light = 2131100413;
    /**
     * Ten transaction_detail_ entries, 2131100414 to 2131100423. As with the shadow stops, the
     * marker gradient's end (2131100414) is one below its start (2131100415), and the two
     * positive_ entries close the block at 2131100422 and 2131100423.
     */
    public static final int transaction_detail_marker_gradient_end = 2131100414;
    public static final int transaction_detail_marker_gradient_start = 2131100415;
    public static final int transaction_detail_marker_text_bg_color = 2131100416;
    public static final int transaction_detail_memo_color = 2131100417;
    public static final int transaction_detail_merchant_amt_color = 2131100418;
    public static final int transaction_detail_merchant_category_color = 2131100419;
    public static final int transaction_detail_merchant_name_color = 2131100420;
    public static final int transaction_detail_merchant_type_color = 2131100421;
    public static final int transaction_detail_positive_amount_color = 2131100422;
    public static final int transaction_detail_positive_remove_color = 2131100423;
    /**
     * Three transaction_dispute_ entries, 2131100424 to 2131100426, ordered bg, form_bg,
     * separator; they follow every transaction_detail_ name because i comes after e at the second
     * letter of the word.
     */
    public static final int transaction_dispute_bg_color = 2131100424;
    public static final int transaction_dispute_form_bg_color = 2131100425;
    public static final int transaction_dispute_separator_color = 2131100426;
    /**
     * trend_dialog_detail_text_color and trend_dialog_header_color take 2131100427 and 2131100428,
     * and txn_search_box_bg_color takes 2131100429 because x follows r at the second letter.
     */
    public static final int trend_dialog_detail_text_color = 2131100427;
    public static final int trend_dialog_header_color = 2131100428;
    public static final int txn_search_box_bg_color = 2131100429;
    /**
     * user_migration_transparent_bg_color holds 2131100430, and the two web_view_ entries follow
     * at 2131100431 and 2131100432 because w follows u.
     */
    public static final int user_migration_transparent_bg_color = 2131100430;
    public static final int web_view_background_color = 2131100431;
    /**
     * Highest value in the class. 2131100432 minus 2131099648 is 784, one less than the 785
     * fields, which with the step of one confirms no number is skipped or repeated; every value
     * also stays below Integer.MAX_VALUE, 2147483647, leaving 16383215 to spare.
     */
    public static final int web_view_bottom_btn_layout_bg_color = 2131100432;
}
