package com.beltera.mcs.views;

/**
 * The Class ParseException.
 */
public class InstantAccessBaseActivity$ParseException extends RuntimeException {
}
