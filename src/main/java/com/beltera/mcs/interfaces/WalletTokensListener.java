/*
 * A single callback that returns a success flag, an Exception, and a list of WalletToken objects
 * all at once.
 */
package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.WalletToken;

import java.util.List;

public abstract interface WalletTokensListener
{
  public abstract void onTokensLoaded(boolean success, Exception error, List<WalletToken> tokens);
}
