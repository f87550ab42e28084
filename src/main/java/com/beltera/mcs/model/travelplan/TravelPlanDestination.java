/*
 * Holds one travel plan destination as plain strings: a country, an optional state, and the
 * reference id of the travel plan it belongs to. Values are set and read through accessors that do
 * no checking, every field starts as null, and the object can be written with Java serialization.
 */
package com.beltera.mcs.model.travelplan;

import android.text.TextUtils;

import java.io.Serializable;

public class TravelPlanDestination implements Serializable {

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTravelPlanReferenceId() {
        return travelPlanReferenceId;
    }

    /**
     * True whenever a state id is present, with null and empty both counting as absent; the
     * country fields are not consulted, so a non-empty state id paired with any country still
     * returns true.
     */
    public boolean isUSState() {
        return !TextUtils.isEmpty(this.getStateId());
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTravelPlanReferenceId(String travelPlanReferenceId) {
        this.travelPlanReferenceId = travelPlanReferenceId;
    }

    private String stateId;
    private String stateName;
    private String countryId;
    private String countryName;
    private String travelPlanReferenceId;
}
