/*
 * A single callback that reports two boolean values together.
 */
package com.beltera.mcs.interfaces;

public abstract interface ToggleListener
{
  public abstract void onToggle(boolean first, boolean second);
}
