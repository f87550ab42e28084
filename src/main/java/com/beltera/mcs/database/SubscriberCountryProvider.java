/*
 * Binds TableProvider to SUBSCRIBER_COUNTRY. Opening the database is left to each call:
 * getDatabase asks the helper for a writable database with the package-name passphrase every time.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the countries of the subscriber.
 */
public class SubscriberCountryProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            SubscriberCountryProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.SUBSCRIBER_COUNTRY);

    public SubscriberCountryProvider() {
        super(OndotTables.SUBSCRIBER_COUNTRY, AUTHORITY);
    }
}
