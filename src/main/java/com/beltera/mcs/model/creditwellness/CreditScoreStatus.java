package com.beltera.mcs.model.creditwellness;

import java.io.Serializable;

/**
 * The user's credit score as the server reports it (read with Gson): score, its rate, change since the last refresh, refresh dates and the terms URL.
 */
public class CreditScoreStatus implements Serializable {
    private int score;
    private String scoreRate;
    private int statusSinceLastRefreshed;
    private String lastRefreshedDate;
    private String nextRefreshDate;
    private String termsNConditionsUrl;

    public int getScore() {
        return score;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public int getStatusSinceLastRefreshed() {
        return statusSinceLastRefreshed;
    }

    public String getLastRefreshedDate() {
        return lastRefreshedDate;
    }

    public String getNextRefreshDate() {
        return nextRefreshDate;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }
}
