/*
 * A single callback that reports an integer position to the implementer.
 */
package com.beltera.mcs.interfaces;

public abstract interface PositionListener
{
  public abstract void onPositionChanged(int position);
}
