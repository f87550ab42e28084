/*
 * An unchecked exception with no message, which TransactionsCurrentValue's setters catch and
 * ignore.
 */
package com.beltera.mcs.model;

public class OFWTransactoinsCurrentValueException extends RuntimeException
{
	public OFWTransactoinsCurrentValueException() { } 
}
