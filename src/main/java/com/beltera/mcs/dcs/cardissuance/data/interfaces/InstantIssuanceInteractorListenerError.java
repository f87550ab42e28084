/*
 * Unchecked exception with no members of its own, leaving only the implicit no-argument
 * constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

public class InstantIssuanceInteractorListenerError extends RuntimeException {
}
