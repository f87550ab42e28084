/*
 * A single no-argument callback that signals readiness to the implementer.
 */
package com.beltera.mcs.interfaces;

public abstract interface ReadyListener
{
  public abstract void onReady();
}
