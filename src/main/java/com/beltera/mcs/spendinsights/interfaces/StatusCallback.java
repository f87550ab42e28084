package com.beltera.mcs.spendinsights.interfaces;

/**
 * A generic callback that returns a status and a message
 */
public interface StatusCallback {

    /**
     * Status and statusCode are separate ints, and requestCode can be any object.
     */
    void onStatus(int status, Object requestCode, int statusCode, String message);
}
