/*
 * Unchecked exception with no members, offering only the no-argument constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class CreditCheckResponseIOException extends RuntimeException {
}
