/*
 * Two no-argument callbacks, one reporting success and the other reporting failure.
 */
package com.beltera.mcs.interfaces;

public abstract interface SuccessListener
{
  public abstract void onFailure();

  public abstract void onSuccess();
}
