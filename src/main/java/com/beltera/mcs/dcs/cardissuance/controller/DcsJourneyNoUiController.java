/*
 * Declares only a nested IOException, which is unchecked because it extends RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

public class DcsJourneyNoUiController {

    public static class IOException extends RuntimeException {
    }
}
