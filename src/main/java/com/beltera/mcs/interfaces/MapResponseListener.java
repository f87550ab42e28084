/*
 * Three outcomes are reported: a result map from string keys to objects, an error code with its
 * message, or a warning message.
 */
package com.beltera.mcs.interfaces;

import java.util.Map;

public abstract interface MapResponseListener
{
  public abstract void onResponse(Map<String, Object> response);

  public abstract void onError(int code, String message);

  public abstract void onWarning(String message);
}
