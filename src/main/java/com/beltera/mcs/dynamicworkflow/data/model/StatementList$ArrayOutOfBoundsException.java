/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

public class StatementList$ArrayOutOfBoundsException extends RuntimeException {
}
