package com.beltera.mcs.views;

/**
 * Unchecked, with no message or cause; LandingPageActivity catches and discards it.
 */
public class LandingPageActivity$ArrayOutOfBoundsException extends RuntimeException {}
