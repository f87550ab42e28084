/*
 * Checked exception with only a serial version ID, so it is thrown without a message or cause.
 */
package com.beltera.mcs.exception;

public class OndotMutualAuthHttpsClientNotCreated extends Exception
{
  private static final long serialVersionUID = 2949551388905713146L;
}
