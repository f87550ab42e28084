/*
 * Reports a boolean result, either on its own or together with a message string.
 */
package com.beltera.mcs.interfaces;

public abstract interface ResultListener
{
  public abstract void onResult(boolean result);

  public abstract void onResultWithMessage(boolean result, String message);
}
