/*
 * Holds only a nested enum of three action types: none, primary link and secondary link.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

public class HavingTroublePageBuilder {

    public enum ACTION_TYPE {
        NONE,
        PRIMARY_LINK,
        SECONDARY_LINK
    }
}
