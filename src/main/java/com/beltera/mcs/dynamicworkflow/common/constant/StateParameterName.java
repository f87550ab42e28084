package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * Names of the state parameters the screens single out. A parameter's key is matched against
 * getName(); a key of no known name gives null.
 */
public enum StateParameterName {
    CARD_SUMMARY,
    PAYMENT_AMOUNT_TYPE,
    FUNDING_ACC_FI_NAME,
    FUNDING_ACC_TYPE,
    FUNDING_ACCOUNT_ID,
    OTPIONAL_AMOUNT,
    FIXED_AMOUNT,
    PAYMENT_FREQUENCY,
    AUTO_PAY_START_DATE,
    DATE_OF_MAKE_PAYMENT,
    PAYMENT_DISCLOSURE_INFO_LABEL,
    PAYMENT_MEMO,
    AUTO_PAY_DISCLOSURE,
    HYBRID_PAYMENT_DISCLOSURE,
    CARD_MASKED_ID,
    CANCEL,
    SUBMIT,
    SUBMIT_ACTION,
    NEXT_BUTTON,
    FORGOT_PASS_NXT_BUTTON,
    FORGOT_USER_NXT_BUTTON,
    PAYMENT_SUBMIT_BUTTON,
    PAYMENT_REVIEW_BUTTON,
    ADD_BANK_ACCOUNT_BUTTON,
    UPDATE_BANK_ACCOUNT_BUTTON,
    PAYMENT_PAY_ICON,
    PAYMENT_AUTO_PAY_ICON,
    ENROLLMENT_ICON,
    SSN;

    public String getName() {
        return name();
    }

    public static StateParameterName get(String name) {
        if (name != null) {
            for (StateParameterName item : values()) {
                if (item.getName().equalsIgnoreCase(name)) {
                    return item;
                }
            }
        }
        return null;
    }
}
