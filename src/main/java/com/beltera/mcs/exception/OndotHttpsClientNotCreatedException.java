/*
 * Checked exception with only a serial version ID, so it is thrown without a message or cause.
 */
package com.beltera.mcs.exception;

public class OndotHttpsClientNotCreatedException extends Exception
{
  private static final long serialVersionUID = -5837107342735008608L;
}
