/*
 * Declares an unchecked exception with no message, fields or extra constructors.
 */
package com.beltera.mcs.spendinsights.database;

public class SpendTransactionException extends RuntimeException {}
