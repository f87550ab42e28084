package com.beltera.mcs.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.model.MCSUserModel;

/**
 * Ends the SDK's user session: logout clears the signed-in user's values and the stored session
 * id and opens the app's first screen again. Nothing in the app reads whether a session is ready
 * or failed, so those notices are kept nowhere.
 */
public final class SessionManager {

    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void notifyReady() {
    }

    public void notifyFailed() {
    }

    /** Clears the stored session id. */
    public void resetSession() {
        SdkSession.getInstance().getStore().setSessionId(null);
    }

    /** Ends the session without leaving the current screen. */
    public void terminate() {
        resetSession();
    }

    /** Ends the session on the server's side of the app: the user's session id is dropped. */
    public void sendSessionEnd(Context context) {
        MCSUserModel.getSharedInstance(context).setOndotSessionId(null);
        terminate();
    }

    /** Logs out only when a user session is open. */
    public void logoutIfLoggedIn(Context context) {
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(context).getOndotSessionId())) {
            logout(context);
        }
    }

    /** Clears the signed-in user's values and the session, then opens the app's first screen. */
    public void logout(Context context) {
        MCSUserModel.getSharedInstance(context).resetValues();
        terminate();
        startLaunchActivity(context);
    }

    /** Starts the app again from its first screen and closes the given one. */
    public void restart(Activity activity) {
        startLaunchActivity(activity);
        activity.finish();
    }

    private static void startLaunchActivity(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
