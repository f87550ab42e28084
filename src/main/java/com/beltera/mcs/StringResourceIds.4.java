package com.beltera.mcs;

// String resource ID constants for the dcs_ through mtrl_ keys.
public final class StringResourceIds
{

    //resource ids starting with dcs_ and decoupled_
    public static final int dcs_samsung_pay = 2131887541;
    public static final int dcs_save_and_return_later_text;
    public static final int dcs_save_application_msg;
    public static final int dcs_save_text;
    /**
     * Each initialized field is a compile-time constant, so Java copies its number into every
     * class that reads it. After changing a value here, recompile every class that uses the field,
     * or it keeps the old number.
     */
    public static final int dcs_scan_id_back_msg = 2131887545;
    public static final int dcs_scan_id_front_msg = 2131887546;
    public static final int dcs_scan_image_not_valid_msg = 2131887547;
    public static final int dcs_scan_instruction = 2131887548;
    public static final int dcs_scan_photo_id_text = 2131887549;
    public static final int dcs_scan_retry_count_exceed_msg = 2131887550;
    public static final int dcs_scan_select_title = 2131887551;
    public static final int dcs_scan_type_passport = 2131887552;
    public static final int dcs_scan_type_state_id = 2131887553;
    public static final int dcs_screen_discontinuation_msg = 2131887554;
    public static final int dcs_screen_discontinuation_title = 2131887555;
    public static final int dcs_security_token_hint_text = 2131887556;
    public static final int dcs_security_token_text;
    public static final int dcs_select_digital_wallet_screen_desc = 2131887558;
    public static final int dcs_select_digital_wallet_screen_title;
    public static final int dcs_select_user_msg;
    public static final int dcs_send_plastic_card_text = 2131887561;
    public static final int dcs_sign_application_text = 2131887562;
    public static final int dcs_signature_close_text = 2131887563;
    public static final int dcs_signature_dialog_title_sign;
    public static final int dcs_signature_dialog_title_type;
    public static final int dcs_signature_hint_text = 2131887566;
    public static final int dcs_signature_image_not_found;
    public static final int dcs_signature_text = 2131887568;
    public static final int dcs_signature_title = 2131887569;
    public static final int dcs_spinner_place_holder;
    public static final int dcs_ssn_please_try_again_later;
    public static final int dcs_start_new_application_info;
    public static final int dcs_start_new_application_question;
    public static final int dcs_still_having_trouble_text;
    public static final int dcs_take_selfie_text = 2131887575;
    public static final int dcs_terms_decline_info;
    public static final int dcs_terms_decline_question;
    public static final int dcs_token_receving_method_text = 2131887578;
    public static final int dcs_token_verification_title;
    public static final int dcs_user_verification_error_message;
    public static final int dcs_user_verification_error_message_not_primary_user;
    public static final int dcs_user_verification_error_message_not_primary_user_information;
    public static final int dcs_username_and_password_text = 2131887583;
    public static final int dcs_verify_text = 2131887584;
    public static final int dcs_wrong_journey_type_msg = 2131887585;
    public static final int dcs_your_digital_card_here_text = 2131887586;
    public static final int decoupled_travel_plan_destination_picker_count;
    public static final int decoupled_travel_plan_international_description;
    public static final int decoupled_travel_plan_list_bottom_delete_info;
    public static final int decoupled_travel_plan_list_bottom_info;
    public static final int decoupled_travel_plan_list_item_total_destination;
    public static final int decoupled_travel_plan_list_item_total_destinations;
    public static final int decoupled_travel_plan_list_page_description = 2131887593;

    //resource ids starting with d
    public static final int default_currency;
    public static final int default_error_msg = 2131887595;
    /**
     * Values can skip numbers between neighbouring keys. default_error_msg is 2131887595 and this
     * one is 2131887597, and no key in this class has 2131887596. Never work out an ID from a
     * neighbour's value.
     */
    public static final int denied_transaction_reason_1_displayname = 2131887597;
    /**
     * Digits inside a key say nothing about ID spacing. reason_1 and reason_7 have consecutive
     * IDs, 2131887597 and 2131887598.
     */
    public static final int denied_transaction_reason_7_displayname = 2131887598;
    /**
     * In the same order a capital letter comes before an underscore, so depositPosted is listed
     * ahead of deposit_check.
     */
    public static final int depositPosted;
    public static final int deposit_check;
    public static final int deposit_check_amount = 2131887601;
    public static final int deposit_check_enter_amout = 2131887602;
    public static final int deposit_check_info = 2131887603;
    public static final int deposit_check_link;
    public static final int depositedMesaage = 2131887605;
    public static final int desc_digital_and_physical_card = 2131887606;
    public static final int description = 2131887607;
    public static final int different_user_text_change_to_bold;
    public static final int digital_card = 2131887609;
    public static final int directions = 2131887610;
    public static final int directions_not_available;
    public static final int disabled;
    public static final int dispute;
    public static final int dollar;
    public static final int dollar_text = 2131887615;
    public static final int dollars = 2131887616;
    public static final int double_tap_view_details = 2131887617;
    public static final int download = 2131887618;
    public static final int dtp_destinations_picker_screen_title;
    public static final int dtp_destinations_popup_title = 2131887620;
    public static final int dtp_max_destination_popup_text;
    public static final int dtp_max_destination_popup_title;

    //resource ids starting with dy
    public static final int dyscan_camera_error = 2131887623;
    /**
     * Within an unbroken run each key is one above the one before it. dyscan_camera_error is
     * 2131887623 and this is 2131887624. The nine dyscan_ keys end at 2131887631.
     */
    public static final int dyscan_dyneti = 2131887624;
    public static final int dyscan_flashlight_off_button_hint = 2131887625;
    public static final int dyscan_flashlight_on_button_hint = 2131887626;
    public static final int dyscan_horizontal_button_hint = 2131887627;
    public static final int dyscan_scan_your_card_en = 2131887628;
    public static final int dyscan_scan_your_card_es = 2131887629;
    public static final int dyscan_scan_your_card_pt = 2131887630;
    public static final int dyscan_vertical_button_hint = 2131887631;

    //resource ids starting with e
    public static final int edit_travel_event = 2131887632;
    public static final int educational_button_continue = 2131887633;
    public static final int email = 2131887634;
    public static final int email_id_begin_desc;
    public static final int email_id_end_desc;
    public static final int email_subject;
    public static final int email_transaction;
    public static final int email_transaction_no_caps = 2131887639;
    public static final int empty_card_content = 2131887640;
    public static final int encr_algorithm;
    public static final int end_date;
    public static final int enter_address = 2131887643;
    public static final int enter_amount = 2131887644;
    public static final int enter_contact_no = 2131887645;
    public static final int enter_country_name;
    public static final int enter_paypal_credentials_info = 2131887647;
    public static final int error_icon_content_description = 2131887648;
    public static final int error_in_opening_statement;
    public static final int error_while_saving_data;
    public static final int establishing_text = 2131887651;
    public static final int eula_canclation_msg;
    public static final int eula_dialog_back;
    public static final int eula_dialog_cancel = 2131887654;
    public static final int eula_label_agree;
    public static final int eula_label_cancel;
    public static final int eula_page_title;
    public static final int expanded_desc = 2131887658;
    public static final int expiry_date = 2131887659;
    public static final int exposed_dropdown_menu_content_description = 2131887660;

    //resource ids starting with f
    public static final int fab_transformation_scrim_behavior = 2131887661;
    public static final int fab_transformation_sheet_behavior = 2131887662;
    public static final int facebook = 2131887663;
    public static final int fallback_menu_item_copy_link = 2131887664;
    public static final int fallback_menu_item_open_in_browser = 2131887665;
    public static final int fallback_menu_item_share_link = 2131887666;
    public static final int fcm_fallback_notification_channel_label = 2131887667;
    public static final int filter_button;
    public static final int find_us_link;
    public static final int fingerprint_dialog_touch_sensor = 2131887670;
    public static final int fingerprint_enable_title;
    public static final int fingerprint_error_hw_not_available = 2131887672;
    public static final int fingerprint_error_hw_not_present = 2131887673;
    public static final int fingerprint_error_lockout = 2131887674;
    public static final int fingerprint_error_no_fingerprints = 2131887675;
    public static final int fingerprint_error_user_canceled = 2131887676;
    public static final int fingerprint_not_recognized = 2131887677;
    public static final int finish_today_description;
    public static final int finish_today_heading;
    public static final int floating_button_text;
    public static final int forgot_password_all_set_text = 2131887681;
    public static final int forgot_password_link;
    public static final int forgot_password_success_message = 2131887683;
    public static final int forgot_username_card_bottom_text = 2131887684;
    public static final int forgot_username_email_selected;
    public static final int forgot_username_info;
    public static final int forgot_username_link;
    public static final int fraud_alert_gen_message;
    public static final int fraud_alert_gen_title;
    public static final int fraud_alert_select_one = 2131887690;
    public static final int fraud_alert_title = 2131887691;
    public static final int fraud_confirmation = 2131887692;
    public static final int friday = 2131887693;
    public static final int friday_complete;
    public static final int from_text = 2131887695;
    public static final int fund_transfer;
    public static final int fund_transfer_confirmation;
    public static final int fund_transfer_desc = 2131887698;

    //resource ids starting with g
    public static final int gallery = 2131887699;
    public static final int generic_error_user_canceled = 2131887701;
    public static final int get_new_card_link;
    public static final int get_new_card_title;
    /**
     * This is another gap. generic_error_user_canceled is 2131887701 and this is 2131887707, six
     * apart, with only two keys listed between them.
     */
    public static final int google_geocode_api = 2131887707;
    public static final int google_pay_card_info;
    public static final int google_pay_card_info1 = 2131887709;
    public static final int google_place_api;
    public static final int google_place_details_api;
    public static final int google_route_api;
    public static final int google_street_api = 2131887714;
    public static final int google_verify_app_message;

    /**
     * Keys are listed in character-code order, where an underscore comes before a lowercase
     * letter. That puts googlepay_ after every google_ key.
     */
    public static final int googlepay_package_name;

    //resource ids starting with h
    public static final int header_pending_transaction;
    public static final int header_tag = 2131887718;
    public static final int heading;
    public static final int help_with_this_page_link = 2131887720;
    public static final int helpid_account_details = 2131887721;
    public static final int helpid_account_threshold = 2131887722;
    public static final int helpid_alert_card_threshold;
    public static final int helpid_alert_location_preference;
    public static final int helpid_alert_merchant_prefernce;
    public static final int helpid_alert_transaction_prefernce;
    public static final int helpid_card_details = 2131887727;
    public static final int helpid_contact_us = 2131887728;
    public static final int helpid_control_card_threshold;
    public static final int helpid_control_location_preference;
    public static final int helpid_control_merchant_prefernce;
    public static final int helpid_control_transaction_prefernce;
    public static final int helpid_delegate_card = 2131887733;
    public static final int helpid_device_setting = 2131887734;
    public static final int helpid_donot_disturb = 2131887735;
    public static final int helpid_find_us;
    public static final int helpid_fingerprint = 2131887737;
    public static final int helpid_fund_transfer = 2131887738;
    public static final int helpid_manage_portfolio = 2131887739;
    public static final int helpid_messages = 2131887740;
    public static final int helpid_new_registration = 2131887741;
    public static final int helpid_personal_info = 2131887742;
    public static final int helpid_portfolio = 2131887743;
    public static final int helpid_preference_list_alert = 2131887744;
    public static final int helpid_preference_list_control;
    public static final int helpid_screen_credit_score = 2131887746;
    public static final int helpid_screen_my_spend = 2131887747;
    public static final int helpid_screens_cardfree_cash = 2131887748;
    public static final int helpid_screens_depositcheck = 2131887749;
    public static final int helpid_screens_fraudalert = 2131887750;
    public static final int helpid_screens_legal = 2131887751;
    public static final int helpid_screens_manage_card = 2131887752;
    public static final int helpid_screens_my_merchants = 2131887753;
    public static final int helpid_screens_replace_my_card = 2131887754;
    public static final int helpid_screens_report_lost_stolen = 2131887755;
    public static final int helpid_setttings = 2131887756;
    public static final int helpid_transactions;
    public static final int helpid_transactions_account;
    public static final int helpid_transactions_card;
    public static final int hide;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887761;
    public static final int hide_button;
    public static final int hint_transaction_amount = 2131887763;
    public static final int hint_transaction_amount_in;
    public static final int home_link;

    //resource ids starting with i
    public static final int icon_content_description = 2131887766;
    public static final int in;
    public static final int info_my_spend_what;
    public static final int insightadap_card_no = 2131887769;
    public static final int insightadap_data = 2131887770;
    public static final int install;
    public static final int international;
    public static final int international_transactions;
    public static final int intro_email;
    public static final int intro_message = 2131887775;
    public static final int invalid_amount;
    public static final int invalid_amount_max_amount;
    public static final int invalid_country;
    public static final int invalid_date;
    public static final int item_view_role_description = 2131887780;
    public static final int items_in_list_desc;
    public static final int itsnotme = 2131887782;
    public static final int itsnotme_confirmation;

    //resource ids starting with l
    public static final int label_accept = 2131887784;
    public static final int label_account_detail_description = 2131887785;
    public static final int label_account_details;
    public static final int label_amount = 2131887787;
    public static final int label_confirm_info = 2131887788;
    public static final int label_confirmation = 2131887789;
    public static final int label_confirmation_number = 2131887790;
    public static final int label_controls_description = 2131887791;
    public static final int label_deny = 2131887792;
    public static final int label_email_option = 2131887793;
    public static final int label_select_an_account;
    public static final int label_status = 2131887795;
    public static final int label_to;
    public static final int label_transaction_date = 2131887797;
    public static final int label_travel_plan_contact_number = 2131887798;
    public static final int label_travel_plan_travel_dates = 2131887799;
    public static final int label_travel_plan_travelling_to = 2131887800;
    public static final int landing_page_digital_wallet_add_cards_to_google = 2131887801;
    public static final int landing_page_digital_wallet_no_cards_to_add;
    public static final int landing_page_digital_wallet_sub_title = 2131887803;
    public static final int landing_page_digital_wallet_title;
    public static final int landing_page_fico_score_sub_txt_view = 2131887805;
    public static final int landing_page_fico_score_title = 2131887806;
    public static final int landing_page_fico_score_txt_view = 2131887807;
    public static final int last_update;
    public static final int later_button = 2131887809;
    public static final int latest_transactions;
    public static final int launch_directly = 2131887811;
    /**
     * A key that extends another key is listed right after it. launch_directly_secondTime is
     * 2131887812 and launch_directly is 2131887811.
     */
    public static final int launch_directly_secondTime = 2131887812;
    public static final int legal_and_help_link;
    public static final int level_transfer_amount = 2131887814;
    /**
     * The nine sqlcipher library keys take 2131887815 through 2131887823. IDs follow key order, so
     * adding or dropping a key earlier in the listing would shift these numbers and every later
     * one. Take the whole set from one resource build rather than editing single values.
     */
    public static final int library_android_database_sqlcipher_author = 2131887815;
    public static final int library_android_database_sqlcipher_authorWebsite = 2131887816;
    public static final int library_android_database_sqlcipher_isOpenSource = 2131887817;
    public static final int library_android_database_sqlcipher_libraryDescription = 2131887818;
    public static final int library_android_database_sqlcipher_libraryName = 2131887819;
    public static final int library_android_database_sqlcipher_libraryVersion = 2131887820;
    public static final int library_android_database_sqlcipher_libraryWebsite = 2131887821;
    public static final int library_android_database_sqlcipher_licenseLink = 2131887822;
    public static final int library_android_database_sqlcipher_repositoryLink = 2131887823;
    public static final int link;
    public static final int link_with_pause;
    public static final int linked_card = 2131887826;
    public static final int linked_card_desc = 2131887827;
    public static final int location_alert;
    public static final int location_enrichment_primary_device_popup_message;
    public static final int location_enrichment_primary_device_popup_title;
    public static final int location_on_off_title_alert = 2131887831;
    public static final int location_on_off_title_control = 2131887832;
    public static final int location_permission_denied_dialog_message;
    public static final int location_permission_denied_dialog_title;
    public static final int logout_link;
    public static final int logout_msg = 2131887836;
    public static final int low_balance_alert_description = 2131887837;

    //resource ids starting with m
    public static final int manage_portfolio_link = 2131887838;
    public static final int mass_enabled_policy_label = 2131887839;
    public static final int material_slider_range_end = 2131887840;
    public static final int material_slider_range_start = 2131887841;
    /**
     * The 31 mdtp_ keys run without a break from 2131887842 to 2131887872 (872 minus 842, plus
     * one, gives 31).
     */
    public static final int mdtp_ampm_circle_radius_multiplier = 2131887842;
    public static final int mdtp_cancel = 2131887843;
    public static final int mdtp_circle_radius_multiplier = 2131887844;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131887845;
    public static final int mdtp_date_v1_monthyear = 2131887846;
    public static final int mdtp_day_of_week_label_typeface = 2131887847;
    public static final int mdtp_day_picker_description = 2131887848;
    public static final int mdtp_deleted_key = 2131887849;
    public static final int mdtp_done_label = 2131887850;
    public static final int mdtp_hour_picker_description = 2131887851;
    public static final int mdtp_item_is_selected = 2131887852;
    public static final int mdtp_minute_picker_description = 2131887853;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131887854;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131887855;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131887856;
    public static final int mdtp_ok = 2131887857;
    public static final int mdtp_radial_numbers_typeface = 2131887858;
    public static final int mdtp_sans_serif = 2131887859;
    public static final int mdtp_second_picker_description = 2131887860;
    public static final int mdtp_select_day = 2131887861;
    public static final int mdtp_select_hours = 2131887862;
    public static final int mdtp_select_minutes = 2131887863;
    public static final int mdtp_select_seconds = 2131887864;
    public static final int mdtp_select_year = 2131887865;
    public static final int mdtp_selection_radius_multiplier = 2131887866;
    public static final int mdtp_text_size_multiplier_inner = 2131887867;
    public static final int mdtp_text_size_multiplier_normal = 2131887868;
    public static final int mdtp_text_size_multiplier_outer = 2131887869;
    public static final int mdtp_time_placeholder = 2131887870;
    public static final int mdtp_time_separator = 2131887871;
    public static final int mdtp_year_picker_description = 2131887872;
    public static final int memo;
    public static final int memo_title = 2131887874;
    public static final int menu_add_card;
    public static final int menu_add_country;
    public static final int menu_add_region = 2131887877;
    public static final int menu_add_travel_event = 2131887878;
    public static final int menu_change_access = 2131887879;
    public static final int menu_change_password;
    public static final int menu_contact_us = 2131887881;
    public static final int menu_delete_location;
    public static final int menu_description;
    public static final int menu_device_setting;
    public static final int menu_donot_disturb;
    public static final int menu_edit = 2131887886;
    public static final int menu_edit_location;
    public static final int menu_edit_region_name;
    public static final int menu_email_notifications;
    public static final int menu_find_us = 2131887890;
    public static final int menu_fingerprint = 2131887891;
    public static final int menu_header_title = 2131887892;
    public static final int menu_launch_Parent = 2131887893;
    public static final int menu_legal_and_help;
    public static final int menu_login_learn_more;
    public static final int menu_logout = 2131887896;
    public static final int menu_manage_location = 2131887897;
    public static final int menu_manage_portfolio = 2131887898;
    public static final int menu_messages = 2131887899;
    public static final int menu_option_delete = 2131887900;
    public static final int menu_personal_info;
    public static final int menu_portfolio = 2131887902;
    public static final int menu_privacy_policy;
    public static final int menu_send_app_info;
    public static final int menu_set_passcode;
    public static final int menu_settings;
    public static final int menu_show_hide_cards;
    public static final int menu_tell_me_more;
    public static final int menu_terms_conditions;
    public static final int menu_title_general;
    public static final int menu_title_security;
    public static final int menu_transactions = 2131887912;
    public static final int menu_user_migration;
    public static final int menu_versionNumberPrefix;
    public static final int merchant_alert;
    public static final int merchant_control;
    public static final int merchant_id_format;
    public static final int message_amount_greater_than_zero;
    public static final int message_complete_field = 2131887919;
    public static final int message_enter_valid_amount;
    public static final int message_enter_valid_data;
    public static final int message_enter_valid_pwd;
    public static final int message_install_from_google_play;
    public static final int message_mendetory_fields;
    public static final int message_monthly_limit_amount_empty;
    public static final int message_threshold_amount_empty;
    public static final int message_weekly_limit_amount_empty = 2131887927;
    public static final int messages_link = 2131887928;
    public static final int mobile_banking_link;
    public static final int mobile_remote_deposit;
    public static final int monday = 2131887931;
    public static final int monday_complete;
    public static final int monthly_id_format;
    public static final int monthly_limit = 2131887934;
    public static final int monthly_limit_not_set = 2131887935;
    public static final int monthly_limit_not_set_help;
    public static final int more_button_accessibility;
    public static final int more_options;
    public static final int more_options_description;
    public static final int msg_add_region_location_search_dialog;
    public static final int msg_deprecated_api;
    public static final int msg_google_play_service_required;
    public static final int msg_non_supported_device;
    public static final int msg_security_provider_not_uptodate;
    public static final int msg_unsupported_server = 2131887945;

    //resource ids starting with mtrl_
    public static final int mtrl_badge_numberless_content_description = 2131887946;
    public static final int mtrl_chip_close_icon_content_description = 2131887947;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887948;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887949;
    public static final int mtrl_picker_a11y_next_month = 2131887950;
    public static final int mtrl_picker_a11y_prev_month = 2131887951;
    public static final int mtrl_picker_announce_current_selection = 2131887952;
    /**
     * This is the highest ID in the class. Assigned values rise strictly from 2131887541 at
     * dcs_samsung_pay to 2131887953 here, so no two keys share a number. All of them are positive
     * and within int range.
     */
    public static final int mtrl_picker_cancel = 2131887953;

}
