package com.beltera.mcs.dcs.cardissuance.manager;

/**
 * The steps of the issuance journey. The first eight have a screen (see JourneyNavigator); the
 * others run without one in CardIssuanceController. The server names the step in processType.
 */
public enum JourneyType {
    USER_IDENTIFICATION,
    CARD_SELECTION,
    DYNAMIC_FORM,
    TERMS_AND_CONDITIONS,
    SIGNATURE,
    PUSH_PROVISIONING,
    ISSUANCE_PROCESSING,
    JOURNEY_COMPLETION,
    CREDIT_CHECK,
    RISK_ASSESSMENT,
    CREDIT_DECISIONING,
    PRODUCT_DETAILS,
    DUPLICATE_CARD_CHECK,
    ADD_CARD,
    CUSTOMER_INFO_VALIDATION,
    USER_VERIFICATION;

    public static JourneyType fromProcessType(String processType) {
        if (processType != null) {
            for (JourneyType type : values()) {
                if (type.name().equalsIgnoreCase(processType)) {
                    return type;
                }
            }
        }
        return null;
    }
}
