package com.beltera.mcs.views.transaction;

/** How a merchant keeps the card: not at all, on file, or for recurring payments. */
public enum CofType {
    NONE,
    CARD_ON_FILE,
    RECURRING_PAYMENT;

    /** The type a status value names (its name, in any case); NONE for anything else. */
    public static CofType fromValue(String value) {
        if (value != null) {
            for (CofType type : values()) {
                if (type.name().equalsIgnoreCase(value.trim())) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
