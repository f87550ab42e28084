package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The centre of one level (city, postal code, state or country) of a cluster of transactions, as
 * the server sends it; only carried through to the Where tab.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Centroid {
}
