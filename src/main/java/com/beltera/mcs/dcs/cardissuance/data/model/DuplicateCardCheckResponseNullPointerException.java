/*
 * Unchecked exception declaring no members, so it takes no message or cause.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DuplicateCardCheckResponseNullPointerException extends RuntimeException {
}
