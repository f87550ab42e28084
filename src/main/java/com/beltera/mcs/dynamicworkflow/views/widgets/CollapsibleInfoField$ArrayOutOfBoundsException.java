/*
 * Declares an unchecked exception type that adds no members.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

public class CollapsibleInfoField$ArrayOutOfBoundsException extends RuntimeException {
}
