/*
 * Empty unchecked exception caught by the DynamicLinkActionAPICall setters.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkActionAPICall$IOException extends RuntimeException {
}
