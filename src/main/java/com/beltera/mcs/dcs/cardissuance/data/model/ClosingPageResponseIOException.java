/*
 * Unchecked exception declaring no members, thrown and caught only by type.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class ClosingPageResponseIOException extends RuntimeException {
}
