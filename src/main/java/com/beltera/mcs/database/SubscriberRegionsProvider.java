/*
 * Binds TableProvider to SUBSCRIBER_REGIONS. getType returns null for every URI, so no MIME type
 * comes from this provider, and queries use the table name taken from the enum constant.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the regions of the subscriber.
 */
public class SubscriberRegionsProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            SubscriberRegionsProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.SUBSCRIBER_REGIONS);

    public SubscriberRegionsProvider() {
        super(OndotTables.SUBSCRIBER_REGIONS, AUTHORITY);
    }
}
