/*
 * Binds TableProvider to CLICK_TO_CALL; AUTHORITY and CONTENT_URI are computed once, when the
 * class is first loaded, from the application context.
 */
package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the click-to-call entries.
 */
public class ClickToCallProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            ClickToCallProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.CLICK_TO_CALL);

    public ClickToCallProvider() {
        super(OndotTables.CLICK_TO_CALL, AUTHORITY);
    }
}
