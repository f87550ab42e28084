package com.beltera.mcs;

// Integer identifiers of the app's string resources.
public final class StringResourceIds {
    /**
     * Each field is the integer id of one string resource, not the text itself; the text has to be
     * fetched through the app's Resources with this id. Fields come in two forms: some copy a
     * generated R.string constant, others hold an integer literal. Only the R.string form follows
     * the build when string resources are added, removed or renamed. A literal keeps exactly the
     * number written here, whatever id the build gives that resource.
     */
    public static final int app_findus_installGoogleMap_text=R.string.app_findus_installGoogleMap_text;
    public static final int app_findus_loadingAllAtms_text=R.string.app_findus_loadingAllAtms_text;
    public static final int app_findus_loadingMyAtms_text=R.string.app_findus_loadingMyAtms_text;
    public static final int app_findus_myAtmSearchCriteria_value=R.string.app_findus_myAtmSearchCriteria_value;
    public static final int app_findus_myAtmSearchString_value=R.string.app_findus_myAtmSearchString_value;
    public static final int app_findus_noLocationFound_text=R.string.app_findus_noLocationFound_text;
    public static final int app_findus_noSearchResultFound_text=R.string.app_findus_noSearchResultFound_text;
    public static final int app_findus_showNetwork_text=R.string.app_findus_showNetwork_text;
    /**
     * A static final int set from a literal is a compile-time constant, so Java copies the number
     * into every class that reads it. After changing a literal here, recompile every class that
     * uses it; otherwise that class keeps the old number.
     */
    public static final int app_fingerprint_continue=2131886441;
    public static final int app_fingerprint_description_text1=R.string.app_fingerprint_description_text1;
    public static final int app_fingerprint_description_text2=2131886443;
    public static final int app_fingerprint_disableFingerprint_text=R.string.app_fingerprint_disableFingerprint_text;
    public static final int app_fingerprint_enable_text=R.string.app_fingerprint_enable_text;
    public static final int app_fingerprint_loginTitle_text=R.string.app_fingerprint_loginTitle_text;
    public static final int app_fingerprint_not_now=2131886447;
    public static final int app_fingerprint_settingDesc_text=R.string.app_fingerprint_settingDesc_text;
    public static final int app_fingerprint_settingNotes_text=R.string.app_fingerprint_settingNotes_text;
    public static final int app_fingerprint_skipFingerprint_link=2131886450;
    public static final int app_fingerprint_skipFingerprint_text=2131886451;
    public static final int app_fingerprint_text=R.string.app_fingerprint_text;
    public static final int app_fingerprint_warningRememberFingerprintEnabled_text=R.string.app_fingerprint_warningRememberFingerprintEnabled_text;
    public static final int app_forgot_forgotPassword_text=R.string.app_forgot_forgotPassword_text;
    public static final int app_forgot_forgotUsername_text=R.string.app_forgot_forgotUsername_text;
    public static final int app_forgot_password_login_button=2131886456;
    public static final int app_forgotpassword_haveToken_text=2131886457;
    public static final int app_forgotpassword_pageDescription_text=2131886458;
    public static final int app_forgotpassword_tokenFieldHint_text=2131886459;
    public static final int app_forgotusername_pageDescription_text=2131886460;
    public static final int app_fraud_alert_report_fraud_text=R.string.app_fraud_alert_report_fraud_text;
    public static final int app_fraud_alert_select_at_least_one_transaction=R.string.app_fraud_alert_select_at_least_one_transaction;
    public static final int app_fraud_alert_status_detail_text=2131886463;
    public static final int app_fraud_alert_status_page_title=R.string.app_fraud_alert_status_page_title;
    public static final int app_fraud_alert_status_title=2131886465;
    public static final int app_fraud_alert_title=R.string.app_fraud_alert_title;
    public static final int app_fraud_alert_transaction_not_selected=R.string.app_fraud_alert_transaction_not_selected;
    public static final int app_fraud_transaction_list_header=2131886468;
    public static final int app_fraudalert_confirmationMessagePrefix_title=2131886469;
    public static final int app_fraudtransaction_fraud_text=2131886470;
    public static final int app_fraudtransaction_valid_text=2131886471;
    public static final int app_front_of_check_text=2131886472;
    public static final int app_fundtransfer_successTitle_text=R.string.app_fundtransfer_successTitle_text;
    /**
     * Like every field here, this holds the id of a string resource, not the sender value itself.
     * The value has to be read from resources at run time.
     */
    public static final int app_gcmSenderId_value=2131886474;
    public static final int app_global_accountsTitle_text=R.string.app_global_accountsTitle_text;
    public static final int app_global_additional_actions_text=2131886476;
    public static final int app_global_agree_button_text=2131886477;
    public static final int app_global_alert_low_balance_text=2131886478;
    public static final int app_global_all_tag=R.string.app_global_all_tag;
    /**
     * app_global_all_text and app_global_all_tag on the line above are separate ids with separate
     * sources, one a literal and one from R.string. Neither can stand in for the other.
     */
    public static final int app_global_all_text=2131886480;
    public static final int app_global_cancel_text=R.string.app_global_cancel_text;
    public static final int app_global_cardsTitle_text=R.string.app_global_cardsTitle_text;
    public static final int app_global_clear_text=R.string.app_global_clear_text;
    public static final int app_global_close_text=R.string.app_global_close_text;
    public static final int app_global_confirmPasswordHint_text=2131886485;
    public static final int app_global_confirmSaveChanges_text=R.string.app_global_confirmSaveChanges_text;
    public static final int app_global_contactUs_text=R.string.app_global_contactUs_text;
    public static final int app_global_contact_text=2131886488;
    public static final int app_global_continue_text=R.string.app_global_continue_text;
    public static final int app_global_dailogAttention_value=2131886490;
    public static final int app_global_decline_text=R.string.app_global_decline_text;
    public static final int app_global_delete_text=R.string.app_global_delete_text;
    public static final int app_global_disablePlayStoreDesc_text=R.string.app_global_disablePlayStoreDesc_text;
    /**
     * A value read through this id comes back as a string, because it names a string resource. Any
     * numeric use needs the caller to convert the text.
     */
    public static final int app_global_disabledViewOpacitity_value=2131886494;
    public static final int app_global_discard_text=R.string.app_global_discard_text;
    public static final int app_global_emailHint_text=2131886496;
    /**
     * Same as app_global_disabledViewOpacitity_value: the resource behind this id yields text,
     * which must be converted before any numeric use.
     */
    public static final int app_global_enabledViewOpacitity_value=2131886497;
    public static final int app_global_enterNewPassword_text=R.string.app_global_enterNewPassword_text;
    public static final int app_global_enterValidEmail_text=R.string.app_global_enterValidEmail_text;
    public static final int app_global_enter_emailHint_text=2131886500;
    public static final int app_global_errorTitle_text=2131886501;
    public static final int app_global_feedbackEmail_value=R.string.app_global_feedbackEmail_value;
    public static final int app_global_fiName_value=R.string.app_global_fiName_value;
    public static final int app_global_forceUpgradeDesc_text=R.string.app_global_forceUpgradeDesc_text;
    public static final int app_global_forceUpgradeTitle_text=R.string.app_global_forceUpgradeTitle_text;
    public static final int app_global_fromTime_text=2131886506;
    public static final int app_global_gotoSettingButton_text=R.string.app_global_gotoSettingButton_text;
    public static final int app_global_gpsDisableTitle_text=R.string.app_global_gpsDisableTitle_text;
    public static final int app_global_gpsDisabledDesc_text=R.string.app_global_gpsDisabledDesc_text;
    public static final int app_global_later_text=R.string.app_global_later_text;
    public static final int app_global_link_your_card_text=R.string.app_global_link_your_card_text;
    public static final int app_global_loadingDetails_text=2131886512;
    public static final int app_global_locationServiceDisable_text=2131886513;
    public static final int app_global_location_disabled=2131886514;
    public static final int app_global_login_text=R.string.app_global_login_text;
    public static final int app_global_newPasswordHint_text=R.string.app_global_newPasswordHint_text;
    public static final int app_global_next_plus_space_text=2131886517;
    public static final int app_global_noFingerprintAvailable_text=R.string.app_global_noFingerprintAvailable_text;
    public static final int app_global_noNetworkConnectivity_text=R.string.app_global_noNetworkConnectivity_text;
    public static final int app_global_no_text=R.string.app_global_no_text;
    public static final int app_global_ok_text=R.string.app_global_ok_text;
    public static final int app_global_placeholderAnd_text=R.string.app_global_placeholderAnd_text;
    public static final int app_global_placeholderAt_text=R.string.app_global_placeholderAt_text;
    public static final int app_global_placeholderEndingIn_text=R.string.app_global_placeholderEndingIn_text;
    public static final int app_global_playstoreDisableButton_text=R.string.app_global_playstoreDisableButton_text;
    public static final int app_global_playstoreUpdateButton_text=R.string.app_global_playstoreUpdateButton_text;
    public static final int app_global_rememberUsername_text=R.string.app_global_rememberUsername_text;
    /**
     * This field and app_global_rememberUsername_text above differ only in spelling style, yet
     * they are two different ids. This one is the literal 2131886528, and the other comes from
     * R.string. Code that picks one gets only that entry.
     */
    public static final int app_global_remember_username_text=2131886528;
    public static final int app_global_restrictedUserMessage_text=2131886529;
    public static final int app_global_save_text=R.string.app_global_save_text;
    public static final int app_global_search_text=2131886531;
    public static final int app_global_select_text=2131886532;
    public static final int app_global_serverUnreachable_text=R.string.app_global_serverUnreachable_text;
    public static final int app_global_something_went_wrong_text=R.string.app_global_something_went_wrong_text;
    public static final int app_global_submitButton_text=R.string.app_global_submitButton_text;
    /**
     * app_global_submit_text is a literal id, separate from app_global_submitButton_text, which
     * comes from R.string. The two are not aliases.
     */
    public static final int app_global_submit_text=2131886536;
    public static final int app_global_toTime_text=2131886537;
    public static final int app_global_update_text=2131886538;
    public static final int app_global_urlScheme_value=2131886539;
    public static final int app_global_yes_text=R.string.app_global_yes_text;
    /**
     * app_googleMapKey_value and app_googlePlacesKey_value below are resource ids, not key text.
     * Code that needs the key must resolve the id through Resources first. Passing the int itself
     * would send the id number, not the key.
     */
    public static final int app_googleMapKey_value=R.string.app_googleMapKey_value;
    public static final int app_googlePlacesKey_value=2131886542;
    public static final int app_googlePlayUrl_value=R.string.app_googlePlayUrl_value;
    public static final int app_hint_default_amount=R.string.app_hint_default_amount;
    public static final int app_in_case_issues_prefix_text=2131886545;
    public static final int app_in_case_issues_text=2131886546;
    public static final int app_info_appInfoEmailSubject_value=R.string.app_info_appInfoEmailSubject_value;
    public static final int app_info_buildVersion_text=2131886548;
    public static final int app_info_invalidBaseUrl_text=2131886549;
    public static final int app_info_noBaseUrlSet_text=R.string.app_info_noBaseUrlSet_text;
    public static final int app_info_noConfiguredEmail_text=R.string.app_info_noConfiguredEmail_text;
    public static final int app_info_pageTitle_text=R.string.app_info_pageTitle_text;
    public static final int app_info_pushToken_text=2131886553;
    public static final int app_info_titleBaseUrl_text=2131886554;
    public static final int app_info_titleDefaultSetting_text=2131886555;
    public static final int app_instant_view_authorization_failed_content_text=R.string.app_instant_view_authorization_failed_content_text;
    public static final int app_instant_view_authorization_failed_title_text=R.string.app_instant_view_authorization_failed_title_text;
    public static final int app_instant_view_authorize_button_text=R.string.app_instant_view_authorize_button_text;
    public static final int app_instant_view_authorized_title_text=R.string.app_instant_view_authorized_title_text;
    public static final int app_instant_view_block_card_button_text=2131886560;
    public static final int app_instant_view_call_button_text=2131886561;
    public static final int app_instant_view_canceled_content_text=R.string.app_instant_view_canceled_content_text;
    public static final int app_instant_view_canceled_title_text=R.string.app_instant_view_canceled_title_text;
    public static final int app_instant_view_close_button_text=2131886564;
    public static final int app_instant_view_confirm_finger_print_authorize_text=R.string.app_instant_view_confirm_finger_print_authorize_text;
    public static final int app_instant_view_denied_content_text=R.string.app_instant_view_denied_content_text;
    public static final int app_instant_view_denied_title_text=R.string.app_instant_view_denied_title_text;
    public static final int app_instant_view_detail_question_text=2131886568;
    public static final int app_instant_view_enter_passcode_to_authorize_text=2131886569;
    public static final int app_instant_view_enter_username_password_popup_text=R.string.app_instant_view_enter_username_password_popup_text;
    public static final int app_instant_view_enter_valid_passcode_text=R.string.app_instant_view_enter_valid_passcode_text;
    public static final int app_instant_view_one_time_override_title=R.string.app_instant_view_one_time_override_title;
    public static final int app_instant_view_override_time_expired_controls=R.string.app_instant_view_override_time_expired_controls;
    public static final int app_instant_view_override_time_expired_title=R.string.app_instant_view_override_time_expired_title;
    public static final int app_instant_view_passcode_authorization_failed_text=R.string.app_instant_view_passcode_authorization_failed_text;
    public static final int app_instant_view_reason_for_notification_text=R.string.app_instant_view_reason_for_notification_text;
    public static final int app_instant_view_setup_fingerprint_button_text=R.string.app_instant_view_setup_fingerprint_button_text;
    public static final int app_instant_view_setup_passcode_button_text=2131886578;
    public static final int app_l2branding_version_value=R.string.app_l2branding_version_value;
    public static final int app_landing_contactus_link=R.string.app_landing_contactus_link;
    public static final int app_landing_findus_link=R.string.app_landing_findus_link;
    public static final int app_landing_help_link=2131886582;
    public static final int app_landing_info_link=R.string.app_landing_info_link;
    public static final int app_landing_info_text=R.string.app_landing_info_text;
    public static final int app_landing_login_button=R.string.app_landing_login_button;
    public static final int app_landing_retry_button=R.string.app_landing_retry_button;
    public static final int app_landing_signup_button=R.string.app_landing_signup_button;
    public static final int app_landing_skipUserGuide_text=2131886588;
    public static final int app_landingpage_newUser_text=R.string.app_landingpage_newUser_text;
    public static final int app_landingpage_userWelcomeMessage_text=R.string.app_landingpage_userWelcomeMessage_text;
    public static final int app_landingscreen__cardsrow_off_text=R.string.app_landingscreen__cardsrow_off_text;
    public static final int app_landingscreen__cardsrow_on_text=R.string.app_landingscreen__cardsrow_on_text;
    public static final int app_limit_rates_and_fees=R.string.app_limit_rates_and_fees;
    public static final int app_link_easily_update_payment_info=2131886594;
    /**
     * app_link_hostname and app_link_path_prefix below are consecutive literals, 2131886595 and
     * 2131886596. They are separate resources, each looked up on its own.
     */
    public static final int app_link_hostname=2131886595;
    public static final int app_link_path_prefix=2131886596;
    public static final int app_linkedCardApp_hostAppInstruction=R.string.app_linkedCardApp_hostAppInstruction;
    public static final int app_location_addCountryErrorOnthreshold_text=R.string.app_location_addCountryErrorOnthreshold_text;
    public static final int app_location_addRegionErrorOnthreshold_text=R.string.app_location_addRegionErrorOnthreshold_text;
    public static final int app_location_addTravelPlanErrorOnthreshold_text=R.string.app_location_addTravelPlanErrorOnthreshold_text;
    public static final int app_location_create_travelplan_text=2131886601;
    public static final int app_location_decoupled_travel_plan_popup_text=R.string.app_location_decoupled_travel_plan_popup_text;
    public static final int app_location_myLocationSetByAnotherUser_text=R.string.app_location_myLocationSetByAnotherUser_text;
    public static final int app_location_noWriteCapability_text=R.string.app_location_noWriteCapability_text;
    public static final int app_location_outOfVicinityTransactionWillDenied_text=R.string.app_location_outOfVicinityTransactionWillDenied_text;
    public static final int app_location_rememberPrimaryDevice_text=R.string.app_location_rememberPrimaryDevice_text;
    public static final int app_location_setDeviceAsPrimary_text=R.string.app_location_setDeviceAsPrimary_text;
    public static final int app_location_sharedCardImpact_text=R.string.app_location_sharedCardImpact_text;
    public static final int app_location_tranactionInVicinity_text=R.string.app_location_tranactionInVicinity_text;
    public static final int app_location_travling_internationally_text=2131886610;
    public static final int app_login_bankLogoImage_value=R.string.app_login_bankLogoImage_value;
    public static final int app_login_comapnionapp_desc_text=2131886612;
    public static final int app_login_enableFingerprint_text=2131886613;
    public static final int app_login_fingerprint_text=2131886614;
    public static final int app_login_forgotPassword_text=R.string.app_login_forgotPassword_text;
    public static final int app_login_forgotUsername_text=2131886616;
    public static final int app_login_needHelp_text=R.string.app_login_needHelp_text;
    public static final int app_login_useFingerprintConfirmation_text=R.string.app_login_useFingerprintConfirmation_text;
    public static final int app_login_useFingerprint_text=R.string.app_login_useFingerprint_text;
    public static final int app_loging_learnMore_text=R.string.app_loging_learnMore_text;
    public static final int app_loging_learnMore_text_desc=2131886621;
    public static final int app_manage_card_option_activate_card_ada_text=2131886622;
    public static final int app_manage_card_option_activate_card_text=R.string.app_manage_card_option_activate_card_text;
    public static final int app_manage_card_option_report_lost_ada_text=2131886624;
    public static final int app_manage_card_option_report_lost_text=R.string.app_manage_card_option_report_lost_text;
    public static final int app_manage_card_option_report_lost_title=R.string.app_manage_card_option_report_lost_title;
    public static final int app_manage_card_option_set_pin_ada_text=2131886627;
    public static final int app_manage_card_option_set_pin_text=R.string.app_manage_card_option_set_pin_text;
    public static final int app_manage_card_option_shared_card_users_ada_text=2131886629;
    public static final int app_manage_card_option_shared_card_users_text=2131886630;
    public static final int app_manage_card_option_spend_ada_text=2131886631;
    public static final int app_manage_card_option_spend_text=2131886632;
    public static final int app_manage_card_option_travel_plan_ada_text=2131886633;
    public static final int app_manage_card_option_travel_plan_text=R.string.app_manage_card_option_travel_plan_text;
    public static final int app_manage_card_replace_card_ada_text=2131886635;
    public static final int app_manage_card_replace_card_text=R.string.app_manage_card_replace_card_text;
    public static final int app_manage_existing_cards=2131886637;
    public static final int app_manage_portfolio_add_new_card=2131886638;
    public static final int app_manageportfolio_managePortfolioTitle_text=R.string.app_manageportfolio_managePortfolioTitle_text;
    public static final int app_manageportfolio_selectAccountsSubTitle_text=R.string.app_manageportfolio_selectAccountsSubTitle_text;
    public static final int app_manageportfolio_selectCardsAccountsSubTitle_text=R.string.app_manageportfolio_selectCardsAccountsSubTitle_text;
    public static final int app_manageportfolio_selectCardsSubTitle_text=R.string.app_manageportfolio_selectCardsSubTitle_text;
    public static final int app_manageportfolio_unsubscribeUser_text=R.string.app_manageportfolio_unsubscribeUser_text;
    public static final int app_manageportfolio_unsubscribeUser_text_subordinate=2131886644;
    public static final int app_manageportfolio_unsubscribe_text=R.string.app_manageportfolio_unsubscribe_text;
    public static final int app_mass_enabled_email_title=2131886646;
    public static final int app_mass_enablement_title_text=R.string.app_mass_enablement_title_text;
    public static final int app_mde_cloudFeedbackServerUrl_value=R.string.app_mde_cloudFeedbackServerUrl_value;
    /**
     * This is the id of the string resource, not the header content. The header text is resolved
     * at run time from resources.
     */
    public static final int app_mde_cloud_authorization_header=R.string.app_mde_cloud_authorization_header;
    public static final int app_merchantAlerts_configurableDescription_string=R.string.app_merchantAlerts_configurableDescription_string;
    public static final int app_merchantControls_configurableDescription_string=R.string.app_merchantControls_configurableDescription_string;
    public static final int app_merchant_cof_feedback_text=R.string.app_merchant_cof_feedback_text;
    public static final int app_merchant_cof_move_rcr_message_text=R.string.app_merchant_cof_move_rcr_message_text;
    public static final int app_merchant_cof_thanks_message_no_text=R.string.app_merchant_cof_thanks_message_no_text;
    public static final int app_merchant_cof_thanks_message_text=R.string.app_merchant_cof_thanks_message_text;
    public static final int app_merchant_cof_thanks_shared_message_text=R.string.app_merchant_cof_thanks_shared_message_text;
    public static final int app_merchant_cof_thanks_title_text=R.string.app_merchant_cof_thanks_title_text;
    public static final int app_message_cardAndAccountHeader_text=R.string.app_message_cardAndAccountHeader_text;
    public static final int app_message_cardHeader_text=R.string.app_message_cardHeader_text;
    public static final int app_message_cofHeader_text=R.string.app_message_cofHeader_text;
    public static final int app_message_fraudHeader_text=R.string.app_message_fraudHeader_text;
    public static final int app_message_noAccount_text=2131886662;
    public static final int app_message_noMessage_text=2131886663;
    public static final int app_message_othersHeader_text=R.string.app_message_othersHeader_text;
    public static final int app_message_titleMessage_text=R.string.app_message_titleMessage_text;
    public static final int app_message_transactionHeader_text=R.string.app_message_transactionHeader_text;
    public static final int app_monthly_email_status_disabled_content_description=R.string.app_monthly_email_status_disabled_content_description;
    public static final int app_monthly_email_status_enabled_content_description=R.string.app_monthly_email_status_enabled_content_description;
    public static final int app_my_merchant_description_recurring_text=R.string.app_my_merchant_description_recurring_text;
    public static final int app_my_merchant_description_text=R.string.app_my_merchant_description_text;
    /**
     * app_name is a literal, so it does not track the generated R.string value. If the resource
     * ids change, this number must be updated by hand.
     */
    public static final int app_name=2131886671;
    public static final int app_noAmountAvailable_value=R.string.app_noAmountAvailable_value;
    public static final int app_noAmountAvailable_value_desc=R.string.app_noAmountAvailable_value_desc;
    public static final int app_noCardsAndAccounts_text=2131886674;
    public static final int app_no_I_did_not_make_some=2131886675;
    public static final int app_not_your_address_text=2131886676;
    public static final int app_not_your_email_text=2131886677;
    public static final int app_notification_close_text=R.string.app_notification_close_text;
    public static final int app_notification_iAmHere_text=2131886679;
    public static final int app_notification_view_text=R.string.app_notification_view_text;
    /**
     * app_ocr_api and app_ocr_api_test below are two distinct R.string ids. Choosing one never
     * falls back to the other.
     */
    public static final int app_ocr_api=R.string.app_ocr_api;
    public static final int app_ocr_api_test=R.string.app_ocr_api_test;
    public static final int app_onboard_connected_status=R.string.app_onboard_connected_status;
    public static final int app_onboard_connecting_status=2131886684;
    public static final int app_onboard_skip=2131886685;
    public static final int app_otherAtmLocatorServer_value=2131886686;
    public static final int app_other_payment_option_text=R.string.app_other_payment_option_text;
    public static final int app_parentAppName_value=R.string.app_parentAppName_value;
    public static final int app_parentAppPackageName_value=R.string.app_parentAppPackageName_value;
    /**
     * Here the one-per-field step breaks. app_otherAtmLocatorServer_value, four fields above, is
     * 2131886686, but this field is 2131886691, five higher rather than four. Below this point the
     * step is one per field again: app_passcode_disable_text, five fields down, is 2131886696. A
     * literal therefore cannot be worked out from its position across this gap.
     */
    public static final int app_partial_success_app_info=2131886691;
    public static final int app_partial_success_cardlist=R.string.app_partial_success_cardlist;
    public static final int app_partial_success_messages=R.string.app_partial_success_messages;
    public static final int app_partial_success_transactions=R.string.app_partial_success_transactions;
    public static final int app_passcode_confirmPasscode_text=R.string.app_passcode_confirmPasscode_text;
    public static final int app_passcode_disable_text=2131886696;
    public static final int app_passcode_enterNewPasscode_text=R.string.app_passcode_enterNewPasscode_text;
    public static final int app_passcode_enterPasscode_text=R.string.app_passcode_enterPasscode_text;
    public static final int app_passcode_forgotPasscode_text=2131886699;
    public static final int app_passcode_invalidPasscode_text=R.string.app_passcode_invalidPasscode_text;
    public static final int app_passcode_messageFirstTimeLogin_text=2131886701;
    public static final int app_passcode_passcodeAlreadySet_text=R.string.app_passcode_passcodeAlreadySet_text;
    public static final int app_passcode_passcodeMinLengthError_text=R.string.app_passcode_passcodeMinLengthError_text;
    public static final int app_passcode_passcodeMismatch_text=R.string.app_passcode_passcodeMismatch_text;
    public static final int app_passcode_passcodeTitle_text=R.string.app_passcode_passcodeTitle_text;
    public static final int app_passcode_setAPasscode_text=R.string.app_passcode_setAPasscode_text;
    public static final int app_passcode_set_text=2131886707;
    public static final int app_passcode_skip_text=2131886708;
    public static final int app_passcode_wrongPasscodeDesc_text=R.string.app_passcode_wrongPasscodeDesc_text;
    public static final int app_passcode_wrongPasscodeTitle_text=2131886710;
    public static final int app_paynow_subtitle_text=R.string.app_paynow_subtitle_text;
    public static final int app_portfolio_noCardsAvailableToDisplay_text=2131886712;
    public static final int app_portfolio_primaryDeviceDesc_companion_text=R.string.app_portfolio_primaryDeviceDesc_companion_text;
    public static final int app_portfolio_primaryDeviceDesc_text=R.string.app_portfolio_primaryDeviceDesc_text;
    public static final int app_portfolio_skipUserGuide_text=2131886715;
    public static final int app_precard_selectAllCards=2131886716;
    public static final int app_precard_selectCardsSubTitle_text=R.string.app_precard_selectCardsSubTitle_text;
    public static final int app_preference_merchantAlertDesc_text=R.string.app_preference_merchantAlertDesc_text;
    public static final int app_preference_merchantControlDesc_text=R.string.app_preference_merchantControlDesc_text;
    public static final int app_preference_merchantControlTitle_text=2131886720;
    public static final int app_preference_monthlyShouldBeGreaterThanThreshold_text=R.string.app_preference_monthlyShouldBeGreaterThanThreshold_text;
    public static final int app_preference_transactionAlertDesc_text=R.string.app_preference_transactionAlertDesc_text;
    public static final int app_preference_transactionControlDesc_text=R.string.app_preference_transactionControlDesc_text;
    public static final int app_preference_transactionControlTitle_text=2131886724;
    public static final int app_preloadcard_selectAtleastOneCard_text=R.string.app_preloadcard_selectAtleastOneCard_text;
    public static final int app_primary_device_status_disabled=R.string.app_primary_device_status_disabled;
    public static final int app_primary_device_status_enabled=R.string.app_primary_device_status_enabled;
    public static final int app_privacypolicy_privacyPolicyTitle_text=R.string.app_privacypolicy_privacyPolicyTitle_text;
    public static final int app_product_version=R.string.app_product_version;
    public static final int app_pushnotification_tap_for_details=R.string.app_pushnotification_tap_for_details;
    public static final int app_pushnotification_tap_reasons_for_denail=R.string.app_pushnotification_tap_reasons_for_denail;
    public static final int app_pushprovisioning_visa_appname=R.string.app_pushprovisioning_visa_appname;
    public static final int app_reason_checked_ada_text=R.string.app_reason_checked_ada_text;
    public static final int app_reason_unchecked_ada_text=R.string.app_reason_unchecked_ada_text;
    public static final int app_receipt_cameraBeingUsedByAnotherApp_text=2131886735;
    public static final int app_receipt_cameraErrorOccured_text=2131886736;
    public static final int app_receipt_noCameraAvailable_text=2131886737;
    public static final int app_receipt_noGallerySupport_text=2131886738;
    public static final int app_receipt_pleaseWait_text=2131886739;
    public static final int app_receipt_saving_text=2131886740;
    public static final int app_receipt_uploadingReceipt_text=2131886741;
    public static final int app_region_RegionNameHint_text=R.string.app_region_RegionNameHint_text;
    public static final int app_region_RegionTitle_text=R.string.app_region_RegionTitle_text;
    public static final int app_region_confirmDelete_text=R.string.app_region_confirmDelete_text;
    public static final int app_region_enterCorrectRegionName_text=R.string.app_region_enterCorrectRegionName_text;
    public static final int app_region_enterRegionName_text=R.string.app_region_enterRegionName_text;
    public static final int app_region_enterSearchString_text=R.string.app_region_enterSearchString_text;
    public static final int app_region_minRadius_text=R.string.app_region_minRadius_text;
    public static final int app_region_titleToSetVisibleArea_text=2131886749;
    public static final int app_region_unableToSearch_text=R.string.app_region_unableToSearch_text;
    public static final int app_registration_accountVerificationTitle_text=R.string.app_registration_accountVerificationTitle_text;
    public static final int app_registration_callCustomerCare_text=2131886752;
    public static final int app_registration_cardVerificationTitle_text=R.string.app_registration_cardVerificationTitle_text;
    public static final int app_registration_checkJunkFolder_text=2131886754;
    public static final int app_registration_clickHereForNewToken_text=R.string.app_registration_clickHereForNewToken_text;
    public static final int app_registration_contactIssuerForEmailEdit_text=2131886756;
    public static final int app_registration_contactIssuerForLiveAssistance_text=2131886757;
    public static final int app_registration_createAccountTitle_text=R.string.app_registration_createAccountTitle_text;
    public static final int app_registration_decline_text=R.string.app_registration_decline_text;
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
    public static final int app_registration_dtpCheckYourJunk_text=R.string.app_registration_dtpCheckYourJunk_text;
    public static final int app_registration_dtpClickHereToRestart_text=R.string.app_registration_dtpClickHereToRestart_text;
    public static final int app_registration_dtpCodeExpired_text=R.string.app_registration_dtpCodeExpired_text;
    public static final int app_registration_dtpContactUserToResendCode_text=R.string.app_registration_dtpContactUserToResendCode_text;
    public static final int app_registration_dtpDonotReceivedEmail_text=R.string.app_registration_dtpDonotReceivedEmail_text;
    public static final int app_registration_dtpHavingIssueRestartRegistration_text=R.string.app_registration_dtpHavingIssueRestartRegistration_text;
    public static final int app_registration_emailAsUserName_text=R.string.app_registration_emailAsUserName_text;
    public static final int app_registration_emailNotInJunkFolder_text=2131886772;
    public static final int app_registration_enterValidAccount_text=2131886773;
    public static final int app_registration_enterValidCard_text=R.string.app_registration_enterValidCard_text;
    public static final int app_registration_enter_card_number_text=R.string.app_registration_enter_card_number_text;
    public static final int app_registration_failedToLoadAsset_text=R.string.app_registration_failedToLoadAsset_text;
    public static final int app_registration_failedToLoadPrivacyPolicy_text=R.string.app_registration_failedToLoadPrivacyPolicy_text;
    public static final int app_registration_failedToLoadTermsAndConditions_text=R.string.app_registration_failedToLoadTermsAndConditions_text;
    public static final int app_registration_fullNameDiplay_text=2131886779;
    public static final int app_registration_haveSecurityTokenExpired_text=2131886780;
    public static final int app_registration_havingTrouble_screen_title=R.string.app_registration_havingTrouble_screen_title;
    public static final int app_registration_havingTrouble_text=R.string.app_registration_havingTrouble_text;
    public static final int app_registration_monthTitle_text=R.string.app_registration_monthTitle_text;
    public static final int app_registration_needNewTokenAfterUpdatingEmail_text=2131886784;
    /**
     * Last field in the listing. Its literal, 2131886785, is one above
     * app_registration_needNewTokenAfterUpdatingEmail_text, which keeps the one-per-field step
     * that holds after the gap.
     */
    public static final int app_registration_passwordMismatched_text=2131886785;
}
