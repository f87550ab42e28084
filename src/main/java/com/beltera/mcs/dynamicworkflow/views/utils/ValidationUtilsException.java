/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.utils;

public class ValidationUtilsException extends RuntimeException {
}
