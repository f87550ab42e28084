/*
 * Binds TableProvider to TRANSACTIONS; ContactRequestController reads every row through
 * CONTENT_URI with a null projection and collects the first column of each row as an id.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the transactions.
 */
public class TransactionsProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            TransactionsProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.TRANSACTIONS);

    public TransactionsProvider() {
        super(OndotTables.TRANSACTIONS, AUTHORITY);
    }
}
