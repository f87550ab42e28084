/*
 * Single-method listener that reports whether an operation succeeded as one boolean.
 */
package com.beltera.mcs.spendinsights.interfaces;

public interface BooleanCallback {

    void onResult(boolean isSuccessful);
}
