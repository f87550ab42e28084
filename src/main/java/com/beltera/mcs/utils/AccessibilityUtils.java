package com.beltera.mcs.utils;

/** The text joining of {@link CharJoiner} that spoken descriptions use. */
public class AccessibilityUtils extends CharJoiner {
}
