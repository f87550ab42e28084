package com.beltera.mcs.push;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.push.creator.PushCreatorRouter;
import com.beltera.mcs.push.view.PushNotificationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

/**
 * Receives the app's push messages: {@link PushCreatorRouter} works out what the message opens,
 * and {@link PushNotificationView} shows it, in the screen on top while the app is in front,
 * else as a notification.
 */
public class McsMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        PushCreatorRouter router = new PushCreatorRouter(this, (int) Calendar.getInstance().getTimeInMillis(), data);
        router.route();
        Intent intent = router.getIntent();

        PushNotificationView view = new PushNotificationView(this, remoteMessage, intent);
        Activity activity = MCSApplicationInstance.getCurrentActivity();
        if (!MCSApplicationInstance.isAppInBackground() && activity != null) {
            view.showInAppMessage(activity, new PushMessage(data));
        } else {
            view.showNotification(remoteMessage.getNotification() == null);
        }
    }
}
