package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * Kinds of links a workflow widget reports to its click listener.
 */
public enum LinkType {
    HAVING_TROUBLE;

    public static LinkType get(String link) {
        if (link != null) {
            for (LinkType item : values()) {
                if (item.name().equalsIgnoreCase(link)) {
                    return item;
                }
            }
        }
        return null;
    }
}
