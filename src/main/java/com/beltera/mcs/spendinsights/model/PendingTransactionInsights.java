package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The month's insights over its pending transactions: the same figures as Insights.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PendingTransactionInsights extends Insights {
}
