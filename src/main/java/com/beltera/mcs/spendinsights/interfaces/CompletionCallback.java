/*
 * Single-method listener that signals completion and carries no result or error data.
 */
package com.beltera.mcs.spendinsights.interfaces;

public interface CompletionCallback {

    void onComplete();
}
