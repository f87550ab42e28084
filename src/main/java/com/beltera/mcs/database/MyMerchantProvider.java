package com.beltera.mcs.database;

import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Content provider over the table of the merchants of the subscriber.
 */
public class MyMerchantProvider extends TableProvider {

    public static final String AUTHORITY = AuthorityResolver.getAuthority(MCSApplicationInstance.getAppContext(),
            MyMerchantProvider.class);
    public static final Uri CONTENT_URI = contentUri(AUTHORITY, OndotTables.MY_MERCHANT);

    public MyMerchantProvider() {
        super(OndotTables.MY_MERCHANT, AUTHORITY);
    }
}
