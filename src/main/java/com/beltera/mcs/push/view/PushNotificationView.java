/*
 * Turns one received Firebase message into either a system notification or an in-app dialog. The
 * constructor only stores the context, message and launch intent. showNotification reads the title
 * and body from the message's data map, adds extras to the intent or swaps it for a factory-built
 * one, wraps it in a PendingIntent, gets a channel through the inherited helper, and posts the
 * notification. showInAppMessage instead hands the whole data map, as JSON, to a dialog helper.
 */
package com.beltera.mcs.push.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.push.PushMessage;
import com.beltera.mcs.push.utils.PushUtils;
import com.beltera.mcs.push.viewmodel.NotificationIntentFactory;
import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushNotificationView class - Handles all user interface facing things during a push.
 */
public class PushNotificationView extends NotificationChannelHelper
{
  private AppLogger logger = new AppLogger();
  private RemoteMessage remoteMessage;

  private Context context;
  /**
   * Launch intent used when the notification is tapped; showNotification may add extras to it or
   * replace it, so its state changes across calls.
   */
  private Intent intent;

  /**
   * Stores references only; a null message fails later, when its data map is first read.
   */
  public PushNotificationView(Context context, RemoteMessage remoteMessage, Intent intent) {
    this.context = context;
    this.remoteMessage = remoteMessage;
    this.intent = intent;
  }

  /**
   * Extract the body of a message from remoteMessage.
   */
  private String getMessageBody() {
    // The default result, so callers get an empty string rather than null when the data map is
    // missing or lacks the key.
    String message = "";

    if (remoteMessage.getData() == null
        || !remoteMessage.getData().containsKey(
        com.beltera.mcs.StringDecoder.decode("", -32))) {
      return message;
    }

    message = remoteMessage.getData().get(
        com.beltera.mcs.StringDecoder.decode("", 348 / 112));

    return message;
  }

  /**
   * Extract the title of a remoteMessage.
   */
  private String getMessageTitle() {
    String title = "";

    if (remoteMessage.getData() == null
        || !remoteMessage.getData().containsKey(
        com.beltera.mcs.StringLookup.decode(9 + 27, ""))) {
      return title;
    }

    // Reached only after the key check passes.
    title = remoteMessage.getData().get(com.beltera.mcs.StringLookup.decode(809 / 157, ""));

    return title;
  }

  /**
   * Shows an inAppMessage.
   * @param activity The activity to for the dialogue.
   * @param pushMessage The message to be shown
   */
  public void showInAppMessage(Activity activity, PushMessage pushMessage) {
    // Built outside the try because only the dialog call declares JSONException.
    JSONObject jsonData = new JSONObject(remoteMessage.getData());
    try {
      OnDotDialogUtils.showPushMessageDialog(activity, pushMessage, jsonData, false);
    }
    catch (JSONException e) {
      // On failure the error is only logged and no dialog appears.
      logger.d(com.beltera.mcs.StringLookup.decode(1337 / 241, ""), e.getMessage());
    }
  }

  /**
   * Shows a push notification.
   *
   * @param fromData If the push notification is build based on the data message or not
   */
  public void showNotification(boolean fromData) {
    logger.d(com.beltera.mcs.StringDecoder.decode("", 265 / 49),
        com.beltera.mcs.StringDecoder.decode("", 23 * 23));
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(
            com.beltera.mcs.StringDecoder.decode("", 264 / 51));
    // Returns before the intent is touched, so nothing is changed when the service is unavailable.
    if (notificationManager == null) return;
    // App name is the fallback title; data-built notifications overwrite it with the message
    // title.
    String title = context.getString(
        com.beltera.mcs.StringResourceIds.app_appName_value);

    // Data notifications all share id 0, so each new one replaces the last one shown.
    int id = 0;
    if (!fromData) {
      // The cast keeps the low 32 bits of the time, so the id can be negative; 4294967297 ms, for
      // example, becomes 1.
      id = (int) Calendar.getInstance().getTimeInMillis();
    }

    if (OnDotAppUtils.isSdkMode()) {
      // In SDK mode the card data carries the same id as the notification, and it is attached to
      // the caller's intent.
      CardAppNotificationData n = new CardAppNotificationData(id,
          PushUtils.getNotificationData(remoteMessage));
      intent.putExtra(com.beltera.mcs.StringDecoder.decode("", 11 - 62), n);
    }

    if (fromData) {
      title = getMessageTitle();
      if (AppStateUtils.getSessionFlag(context)) {
        intent.putExtra(com.beltera.mcs.StringDecoder.decode("", 1344 / 199), true);
      }
    } else {
      if (!OnDotAppUtils.isSdkMode()) {
        // Outside SDK mode, the factory intent replaces the caller's intent entirely.
        intent = new NotificationIntentFactory().createNotificationIntent(context, id,
            remoteMessage, true);
      }
    }


    logger.d(com.beltera.mcs.StringDecoder.decode("", 659 / 139), new StringBuilder()
        .append(com.beltera.mcs.StringDecoder.decode("", 45 * 51))
        .append(PushUtils.getNotificationData(remoteMessage)).toString());

    // All extras must be set before this call. With FLAG_UPDATE_CURRENT, a pending intent with the
    // same request code gets its extras replaced, so data notifications (id 0) keep reusing one.
    PendingIntent pendingIntent = PendingIntent.getActivity(context,
        id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // From Android 8.0 on, the builder posts to this channel; on older versions the ID is ignored.
    String channelId = ensureNotificationChannel(context, notificationManager);
    String text = getMessageBody();

    AppLogger log = logger;
    StringBuilder bodyMessage =
        new StringBuilder()
            .append(com.beltera.mcs.StringDecoder.decode("", 1169 / 174))
            .append(text);
    log.d(com.beltera.mcs.StringDecoder.decode("", 33 - 25), bodyMessage.toString());

    Drawable temp_icon = ResourcesCompat.getDrawable(
        context.getResources(), PushUtils.getLargeIconResId(),
        context.getTheme());
    Bitmap notifIcon = null;
    // If the drawable is missing, the large icon stays null.
    if (temp_icon != null) {
      notifIcon = PushUtils.drawableToBitmap(temp_icon);
    }

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(context, channelId);

    notificationBuilder.setSmallIcon(com.beltera.mcs.DrawableIds.app_notification_lollipop_icon);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(text);
    notificationBuilder.setContentIntent(pendingIntent);

    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setLargeIcon(notifIcon);

    NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
    notificationBuilder.setStyle(notificationStyle);

    Notification notification = notificationBuilder.build();

    // Priority and defaults set here affect devices below Android 8.0; from 8.0 on, the channel's
    // importance decides.
    notification.priority = Notification.PRIORITY_HIGH;
    notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;

    // Posting with an id that is already shown replaces that notification.
    notificationManager.notify(id, notification);
  }
}
