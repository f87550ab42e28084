/*
 * Unchecked exception type declaring nothing beyond what RuntimeException already provides.
 */
package com.beltera.mcs.database.operation;

public class MerchantTransactionListOperation$ParseException extends RuntimeException {
}
