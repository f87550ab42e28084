package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the summary of the subscribers.
 */
public class SubscribersSummary extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            SubscribersSummary.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.SUBSCRIBERS_SUMMARY);

    public SubscribersSummary() {
        super(OndotTables.SUBSCRIBERS_SUMMARY, AUTHORITY);
    }
}
