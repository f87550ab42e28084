package com.beltera.mcs.views.clicktocall;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;

/**
 * Click to call for card actions (activate, report lost, set PIN): offers to call the bank, asks
 * the screen for the call permission when needed, and dials once it is granted.
 */
public class ClickToCallManager {

    /** The card actions that can be done by phone. */
    public enum FEATURE_TYPE {
        ACTIVATE_CARD,
        REPORT_LOST,
        SET_PIN
    }

    /** What the screen offering click to call does for the manager. */
    public interface ClickToCallListener {
        /** Ask the user for the call permission (the answer comes back to onPermission...). */
        void requestLocationPermissions();

        /** The card's data changed through the call flow: load it again. */
        void onRefresh();
    }

    private static ClickToCallManager instance;

    private ClickToCallDialer pendingDialer;
    private ClickToCallListener pendingListener;

    private ClickToCallManager() {
    }

    public static ClickToCallManager getInstance() {
        if (instance == null) {
            instance = new ClickToCallManager();
        }
        return instance;
    }

    /**
     * Whether click to call is offered for a card action is a setting of the app whose name is a
     * hidden string that no line of the app reads: it is not offered, and the screens take their
     * own flows for the action.
     */
    public boolean isFeatureEnabled(Context context, FEATURE_TYPE type) {
        return false;
    }

    /**
     * The call data of an action: the card's click-to-call model when it has a number to dial (the
     * bank's one number serves every action), else null.
     */
    public ClickToCallModel getFeature(ClickToCallModel model, FEATURE_TYPE type) {
        return model != null && model.getNumber() != null ? model : null;
    }

    /** Whether the app may place a call now: ClickToCallDialer's permission check. */
    public boolean canCall(Context context) {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("ekbug`n%|h|bybaz{{8TYUVDLUQQE", 1213 / 247)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers to call the model's number for the given action; the dialer shows nothing when there
     * is no number to dial.
     */
    public void handleFeature(Activity activity, FEATURE_TYPE type, boolean sharedUsersEmpty,
                              ClickToCallModel model, ClickToCallListener listener) {
        pendingListener = listener;
        pendingDialer = new ClickToCallDialer(activity, model != null ? model.getNumber() : null, listener);
        int title;
        int message;
        switch (type) {
            case ACTIVATE_CARD:
                title = StringResourceIds.click_to_call_activate_card_title;
                message = StringResourceIds.click_to_call_activate_card_message;
                break;
            case SET_PIN:
                title = StringResourceIds.click_to_call_setpin_text;
                message = StringResourceIds.click_to_call_setpin_message;
                break;
            default:
                title = StringResourceIds.app_string_call;
                message = sharedUsersEmpty ? StringResourceIds.click_to_call_rcls_card_on_message
                        : StringResourceIds.click_to_call_rcls_card_off_message;
                break;
        }
        pendingDialer.showCallDialog(activity.getString(title), activity.getString(message), null);
    }

    /** The offered call was confirmed: it is dialled, once the call permission is there. */
    public void onCallConfirmed() {
        if (pendingDialer != null) {
            pendingDialer.checkPermissionAndDial();
        }
    }

    public void onPermissionGranted() {
        if (pendingDialer != null) {
            pendingDialer.dialPhone();
        }
    }

    public void onPermissionDenied() {
        pendingDialer = null;
    }

    public void onPermissionPermanentlyDenied() {
        pendingDialer = null;
    }

    /** The server handled the call command: the pending call is done. */
    public void onCommandHandled() {
        pendingDialer = null;
    }

    /** A request of the call flow completed: the screen reloads its card. */
    public void onRequestCompleted() {
        pendingDialer = null;
        if (pendingListener != null) {
            pendingListener.onRefresh();
        }
    }
}
