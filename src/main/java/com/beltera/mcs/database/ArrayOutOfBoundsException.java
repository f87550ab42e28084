/*
 * Unchecked exception type that adds nothing to RuntimeException: no fields, messages or
 * constructors.
 */
package com.beltera.mcs.database;

public class ArrayOutOfBoundsException extends RuntimeException {
}
