/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

public class MapUtilsException extends RuntimeException {
}
