/*
 * A single callback that hands one boolean value to the implementer.
 */
package com.beltera.mcs.interfaces;

public abstract interface BooleanListener
{
  public abstract void onChange(boolean value);
}
