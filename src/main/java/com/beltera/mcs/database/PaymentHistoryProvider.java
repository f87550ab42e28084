/*
 * Binds TableProvider to PAYMENT_HISTORY; insert returns CONTENT_URI with the new rowid appended,
 * e.g. .../PAYMENT_HISTORY/12, and that item URI reads the same row back through query.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the payment history.
 */
public class PaymentHistoryProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            PaymentHistoryProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.PAYMENT_HISTORY);

    public PaymentHistoryProvider() {
        super(OndotTables.PAYMENT_HISTORY, AUTHORITY);
    }
}
