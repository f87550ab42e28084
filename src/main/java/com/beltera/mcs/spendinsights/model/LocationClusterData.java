/*
 * Jackson-bound form of the four Centroid levels held by LocationCentroid, read from JSON keys
 * "city", "country", "postalCode" and "state", plus a String id. Unknown keys are ignored, and any
 * level missing from the JSON stays null.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationClusterData {

    @JsonProperty("city")
    private Centroid cityCentroid;

    @JsonProperty("country")
    private Centroid countryCentroid;

    /**
     * The id has no annotation; under Jackson's default visibility its public getter and setter
     * bind it as "id".
     */
    private String id;

    @JsonProperty("postalCode")
    private Centroid postalCodeCentroid;

    @JsonProperty("state")
    private Centroid stateCentroid;

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    public Centroid getCountryCentroid() {
        return countryCentroid;
    }

    public String getId() {
        return id;
    }

    public Centroid getPostalCodeCentroid() {
        return postalCodeCentroid;
    }

    public Centroid getStateCentroid() {
        return stateCentroid;
    }

    public void setCityCentroid(Centroid cityCentroid) {
        this.cityCentroid = cityCentroid;
    }

    public void setCountryCentroid(Centroid countryCentroid) {
        this.countryCentroid = countryCentroid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostalCodeCentroid(Centroid postalCodeCentroid) {
        this.postalCodeCentroid = postalCodeCentroid;
    }

    public void setStateCentroid(Centroid stateCentroid) {
        this.stateCentroid = stateCentroid;
    }
}
