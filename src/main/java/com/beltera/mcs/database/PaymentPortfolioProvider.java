/*
 * Binds TableProvider to PAYMENT_PORTFOLIO; for an item URI, a caller's selection becomes
 * (selection) AND rowid=?, and the URI's last path segment is passed along with the selection
 * arguments.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the payment portfolio.
 */
public class PaymentPortfolioProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            PaymentPortfolioProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.PAYMENT_PORTFOLIO);

    public PaymentPortfolioProvider() {
        super(OndotTables.PAYMENT_PORTFOLIO, AUTHORITY);
    }
}
