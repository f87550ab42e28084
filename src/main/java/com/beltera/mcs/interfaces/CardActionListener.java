/*
 * Callback contract with eight methods covering text input, a three-string submit, refresh, card
 * selection, messages, enabled and visibility changes, and completion.
 */
package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.OndotCard;

public abstract interface CardActionListener
{
  public abstract void onInput(String input);

  public abstract void onSubmit(String first, String second, String third);

  public abstract void onRefresh();

  public abstract void onCardSelected(OndotCard card);

  public abstract void onMessage(String message);

  public abstract void onEnabledChanged(boolean enabled);

  public abstract void onVisibilityChanged(boolean visible);

  public abstract void onActionCompleted();
}
