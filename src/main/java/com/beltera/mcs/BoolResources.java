/*
 * Copies each boolean resource id from R.bool into a same-named static int so the switches can be
 * named through one class. The fields are ids, not flags: the true or false value comes from
 * Resources.getBoolean with the id, and it can differ by device configuration when the resource
 * has qualified variants.
 */
package com.beltera.mcs;

/** Ids of the app's bool resources, as the code names them. */
public final class BoolResources {
    /**
     * Resources.getBoolean throws Resources.NotFoundException when an id has no resource, so an
     * absent flag does not quietly read as false.
     */
    public static final int account_low_balance_feature_supported = R.bool.account_low_balance_feature_supported;
    public static final int app_allowConfigurationPage_enabled = R.bool.app_allowConfigurationPage_enabled;
    public static final int app_auto_redirect_companion_enabled = R.bool.app_auto_redirect_companion_enabled;
    public static final int app_companionapp_directLogin_enabled = R.bool.app_companionapp_directLogin_enabled;
    public static final int app_contactus_noContactDisplayBeforeLogin_enabled = R.bool.app_contactus_noContactDisplayBeforeLogin_enabled;
    public static final int app_forLowerVersionServer_enabled = R.bool.app_forLowerVersionServer_enabled;
    public static final int app_global_isLocaleBasedDate_enabled = R.bool.app_global_isLocaleBasedDate_enabled;
    public static final int app_isCompanionApp_enabled = R.bool.app_isCompanionApp_enabled;
    public static final int app_isStubData_enabled = R.bool.app_isStubData_enabled;
    public static final int app_landingpage_animation_enabled = R.bool.app_landingpage_animation_enabled;
    public static final int app_landingpage_showContactUsAlertBeforeLogin_enabled = R.bool.app_landingpage_showContactUsAlertBeforeLogin_enabled;
    public static final int app_landingpage_showFindUsAlertBeforeLogin_enabled = R.bool.app_landingpage_showFindUsAlertBeforeLogin_enabled;
    public static final int app_nonGoogleAtmLocator_enabled = R.bool.app_nonGoogleAtmLocator_enabled;
    public static final int app_phoneNumber_removeFormatting_enabled = R.bool.app_phoneNumber_removeFormatting_enabled;
    public static final int app_portfolio_handleSlowProvisioning_enabled = R.bool.app_portfolio_handleSlowProvisioning_enabled;
    public static final int app_rating_prompt_enabled = R.bool.app_rating_prompt_enabled;
    public static final int app_registration_cardNumberMask_enabled = R.bool.app_registration_cardNumberMask_enabled;
    public static final int app_travelPlanStatusShouldShow_enabled = R.bool.app_travelPlanStatusShouldShow_enabled;
    /**
     * The id stays the same across configurations and only the boolean it points to can change, so
     * read the value again after a configuration change rather than keeping an old one.
     */
    public static final int dark_mode = R.bool.dark_mode;
    public static final int personal_info_feature_supported = R.bool.personal_info_feature_supported;
}
