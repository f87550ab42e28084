package com.beltera.mcs.spendinsights.interfaces;

/**
 * A generic callback that returns a status and an object.
 */
public interface ObjectCallback {

    /**
     * The object is typed as Object, so receivers must cast it themselves.
     */
    void onItem(int status, Object object);
}
