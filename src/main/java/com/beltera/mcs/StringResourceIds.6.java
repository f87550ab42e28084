package com.beltera.mcs;

// String resource identifier constants.
public final class StringResourceIds {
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
