/*
 * Unchecked exception with no message, fields or extra constructors.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class ResendOtpResponseError extends RuntimeException {
}
