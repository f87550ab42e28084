/*
 * A bare unchecked exception type with no members of its own.
 */
package com.beltera.mcs.constants;

public class CbesApiConstants$ParseException extends RuntimeException {
}
