/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class BaseDcsResponseException extends RuntimeException {
}
