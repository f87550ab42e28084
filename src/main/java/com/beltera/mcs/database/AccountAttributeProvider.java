/*
 * Binds the account-attribute table to an authority looked up once, and hands both to
 * TableProvider.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the attributes of accounts.
 */
public class AccountAttributeProvider extends TableProvider {

    /**
     * Resolved from the application context when the class is first initialized, so that context
     * must exist by then.
     */
    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            AccountAttributeProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ACCOUNT_ATTRIBUTE);

    public AccountAttributeProvider() {
        super(OndotTables.ACCOUNT_ATTRIBUTE, AUTHORITY);
    }
}
