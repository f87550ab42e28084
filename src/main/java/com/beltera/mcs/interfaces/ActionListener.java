/*
 * A single no-argument callback whose effect is defined by each implementer.
 */
package com.beltera.mcs.interfaces;

public abstract interface ActionListener
{
  public abstract void onAction();
}
