/*
 * Binds the alert-group mapping table to an authority looked up once, and hands both to
 * TableProvider.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the mapping of alert groups.
 */
public class AlertGroupMappingProvider extends TableProvider {

    /**
     * Resolved from the application context when the class is first initialized, so that context
     * must exist by then.
     */
    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            AlertGroupMappingProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.ALERT_GROUP_MAPPING);

    public AlertGroupMappingProvider() {
        super(OndotTables.ALERT_GROUP_MAPPING, AUTHORITY);
    }
}
