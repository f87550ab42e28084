/*
 * Turns a workflow State into navigation. resolveIntent builds an operation intent from the given
 * WorkflowConfig when the state's operation is completed; otherwise it builds a page intent from
 * the page that the state references. navigate then either starts that intent as an activity or
 * shows it as a dialog fragment created by reflection. The activity passed to the constructor is
 * held weakly, and it is never finished by this class; any other activity passed in is finished.
 * The optional NavigationCallback is told when a notifying intent starts and when a popup's action
 * fires.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.core.model.Page;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.fragment.DynamicPopupDialogFragment;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class WorkflowNavigator {
    private WeakReference<FragmentActivity> activityRef;
    private WorkflowConfig config;
    private NavigationCallback listener;

    public WorkflowNavigator(FragmentActivity activity, WorkflowConfig config, NavigationCallback listener) {
        this.activityRef = new WeakReference<>(activity);
        this.config = config;
        this.listener = listener;
    }



    /**
     * Returns an intent only when the page's view type matches one of two looked-up strings,
     * compared case-insensitively, and the page names a view class; otherwise it returns null.
     */
    private Intent buildPageIntent(Context context, WorkflowConfig config, State state, Page page) {
        if (page != null) {
            if (
                   StringLookup.decode(5, "").equalsIgnoreCase(page.getViewType())
                            && !TextUtils.isEmpty(page.getViewClass())) {
                return IntentFactory.createActivityIntent(context, config, state, page.getViewClass());
            } else if (StringLookup.decode(319, "").equalsIgnoreCase(page.getViewType())
                    && !TextUtils.isEmpty(page.getViewClass())) {
                return IntentFactory.createPopupIntent(state, page.getViewClass());
            }
        }
        return null;
    }

    private Intent buildStateIntent(Context context, State state) {
        String pageId = state.getPageReference();
        // An empty page reference falls back to a fixed default page id.
        if (TextUtils.isEmpty(pageId)) pageId = StringDecoder.decode("", 1739);
        // Pages come from the constructor's config, while operation intents use the config passed
        // to navigate.
        java.util.Map<String, Page> pages = config.getPages();
        if (pages != null && pages.containsKey(pageId)) {
            return buildPageIntent(context, config, state, pages.get(pageId));
        }
        return null;
    }

    private Intent buildOperationIntent(Context context, State state, WorkflowConfig config) {
        Intent i = null;
        try {
            if (config != null) {
                // A popup config yields a flow intent built from its flow id and base URL; any
                // other config yields a configured intent that carries the whole config.
                i = config.isPopup()
                        ? IntentFactory.createFlowIntent(
                        context, state, config.getViewClass(),
                        config.getFlowId(), config.getBaseUrl(), true)
                        : IntentFactory.createConfiguredIntent(
                        context, state, config.getViewClass(), true, config
                );
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException ignored) {}
        return i;
    }

    private Intent resolveIntent(
            FragmentActivity activity,
            State state, WorkflowConfig config) {
        Intent intent = null;
        try {
            if (state != null) {
                // For example, a completed state skips the page lookup entirely, so its page
                // reference is ignored.
                intent = state.isOperationCompleted()
                        ? buildOperationIntent(activity, state, config)
                        : buildStateIntent(activity, state);
            }
        } catch (WorkFlowRouter$ArrayOutOfBoundsException ignored) {}
        return intent;
    }

    private void finishAndNotify(FragmentActivity activity) {
        // The comparison is by identity. If the weak reference has been cleared, any activity
        // passed in is finished.
        if (activity != activityRef.get()) activity.finish();
        if (listener != null) listener.onFinished();
    }

    private boolean startIntent(FragmentActivity activity, Intent intent) {
        if (intent == null) return false;
        try {
            activity.startActivity(intent);
            // onIntentStarted fires only after a successful start and only for intents that
            // IntentFactory marks as notifying.
            if (listener != null && IntentFactory.isNotifying(intent)) {
                listener.onIntentStarted();
            }
            return true;
        } catch (WorkFlowRouter$ArrayOutOfBoundsException ignored) {}
        return false;
    }

    /**
     * The class named in the intent needs a public no-argument constructor and must be a
     * DynamicPopupDialogFragment. Reflection failures return false and show nothing.
     */
    public boolean showPopupFragment(FragmentActivity activity, Intent intent) {
        String className = IntentFactory.getPopupClassName(intent);
        try {
            Class<?> cls = Class.forName(className);
            Constructor<?> ctor = cls.getConstructor();
            DynamicPopupDialogFragment dialog = (DynamicPopupDialogFragment) ctor.newInstance();
            // A non-cancelable dialog cannot be dismissed by the back button or by an outside
            // touch.
            dialog.setCancelable(false);
            dialog.setArguments(intent.getExtras());
            dialog.setPopupActionListener(() -> this.finishAndNotify(activity));
            dialog.show(activity.getSupportFragmentManager(), StringLookup.decode(21, ""));
            return true;
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException |
                 NoSuchMethodException | ClassNotFoundException ignored) {}
        return false;
    }

    public boolean navigate(
            FragmentActivity activity, State state, WorkflowConfig config) {
        // A null activity returns false before any intent is resolved.
        if (activity == null) return false;
        Intent intent = resolveIntent(activity, state, config);
        if (IntentFactory.isActivityIntent(intent)) {
            // The current activity is finished before the new one starts, unless it is the one
            // held by this navigator.
            if (activity != activityRef.get()) activity.finish();
            return startIntent(activity, intent);
        } else if (IntentFactory.isPopupIntent(intent)) {
            return showPopupFragment(activity, intent);
        }
        // When resolution yields neither kind of intent, nothing is shown.
        return false;
    }
}
