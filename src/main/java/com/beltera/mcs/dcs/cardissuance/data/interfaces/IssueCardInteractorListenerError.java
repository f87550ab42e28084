/*
 * Unchecked exception that declares no members, so only the implicit no-argument constructor
 * exists.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

public class IssueCardInteractorListenerError extends RuntimeException {
}
