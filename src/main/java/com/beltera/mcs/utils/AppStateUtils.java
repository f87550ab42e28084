package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.PowerManager;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;

import java.util.List;

/**
 * Utility class for managing application state operations.
 *
 * <p>This class provides static methods for:</p>
 * <ul>
 *     <li>Broadcasting app closed notifications</li>
 *     <li>Managing the session flag in SharedPreferences</li>
 *     <li>Checking location provider availability</li>
 * </ul>
 *
 * @see LocationHelper
 */
public class AppStateUtils {

    /**
     * Broadcasts an app closed notification within the application's own package.
     *
     * <p>If the app is in the foreground and the screen is interactive, no broadcast is
     * sent and the session flag is cleared. Otherwise the broadcast is sent, the session
     * flag is set and pending app rate prompts are handled.</p>
     *
     * @param activity The activity from which to broadcast (used for context and system service access)
     */
    public static void broadcastAppClosed(Activity activity){

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(StringDecoder.a("", 5));
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos == null) return;

        boolean isForeground = false;
        for(ActivityManager.RunningAppProcessInfo processInfo : procInfos){
            if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                for(String d: processInfo.pkgList){
                    if(d.equals(activity.getPackageName())){
                        isForeground = true;
                    }
                }
            }
        }
        if(isForeground && ((PowerManager) activity.getSystemService(StringDecoder.a("", 357))).isInteractive()){
            setSessionFlag(activity, false);
            return;
        }

        Intent broadcast = new Intent(StringDecoder.a("", 1311));
        broadcast.setPackage(activity.getApplicationContext().getPackageName());
        activity.sendBroadcast(broadcast, activity.getPackageName() + StringDecoder.a("", 3));

        setSessionFlag(activity, true);
        AppRatePromptManager.getInstance(activity).cancelPending();
    }

    /**
     * Stores the session flag in SharedPreferences.
     *
     * @param activity The activity providing the context for SharedPreferences
     * @param flag The flag value to set (true once the app closed broadcast was sent)
     */
    public static void setSessionFlag(Activity activity, boolean flag){

        try {
            SharedPreferences system = activity.getSharedPreferences(StringLookup.a(2709, ""), 0);
            SharedPreferences.Editor system_edit = system.edit();
            system_edit.putBoolean(StringLookup.a(-37, ""), flag);
            system_edit.commit();
        } catch (LocationHelper.ArrayOutOfBoundsException e) {
            // Failing to save the flag does not affect the ability to continue.
        }
    }

    /**
     * Retrieves the current session flag value from SharedPreferences.
     *
     * @param context The context used to access SharedPreferences
     * @return the stored flag, or false if it is missing or cannot be read
     */
    public static boolean getSessionFlag(Context context){
        try {
            SharedPreferences system = context.getSharedPreferences(StringLookup.a(4, ""), 0);
            return system.getBoolean(StringLookup.a(103, ""), false);
        } catch (LocationHelper.ArrayOutOfBoundsException e) {
             return false;
        }
    }

    /**
     * Checks if at least one of two location providers is enabled on the device.
     *
     * @param context The context used to access system location services
     * @return true if at least one location provider is enabled, false otherwise
     */
    public static boolean isLocationEnabled(Context context){
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.a("", 185));
            return locationManager.isProviderEnabled(StringDecoder.a("", 7)) || locationManager
                    .isProviderEnabled(StringDecoder.a("", 3));
        } catch (LocationHelper.ArrayOutOfBoundsException e) {
            return false;
        }
    }

}
