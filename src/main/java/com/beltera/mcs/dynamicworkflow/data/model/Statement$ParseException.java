/*
 * An unchecked exception that adds no fields, constructors or behaviour.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

public class Statement$ParseException extends RuntimeException {
}
