/*
 * Unchecked exception created empty, with neither message nor cause attached.
 */
package com.beltera.mcs.spendinsights.model;

public class LocationClusterException extends RuntimeException {

    public LocationClusterException() {
        super();
    }
}
