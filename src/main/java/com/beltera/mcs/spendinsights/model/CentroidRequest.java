package com.beltera.mcs.spendinsights.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Asks for the centroids of one location: its id, and the transactions made there.
 */
public class CentroidRequest {
    private String id;
    private final Set<String> transactionReferenceIds = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Set<String> getTransactionReferenceIds() {
        return transactionReferenceIds;
    }
}
