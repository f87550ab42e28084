/*
 * Unchecked exception that declares nothing, so only its implicit no-argument constructor exists.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class AddCardResponseException extends RuntimeException {
}
