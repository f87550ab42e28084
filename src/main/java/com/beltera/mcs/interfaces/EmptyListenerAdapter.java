/*
 * A concrete class whose six methods all do nothing, so a subclass overrides only the ones it
 * needs.
 */
package com.beltera.mcs.interfaces;

public class EmptyListenerAdapter
{
  public void onStart()
  {
  }

  public void onStop()
  {
  }

  public void onFinish()
  {
  }

  public void onConfirm()
  {
  }

  public void onNegative()
  {
  }

  public void onDismiss()
  {
  }
}
