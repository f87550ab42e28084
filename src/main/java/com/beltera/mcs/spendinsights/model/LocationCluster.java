/*
 * Groups LocationCentroid objects keyed by String with a list of CentroidRequest.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationCluster {

    private Map<String, LocationCentroid> centroids;
    /**
     * The list starts empty, so its getter returns non-null unless null is passed to the setter;
     * the centroids map, by contrast, starts null.
     */
    private List<CentroidRequest> centroidRequestList = new ArrayList<>();

    public List<CentroidRequest> getCentroidRequestList() {
        return centroidRequestList;
    }

    public Map<String, LocationCentroid> getCentroids() {
        return centroids;
    }

    public void setCentroidRequestList(List<CentroidRequest> centroidRequestList) {
        this.centroidRequestList = centroidRequestList;
    }

    public void setCentroids(Map<String, LocationCentroid> centroids) {
        this.centroids = centroids;
    }

}
