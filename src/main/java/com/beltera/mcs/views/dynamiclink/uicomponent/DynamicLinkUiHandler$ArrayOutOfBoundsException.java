/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

public class DynamicLinkUiHandler$ArrayOutOfBoundsException extends RuntimeException {
}
