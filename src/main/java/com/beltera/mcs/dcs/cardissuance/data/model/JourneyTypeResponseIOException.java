/*
 * Unchecked exception with an empty body and only the no-argument constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class JourneyTypeResponseIOException extends RuntimeException {
}
