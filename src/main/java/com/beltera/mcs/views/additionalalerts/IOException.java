/*
 * Unchecked exception; in this package an unqualified IOException means this type unless
 * java.io.IOException is imported by name.
 */
package com.beltera.mcs.views.additionalalerts;

public class IOException extends RuntimeException {
}
