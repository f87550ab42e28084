package com.beltera.mcs.spendinsights.view;

/**
 * Unchecked, with no message or cause; LandingScreenActivity catches and discards it.
 */
public class LandingScreenActivity$ArrayOutOfBoundsException extends RuntimeException {}
