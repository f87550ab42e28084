/*
 * An unchecked exception type with no members of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters.core;

public class BaseFormatter$ParseException extends RuntimeException {
}
