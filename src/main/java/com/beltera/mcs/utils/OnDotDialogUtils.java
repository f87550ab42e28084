/*
 * Builds, shows and tracks the app's modal dialogs. Every show method goes through showDialog,
 * which wires each non-empty button text to a handler that closes the dialog and then calls the
 * matching listener method. Shown dialogs are recorded as weak references in one shared,
 * synchronized list, so dismissAll can later close those tied to a given context without keeping
 * them alive. Push messages become dialog text by joining the string values of their data.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.widgets.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the app's dialogs through {@link CustomDialog}: a title, a message and up to three
 * buttons, each of which closes the dialog and tells the listener (first button onStart,
 * second onStop, third onFinish).
 */
public class OnDotDialogUtils {

    public enum DialogButtonType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    /**
     * Weak references let a dialog be garbage-collected once nothing else holds it, and dismissAll
     * prunes the cleared entries. Every access locks on the list itself.
     */
    private static final List<WeakReference<CustomDialog>> shownDialogs = new ArrayList<>();

    private OnDotDialogUtils() {
    }

    public static CustomDialog showDialog(Context context, final EmptyListenerAdapter listener, String title,
                                          String message, String button1, String button2, String button3) {
        final CustomDialog dialog = new CustomDialog(context, button1, button2, button3);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // A null or empty text gets no handler, so with only button1 given, as in the alert and
        // push dialogs, just one button is wired.
        if (!TextUtils.isEmpty(button1)) {
            dialog.setButton1(button1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first and the listener is told after; with a null listener
                    // the click only closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(button2)) {
            dialog.setButton2(button2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onStop();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(button3)) {
            dialog.setButton3(button3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
        }
        // Back presses and outside touches do not close the dialog, so a button is the only way
        // out; showPushMessageDialog may relax this afterwards.
        dialog.setCancelable(false);
        // A finishing activity gets no show and no tracking, but the dialog is still built and
        // returned unshown. A context that is not an activity always shows.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
            // Only dialogs that were actually shown are recorded for dismissAll.
            synchronized (shownDialogs) {
                shownDialogs.add(new WeakReference<>(dialog));
            }
        }
        return dialog;
    }

    /** A message with an OK button. */
    public static CustomDialog showAlertDialog(Context context, String title, String message) {
        return showDialog(context, null, title, message,
                context.getString(StringResourceIds.app_global_ok_text), null, null);
    }

    /** A message whose OK button runs the given task. */
    public static CustomDialog showAlertDialog(Context context, String title, String message,
                                              final AsyncTask<Void, ?, ?> task) {
        // The OK button's onStart starts the task; with a null task, OK only closes the dialog.
        return showDialog(context, new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                if (task != null) {
                    task.execute();
                }
            }
        }, title, message, context.getString(StringResourceIds.app_global_ok_text), null, null);
    }

    /**
     * A push message: the texts the push data carries, one a line, under the app's name, with an
     * OK button.
     */
    public static CustomDialog showPushMessageDialog(Activity activity, Object pushMessage, JSONObject data,
                                                     boolean cancelable) throws JSONException {
        // Joins every non-empty string value, one per line, in the order keys() yields them. For
        // example, {"a":"Hi","b":5,"c":""} gives "Hi", because the number and the empty string are
        // skipped. Null data gives an empty message.
        StringBuilder text = new StringBuilder();
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                Object value = data.get(keys.next());
                if (value instanceof String && ((String) value).length() > 0) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(value);
                }
            }
        }
        CustomDialog dialog = showDialog(activity, null, activity.getString(StringResourceIds.app_appName_value),
                text.toString(), activity.getString(StringResourceIds.app_global_ok_text), null, null);
        // Set after showDialog returns, so it replaces the non-cancelable default on the already
        // shown dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Closes every dialog still open on the given context (all open dialogs when it is null). */
    public static void dismissAll(Context context) {
        // Walks the list with its iterator so entries can be removed mid-loop. An entry whose
        // dialog has been collected is dropped whatever the context.
        synchronized (shownDialogs) {
            Iterator<WeakReference<CustomDialog>> iterator = shownDialogs.iterator();
            while (iterator.hasNext()) {
                CustomDialog dialog = iterator.next().get();
                if (dialog == null) {
                    iterator.remove();
                } else if (context == null || dialog.getContext() == context
                        || (dialog.getContext() instanceof android.view.ContextThemeWrapper
                        && ((android.view.ContextThemeWrapper) dialog.getContext()).getBaseContext() == context)) {
                    // Reached when the context is null, is the dialog's own context, or is the
                    // base of the ContextThemeWrapper that the dialog's context is. A dialog that
                    // is already closed is not dismissed again.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // A matching entry leaves the list whether or not it was still showing;
                    // entries that do not match stay tracked.
                    iterator.remove();
                }
            }
        }
    }
}
