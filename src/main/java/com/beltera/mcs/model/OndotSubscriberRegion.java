/*
 * Describes one subscriber region as serializable plain strings. Each method stores or returns a
 * field without checks, so values stay null until set.
 */
package com.beltera.mcs.model;

/**
 * A region a subscriber set for location controls and alerts: its id, type, name, country, state and shape (centre and radius or polygon).
 */
public class OndotSubscriberRegion implements java.io.Serializable {
    private String cardId;
    private String regionId;
    private String regionType;
    private String regionName;
    private String countryId;
    private String stateCode;
    /**
     * Latitude, longitude and radius are kept as text, not numbers, so callers must parse them
     * before any distance or shape test.
     */
    private String latitude;
    private String longitude;
    private String radiusOfCircle;
    /**
     * Polygon data is held as one string next to the circle fields; nothing here checks which of
     * the two shapes is filled.
     */
    private String poligonData;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * Returns regionName, the value stored by setRegionName.
     */
    public String getName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadiusOfCircle(String radiusOfCircle) {
        this.radiusOfCircle = radiusOfCircle;
    }

    public void setPoligonData(String poligonData) {
        this.poligonData = poligonData;
    }
}
