/*
 * Unchecked exception type with only a no-argument constructor and no message.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.base;

public class DcsBaseException extends RuntimeException {
  public DcsBaseException() {
  }
}
