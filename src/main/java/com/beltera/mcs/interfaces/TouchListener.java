/*
 * Forwards an Android View with its MotionEvent and returns void, unlike Android's
 * View.OnTouchListener.
 */
package com.beltera.mcs.interfaces;

import android.view.MotionEvent;
import android.view.View;

public abstract interface TouchListener
{
  public abstract void onTouch(View view, MotionEvent event);
}
