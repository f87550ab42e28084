/*
 * Android service that keeps a static running flag, which other code polls through isRunning.
 * onCreate sets the flag and onDestroy clears it, and onBind returns null, so the service offers
 * no binding. When the user removes the app's task, onTaskRemoved logs, logs out any active
 * session, resets the session through SessionManager, clears the flag and stops the service.
 */
package com.beltera.mcs.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.sdk.internal.SessionManager;

public class MCSAppService extends Service {
    /**
     * Static, so the flag holds the last lifecycle change made by any instance in this process,
     * and it starts as false in each new process.
     */
    private static boolean running = false;

    private static void setRunning(boolean running) {
        MCSAppService.running = running;
    }

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            setRunning(true);
        } catch (MCSAppService$ParseException ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Service method needed to compile
         * */
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            setRunning(false);

            super.onDestroy();
        } catch (MCSAppService$ParseException ignored) {
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AppLogger logger = new AppLogger();
        logger.d("", StringDecoder.decode("", 79));
        // Integer.parseInt("0") is 0, so the else branch always runs and logoutIfLoggedIn is
        // always called before the session is reset.
        if(Integer.parseInt("0")!=0) {}else {

            SessionManager.getInstance().logoutIfLoggedIn(this);
        }
        SessionManager.getInstance().resetSession();
        logger.d("", StringDecoder.decode("", 142));

        // Cleared here as well as in onDestroy, so isRunning reads false as soon as stopSelf is
        // requested.
        setRunning(false);
        this.stopSelf();
    }
}
