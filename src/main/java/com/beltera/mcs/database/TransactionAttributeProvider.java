/*
 * Binds TableProvider to TRANSACTION_ATTRIBUTE. On the table URI, an update or delete with a null
 * or empty selection reaches every row, while an item URI limits it to one rowid.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the attributes of transactions.
 */
public class TransactionAttributeProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            TransactionAttributeProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.TRANSACTION_ATTRIBUTE);

    public TransactionAttributeProvider() {
        super(OndotTables.TRANSACTION_ATTRIBUTE, AUTHORITY);
    }
}
