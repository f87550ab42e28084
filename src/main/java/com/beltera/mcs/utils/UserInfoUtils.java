package com.beltera.mcs.utils;

import android.content.Context;

import com.beltera.mcs.model.MCSUserModel;

/** The signed-in user as requests name them. */
public class UserInfoUtils {

    private UserInfoUtils() {
    }

    public static String getUserInfo(Context context) {
        return MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
    }
}
