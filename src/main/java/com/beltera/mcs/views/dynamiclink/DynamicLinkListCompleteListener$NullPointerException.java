/*
 * Empty unchecked exception that relies entirely on RuntimeException.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkListCompleteListener$NullPointerException extends RuntimeException {
}
