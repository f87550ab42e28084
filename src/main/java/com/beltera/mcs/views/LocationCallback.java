/*
 * Relays the outcome of a location lookup to the transaction detail screen. Both callbacks pass
 * the card token and transaction reference id captured at construction to sendLocationEvent, with
 * the location when one is ready.
 */
package com.beltera.mcs.views;

import android.location.Location;

/**
 * This class is to hold all methods  of  com.beltera.mcs.push.actions.ActionHandler.LocationCallback interface
 */
class LocationCallback implements com.beltera.mcs.push.actions.ActionHandler.LocationCallback {
    final String               first;
    final String               second;
    final TransactionDetailActivity  transactionDetailActivity;

    LocationCallback(TransactionDetailActivity transactionDetailActivity, String cardToken, String transactionReferenceId) {
        this.transactionDetailActivity = transactionDetailActivity;
        this.first = cardToken;
        this.second = transactionReferenceId;
    }

    @Override
    public void onLocationUnavailable() {
        // A null location tells the same event method that no location could be obtained.
        this.transactionDetailActivity.sendLocationEvent(this.first, this.second, (Location)null);
    }

    @Override
    public void onLocationReady(Location location) {
        this.transactionDetailActivity.sendLocationEvent(this.first, this.second, location);
    }
}
