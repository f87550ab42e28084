/*
 * Unchecked; in this package, an unqualified IOException with no import names this class.
 */
package com.beltera.mcs.views;

public class IOException extends RuntimeException {
}
