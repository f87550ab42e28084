package com.beltera.mcs.database;

import android.content.Context;

/**
 * Authority of each of the app's content providers: the package of the running app, then the
 * provider's class name, so the host app of the SDK gets its own authorities.
 */
public class AuthorityResolver {

    public static String getAuthority(Context context, Class<?> providerClass) {
        return context.getPackageName() + "." + providerClass.getSimpleName();
    }
}
