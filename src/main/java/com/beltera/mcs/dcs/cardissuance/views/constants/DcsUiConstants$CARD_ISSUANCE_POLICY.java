/*
 * Names the two card issuance policies that the processing step routes to.
 */
package com.beltera.mcs.dcs.cardissuance.views.constants;

public enum DcsUiConstants$CARD_ISSUANCE_POLICY {
    SINGLE_CARD,
    DUAL_CARD
}
