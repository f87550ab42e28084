/*
 * Holds a user's consent choices as they are set one by one. The choice, retention and version
 * fields are boxed, so each stays null until its setter runs, while consent is a primitive that
 * starts false.
 */
package com.beltera.mcs.sdk.internal.api.response;

/**
 * <code>ConsentSettings</code> : the user's consent choices read from a settings response by
 * {@link UserSettingsLoader}.
 */
public class ConsentSettings
{
    private Boolean analytics;
    private Boolean personalized;
    private Boolean marketing;
    /**
     * Boxed, so a missing retention value stays null rather than reading as zero.
     */
    private Integer retention;
    private String version;
    private boolean consent;

    public void setAnalytics(Boolean analytics) {
        this.analytics = analytics;
    }

    public void setPersonalized(Boolean personalized) {
        this.personalized = personalized;
    }

    public void setMarketing(Boolean marketing) {
        this.marketing = marketing;
    }

    public void setRetention(Integer retention) {
        this.retention = retention;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }
}
