/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.beltera.mcs.dynamicworkflow.data;

public class AssetsInstance$ArrayOutOfBoundsException extends RuntimeException {
}
