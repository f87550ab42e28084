package com.beltera.mcs.location;

import com.google.gson.annotations.SerializedName;

/** A place found by a branch or ATM search: id, name, address, category and where it is. */
public class Place {

    @SerializedName("place_id")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName(value = "vicinity", alternate = {"formatted_address"})
    private String address;
    @SerializedName("category")
    private String category;
    @SerializedName("geometry")
    private Geometry geometry;

    public Place() {
    }

    public Place(String placeId, String name, String address, String category, double lat, double lng) {
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.category = category;
        this.geometry = new Geometry(new Location(lat, lng));
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        @SerializedName("location")
        private Location location;

        public Geometry() {
        }

        public Geometry(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public Location() {
        }

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
