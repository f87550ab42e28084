/*
 * Wraps the list of places a search returns, keeping the list it is given rather than a copy.
 */
package com.beltera.mcs.location;

import java.util.List;

/** The places a search found. */
public class PlacesList {

    private List<Place> results;

    public PlacesList(List<Place> results) {
        this.results = results;
    }

    public List<Place> getResults() {
        return results;
    }
}
