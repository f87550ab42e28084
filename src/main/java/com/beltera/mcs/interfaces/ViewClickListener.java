/*
 * A single callback that receives an Android View.
 */
package com.beltera.mcs.interfaces;

import android.view.View;

public abstract interface ViewClickListener
{
  public abstract void onViewClick(View view);
}
