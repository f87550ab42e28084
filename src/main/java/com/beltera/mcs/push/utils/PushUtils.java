package com.beltera.mcs.push.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Helpers of the push notifications.
 */
public class PushUtils {

    /** The data a push message came with. */
    public static Map<String, String> getNotificationData(RemoteMessage remoteMessage) {
        return remoteMessage.getData();
    }

    /** The picture a notification shows beside its text: the app's icon. */
    public static int getLargeIconResId() {
        return R.drawable.app_icon;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Tells the app's open screens about a push: a broadcast inside the app under the push's action. */
    public static void handlePush(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
