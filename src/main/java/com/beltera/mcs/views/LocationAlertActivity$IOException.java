package com.beltera.mcs.views;

/**
 * Unchecked, with no message or cause; LocationAlertActivity catches and discards it.
 */
public class LocationAlertActivity$IOException extends RuntimeException {}
