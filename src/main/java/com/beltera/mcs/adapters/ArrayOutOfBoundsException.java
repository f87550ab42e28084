/*
 * Unchecked exception with no message or cause; only its type tells.
 */
package com.beltera.mcs.adapters;

public class ArrayOutOfBoundsException extends RuntimeException {
}
