/*
 * Builds and reads the intents that carry a workflow state to the view that shows it. Every
 * builder goes through stateIntent. It tags the intent as the activity or popup kind and, when the
 * state is not null, stores the StateModel mapped from it under one extra. The readers take the
 * kind tag, the notify flag, the popup class name and the StateModel back out of those same
 * extras. Every key is prefixed with this class's full name, so it cannot clash with a plain extra
 * name used elsewhere.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.StateModelMapper;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/**
 * Builds the intents that show a workflow state: a screen (activity intent) or a popup (an
 * intent that only carries the popup's class name), each carrying the state as a StateModel.
 */
public final class IntentFactory {
    private static final String PREFIX = IntentFactory.class.getName();
    private static final String EXTRA_STATE_MODEL = PREFIX + ".STATE_MODEL";
    private static final String EXTRA_KIND = PREFIX + ".KIND";
    private static final String EXTRA_POPUP_CLASS = PREFIX + ".POPUP_CLASS";
    private static final String EXTRA_NOTIFY = PREFIX + ".NOTIFY";
    /**
     * isActivityIntent and isPopupIntent compare against these exact strings, so changing one
     * changes which intents those readers accept.
     */
    private static final String KIND_ACTIVITY = "activity";
    private static final String KIND_POPUP = "popup";

    private IntentFactory() {
    }

    /**
     * A null state gives an intent with the kind tag but no state model, and getStateModel then
     * returns null for it.
     */
    private static Intent stateIntent(State state, String kind) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KIND, kind);
        if (state != null) {
            intent.putExtra(EXTRA_STATE_MODEL, StateModelMapper.toStateModel(state));
        }
        return intent;
    }

    /**
     * An intent for the screen of the given class name, or null when the class does not exist.
     */
    public static Intent createActivityIntent(Context context, WorkflowConfig config, State state, String className) {
        // Class.forName loads the screen class by its full name. An unknown name returns null
        // instead of throwing, so the caller must check for null.
        try {
            Class<?> cls = Class.forName(className);
            Intent intent = stateIntent(state, KIND_ACTIVITY);
            intent.setClass(context, cls);
            // With clear-task set, the screen starts in a new task and every activity of the old
            // task is finished.
            if (config != null && config.isClearTask()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return intent;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The class name is only stored, not loaded, so an unknown popup class is not detected here.
     */
    public static Intent createPopupIntent(State state, String className) {
        Intent intent = stateIntent(state, KIND_POPUP);
        intent.putExtra(EXTRA_POPUP_CLASS, className);
        return intent;
    }

    /** The flow's id and address are read by no screen, so the intent does not carry them. */
    public static Intent createFlowIntent(Context context, State state, Class<?> viewClass, String flowId, String url, boolean notify) {
        // A null view class gives null; createActivityIntent instead returns null only for an
        // unknown name.
        if (viewClass == null) {
            return null;
        }
        Intent intent = stateIntent(state, KIND_ACTIVITY);
        intent.setClass(context, viewClass);
        // isNotifying reads this flag back and treats a missing flag as false.
        intent.putExtra(EXTRA_NOTIFY, notify);
        return intent;
    }

    /**
     * Same as createFlowIntent, but it takes its clear-task behaviour from the config instead of
     * receiving a flow id and address.
     */
    public static Intent createConfiguredIntent(Context context, State state, Class<?> viewClass, boolean notify, WorkflowConfig config) {
        if (viewClass == null) {
            return null;
        }
        Intent intent = stateIntent(state, KIND_ACTIVITY);
        intent.setClass(context, viewClass);
        intent.putExtra(EXTRA_NOTIFY, notify);
        if (config != null && config.isClearTask()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    public static boolean isActivityIntent(Intent intent) {
        // An intent with no kind extra is neither an activity intent nor a popup intent.
        return intent != null && KIND_ACTIVITY.equals(intent.getStringExtra(EXTRA_KIND));
    }

    public static boolean isPopupIntent(Intent intent) {
        return intent != null && KIND_POPUP.equals(intent.getStringExtra(EXTRA_KIND));
    }

    public static boolean isNotifying(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_NOTIFY, false);
    }

    public static String getPopupClassName(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_POPUP_CLASS);
    }

    public static StateModel getStateModel(Intent intent) {
        return intent == null ? null : getStateModel(intent.getExtras());
    }

    public static StateModel getStateModel(Bundle bundle) {
        // The instanceof test also returns null for a missing extra or an extra of another type,
        // instead of failing on the cast.
        if (bundle != null && bundle.getSerializable(EXTRA_STATE_MODEL) instanceof StateModel) {
            return (StateModel) bundle.getSerializable(EXTRA_STATE_MODEL);
        }
        return null;
    }
}
