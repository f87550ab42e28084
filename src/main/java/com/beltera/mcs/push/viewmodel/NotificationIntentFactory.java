package com.beltera.mcs.push.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.PushClickActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The intents a push notification opens: the app with the data of the push, or the click
 * screen for one of its buttons.
 */
public class NotificationIntentFactory {

    /** Opens the app's first screen with each value of the push as an extra under its own name. */
    public Intent createNotificationIntent(Context context, int notificationId, RemoteMessage message,
            boolean fromPush) {
        Intent intent = OnDotAppUtils.getLaunchIntent(context);
        if (message != null && message.getData() != null) {
            for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /** Opens the click screen for the operation of the button. */
    public Intent createActionIntent(Context context, PushNotificationViewModel viewModel, ButtonAction action) {
        Intent intent = new Intent(context, PushClickActivity.class);
        intent.setAction(action == null ? null : action.getActionOpId());
        return intent;
    }
}
