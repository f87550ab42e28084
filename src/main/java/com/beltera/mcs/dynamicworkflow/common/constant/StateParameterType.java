package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * Types of the state parameters; each type picks the widget WidgetCreator builds for it. A
 * parameter's type is matched against getType(); a type of no known name gives null.
 */
public enum StateParameterType {
    BUTTON,
    SUBMIT_BUTTON,
    POPUP_CONTENT,
    BOLD_LABEL,
    SECTION_LABEL,
    BOXED_TEXT,
    ICON,
    TEXT,
    PASSWORD,
    CARD_NUMBER,
    CARD_ENTRY,
    LABEL,
    HIDDEN,
    INFO,
    ADDRESS,
    CARD_SUMMARY,
    HAVING_TROUBLE_LINK,
    ENROLLMENT_LINK,
    HYBRID_LINK;

    public String getType() {
        return name();
    }

    public static StateParameterType get(String type) {
        if (type != null) {
            for (StateParameterType item : values()) {
                if (item.getType().equalsIgnoreCase(type)) {
                    return item;
                }
            }
        }
        return null;
    }
}
