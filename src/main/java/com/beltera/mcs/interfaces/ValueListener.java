/*
 * Three untyped callbacks that report an item being removed, added or changed.
 */
package com.beltera.mcs.interfaces;

public abstract interface ValueListener
{

	public abstract void onRemoved(Object item);

	public abstract void onAdded(Object item);

	public abstract void onChanged(Object item);
}
