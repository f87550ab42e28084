/*
 * Empty unchecked exception caught by the DynamicLinkShowDialog setters.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkShowDialog$NullPointerException extends RuntimeException {
}
