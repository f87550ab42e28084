/*
 * An unchecked exception type that declares no members beyond what RuntimeException provides.
 */
package com.beltera.mcs.dcs.api;

public class ErrorHandler$ArrayOutOfBoundsException extends RuntimeException {
}
