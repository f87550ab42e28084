/*
 * An unchecked exception carrying no message or cause of its own.
 */
package com.beltera.mcs.sdk;

public class CardAppErrorException extends RuntimeException {

}
