package com.beltera.mcs;

// String resource identifiers. Constants without a value here are assigned elsewhere in the class.
public final class StringResourceIds {
    /**
     * Fields without an initializer are blank finals. Java requires each to be assigned exactly
     * once in the static initializer, and none of them is a compile-time constant. They cannot be
     * used as switch case labels or annotation values, and every read is a field access at run
     * time.
     */
    /**
     * Fields with a literal value are compile-time constants, so javac copies the number into
     * every class that reads them. A changed value reaches callers only after those callers are
     * recompiled. The numbers mostly rise by one per entry, as 2131886084, 2131886085 and
     * 2131886086 for the first three abc_ fields. Some steps are skipped, though, such as
     * 2131886082 to 2131886084 here, so no value can be worked out from a neighbour's.
     */
    public static final int PARAM_3 = 2131886082;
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
    public static final int accessibility_fingerprint_dialog_help_area = 2131886118;
    public static final int accessibility_read_paypal_image = 2131886120;
    /**
     * accnt_number_masked_accessibility and account_number_masked_accessibility further down are
     * separate fields with separate assignments. Nothing in this class makes them equal, so
     * switching a caller from one to the other can change which text is read.
     */
    public static final int account_disabled_description = 2131886124;
    public static final int account_disabled_subtitle = 2131886125;
    public static final int account_group_account_details = 2131886127;
    public static final int account_group_account_details_heading = 2131886128;
    public static final int account_group_address = 2131886129;
    public static final int account_group_address_heading = 2131886130;
    public static final int account_group_bank_details = 2131886131;
    public static final int account_group_bank_details_heading = 2131886132;
    public static final int account_group_personal_info = 2131886133;
    public static final int account_group_personal_info_heading = 2131886134;
    public static final int account_number_ending_with = 2131886135;
    /**
     * account_select and app_account_select are distinct fields. Both are blank finals, so neither
     * can stand as a case label beside the other.
     */
    public static final int account_status = 2131886138;
    public static final int account_threshold_alert_desc = 2131886139;
    public static final int activity_overview_messages_ada_text = 2131886141;
    public static final int activity_overview_messages_text = 2131886142;
    public static final int add = 2131886143;
    public static final int add_to_google_pay_info_text = 2131886147;
    public static final int add_to_google_pay_info_text_desc = 2131886148;
    public static final int add_travel_event = 2131886151;
    public static final int add_travelplan_added_text = 2131886152;
    public static final int add_travelplan_max_reached_text = 2131886153;
    public static final int add_travelplan_text = 2131886154;
    public static final int added_country_message = 2131886156;
    public static final int additional_alerts_enter_amount = 2131886157;
    public static final int addlabel = 2131886161;
    public static final int alert_back_endorsement_missing = 2131886164;
    public static final int alert_check_amount_not_confirmed = 2131886165;
    public static final int alert_international_text = 2131886167;
    public static final int alert_location_text = 2131886168;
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
    public static final int all_cards = 2131886175;
    public static final int aow_discard_quite_text = 2131886180;
    public static final int aow_save_quite_text = 2131886181;
    public static final int app_accessibility_button = 2131886183;
    public static final int app_account_number_hint_text = 2131886186;
    public static final int app_accounts_lowBalanceAlert_text = 2131886188;
    public static final int app_activate_card_button = 2131886190;
    public static final int app_activate_card_my_merchant_text = 2131886191;
    /**
     * In this _text / _text_link pair the plain text is a blank final while the link variant
     * further down holds a literal. A switch can therefore carry a case only for the link id; code
     * handling both has to use if/else or a map.
     */
    public static final int app_activate_card_option_my_merchants_text = 2131886194;
    public static final int app_activate_card_option_my_merchants_text_link = 2131886195;
    public static final int app_activate_card_recurring_info = 2131886197;
    public static final int app_addRegion_hintForSearch_text = 2131886198;
    public static final int app_add_card_text = 2131886199;
    public static final int app_additional_alerts_section_title_text = 2131886203;
    public static final int app_alert_setting_off_desc_text = 2131886205;
    public static final int app_alert_setting_on_desc_text = 2131886206;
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
    public static final int app_atmLocType_value = 2131886219;
    /**
     * app_authHeadersKey and app_authHeadersValue are separate identifiers. Code that builds a
     * header needs both looked up, and a missing entry for either one leaves the pair incomplete.
     */
    public static final int app_back_of_check_text = 2131886223;
    public static final int app_blobal_retryButton_text = 2131886225;
    public static final int app_card_is_activated_text = 2131886231;
    public static final int app_card_must_turn_on = 2131886232;
    public static final int app_card_one_place = 2131886234;
    public static final int app_card_re_issuance_confirmation_text = 2131886236;
    public static final int app_card_re_issuance_issue_text = 2131886237;
    public static final int app_card_re_issuance_new_card_text = 2131886238;
    public static final int app_cards_accessLevel_text = 2131886242;
    public static final int app_cards_activity_of_month_text = 2131886243;
    public static final int app_cards_activity_overview_link = 2131886245;
    public static final int app_cards_addSharedUserDescription_text = 2131886246;
    public static final int app_cards_allowFullAccess_text = 2131886251;
    /**
     * This literal sits among blank finals for the neighbouring card-control entries. Only it and
     * the other literal fields in the group can be case labels.
     */
    public static final int app_cards_card_myspend_text = 2131886261;
    public static final int app_cards_cof_wallet_text = 2131886263;
    /**
     * The collapse and expand descriptions are literals, but the content description between them
     * is a blank final. Code choosing among the three by state cannot use a single switch over all
     * of them.
     */
    public static final int app_cards_controlsAndAlertPreference_collapse_description = 2131886264;
    public static final int app_cards_controlsAndAlertPreference_expand_description = 2131886266;
    public static final int app_cards_deposits_text = 2131886272;
    public static final int app_cards_enterYourNewCountryName_text = 2131886275;
    public static final int app_cards_inactiveCard_text = 2131886278;
    public static final int app_cards_latest_transaction_desc = 2131886279;
    public static final int app_cards_linkedAccounts_text = 2131886280;
    public static final int app_cards_manage_card_text_link = 2131886282;
    public static final int app_cards_next_button_CardDetails_desc = 2131886283;
    public static final int app_cards_noCardsAvailableToDisplay_text = 2131886284;
    public static final int app_cards_optionDescription_text = 2131886285;
    public static final int app_cards_optionTitle_text = 2131886287;
    public static final int app_cards_payment_payoff_link_text = 2131886290;
    public static final int app_cards_payment_payoff_text = 2131886291;
    public static final int app_cards_prev_button_CardDetails_desc = 2131886293;
    public static final int app_cards_recentTransaction_content_description = 2131886295;
    public static final int app_cards_recentTransaction_desc = 2131886296;
    public static final int app_cards_recentTransaction_text = 2131886297;
    public static final int app_cards_recurring_payments_text = 2131886298;
    public static final int app_cards_recurring_text = 2131886299;
    public static final int app_cards_resendToken_text = 2131886300;
    public static final int app_cards_sendAlertsForPreferences_text = 2131886303;
    public static final int app_cards_sendInvite_text = 2131886304;
    public static final int app_cards_settings_ada_text = 2131886305;
    public static final int app_cards_sharedCardUsers_content_description = 2131886306;
    public static final int app_cards_spendAlertsDesc_text = 2131886309;
    public static final int app_cards_spendAlerts_text = 2131886310;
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

    // Integer identifiers of the app's string resources.

    /**
     * Each field is the integer id of one string resource, not the text itself; the text has to be
     * fetched through the app's Resources with this id. Fields come in two forms: some copy a
     * generated R.string constant, others hold an integer literal. Only the R.string form follows
     * the build when string resources are added, removed or renamed. A literal keeps exactly the
     * number written here, whatever id the build gives that resource.
     */
    public static final int app_findus_installGoogleMap_text;
    public static final int app_findus_loadingAllAtms_text;
    public static final int app_findus_loadingMyAtms_text;
    public static final int app_findus_myAtmSearchCriteria_value;
    public static final int app_findus_myAtmSearchString_value;
    public static final int app_findus_noLocationFound_text;
    public static final int app_findus_noSearchResultFound_text;
    public static final int app_findus_showNetwork_text;
    /**
     * A static final int set from a literal is a compile-time constant, so Java copies the number
     * into every class that reads it. After changing a literal here, recompile every class that
     * uses it; otherwise that class keeps the old number.
     */
    public static final int app_fingerprint_continue=2131886441;
    public static final int app_fingerprint_description_text1;
    public static final int app_fingerprint_description_text2=2131886443;
    public static final int app_fingerprint_disableFingerprint_text;
    public static final int app_fingerprint_enable_text;
    public static final int app_fingerprint_loginTitle_text;
    public static final int app_fingerprint_not_now=2131886447;
    public static final int app_fingerprint_settingDesc_text;
    public static final int app_fingerprint_settingNotes_text;
    public static final int app_fingerprint_skipFingerprint_link=2131886450;
    public static final int app_fingerprint_skipFingerprint_text=2131886451;
    public static final int app_fingerprint_text;
    public static final int app_fingerprint_warningRememberFingerprintEnabled_text;
    public static final int app_forgot_forgotPassword_text;
    public static final int app_forgot_forgotUsername_text;
    public static final int app_forgot_password_login_button=2131886456;
    public static final int app_forgotpassword_haveToken_text=2131886457;
    public static final int app_forgotpassword_pageDescription_text=2131886458;
    public static final int app_forgotpassword_tokenFieldHint_text=2131886459;
    public static final int app_forgotusername_pageDescription_text=2131886460;
    public static final int app_fraud_alert_report_fraud_text;
    public static final int app_fraud_alert_select_at_least_one_transaction;
    public static final int app_fraud_alert_status_detail_text=2131886463;
    public static final int app_fraud_alert_status_page_title;
    public static final int app_fraud_alert_status_title=2131886465;
    public static final int app_fraud_alert_title;
    public static final int app_fraud_alert_transaction_not_selected;
    public static final int app_fraud_transaction_list_header=2131886468;
    public static final int app_fraudalert_confirmationMessagePrefix_title=2131886469;
    public static final int app_fraudtransaction_fraud_text=2131886470;
    public static final int app_fraudtransaction_valid_text=2131886471;
    public static final int app_front_of_check_text=2131886472;
    public static final int app_fundtransfer_successTitle_text;
    /**
     * Like every field here, this holds the id of a string resource, not the sender value itself.
     * The value has to be read from resources at run time.
     */
    public static final int app_gcmSenderId_value=2131886474;
    public static final int app_global_accountsTitle_text;
    public static final int app_global_additional_actions_text=2131886476;
    public static final int app_global_agree_button_text=2131886477;
    public static final int app_global_alert_low_balance_text=2131886478;
    public static final int app_global_all_tag;
    /**
     * app_global_all_text and app_global_all_tag on the line above are separate ids with separate
     * sources, one a literal and one from R.string. Neither can stand in for the other.
     */
    public static final int app_global_all_text=2131886480;
    public static final int app_global_cancel_text;
    public static final int app_global_cardsTitle_text;
    public static final int app_global_clear_text;
    public static final int app_global_close_text;
    public static final int app_global_confirmPasswordHint_text=2131886485;
    public static final int app_global_confirmSaveChanges_text;
    public static final int app_global_contactUs_text;
    public static final int app_global_contact_text=2131886488;
    public static final int app_global_continue_text;
    public static final int app_global_dailogAttention_value=2131886490;
    public static final int app_global_decline_text;
    public static final int app_global_delete_text;
    public static final int app_global_disablePlayStoreDesc_text;
    /**
     * A value read through this id comes back as a string, because it names a string resource. Any
     * numeric use needs the caller to convert the text.
     */
    public static final int app_global_disabledViewOpacitity_value=2131886494;
    public static final int app_global_discard_text;
    public static final int app_global_emailHint_text=2131886496;
    /**
     * Same as app_global_disabledViewOpacitity_value: the resource behind this id yields text,
     * which must be converted before any numeric use.
     */
    public static final int app_global_enabledViewOpacitity_value=2131886497;
    public static final int app_global_enterNewPassword_text;
    public static final int app_global_enterValidEmail_text;
    public static final int app_global_enter_emailHint_text=2131886500;
    public static final int app_global_errorTitle_text=2131886501;
    public static final int app_global_feedbackEmail_value;
    public static final int app_global_fiName_value;
    public static final int app_global_forceUpgradeDesc_text;
    public static final int app_global_forceUpgradeTitle_text;
    public static final int app_global_fromTime_text=2131886506;
    public static final int app_global_gotoSettingButton_text;
    public static final int app_global_gpsDisableTitle_text;
    public static final int app_global_gpsDisabledDesc_text;
    public static final int app_global_later_text;
    public static final int app_global_link_your_card_text;
    public static final int app_global_loadingDetails_text=2131886512;
    public static final int app_global_locationServiceDisable_text=2131886513;
    public static final int app_global_location_disabled=2131886514;
    public static final int app_global_login_text;
    public static final int app_global_newPasswordHint_text;
    public static final int app_global_next_plus_space_text=2131886517;
    public static final int app_global_noFingerprintAvailable_text;
    public static final int app_global_noNetworkConnectivity_text;
    public static final int app_global_no_text;
    public static final int app_global_ok_text;
    public static final int app_global_placeholderAnd_text;
    public static final int app_global_placeholderAt_text;
    public static final int app_global_placeholderEndingIn_text;
    public static final int app_global_playstoreDisableButton_text;
    public static final int app_global_playstoreUpdateButton_text;
    public static final int app_global_rememberUsername_text;
    /**
     * This field and app_global_rememberUsername_text above differ only in spelling style, yet
     * they are two different ids. This one is the literal 2131886528, and the other comes from
     * R.string. Code that picks one gets only that entry.
     */
    public static final int app_global_remember_username_text=2131886528;
    public static final int app_global_restrictedUserMessage_text=2131886529;
    public static final int app_global_save_text;
    public static final int app_global_search_text=2131886531;
    public static final int app_global_select_text=2131886532;
    public static final int app_global_serverUnreachable_text;
    public static final int app_global_something_went_wrong_text;
    public static final int app_global_submitButton_text;
    /**
     * app_global_submit_text is a literal id, separate from app_global_submitButton_text, which
     * comes from R.string. The two are not aliases.
     */
    public static final int app_global_submit_text=2131886536;
    public static final int app_global_toTime_text=2131886537;
    public static final int app_global_update_text=2131886538;
    public static final int app_global_urlScheme_value=2131886539;
    public static final int app_global_yes_text;
    /**
     * app_googleMapKey_value and app_googlePlacesKey_value below are resource ids, not key text.
     * Code that needs the key must resolve the id through Resources first. Passing the int itself
     * would send the id number, not the key.
     */
    public static final int app_googleMapKey_value;
    public static final int app_googlePlacesKey_value=2131886542;
    public static final int app_googlePlayUrl_value;
    public static final int app_hint_default_amount;
    public static final int app_in_case_issues_prefix_text=2131886545;
    public static final int app_in_case_issues_text=2131886546;
    public static final int app_info_appInfoEmailSubject_value;
    public static final int app_info_buildVersion_text=2131886548;
    public static final int app_info_invalidBaseUrl_text=2131886549;
    public static final int app_info_noBaseUrlSet_text;
    public static final int app_info_noConfiguredEmail_text;
    public static final int app_info_pageTitle_text;
    public static final int app_info_pushToken_text=2131886553;
    public static final int app_info_titleBaseUrl_text=2131886554;
    public static final int app_info_titleDefaultSetting_text=2131886555;
    public static final int app_instant_view_authorization_failed_content_text;
    public static final int app_instant_view_authorization_failed_title_text;
    public static final int app_instant_view_authorize_button_text;
    public static final int app_instant_view_authorized_title_text;
    public static final int app_instant_view_block_card_button_text=2131886560;
    public static final int app_instant_view_call_button_text=2131886561;
    public static final int app_instant_view_canceled_content_text;
    public static final int app_instant_view_canceled_title_text;
    public static final int app_instant_view_close_button_text=2131886564;
    public static final int app_instant_view_confirm_finger_print_authorize_text;
    public static final int app_instant_view_denied_content_text;
    public static final int app_instant_view_denied_title_text;
    public static final int app_instant_view_detail_question_text=2131886568;
    public static final int app_instant_view_enter_passcode_to_authorize_text=2131886569;
    public static final int app_instant_view_enter_username_password_popup_text;
    public static final int app_instant_view_enter_valid_passcode_text;
    public static final int app_instant_view_one_time_override_title;
    public static final int app_instant_view_override_time_expired_controls;
    public static final int app_instant_view_override_time_expired_title;
    public static final int app_instant_view_passcode_authorization_failed_text;
    public static final int app_instant_view_reason_for_notification_text;
    public static final int app_instant_view_setup_fingerprint_button_text;
    public static final int app_instant_view_setup_passcode_button_text=2131886578;
    public static final int app_l2branding_version_value;
    public static final int app_landing_contactus_link;
    public static final int app_landing_findus_link;
    public static final int app_landing_help_link=2131886582;
    public static final int app_landing_info_link;
    public static final int app_landing_info_text;
    public static final int app_landing_login_button;
    public static final int app_landing_retry_button;
    public static final int app_landing_signup_button;
    public static final int app_landing_skipUserGuide_text=2131886588;
    public static final int app_landingpage_newUser_text;
    public static final int app_landingpage_userWelcomeMessage_text;
    public static final int app_landingscreen__cardsrow_off_text;
    public static final int app_landingscreen__cardsrow_on_text;
    public static final int app_limit_rates_and_fees;
    public static final int app_link_easily_update_payment_info=2131886594;
    /**
     * app_link_hostname and app_link_path_prefix below are consecutive literals, 2131886595 and
     * 2131886596. They are separate resources, each looked up on its own.
     */
    public static final int app_link_hostname=2131886595;
    public static final int app_link_path_prefix=2131886596;
    public static final int app_linkedCardApp_hostAppInstruction;
    public static final int app_location_addCountryErrorOnthreshold_text;
    public static final int app_location_addRegionErrorOnthreshold_text;
    public static final int app_location_addTravelPlanErrorOnthreshold_text;
    public static final int app_location_create_travelplan_text=2131886601;
    public static final int app_location_decoupled_travel_plan_popup_text;
    public static final int app_location_myLocationSetByAnotherUser_text;
    public static final int app_location_noWriteCapability_text;
    public static final int app_location_outOfVicinityTransactionWillDenied_text;
    public static final int app_location_rememberPrimaryDevice_text;
    public static final int app_location_setDeviceAsPrimary_text;
    public static final int app_location_sharedCardImpact_text;
    public static final int app_location_tranactionInVicinity_text;
    public static final int app_location_travling_internationally_text=2131886610;
    public static final int app_login_bankLogoImage_value;
    public static final int app_login_comapnionapp_desc_text=2131886612;
    public static final int app_login_enableFingerprint_text=2131886613;
    public static final int app_login_fingerprint_text=2131886614;
    public static final int app_login_forgotPassword_text;
    public static final int app_login_forgotUsername_text=2131886616;
    public static final int app_login_needHelp_text;
    public static final int app_login_useFingerprintConfirmation_text;
    public static final int app_login_useFingerprint_text;
    public static final int app_loging_learnMore_text;
    public static final int app_loging_learnMore_text_desc=2131886621;
    public static final int app_manage_card_option_activate_card_ada_text=2131886622;
    public static final int app_manage_card_option_activate_card_text;
    public static final int app_manage_card_option_report_lost_ada_text=2131886624;
    public static final int app_manage_card_option_report_lost_text;
    public static final int app_manage_card_option_report_lost_title;
    public static final int app_manage_card_option_set_pin_ada_text=2131886627;
    public static final int app_manage_card_option_set_pin_text;
    public static final int app_manage_card_option_shared_card_users_ada_text=2131886629;
    public static final int app_manage_card_option_shared_card_users_text=2131886630;
    public static final int app_manage_card_option_spend_ada_text=2131886631;
    public static final int app_manage_card_option_spend_text=2131886632;
    public static final int app_manage_card_option_travel_plan_ada_text=2131886633;
    public static final int app_manage_card_option_travel_plan_text;
    public static final int app_manage_card_replace_card_ada_text=2131886635;
    public static final int app_manage_card_replace_card_text;
    public static final int app_manage_existing_cards=2131886637;
    public static final int app_manage_portfolio_add_new_card=2131886638;
    public static final int app_manageportfolio_managePortfolioTitle_text;
    public static final int app_manageportfolio_selectAccountsSubTitle_text;
    public static final int app_manageportfolio_selectCardsAccountsSubTitle_text;
    public static final int app_manageportfolio_selectCardsSubTitle_text;
    public static final int app_manageportfolio_unsubscribeUser_text;
    public static final int app_manageportfolio_unsubscribeUser_text_subordinate=2131886644;
    public static final int app_manageportfolio_unsubscribe_text;
    public static final int app_mass_enabled_email_title=2131886646;
    public static final int app_mass_enablement_title_text;
    public static final int app_mde_cloudFeedbackServerUrl_value;
    /**
     * This is the id of the string resource, not the header content. The header text is resolved
     * at run time from resources.
     */
    public static final int app_mde_cloud_authorization_header;
    public static final int app_merchantAlerts_configurableDescription_string;
    public static final int app_merchantControls_configurableDescription_string;
    public static final int app_merchant_cof_feedback_text;
    public static final int app_merchant_cof_move_rcr_message_text;
    public static final int app_merchant_cof_thanks_message_no_text;
    public static final int app_merchant_cof_thanks_message_text;
    public static final int app_merchant_cof_thanks_shared_message_text;
    public static final int app_merchant_cof_thanks_title_text;
    public static final int app_message_cardAndAccountHeader_text;
    public static final int app_message_cardHeader_text;
    public static final int app_message_cofHeader_text;
    public static final int app_message_fraudHeader_text;
    public static final int app_message_noAccount_text=2131886662;
    public static final int app_message_noMessage_text=2131886663;
    public static final int app_message_othersHeader_text;
    public static final int app_message_titleMessage_text;
    public static final int app_message_transactionHeader_text;
    public static final int app_monthly_email_status_disabled_content_description;
    public static final int app_monthly_email_status_enabled_content_description;
    public static final int app_my_merchant_description_recurring_text;
    public static final int app_my_merchant_description_text;
    /**
     * app_name is a literal, so it does not track the generated R.string value. If the resource
     * ids change, this number must be updated by hand.
     */
    public static final int app_name=2131886671;
    public static final int app_noAmountAvailable_value;
    public static final int app_noAmountAvailable_value_desc;
    public static final int app_noCardsAndAccounts_text=2131886674;
    public static final int app_no_I_did_not_make_some=2131886675;
    public static final int app_not_your_address_text=2131886676;
    public static final int app_not_your_email_text=2131886677;
    public static final int app_notification_close_text;
    public static final int app_notification_iAmHere_text=2131886679;
    public static final int app_notification_view_text;
    /**
     * app_ocr_api and app_ocr_api_test below are two distinct R.string ids. Choosing one never
     * falls back to the other.
     */
    public static final int app_ocr_api;
    public static final int app_ocr_api_test;
    public static final int app_onboard_connected_status;
    public static final int app_onboard_connecting_status=2131886684;
    public static final int app_onboard_skip=2131886685;
    public static final int app_otherAtmLocatorServer_value=2131886686;
    public static final int app_other_payment_option_text;
    public static final int app_parentAppName_value;
    public static final int app_parentAppPackageName_value;
    /**
     * Here the one-per-field step breaks. app_otherAtmLocatorServer_value, four fields above, is
     * 2131886686, but this field is 2131886691, five higher rather than four. Below this point the
     * step is one per field again: app_passcode_disable_text, five fields down, is 2131886696. A
     * literal therefore cannot be worked out from its position across this gap.
     */
    public static final int app_partial_success_app_info=2131886691;
    public static final int app_partial_success_cardlist;
    public static final int app_partial_success_messages;
    public static final int app_partial_success_transactions;
    public static final int app_passcode_confirmPasscode_text;
    public static final int app_passcode_disable_text=2131886696;
    public static final int app_passcode_enterNewPasscode_text;
    public static final int app_passcode_enterPasscode_text;
    public static final int app_passcode_forgotPasscode_text=2131886699;
    public static final int app_passcode_invalidPasscode_text;
    public static final int app_passcode_messageFirstTimeLogin_text=2131886701;
    public static final int app_passcode_passcodeAlreadySet_text;
    public static final int app_passcode_passcodeMinLengthError_text;
    public static final int app_passcode_passcodeMismatch_text;
    public static final int app_passcode_passcodeTitle_text;
    public static final int app_passcode_setAPasscode_text;
    public static final int app_passcode_set_text=2131886707;
    public static final int app_passcode_skip_text=2131886708;
    public static final int app_passcode_wrongPasscodeDesc_text;
    public static final int app_passcode_wrongPasscodeTitle_text=2131886710;
    public static final int app_paynow_subtitle_text;
    public static final int app_portfolio_noCardsAvailableToDisplay_text=2131886712;
    public static final int app_portfolio_primaryDeviceDesc_companion_text;
    public static final int app_portfolio_primaryDeviceDesc_text;
    public static final int app_portfolio_skipUserGuide_text=2131886715;
    public static final int app_precard_selectAllCards=2131886716;
    public static final int app_precard_selectCardsSubTitle_text;
    public static final int app_preference_merchantAlertDesc_text;
    public static final int app_preference_merchantControlDesc_text;
    public static final int app_preference_merchantControlTitle_text=2131886720;
    public static final int app_preference_monthlyShouldBeGreaterThanThreshold_text;
    public static final int app_preference_transactionAlertDesc_text;
    public static final int app_preference_transactionControlDesc_text;
    public static final int app_preference_transactionControlTitle_text=2131886724;
    public static final int app_preloadcard_selectAtleastOneCard_text;
    public static final int app_primary_device_status_disabled;
    public static final int app_primary_device_status_enabled;
    public static final int app_privacypolicy_privacyPolicyTitle_text;
    public static final int app_product_version;
    public static final int app_pushnotification_tap_for_details;
    public static final int app_pushnotification_tap_reasons_for_denail;
    public static final int app_pushprovisioning_visa_appname;
    public static final int app_reason_checked_ada_text;
    public static final int app_reason_unchecked_ada_text;
    public static final int app_receipt_cameraBeingUsedByAnotherApp_text=2131886735;
    public static final int app_receipt_cameraErrorOccured_text=2131886736;
    public static final int app_receipt_noCameraAvailable_text=2131886737;
    public static final int app_receipt_noGallerySupport_text=2131886738;
    public static final int app_receipt_pleaseWait_text=2131886739;
    public static final int app_receipt_saving_text=2131886740;
    public static final int app_receipt_uploadingReceipt_text=2131886741;
    public static final int app_region_RegionNameHint_text;
    public static final int app_region_RegionTitle_text;
    public static final int app_region_confirmDelete_text;
    public static final int app_region_enterCorrectRegionName_text;
    public static final int app_region_enterRegionName_text;
    public static final int app_region_enterSearchString_text;
    public static final int app_region_minRadius_text;
    public static final int app_region_titleToSetVisibleArea_text=2131886749;
    public static final int app_region_unableToSearch_text;
    public static final int app_registration_accountVerificationTitle_text;
    public static final int app_registration_callCustomerCare_text=2131886752;
    public static final int app_registration_cardVerificationTitle_text;
    public static final int app_registration_checkJunkFolder_text=2131886754;
    public static final int app_registration_clickHereForNewToken_text;
    public static final int app_registration_contactIssuerForEmailEdit_text=2131886756;
    public static final int app_registration_contactIssuerForLiveAssistance_text=2131886757;
    public static final int app_registration_createAccountTitle_text;
    public static final int app_registration_decline_text;
    public static final int app_registration_didnotReceivedSecurityToken_text=2131886760;
    /**
     * The _forspeech field holds the id one above its plain neighbour: 2131886761 against
     * 2131886760. Reading one never returns the text of the other.
     */
    public static final int app_registration_didnotReceivedSecurityToken_text_forspeech=2131886761;
    public static final int app_registration_donotHaveEmailAccess_text=2131886762;
    /**
     * Same pairing as above: 2131886763 is the _forspeech id and 2131886762 the plain one, each
     * its own resource.
     */
    public static final int app_registration_donotHaveEmailAccess_text_forspeech=2131886763;
    public static final int app_registration_donotReceivedEmailHelp_text=2131886764;
    public static final int app_registration_dtpCheckYourJunk_text;
    public static final int app_registration_dtpClickHereToRestart_text;
    public static final int app_registration_dtpCodeExpired_text;
    public static final int app_registration_dtpContactUserToResendCode_text;
    public static final int app_registration_dtpDonotReceivedEmail_text;
    public static final int app_registration_dtpHavingIssueRestartRegistration_text;
    public static final int app_registration_emailAsUserName_text;
    public static final int app_registration_emailNotInJunkFolder_text=2131886772;
    public static final int app_registration_enterValidAccount_text=2131886773;
    public static final int app_registration_enterValidCard_text;
    public static final int app_registration_enter_card_number_text;
    public static final int app_registration_failedToLoadAsset_text;
    public static final int app_registration_failedToLoadPrivacyPolicy_text;
    public static final int app_registration_failedToLoadTermsAndConditions_text;
    public static final int app_registration_fullNameDiplay_text=2131886779;
    public static final int app_registration_haveSecurityTokenExpired_text=2131886780;
    public static final int app_registration_havingTrouble_screen_title;
    public static final int app_registration_havingTrouble_text;
    public static final int app_registration_monthTitle_text;
    public static final int app_registration_needNewTokenAfterUpdatingEmail_text=2131886784;
    /**
     * Last field in the listing. Its literal, 2131886785, is one above
     * app_registration_needNewTokenAfterUpdatingEmail_text, which keeps the one-per-field step
     * that holds after the gap.
     */
    public static final int app_registration_passwordMismatched_text=2131886785;

    /**
     * Each field names one string resource by an int identifier. Fields are listed in character-code
     * order of their names, and the values that are written out rise by one per field in that same
     * order. The fields are static final ints given constant values, so the compiler copies each value
     * into the code that uses it. Code compiled against an older value keeps that value until it is
     * compiled again. Because these are compile-time constants, they can also serve as switch case
     * labels.
     */

    public static final int app_travelplan_timezone_text;
    public static final int app_unselected_check_box_ada_text;
    public static final int app_use_finger_print_to_log_in;
    public static final int app_usedKeystoreType_value;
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

    // String resource ID constants for the dcs_ through mtrl_ keys.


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


    /**
     * String resource identifier constants.
     */

    /**
     * Each value names a string resource rather than holding its text, so a caller has to resolve
     * it before showing anything. Among the constants given a value here, the numbers rise
     * strictly in file order and none repeats. For example, mtrl_picker_confirm is 2131887954 and
     * the next line is 2131887955. The gaps do not follow the line count, though. processing is
     * 2131888061 and rand_algorithm, seven lines further down, is 2131888069. A new value
     * therefore cannot be worked out by counting lines.
     */
    public static final int mtrl_picker_confirm = 2131887954;
    public static final int mtrl_picker_date_header_selected = 2131887955;
    public static final int mtrl_picker_date_header_title = 2131887956;
    public static final int mtrl_picker_date_header_unselected = 2131887957;
    public static final int mtrl_picker_day_of_week_column_header = 2131887958;
    public static final int mtrl_picker_invalid_format = 2131887959;
    public static final int mtrl_picker_invalid_format_example = 2131887960;
    public static final int mtrl_picker_invalid_format_use = 2131887961;
    public static final int mtrl_picker_invalid_range = 2131887962;
    public static final int mtrl_picker_navigate_to_year_description = 2131887963;
    public static final int mtrl_picker_out_of_range = 2131887964;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887965;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887966;
    public static final int mtrl_picker_range_header_selected = 2131887967;
    public static final int mtrl_picker_range_header_title = 2131887968;
    public static final int mtrl_picker_range_header_unselected = 2131887969;
    public static final int mtrl_picker_save = 2131887970;
    public static final int mtrl_picker_text_input_date_hint = 2131887971;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887972;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887973;
    public static final int mtrl_picker_text_input_day_abbr = 2131887974;
    public static final int mtrl_picker_text_input_month_abbr = 2131887975;
    public static final int mtrl_picker_text_input_year_abbr = 2131887976;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887977;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887978;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887979;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887980;
    /**
     * A static final field written without an initializer is not a constant expression. It
     * therefore cannot be a case label, and readers load it at run time instead of copying a
     * number at compile time. Moving a field between the two forms changes how every caller that
     * uses it compiles.
     */
    public static final int my_location;
    public static final int my_location_different_user;
    public static final int my_region;
    public static final int myspend_value = 2131887984;
    public static final int name = 2131887985;
    public static final int neg_balance_amount;
    public static final int negative_btn_error = 2131887987;
    public static final int new_account_details = 2131887988;
    public static final int new_deposit_check = 2131887989;
    public static final int new_deposit_check_title;
    /**
     * Only the identifier is held here; the package name it points to lives in the string
     * resource.
     */
    public static final int new_googlepay_package_name;
    public static final int new_password;
    public static final int no_card_tranasactions_msg = 2131887993;
    public static final int no_deposit_check_data = 2131887994;
    public static final int no_email_setup;
    public static final int no_spend;
    public static final int no_transaction_available_on_map;
    public static final int no_transaction_available_to_display = 2131887998;
    public static final int no_transaction_available_to_display_view_all = 2131887999;
    public static final int no_transaction_for_any_month_location_cluster;
    public static final int no_transaction_for_any_month_when_cluster;
    public static final int no_transaction_for_this_month = 2131888002;
    public static final int no_transaction_for_this_month_location_cluster = 2131888003;
    public static final int none;
    public static final int of_for_page_indicator;
    public static final int of_page_for_page_indicator;
    public static final int ofw_transaction_select_one;
    public static final int ofw_txn_title;
    public static final int onbaording_devicelocation_bodydescription1_text;
    public static final int onbaording_devicelocation_bodydescription2_text;
    public static final int onbaording_devicelocation_control_swtich_title_text;
    public static final int onbaording_devicelocation_pagedescription_text;
    public static final int onbaording_location_services_link;
    public static final int onbaording_mylocation_bodydescription1_text;
    public static final int onbaording_mylocation_bodydescription2_text;
    public static final int onbaording_mylocation_pagedescription_text;
    public static final int onbaording_placeholderEndingIn_text = 2131888017;
    public static final int onbaording_settings_save_failure_bodydescription1_text;
    public static final int onbaording_setup_cancel_text = 2131888019;
    public static final int onbaording_sharedcard_bodydescription1_text = 2131888020;
    public static final int onbaording_sharedcard_control_swtich_title_text = 2131888021;
    public static final int onbaording_sharedcard_pagedescription_text = 2131888022;
    public static final int onbaording_transactions_bodydescription1_single_text;
    public static final int onbaording_transactions_bodydescription1_text;
    public static final int onbaording_transactions_control_atm_offstatus_text;
    public static final int onbaording_transactions_control_online_offstatus_text;
    public static final int onbaording_transactions_pagedescription_text;
    public static final int onboarding_my_location_quit_setup = 2131888028;
    public static final int onboarding_transaction_disable_for;
    public static final int onboarding_transaction_type;
    public static final int onboarding_wizard_button_cancel_text = 2131888031;
    public static final int onboarding_wizard_button_next_text = 2131888032;
    public static final int onboarding_wizard_welcome_screen_text = 2131888033;
    public static final int online_other_transactions;
    public static final int or = 2131888035;
    public static final int otp_help_checkoutthese;
    public static final int otp_help_phone_number_incorrect_contact_card_issuer;
    public static final int otp_help_phone_number_not_entered_correct;
    public static final int page_ref = 2131888039;
    public static final int password_description;
    public static final int password_secure_edittext;
    public static final int password_toggle_content_description = 2131888042;
    public static final int past_date;
    public static final int path_password_eye = 2131888044;
    public static final int path_password_eye_mask_strike_through = 2131888045;
    public static final int path_password_eye_mask_visible = 2131888046;
    public static final int path_password_strike_through = 2131888047;
    public static final int payment_option_bi_weekly;
    public static final int payment_option_monthly;
    public static final int payment_option_weekly;
    public static final int pdfvp_ready_to_download = 2131888051;
    public static final int pending = 2131888052;
    public static final int permission_denied_always = 2131888053;
    public static final int phone_number_masked_accessibility;
    public static final int physical_card = 2131888055;
    public static final int pleaseWait = 2131888056;
    public static final int pleaseWaitText;
    public static final int policy_label;
    public static final int privacy_page_title;
    public static final int privacy_policy;
    public static final int processing = 2131888061;
    public static final int push_provisioning_added;
    public static final int push_provisioning_can_add;
    public static final int push_provisioning_google_pay;
    public static final int push_provisioning_paypal_can_add;
    public static final int push_provisioning_paypal_can_add_another;
    public static final int push_provisioning_paypal_linked_accounts;
    /**
     * This is a resource identifier like every other field here, not an algorithm name. Anything
     * that needs the name must look up the string it points to.
     */
    public static final int rand_algorithm = 2131888069;
    /**
     * As with rand_algorithm, this is the identifier of a string resource and not the provider
     * name itself.
     */
    public static final int rand_provider = 2131888070;
    public static final int rate_app_promp_message;
    public static final int rate_app_promp_option_cancel = 2131888072;
    public static final int rate_app_promp_option_rate = 2131888073;
    public static final int rate_app_promp_title;
    public static final int recent_reposit = 2131888075;
    public static final int refresh_description;
    public static final int register_account_content = 2131888077;
    public static final int register_account_help_text = 2131888078;
    public static final int register_button_accept;
    public static final int register_button_continue = 2131888080;
    public static final int register_card_authentication_content;
    public static final int register_card_authentication_title = 2131888082;
    public static final int register_card_bottombar_content = 2131888083;
    public static final int register_card_content = 2131888084;
    public static final int register_card_title = 2131888085;
    public static final int registration_policy_label;
    public static final int registration_policy_label_account;
    public static final int remove;
    public static final int remove_card_from_paypal = 2131888089;
    public static final int remove_card_link = 2131888090;
    public static final int remove_card_paypal_dialog_body;
    public static final int remove_card_paypal_dialog_title;
    public static final int remove_tag;
    public static final int required_fields;
    public static final int required_fields_selection = 2131888095;
    public static final int reset_password;
    public static final int reset_tocken;
    public static final int reveal_card = 2131888098;
    public static final int reveal_card_desc = 2131888099;
    public static final int rewards_available_points = 2131888100;
    public static final int rewards_available_points_desc = 2131888101;
    public static final int rooted_device_message;
    public static final int saturday = 2131888103;
    public static final int saturday_complete;
    public static final int save_button_accessibility;
    public static final int scan_card_button = 2131888106;
    public static final int scan_card_message = 2131888107;
    public static final int sdk_home_button_text;
    public static final int sdk_home_button_text_desc;
    public static final int search_button;
    public static final int search_country_or_state = 2131888112;
    public static final int search_menu_title = 2131888113;
    public static final int search_transaction_option_desc;
    public static final int security_token;
    public static final int see_on_map = 2131888116;
    public static final int select_account_text;
    public static final int select_all = 2131888118;
    public static final int select_differnt_from_to_account;
    public static final int select_merchant_alert = 2131888120;
    public static final int select_merchant_control;
    public static final int select_month = 2131888122;
    public static final int select_transaction_alert = 2131888123;
    public static final int select_transaction_control;
    public static final int select_year = 2131888125;
    public static final int selected_date;
    public static final int send;
    public static final int send_button;
    public static final int send_invite_button;
    public static final int send_security_tocken;
    public static final int session_expired = 2131888131;
    public static final int settings_link;
    public static final int settings_location_enrichment;
    public static final int settings_location_enrichment_footer_text = 2131888134;
    public static final int settings_location_enrichment_toggle_description = 2131888135;
    public static final int settings_location_enrichment_toggle_title = 2131888136;
    public static final int settings_location_onboarding_page_description;
    public static final int settings_location_onboarding_page_title = 2131888138;
    public static final int show;
    public static final int show_button;
    public static final int show_hide_cards_link;
    public static final int si_card_selection_ending_text;
    public static final int skip_this_step_link;
    public static final int spend = 2131888144;
    public static final int spend_insights_title;
    public static final int spend_on_card;
    public static final int spend_on_cards;
    public static final int spend_on_cards_content_desc = 2131888148;
    public static final int ssn_number_accessibility = 2131888149;
    public static final int start_a_new_application = 2131888150;
    public static final int start_date;
    public static final int state_level_transactions;
    public static final int statement_info;
    public static final int statement_save;
    public static final int statement_saved;
    public static final int statement_saved_cancelled;
    public static final int statement_share;
    public static final int statement_view = 2131888158;
    /**
     * This field belongs to the same numbering as the app's own strings. Its value falls between
     * the neighbouring statement_view and sub_title_device_loc_service_off, so it cannot be
     * renumbered on its own.
     */
    public static final int status_bar_notification_info_overflow = 2131888159;
    public static final int sub_title_device_loc_service_off = 2131888160;
    public static final int sub_title_disable_international;
    public static final int sub_title_disable_international_myloc;
    public static final int sub_title_disable_international_myregion;
    public static final int sub_title_disable_myloc = 2131888164;
    public static final int sub_title_disable_myloc_myregion;
    public static final int sub_title_disable_myregion = 2131888166;
    public static final int submit_button_accessibility = 2131888167;
    public static final int subtitile_allowed_country = 2131888168;
    public static final int subtitle_for_alert = 2131888169;
    public static final int subtitle_for_control = 2131888170;
    public static final int sunday = 2131888171;
    public static final int sunday_complete;
    public static final int switch_off;
    public static final int switch_on;
    public static final int tab_land_spend_what_content_desc;
    public static final int tab_land_spend_when_content_desc;
    public static final int tab_land_spend_where_content_desc;
    public static final int tab_spend_graph_link_content_desc = 2131888178;
    public static final int tab_spend_what;
    public static final int tab_spend_what_content_desc;
    public static final int tab_spend_what_graph_content_desc = 2131888181;
    public static final int tab_spend_when;
    public static final int tab_spend_when_content_desc;
    public static final int tab_spend_when_graph_content_desc = 2131888184;
    public static final int tab_spend_where;
    public static final int tab_spend_where_content_desc;
    public static final int tab_spend_where_graph_content_desc = 2131888187;
    public static final int tag_title;
    public static final int tap_here = 2131888189;
    public static final int tap_to_add_country;
    public static final int tap_to_add_region;
    public static final int tap_to_add_travel_plan;
    public static final int terms_conditions;
    public static final int text_billing_address = 2131888194;
    public static final int text_countries;
    public static final int text_current_password_hint = 2131888196;
    public static final int text_feedback = 2131888197;
    public static final int text_forgot_loginid_hint = 2131888198;
    public static final int text_last_trans_type;
    public static final int text_login_hint = 2131888200;
    public static final int text_login_information = 2131888201;
    public static final int text_password_hint = 2131888202;
    public static final int text_password_reenter_hint = 2131888203;
    public static final int text_personal_information = 2131888204;
    public static final int text_security_code = 2131888205;
    public static final int text_travel_plan;
    public static final int text_usermigration_login_hint;
    public static final int text_usermigration_password_hint;
    public static final int third_party_email_content;
    public static final int threads = 2131888210;
    public static final int threshold_alert_excl_recur_trans;
    public static final int threshold_merchant_type;
    public static final int threshold_policy = 2131888213;
    public static final int threshold_transaction_type;
    public static final int thursday = 2131888215;
    public static final int thursday_complete;
    public static final int tile_activate_card = 2131888217;
    public static final int tile_activate_card_title;
    public static final int tile_add_Card_to_wallet;
    public static final int tile_add_Card_to_wallet_title;
    public static final int tile_cfc = 2131888221;
    public static final int tile_cfc_title;
    public static final int tile_rewards = 2131888223;
    public static final int tile_rewards_available_points;
    public static final int tile_rewards_title;
    public static final int tile_view_digital_card = 2131888226;
    public static final int tile_view_digital_card_title;
    public static final int tips_add_shared_access_level;
    public static final int tips_alert_pref;
    public static final int tips_alert_pref_location_mycountry;
    public static final int tips_alert_pref_location_mylocation;
    public static final int tips_alert_pref_location_myregion;
    public static final int tips_control_pref;
    public static final int tips_control_pref_location_mycountry;
    public static final int tips_control_pref_location_mylocation;
    public static final int tips_control_pref_location_myregion;
    public static final int tips_settings_primary_device;
    /**
     * These two names keep the spelling shown and sort after the tips_ entries. Their values,
     * 2131888238 and 2131888239, continue the increasing run.
     */
    public static final int tite_tips_add_shared_access_level_full_access = 2131888238;
    public static final int tite_tips_add_shared_access_level_restricted_access = 2131888239;
    public static final int title_account = 2131888240;
    public static final int title_action_required = 2131888241;
    public static final int title_alerts_generated = 2131888242;
    public static final int title_atm_id;
    public static final int title_block_international;
    public static final int title_deposit_check_recent_activity = 2131888245;
    public static final int title_error = 2131888246;
    public static final int title_from_account;
    public static final int title_hours_of_operation;
    public static final int title_international = 2131888249;
    public static final int title_merchant_store_no;
    public static final int title_merchant_terminal_id;
    public static final int title_my_region;
    public static final int title_payment_method;
    public static final int title_posted_date = 2131888254;
    public static final int title_purchase_type;
    public static final int title_tips_alert_pref;
    public static final int title_tips_alert_pref_location_mycountry;
    public static final int title_tips_alert_pref_location_mylocation;
    public static final int title_tips_alert_pref_location_myregion;
    public static final int title_tips_control_pref;
    public static final int title_tips_control_pref_location_mycountry;
    public static final int title_tips_control_pref_location_mylocation;
    public static final int title_tips_control_pref_location_myregion;
    public static final int title_to_account;
    public static final int title_tracing_id;
    public static final int title_travel_contact = 2131888266;
    public static final int title_travel_plane;
    public static final int title_txn_account = 2131888268;
    public static final int title_txn_account_no;
    public static final int title_txn_card_no = 2131888270;
    public static final int title_txn_date = 2131888271;
    public static final int title_txn_from_account;
    public static final int title_txn_to_account;
    public static final int tnc_page_title;
    public static final int to_text = 2131888275;
    public static final int toggle_button_checked;
    public static final int toggle_button_unchecked;
    public static final int toggle_checked;
    public static final int toggle_unchecked;
    public static final int too_many_attempts = 2131888280;
    public static final int total_spend_on_card = 2131888281;
    public static final int transaction;
    public static final int transaction_alert;
    public static final int transaction_categories_desc;
    public static final int transaction_control;
    public static final int transaction_from_amount = 2131888286;
    public static final int transaction_link;
    public static final int transaction_list_item_action;
    public static final int transaction_no_records_search_description;
    public static final int transaction_no_records_search_title;
    public static final int transaction_no_records_transaction_description;
    public static final int transaction_no_records_transaction_title;
    public static final int transaction_search;
    public static final int transaction_search_amount_all;
    public static final int transaction_search_amount_range = 2131888295;
    public static final int transaction_search_category_all;
    public static final int transaction_search_category_business;
    public static final int transaction_search_category_family;
    public static final int transaction_search_category_none = 2131888299;
    public static final int transaction_search_category_personal;
    public static final int transaction_search_category_untagged = 2131888301;
    public static final int transaction_search_clear = 2131888302;
    public static final int transaction_search_clear_desc;
    public static final int transaction_search_transaction_type_all;
    public static final int transaction_specific_amount = 2131888305;
    public static final int transaction_tag;
    public static final int transaction_to_amount = 2131888307;
    public static final int transaction_types_desc;
    public static final int transactions;
    public static final int transactions_on_map;
    public static final int transction_atm__sub_title;
    public static final int transferred;
    public static final int travelplan_confirm_delete_text = 2131888313;
    public static final int travelplan_delete_text = 2131888314;
    public static final int travelplan_description_text = 2131888315;
    public static final int tuesday = 2131888316;
    public static final int tuesday_complete;
    public static final int twitter = 2131888318;
    public static final int txn_amount = 2131888319;
    public static final int txn_title = 2131888320;
    /**
     * txns_title comes after txn_title because "_" sorts before "s". The declarations follow that
     * character order rather than word order.
     */
    public static final int txns_title;
    public static final int txt_add_a_memo = 2131888322;
    public static final int txt_add_a_memo_desc = 2131888323;
    public static final int txt_add_a_memo_edit_desc;
    public static final int txt_card_control;
    public static final int txt_memo;
    public static final int txt_no_card_to_manage;
    public static final int txt_title_tag = 2131888328;
    public static final int txt_title_tag_desc;
    public static final int unable_to_process;
    public static final int unfinished_application_description = 2131888332;
    public static final int unfinished_application_heading = 2131888333;
    public static final int unknown_error;
    public static final int unmanaged_all_cards_hidden;
    public static final int unmanaged_contact_us;
    public static final int unmanaged_contact_us_get_new_card;
    public static final int unmanaged_go_to_show_hide_cards = 2131888338;
    public static final int update_contact_page_description_text = 2131888339;
    public static final int update_contact_page_heading_text = 2131888340;
    public static final int update_contact_page_title_text;
    public static final int upload = 2131888342;
    public static final int uploadMessage = 2131888343;
    public static final int use_fingerprint_link;
    public static final int use_password = 2131888345;
    public static final int usermigration_forgot_password_help_text;
    public static final int usermigration_forgot_password_text = 2131888348;
    public static final int usermigration_login_popup_close_text = 2131888349;
    public static final int usermigration_login_popup_pageinfo_text;
    public static final int usermigration_page_info_text;
    public static final int usermigration_popup_contineu_button_text;
    public static final int usermigration_proceed_button;
    public static final int usermigration_result_page_description_failure;
    public static final int usermigration_result_page_description_success_nocard;
    public static final int usermigration_result_page_description_success_withcards;
    public static final int usermigration_result_page_uninstall_processor_app_text;
    public static final int usermigration_result_status_success_text = 2131888358;
    public static final int usermigration_skip_step_text = 2131888359;
    public static final int usermigration_wizard_title_text;
    public static final int username;
    public static final int username_secure_edittext;
    public static final int usual_greater = 2131888363;
    public static final int valid_through;
    public static final int valid_thru = 2131888365;
    public static final int validation_account_low_balance;
    public static final int view;
    public static final int view_all = 2131888368;
    public static final int view_all_desc = 2131888369;
    public static final int view_digital_card_isd_info;
    public static final int view_digital_card_non_isd_info;
    public static final int view_my_spend = 2131888372;
    public static final int view_recent_deposit_check = 2131888373;
    public static final int view_recent_transactions = 2131888374;
    public static final int view_statement = 2131888375;
    public static final int view_statement_desc = 2131888376;
    public static final int view_statement_title;
    public static final int want_to_use_finger_print;
    public static final int webview_error = 2131888379;
    public static final int wednesday = 2131888380;
    public static final int wednesday_complete;
    public static final int weekly_limit = 2131888382;
    public static final int you_ve_been_approved = 2131888383;
    public static final int zipcode_city = 2131888384;
    public static final int zoom = 2131888385;
    public static final int zoom_in = 2131888386;
    public static final int zoom_out = 2131888387;

    // String resource identifier constants.

    /**
     * Each value follows the Android resource ID layout. The top byte 0x7f marks the application
     * package, and the next byte, 0x12, is the type byte shared by every constant in this class.
     * The low 16 bits hold the entry index, so PARAM_1 is entry 0 of that type.
     */
    public static final int PARAM_1 = 0x7f120000;

    /**
     * These are static final ints initialized from constant expressions, so Java copies each value
     * into every class that reads it at compile time. Changing a number here without recompiling
     * those readers leaves them holding the old identifier.
     */
    public static final int PARAM_2 = 0x7f120001;

    /**
     * PARAM_4 is entry 0x0003, two past PARAM_2 at 0x0001. An index is fixed by the resource table
     * built for these names, not by the constant's position in this list, so the numbers here need
     * not be consecutive.
     */
    public static final int PARAM_4 = 0x7f120003;

    /**
     * Each value identifies a resource entry and holds no text itself. The displayed string comes
     * from the resource table under this identifier, which lets locale-specific text change
     * without touching these numbers.
     */
    public static final int accessibility_double_tap_to_toggle = 0x7f120025;

    public static final int accessibility_read_email_prefix = 0x7f120027;

    public static final int accnt_number_masked_accessibility = 0x7f120029;

    public static final int account_disabled_contact_us = 0x7f12002a;

    public static final int account_disabled_contact_us_reenable = 0x7f12002b;

    public static final int account_disabled_title = 0x7f12002e;

    public static final int account_number_masked_accessibility = 0x7f120038;

    public static final int account_select = 0x7f120039;

    public static final int account_threshold_title = 0x7f12003c;

    public static final int add_card_msg = 0x7f120040;

    public static final int add_card_to_wallet_select_title_text = 0x7f120041;

    public static final int add_card_to_wallet_text = 0x7f120042;

    public static final int add_to_google_pay_not_enabled = 0x7f120045;

    public static final int add_to_google_pay_not_enabled_with_phone_number = 0x7f120046;

    public static final int addcard_button_accessibility = 0x7f12004b;

    public static final int additional_alerts_enter_info = 0x7f12004e;

    public static final int additional_alerts_save_button = 0x7f12004f;

    public static final int additional_alerts_select_days = 0x7f120050;

    public static final int alert_international_description = 0x7f120056;

    public static final int alert_my_location_description = 0x7f120059;

    public static final int alert_my_region_description = 0x7f12005a;

    public static final int alerts_not_enabled_message = 0x7f12005d;

    public static final int algorithm = 0x7f12005e;

    public static final int amount = 0x7f120060;

    public static final int amount_group_one_time_payment = 0x7f120061;

    public static final int amount_in_dollars = 0x7f120062;

    public static final int another_user = 0x7f120063;

    public static final int apostrophe_for_text = 0x7f120066;

    public static final int app_accessibility_switch_off = 0x7f120068;

    public static final int app_accessibility_switch_on = 0x7f120069;

    public static final int app_account_select = 0x7f12006b;

    public static final int app_accounts_noFundTransferAvailable_text = 0x7f12006d;

    public static final int app_activate_card_option_card_detail_text = 0x7f120070;

    public static final int app_activate_card_option_card_detail_text_link = 0x7f120071;

    public static final int app_activate_card_page_title = 0x7f120074;

    public static final int app_addcard_addCardTitle_text = 0x7f120078;

    public static final int app_additional_alerts_payment_description = 0x7f120079;

    public static final int app_additional_alerts_row_title_text = 0x7f12007a;

    public static final int app_additional_alerts_tap_to_setup_text = 0x7f12007c;

    public static final int app_alertpreferene_enableAtleastOneMerchantType_text = 0x7f12007f;

    public static final int app_alertpreferene_enableAtleastOneTransactionType_text = 0x7f120080;

    public static final int app_alertpreferene_enterThresholdAmountGreaterThanZero_text = 0x7f120081;

    public static final int app_alertregion_atleastOneRegion_text = 0x7f120082;

    public static final int app_alerts_text = 0x7f120083;

    public static final int app_appName_value = 0x7f120089;

    public static final int app_appToken_value = 0x7f12008a;

    public static final int app_authHeadersKey = 0x7f12008c;

    public static final int app_authHeadersValue = 0x7f12008d;

    public static final int app_automatic_payment_option_text = 0x7f12008e;

    public static final int app_biometric_text = 0x7f120090;

    public static final int app_card_LocationAlertTitle_text = 0x7f120092;

    public static final int app_card_LocationControlTitle_text = 0x7f120093;

    public static final int app_card_added = 0x7f120094;

    public static final int app_card_details_tap_collapse_description = 0x7f120095;

    public static final int app_card_details_tap_expand_description = 0x7f120096;

    public static final int app_card_number_prefix_text = 0x7f120099;

    public static final int app_card_re_issuance_card_text = 0x7f12009b;

    public static final int app_cardrow_content_description = 0x7f12009f;

    public static final int app_cards_MonthlySepndLimitPreference_text = 0x7f1200a0;

    public static final int app_cards_TransactionPreference_text = 0x7f1200a1;

    public static final int app_cards_activity_overview = 0x7f1200a4;

    public static final int app_cards_addSharedUserTitle_text = 0x7f1200a7;

    public static final int app_cards_additional_alerts_text = 0x7f1200a8;

    public static final int app_cards_alertsPreference_content_description = 0x7f1200a9;

    public static final int app_cards_alertsPreference_text = 0x7f1200aa;

    public static final int app_cards_cardBankLogo_value = 0x7f1200ac;

    public static final int app_cards_cardImageFrontBin_value = 0x7f1200ad;

    public static final int app_cards_cardImageFrontType_value = 0x7f1200ae;

    public static final int app_cards_cardImageFront_bin_type_prefix_value = 0x7f1200af;

    public static final int app_cards_cardImageFront_value = 0x7f1200b0;

    public static final int app_cards_cardOff = 0x7f1200b1;

    public static final int app_cards_cardOn = 0x7f1200b2;

    public static final int app_cards_cardStatus_text = 0x7f1200b3;

    public static final int app_cards_card_control_text = 0x7f1200b4;

    public static final int app_cards_cof_wallet_content_description = 0x7f1200b6;

    public static final int app_cards_controlsAndAlertPreference_content_description = 0x7f1200b9;

    public static final int app_cards_controlsAndAlertPreference_text = 0x7f1200bb;

    public static final int app_cards_controlsPreference_content_description = 0x7f1200bc;

    public static final int app_cards_controlsPreference_text = 0x7f1200bd;

    public static final int app_cards_currentSharedUsers_text = 0x7f1200be;

    public static final int app_cards_dependentUser_text = 0x7f1200bf;

    public static final int app_cards_editHomeCountryTitle_text = 0x7f1200c1;

    public static final int app_cards_editSharedUserTitle_text = 0x7f1200c2;

    public static final int app_cards_fullAccess_text = 0x7f1200c4;

    public static final int app_cards_homeCountryEditAlertDesc_text = 0x7f1200c5;

    public static final int app_cards_manage_card_text = 0x7f1200c9;

    public static final int app_cards_optionForFiveMinute_text = 0x7f1200ce;

    public static final int app_cards_optionUnitNextTranaction_text = 0x7f1200d0;

    public static final int app_cards_optionUntilITurnOff_text = 0x7f1200d1;

    public static final int app_cards_pendingSharedUsers_text = 0x7f1200d4;

    public static final int app_cards_primaryUser_text = 0x7f1200d6;

    public static final int app_cards_restrictedAccess_text = 0x7f1200dd;

    public static final int app_cards_restrictedUserHomeCountryEditAlertDesc_text = 0x7f1200de;

    public static final int app_cards_sharedCardUsers_text = 0x7f1200e3;

    public static final int app_cards_sharedUserCounts_text = 0x7f1200e4;

    public static final int app_cards_spendAlerts_text_title = 0x7f1200e7;

    public static final int app_cards_spendControlsDesc_text = 0x7f1200e8;

    public static final int app_cards_spendControls_text = 0x7f1200e9;

    /**
     * app_version looks out of hex order, but it is not. Its index 0x43c is 1084, and 2131886080 +
     * 1084 = 2131887164. That falls between app_usedKeystoreType_value (2131887163) and
     * app_view_credit_score_disclaimer_text (2131887165) below, which is the same name order the
     * rest of the class follows.
     */
    public static final int app_version = 0x7f12043c;


    /**
     * Holds int identifiers for string entries, one public constant per name. Fields are sorted by
     * name in ASCII order, so uppercase letters come before the underscore and the underscore before
     * lowercase letters. The assigned values rise by exactly one per declaration in that same order.
     * Between any two initialized fields, the gap in value equals the gap in position:
     * app_registration_registrationTitle_text is 2131886789, and app_registration_reset_text two
     * declarations later is 2131886791.
     */

    /**
     * A field declared without an initializer is not a constant variable under the Java language
     * rules. It is read at run time and cannot serve as a switch case label or an annotation
     * element value. The initialized fields can do both.
     */
    public static final int app_registration_proceedDone_text;
    public static final int app_registration_proceedNext_text;
    public static final int app_registration_refresh_text;
    /**
     * A static final int with a literal initializer is a compile-time constant, so the compiler
     * copies the number into every class that reads it. A changed value here reaches a caller only
     * after that caller is recompiled.
     */
    public static final int app_registration_registrationTitle_text = 2131886789;
    public static final int app_registration_resendSecurityToken_text;
    public static final int app_registration_reset_text = 2131886791;
    public static final int app_registration_restRegistrationWarning_text = 2131886792;
    public static final int app_registration_send_text;
    public static final int app_registration_stillHavingIssue_text = 2131886794;
    public static final int app_registration_userVerificationTitle_text;
    public static final int app_registration_yearTitle_text;
    public static final int app_report_lost_result_address_available_label = 2131886797;
    public static final int app_report_lost_result_address_not_available_label = 2131886798;
    public static final int app_report_lost_result_digital_wallet_link_label = 2131886799;
    public static final int app_report_lost_result_my_merchants_text = 2131886800;
    public static final int app_report_lost_result_my_merchants_text_link = 2131886801;
    public static final int app_report_lost_result_recent_transaction_text = 2131886802;
    public static final int app_report_lost_result_recent_transaction_text_link = 2131886803;
    public static final int app_report_lost_result_view_card_details_text = 2131886804;
    public static final int app_report_lost_result_view_card_details_text_link;
    public static final int app_request_is_received_text = 2131886806;
    public static final int app_rewards;
    public static final int app_rewards_ada_text = 2131886808;
    public static final int app_right_refresh_icon = 2131886809;
    public static final int app_search_category_text = 2131886810;
    public static final int app_search_description_text;
    public static final int app_search_enter_to_from_amount_text;
    public static final int app_search_transaction_option_modify_desc;
    public static final int app_search_transaction_option_modify_text;
    public static final int app_search_transaction_option_text;
    public static final int app_search_type_text = 2131886816;
    public static final int app_search_validation_amount_text;
    public static final int app_search_validation_to_from_amount_text;
    public static final int app_selected_check_box_ada_text;
    public static final int app_sendInfoAppVersion_text;
    public static final int app_sendInfoCountryCode_text;
    public static final int app_sendInfoDeviceId_text;
    public static final int app_sendInfoDeviceType_text;
    public static final int app_sendInfoLanguageId_text;
    public static final int app_sendInfoNetworkCarrier_text;
    public static final int app_sendInfoNetworkType_text;
    public static final int app_sendInfoNotificationToken_text;
    public static final int app_sendInfoOSVersion_text;
    public static final int app_server_deploymentType_value;
    public static final int app_setting_cardActivity_content_desc_text = 2131886830;
    public static final int app_setting_cardActivity_text = 2131886831;
    public static final int app_setting_helpOption_text;
    public static final int app_setting_legalOption_text;
    public static final int app_setting_monthlyUpdate_text = 2131886834;
    public static final int app_setting_primaryDeviceDesc_text = 2131886835;
    public static final int app_setting_primaryDeviceTurningOff_text;
    public static final int app_setting_primaryDeviceTurningOn_text;
    public static final int app_setting_primaryDevice_text;
    public static final int app_setting_weeklyUpdate_text = 2131886839;
    public static final int app_shared_user_id_value = 2131886840;
    public static final int app_sharedcard_confirmSharingCard_text;
    public static final int app_shareduser_noSharedUsers_text = 2131886842;
    public static final int app_statement_balance_header;
    public static final int app_statement_balance_info;
    public static final int app_string_call;
    public static final int app_string_call_desc = 2131886846;
    public static final int app_supportedfeature_appLevelSupportedFeature_value = 2131886847;
    public static final int app_supportedfeature_capabilitiesBitmap_value;
    public static final int app_supportedfeature_cardLevelSupportedFeature_value;
    public static final int app_tap_here_if_card_horizontal;
    public static final int app_tap_here_if_card_vertical;
    public static final int app_targetPage_parameter_value;
    public static final int app_terms_termsAndConditionTitle_text;
    public static final int app_text_access_code_link;
    public static final int app_text_account = 2131886855;
    public static final int app_text_account_fi_name_label;
    public static final int app_text_account_type_checking = 2131886857;
    public static final int app_text_account_type_saving = 2131886858;
    public static final int app_text_activity_this_month_link = 2131886859;
    public static final int app_text_add_bank_account_title;
    public static final int app_text_add_funding_account_option;
    public static final int app_text_add_funding_button_name;
    public static final int app_text_add_payment_account_title;
    public static final int app_text_adding_bank_account_address_1;
    public static final int app_text_adding_bank_account_address_2;
    public static final int app_text_adding_bank_account_city;
    public static final int app_text_adding_bank_account_country;
    public static final int app_text_adding_bank_account_email;
    public static final int app_text_adding_bank_account_first_name;
    public static final int app_text_adding_bank_account_last_name;
    public static final int app_text_adding_bank_account_number;
    public static final int app_text_adding_bank_account_number_confirm;
    public static final int app_text_adding_bank_account_state;
    public static final int app_text_adding_bank_account_zip;
    public static final int app_text_adding_bank_nick_name;
    public static final int app_text_adding_bank_payment_source = 2131886876;
    public static final int app_text_adding_bank_routing_number;
    public static final int app_text_and;
    public static final int app_text_asof_prefix;
    public static final int app_text_auto_pay_activated;
    public static final int app_text_autopay_details_title;
    public static final int app_text_autopay_option;
    public static final int app_text_autopay_option_on;
    public static final int app_text_autopay_option_setup = 2131886884;
    public static final int app_text_autopay_subtitle = 2131886885;
    public static final int app_text_autopay_title;
    public static final int app_text_balances;
    public static final int app_text_bank_account_title;
    public static final int app_text_button_adjust_in_setting = 2131886889;
    public static final int app_text_button_go_to_setting = 2131886890;
    public static final int app_text_button_not_now;
    public static final int app_text_button_schedule;
    public static final int app_text_cancel_date;
    public static final int app_text_cancel_payemnt_option = 2131886894;
    public static final int app_text_cancel_payment = 2131886895;
    public static final int app_text_cancel_payment_dialog_desc;
    public static final int app_text_cancel_payment_dialog_title = 2131886897;
    public static final int app_text_card__could_not_set_as_default;
    public static final int app_text_card__is_set_as_default;
    public static final int app_text_carousel_due_today_label;
    public static final int app_text_carousel_due_tomorrow_label;
    public static final int app_text_carousel_payment_missed_label;
    public static final int app_text_change_location_permission = 2131886903;
    public static final int app_text_click_here_hyperlink = 2131886904;
    public static final int app_text_cof_merchant_list_disclaimer = 2131886905;
    public static final int app_text_companion_app_login_terms = 2131886906;
    public static final int app_text_companion_app_login_terms_non_mobile_banking = 2131886907;
    public static final int app_text_confirmation_number;
    public static final int app_text_control_alert_desc = 2131886909;
    public static final int app_text_credit_score_ada_text;
    public static final int app_text_credit_score_not_available_text = 2131886911;
    public static final int app_text_current_balane = 2131886912;
    public static final int app_text_day;
    public static final int app_text_days;
    public static final int app_text_delete_autopay_dialog_message;
    public static final int app_text_digital_card_info;
    public static final int app_text_digital_info_card_number = 2131886917;
    public static final int app_text_digital_info_continue;
    public static final int app_text_digital_info_copy_card_number = 2131886919;
    public static final int app_text_digital_info_cvv = 2131886920;
    public static final int app_text_digital_info_cvv_amex_card = 2131886921;
    public static final int app_text_digital_info_cvv_master_card = 2131886922;
    public static final int app_text_digital_info_enable_biometric;
    public static final int app_text_digital_info_enable_biometric_on_device;
    public static final int app_text_digital_info_expiration_date = 2131886925;
    public static final int app_text_digital_info_not_now;
    public static final int app_text_digital_info_otp_flow_title;
    public static final int app_text_digital_info_timer;
    public static final int app_text_done = 2131886929;
    public static final int app_text_due_by_prefix;
    public static final int app_text_due_date = 2131886931;
    public static final int app_text_due_today_label = 2131886932;
    public static final int app_text_due_tomorrow_label = 2131886933;
    public static final int app_text_due_yesterday_label = 2131886934;
    public static final int app_text_edit_account_dialog_title = 2131886935;
    public static final int app_text_edit_autopay_dialog_message;
    public static final int app_text_edit_details;
    public static final int app_text_edit_payoff_button;
    public static final int app_text_edit_payoff_button_popup;
    public static final int app_text_email = 2131886940;
    public static final int app_text_email_desc = 2131886941;
    public static final int app_text_final_confirmation_to_move_next = 2131886942;
    public static final int app_text_final_confirmation_to_move_next_device_setting;
    public static final int app_text_foreground_service_notification_message;
    public static final int app_text_foreground_service_notification_title;
    public static final int app_text_funding_account_details_title;
    public static final int app_text_funding_account_name;
    public static final int app_text_funding_account_number;
    public static final int app_text_funding_account_type;
    public static final int app_text_funding_nick_name;
    public static final int app_text_funding_routing_number = 2131886951;
    public static final int app_text_go_back_option;
    public static final int app_text_history_status_canceled;
    public static final int app_text_history_status_failed;
    public static final int app_text_history_status_pending;
    public static final int app_text_history_status_processed;
    public static final int app_text_history_status_processing;
    public static final int app_text_history_type_autopay = 2131886958;
    public static final int app_text_history_type_one_time = 2131886959;
    public static final int app_text_hours = 2131886960;
    public static final int app_text_hours_link = 2131886961;
    public static final int app_text_i_have_an_access_code = 2131886962;
    public static final int app_text_last_statement = 2131886963;
    public static final int app_text_later;
    public static final int app_text_less;
    public static final int app_text_less_desc;
    public static final int app_text_local_push_help_heading = 2131886967;
    public static final int app_text_local_push_mde_help_desc_1 = 2131886968;
    public static final int app_text_local_push_mde_help_desc_2 = 2131886969;
    public static final int app_text_location_service_help_desc_1 = 2131886970;
    public static final int app_text_location_service_help_desc_2 = 2131886971;
    public static final int app_text_location_service_help_heading = 2131886972;
    public static final int app_text_location_service_setting_help_heading = 2131886973;
    public static final int app_text_location_service_step_1_step;
    public static final int app_text_location_service_step_1_title;
    public static final int app_text_location_service_step_2_step;
    public static final int app_text_location_service_step_2_title;
    public static final int app_text_location_service_step_3_step;
    public static final int app_text_location_service_step_3_title;
    public static final int app_text_location_service_step_4_step;
    public static final int app_text_location_service_step_4_title;
    public static final int app_text_login_now_hyperlink = 2131886982;
    public static final int app_text_lpn_desc_device_location;
    public static final int app_text_lpn_desc_mde = 2131886984;
    public static final int app_text_lpn_title_device_location;
    public static final int app_text_lpn_title_mde = 2131886986;
    public static final int app_text_make_payment_now_label;
    public static final int app_text_manage_account_title;
    public static final int app_text_manage_autopay_title;
    public static final int app_text_manage_bank_account_title;
    public static final int app_text_manage_pay = 2131886991;
    public static final int app_text_manage_payment_option_des;
    public static final int app_text_max_allowed_account;
    public static final int app_text_mde_feedback_title = 2131886994;
    public static final int app_text_min_due = 2131886995;
    public static final int app_text_monthly_deposit = 2131886996;
    public static final int app_text_monthly_limit = 2131886997;
    public static final int app_text_more;
    public static final int app_text_more_desc;
    public static final int app_text_no_cof_merchant_available;
    public static final int app_text_no_due_amount;
    public static final int app_text_no_history_available = 2131887002;
    public static final int app_text_no_latest_transaction_available = 2131887003;
    public static final int app_text_no_recurring_merchant_available;
    public static final int app_text_non_recurring_spends = 2131887005;
    public static final int app_text_one_time_payment_only;
    public static final int app_text_one_time_payment_option;
    public static final int app_text_onetime_scheduled;
    public static final int app_text_pay_button;
    public static final int app_text_pay_card_now_option = 2131887010;
    public static final int app_text_pay_now_button = 2131887011;
    public static final int app_text_pay_on_a_sechedule;
    public static final int app_text_payment_account_label;
    public static final int app_text_payment_account_name;
    public static final int app_text_payment_account_title = 2131887015;
    public static final int app_text_payment_account_type_label;
    public static final int app_text_payment_contact_us_text = 2131887017;
    public static final int app_text_payment_date;
    public static final int app_text_payment_due;
    public static final int app_text_payment_due_desc = 2131887020;
    public static final int app_text_payment_history_heading_title = 2131887021;
    public static final int app_text_payment_history_title = 2131887022;
    public static final int app_text_payment_missed_label;
    public static final int app_text_payment_payoff_result_option_link = 2131887024;
    public static final int app_text_payment_payoff_title;
    public static final int app_text_payment_payoff_type_title;
    public static final int app_text_payment_posted_date;
    public static final int app_text_payment_profile_additional_message;
    public static final int app_text_payment_scheduled = 2131887029;
    public static final int app_text_payment_type_label;
    public static final int app_text_payment_x_dayes_after;
    public static final int app_text_payoff_type_current_balance;
    public static final int app_text_payoff_type_fixed_amount;
    public static final int app_text_payoff_type_min_due;
    public static final int app_text_payoff_type_statement_balance;
    public static final int app_text_percentage_placeholder;
    public static final int app_text_points_placeholder;
    public static final int app_text_recurring_merchant_list_disclaimer = 2131887038;
    public static final int app_text_remove_account;
    public static final int app_text_remove_account_dialog_title = 2131887040;
    public static final int app_text_remove_account_text;
    public static final int app_text_remove_dependent_account;
    public static final int app_text_remove_option;
    public static final int app_text_replace_button;
    public static final int app_text_request_background_location = 2131887045;
    public static final int app_text_review_button_name;
    public static final int app_text_review_card_level;
    public static final int app_text_review_details;
    public static final int app_text_review_payment_account_label;
    public static final int app_text_scan_card_description = 2131887050;
    public static final int app_text_scan_card_title;
    public static final int app_text_scan_io = 2131887052;
    public static final int app_text_schedule_payment = 2131887053;
    public static final int app_text_schedule_payment_now_label;
    public static final int app_text_scheduled_for_label = 2131887055;
    public static final int app_text_security_code_label = 2131887056;
    public static final int app_text_select_account = 2131887057;
    public static final int app_text_select_day_of_month;
    public static final int app_text_select_day_of_week;
    public static final int app_text_select_days_before_due;
    public static final int app_text_select_frequency;
    public static final int app_text_show_add_bank_account = 2131887062;
    public static final int app_text_spend_insight_result_option = 2131887063;
    public static final int app_text_spend_insight_result_option_link = 2131887064;
    public static final int app_text_spent_this_month = 2131887065;
    public static final int app_text_start_autopay_on_review_label;
    public static final int app_text_statement_balance = 2131887067;
    public static final int app_text_title = 2131887068;
    public static final int app_text_total_spend_exclude_recurring = 2131887069;
    public static final int app_text_transactionAccountplaceholderEndingIn_text;
    public static final int app_text_try_again;
    public static final int app_text_turnoff_option_payoff = 2131887072;
    public static final int app_text_turnoff_option_payoff_button;
    public static final int app_text_type = 2131887074;
    public static final int app_text_type_label = 2131887075;
    public static final int app_text_unavailable_label;
    public static final int app_text_update_option;
    public static final int app_text_valid_amount;
    public static final int app_text_view_more = 2131887079;
    public static final int app_text_view_more_desc = 2131887080;
    public static final int app_text_wallet_info_changed = 2131887081;
    public static final int app_text_website = 2131887082;
    public static final int app_text_website_desc = 2131887083;
    public static final int app_text_x_dayes_after_label;
    public static final int app_text_x_dayes_agao_label = 2131887085;
    public static final int app_title_merchant_details_text;
    public static final int app_title_my_merchant_text;
    public static final int app_title_transaction_details;
    public static final int app_too_many_attempts;
    public static final int app_transactionAlerts_configurableDescription_string;
    public static final int app_transactionControls_configurableDescription_string;
    public static final int app_transactionSearch_enterStartEndDate_text;
    public static final int app_transaction_addSomeNotes_text;
    public static final int app_transaction_alerts_title_text;
    public static final int app_transaction_appFilter_text = 2131887095;
    public static final int app_transaction_as_on_statement;
    public static final int app_transaction_category_text = 2131887097;
    public static final int app_transaction_choose_endDate_text;
    public static final int app_transaction_choose_startDate_text;
    public static final int app_transaction_details_cof_card_on_file;
    public static final int app_transaction_details_cof_question;
    public static final int app_transaction_details_cof_recurring_payment;
    public static final int app_transaction_details_map_desc = 2131887103;
    public static final int app_transaction_endDate_text;
    public static final int app_transaction_fee_option_text;
    public static final int app_transaction_filter_text = 2131887106;
    public static final int app_transaction_left_button_content_description;
    public static final int app_transaction_list_adaptor_last_week = 2131887108;
    public static final int app_transaction_list_adaptor_this_month = 2131887109;
    public static final int app_transaction_list_adaptor_this_week = 2131887110;
    public static final int app_transaction_list_adaptor_today = 2131887111;
    public static final int app_transaction_list_adaptor_yesterday = 2131887112;
    public static final int app_transaction_noTransaction_text = 2131887113;
    public static final int app_transaction_purchases_option_text;
    public static final int app_transaction_receiptImageCount_text = 2131887115;
    public static final int app_transaction_right_button_content_description;
    public static final int app_transaction_searchTransaction_text;
    public static final int app_transaction_search_desc_info_text;
    public static final int app_transaction_search_desc_text;
    public static final int app_transaction_search_keyword_text = 2131887120;
    public static final int app_transaction_select_status = 2131887121;
    public static final int app_transaction_send_text = 2131887122;
    public static final int app_transaction_startDate_text;
    public static final int app_transaction_type_text = 2131887124;
    public static final int app_transactions_alertCategory_text;
    public static final int app_transactions_deniedCategory_text;
    public static final int app_travel_contact_number_heading_content_desc = 2131887127;
    public static final int app_travel_date_heading_content_desc = 2131887128;
    public static final int app_travel_plan_item_content_description;
    public static final int app_travelevent_atleastOneTravelEvent_text;
    public static final int app_travelevent_contactHelp_text = 2131887131;
    public static final int app_travelevent_editInfo_text = 2131887132;
    public static final int app_travelevent_edit_screen_title;
    public static final int app_travelevent_labelDateOfArrival_text = 2131887134;
    public static final int app_travelevent_labelDateOfDeparture_text;
    public static final int app_travelevent_labelDateOfReturn_text;
    public static final int app_travelevent_titleDateOfDeparture_text;
    public static final int app_travelevent_titleDateOfDeparture_text_desc;
    public static final int app_travelevent_titleDateOfReturn_text;
    public static final int app_travelevent_titleDateOfReturn_text_desc;
    public static final int app_traveling_to_heading_content_desc = 2131887141;
    public static final int app_travelplan_country;
    public static final int app_travelplan_country_details_heading_description;
    public static final int app_travelplan_details_country_label;
    public static final int app_travelplan_details_delete_button = 2131887145;
    public static final int app_travelplan_details_edit_button = 2131887146;
    public static final int app_travelplan_details_heading_description = 2131887147;
    public static final int app_travelplan_details_label = 2131887148;
    public static final int app_travelplan_details_label_contact_number = 2131887149;
    public static final int app_travelplan_details_label_destination = 2131887150;
    public static final int app_travelplan_details_label_destinations;
    public static final int app_travelplan_details_label_end_date = 2131887152;
    public static final int app_travelplan_details_label_start_date = 2131887153;
    public static final int app_travelplan_details_label_timezone = 2131887154;
    public static final int app_travelplan_edit_screen_title;
    public static final int app_travelplan_enddate_content_description;
    public static final int app_travelplan_heading_content_description = 2131887157;
    public static final int app_travelplan_stardate_content_description;
    /**
     * Last field of the run. 2131887159 minus 2131886789 is 370, which matches the 370
     * declarations from app_registration_registrationTitle_text to here.
     */
    public static final int app_travelplan_text = 2131887159;

    // Identifiers of the remaining string resources.
    static {
        // These assignments run once, when the class is first initialized, and use the same ID
        // layout written in decimal. 0x7f120000 is 2131886080, so 2131886318 is entry 238 (0xee).
        // That continues upward from app_cards_spendControls_text, which is entry 0xe9 (233).
        app_cards_titleCardDetails_text = 2131886318;
        // A name that extends another, such as this one with the added "_sdk", sorts directly
        // after it. The identifiers show this: 2131886318 is followed by 2131886319.
        app_cards_titleCardDetails_text_sdk = 2131886319;
        app_cards_titleCardOff_text = 2131886320;
        app_cards_titleCardOnOff_text = 2131886322;
        app_cards_toggleFullAccess_text = 2131886325;
        app_cards_toggleRestrictedAccess_text = 2131886326;
        app_cards_turnOffCard_text = 2131886328;
        app_cards_turnOnCard_text = 2131886329;
        app_cbesAPIVersion_value = 2131886330;
        app_cbesAbsoluteUrl_value = 2131886331;
        app_cbesUrl_value = 2131886332;
        app_changepassword_changePassword_text = 2131886334;
        app_changepassword_confirmPasswordShouldBeSame_text = 2131886335;
        app_changepassword_enterConfirmPassword_text = 2131886336;
        app_changepassword_enterCurrentPassword_text = 2131886337;
        app_changepassword_enterNewPassword_text = 2131886338;
        app_changepassword_invalidPassword_text = 2131886339;
        app_cof_merchant_confirm_text = 2131886342;
        app_cof_merchants_confirm_text = 2131886343;
        app_companion_app_login = 2131886344;
        app_companion_default_hostAppInstruction = 2131886345;
        app_companion_description = 2131886346;
        app_companion_get_parent_app = 2131886348;
        app_companion_get_started = 2131886349;
        app_companion_go_to_parent_app_text = 2131886350;
        app_companion_go_to_parent_app_text_auto_redirection = 2131886351;
        app_companion_intro_title = 2131886352;
        app_companion_sing_in_hyperlink = 2131886354;
        app_companionapp_welcomeTitle_appInstalled_text = 2131886359;
        app_connectionAuthMode_value = 2131886361;
        app_contactInfo_enterEmail_text = 2131886363;
        app_contactInfo_enterFullname_text = 2131886364;
        app_contact_us_status_screen_text = 2131886370;
        app_contactus_contactEmail_value = 2131886371;
        app_contactus_emailImage_value = 2131886374;
        app_contactus_facebookImage_value = 2131886375;
        app_contactus_phoneImage_value = 2131886376;
        app_contactus_twitterImage_value = 2131886379;
        app_controlpreferene_enableAtleastOneMerchantType_text = 2131886380;
        app_controlpreferene_enableAtleastOneTransactionType_text = 2131886381;
        app_controlpreferene_enterThresholdAmountGreaterThanZero_text = 2131886382;
        app_controlregion_atleastOneRegion_text = 2131886383;
        app_controls_text = 2131886384;
        app_countries_heading_content_desc = 2131886385;
        app_country_heading_content_desc = 2131886386;
        app_country_of_resident_layout_content_description = 2131886387;
        app_credit_score_enrollment_user_verification_title_text = 2131886392;
        app_credit_scrore_fico_score_registered = 2131886395;
        app_credit_scrore_programs_slider_1_text = 2131886400;
        app_credit_scrore_programs_slider_2_text = 2131886402;
        app_credit_scrore_title_text = 2131886403;
        app_dcsAppToken_value = 2131886404;
        app_dcsFiToken_value = 2131886405;
        app_dcsUrl_value = 2131886406;
        app_default_group_id = 2131886408;
        app_deployment_token = 2131886409;
        app_dialog_loading_processing = 2131886410;
        app_dialog_loading_working_on_it = 2131886411;
        app_dnd_donotDisturbTitle_text = 2131886413;
        app_dnd_donotDisturb_toggle_status_off = 2131886414;
        app_dnd_donotDisturb_toggle_status_on = 2131886415;
        app_dnd_pickEndTime_text = 2131886416;
        app_dnd_pickStartTime_text = 2131886417;
        app_dnd_timeZone_text = 2131886418;
        app_dynamic_link_url = 2131886419;
        app_dynamic_link_version = 2131886420;
        app_enable_fingerprint_text = 2131886422;
        app_face_text = 2131886424;
        app_fiToken_value = 2131886426;
        app_findus_allAtmSearchCriteria_value = 2131886428;
        app_findus_allAtmSearchString_value = 2131886429;
        app_findus_defaultLatitude_value = 2131886430;
        app_findus_defaultLongitude_value = 2131886431;
        app_findus_findUsTitle_text = 2131886432;
        app_findus_installGoogleMap_text = 2131886433;
        app_findus_loadingAllAtms_text = 2131886434;
        app_findus_loadingMyAtms_text = 2131886435;
        app_findus_myAtmSearchCriteria_value = 2131886436;
        app_findus_myAtmSearchString_value = 2131886437;
        app_findus_noLocationFound_text = 2131886438;
        app_findus_noSearchResultFound_text = 2131886439;
        app_findus_showNetwork_text = 2131886440;
        app_fingerprint_description_text1 = 2131886442;
        app_fingerprint_disableFingerprint_text = 2131886444;
        app_fingerprint_enable_text = 2131886445;
        app_fingerprint_loginTitle_text = 2131886446;
        app_fingerprint_settingDesc_text = 2131886448;
        app_fingerprint_settingNotes_text = 2131886449;
        app_fingerprint_text = 2131886452;
        app_fingerprint_warningRememberFingerprintEnabled_text = 2131886453;
        app_forgot_forgotPassword_text = 2131886454;
        app_forgot_forgotUsername_text = 2131886455;
        app_fraud_alert_report_fraud_text = 2131886461;
        app_fraud_alert_select_at_least_one_transaction = 2131886462;
        app_fraud_alert_status_page_title = 2131886464;
        app_fraud_alert_title = 2131886466;
        app_fraud_alert_transaction_not_selected = 2131886467;
        app_fundtransfer_successTitle_text = 2131886473;
        app_global_accountsTitle_text = 2131886475;
        app_global_all_tag = 2131886479;
        app_global_cancel_text = 2131886481;
        app_global_cardsTitle_text = 2131886482;
        app_global_clear_text = 2131886483;
        app_global_close_text = 2131886484;
        app_global_confirmSaveChanges_text = 2131886486;
        app_global_contactUs_text = 2131886487;
        app_global_continue_text = 2131886489;
        app_global_decline_text = 2131886491;
        app_global_delete_text = 2131886492;
        app_global_disablePlayStoreDesc_text = 2131886493;
        app_global_discard_text = 2131886495;
        app_global_enterNewPassword_text = 2131886498;
        app_global_enterValidEmail_text = 2131886499;
        app_global_feedbackEmail_value = 2131886502;
        app_global_fiName_value = 2131886503;
        app_global_forceUpgradeDesc_text = 2131886504;
        app_global_forceUpgradeTitle_text = 2131886505;
        app_global_gotoSettingButton_text = 2131886507;
        app_global_gpsDisableTitle_text = 2131886508;
        app_global_gpsDisabledDesc_text = 2131886509;
        app_global_later_text = 2131886510;
        app_global_link_your_card_text = 2131886511;
        app_global_login_text = 2131886515;
        app_global_newPasswordHint_text = 2131886516;
        app_global_noFingerprintAvailable_text = 2131886518;
        app_global_noNetworkConnectivity_text = 2131886519;
        app_global_no_text = 2131886520;
        app_global_ok_text = 2131886521;
        app_global_placeholderAnd_text = 2131886522;
        app_global_placeholderAt_text = 2131886523;
        app_global_placeholderEndingIn_text = 2131886524;
        app_global_playstoreDisableButton_text = 2131886525;
        app_global_playstoreUpdateButton_text = 2131886526;
        app_global_rememberUsername_text = 2131886527;
        app_global_save_text = 2131886530;
        app_global_serverUnreachable_text = 2131886533;
        app_global_something_went_wrong_text = 2131886534;
        app_global_submitButton_text = 2131886535;
        app_global_yes_text = 2131886540;
        app_googleMapKey_value = 2131886541;
        app_googlePlayUrl_value = 2131886543;
        app_hint_default_amount = 2131886544;
        app_info_appInfoEmailSubject_value = 2131886547;
        app_info_noBaseUrlSet_text = 2131886550;
        app_info_noConfiguredEmail_text = 2131886551;
        app_info_pageTitle_text = 2131886552;
        app_instant_view_authorization_failed_content_text = 2131886556;
        app_instant_view_authorization_failed_title_text = 2131886557;
        app_instant_view_authorize_button_text = 2131886558;
        app_instant_view_authorized_title_text = 2131886559;
        app_instant_view_canceled_content_text = 2131886562;
        app_instant_view_canceled_title_text = 2131886563;
        app_instant_view_confirm_finger_print_authorize_text = 2131886565;
        app_instant_view_denied_content_text = 2131886566;
        app_instant_view_denied_title_text = 2131886567;
        app_instant_view_enter_username_password_popup_text = 2131886570;
        app_instant_view_enter_valid_passcode_text = 2131886571;
        app_instant_view_one_time_override_title = 2131886572;
        app_instant_view_override_time_expired_controls = 2131886573;
        app_instant_view_override_time_expired_title = 2131886574;
        app_instant_view_passcode_authorization_failed_text = 2131886575;
        app_instant_view_reason_for_notification_text = 2131886576;
        app_instant_view_setup_fingerprint_button_text = 2131886577;
        app_l2branding_version_value = 2131886579;
        app_landing_contactus_link = 2131886580;
        app_landing_findus_link = 2131886581;
        app_landing_info_link = 2131886583;
        app_landing_info_text = 2131886584;
        app_landing_login_button = 2131886585;
        app_landing_retry_button = 2131886586;
        app_landing_signup_button = 2131886587;
        app_landingpage_newUser_text = 2131886589;
        app_landingpage_userWelcomeMessage_text = 2131886590;
        app_landingscreen__cardsrow_off_text = 2131886591;
        app_landingscreen__cardsrow_on_text = 2131886592;
        app_limit_rates_and_fees = 2131886593;
        app_linkedCardApp_hostAppInstruction = 2131886597;
        app_location_addCountryErrorOnthreshold_text = 2131886598;
        app_location_addRegionErrorOnthreshold_text = 2131886599;
        app_location_addTravelPlanErrorOnthreshold_text = 2131886600;
        app_location_decoupled_travel_plan_popup_text = 2131886602;
        app_location_myLocationSetByAnotherUser_text = 2131886603;
        app_location_noWriteCapability_text = 2131886604;
        app_location_outOfVicinityTransactionWillDenied_text = 2131886605;
        app_location_rememberPrimaryDevice_text = 2131886606;
        app_location_setDeviceAsPrimary_text = 2131886607;
        app_location_sharedCardImpact_text = 2131886608;
        app_location_tranactionInVicinity_text = 2131886609;
        app_login_bankLogoImage_value = 2131886611;
        app_login_forgotPassword_text = 2131886615;
        app_login_needHelp_text = 2131886617;
        app_login_useFingerprintConfirmation_text = 2131886618;
        app_login_useFingerprint_text = 2131886619;
        app_loging_learnMore_text = 2131886620;
        app_manage_card_option_activate_card_text = 2131886623;
        app_manage_card_option_report_lost_text = 2131886625;
        app_manage_card_option_report_lost_title = 2131886626;
        app_manage_card_option_set_pin_text = 2131886628;
        app_manage_card_option_travel_plan_text = 2131886634;
        app_manage_card_replace_card_text = 2131886636;
        app_manageportfolio_managePortfolioTitle_text = 2131886639;
        app_manageportfolio_selectAccountsSubTitle_text = 2131886640;
        app_manageportfolio_selectCardsAccountsSubTitle_text = 2131886641;
        app_manageportfolio_selectCardsSubTitle_text = 2131886642;
        app_manageportfolio_unsubscribeUser_text = 2131886643;
        app_manageportfolio_unsubscribe_text = 2131886645;
        app_mass_enablement_title_text = 2131886647;
        app_mde_cloudFeedbackServerUrl_value = 2131886648;
        app_mde_cloud_authorization_header = 2131886649;
        app_merchantAlerts_configurableDescription_string = 2131886650;
        app_merchantControls_configurableDescription_string = 2131886651;
        app_merchant_cof_feedback_text = 2131886652;
        app_merchant_cof_move_rcr_message_text = 2131886653;
        app_merchant_cof_thanks_message_no_text = 2131886654;
        app_merchant_cof_thanks_message_text = 2131886655;
        app_merchant_cof_thanks_shared_message_text = 2131886656;
        app_merchant_cof_thanks_title_text = 2131886657;
        app_message_cardAndAccountHeader_text = 2131886658;
        app_message_cardHeader_text = 2131886659;
        app_message_cofHeader_text = 2131886660;
        app_message_fraudHeader_text = 2131886661;
        app_message_othersHeader_text = 2131886664;
        app_message_titleMessage_text = 2131886665;
        app_message_transactionHeader_text = 2131886666;
        app_monthly_email_status_disabled_content_description = 2131886667;
        app_monthly_email_status_enabled_content_description = 2131886668;
        app_my_merchant_description_recurring_text = 2131886669;
        app_my_merchant_description_text = 2131886670;
        app_noAmountAvailable_value = 2131886672;
        app_noAmountAvailable_value_desc = 2131886673;
        app_notification_close_text = 2131886678;
        app_notification_view_text = 2131886680;
        app_ocr_api = 2131886681;
        app_ocr_api_test = 2131886682;
        app_onboard_connected_status = 2131886683;
        app_other_payment_option_text = 2131886687;
        app_parentAppName_value = 2131886688;
        app_parentAppPackageName_value = 2131886689;
        app_partial_success_cardlist = 2131886692;
        app_partial_success_messages = 2131886693;
        app_partial_success_transactions = 2131886694;
        app_passcode_confirmPasscode_text = 2131886695;
        app_passcode_enterNewPasscode_text = 2131886697;
        app_passcode_enterPasscode_text = 2131886698;
        app_passcode_invalidPasscode_text = 2131886700;
        app_passcode_passcodeAlreadySet_text = 2131886702;
        app_passcode_passcodeMinLengthError_text = 2131886703;
        app_passcode_passcodeMismatch_text = 2131886704;
        app_passcode_passcodeTitle_text = 2131886705;
        app_passcode_setAPasscode_text = 2131886706;
        app_passcode_wrongPasscodeDesc_text = 2131886709;
        app_paynow_subtitle_text = 2131886711;
        app_portfolio_primaryDeviceDesc_companion_text = 2131886713;
        app_portfolio_primaryDeviceDesc_text = 2131886714;
        app_precard_selectCardsSubTitle_text = 2131886717;
        app_preference_merchantAlertDesc_text = 2131886718;
        app_preference_merchantControlDesc_text = 2131886719;
        app_preference_monthlyShouldBeGreaterThanThreshold_text = 2131886721;
        app_preference_transactionAlertDesc_text = 2131886722;
        app_preference_transactionControlDesc_text = 2131886723;
        app_preloadcard_selectAtleastOneCard_text = 2131886725;
        app_primary_device_status_disabled = 2131886726;
        app_primary_device_status_enabled = 2131886727;
        app_privacypolicy_privacyPolicyTitle_text = 2131886728;
        app_product_version = 2131886729;
        app_pushnotification_tap_for_details = 2131886730;
        app_pushnotification_tap_reasons_for_denail = 2131886731;
        app_pushprovisioning_visa_appname = 2131886732;
        app_reason_checked_ada_text = 2131886733;
        app_reason_unchecked_ada_text = 2131886734;
        app_region_RegionNameHint_text = 2131886742;
        app_region_RegionTitle_text = 2131886743;
        app_region_confirmDelete_text = 2131886744;
        app_region_enterCorrectRegionName_text = 2131886745;
        app_region_enterRegionName_text = 2131886746;
        app_region_enterSearchString_text = 2131886747;
        app_region_minRadius_text = 2131886748;
        app_region_unableToSearch_text = 2131886750;
        app_registration_accountVerificationTitle_text = 2131886751;
        app_registration_cardVerificationTitle_text = 2131886753;
        app_registration_clickHereForNewToken_text = 2131886755;
        app_registration_createAccountTitle_text = 2131886758;
        app_registration_decline_text = 2131886759;
        app_registration_dtpCheckYourJunk_text = 2131886765;
        app_registration_dtpClickHereToRestart_text = 2131886766;
        app_registration_dtpCodeExpired_text = 2131886767;
        app_registration_dtpContactUserToResendCode_text = 2131886768;
        app_registration_dtpDonotReceivedEmail_text = 2131886769;
        app_registration_dtpHavingIssueRestartRegistration_text = 2131886770;
        app_registration_emailAsUserName_text = 2131886771;
        app_registration_enterValidCard_text = 2131886774;
        app_registration_enter_card_number_text = 2131886775;
        app_registration_failedToLoadAsset_text = 2131886776;
        app_registration_failedToLoadPrivacyPolicy_text = 2131886777;
        app_registration_failedToLoadTermsAndConditions_text = 2131886778;
        app_registration_havingTrouble_screen_title = 2131886781;
        app_registration_havingTrouble_text = 2131886782;
        app_registration_monthTitle_text = 2131886783;
        app_registration_proceedDone_text = 2131886786;
        app_registration_proceedNext_text = 2131886787;
        app_registration_refresh_text = 2131886788;
        app_registration_resendSecurityToken_text = 2131886790;
        app_registration_send_text = 2131886793;
        app_registration_userVerificationTitle_text = 2131886795;
        app_registration_yearTitle_text = 2131886796;
        app_report_lost_result_view_card_details_text_link = 2131886805;
        app_rewards = 2131886807;
        app_search_description_text = 2131886811;
        app_search_enter_to_from_amount_text = 2131886812;
        app_search_transaction_option_modify_desc = 2131886813;
        app_search_transaction_option_modify_text = 2131886814;
        app_search_transaction_option_text = 2131886815;
        app_search_validation_amount_text = 2131886817;
        app_search_validation_to_from_amount_text = 2131886818;
        app_selected_check_box_ada_text = 2131886819;
        app_sendInfoAppVersion_text = 2131886820;
        app_sendInfoCountryCode_text = 2131886821;
        app_sendInfoDeviceId_text = 2131886822;
        app_sendInfoDeviceType_text = 2131886823;
        app_sendInfoLanguageId_text = 2131886824;
        app_sendInfoNetworkCarrier_text = 2131886825;
        app_sendInfoNetworkType_text = 2131886826;
        app_sendInfoNotificationToken_text = 2131886827;
        app_sendInfoOSVersion_text = 2131886828;
        app_server_deploymentType_value = 2131886829;
        app_setting_helpOption_text = 2131886832;
        app_setting_legalOption_text = 2131886833;
        app_setting_primaryDeviceTurningOff_text = 2131886836;
        app_setting_primaryDeviceTurningOn_text = 2131886837;
        app_setting_primaryDevice_text = 2131886838;
        app_sharedcard_confirmSharingCard_text = 2131886841;
        app_statement_balance_header = 2131886843;
        app_statement_balance_info = 2131886844;
        app_string_call = 2131886845;
        app_supportedfeature_capabilitiesBitmap_value = 2131886848;
        app_supportedfeature_cardLevelSupportedFeature_value = 2131886849;
        app_tap_here_if_card_horizontal = 2131886850;
        app_tap_here_if_card_vertical = 2131886851;
        app_targetPage_parameter_value = 2131886852;
        app_terms_termsAndConditionTitle_text = 2131886853;
        app_text_access_code_link = 2131886854;
        app_text_account_fi_name_label = 2131886856;
        app_text_add_bank_account_title = 2131886860;
        app_text_add_funding_account_option = 2131886861;
        app_text_add_funding_button_name = 2131886862;
        app_text_add_payment_account_title = 2131886863;
        app_text_adding_bank_account_address_1 = 2131886864;
        app_text_adding_bank_account_address_2 = 2131886865;
        app_text_adding_bank_account_city = 2131886866;
        app_text_adding_bank_account_country = 2131886867;
        app_text_adding_bank_account_email = 2131886868;
        app_text_adding_bank_account_first_name = 2131886869;
        app_text_adding_bank_account_last_name = 2131886870;
        app_text_adding_bank_account_number = 2131886871;
        app_text_adding_bank_account_number_confirm = 2131886872;
        app_text_adding_bank_account_state = 2131886873;
        app_text_adding_bank_account_zip = 2131886874;
        app_text_adding_bank_nick_name = 2131886875;
        app_text_adding_bank_routing_number = 2131886877;
        app_text_and = 2131886878;
        app_text_asof_prefix = 2131886879;
        app_text_auto_pay_activated = 2131886880;
        app_text_autopay_details_title = 2131886881;
        app_text_autopay_option = 2131886882;
        app_text_autopay_option_on = 2131886883;
        app_text_autopay_title = 2131886886;
        app_text_balances = 2131886887;
        app_text_bank_account_title = 2131886888;
        app_text_button_not_now = 2131886891;
        app_text_button_schedule = 2131886892;
        app_text_cancel_date = 2131886893;
        app_text_cancel_payment_dialog_desc = 2131886896;
        app_text_card__could_not_set_as_default = 2131886898;
        app_text_card__is_set_as_default = 2131886899;
        app_text_carousel_due_today_label = 2131886900;
        app_text_carousel_due_tomorrow_label = 2131886901;
        app_text_carousel_payment_missed_label = 2131886902;
        app_text_confirmation_number = 2131886908;
        app_text_credit_score_ada_text = 2131886910;
        app_text_day = 2131886913;
        app_text_days = 2131886914;
        app_text_delete_autopay_dialog_message = 2131886915;
        app_text_digital_card_info = 2131886916;
        app_text_digital_info_continue = 2131886918;
        app_text_digital_info_enable_biometric = 2131886923;
        app_text_digital_info_enable_biometric_on_device = 2131886924;
        app_text_digital_info_not_now = 2131886926;
        app_text_digital_info_otp_flow_title = 2131886927;
        app_text_digital_info_timer = 2131886928;
        app_text_due_by_prefix = 2131886930;
        app_text_edit_autopay_dialog_message = 2131886936;
        app_text_edit_details = 2131886937;
        app_text_edit_payoff_button = 2131886938;
        app_text_edit_payoff_button_popup = 2131886939;
        app_text_final_confirmation_to_move_next_device_setting = 2131886943;
        app_text_foreground_service_notification_message = 2131886944;
        app_text_foreground_service_notification_title = 2131886945;
        app_text_funding_account_details_title = 2131886946;
        app_text_funding_account_name = 2131886947;
        app_text_funding_account_number = 2131886948;
        app_text_funding_account_type = 2131886949;
        app_text_funding_nick_name = 2131886950;
        app_text_go_back_option = 2131886952;
        app_text_history_status_canceled = 2131886953;
        app_text_history_status_failed = 2131886954;
        app_text_history_status_pending = 2131886955;
        app_text_history_status_processed = 2131886956;
        app_text_history_status_processing = 2131886957;
        app_text_later = 2131886964;
        app_text_less = 2131886965;
        app_text_less_desc = 2131886966;
        // The location service step and title entries alternate for each step number. They run
        // consecutively from 2131886974 to 2131886981 because their names sort that way.
        app_text_location_service_step_1_step = 2131886974;
        app_text_location_service_step_1_title = 2131886975;
        app_text_location_service_step_2_step = 2131886976;
        app_text_location_service_step_2_title = 2131886977;
        app_text_location_service_step_3_step = 2131886978;
        app_text_location_service_step_3_title = 2131886979;
        app_text_location_service_step_4_step = 2131886980;
        app_text_location_service_step_4_title = 2131886981;
        app_text_lpn_desc_device_location = 2131886983;
        app_text_lpn_title_device_location = 2131886985;
        app_text_make_payment_now_label = 2131886987;
        app_text_manage_account_title = 2131886988;
        app_text_manage_autopay_title = 2131886989;
        app_text_manage_bank_account_title = 2131886990;
        app_text_manage_payment_option_des = 2131886992;
        app_text_max_allowed_account = 2131886993;
        app_text_more = 2131886998;
        app_text_more_desc = 2131886999;
        app_text_no_cof_merchant_available = 2131887000;
        app_text_no_due_amount = 2131887001;
        app_text_no_recurring_merchant_available = 2131887004;
        app_text_one_time_payment_only = 2131887006;
        app_text_one_time_payment_option = 2131887007;
        app_text_onetime_scheduled = 2131887008;
        app_text_pay_button = 2131887009;
        app_text_pay_on_a_sechedule = 2131887012;
        app_text_payment_account_label = 2131887013;
        app_text_payment_account_name = 2131887014;
        app_text_payment_account_type_label = 2131887016;
        app_text_payment_date = 2131887018;
        app_text_payment_due = 2131887019;
        app_text_payment_missed_label = 2131887023;
        app_text_payment_payoff_title = 2131887025;
        app_text_payment_payoff_type_title = 2131887026;
        app_text_payment_posted_date = 2131887027;
        app_text_payment_profile_additional_message = 2131887028;
        app_text_payment_type_label = 2131887030;
        app_text_payment_x_dayes_after = 2131887031;
        app_text_payoff_type_current_balance = 2131887032;
        app_text_payoff_type_fixed_amount = 2131887033;
        app_text_payoff_type_min_due = 2131887034;
        app_text_payoff_type_statement_balance = 2131887035;
        app_text_percentage_placeholder = 2131887036;
        app_text_points_placeholder = 2131887037;
        app_text_remove_account = 2131887039;
        app_text_remove_account_text = 2131887041;
        app_text_remove_dependent_account = 2131887042;
        app_text_remove_option = 2131887043;
        app_text_replace_button = 2131887044;
        app_text_review_button_name = 2131887046;
        app_text_review_card_level = 2131887047;
        app_text_review_details = 2131887048;
        app_text_review_payment_account_label = 2131887049;
        app_text_scan_card_title = 2131887051;
        app_text_schedule_payment_now_label = 2131887054;
        app_text_select_day_of_month = 2131887058;
        app_text_select_day_of_week = 2131887059;
        app_text_select_days_before_due = 2131887060;
        app_text_select_frequency = 2131887061;
        app_text_start_autopay_on_review_label = 2131887066;
        app_text_transactionAccountplaceholderEndingIn_text = 2131887070;
        app_text_try_again = 2131887071;
        app_text_turnoff_option_payoff_button = 2131887073;
        app_text_unavailable_label = 2131887076;
        app_text_update_option = 2131887077;
        app_text_valid_amount = 2131887078;
        app_text_x_dayes_after_label = 2131887084;
        app_title_merchant_details_text = 2131887086;
        app_title_my_merchant_text = 2131887087;
        app_title_transaction_details = 2131887088;
        app_too_many_attempts = 2131887089;
        app_transactionAlerts_configurableDescription_string = 2131887090;
        app_transactionControls_configurableDescription_string = 2131887091;
        app_transactionSearch_enterStartEndDate_text = 2131887092;
        app_transaction_addSomeNotes_text = 2131887093;
        app_transaction_alerts_title_text = 2131887094;
        app_transaction_as_on_statement = 2131887096;
        app_transaction_choose_endDate_text = 2131887098;
        app_transaction_choose_startDate_text = 2131887099;
        app_transaction_details_cof_card_on_file = 2131887100;
        app_transaction_details_cof_question = 2131887101;
        app_transaction_details_cof_recurring_payment = 2131887102;
        app_transaction_endDate_text = 2131887104;
        app_transaction_fee_option_text = 2131887105;
        app_transaction_left_button_content_description = 2131887107;
        app_transaction_purchases_option_text = 2131887114;
        app_transaction_right_button_content_description = 2131887116;
        app_transaction_searchTransaction_text = 2131887117;
        app_transaction_search_desc_info_text = 2131887118;
        app_transaction_search_desc_text = 2131887119;
        app_transaction_startDate_text = 2131887123;
        app_transactions_alertCategory_text = 2131887125;
        app_transactions_deniedCategory_text = 2131887126;
        app_travel_plan_item_content_description = 2131887129;
        app_travelevent_atleastOneTravelEvent_text = 2131887130;
        app_travelevent_edit_screen_title = 2131887133;
        app_travelevent_labelDateOfDeparture_text = 2131887135;
        app_travelevent_labelDateOfReturn_text = 2131887136;
        app_travelevent_titleDateOfDeparture_text = 2131887137;
        app_travelevent_titleDateOfDeparture_text_desc = 2131887138;
        app_travelevent_titleDateOfReturn_text = 2131887139;
        app_travelevent_titleDateOfReturn_text_desc = 2131887140;
        app_travelplan_country = 2131887142;
        app_travelplan_country_details_heading_description = 2131887143;
        app_travelplan_details_country_label = 2131887144;
        app_travelplan_details_label_destinations = 2131887151;
        app_travelplan_edit_screen_title = 2131887155;
        app_travelplan_enddate_content_description = 2131887156;
        app_travelplan_stardate_content_description = 2131887158;
        app_travelplan_timezone_text = 2131887160;
        app_unselected_check_box_ada_text = 2131887161;
        app_use_finger_print_to_log_in = 2131887162;
        app_usedKeystoreType_value = 2131887163;
        app_view_credit_score_disclaimer_text = 2131887165;
        app_view_credit_score_last_updated_time_text = 2131887166;
        app_view_credit_score_next_update_time_text = 2131887167;
        app_view_credit_score_quality_exceptional_text = 2131887168;
        app_view_credit_score_quality_fair_text = 2131887169;
        app_view_credit_score_quality_good_text = 2131887170;
        app_view_credit_score_quality_poor_text = 2131887171;
        app_view_credit_score_quality_prompt_close_text = 2131887172;
        app_view_credit_score_quality_prompt_title_text = 2131887173;
        app_view_credit_score_quality_very_good_text = 2131887174;
        app_view_faq_opt_out_description_text = 2131887179;
        app_view_faq_opt_out_title_text = 2131887180;
        app_view_faq_title_text = 2131887181;
        app_webapp_feature_url = 2131887182;
        app_weekly_email_status_disabled_content_description = 2131887183;
        app_weekly_email_status_enabled_content_description = 2131887184;
        are_you_sure = 2131887189;
        call = 2131887200;
        camera_back = 2131887201;
        camera_button = 2131887203;
        camera_front = 2131887204;
        camera_not_granted = 2131887206;
        camera_permission_denied_always = 2131887207;
        camera_permission_denied_always_title = 2131887208;
        camera_permission_setting = 2131887209;
        card_details_add_card_text = 2131887222;
        card_free_cash_max_amount = 2131887233;
        card_free_cash_multiple = 2131887234;
        card_number_hint = 2131887241;
        card_number_masked_accessibility = 2131887242;
        cert_expiry_button_text = 2131887246;
        cert_expiry_msg = 2131887247;
        cfc_access_code_error_find_atm_button_text = 2131887248;
        cfc_access_code_error_get_new_code_button_text = 2131887249;
        cfc_access_code_error_need_help_button_text = 2131887250;
        cfc_access_code_expired_popup_message = 2131887253;
        cfc_alert_message_opening_external_website = 2131887255;
        // cfc_button_100 comes before cfc_button_20 because the order follows the characters of
        // the name, where "1" sorts before "2". The identifiers 2131887257 and 2131887258 keep
        // that textual order, not the order of the amounts.
        cfc_button_100 = 2131887257;
        cfc_button_20 = 2131887258;
        cfc_button_40 = 2131887259;
        cfc_button_60 = 2131887260;
        cfc_button_80 = 2131887261;
        cfc_cardless_code = 2131887265;
        cfc_enter_amount_at_the_atm = 2131887269;
        cfc_expiry_text = 2131887270;
        cfc_how_it_works = 2131887275;
        cfc_select_cash_amount = 2131887280;
        cfc_tell_me_more_description = 2131887282;
        cfc_tell_me_more_title = 2131887283;
        cfc_title = 2131887284;
        cfc_validation_text_above_max_amount = 2131887287;
        cfc_validation_text_enter_cash_amount = 2131887288;
        cfc_validation_text_multiple = 2131887289;
        cfc_validation_text_select_cash_amount = 2131887290;
        check_processing = 2131887298;
        cipher_algorithm = 2131887303;
        click_to_call_activate_card_digital_subtitle = 2131887306;
        click_to_call_activate_card_message = 2131887307;
        click_to_call_activate_card_physical_subtitle = 2131887308;
        click_to_call_exception_message = 2131887310;
        click_to_call_rcls_card_off_message = 2131887311;
        click_to_call_rcls_card_on_message = 2131887312;
        click_to_call_report_lost_stolen_subtitle_card_on = 2131887313;
        click_to_call_set_pin_subtitle = 2131887314;
        click_to_call_setpin_message = 2131887315;
        complete_set_up = 2131887338;
        confirm = 2131887339;
        confirm_changes_save = 2131887340;
        confirm_finger_print = 2131887342;
        confirm_finger_print_no_user = 2131887343;
        confirm_password = 2131887344;
        contact_facebook = 2131887349;
        contact_message = 2131887350;
        contact_no = 2131887352;
        // contact_time_1 to contact_time_3 hold consecutive entries, 2131887356 to 2131887358.
        // Code that steps through them by adding 1 relies on no other name sorting between them.
        contact_time_1 = 2131887356;
        contact_time_2 = 2131887357;
        contact_time_3 = 2131887358;
        contact_twitter = 2131887359;
        contact_us_link = 2131887360;
        control_international_description = 2131887362;
        control_my_location_description = 2131887365;
        control_my_region_description = 2131887366;
        control_spend_limits = 2131887367;
        control_threshold_amount_title = 2131887368;
        control_threshold_monthly_amount_title = 2131887369;
        controls_alerts_preference_all_alerts = 2131887370;
        controls_alerts_preference_no_alert = 2131887371;
        controls_alerts_preference_selected_alerts = 2131887372;
        country_chip_text = 2131887374;
        db_identifier = 2131887378;
        dcs_accept_terms_esignature = 2131887380;
        dcs_accept_terms_to_proceed_text = 2131887382;
        dcs_add_to_google_pay_title = 2131887385;
        dcs_add_to_samsung_pay_title = 2131887388;
        dcs_all_set_text = 2131887389;
        dcs_application_complete_title = 2131887391;
        dcs_apply_for_new_card_sub_title_text = 2131887392;
        dcs_apply_for_new_card_title_text = 2131887394;
        dcs_back_text = 2131887397;
        dcs_cancel_text = 2131887400;
        dcs_card_issued_success_message = 2131887402;
        dcs_card_issuer_live_assistance_text = 2131887403;
        dcs_card_issuer_to_update_phone_number_text = 2131887404;
        dcs_card_mask_dot = 2131887405;
        dcs_check_junk_folder_text = 2131887407;
        dcs_check_phone_number_correct_text = 2131887408;
        dcs_complete_your_application_sub_title_text = 2131887410;
        dcs_complete_your_application_title_text = 2131887412;
        dcs_confirm_dob_hint_ada_text = 2131887414;
        dcs_confirm_dob_hint_text = 2131887415;
        dcs_confirm_dob_title = 2131887417;
        dcs_confirm_identity_title = 2131887418;
        dcs_confirm_ssn_hint_text = 2131887420;
        dcs_confirm_ssn_title = 2131887422;
        dcs_contact_issuer_to_update_email_address_text = 2131887425;
        dcs_content_list_is_empty = 2131887427;
        dcs_credit_underwriting_declined = 2131887435;
        dcs_credit_underwriting_declined_more = 2131887436;
        dcs_credit_underwriting_exception = 2131887437;
        dcs_customer_info_error_msg = 2131887438;
        dcs_cvv_text = 2131887439;
        dcs_decline_text = 2131887440;
        dcs_delete_application_info = 2131887442;
        dcs_delete_application_question = 2131887443;
        dcs_discard_application_msg = 2131887446;
        dcs_discard_my_application_text = 2131887447;
        dcs_discard_text = 2131887448;
        dcs_dont_have_email_access = 2131887450;
        dcs_dummy_card_holder_name = 2131887451;
        dcs_dummy_card_number_text = 2131887452;
        dcs_dummy_cvv = 2131887453;
        dcs_dummy_exp_date = 2131887454;
        dcs_duplicate_card_addl_info = 2131887455;
        dcs_duplicate_card_info = 2131887456;
        dcs_email_not_in_your_inbox_text = 2131887457;
        dcs_enter_security_code_text = 2131887460;
        dcs_error_dialog_title = 2131887462;
        dcs_error_input_field = 2131887465;
        dcs_error_mandatory = 2131887466;
        dcs_esignature_decline_info = 2131887468;
        dcs_esignature_decline_question = 2131887469;
        dcs_esignature_toggle_text_draw = 2131887470;
        dcs_esignature_toggle_text_name = 2131887471;
        dcs_exit_application_msg = 2131887472;
        dcs_exit_application_text = 2131887473;
        dcs_exit_card_setup_msg = 2131887474;
        dcs_exit_card_setup_text = 2131887475;
        dcs_exit_form_text = 2131887476;
        dcs_exit_text = 2131887477;
        dcs_exp_date_text = 2131887478;
        dcs_finish_setting_up_sub_title_text = 2131887480;
        dcs_finish_setting_up_title_text = 2131887482;
        dcs_has_token_expired_text = 2131887486;
        dcs_having_trouble_text = 2131887489;
        dcs_instant_issuance_decline_dual_card_popup_msg = 2131887492;
        dcs_instant_issuance_decline_popup_title = 2131887493;
        dcs_instant_issuance_decline_single_card_popup_msg = 2131887494;
        dcs_instant_issuance_info_popup_msg = 2131887496;
        dcs_instant_issuance_info_popup_title = 2131887497;
        dcs_instant_issuance_screen_title_dual = 2131887499;
        dcs_instant_issuance_screen_title_single = 2131887500;
        dcs_instant_issuance_single_card_info = 2131887501;
        dcs_instant_issuance_status_screen_title = 2131887502;
        dcs_issuance_processing_exit_popup_msg = 2131887506;
        dcs_loading_title_text = 2131887510;
        dcs_message_invalid = 2131887511;
        dcs_message_required = 2131887512;
        dcs_not_eligible_addl_info = 2131887518;
        dcs_not_eligible_info = 2131887521;
        dcs_not_received_security_token_text = 2131887524;
        dcs_pending_review_addl_info = 2131887526;
        dcs_pending_review_info = 2131887527;
        dcs_phone_number_entered_wrong_text = 2131887529;
        dcs_product_type_screen_title = 2131887537;
        dcs_reject_addl_info = 2131887538;
        dcs_reject_info = 2131887539;
        dcs_resend_new_token_text = 2131887540;
        dcs_save_and_return_later_text = 2131887542;
        dcs_save_application_msg = 2131887543;
        dcs_save_text = 2131887544;
        dcs_security_token_text = 2131887557;
        dcs_select_digital_wallet_screen_title = 2131887559;
        dcs_select_user_msg = 2131887560;
        dcs_signature_dialog_title_sign = 2131887564;
        dcs_signature_dialog_title_type = 2131887565;
        dcs_signature_image_not_found = 2131887567;
        dcs_spinner_place_holder = 2131887570;
        dcs_ssn_please_try_again_later = 2131887571;
        dcs_start_new_application_info = 2131887572;
        dcs_start_new_application_question = 2131887573;
        dcs_still_having_trouble_text = 2131887574;
        dcs_terms_decline_info = 2131887576;
        dcs_terms_decline_question = 2131887577;
        dcs_token_verification_title = 2131887579;
        dcs_user_verification_error_message = 2131887580;
        dcs_user_verification_error_message_not_primary_user = 2131887581;
        dcs_user_verification_error_message_not_primary_user_information = 2131887582;
        decoupled_travel_plan_destination_picker_count = 2131887587;
        decoupled_travel_plan_international_description = 2131887588;
        decoupled_travel_plan_list_bottom_delete_info = 2131887589;
        decoupled_travel_plan_list_bottom_info = 2131887590;
        decoupled_travel_plan_list_item_total_destination = 2131887591;
        decoupled_travel_plan_list_item_total_destinations = 2131887592;
        default_currency = 2131887594;
        depositPosted = 2131887599;
        deposit_check = 2131887600;
        deposit_check_link = 2131887604;
        different_user_text_change_to_bold = 2131887608;
        directions_not_available = 2131887611;
        disabled = 2131887612;
        dispute = 2131887613;
        dollar = 2131887614;
        dtp_destinations_picker_screen_title = 2131887619;
        dtp_max_destination_popup_text = 2131887621;
        dtp_max_destination_popup_title = 2131887622;
        email_id_begin_desc = 2131887635;
        email_id_end_desc = 2131887636;
        email_subject = 2131887637;
        email_transaction = 2131887638;
        encr_algorithm = 2131887641;
        end_date = 2131887642;
        enter_country_name = 2131887646;
        error_in_opening_statement = 2131887649;
        error_while_saving_data = 2131887650;
        eula_canclation_msg = 2131887652;
        eula_dialog_back = 2131887653;
        eula_label_agree = 2131887655;
        eula_label_cancel = 2131887656;
        eula_page_title = 2131887657;
        filter_button = 2131887668;
        find_us_link = 2131887669;
        fingerprint_enable_title = 2131887671;
        finish_today_description = 2131887678;
        finish_today_heading = 2131887679;
        floating_button_text = 2131887680;
        forgot_password_link = 2131887682;
        forgot_username_email_selected = 2131887685;
        forgot_username_info = 2131887686;
        forgot_username_link = 2131887687;
        fraud_alert_gen_message = 2131887688;
        fraud_alert_gen_title = 2131887689;
        friday_complete = 2131887694;
        fund_transfer = 2131887696;
        fund_transfer_confirmation = 2131887697;
        get_new_card_link = 2131887702;
        get_new_card_title = 2131887703;
        google_pay_card_info = 2131887708;
        google_place_api = 2131887710;
        google_place_details_api = 2131887711;
        google_route_api = 2131887712;
        google_verify_app_message = 2131887715;
        googlepay_package_name = 2131887716;
        header_pending_transaction = 2131887717;
        heading = 2131887719;
        helpid_alert_card_threshold = 2131887723;
        helpid_alert_location_preference = 2131887724;
        helpid_alert_merchant_prefernce = 2131887725;
        helpid_alert_transaction_prefernce = 2131887726;
        helpid_control_card_threshold = 2131887729;
        helpid_control_location_preference = 2131887730;
        helpid_control_merchant_prefernce = 2131887731;
        helpid_control_transaction_prefernce = 2131887732;
        helpid_find_us = 2131887736;
        helpid_preference_list_control = 2131887745;
        helpid_transactions = 2131887757;
        helpid_transactions_account = 2131887758;
        helpid_transactions_card = 2131887759;
        hide = 2131887760;
        hide_button = 2131887762;
        hint_transaction_amount_in = 2131887764;
        home_link = 2131887765;
        in = 2131887767;
        info_my_spend_what = 2131887768;
        install = 2131887771;
        international = 2131887772;
        international_transactions = 2131887773;
        intro_email = 2131887774;
        invalid_amount = 2131887776;
        invalid_amount_max_amount = 2131887777;
        invalid_country = 2131887778;
        invalid_date = 2131887779;
        items_in_list_desc = 2131887781;
        itsnotme_confirmation = 2131887783;
        label_account_details = 2131887786;
        label_select_an_account = 2131887794;
        label_to = 2131887796;
        landing_page_digital_wallet_no_cards_to_add = 2131887802;
        landing_page_digital_wallet_title = 2131887804;
        last_update = 2131887808;
        latest_transactions = 2131887810;
        legal_and_help_link = 2131887813;
        link = 2131887824;
        link_with_pause = 2131887825;
        location_alert = 2131887828;
        location_enrichment_primary_device_popup_message = 2131887829;
        location_enrichment_primary_device_popup_title = 2131887830;
        location_permission_denied_dialog_message = 2131887833;
        location_permission_denied_dialog_title = 2131887834;
        logout_link = 2131887835;
        memo = 2131887873;
        menu_add_card = 2131887875;
        menu_add_country = 2131887876;
        menu_change_password = 2131887880;
        menu_delete_location = 2131887882;
        menu_description = 2131887883;
        menu_device_setting = 2131887884;
        menu_donot_disturb = 2131887885;
        menu_edit_location = 2131887887;
        menu_edit_region_name = 2131887888;
        menu_email_notifications = 2131887889;
        menu_legal_and_help = 2131887894;
        menu_login_learn_more = 2131887895;
        menu_personal_info = 2131887901;
        menu_privacy_policy = 2131887903;
        menu_send_app_info = 2131887904;
        menu_set_passcode = 2131887905;
        menu_settings = 2131887906;
        menu_show_hide_cards = 2131887907;
        menu_tell_me_more = 2131887908;
        menu_terms_conditions = 2131887909;
        menu_title_general = 2131887910;
        menu_title_security = 2131887911;
        menu_user_migration = 2131887913;
        menu_versionNumberPrefix = 2131887914;
        merchant_alert = 2131887915;
        merchant_control = 2131887916;
        merchant_id_format = 2131887917;
        message_amount_greater_than_zero = 2131887918;
        message_enter_valid_amount = 2131887920;
        message_enter_valid_data = 2131887921;
        message_enter_valid_pwd = 2131887922;
        message_install_from_google_play = 2131887923;
        message_mendetory_fields = 2131887924;
        message_monthly_limit_amount_empty = 2131887925;
        message_threshold_amount_empty = 2131887926;
        mobile_banking_link = 2131887929;
        mobile_remote_deposit = 2131887930;
        monday_complete = 2131887932;
        monthly_id_format = 2131887933;
        monthly_limit_not_set_help = 2131887936;
        more_button_accessibility = 2131887937;
        more_options = 2131887938;
        more_options_description = 2131887939;
        msg_add_region_location_search_dialog = 2131887940;
        msg_deprecated_api = 2131887941;
        msg_google_play_service_required = 2131887942;
        msg_non_supported_device = 2131887943;
        msg_security_provider_not_uptodate = 2131887944;
        my_location = 2131887981;
        my_location_different_user = 2131887982;
        my_region = 2131887983;
        neg_balance_amount = 2131887986;
        new_deposit_check_title = 2131887990;
        new_googlepay_package_name = 2131887991;
        new_password = 2131887992;
        no_email_setup = 2131887995;
        no_spend = 2131887996;
        no_transaction_available_on_map = 2131887997;
        no_transaction_for_any_month_location_cluster = 2131888000;
        no_transaction_for_any_month_when_cluster = 2131888001;
        none = 2131888004;
        of_for_page_indicator = 2131888005;
        of_page_for_page_indicator = 2131888006;
        ofw_transaction_select_one = 2131888007;
        ofw_txn_title = 2131888008;
        onbaording_devicelocation_bodydescription1_text = 2131888009;
        onbaording_devicelocation_bodydescription2_text = 2131888010;
        onbaording_devicelocation_control_swtich_title_text = 2131888011;
        onbaording_devicelocation_pagedescription_text = 2131888012;
        onbaording_location_services_link = 2131888013;
        onbaording_mylocation_bodydescription1_text = 2131888014;
        onbaording_mylocation_bodydescription2_text = 2131888015;
        onbaording_mylocation_pagedescription_text = 2131888016;
        onbaording_settings_save_failure_bodydescription1_text = 2131888018;
        onbaording_transactions_bodydescription1_single_text = 2131888023;
        onbaording_transactions_bodydescription1_text = 2131888024;
        onbaording_transactions_control_atm_offstatus_text = 2131888025;
        onbaording_transactions_control_online_offstatus_text = 2131888026;
        onbaording_transactions_pagedescription_text = 2131888027;
        onboarding_transaction_disable_for = 2131888029;
        onboarding_transaction_type = 2131888030;
        online_other_transactions = 2131888034;
        otp_help_checkoutthese = 2131888036;
        otp_help_phone_number_incorrect_contact_card_issuer = 2131888037;
        otp_help_phone_number_not_entered_correct = 2131888038;
        password_description = 2131888040;
        password_secure_edittext = 2131888041;
        past_date = 2131888043;
        payment_option_bi_weekly = 2131888048;
        payment_option_monthly = 2131888049;
        payment_option_weekly = 2131888050;
        phone_number_masked_accessibility = 2131888054;
        pleaseWaitText = 2131888057;
        policy_label = 2131888058;
        privacy_page_title = 2131888059;
        privacy_policy = 2131888060;
        push_provisioning_added = 2131888063;
        push_provisioning_can_add = 2131888064;
        push_provisioning_google_pay = 2131888065;
        push_provisioning_paypal_can_add = 2131888066;
        push_provisioning_paypal_can_add_another = 2131888067;
        push_provisioning_paypal_linked_accounts = 2131888068;
        rate_app_promp_message = 2131888071;
        rate_app_promp_title = 2131888074;
        refresh_description = 2131888076;
        register_button_accept = 2131888079;
        register_card_authentication_content = 2131888081;
        registration_policy_label = 2131888086;
        registration_policy_label_account = 2131888087;
        remove = 2131888088;
        remove_card_paypal_dialog_body = 2131888091;
        remove_card_paypal_dialog_title = 2131888092;
        remove_tag = 2131888093;
        required_fields = 2131888094;
        reset_password = 2131888096;
        reset_tocken = 2131888097;
        rooted_device_message = 2131888102;
        saturday_complete = 2131888104;
        save_button_accessibility = 2131888105;
        sdk_home_button_text = 2131888109;
        sdk_home_button_text_desc = 2131888110;
        search_button = 2131888111;
        search_transaction_option_desc = 2131888114;
        security_token = 2131888115;
        select_account_text = 2131888117;
        select_differnt_from_to_account = 2131888119;
        select_merchant_control = 2131888121;
        select_transaction_control = 2131888124;
        selected_date = 2131888126;
        send = 2131888127;
        send_button = 2131888128;
        send_invite_button = 2131888129;
        send_security_tocken = 2131888130;
        settings_link = 2131888132;
        settings_location_enrichment = 2131888133;
        settings_location_onboarding_page_description = 2131888137;
        show = 2131888139;
        show_button = 2131888140;
        show_hide_cards_link = 2131888141;
        si_card_selection_ending_text = 2131888142;
        skip_this_step_link = 2131888143;
        spend_insights_title = 2131888145;
        spend_on_card = 2131888146;
        spend_on_cards = 2131888147;
        start_date = 2131888151;
        state_level_transactions = 2131888152;
        statement_info = 2131888153;
        statement_save = 2131888154;
        statement_saved = 2131888155;
        statement_saved_cancelled = 2131888156;
        statement_share = 2131888157;
        sub_title_disable_international = 2131888161;
        sub_title_disable_international_myloc = 2131888162;
        sub_title_disable_international_myregion = 2131888163;
        sub_title_disable_myloc_myregion = 2131888165;
        sunday_complete = 2131888172;
        switch_off = 2131888173;
        switch_on = 2131888174;
        tab_land_spend_what_content_desc = 2131888175;
        tab_land_spend_when_content_desc = 2131888176;
        tab_land_spend_where_content_desc = 2131888177;
        tab_spend_what = 2131888179;
        tab_spend_what_content_desc = 2131888180;
        tab_spend_when = 2131888182;
        tab_spend_when_content_desc = 2131888183;
        tab_spend_where = 2131888185;
        tab_spend_where_content_desc = 2131888186;
        tag_title = 2131888188;
        tap_to_add_country = 2131888190;
        tap_to_add_region = 2131888191;
        tap_to_add_travel_plan = 2131888192;
        terms_conditions = 2131888193;
        text_countries = 2131888195;
        text_last_trans_type = 2131888199;
        text_travel_plan = 2131888206;
        text_usermigration_login_hint = 2131888207;
        text_usermigration_password_hint = 2131888208;
        third_party_email_content = 2131888209;
        threshold_alert_excl_recur_trans = 2131888211;
        threshold_merchant_type = 2131888212;
        threshold_transaction_type = 2131888214;
        thursday_complete = 2131888216;
        tile_activate_card_title = 2131888218;
        tile_add_Card_to_wallet = 2131888219;
        tile_add_Card_to_wallet_title = 2131888220;
        tile_cfc_title = 2131888222;
        tile_rewards_available_points = 2131888224;
        tile_rewards_title = 2131888225;
        tile_view_digital_card_title = 2131888227;
        tips_add_shared_access_level = 2131888228;
        tips_alert_pref = 2131888229;
        tips_alert_pref_location_mycountry = 2131888230;
        tips_alert_pref_location_mylocation = 2131888231;
        tips_alert_pref_location_myregion = 2131888232;
        tips_control_pref = 2131888233;
        tips_control_pref_location_mycountry = 2131888234;
        tips_control_pref_location_mylocation = 2131888235;
        tips_control_pref_location_myregion = 2131888236;
        tips_settings_primary_device = 2131888237;
        title_atm_id = 2131888243;
        title_block_international = 2131888244;
        title_from_account = 2131888247;
        title_hours_of_operation = 2131888248;
        title_merchant_store_no = 2131888250;
        title_merchant_terminal_id = 2131888251;
        title_my_region = 2131888252;
        title_payment_method = 2131888253;
        title_purchase_type = 2131888255;
        title_tips_alert_pref = 2131888256;
        title_tips_alert_pref_location_mycountry = 2131888257;
        title_tips_alert_pref_location_mylocation = 2131888258;
        title_tips_alert_pref_location_myregion = 2131888259;
        title_tips_control_pref = 2131888260;
        title_tips_control_pref_location_mycountry = 2131888261;
        title_tips_control_pref_location_mylocation = 2131888262;
        title_tips_control_pref_location_myregion = 2131888263;
        title_to_account = 2131888264;
        title_tracing_id = 2131888265;
        title_travel_plane = 2131888267;
        title_txn_account_no = 2131888269;
        title_txn_from_account = 2131888272;
        title_txn_to_account = 2131888273;
        tnc_page_title = 2131888274;
        toggle_button_checked = 2131888276;
        toggle_button_unchecked = 2131888277;
        toggle_checked = 2131888278;
        toggle_unchecked = 2131888279;
        transaction = 2131888282;
        transaction_alert = 2131888283;
        transaction_categories_desc = 2131888284;
        transaction_control = 2131888285;
        transaction_link = 2131888287;
        transaction_list_item_action = 2131888288;
        transaction_no_records_search_description = 2131888289;
        transaction_no_records_search_title = 2131888290;
        transaction_no_records_transaction_description = 2131888291;
        transaction_no_records_transaction_title = 2131888292;
        transaction_search = 2131888293;
        transaction_search_amount_all = 2131888294;
        transaction_search_category_all = 2131888296;
        transaction_search_category_business = 2131888297;
        transaction_search_category_family = 2131888298;
        transaction_search_category_personal = 2131888300;
        transaction_search_clear_desc = 2131888303;
        transaction_search_transaction_type_all = 2131888304;
        transaction_tag = 2131888306;
        transaction_types_desc = 2131888308;
        transactions = 2131888309;
        transactions_on_map = 2131888310;
        transction_atm__sub_title = 2131888311;
        transferred = 2131888312;
        tuesday_complete = 2131888317;
        txns_title = 2131888321;
        txt_add_a_memo_edit_desc = 2131888324;
        txt_card_control = 2131888325;
        txt_memo = 2131888326;
        txt_no_card_to_manage = 2131888327;
        txt_title_tag_desc = 2131888329;
        unable_to_process = 2131888331;
        unknown_error = 2131888334;
        unmanaged_all_cards_hidden = 2131888335;
        unmanaged_contact_us = 2131888336;
        unmanaged_contact_us_get_new_card = 2131888337;
        update_contact_page_title_text = 2131888341;
        use_fingerprint_link = 2131888344;
        usermigration_forgot_password_help_text = 2131888347;
        usermigration_login_popup_pageinfo_text = 2131888350;
        usermigration_page_info_text = 2131888351;
        usermigration_popup_contineu_button_text = 2131888352;
        usermigration_proceed_button = 2131888353;
        usermigration_result_page_description_failure = 2131888354;
        usermigration_result_page_description_success_nocard = 2131888355;
        usermigration_result_page_description_success_withcards = 2131888356;
        usermigration_result_page_uninstall_processor_app_text = 2131888357;
        usermigration_wizard_title_text = 2131888360;
        username = 2131888361;
        username_secure_edittext = 2131888362;
        valid_through = 2131888364;
        validation_account_low_balance = 2131888366;
        view = 2131888367;
        view_digital_card_isd_info = 2131888370;
        view_digital_card_non_isd_info = 2131888371;
        view_statement_title = 2131888377;
        want_to_use_finger_print = 2131888378;
        // This is the highest value in the class: 2131888381 - 2131886080 = 2301 (0x8fd). Every
        // entry index therefore sits far below the 16-bit limit of 65535, which is the largest
        // index the low half of an identifier can hold. The top byte 0x7f also leaves the sign bit
        // clear, so every identifier here is a positive int below 2147483647.
        wednesday_complete = 2131888381;
    }
}
