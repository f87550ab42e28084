package com.beltera.mcs.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The places a search found. */
public class PlacesList {

    @SerializedName("results")
    private List<Place> results = new ArrayList<>();

    public PlacesList() {
    }

    public PlacesList(List<Place> results) {
        this.results = results;
    }

    public List<Place> getResults() {
        return results;
    }
}
