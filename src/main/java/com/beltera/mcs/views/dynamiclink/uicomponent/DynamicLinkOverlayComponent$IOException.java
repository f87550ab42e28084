/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

public class DynamicLinkOverlayComponent$IOException extends RuntimeException {
}
