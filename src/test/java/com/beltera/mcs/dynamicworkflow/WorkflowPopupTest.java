/*
 * Shows a state as a popup dialog inside a plain FragmentActivity, and checks that an unknown
 * popup class name is refused. IntentFactory packs the state and a fragment class name into an
 * intent. WorkflowNavigator.showPopupFragment reads that intent back and, when the class resolves,
 * adds the fragment, whose dialog is built from the state. The fragment is added through the main
 * looper, so the looper is drained before the fragment manager is searched.
 */
package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;
import com.beltera.mcs.dynamicworkflow.core.WorkflowNavigator;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.fragment.DynamicPopupDialogFragment;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A state shown as a popup: its intent carries the popup class and the state, and the navigator
 * shows DynamicPopupDialogFragment with that state.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowPopupTest {

    /**
     * A server-side State with one POPUP_CONTENT parameter. Its id, title and description are the
     * values the test reads back from the fragment's arguments.
     */
    private static State popupState() {
        State state = new State();
        state.setStateId(8);
        state.setPageTitle("Remove card");
        state.setDescription("Remove this card?");
        List<StateParameter> params = new ArrayList<>();
        StateParameter content = new StateParameter(40, "content", StateParameterType.POPUP_CONTENT.getType());
        params.add(content);
        state.setStateParameterList(params);
        return state;
    }

    @Test
    public void popupStateIsShownInThePopup() {
        // The theme is set on the activity before setup(), so it is already in place when the
        // activity is created.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // the app's own theme, as the manifest gives it
        controller.get().setTheme(RuntimeEnvironment.getApplication().getApplicationInfo().theme);
        FragmentActivity activity = controller.setup().get();

        Intent intent = IntentFactory.createPopupIntent(popupState(), DynamicPopupDialogFragment.class.getName());
        // This intent counts as a popup intent and not as an activity intent.
        assertTrue(IntentFactory.isPopupIntent(intent));
        assertFalse(IntentFactory.isActivityIntent(intent));

        // Both other constructor arguments are null; the activity passed to showPopupFragment is
        // what hosts the popup.
        boolean shown = new WorkflowNavigator(activity, null, null).showPopupFragment(activity, intent);
        // Runs the pending fragment transaction; without this the fragment manager may not list
        // the popup yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown);
        DynamicPopupDialogFragment popup = null;
        // Looks through every fragment rather than looking one up by tag, and keeps the last
        // DynamicPopupDialogFragment found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DynamicPopupDialogFragment) {
                popup = (DynamicPopupDialogFragment) fragment;
            }
        }
        assertNotNull(popup);
        assertTrue(popup.getDialog().isShowing());
        // Not cancelable, so the dialog cannot be dismissed by a back press or a touch outside it.
        assertFalse(popup.isCancelable());
        // A State went in, but the fragment's arguments give it back as a StateModel with the same
        // id, title and description.
        StateModel model = IntentFactory.getStateModel(popup.getArguments());
        assertEquals(8, model.getStateId());
        assertEquals("Remove card", model.getPageTitle());
        assertEquals("Remove this card?", model.getDescription());
    }

    @Test
    public void unknownPopupClassIsNotShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A class name that cannot be found: showPopupFragment returns false instead of throwing.
        Intent intent = IntentFactory.createPopupIntent(popupState(), "com.beltera.mcs.NoSuchPopup");

        assertFalse(new WorkflowNavigator(activity, null, null).showPopupFragment(activity, intent));
    }
}
