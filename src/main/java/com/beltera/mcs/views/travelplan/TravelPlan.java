package com.beltera.mcs.views.travelplan;

/** A travel plan country that another (shared) card of the user already holds. */
public class TravelPlan {

    private final String countryId;
    private final String countryName;

    public TravelPlan(String countryId, String countryName) {
        this.countryId = countryId;
        this.countryName = countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
