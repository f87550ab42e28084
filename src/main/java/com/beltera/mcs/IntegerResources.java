/*
 * Copies each integer resource id from R.integer into a same-named static int, so the app's
 * configured numbers can be named through one class. Each field is an id; the number itself comes
 * from Resources.getInteger with it. Compare or store that number, never the id, since ids are
 * assigned by the build and can change between builds.
 */
package com.beltera.mcs;

/** Ids of the app's integer resources, as the code names them. */
public final class IntegerResources {
    public static final int app_accounts_maxAllowedFundTransferAmountDigits_value = R.integer.app_accounts_maxAllowedFundTransferAmountDigits_value;
    public static final int app_accounts_maxAllowedThresholdAmountDigits_value = R.integer.app_accounts_maxAllowedThresholdAmountDigits_value;
    public static final int app_cards_maxAllowedRegions_value = R.integer.app_cards_maxAllowedRegions_value;
    public static final int app_cards_maxAllowedSpendLimitAmountDigits_value = R.integer.app_cards_maxAllowedSpendLimitAmountDigits_value;
    public static final int app_dnd_endTimeOffset_value = R.integer.app_dnd_endTimeOffset_value;
    public static final int app_eulaVersion_value = R.integer.app_eulaVersion_value;
    public static final int app_global_maxAllowedAmountDecimals_value = R.integer.app_global_maxAllowedAmountDecimals_value;
    public static final int app_global_requestDelayOnProvisionFail_value = R.integer.app_global_requestDelayOnProvisionFail_value;
    public static final int app_global_retryCounterOnProvisionFail_value = R.integer.app_global_retryCounterOnProvisionFail_value;
    public static final int app_global_retryRequestTimePasscodeUnlock_value = R.integer.app_global_retryRequestTimePasscodeUnlock_value;
    public static final int app_instant_access_maxAuthorizationRetry_value = R.integer.app_instant_access_maxAuthorizationRetry_value;
    public static final int app_landingpage_AnimationTime_value = R.integer.app_landingpage_AnimationTime_value;
    public static final int app_passcode_maxPasscodeRetry_value = R.integer.app_passcode_maxPasscodeRetry_value;
    public static final int app_passcode_minPasscodeLength_value = R.integer.app_passcode_minPasscodeLength_value;
    public static final int app_rate_prompt_delay = R.integer.app_rate_prompt_delay;
    public static final int app_registration_maxRetryWebViewFail_value = R.integer.app_registration_maxRetryWebViewFail_value;
    /**
     * These four fields are separate ids; any bit meaning in the integers they point to lives in
     * the resource values, not in these constants.
     */
    public static final int app_supportedfeature_AlertReadCapabilityBitmap_value = R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value;
    public static final int app_supportedfeature_AlertWriteCapabilityBitmap_value = R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value;
    public static final int app_supportedfeature_AuthReadCapabilityBitmap_value = R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value;
    public static final int app_supportedfeature_AuthWriteCapabilityBitmap_value = R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value;
    public static final int app_transaction_pendingTransactionTimeout_value = R.integer.app_transaction_pendingTransactionTimeout_value;
    public static final int app_update_host_app_time_interval = R.integer.app_update_host_app_time_interval;
    /**
     * Spelled as the resource is; the right side must match the generated R field exactly, so
     * renaming the resource means editing this line.
     */
    public static final int number_of_caracters = R.integer.number_of_caracters;
}
