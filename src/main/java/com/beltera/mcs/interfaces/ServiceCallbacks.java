/*
 * Eight callbacks covering connect and disconnect, cancel, pause and resume, data delivered as a
 * string-keyed map, and error and warning messages.
 */
package com.beltera.mcs.interfaces;

import java.util.Map;

public abstract interface ServiceCallbacks
{
  public abstract void onConnect();

  public abstract void onCancel();

  public abstract void onPause2();

  public abstract void onResume2();

  public abstract void onData(Map<String, Object> data);

  public abstract void onError2(String message);

  public abstract void onDisconnect();

  public abstract void onWarning(String message);
}
