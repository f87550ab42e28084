/*
 * Holds one found place, with its coordinates nested as geometry, then location, the shape its
 * getters expose. The constructor builds that nesting from a latitude and longitude pair, and no
 * setters change a place after it is built.
 */
package com.beltera.mcs.location;

/** A place found by a branch or ATM search: id, name, address, category and where it is. */
public class Place {

    private String placeId;
    private String name;
    private String address;
    private String category;
    private Geometry geometry;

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
        private Location location;

        public Geometry(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    /**
     * A plain latitude and longitude pair, not android.location.Location; the search task fills it
     * from an address's coordinates.
     */
    public static class Location {
        private double lat;
        private double lng;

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
