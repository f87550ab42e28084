/*
 * Binds the alert-channel mapping table to an authority looked up once, and hands both to
 * TableProvider.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the mapping of alert channels.
 */
public class AlertChannelMappingProvider extends TableProvider {

    /**
     * Resolved from the application context when the class is first initialized, so that context
     * must exist by then.
     */
    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            AlertChannelMappingProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ALERT_CHANNEL_MAPPING);

    public AlertChannelMappingProvider() {
        super(OndotTables.ALERT_CHANNEL_MAPPING, AUTHORITY);
    }
}
