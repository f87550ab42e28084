package com.beltera.mcs.push.view;

import android.app.NotificationManager;
import android.content.Context;

/** Utility making sure the needed notification channel is available */
public class NotificationChannelHelper
{
  NotificationChannelHelper() {
  }

  /**
   * Makes sure a notification channel is created for the app. This is only needed for Android 8.0+.
   *
   * @param context The context used to access the app's resources
   * @param notificationManager The system service used to create the notification channel
   * @return The ID of the notification channel
   */
  String ensureNotificationChannel(Context context, NotificationManager notificationManager) {
    String app_name_value = context.getResources().getString(
        com.beltera.mcs.StringResourceIds.app_appName_value);

    StringBuilder channelIdBuilder = new StringBuilder();
    channelIdBuilder.append(app_name_value).append(com.beltera.mcs.StringDecoder.decode("", -29));

    String channelId = channelIdBuilder.toString();

    // Notification channels only exist from Android 8.0 on.
    if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
        || (notificationManager.getNotificationChannel(channelId) != null)) {
      return channelId;
    }

    // Create the channel, using the same name as the app.
    notificationManager.createNotificationChannel(
        new android.app.NotificationChannel(channelId, app_name_value,
            android.app.NotificationManager.IMPORTANCE_HIGH));
    return channelId;
  }
}
