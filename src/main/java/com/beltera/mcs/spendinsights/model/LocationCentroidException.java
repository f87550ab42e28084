/*
 * Unchecked exception without message or cause; only its type carries meaning.
 */
package com.beltera.mcs.spendinsights.model;

public class LocationCentroidException extends RuntimeException{

    public LocationCentroidException() {
        super();
    }
}
