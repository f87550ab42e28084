package com.beltera.mcs.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.model.MCSUserModel;

/**
 * Keeps the state of the SDK's user session (ready, failed, ended) and ends it: logout clears
 * the signed-in user's values and the stored session id and opens the app's first screen again.
 */
public final class SessionManager {

    public enum State { NONE, READY, FAILED, ENDED }

    private static SessionManager instance;

    private State state = State.NONE;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public State getState() {
        return state;
    }

    public void notifyReady() {
        state = State.READY;
    }

    public void notifyFailed() {
        state = State.FAILED;
    }

    /** Clears the stored session id. */
    public void resetSession() {
        SdkSession.getInstance().getStore().setSessionId(null);
    }

    /** Ends the session without leaving the current screen. */
    public void terminate() {
        resetSession();
        state = State.ENDED;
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
