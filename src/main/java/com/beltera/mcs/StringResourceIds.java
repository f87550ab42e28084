package com.beltera.mcs;

// String resource identifiers. Constants without a value here are assigned elsewhere in the class.
public final class StringResourceIds {
    /**
     * Fields without an initializer are blank finals. Java requires each to be assigned exactly
     * once in the static initializer, and none of them is a compile-time constant. They cannot be
     * used as switch case labels or annotation values, and every read is a field access at run
     * time.
     */
    public static final int PARAM_1;
    public static final int PARAM_2;
    /**
     * Fields with a literal value are compile-time constants, so javac copies the number into
     * every class that reads them. A changed value reaches callers only after those callers are
     * recompiled. The numbers mostly rise by one per entry, as 2131886084, 2131886085 and
     * 2131886086 for the first three abc_ fields. Some steps are skipped, though, such as
     * 2131886082 to 2131886084 here, so no value can be worked out from a neighbour's.
     */
    public static final int PARAM_3 = 2131886082;
    public static final int PARAM_4;
    /**
     * The literal values here run from 2131886082 to 2131886421, all within int range. Each field
     * names one string entry; the text itself is looked up at run time.
     */
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    public static final int accessibility_desc_card_details_cfc_link = 2131886111;
    public static final int accessibility_desc_cfc_at_any_cfc_location = 2131886112;
    public static final int accessibility_desc_cfc_enroll_in_cardfree_cash = 2131886113;
    public static final int accessibility_desc_cfc_locate_a_cardfree_location = 2131886114;
    public static final int accessibility_desc_how_it_works_close = 2131886115;
    public static final int accessibility_desc_link_cfc_locate_a_cardfree_location = 2131886116;
    /**
     * This blank final sits between literals 2131886116 and 2131886118. Its value is still
     * whatever the static initializer assigns, not the gap number.
     */
    public static final int accessibility_double_tap_to_toggle;
    public static final int accessibility_fingerprint_dialog_help_area = 2131886118;
    public static final int accessibility_read_email_prefix;
    public static final int accessibility_read_paypal_image = 2131886120;
    /**
     * accnt_number_masked_accessibility and account_number_masked_accessibility further down are
     * separate fields with separate assignments. Nothing in this class makes them equal, so
     * switching a caller from one to the other can change which text is read.
     */
    public static final int accnt_number_masked_accessibility;
    public static final int account_disabled_contact_us;
    public static final int account_disabled_contact_us_reenable;
    public static final int account_disabled_description = 2131886124;
    public static final int account_disabled_subtitle = 2131886125;
    public static final int account_disabled_title;
    public static final int account_group_account_details = 2131886127;
    public static final int account_group_account_details_heading = 2131886128;
    public static final int account_group_address = 2131886129;
    public static final int account_group_address_heading = 2131886130;
    public static final int account_group_bank_details = 2131886131;
    public static final int account_group_bank_details_heading = 2131886132;
    public static final int account_group_personal_info = 2131886133;
    public static final int account_group_personal_info_heading = 2131886134;
    public static final int account_number_ending_with = 2131886135;
    public static final int account_number_masked_accessibility;
    /**
     * account_select and app_account_select are distinct fields. Both are blank finals, so neither
     * can stand as a case label beside the other.
     */
    public static final int account_select;
    public static final int account_status = 2131886138;
    public static final int account_threshold_alert_desc = 2131886139;
    public static final int account_threshold_title;
    public static final int activity_overview_messages_ada_text = 2131886141;
    public static final int activity_overview_messages_text = 2131886142;
    public static final int add = 2131886143;
    public static final int add_card_msg;
    public static final int add_card_to_wallet_select_title_text;
    public static final int add_card_to_wallet_text;
    public static final int add_to_google_pay_info_text = 2131886147;
    public static final int add_to_google_pay_info_text_desc = 2131886148;
    public static final int add_to_google_pay_not_enabled;
    public static final int add_to_google_pay_not_enabled_with_phone_number;
    public static final int add_travel_event = 2131886151;
    public static final int add_travelplan_added_text = 2131886152;
    public static final int add_travelplan_max_reached_text = 2131886153;
    public static final int add_travelplan_text = 2131886154;
    public static final int addcard_button_accessibility;
    public static final int added_country_message = 2131886156;
    public static final int additional_alerts_enter_amount = 2131886157;
    public static final int additional_alerts_enter_info;
    public static final int additional_alerts_save_button;
    public static final int additional_alerts_select_days;
    public static final int addlabel = 2131886161;
    public static final int alert_back_endorsement_missing = 2131886164;
    public static final int alert_check_amount_not_confirmed = 2131886165;
    public static final int alert_international_description;
    public static final int alert_international_text = 2131886167;
    public static final int alert_location_text = 2131886168;
    public static final int alert_my_location_description;
    public static final int alert_my_region_description;
    public static final int alert_threshold_amount_title = 2131886171;
    public static final int alert_threshold_monthly_amount_title = 2131886172;
    /**
     * These two hold 2131886162 and 2131886163, which are below alert_back_endorsement_missing
     * (2131886164) declared above them. Declaration order is therefore not value order, and one id
     * must never be derived from another by an offset.
     */
    public static final int alert_transaction_reason_1_displayname = 2131886162;
    /**
     * Only reasons 1 and 7 have a display-name field in this class. A lookup keyed by reason
     * number needs its own fallback for every other number.
     */
    public static final int alert_transaction_reason_7_displayname = 2131886163;
    public static final int alerts_not_enabled_message;
    public static final int algorithm;
    public static final int all_cards = 2131886175;
    public static final int amount;
    public static final int amount_group_one_time_payment;
    public static final int amount_in_dollars;
    public static final int another_user;
    public static final int aow_discard_quite_text = 2131886180;
    public static final int aow_save_quite_text = 2131886181;
    public static final int apostrophe_for_text;
    public static final int app_accessibility_button = 2131886183;
    public static final int app_accessibility_switch_off;
    public static final int app_accessibility_switch_on;
    public static final int app_account_number_hint_text = 2131886186;
    public static final int app_account_select;
    public static final int app_accounts_lowBalanceAlert_text = 2131886188;
    public static final int app_accounts_noFundTransferAvailable_text;
    public static final int app_activate_card_button = 2131886190;
    public static final int app_activate_card_my_merchant_text = 2131886191;
    /**
     * In this _text / _text_link pair the plain text is a blank final while the link variant
     * further down holds a literal. A switch can therefore carry a case only for the link id; code
     * handling both has to use if/else or a map.
     */
    public static final int app_activate_card_option_card_detail_text;
    public static final int app_activate_card_option_card_detail_text_link;
    public static final int app_activate_card_option_my_merchants_text = 2131886194;
    public static final int app_activate_card_option_my_merchants_text_link = 2131886195;
    public static final int app_activate_card_page_title;
    public static final int app_activate_card_recurring_info = 2131886197;
    public static final int app_addRegion_hintForSearch_text = 2131886198;
    public static final int app_add_card_text = 2131886199;
    public static final int app_addcard_addCardTitle_text;
    public static final int app_additional_alerts_payment_description;
    public static final int app_additional_alerts_row_title_text;
    public static final int app_additional_alerts_section_title_text = 2131886203;
    public static final int app_additional_alerts_tap_to_setup_text;
    public static final int app_alert_setting_off_desc_text = 2131886205;
    public static final int app_alert_setting_on_desc_text = 2131886206;
    public static final int app_alertpreferene_enableAtleastOneMerchantType_text;
    public static final int app_alertpreferene_enableAtleastOneTransactionType_text;
    public static final int app_alertpreferene_enterThresholdAmountGreaterThanZero_text;
    public static final int app_alertregion_atleastOneRegion_text;
    public static final int app_alerts_text;
    public static final int app_align_your_card_in_frame = 2131886212;
    /**
     * The step from app_align_your_card_in_frame (2131886212) to this field (2131886216) skips
     * three numbers, so iterating the numeric range does not visit only the fields declared here.
     * This int is the identifier of a string entry, not the key text, which is read through the
     * resource table when needed.
     */
    public static final int app_api_key = 2131886216;
    /**
     * Like the other _value fields, this holds an identifier whose text is resolved at run time.
     * Its int value is not the configured value itself.
     */
    public static final int app_appName_value;
    public static final int app_appToken_value;
    public static final int app_atmLocType_value = 2131886219;
    /**
     * app_authHeadersKey and app_authHeadersValue are separate identifiers. Code that builds a
     * header needs both looked up, and a missing entry for either one leaves the pair incomplete.
     */
    public static final int app_authHeadersKey;
    public static final int app_authHeadersValue;
    public static final int app_automatic_payment_option_text;
    public static final int app_back_of_check_text = 2131886223;
    public static final int app_biometric_text;
    public static final int app_blobal_retryButton_text = 2131886225;
    public static final int app_card_LocationAlertTitle_text;
    public static final int app_card_LocationControlTitle_text;
    public static final int app_card_added;
    public static final int app_card_details_tap_collapse_description;
    public static final int app_card_details_tap_expand_description;
    public static final int app_card_is_activated_text = 2131886231;
    public static final int app_card_must_turn_on = 2131886232;
    public static final int app_card_number_prefix_text;
    public static final int app_card_one_place = 2131886234;
    public static final int app_card_re_issuance_card_text;
    public static final int app_card_re_issuance_confirmation_text = 2131886236;
    public static final int app_card_re_issuance_issue_text = 2131886237;
    public static final int app_card_re_issuance_new_card_text = 2131886238;
    public static final int app_cardrow_content_description;
    public static final int app_cards_MonthlySepndLimitPreference_text;
    public static final int app_cards_TransactionPreference_text;
    public static final int app_cards_accessLevel_text = 2131886242;
    public static final int app_cards_activity_of_month_text = 2131886243;
    public static final int app_cards_activity_overview;
    public static final int app_cards_activity_overview_link = 2131886245;
    public static final int app_cards_addSharedUserDescription_text = 2131886246;
    public static final int app_cards_addSharedUserTitle_text;
    public static final int app_cards_additional_alerts_text;
    public static final int app_cards_alertsPreference_content_description;
    public static final int app_cards_alertsPreference_text;
    public static final int app_cards_allowFullAccess_text = 2131886251;
    public static final int app_cards_cardBankLogo_value;
    public static final int app_cards_cardImageFrontBin_value;
    public static final int app_cards_cardImageFrontType_value;
    public static final int app_cards_cardImageFront_bin_type_prefix_value;
    public static final int app_cards_cardImageFront_value;
    public static final int app_cards_cardOff;
    public static final int app_cards_cardOn;
    public static final int app_cards_cardStatus_text;
    public static final int app_cards_card_control_text;
    /**
     * This literal sits among blank finals for the neighbouring card-control entries. Only it and
     * the other literal fields in the group can be case labels.
     */
    public static final int app_cards_card_myspend_text = 2131886261;
    public static final int app_cards_cof_wallet_content_description;
    public static final int app_cards_cof_wallet_text = 2131886263;
    /**
     * The collapse and expand descriptions are literals, but the content description between them
     * is a blank final. Code choosing among the three by state cannot use a single switch over all
     * of them.
     */
    public static final int app_cards_controlsAndAlertPreference_collapse_description = 2131886264;
    public static final int app_cards_controlsAndAlertPreference_content_description;
    public static final int app_cards_controlsAndAlertPreference_expand_description = 2131886266;
    public static final int app_cards_controlsAndAlertPreference_text;
    public static final int app_cards_controlsPreference_content_description;
    public static final int app_cards_controlsPreference_text;
    public static final int app_cards_currentSharedUsers_text;
    public static final int app_cards_dependentUser_text;
    public static final int app_cards_deposits_text = 2131886272;
    public static final int app_cards_editHomeCountryTitle_text;
    public static final int app_cards_editSharedUserTitle_text;
    public static final int app_cards_enterYourNewCountryName_text = 2131886275;
    public static final int app_cards_fullAccess_text;
    public static final int app_cards_homeCountryEditAlertDesc_text;
    public static final int app_cards_inactiveCard_text = 2131886278;
    public static final int app_cards_latest_transaction_desc = 2131886279;
    public static final int app_cards_linkedAccounts_text = 2131886280;
    public static final int app_cards_manage_card_text;
    public static final int app_cards_manage_card_text_link = 2131886282;
    public static final int app_cards_next_button_CardDetails_desc = 2131886283;
    public static final int app_cards_noCardsAvailableToDisplay_text = 2131886284;
    public static final int app_cards_optionDescription_text = 2131886285;
    public static final int app_cards_optionForFiveMinute_text;
    public static final int app_cards_optionTitle_text = 2131886287;
    public static final int app_cards_optionUnitNextTranaction_text;
    public static final int app_cards_optionUntilITurnOff_text;
    public static final int app_cards_payment_payoff_link_text = 2131886290;
    public static final int app_cards_payment_payoff_text = 2131886291;
    public static final int app_cards_pendingSharedUsers_text;
    public static final int app_cards_prev_button_CardDetails_desc = 2131886293;
    public static final int app_cards_primaryUser_text;
    public static final int app_cards_recentTransaction_content_description = 2131886295;
    public static final int app_cards_recentTransaction_desc = 2131886296;
    public static final int app_cards_recentTransaction_text = 2131886297;
    public static final int app_cards_recurring_payments_text = 2131886298;
    public static final int app_cards_recurring_text = 2131886299;
    public static final int app_cards_resendToken_text = 2131886300;
    public static final int app_cards_restrictedAccess_text;
    public static final int app_cards_restrictedUserHomeCountryEditAlertDesc_text;
    public static final int app_cards_sendAlertsForPreferences_text = 2131886303;
    public static final int app_cards_sendInvite_text = 2131886304;
    public static final int app_cards_settings_ada_text = 2131886305;
    public static final int app_cards_sharedCardUsers_content_description = 2131886306;
    public static final int app_cards_sharedCardUsers_text;
    public static final int app_cards_sharedUserCounts_text;
    public static final int app_cards_spendAlertsDesc_text = 2131886309;
    public static final int app_cards_spendAlerts_text = 2131886310;
    public static final int app_cards_spendAlerts_text_title;
    public static final int app_cards_spendControlsDesc_text;
    public static final int app_cards_spendControls_text;
    public static final int app_cards_spendinsights_content_description = 2131886314;
    public static final int app_cards_spentThisMonth_text = 2131886315;
    public static final int app_cards_tapToSeeMoreDetails_front_text = 2131886316;
    public static final int app_cards_tapToSeeMoreDetails_text = 2131886317;
    public static final int app_cards_titleCardDetails_text;
    public static final int app_cards_titleCardDetails_text_sdk;
    public static final int app_cards_titleCardOff_text;
    /**
     * Each _single_line field is a literal, while its multi-line counterpart above is a blank
     * final. The two ids are different, so a layout that shows one form must request that form's
     * id.
     */
    public static final int app_cards_titleCardOff_text_single_line = 2131886321;
    public static final int app_cards_titleCardOnOff_text;
    public static final int app_cards_titleCardOnOff_text_single_line = 2131886323;
    public static final int app_cards_titleDetails_text = 2131886324;
    public static final int app_cards_toggleFullAccess_text;
    public static final int app_cards_toggleRestrictedAccess_text;
    public static final int app_cards_totalSpent_text = 2131886327;
    public static final int app_cards_turnOffCard_text;
    public static final int app_cards_turnOnCard_text;
    /**
     * The cbes fields for API version, absolute URL and URL are all blank finals. They are
     * assigned in the static initializer like the rest, not fixed here.
     */
    public static final int app_cbesAPIVersion_value;
    public static final int app_cbesAbsoluteUrl_value;
    public static final int app_cbesUrl_value;
    public static final int app_changepassword_cannotbeSameAsCurrentpassword_text = 2131886333;
    public static final int app_changepassword_changePassword_text;
    public static final int app_changepassword_confirmPasswordShouldBeSame_text;
    public static final int app_changepassword_enterConfirmPassword_text;
    public static final int app_changepassword_enterCurrentPassword_text;
    public static final int app_changepassword_enterNewPassword_text;
    public static final int app_changepassword_invalidPassword_text;
    public static final int app_changepassword_passwordDescription_text = 2131886340;
    public static final int app_cof_latest_transaction_title = 2131886341;
    public static final int app_cof_merchant_confirm_text;
    public static final int app_cof_merchants_confirm_text;
    public static final int app_companion_app_login;
    public static final int app_companion_default_hostAppInstruction;
    public static final int app_companion_description;
    public static final int app_companion_get_app_description = 2131886347;
    public static final int app_companion_get_parent_app;
    public static final int app_companion_get_started;
    public static final int app_companion_go_to_parent_app_text;
    public static final int app_companion_go_to_parent_app_text_auto_redirection;
    public static final int app_companion_intro_title;
    public static final int app_companion_pop_up_title = 2131886353;
    public static final int app_companion_sing_in_hyperlink;
    public static final int app_companionapp_downloadMobileBanking_text = 2131886355;
    public static final int app_companionapp_pageTitle_text = 2131886356;
    public static final int app_companionapp_proceedToMobileBanking_text = 2131886357;
    public static final int app_companionapp_welcomeDescription_text = 2131886358;
    public static final int app_companionapp_welcomeTitle_appInstalled_text;
    public static final int app_companionapp_welcomeTitle_parentAppNotInstalled_text = 2131886360;
    public static final int app_connectionAuthMode_value;
    public static final int app_contactInfo_contactInfoDesc_text = 2131886362;
    public static final int app_contactInfo_enterEmail_text;
    public static final int app_contactInfo_enterFullname_text;
    public static final int app_contactInfo_labelEmail_text = 2131886365;
    public static final int app_contactInfo_labelFullname_text = 2131886366;
    public static final int app_contactInfo_labelPhone_text = 2131886367;
    public static final int app_contactInfo_phoneNumberHint_text = 2131886368;
    public static final int app_contact_us_status_screen_ada_text = 2131886369;
    public static final int app_contact_us_status_screen_text;
    public static final int app_contactus_contactEmail_value;
    public static final int app_contactus_emailDesc_text = 2131886372;
    public static final int app_contactus_emailDesc_text_link = 2131886373;
    public static final int app_contactus_emailImage_value;
    public static final int app_contactus_facebookImage_value;
    public static final int app_contactus_phoneImage_value;
    public static final int app_contactus_socialNetworkDesc_text = 2131886377;
    public static final int app_contactus_socialNetworkDesc_text_link = 2131886378;
    public static final int app_contactus_twitterImage_value;
    public static final int app_controlpreferene_enableAtleastOneMerchantType_text;
    public static final int app_controlpreferene_enableAtleastOneTransactionType_text;
    public static final int app_controlpreferene_enterThresholdAmountGreaterThanZero_text;
    public static final int app_controlregion_atleastOneRegion_text;
    public static final int app_controls_text;
    public static final int app_countries_heading_content_desc;
    public static final int app_country_heading_content_desc;
    public static final int app_country_of_resident_layout_content_description;
    public static final int app_credit_score_enrollment_user_verification_page_description_text = 2131886388;
    public static final int app_credit_score_enrollment_user_verification_section_contact_info_text = 2131886389;
    public static final int app_credit_score_enrollment_user_verification_section_security_info_text = 2131886390;
    public static final int app_credit_score_enrollment_user_verification_section_user_info_text = 2131886391;
    public static final int app_credit_score_enrollment_user_verification_title_text;
    public static final int app_credit_score_programs_disclaimer_text = 2131886393;
    public static final int app_credit_score_programs_signup_for_journey_text = 2131886394;
    public static final int app_credit_scrore_fico_score_registered;
    public static final int app_credit_scrore_programs_header1_text = 2131886396;
    public static final int app_credit_scrore_programs_signup_button_ada_text = 2131886397;
    public static final int app_credit_scrore_programs_signup_button_text = 2131886398;
    public static final int app_credit_scrore_programs_slider_1_ada_text = 2131886399;
    public static final int app_credit_scrore_programs_slider_1_text;
    public static final int app_credit_scrore_programs_slider_2_ada_text = 2131886401;
    public static final int app_credit_scrore_programs_slider_2_text;
    public static final int app_credit_scrore_title_text;
    /**
     * These dcs fields, like app_fiToken_value and app_deployment_token, are identifiers of string
     * entries. Reading the field gives an int, never the token or URL text.
     */
    public static final int app_dcsAppToken_value;
    public static final int app_dcsFiToken_value;
    public static final int app_dcsUrl_value;
    /**
     * This literal is a compile-time constant. Any caller comparing against the scheme's
     * identifier keeps the old number until that caller is recompiled.
     */
    public static final int app_deep_link_url_scheme = 2131886407;
    public static final int app_default_group_id;
    public static final int app_deployment_token;
    public static final int app_dialog_loading_processing;
    public static final int app_dialog_loading_working_on_it;
    public static final int app_dnd_donotDisturbDesc_text = 2131886412;
    public static final int app_dnd_donotDisturbTitle_text;
    public static final int app_dnd_donotDisturb_toggle_status_off;
    public static final int app_dnd_donotDisturb_toggle_status_on;
    public static final int app_dnd_pickEndTime_text;
    public static final int app_dnd_pickStartTime_text;
    public static final int app_dnd_timeZone_text;
    /**
     * app_dynamic_link_url and app_dynamic_link_version are separate blank finals. Code that needs
     * both must look up each one.
     */
    public static final int app_dynamic_link_url;
    public static final int app_dynamic_link_version;
    public static final int app_email_sent_msg = 2131886421;
    public static final int app_enable_fingerprint_text;
    public static final int app_enter_card_number_manually = 2131886423;
    public static final int app_face_text;
    public static final int app_failedToLoadMessageAsset_text = 2131886425;
    public static final int app_fiToken_value;
    public static final int app_fico_score_menu_text = 2131886427;
    public static final int app_findus_allAtmSearchCriteria_value;
    public static final int app_findus_allAtmSearchString_value;
    /**
     * The default latitude and longitude are stored as string entries. Callers get text from the
     * lookup and must parse it into a number themselves.
     */
    public static final int app_findus_defaultLatitude_value;
    public static final int app_findus_defaultLongitude_value;
    public static final int app_findus_findUsTitle_text;
}
