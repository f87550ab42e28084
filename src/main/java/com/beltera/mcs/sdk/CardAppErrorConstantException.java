/*
 * An unchecked exception; only the implicit no-argument constructor exists.
 */
package com.beltera.mcs.sdk;

public class CardAppErrorConstantException extends RuntimeException {

}
