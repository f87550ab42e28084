/*
 * Empty RuntimeException subtype, caught by the setters of DynamicLinkAction.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkAction$ArrayOutOfBoundsException extends RuntimeException {
}
