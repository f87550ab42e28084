/*
 * Mutable holder of four threshold amounts: two for alerts (monthly spend, minimum transaction
 * amount) and two for auth controls (monthly spend, maximum transaction amount). The values are
 * doubles that default to 0.0 until set and are stored as given, with no range or currency checks.
 */
package com.beltera.mcs.views.controlsalerts.model;

/** The amounts behind a card's threshold rules, for alerts and for controls. */
public class ControlAlertDynamicAttributeValue {

    /**
     * The alert amounts use a minimum per transaction, where the auth amounts below use a maximum.
     */
    private double alertMonthlySpend;
    private double alertMinimumTransactionAmount;
    private double authMonthlySpend;
    private double authMaxTransactionAmount;

    public double getAlertMonthlySpend() {
        return alertMonthlySpend;
    }

    public void setAlertMonthlySpend(double alertMonthlySpend) {
        this.alertMonthlySpend = alertMonthlySpend;
    }

    public double getAlertMinimumTransactionAmount() {
        return alertMinimumTransactionAmount;
    }

    public void setAlertMinimumTransactionAmount(double alertMinimumTransactionAmount) {
        this.alertMinimumTransactionAmount = alertMinimumTransactionAmount;
    }

    public double getAuthMonthlySpend() {
        return authMonthlySpend;
    }

    public void setAuthMonthlySpend(double authMonthlySpend) {
        this.authMonthlySpend = authMonthlySpend;
    }

    public double getAuthMaxTransactionAmount() {
        return authMaxTransactionAmount;
    }

    public void setAuthMaxTransactionAmount(double authMaxTransactionAmount) {
        this.authMaxTransactionAmount = authMaxTransactionAmount;
    }
}
