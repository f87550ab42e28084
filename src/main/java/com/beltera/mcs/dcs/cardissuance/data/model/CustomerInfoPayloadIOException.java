/*
 * Unchecked exception with an empty body and no message constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class CustomerInfoPayloadIOException extends RuntimeException {

}
