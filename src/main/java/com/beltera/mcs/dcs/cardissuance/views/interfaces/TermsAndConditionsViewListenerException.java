/*
 * Unchecked exception with no members of its own, so it carries no message.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

public class TermsAndConditionsViewListenerException extends RuntimeException {
}
