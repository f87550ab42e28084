/*
 * Holds a branch search request that cannot change once built. Each constructor sets either the
 * position or the place name and leaves the other null, and the search task uses this to choose
 * between a given point and a place it must first look up.
 */
package com.beltera.mcs.location;

import com.google.android.gms.maps.model.LatLng;

/** What a branch search looks for: the search text, around which point or place, and how far. */
public class OndotBranchLocationTaskRequest {

    private final String searchCriteria;
    private final LatLng position;
    private final String placeName;
    private final boolean nearBy;
    /**
     * Metres around the center; zero or less means the search is not bounded to a box.
     */
    private final int radius;

    public OndotBranchLocationTaskRequest(String searchCriteria, LatLng position, boolean nearBy, int radius) {
        this.searchCriteria = searchCriteria;
        this.position = position;
        this.placeName = null;
        this.nearBy = nearBy;
        this.radius = radius;
    }

    public OndotBranchLocationTaskRequest(String searchCriteria, String placeName, boolean nearBy, int radius) {
        this.searchCriteria = searchCriteria;
        this.position = null;
        this.placeName = placeName;
        this.nearBy = nearBy;
        this.radius = radius;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getPlaceName() {
        return placeName;
    }

    public boolean isNearBy() {
        return nearBy;
    }

    public int getRadius() {
        return radius;
    }
}
