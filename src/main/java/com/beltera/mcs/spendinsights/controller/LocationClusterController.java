package com.beltera.mcs.spendinsights.controller;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCluster;

import java.util.List;

/**
 * Keeps the Where tab's last centroid request (month, card and locations) and the cluster built
 * from its answer.
 */
public class LocationClusterController {
    private static LocationClusterController instance;

    private int month;
    private String cardId;
    private List<CentroidRequest> centroidRequests;
    private LocationCluster locationCluster;

    public static synchronized LocationClusterController getInstance() {
        if (instance == null) {
            instance = new LocationClusterController();
        }
        return instance;
    }

    /**
     * A new request drops the cluster of the previous one.
     */
    public void setRequest(int month, String cardId, List<CentroidRequest> centroidRequests) {
        this.month = month;
        this.cardId = cardId;
        this.centroidRequests = centroidRequests;
        this.locationCluster = null;
    }

    public List<CentroidRequest> getCentroidRequests() {
        return centroidRequests;
    }

    public LocationCluster getLocationCluster() {
        return locationCluster;
    }

    public void setLocationCluster(LocationCluster locationCluster) {
        this.locationCluster = locationCluster;
    }

    public int getMonth() {
        return month;
    }

    public String getCardId() {
        return cardId;
    }
}
