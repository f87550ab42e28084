package com.beltera.mcs.dcs.cardissuance.views.constants;

public class DcsUiConstants {

    public enum CARD_ISSUANCE_POLICY {
        SINGLE_CARD,
        DUAL_CARD
    }
}
