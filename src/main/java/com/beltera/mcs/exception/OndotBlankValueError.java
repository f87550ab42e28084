/*
 * Subclass of AssertionError that passes its detail object straight up, so when that object is a
 * Throwable it also becomes the cause.
 */
package com.beltera.mcs.exception;

public class OndotBlankValueError extends AssertionError{

	public OndotBlankValueError(Object detailMessage) {
		super(detailMessage);
	}
}
