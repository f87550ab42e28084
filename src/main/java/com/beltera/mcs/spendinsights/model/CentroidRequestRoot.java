/*
 * Holds the CentroidRequest list bound to the JSON key "centroids". Its accessors use the name
 * centroidRequest rather than the key name.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CentroidRequestRoot {

    @JsonProperty("centroids")
    private List<CentroidRequest> centroids;

    public List<CentroidRequest> getCentroidRequest() {
        return centroids;
    }

    public void setCentroidRequest(List<CentroidRequest> centroids) {
        this.centroids = centroids;
    }
}
