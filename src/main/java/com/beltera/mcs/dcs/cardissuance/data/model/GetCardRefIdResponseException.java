/*
 * Unchecked exception that declares nothing, leaving only the no-argument constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class GetCardRefIdResponseException extends RuntimeException {
}
