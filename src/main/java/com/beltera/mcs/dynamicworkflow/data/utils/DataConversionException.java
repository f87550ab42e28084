/*
 * An unchecked exception that adds no fields, constructors or behaviour.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

public class DataConversionException extends RuntimeException {
}
