package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the accounts of the subscriber.
 */
public class AccountProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            AccountProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ACCOUNT);

    public AccountProvider() {
        super(OndotTables.ACCOUNT, AUTHORITY);
    }
}
