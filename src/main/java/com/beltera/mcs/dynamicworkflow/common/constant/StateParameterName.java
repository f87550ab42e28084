package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * Names of the state parameters the screens single out. A parameter's key is matched against
 * getName(); a key of no known name gives null.
 */
public enum StateParameterName {
    CARD_SUMMARY,
    PAYMENT_AMOUNT_TYPE,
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
