/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLink$NullPointerException extends RuntimeException {
}
