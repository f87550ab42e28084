package com.beltera.mcs.push.view;

import android.app.NotificationManager;
import android.content.Context;

public class DefaultPushNotificationView extends NotificationChannelHelper
{
  /**
   * Makes sure the notification channel exists and logs its ID.
   *
   * @param context The context to get the system services from
   */
  public void showSimpleNotification(Context context) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(
            com.beltera.mcs.StringDecoder.decode("", 1));
    if (notificationManager == null) return;
    String text = ensureNotificationChannel(context, notificationManager);
    com.beltera.mcs.logger.AppLogger logger =
        new com.beltera.mcs.logger.AppLogger();
    StringBuilder sbuilder = new StringBuilder();
    StringBuilder message = sbuilder.append(
        com.beltera.mcs.StringDecoder.decode("", 14 - 26)).append(text);
    logger.d(com.beltera.mcs.StringDecoder.decode("", 849 / 147), message.toString());
  }
}
