/*
 * Checked exception with only a serial version ID, so it is thrown without a message or cause.
 */
package com.beltera.mcs.exception;

public class OndotPublicKeyMismatchException extends Exception
{
  private static final long serialVersionUID = 2932581383448119991L;
}
