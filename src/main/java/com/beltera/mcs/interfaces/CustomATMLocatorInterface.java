/*
 * A single method taking an Android Context and an int, and the implementer decides what
 * startActivity launches.
 */
package com.beltera.mcs.interfaces;

import android.content.Context;

public interface CustomATMLocatorInterface
{

	public abstract void startActivity(Context context,int i);
}
