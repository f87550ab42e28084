package com.beltera.mcs;

/**
 * Each field names one string resource by an int identifier. Fields are listed in character-code
 * order of their names, and the values that are written out rise by one per field in that same
 * order. The fields are static final ints given constant values, so the compiler copies each value
 * into the code that uses it. Code compiled against an older value keeps that value until it is
 * compiled again. Because these are compile-time constants, they can also serve as switch case
 * labels.
 */
public final class StringResourceIds {
    public static final int app_travelplan_timezone_text;
    public static final int app_unselected_check_box_ada_text;
    public static final int app_use_finger_print_to_log_in;
    public static final int app_usedKeystoreType_value;
    public static final int app_version;
    public static final int app_view_credit_score_disclaimer_text;
    public static final int app_view_credit_score_last_updated_time_text;
    public static final int app_view_credit_score_next_update_time_text;
    public static final int app_view_credit_score_quality_exceptional_text;
    public static final int app_view_credit_score_quality_fair_text;
    public static final int app_view_credit_score_quality_good_text;
    public static final int app_view_credit_score_quality_poor_text;
    public static final int app_view_credit_score_quality_prompt_close_text;
    public static final int app_view_credit_score_quality_prompt_title_text;
    public static final int app_view_credit_score_quality_very_good_text;
    /**
     * This is the first explicit value in the list. The next three lines step by one each:
     * 2131887175, 2131887176, 2131887177 and 2131887178.
     */
    public static final int app_view_credit_score_view_faq_ada_text = 2131887175;
    public static final int app_view_credit_score_view_faq_text = 2131887176;
    /**
     * The "_ada_text" name sorts before the plain "_text" name of the same stem because 'a' comes
     * before 't'. So 2131887177 precedes 2131887178.
     */
    public static final int app_view_credit_score_view_fico_terms_ada_text = 2131887177;
    public static final int app_view_credit_score_view_fico_terms_text = 2131887178;
    public static final int app_view_faq_opt_out_description_text;
    public static final int app_view_faq_opt_out_title_text;
    public static final int app_view_faq_title_text;
    public static final int app_webapp_feature_url;
    public static final int app_weekly_email_status_disabled_content_description;
    public static final int app_weekly_email_status_enabled_content_description;
    public static final int app_yes_I_made_all = 2131887185;
    /**
     * "appbar_..." follows every "app_..." name because '_' (0x5F) sorts below 'b' (0x62). So
     * 2131887186 comes straight after 2131887185.
     */
    public static final int appbar_scrolling_view_behavior = 2131887186;
    public static final int apr = 2131887187;
    /**
     * Here the plain name comes first and the "_ada" name second, because "apr" is a prefix of
     * "apr_ada" and the shorter string sorts first. The pair order depends on where the suffix
     * sits in the name, not on a fixed plain-then-variant rule.
     */
    public static final int apr_ada = 2131887188;
    public static final int are_you_sure;
    public static final int back = 2131887190;
    public static final int biometric_error_hw_unavailable = 2131887191;
    public static final int biometric_error_key_invalidated = 2131887192;
    public static final int biometric_error_no_hardware = 2131887193;
    public static final int biometric_error_none_enrolled = 2131887194;
    public static final int block_international = 2131887195;
    public static final int bottom_sheet_behavior = 2131887196;
    public static final int button = 2131887197;
    public static final int button_enable_transaction_enrichment_text = 2131887198;
    public static final int button_eye_digital_info_desc = 2131887199;
    public static final int call;
    public static final int camera_back;
    public static final int camera_back_info = 2131887202;
    public static final int camera_button;
    public static final int camera_front;
    public static final int camera_low_res = 2131887205;
    public static final int camera_not_granted;
    public static final int camera_permission_denied_always;
    public static final int camera_permission_denied_always_title;
    public static final int camera_permission_setting;
    public static final int camera_retake = 2131887210;
    public static final int camera_top_heading_back = 2131887211;
    public static final int camera_top_heading_captured = 2131887212;
    public static final int camera_top_heading_front = 2131887213;
    public static final int camera_user_info = 2131887214;
    public static final int cancel_button = 2131887215;
    public static final int cancel_passcode = 2131887216;
    public static final int capture_image_button = 2131887217;
    public static final int capture_images_msg = 2131887218;
    public static final int capture_receipt = 2131887219;
    /**
     * "cardOnOff_text" sorts before every "card_..." name because uppercase 'O' (0x4F) is below
     * '_' (0x5F). That is why 2131887220 sits just ahead of the card_details values starting at
     * 2131887221.
     */
    public static final int cardOnOff_text = 2131887220;
    public static final int card_details_activate_card = 2131887221;
    public static final int card_details_add_card_text;
    public static final int card_details_available_balance = 2131887223;
    public static final int card_details_available_balance_desc = 2131887224;
    public static final int card_details_replace_card_ada_text = 2131887225;
    public static final int card_details_replace_card_text = 2131887226;
    public static final int card_details_section_title_paypal = 2131887227;
    public static final int card_details_section_title_paypal_content_description = 2131887228;
    public static final int card_details_text = 2131887229;
    public static final int card_details_txn = 2131887230;
    public static final int card_details_txn_desc = 2131887231;
    public static final int card_free_cash_feature_title = 2131887232;
    public static final int card_free_cash_max_amount;
    public static final int card_free_cash_multiple;
    public static final int card_free_cash_welcome_button_how_it_works_text = 2131887235;
    public static final int card_free_cash_welcome_button_maybe_later_text = 2131887236;
    public static final int card_free_cash_welcome_content_description = 2131887237;
    public static final int card_free_cash_welcome_page_description = 2131887238;
    public static final int card_free_cash_welcome_title = 2131887239;
    public static final int card_image_text = 2131887240;
    public static final int card_number_hint;
    public static final int card_number_masked_accessibility;
    public static final int card_on_file_ada_text = 2131887243;
    public static final int card_on_file_text = 2131887244;
    public static final int card_premier_title = 2131887245;
    public static final int cert_expiry_button_text;
    public static final int cert_expiry_msg;
    public static final int cfc_access_code_error_find_atm_button_text;
    public static final int cfc_access_code_error_get_new_code_button_text;
    public static final int cfc_access_code_error_need_help_button_text;
    public static final int cfc_access_code_error_page_description = 2131887251;
    public static final int cfc_access_code_error_page_title = 2131887252;
    public static final int cfc_access_code_expired_popup_message;
    public static final int cfc_access_code_popmoney_description = 2131887254;
    public static final int cfc_alert_message_opening_external_website;
    public static final int cfc_at_any_cfc_location = 2131887256;
    /**
     * The amount buttons are ordered as text, not as numbers. So "cfc_button_100" comes before
     * "cfc_button_20", "_40", "_60" and "_80", since '1' sorts below '2'.
     */
    public static final int cfc_button_100;
    public static final int cfc_button_20;
    public static final int cfc_button_40;
    public static final int cfc_button_60;
    public static final int cfc_button_80;
    public static final int cfc_button_enroll_today = 2131887262;
    public static final int cfc_button_other = 2131887263;
    public static final int cfc_button_text_get_code = 2131887264;
    public static final int cfc_cardless_code;
    public static final int cfc_current_code_disabled = 2131887266;
    public static final int cfc_enroll_description = 2131887267;
    public static final int cfc_enroll_in_cardfree_cash = 2131887268;
    public static final int cfc_enter_amount_at_the_atm;
    public static final int cfc_expiry_text;
    public static final int cfc_find_a_cardless_location = 2131887271;
    public static final int cfc_find_atm_link_text = 2131887272;
    public static final int cfc_get_an_access_code_on_your_phone = 2131887273;
    public static final int cfc_go_to_the_atm_and_find = 2131887274;
    public static final int cfc_how_it_works;
    public static final int cfc_how_much_cash_do_you_want = 2131887276;
    public static final int cfc_locate_a_cardfree_location = 2131887277;
    public static final int cfc_locate_a_cardfree_location_link_subtext = 2131887278;
    public static final int cfc_new_code = 2131887279;
    public static final int cfc_select_cash_amount;
    public static final int cfc_show_access_description = 2131887281;
    public static final int cfc_tell_me_more_description;
    public static final int cfc_tell_me_more_title;
    public static final int cfc_title;
    public static final int cfc_use_this_access_code = 2131887285;
    public static final int cfc_use_your_access_code = 2131887286;
    public static final int cfc_validation_text_above_max_amount;
    public static final int cfc_validation_text_enter_cash_amount;
    public static final int cfc_validation_text_multiple;
    public static final int cfc_validation_text_select_cash_amount;
    public static final int character_counter_content_description = 2131887291;
    public static final int character_counter_overflowed_content_description = 2131887292;
    public static final int character_counter_pattern = 2131887293;
    public static final int check_capture = 2131887294;
    public static final int check_out_card_info = 2131887295;
    public static final int check_out_card_info_detail = 2131887296;
    public static final int check_out_card_info_single = 2131887297;
    public static final int check_processing;
    public static final int checkbox_click_disable_accessibility = 2131887299;
    public static final int checkbox_click_enable_accessibility = 2131887300;
    public static final int checking = 2131887301;
    public static final int chip_text = 2131887302;
    public static final int cipher_algorithm;
    public static final int clear_button = 2131887304;
    public static final int clear_text_end_icon_content_description = 2131887305;
    public static final int click_to_call_activate_card_digital_subtitle;
    public static final int click_to_call_activate_card_message;
    public static final int click_to_call_activate_card_physical_subtitle;
    public static final int click_to_call_activate_card_title = 2131887309;
    public static final int click_to_call_exception_message;
    public static final int click_to_call_rcls_card_off_message;
    public static final int click_to_call_rcls_card_on_message;
    public static final int click_to_call_report_lost_stolen_subtitle_card_on;
    public static final int click_to_call_set_pin_subtitle;
    public static final int click_to_call_setpin_message;
    public static final int click_to_call_setpin_text = 2131887316;
    public static final int collapsed_desc = 2131887317;
    public static final int common_google_play_services_enable_button = 2131887319;
    public static final int common_google_play_services_enable_text = 2131887320;
    public static final int common_google_play_services_enable_title = 2131887321;
    public static final int common_google_play_services_install_button = 2131887322;
    public static final int common_google_play_services_install_text = 2131887323;
    public static final int common_google_play_services_install_title = 2131887324;
    public static final int common_google_play_services_notification_channel_name = 2131887325;
    public static final int common_google_play_services_notification_ticker = 2131887326;
    public static final int common_google_play_services_unknown_issue = 2131887327;
    public static final int common_google_play_services_unsupported_text = 2131887328;
    public static final int common_google_play_services_update_button = 2131887329;
    public static final int common_google_play_services_update_text = 2131887330;
    public static final int common_google_play_services_update_title = 2131887331;
    public static final int common_google_play_services_updating_text = 2131887332;
    public static final int common_google_play_services_wear_update_text = 2131887333;
    public static final int common_open_on_phone = 2131887334;
    public static final int common_signin_button_text = 2131887335;
    public static final int common_signin_button_text_long = 2131887336;
    public static final int complete_my_application = 2131887337;
    public static final int complete_set_up;
    public static final int confirm;
    public static final int confirm_changes_save;
    public static final int confirm_device_credential_password = 2131887341;
    public static final int confirm_finger_print;
    public static final int confirm_finger_print_no_user;
    public static final int confirm_password;
    public static final int confirm_travelEvent_save = 2131887345;
    /**
     * "cont" comes after "confirm_travelEvent_save" because 'f' sorts below 't'. It comes before
     * "contact_address" because it is a prefix of that name. Its value, 2131887346, falls between
     * 2131887345 and 2131887347 accordingly.
     */
    public static final int cont = 2131887346;
    public static final int contact_address = 2131887347;
    public static final int contact_address_bank = 2131887348;
    public static final int contact_facebook;
    public static final int contact_message;
    public static final int contact_name = 2131887351;
    public static final int contact_no;
    public static final int contact_number_one = 2131887353;
    public static final int contact_number_three = 2131887354;
    public static final int contact_number_two = 2131887355;
    public static final int contact_time_1;
    public static final int contact_time_2;
    public static final int contact_time_3;
    public static final int contact_twitter;
    public static final int contact_us_link;
    public static final int continue_button = 2131887361;
    public static final int control_international_description;
    public static final int control_international_text = 2131887363;
    public static final int control_location_text = 2131887364;
    public static final int control_my_location_description;
    public static final int control_my_region_description;
    public static final int control_spend_limits;
    public static final int control_threshold_amount_title;
    public static final int control_threshold_monthly_amount_title;
    public static final int controls_alerts_preference_all_alerts;
    public static final int controls_alerts_preference_no_alert;
    public static final int controls_alerts_preference_selected_alerts;
    public static final int copy_toast_msg = 2131887373;
    public static final int country_chip_text;
    public static final int country_conflict = 2131887375;
    public static final int credit_limit = 2131887376;
    public static final int current_spend = 2131887377;
    public static final int db_identifier;
    public static final int dcs_accept_card = 2131887379;
    public static final int dcs_accept_terms_esignature;
    public static final int dcs_accept_terms_title = 2131887381;
    public static final int dcs_accept_terms_to_proceed_text;
    public static final int dcs_accept_text = 2131887383;
    public static final int dcs_add_to_google_pay_sub_info = 2131887384;
    public static final int dcs_add_to_google_pay_title;
    public static final int dcs_add_to_pay_addl_info = 2131887386;
    public static final int dcs_add_to_samsung_pay_sub_info = 2131887387;
    public static final int dcs_add_to_samsung_pay_title;
    public static final int dcs_all_set_text;
    public static final int dcs_annual_fee_text = 2131887390;
    public static final int dcs_application_complete_title;
    public static final int dcs_apply_for_new_card_sub_title_text;
    public static final int dcs_apply_for_new_card_text = 2131887393;
    public static final int dcs_apply_for_new_card_title_text;
    public static final int dcs_apply_product_text = 2131887395;
    public static final int dcs_apr_text = 2131887396;
    public static final int dcs_back_text;
    public static final int dcs_back_to_home = 2131887398;
    public static final int dcs_call_us_text = 2131887399;
    public static final int dcs_cancel_text;
    public static final int dcs_card_approved_text = 2131887401;
    public static final int dcs_card_issued_success_message;
    public static final int dcs_card_issuer_live_assistance_text;
    public static final int dcs_card_issuer_to_update_phone_number_text;
    public static final int dcs_card_mask_dot;
    public static final int dcs_card_type_digital = 2131887406;
    public static final int dcs_check_junk_folder_text;
    public static final int dcs_check_phone_number_correct_text;
    public static final int dcs_click_here = 2131887409;
    public static final int dcs_complete_your_application_sub_title_text;
    public static final int dcs_complete_your_application_text = 2131887411;
    public static final int dcs_complete_your_application_title_text;
    public static final int dcs_confirm_address_title = 2131887413;
    public static final int dcs_confirm_dob_hint_ada_text;
    public static final int dcs_confirm_dob_hint_text;
    public static final int dcs_confirm_dob_info_text = 2131887416;
    public static final int dcs_confirm_dob_title;
    public static final int dcs_confirm_identity_title;
    public static final int dcs_confirm_identity_user_list_title = 2131887419;
    public static final int dcs_confirm_ssn_hint_text;
    public static final int dcs_confirm_ssn_info_text = 2131887421;
    public static final int dcs_confirm_ssn_title;
    public static final int dcs_congrats_text = 2131887423;
    public static final int dcs_congratulations_text = 2131887424;
    public static final int dcs_contact_issuer_to_update_email_address_text;
    public static final int dcs_contact_text = 2131887426;
    public static final int dcs_content_list_is_empty;
    public static final int dcs_continue_text = 2131887428;
    public static final int dcs_create_login_account_title = 2131887429;
    public static final int dcs_credit_check_addl_info = 2131887430;
    public static final int dcs_credit_check_screen_title = 2131887431;
    public static final int dcs_credit_check_sub_text = 2131887432;
    public static final int dcs_credit_limit_text = 2131887433;
    public static final int dcs_credit_score = 2131887434;
    public static final int dcs_credit_underwriting_declined;
    public static final int dcs_credit_underwriting_declined_more;
    public static final int dcs_credit_underwriting_exception;
    public static final int dcs_customer_info_error_msg;
    public static final int dcs_cvv_text;
    public static final int dcs_decline_text;
    public static final int dcs_delete_application = 2131887441;
    public static final int dcs_delete_application_info;
    public static final int dcs_delete_application_question;
    public static final int dcs_digital_card_addl_info = 2131887444;
    public static final int dcs_digital_card_text = 2131887445;
    public static final int dcs_discard_application_msg;
    public static final int dcs_discard_my_application_text;
    public static final int dcs_discard_text;
    public static final int dcs_dont_have_access_to_your_phone_text = 2131887449;
    public static final int dcs_dont_have_email_access;
    public static final int dcs_dummy_card_holder_name;
    public static final int dcs_dummy_card_number_text;
    public static final int dcs_dummy_cvv;
    public static final int dcs_dummy_exp_date;
    public static final int dcs_duplicate_card_addl_info;
    public static final int dcs_duplicate_card_info;
    public static final int dcs_email_not_in_your_inbox_text;
    public static final int dcs_empty_validation_msg = 2131887458;
    public static final int dcs_enter_phone_number_text = 2131887459;
    public static final int dcs_enter_security_code_text;
    public static final int dcs_enter_security_token_text = 2131887461;
    public static final int dcs_error_dialog_title;
    public static final int dcs_error_dob_format = 2131887463;
    public static final int dcs_error_dob_incorrect = 2131887464;
    public static final int dcs_error_input_field;
    public static final int dcs_error_mandatory;
    public static final int dcs_error_ssn_format = 2131887467;
    public static final int dcs_esignature_decline_info;
    public static final int dcs_esignature_decline_question;
    public static final int dcs_esignature_toggle_text_draw;
    public static final int dcs_esignature_toggle_text_name;
    public static final int dcs_exit_application_msg;
    public static final int dcs_exit_application_text;
    public static final int dcs_exit_card_setup_msg;
    public static final int dcs_exit_card_setup_text;
    public static final int dcs_exit_form_text;
    public static final int dcs_exit_text;
    public static final int dcs_exp_date_text;
    public static final int dcs_field_cannot_be_empty_msg = 2131887479;
    public static final int dcs_finish_setting_up_sub_title_text;
    public static final int dcs_finish_setting_up_text = 2131887481;
    public static final int dcs_finish_setting_up_title_text;
    public static final int dcs_get_my_card_text = 2131887483;
    public static final int dcs_get_started_text = 2131887484;
    public static final int dcs_google_pay = 2131887485;
    public static final int dcs_has_token_expired_text;
    public static final int dcs_having_trouble_ada_text = 2131887487;
    public static final int dcs_having_trouble_screen_title = 2131887488;
    public static final int dcs_having_trouble_text;
    public static final int dcs_image_capture_error = 2131887490;
    public static final int dcs_instant_issuance_addl_info = 2131887491;
    public static final int dcs_instant_issuance_decline_dual_card_popup_msg;
    public static final int dcs_instant_issuance_decline_popup_title;
    public static final int dcs_instant_issuance_decline_single_card_popup_msg;
    public static final int dcs_instant_issuance_digital_card_info = 2131887495;
    public static final int dcs_instant_issuance_info_popup_msg;
    public static final int dcs_instant_issuance_info_popup_title;
    public static final int dcs_instant_issuance_physical_card_info = 2131887498;
    public static final int dcs_instant_issuance_screen_title_dual;
    public static final int dcs_instant_issuance_screen_title_single;
    public static final int dcs_instant_issuance_single_card_info;
    public static final int dcs_instant_issuance_status_screen_title;
    public static final int dcs_instant_issuance_sub_text = 2131887503;
    public static final int dcs_issuance_digital_card_title = 2131887504;
    public static final int dcs_issuance_physical_card_title = 2131887505;
    public static final int dcs_issuance_processing_exit_popup_msg;
    public static final int dcs_issuance_processing_view_addl_info = 2131887507;
    public static final int dcs_issuance_processing_view_info = 2131887508;
    public static final int dcs_landing_page_card_request_text = 2131887509;
    public static final int dcs_loading_title_text;
    public static final int dcs_message_invalid;
    public static final int dcs_message_required;
    public static final int dcs_mfa_security_token_description = 2131887513;
    public static final int dcs_mobile_number_verification_screen_title = 2131887514;
    public static final int dcs_next_card_text = 2131887515;
    public static final int dcs_next_text = 2131887516;
    public static final int dcs_no_thanks = 2131887517;
    public static final int dcs_not_eligible_addl_info;
    public static final int dcs_not_eligible_contact_number = 2131887519;
    public static final int dcs_not_eligible_contact_us_text = 2131887520;
    public static final int dcs_not_eligible_info;
    public static final int dcs_not_eligible_sub_text = 2131887522;
    public static final int dcs_not_eligible_text = 2131887523;
    public static final int dcs_not_received_security_token_text;
    public static final int dcs_not_your_current_address_text = 2131887525;
    public static final int dcs_pending_review_addl_info;
    public static final int dcs_pending_review_info;
    public static final int dcs_phone_number_addl_info = 2131887528;
    public static final int dcs_phone_number_entered_wrong_text;
    public static final int dcs_phone_number_hint_text = 2131887530;
    public static final int dcs_phone_number_text = 2131887531;
    public static final int dcs_plastic_card_addl_info = 2131887532;
    public static final int dcs_plastic_card_sub_text = 2131887533;
    public static final int dcs_plastic_contact_us_text = 2131887534;
    public static final int dcs_pre_ici_heading = 2131887535;
    public static final int dcs_previous_card_text = 2131887536;
    public static final int dcs_product_type_screen_title;
    public static final int dcs_reject_addl_info;
    public static final int dcs_reject_info;
    public static final int dcs_resend_new_token_text;
}
