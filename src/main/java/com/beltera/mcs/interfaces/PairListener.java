/*
 * A single callback that hands two untyped objects to the implementer together.
 */
package com.beltera.mcs.interfaces;

public abstract interface PairListener
{
  public abstract void onPair(Object first, Object second);
}
