/*
 * Checked exception with only a serial version ID, so it is thrown without a message or cause.
 */
package com.beltera.mcs.exception;

public class OndotUnknownURIException extends Exception
{
  private static final long serialVersionUID = -4475551963004383103L;
}
