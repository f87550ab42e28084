package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the asset ids of the financial institution.
 */
public class FiAssetIdProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            FiAssetIdProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.FI_ASSET_ID);

    public FiAssetIdProvider() {
        super(OndotTables.FI_ASSET_ID, AUTHORITY);
    }
}
