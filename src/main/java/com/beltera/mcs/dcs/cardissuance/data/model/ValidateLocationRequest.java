/*
 * Carries coordinates, a zip code and an address, all set once by the constructor; the class
 * offers no getters or setters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class ValidateLocationRequest {
    private double latitude;
    private double longitude;
    private String zip;
    private String address;

    public ValidateLocationRequest(double latitude, double longitude, String zip, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zip = zip;
        this.address = address;
    }
}
