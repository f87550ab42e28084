/*
 * Unchecked exception declaring no members, so it carries no message of its own.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class InstantIssuanceResponseParseException extends RuntimeException {
}
