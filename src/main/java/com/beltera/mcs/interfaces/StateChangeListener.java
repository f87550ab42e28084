/*
 * A single callback that passes a boolean state, an int value and a second boolean flag.
 */
package com.beltera.mcs.interfaces;

public abstract interface StateChangeListener
{
  public abstract void onStateChanged(boolean state, int value, boolean flag);
}
