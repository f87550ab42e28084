/*
 * Declares an unchecked exception type that adds no members.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

public class ParseException extends RuntimeException {
}
