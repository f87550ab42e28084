/*
 * Unchecked exception that adds nothing to RuntimeException: no fields, message or constructors.
 */
package com.beltera.mcs.views.transaction;

public class TransactionDetailDataParseTask$Exception extends RuntimeException {
}
