/*
 * Unchecked exception type declared with no fields or extra constructors.
 */
package com.beltera.mcs.sdk;

public class CardAppScreenConstantException extends RuntimeException {

}
