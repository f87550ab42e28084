/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.controller;

/**
 * Only the default constructor exists, so any instance carries a null message.
 */
public class TransactionDetailsViewController$Exception extends RuntimeException {
}
