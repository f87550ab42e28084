/*
 * Maps 543 names to distinct int values, each a public static final field with a literal
 * initializer, inside a final class with no methods, so there is no runtime state, no shared
 * mutable data and no call order to respect. The values climb by one from each field to the next
 * in the order written, which is alphabetical by name, from 2131230859 to 2131231403. That span
 * covers 545 numbers because no field holds 2131230961 or 2131231227. Every field is a
 * compile-time constant, so javac inlines its number into each class that reads it.
 */
package com.beltera.mcs;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and is read through the class name; for example
 * DrawableIds.edit yields 2131231100. Reading one of these constant fields from other code does
 * not by itself load or initialize this class, because the language treats such reads as constant
 * values. Code compiled against an earlier value keeps that value until it is recompiled.
 */
public final class DrawableIds {
    /**
     * First and lowest value. For the k-th field in written order the value is 2131230858 + k up
     * to app_header_background, 2131230859 + k from app_icon_manage_something through
     * icon_merchant_website, and 2131230860 + k from icon_view_statements onward. This field is k
     * = 1, giving 2131230859, and abc_vector_test, the 86th, gives 2131230944. The formula only
     * describes the literals as written; no code computes or enforces it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230859;
    /**
     * Because all 543 values differ, any set of these names can serve as case labels in one switch
     * statement, which Java allows since each is a constant expression. A new field given a value
     * already in use would still compile here, because Java does not compare constant fields for
     * equal values. A switch that named both fields, however, would be rejected for duplicate case
     * labels.
     */
    public static final int abc_action_bar_item_background_material = 2131230860;
    public static final int abc_btn_borderless_material = 2131230861;
    public static final int abc_btn_check_material = 2131230862;
    public static final int abc_btn_check_material_anim = 2131230863;
    /**
     * The numeric suffixes sort character by character, so _000 comes before _015, and the two
     * fields sit next to each other at 2131230864 and 2131230865. The radio pair below follows the
     * same pattern at 2131230870 and 2131230871.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230864;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230865;
    public static final int abc_btn_colored_material = 2131230866;
    public static final int abc_btn_default_mtrl_shape = 2131230867;
    public static final int abc_btn_radio_material = 2131230868;
    public static final int abc_btn_radio_material_anim = 2131230869;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230870;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230871;
    /**
     * The five-digit suffixes _00001 and _00012 also sort as text, giving 2131230872 and
     * 2131230873. Each value is a separate literal, so renaming or reordering either line leaves
     * both numbers unchanged.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230872;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230873;
    public static final int abc_cab_background_internal_bg = 2131230874;
    public static final int abc_cab_background_top_material = 2131230875;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230876;
    public static final int abc_control_background_material = 2131230877;
    public static final int abc_dialog_material_background = 2131230878;
    public static final int abc_edit_text_material = 2131230879;
    public static final int abc_ic_ab_back_material = 2131230880;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230881;
    public static final int abc_ic_clear_material = 2131230882;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230883;
    public static final int abc_ic_go_search_api_material = 2131230884;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230885;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230886;
    public static final int abc_ic_menu_overflow_material = 2131230887;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230888;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230889;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230890;
    public static final int abc_ic_search_api_material = 2131230891;
    /**
     * Six star fields follow in the text order of their names. The full star at 16dp, 36dp and
     * 48dp takes 2131230892 to 2131230894, then the half star at the same sizes takes 2131230895
     * to 2131230897. Moving between sizes of one shape is therefore a step of one, while moving
     * between shapes at one size is a step of three, for example 2131230892 to 2131230895.
     */
    public static final int abc_ic_star_black_16dp = 2131230892;
    public static final int abc_ic_star_black_36dp = 2131230893;
    public static final int abc_ic_star_black_48dp = 2131230894;
    public static final int abc_ic_star_half_black_16dp = 2131230895;
    public static final int abc_ic_star_half_black_36dp = 2131230896;
    public static final int abc_ic_star_half_black_48dp = 2131230897;
    public static final int abc_ic_voice_search_api_material = 2131230898;
    public static final int abc_item_background_holo_dark = 2131230899;
    public static final int abc_item_background_holo_light = 2131230900;
    public static final int abc_list_divider_material = 2131230901;
    public static final int abc_list_divider_mtrl_alpha = 2131230902;
    public static final int abc_list_focused_holo = 2131230903;
    public static final int abc_list_longpressed_holo = 2131230904;
    public static final int abc_list_pressed_holo_dark = 2131230905;
    public static final int abc_list_pressed_holo_light = 2131230906;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230907;
    public static final int abc_list_selector_background_transition_holo_light = 2131230908;
    public static final int abc_list_selector_disabled_holo_dark = 2131230909;
    public static final int abc_list_selector_disabled_holo_light = 2131230910;
    public static final int abc_list_selector_holo_dark = 2131230911;
    public static final int abc_list_selector_holo_light = 2131230912;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230913;
    public static final int abc_popup_background_mtrl_mult = 2131230914;
    public static final int abc_ratingbar_indicator_material = 2131230915;
    public static final int abc_ratingbar_material = 2131230916;
    public static final int abc_ratingbar_small_material = 2131230917;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230918;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230919;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230920;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230921;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230922;
    public static final int abc_seekbar_thumb_material = 2131230923;
    public static final int abc_seekbar_tick_mark_material = 2131230924;
    public static final int abc_seekbar_track_material = 2131230925;
    public static final int abc_spinner_mtrl_am_alpha = 2131230926;
    public static final int abc_spinner_textfield_background_material = 2131230927;
    public static final int abc_switch_thumb_material = 2131230928;
    public static final int abc_switch_track_mtrl_alpha = 2131230929;
    public static final int abc_tab_indicator_material = 2131230930;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230931;
    public static final int abc_text_cursor_material = 2131230932;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230933;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230934;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230935;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230936;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230937;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230938;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230939;
    public static final int abc_textfield_default_mtrl_alpha = 2131230940;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230941;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230942;
    public static final int abc_textfield_search_material = 2131230943;
    public static final int abc_vector_test = 2131230944;
    /**
     * The abc_ run ends just above at 2131230944 after 86 fields. Names starting with later
     * letters carry on the count without a break, so this field is 2131230945.
     */
    public static final int account_threshold_icon = 2131230945;
    public static final int account_type_checking_icon = 2131230946;
    public static final int account_type_saving_icon = 2131230947;
    public static final int activate_card_border = 2131230948;
    public static final int add_icon = 2131230949;
    public static final int add_row = 2131230950;
    /**
     * Names that differ only by a prefix still hold different values: this field is 2131230951,
     * while ic_add_to_googlepay_button_content further down is 2131231127. Swapping one for the
     * other in calling code changes the number passed on.
     */
    public static final int add_to_googlepay_button_content = 2131230951;
    public static final int alert_icon = 2131230952;
    public static final int alert_prefernce_icon = 2131230953;
    public static final int amu_bubble_mask = 2131230954;
    public static final int amu_bubble_shadow = 2131230955;
    public static final int aow_device_location_icon = 2131230956;
    public static final int aow_my_location_icon = 2131230957;
    public static final int aow_page_1 = 2131230958;
    public static final int aow_transaction_control_icon = 2131230959;
    public static final int app_header_background = 2131230960;
    /**
     * Here the step is two instead of one: app_header_background above is 2131230960 and this
     * field is 2131230962, so no name in the class holds 2131230961. From this field on, the k-th
     * field's value is 2131230859 + k; this one is the 103rd, which gives 2131230962.
     */
    public static final int app_icon_manage_something = 2131230962;
    public static final int app_notification_lollipop_icon = 2131230963;
    public static final int app_scancard_header_background = 2131230964;
    public static final int avd_hide_password = 2131230965;
    public static final int avd_show_password = 2131230966;
    public static final int background_actionable_notif_button = 2131230967;
    public static final int background_information_display = 2131230968;
    public static final int background_lgt_gray_button_rounded_corners = 2131230969;
    public static final int background_tooltip = 2131230970;
    public static final int background_transaction_detail_slider_leftbtn = 2131230971;
    public static final int background_transaction_detail_slider_rightbtn = 2131230972;
    public static final int background_transaction_details_icon = 2131230973;
    public static final int background_white_rounded_corners = 2131230974;
    /**
     * The three balloon_overlay fields are consecutive, 2131230975 to 2131230977. The _bg_selector
     * name sorts ahead of _focused and _unfocused because b comes before f and u.
     */
    public static final int balloon_overlay_bg_selector = 2131230975;
    public static final int balloon_overlay_focused = 2131230976;
    public static final int balloon_overlay_unfocused = 2131230977;
    public static final int bank_logo_image = 2131230978;
    public static final int bg_digital_card_shadow = 2131230979;
    public static final int bg_marker_user = 2131230980;
    public static final int bg_myspend_month_name = 2131230981;
    public static final int border_bottom = 2131230982;
    /**
     * The four checkbox fields, and the four radio fields below, each put the plain state before
     * its transition name. For example, btn_checkbox_checked_mtrl is 2131230983,
     * btn_checkbox_checked_to_unchecked_mtrl_animation is 2131230984, and
     * btn_checkbox_unchecked_mtrl is 2131230985.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230983;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230984;
    public static final int btn_checkbox_unchecked_mtrl = 2131230985;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230986;
    public static final int btn_radio_off_mtrl = 2131230987;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230988;
    public static final int btn_radio_on_mtrl = 2131230989;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230990;
    public static final int calendar_right_drwable = 2131230991;
    public static final int card_activated_icon = 2131230992;
    public static final int card_back_image = 2131230993;
    public static final int card_bank_logo_icon = 2131230994;
    public static final int card_circle_cross = 2131230995;
    public static final int card_curved_corner = 2131230996;
    /**
     * card_back_image at 2131230993 and this field at 2131230997 are four apart because three
     * names sort between them. The distance between two values says nothing about how closely
     * their names are related.
     */
    public static final int card_front_image = 2131230997;
    public static final int card_google_pay_logo = 2131230998;
    public static final int card_inactive_overlay_bg = 2131230999;
    /**
     * card_off_icon and card_on_icon are 2131231000 and 2131231001; the off name sorts first, so
     * it holds the lower value. The toggle_off and toggle_on pair further down follows the same
     * pattern.
     */
    public static final int card_off_icon = 2131231000;
    public static final int card_on_icon = 2131231001;
    public static final int card_part_image = 2131231002;
    public static final int card_status_selector = 2131231003;
    public static final int card_view_shadow = 2131231004;
    public static final int carddetails_next_arrow = 2131231005;
    public static final int cards_hidden = 2131231006;
    public static final int carousel_border = 2131231007;
    public static final int cash_button_disabled = 2131231008;
    public static final int cash_button_enabled = 2131231009;
    public static final int category_graph_legend = 2131231010;
    public static final int cfc_amount_background = 2131231011;
    public static final int cfc_amount_background_selected = 2131231012;
    public static final int cfc_amount_background_selector = 2131231013;
    public static final int checkbox_selected_icon = 2131231014;
    public static final int checkbox_selector = 2131231015;
    public static final int checkbox_unselected_icon = 2131231016;
    /**
     * The six checkdeposit_ fields run from 2131231017 to 2131231022 with no break.
     * camera_disable_icon precedes camera_icon because d sorts before i.
     */
    public static final int checkdeposit_camera_disable_icon = 2131231017;
    public static final int checkdeposit_camera_icon = 2131231018;
    public static final int checkdeposit_capture_icon = 2131231019;
    public static final int checkdeposit_check_image = 2131231020;
    public static final int checkdeposit_check_mark_image = 2131231021;
    public static final int checkdeposit_retake_icon = 2131231022;
    public static final int chrevon_icon = 2131231023;
    public static final int chrevon_icon_down = 2131231024;
    public static final int chrevon_icon_right_new = 2131231025;
    public static final int clear_signature = 2131231026;
    public static final int cluster_transaction_count_bg = 2131231027;
    public static final int common_full_open_on_phone = 2131231028;
    /**
     * The 18 fields from here through common_google_signin_btn_text_light_normal_background run
     * from 2131231029 to 2131231046 without a break. Within both the icon and text halves, the
     * dark names come before disabled and light. The dark and light icon bases are 2131231029 and
     * 2131231034, and the dark and light text bases are 2131231038 and 2131231043. These offsets
     * of five hold only because of the literals written; no code ties one field to another.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231029;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231030;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231031;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231032;
    public static final int common_google_signin_btn_icon_disabled = 2131231033;
    public static final int common_google_signin_btn_icon_light = 2131231034;
    public static final int common_google_signin_btn_icon_light_focused = 2131231035;
    public static final int common_google_signin_btn_icon_light_normal = 2131231036;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231037;
    public static final int common_google_signin_btn_text_dark = 2131231038;
    public static final int common_google_signin_btn_text_dark_focused = 2131231039;
    public static final int common_google_signin_btn_text_dark_normal = 2131231040;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231041;
    public static final int common_google_signin_btn_text_disabled = 2131231042;
    public static final int common_google_signin_btn_text_light = 2131231043;
    public static final int common_google_signin_btn_text_light_focused = 2131231044;
    public static final int common_google_signin_btn_text_light_normal = 2131231045;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231046;
    /**
     * The six contactus_ fields take 2131231047 to 2131231052. contactus_icon sits between the
     * facebook and phone fields, because the text after contactus_ decides the order.
     */
    public static final int contactus_address_icon = 2131231047;
    public static final int contactus_email_icon = 2131231048;
    public static final int contactus_facebook_icon = 2131231049;
    public static final int contactus_icon = 2131231050;
    public static final int contactus_phone_icon = 2131231051;
    public static final int contactus_twitter_icon = 2131231052;
    public static final int control_preference_icon = 2131231053;
    public static final int country_chip_bg = 2131231054;
    public static final int country_chip_selector = 2131231055;
    public static final int country_chip_state_checked = 2131231056;
    public static final int country_chip_state_normal = 2131231057;
    public static final int cursor_color = 2131231058;
    public static final int curve_orange_corner = 2131231059;
    public static final int custome_dialog_bg = 2131231060;
    /**
     * Fifteen dcs_ fields run from here to dcs_user_acceptance_illustration, values 2131231061 to
     * 2131231075, with no skipped number.
     */
    public static final int dcs_card_chip = 2131231061;
    public static final int dcs_card_processing = 2131231062;
    public static final int dcs_card_ribbon = 2131231063;
    public static final int dcs_confirm_identity = 2131231064;
    public static final int dcs_credit_check = 2131231065;
    public static final int dcs_discard_icon = 2131231066;
    public static final int dcs_duplicate_card = 2131231067;
    public static final int dcs_journey_end = 2131231068;
    public static final int dcs_not_approved = 2131231069;
    public static final int dcs_not_eligible_icon = 2131231070;
    public static final int dcs_page_indicator_selector = 2131231071;
    public static final int dcs_pending_review = 2131231072;
    public static final int dcs_request_card = 2131231073;
    public static final int dcs_shipping_icon = 2131231074;
    public static final int dcs_user_acceptance_illustration = 2131231075;
    public static final int default_dot = 2131231076;
    public static final int delete_icon = 2131231077;
    public static final int delete_icon_edit_text = 2131231078;
    public static final int delete_row = 2131231079;
    /**
     * The six design_ fields are 2131231080 to 2131231085. design_ic_visibility precedes
     * design_ic_visibility_off because a name that is a prefix of another sorts first.
     */
    public static final int design_bottom_navigation_item_background = 2131231080;
    public static final int design_fab_background = 2131231081;
    public static final int design_ic_visibility = 2131231082;
    public static final int design_ic_visibility_off = 2131231083;
    public static final int design_password_eye = 2131231084;
    public static final int design_snackbar_background = 2131231085;
    public static final int destination_search_icon = 2131231086;
    public static final int dialog_loading_background = 2131231087;
    public static final int dialog_loading_custom_progress = 2131231088;
    public static final int donotdisturb_end_clock_icon = 2131231089;
    public static final int donotdisturb_start_clock_icon = 2131231090;
    public static final int dot_border_background = 2131231091;
    public static final int drawable_timer_circle = 2131231092;
    public static final int drawable_timer_circle_background = 2131231093;
    public static final int dropdown_gray = 2131231094;
    /**
     * The five dyscan_ fields take 2131231095 to 2131231099 in text order. Horizontal, logo,
     * outlined_button, torch and vertical therefore appear in that order rather than grouped by
     * orientation.
     */
    public static final int dyscan_horizontal = 2131231095;
    public static final int dyscan_logo = 2131231096;
    public static final int dyscan_outlined_button = 2131231097;
    public static final int dyscan_torch = 2131231098;
    public static final int dyscan_vertical = 2131231099;
    public static final int edit = 2131231100;
    public static final int edittext_custom_style_bg = 2131231101;
    public static final int email_send_icon = 2131231102;
    public static final int enrollment_icon = 2131231103;
    public static final int error_exclamation = 2131231104;
    public static final int findus_atm_directions_icon = 2131231105;
    public static final int findus_atm_directions_pressed_icon = 2131231106;
    public static final int findus_current_location_pin_icon = 2131231107;
    public static final int findus_icon = 2131231108;
    public static final int findus_overlay_close = 2131231109;
    public static final int findus_overlay_direction_selector = 2131231110;
    /**
     * The two fingerprint dialog transition fields differ only in the order of their two name
     * parts. They sit next to each other at 2131231111 and 2131231112, so mixing them up shifts
     * the value by one.
     */
    public static final int fingerprint_dialog_error_to_fp = 2131231111;
    public static final int fingerprint_dialog_fp_to_error = 2131231112;
    public static final int fingerprint_icon = 2131231113;
    public static final int flaticon_pdf_dummy = 2131231114;
    public static final int fraud = 2131231115;
    public static final int fraud_alert_icon = 2131231116;
    public static final int fund_transfer_icon = 2131231117;
    public static final int googleg_disabled_color_18 = 2131231118;
    public static final int googleg_standard_color_18 = 2131231119;
    public static final int gpay_logo_card_details = 2131231120;
    public static final int gray_circled_background = 2131231121;
    public static final int grey_circle_status = 2131231122;
    public static final int help_icon = 2131231123;
    public static final int here = 2131231124;
    public static final int hours_icon = 2131231125;
    /**
     * The ic_ run covers the 98 fields from here to ic_vertical_card, values 2131231126 to
     * 2131231223, with no skipped number inside it.
     */
    public static final int ic_account_disabled = 2131231126;
    public static final int ic_add_to_googlepay_button_content = 2131231127;
    public static final int ic_add_to_samsung_button_content = 2131231128;
    public static final int ic_additional_alert = 2131231129;
    public static final int ic_back = 2131231130;
    public static final int ic_camera = 2131231131;
    public static final int ic_card_bg = 2131231132;
    public static final int ic_card_bg_circle = 2131231133;
    public static final int ic_card_details_options_myspend = 2131231134;
    /**
     * Ten category fields take 2131231135 to 2131231144. Their names resemble the
     * merchant_*_store_push fields further down, but the values are unrelated: ic_category_grocery
     * is 2131231139 against merchant_groceries_store_push at 2131231275, a difference of 136,
     * while ic_category_travel is 2131231144 against merchant_travel_store_push at 2131231284, a
     * difference of 140. Mapping one family to the other therefore needs an explicit table, not a
     * fixed offset.
     */
    public static final int ic_category_age_restricted = 2131231135;
    public static final int ic_category_department_stores = 2131231136;
    public static final int ic_category_entertainment = 2131231137;
    public static final int ic_category_gas_station = 2131231138;
    public static final int ic_category_grocery = 2131231139;
    public static final int ic_category_household = 2131231140;
    public static final int ic_category_others = 2131231141;
    public static final int ic_category_personal_care = 2131231142;
    public static final int ic_category_restaurants = 2131231143;
    public static final int ic_category_travel = 2131231144;
    public static final int ic_cfc = 2131231145;
    public static final int ic_cfc_getcode = 2131231146;
    /**
     * The four step fields are consecutive, 2131231147 through 2131231150, so step n is 2131231146
     * + n for n from 1 to 4. This holds only for the four literals written here.
     */
    public static final int ic_cfc_hiw_step1 = 2131231147;
    public static final int ic_cfc_hiw_step2 = 2131231148;
    public static final int ic_cfc_hiw_step3 = 2131231149;
    public static final int ic_cfc_hiw_step4 = 2131231150;
    public static final int ic_cfc_llustrations_error_code = 2131231151;
    public static final int ic_chevron_down = 2131231152;
    public static final int ic_chevron_right_gray = 2131231153;
    public static final int ic_chevron_up = 2131231154;
    public static final int ic_circle = 2131231155;
    public static final int ic_cluster_circle = 2131231156;
    public static final int ic_cluster_empty_location = 2131231157;
    public static final int ic_collapsible_info_down_arrow = 2131231158;
    public static final int ic_collapsible_info_upper_arrow = 2131231159;
    public static final int ic_combined_shape = 2131231160;
    public static final int ic_companion_app_info = 2131231161;
    public static final int ic_credi_score_info = 2131231162;
    public static final int ic_credit_score_programs_slider_1 = 2131231163;
    public static final int ic_credit_score_programs_slider_2 = 2131231164;
    public static final int ic_credit_score_progress_pin = 2131231165;
    public static final int ic_credit_score_warning = 2131231166;
    public static final int ic_down_arrow_score_progress = 2131231167;
    public static final int ic_edit_icon = 2131231168;
    public static final int ic_expand_less = 2131231169;
    public static final int ic_expand_more = 2131231170;
    public static final int ic_eye_open = 2131231171;
    public static final int ic_face_and_fingerprint_id = 2131231172;
    public static final int ic_face_id = 2131231173;
    public static final int ic_fico_score_logo = 2131231174;
    public static final int ic_fingerprint_id = 2131231175;
    public static final int ic_fraud_alert_icon = 2131231176;
    public static final int ic_geostamp_icon = 2131231177;
    public static final int ic_geostamp_text = 2131231178;
    public static final int ic_gpay_button = 2131231179;
    public static final int ic_horizontal_card = 2131231180;
    public static final int ic_icon_tick = 2131231181;
    public static final int ic_icon_wrong = 2131231182;
    public static final int ic_illustration = 2131231183;
    public static final int ic_illustrations_password = 2131231184;
    public static final int ic_map_location = 2131231185;
    public static final int ic_map_merchant_pin = 2131231186;
    public static final int ic_map_pin = 2131231187;
    public static final int ic_menu_drawer_close_btn = 2131231188;
    public static final int ic_menu_settings = 2131231189;
    /**
     * Eight month fields exist, for aug, dec, feb, jan, mar, nov, oct and sep, and they are listed
     * and numbered in text order, not calendar order. ic_month_jan is 2131231193, ic_month_feb is
     * 2131231192 and ic_month_aug is 2131231190. A month's value cannot be found by adding a month
     * number to a base; a lookup has to name each field.
     */
    public static final int ic_month_aug = 2131231190;
    public static final int ic_month_dec = 2131231191;
    public static final int ic_month_feb = 2131231192;
    public static final int ic_month_jan = 2131231193;
    public static final int ic_month_mar = 2131231194;
    public static final int ic_month_nov = 2131231195;
    public static final int ic_month_oct = 2131231196;
    public static final int ic_month_sep = 2131231197;
    /**
     * The four ic_mtrl_ fields form one unbroken run, 2131231198 to 2131231201. They come after
     * ic_month_sep because mt sorts after mo.
     */
    public static final int ic_mtrl_checked_circle = 2131231198;
    public static final int ic_mtrl_chip_checked_black = 2131231199;
    public static final int ic_mtrl_chip_checked_circle = 2131231200;
    public static final int ic_mtrl_chip_close_circle = 2131231201;
    public static final int ic_operative_warning = 2131231202;
    public static final int ic_password_success = 2131231203;
    public static final int ic_paypal_icon = 2131231204;
    public static final int ic_pdfviewpager = 2131231205;
    public static final int ic_phone_iphone_black_24dp = 2131231206;
    public static final int ic_radio_off = 2131231207;
    public static final int ic_radio_on = 2131231208;
    /**
     * Three fields carry ribbon in their names, each with a different value: dcs_card_ribbon is
     * 2131231063, this one is 2131231209, and ribbon is 2131231333.
     */
    public static final int ic_ribbon = 2131231209;
    public static final int ic_samsung_pay_icon = 2131231210;
    public static final int ic_settings_fis = 2131231211;
    public static final int ic_speedometer = 2131231212;
    public static final int ic_system_erro = 2131231213;
    public static final int ic_tick = 2131231214;
    public static final int ic_tool_tips_close = 2131231215;
    public static final int ic_travel_plan_detail = 2131231216;
    public static final int ic_up_arrow_score_progress = 2131231217;
    public static final int ic_update_contact_info = 2131231218;
    public static final int ic_user_migration_arrow = 2131231219;
    public static final int ic_user_migration_arrow_broken = 2131231220;
    public static final int ic_user_migration_close = 2131231221;
    public static final int ic_user_migration_tick = 2131231222;
    public static final int ic_vertical_card = 2131231223;
    public static final int icon_merchant_email = 2131231224;
    public static final int icon_merchant_phone = 2131231225;
    public static final int icon_merchant_website = 2131231226;
    /**
     * Second step of two: icon_merchant_website above is 2131231226 and this field is 2131231228,
     * so no name here holds 2131231227. From this field to the end, the k-th field's value is
     * 2131230860 + k; this is the 368th, giving 2131231228.
     */
    public static final int icon_view_statements = 2131231228;
    public static final int image_overlay = 2131231229;
    public static final int img_holder_map = 2131231230;
    public static final int img_holder_marker = 2131231231;
    public static final int info_icon = 2131231232;
    public static final int inline_error_icon = 2131231233;
    public static final int invoice_background = 2131231234;
    /**
     * The three landing images are consecutive, 2131231235 to 2131231237, so image n is 2131231234
     * + n for n from 1 to 3 as written.
     */
    public static final int landing_rotating_image_1 = 2131231235;
    public static final int landing_rotating_image_2 = 2131231236;
    public static final int landing_rotating_image_3 = 2131231237;
    public static final int line = 2131231238;
    public static final int list_row_background = 2131231239;
    public static final int local_push_mde_map_unbranded = 2131231240;
    public static final int location_permission_checkmark_icon = 2131231241;
    public static final int location_permission_circle_background = 2131231242;
    public static final int location_permission_fraud_pin_icon = 2131231243;
    public static final int location_permission_lock_icon = 2131231244;
    public static final int location_permission_map_unbranded = 2131231245;
    public static final int location_permission_precise_icon = 2131231246;
    public static final int location_permission_purchage_pin_icon = 2131231247;
    public static final int location_preferences_disabeled_icon = 2131231248;
    public static final int location_preferences_icon = 2131231249;
    public static final int locationcluster_empty_data_popup_logo = 2131231250;
    public static final int lock_icon = 2131231251;
    /**
     * The five manage_card_option_ fields run from 2131231252 to 2131231256. Only the name text
     * sets their order, so activate, replace, report, shared and travel follow each other.
     */
    public static final int manage_card_option_activate_card_icon = 2131231252;
    public static final int manage_card_option_replace_card = 2131231253;
    public static final int manage_card_option_report_lost_icon = 2131231254;
    public static final int manage_card_option_shared_user_icon = 2131231255;
    public static final int manage_card_option_travel_plan_icon = 2131231256;
    public static final int map_pin_my_atm_icon = 2131231257;
    public static final int map_pin_others_atm_icon = 2131231258;
    public static final int marker_text_rounded_corners = 2131231259;
    /**
     * The seven material_ic_ fields, 2131231260 to 2131231266, all end in _24dp and sort on the
     * part before it. Calendar, clear and edit therefore come ahead of the keyboard and menu
     * arrows.
     */
    public static final int material_ic_calendar_black_24dp = 2131231260;
    public static final int material_ic_clear_black_24dp = 2131231261;
    public static final int material_ic_edit_black_24dp = 2131231262;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231263;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231264;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231265;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231266;
    /**
     * Four mdtp_ fields, 2131231267 to 2131231270. done_background_color comes before its _dark
     * variant because a name that is a prefix of another sorts first.
     */
    public static final int mdtp_done_background_color = 2131231267;
    public static final int mdtp_done_background_color_dark = 2131231268;
    public static final int mdtp_material_button_background = 2131231269;
    public static final int mdtp_material_button_selected = 2131231270;
    public static final int menu_icon = 2131231271;
    public static final int merchant_departmental_store_push = 2131231272;
    public static final int merchant_entertainment_store_push = 2131231273;
    public static final int merchant_fuel_store_push = 2131231274;
    public static final int merchant_groceries_store_push = 2131231275;
    public static final int merchant_household_store_push = 2131231276;
    public static final int merchant_other_type = 2131231277;
    public static final int merchant_other_type_push = 2131231278;
    public static final int merchant_personalcare_store_push = 2131231279;
    /**
     * Each disabled and enabled preference pair here sits one apart, with the disabled name first
     * because d sorts before i. merchant_preferences_disabled_icon is 2131231280 and
     * merchant_preferences_icon is 2131231281. The threshold pair at 2131231369 and 2131231370 and
     * the transactions pair at 2131231394 and 2131231395 follow the same pattern.
     */
    public static final int merchant_preferences_disabled_icon = 2131231280;
    public static final int merchant_preferences_icon = 2131231281;
    public static final int merchant_restaurent_store_push = 2131231282;
    public static final int merchant_restricted_store_push = 2131231283;
    public static final int merchant_travel_store_push = 2131231284;
    public static final int merchant_type_atm = 2131231285;
    /**
     * Nine mtrl_ fields take 2131231286 to 2131231294 without a break, ending at
     * mtrl_tabs_default_indicator.
     */
    public static final int mtrl_dialog_background = 2131231286;
    public static final int mtrl_dropdown_arrow = 2131231287;
    public static final int mtrl_ic_arrow_drop_down = 2131231288;
    public static final int mtrl_ic_arrow_drop_up = 2131231289;
    public static final int mtrl_ic_cancel = 2131231290;
    public static final int mtrl_ic_error = 2131231291;
    public static final int mtrl_popupmenu_background = 2131231292;
    public static final int mtrl_popupmenu_background_dark = 2131231293;
    public static final int mtrl_tabs_default_indicator = 2131231294;
    public static final int my_merchant_icon = 2131231295;
    public static final int navigation_empty_icon = 2131231296;
    public static final int no_data_dlg_bar_graph = 2131231297;
    /**
     * Twelve notification fields, from here to notify_panel_notification_icon_bg, run from
     * 2131231298 to 2131231309. notification_bg precedes its bg_low and bg_normal variants because
     * a prefix sorts first, and bg_low_normal precedes bg_low_pressed by text order.
     */
    public static final int notification_action_background = 2131231298;
    public static final int notification_bg = 2131231299;
    public static final int notification_bg_low = 2131231300;
    public static final int notification_bg_low_normal = 2131231301;
    public static final int notification_bg_low_pressed = 2131231302;
    public static final int notification_bg_normal = 2131231303;
    public static final int notification_bg_normal_pressed = 2131231304;
    public static final int notification_icon_background = 2131231305;
    public static final int notification_template_icon_bg = 2131231306;
    public static final int notification_template_icon_low_bg = 2131231307;
    public static final int notification_tile_bg = 2131231308;
    public static final int notify_panel_notification_icon_bg = 2131231309;
    public static final int null_selector = 2131231310;
    public static final int open_gallery_icon = 2131231311;
    public static final int page_indicator_icon = 2131231312;
    public static final int page_indicator_selected_icon = 2131231313;
    public static final int page_indicator_shpae_circle = 2131231314;
    public static final int payment_payoff_autopay_icon = 2131231315;
    public static final int payment_payoff_onetime_icon = 2131231316;
    public static final int popup_menu_dropdown_selector = 2131231317;
    public static final int primary_button_disable_selector = 2131231318;
    public static final int primary_button_selector = 2131231319;
    public static final int progressbar_green = 2131231320;
    public static final int push_provisioning = 2131231321;
    public static final int radio_button_selected = 2131231322;
    public static final int radio_button_unselected = 2131231323;
    public static final int rateapp_prompt_bg = 2131231324;
    public static final int recent_transaction_icon = 2131231325;
    public static final int refresh_icon = 2131231326;
    public static final int registration_account_help_image = 2131231327;
    public static final int replace_card_icon = 2131231328;
    public static final int replace_card_icon_circle_tick = 2131231329;
    public static final int return_to_app = 2131231330;
    public static final int reveal_card_icon = 2131231331;
    public static final int rewards_icon = 2131231332;
    public static final int ribbon = 2131231333;
    public static final int rotating_icon = 2131231334;
    public static final int row_top_shadow = 2131231335;
    public static final int rows = 2131231336;
    public static final int save_action_icon = 2131231337;
    public static final int search_icon = 2131231338;
    public static final int search_region = 2131231339;
    public static final int secondary_button_selector = 2131231340;
    public static final int secondary_button_selector_no_border = 2131231341;
    public static final int secondary_button_selector_white_bg = 2131231342;
    public static final int selected_dot = 2131231343;
    public static final int selector_arrow_alerts = 2131231344;
    public static final int selector_arrow_payment_history = 2131231345;
    public static final int selector_radio_button = 2131231346;
    public static final int service_on = 2131231347;
    public static final int set_pin = 2131231348;
    public static final int shadow_bg = 2131231349;
    public static final int shadow_top_to_bottom = 2131231350;
    /**
     * The four dot shade fields sort by the text of the shade word, not by darkness: dark_grey is
     * 2131231351, grey 2131231352, light_grey 2131231353 and medium_grey 2131231354. A loop from
     * lighter to darker shades cannot simply step through these values.
     */
    public static final int shape_card_number_dot_dark_grey = 2131231351;
    public static final int shape_card_number_dot_grey = 2131231352;
    public static final int shape_card_number_dot_light_grey = 2131231353;
    public static final int shape_card_number_dot_medium_grey = 2131231354;
    public static final int shared_card_action_icon = 2131231355;
    public static final int shared_card_icon = 2131231356;
    public static final int shared_user_icon = 2131231357;
    public static final int show_password_bg = 2131231358;
    public static final int spend_insight_icon = 2131231359;
    public static final int spinner_arrow_up = 2131231360;
    public static final int status_toggle_selector = 2131231361;
    public static final int streetview_thumb = 2131231362;
    public static final int stripped_line = 2131231363;
    public static final int sub_menu = 2131231364;
    public static final int sub_menu_background = 2131231365;
    public static final int sub_menu_inline = 2131231366;
    public static final int tellmemore_icon = 2131231367;
    public static final int test_custom_background = 2131231368;
    public static final int threshold_preferences_disabled_icon = 2131231369;
    public static final int threshold_preferences_icon = 2131231370;
    /**
     * Nine tile_ fields run without a break from 2131231371 to 2131231379, in name order from
     * tile_activate_card to tile_view_digital_card.
     */
    public static final int tile_activate_card = 2131231371;
    public static final int tile_applycard = 2131231372;
    public static final int tile_cardlink = 2131231373;
    public static final int tile_cfc = 2131231374;
    public static final int tile_google_pay = 2131231375;
    public static final int tile_payment_past_due = 2131231376;
    public static final int tile_payment_payoff = 2131231377;
    public static final int tile_rewards = 2131231378;
    public static final int tile_view_digital_card = 2131231379;
    public static final int toggle_off = 2131231380;
    public static final int toggle_on = 2131231381;
    public static final int tooltip_frame_dark = 2131231382;
    public static final int tooltip_frame_light = 2131231383;
    public static final int tooltips_nav_up = 2131231384;
    public static final int tp_issuer_progress = 2131231385;
    public static final int tp_issuer_progress_animated = 2131231386;
    public static final int trans_back_gradient = 2131231387;
    public static final int trans_back_gradient_up = 2131231388;
    public static final int transaction_details_border_bg = 2131231389;
    public static final int transaction_details_dispute = 2131231390;
    public static final int transaction_memo_icon = 2131231391;
    public static final int transaction_receipt_icon = 2131231392;
    public static final int transaction_tag_icon = 2131231393;
    public static final int transactions_preference_disabled_icon = 2131231394;
    public static final int transactions_preference_icon = 2131231395;
    public static final int transation_no_records_found = 2131231396;
    public static final int transfer = 2131231397;
    public static final int travel_event_calendar_icon = 2131231398;
    public static final int valid = 2131231399;
    public static final int view_card_details_icon = 2131231400;
    public static final int white_background = 2131231401;
    public static final int white_circled_background = 2131231402;
    /**
     * Last and highest value, 2131231403, which is 16252244 below Integer.MAX_VALUE (2147483647).
     * An int literal above that limit would not compile. A new field using 2131230961 or
     * 2131231227 would not collide with any value in the class.
     */
    public static final int white_curve_for_spend_month = 2131231403;
}
