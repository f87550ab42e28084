package com.beltera.mcs.utils;

/** Old name of a helper; only the exception that catch clauses name is kept. */
public class PayPalPushProvisioningHelper {

    public static class NullPointerException extends RuntimeException {
    }
}
