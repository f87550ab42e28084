/*
 * Binds TableProvider to TRANSACTION_DETAIL_DATA. The authority is made from this class's simple
 * name, so renaming the class also changes AUTHORITY and CONTENT_URI, and with them the URIs the
 * provider matches.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the detail data of transactions.
 */
public class TransactionDetailDataProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            TransactionDetailDataProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.TRANSACTION_DETAIL_DATA);

    public TransactionDetailDataProvider() {
        super(OndotTables.TRANSACTION_DETAIL_DATA, AUTHORITY);
    }
}
