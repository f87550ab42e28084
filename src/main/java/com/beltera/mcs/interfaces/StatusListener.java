/*
 * Lets a caller poll readiness through isReady and receive integer status changes.
 */
package com.beltera.mcs.interfaces;

public abstract interface StatusListener
{
  public abstract boolean isReady();

  public abstract void onStatusChanged(int status);
}
