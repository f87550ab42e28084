/*
 * Unchecked exception with an empty body, so no constructor takes a message or cause.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class AppReferenceIdResponseArrayOutOfBoundsException extends RuntimeException {

}
