package com.beltera.mcs.widgets;

import android.widget.Checkable;

/**
 * This is an extension of {@link Checkable} that 
 * includes the ability to add/remove a listener.
 */
public interface CheckableWithListener extends Checkable {
	/**
	 * Listener declares no methods, so each implementation decides what a registered listener
	 * receives.
	 */
	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Listener that can be added to or removed from
	 * a {@link CheckableWithListener}.
     */
	public interface Listener {
	}
}
