/*
 * Unchecked exception subclass carrying nothing beyond RuntimeException's default state.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkRecyclerView$ParseException extends RuntimeException {
}
