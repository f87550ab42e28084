/*
 * Checked exception whose no-argument constructor takes its message entirely from what
 * StringDecoder returns for fixed arguments.
 */
package com.beltera.mcs.exception;

import com.beltera.mcs.StringDecoder;

public class OndotConnectorIdNullException extends Exception
{
  private static final long serialVersionUID = -5050964027224925222L;

  public OndotConnectorIdNullException()
  {
    super(StringDecoder.decode("", 45));
  }
}
