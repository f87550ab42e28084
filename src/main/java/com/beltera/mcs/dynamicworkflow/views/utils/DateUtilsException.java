/*
 * Declares an unchecked exception type with nothing beyond RuntimeException.
 */
package com.beltera.mcs.dynamicworkflow.views.utils;

public class DateUtilsException extends RuntimeException {
}
