/*
 * Dials a stored phone number from an Activity, either directly or after a confirmation dialog.
 * showCallDialog shows a dialog whose start callback runs checkPermissionAndDial. That method
 * either asks the listener to request permissions or calls dialPhone, which does its own
 * permission check before starting the call intent. The activity, number and listener are set once
 * in the constructor and read by the methods.
 */
package com.beltera.mcs.views.clicktocall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.OnDotDialogUtils;

import androidx.core.content.ContextCompat;

public class ClickToCallDialer {
    private Activity activity;
    private String phoneNumber;
    private ClickToCallManager.ClickToCallListener listener;

    public ClickToCallDialer(Activity activity, String phoneNumber, ClickToCallManager.ClickToCallListener listener) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.listener = listener;
    }

    public void checkPermissionAndDial() {
        // A nonzero result with a listener hands off to requestLocationPermissions. With no listener
        // it falls through to dialPhone, which repeats the same check and returns silently.
        if (ContextCompat.checkSelfPermission(this.activity, StringDecoder.decode("ekbug`n%|h|bybaz{{8TYUVDLUQQE", 1213 / 247)) != 0 && this.listener != null) {
            this.listener.requestLocationPermissions();
        } else {
            dialPhone();
        }
    }

    public void showCallDialog(String title, String message, String callButtonText) {
        // A null number shows no dialog at all, and dialPhone also ignores a null number.
        if (this.phoneNumber == null) {
            return;
        }
        if (callButtonText == null) {
            callButtonText = this.activity.getString(StringResourceIds.app_string_call);
        }
        // Boolean.parseBoolean("0") is false, so both conditionals always pass the activity and
        // the listener. The cancel label comes from app_global_cancel_text, and the final argument
        // is null.
        OnDotDialogUtils.showDialog((!Boolean.parseBoolean("0") ? this.activity : null), !Boolean.parseBoolean("0") ? new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                try {
                    // CallToPhoneException is caught and dropped here, so that exception type does
                    // not escape the dialog callback.
                    ClickToCallDialer.this.checkPermissionAndDial();
                } catch (CallToPhoneException ignored) {
                }
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onFinish() {
            }
        } : null, title, message, callButtonText, this.activity.getString(StringResourceIds.app_global_cancel_text), null);
    }

    public void dialPhone() {
        if (this.phoneNumber != null) {
            // The data Uri is a decoded prefix followed by the raw number, joined without any
            // encoding.
            Intent intent = Boolean.parseBoolean("0") ? null : new Intent(StringDecoder.decode("dhczfco\"d`{u\u007ff=uvb~ww4X]QR", 5), Uri.parse(StringDecoder.decode("sme0", 135) + this.phoneNumber));
            if (!Boolean.parseBoolean("0")) {
                intent.addFlags(268435456);
            }
            // Any nonzero result here (not granted) ends the call silently, so startActivity runs
            // only with the permission held.
            if (ContextCompat.checkSelfPermission((Boolean.parseBoolean("0") ? 1 : 0) != 0 ? null : this.activity, StringDecoder.decode("|p{rnkg*ucue`yxeb`!SP^_KE^XV\\", 35 * 63)) != 0) {
                return;
            }
            this.activity.startActivity(intent);
        }
    }
}
