/*
 * Plain holder for four Centroid levels: city, country, postal code and state. It has no JSON
 * annotations, and each field is null until its setter is called. LocationCluster keeps these in a
 * map keyed by String.
 */
package com.beltera.mcs.spendinsights.model;

public class LocationCentroid {

    private Centroid cityCentroid;
    private Centroid countryCentroid;
    private Centroid postalCodeCentroid;
    private Centroid stateCentroid;

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    public Centroid getCountryCentroid() {
        return countryCentroid;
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

    public void setPostalCodeCentroid(Centroid postalCodeCentroid) {
        this.postalCodeCentroid = postalCodeCentroid;
    }

    public void setStateCentroid(Centroid stateCentroid) {
        this.stateCentroid = stateCentroid;
    }
}
