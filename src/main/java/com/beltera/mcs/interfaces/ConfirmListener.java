/*
 * A single callback that delivers two boolean flags together, with their meaning set by the
 * callers.
 */
package com.beltera.mcs.interfaces;

public abstract interface ConfirmListener
{
  public abstract void onConfirm(boolean first, boolean second);
}
