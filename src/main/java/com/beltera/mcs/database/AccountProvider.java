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

    /** The same content URI, under the names some callers read. */
    public static final Uri contentUri = CONTENT_URI;
    public static final Uri r = CONTENT_URI;

    public AccountProvider() {
        super(OndotTables.ACCOUNT, AUTHORITY);
    }
}
