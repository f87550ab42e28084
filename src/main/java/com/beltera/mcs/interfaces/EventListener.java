/*
 * Two name-keyed callbacks: one carries an arbitrary object and the other carries a string value.
 */
package com.beltera.mcs.interfaces;

public abstract interface EventListener
{

	public abstract void onEvent(String name, Object data);

	public abstract void onValue(String name, String value);
}
