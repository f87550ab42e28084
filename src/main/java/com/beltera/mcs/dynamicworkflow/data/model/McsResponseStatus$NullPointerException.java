/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

public class McsResponseStatus$NullPointerException extends RuntimeException {
}
