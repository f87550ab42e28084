/*
 * Builds a "Verify" page from one StateModel, then checks three things: the page's fields and
 * buttons, the validators that read the length bounds and the pattern, and how StateModelFiller
 * writes the typed text back into the same state. setUp rebuilds the state before each test, so a
 * change one test makes, as the target-assignment test does, does not reach the others. Most tests
 * build their own FormModel from that state through WorkFlowUiBuildEngine, type into the fields by
 * position, and read the results from the form or from the state's parameter list.
 */
package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.views.StateModelFiller;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.PaymentHybridLinkView;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonItem;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A workflow page built from a state (WorkFlowUiBuildEngine with WidgetCreator), checked by its
 * validators, and the state filled back from what was typed (StateModelFiller).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowFormTest {
    /**
     * Themed context used by every engine the tests create; it is set in setUp.
     */
    private Context context;
    /**
     * Parameters 11 (name), 12 (code) and 30 (next button), in that order; the tests index fields
     * and list entries by this position.
     */
    private StateModel state;

    /**
     * Sets only the id, key, type and label, leaving every other attribute at its default. The
     * type is stored as the enum's getType() value, not as the enum.
     */
    private static StateParameterModel param(int id, String key, StateParameterType type, String label) {
        StateParameterModel param = new StateParameterModel();
        param.setStateParamId(id);
        param.setStateParamKey(key);
        param.setParamType(type.getType());
        param.setDisplayLabel(label);
        return param;
    }

    @Before
    public void setUp() {
        // the app's own theme, as the manifest gives it
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getApplicationInfo().theme);
        List<StateParameterModel> params = new ArrayList<>();
        // A required name of 2 to 10 characters.
        StateParameterModel name = param(11, "name", StateParameterType.TEXT, "Name");
        name.setMinLength(2);
        name.setMaxLength(10);
        params.add(name);
        // A four-digit code, matched as a whole against the pattern.
        StateParameterModel code = param(12, "code", StateParameterType.TEXT, "Code");
        code.setValidPossibleValues("[0-9]{4}");
        params.add(code);
        // A submit-button parameter under the next-button key. The page turns it into a button,
        // not a field, so three parameters give only two form fields.
        params.add(param(30, StateParameterName.NEXT_BUTTON.getName(), StateParameterType.SUBMIT_BUTTON, "Next"));
        state = new StateModel();
        state.setStateId(5);
        state.setPageTitle("Verify");
        state.setStateParameterList(params);
    }

    @Test
    public void pageHasTheFieldsAndTheButtonsOfTheState() {
        FormModel form = new WorkFlowUiBuildEngine(context).buildPage(state);

        assertEquals("Verify", form.getPageTitle());
        // Two fields from three parameters: the submit parameter went to the buttons instead.
        assertEquals(2, form.getFormFields().size());
        CustomTextInputEditText name = (CustomTextInputEditText) form.getFormFields().get(0);
        CustomTextInputEditText code = (CustomTextInputEditText) form.getFormFields().get(1);
        // assertSame, not equals: each field's tag is the very parameter object it was built from,
        // so a field can be traced back to its parameter.
        assertSame(state.getStateParameterList().get(0), name.getTag());
        assertSame(state.getStateParameterList().get(1), code.getTag());
        // Only the last field closes the keyboard.
        assertEquals(EditorInfo.IME_ACTION_DONE, code.getImeOptions());
        assertTrue(name.getImeOptions() != EditorInfo.IME_ACTION_DONE);

        // The state's own button, then cancel, then submit; submit takes the id and label of the
        // state's next button, cancel keeps -1.
        List<ButtonItem> buttons = form.getButtons();
        assertEquals(3, buttons.size());
        // Buttons carry their parameter in the view's tag, just as the fields do. The cancel
        // parameter is made by the engine, since the state has none.
        StateParameterModel cancel = (StateParameterModel) buttons.get(1).getView().getTag();
        StateParameterModel submit = (StateParameterModel) buttons.get(2).getView().getTag();
        assertEquals(-1, cancel.getStateParamId());
        assertEquals(30, submit.getStateParamId());
        assertEquals("Next", submit.getDisplayLabel());
        assertEquals(FormActionButtonType.CANCEL, ((CustomActionButton) buttons.get(1)).getActionType());
        assertEquals(FormActionButtonType.SUBMIT, ((CustomActionButton) buttons.get(2)).getActionType());
    }

    @Test
    public void validatorsRefuseEmptyPatternAndLength() {
        FormModel form = new WorkFlowUiBuildEngine(context).buildPage(state);
        CustomTextInputEditText name = (CustomTextInputEditText) form.getFormFields().get(0);
        CustomTextInputEditText code = (CustomTextInputEditText) form.getFormFields().get(1);

        // Required field left empty.
        code.setText("1234");
        // validate() checks every field and marks each failing one with an error, and isValid()
        // reports the combined result. Here code is valid but name is empty, so the form fails and
        // name carries the error.
        form.validate();
        assertFalse(form.isValid());
        assertNotNull(name.getError());

        // Too short for the length bounds.
        name.setText("A");
        // checkValid() judges one field alone: "A" has length 1, below the minimum of 2.
        assertFalse(name.checkValid());

        // Outside the pattern: only a whole match counts.
        name.setText("Alice");
        code.setText("1234x");
        // "Alice" has 5 characters, within 2 to 10, so it passes. "1234x" fails [0-9]{4} because
        // the match must cover the whole text, not just its first four digits, so the form as a
        // whole still fails.
        form.validate();
        assertFalse(form.isValid());
        assertTrue(name.checkValid());
        assertFalse(code.checkValid());

        code.setText("5678");
        form.validate();
        // Both fields now pass: "Alice" is within its bounds and "5678" is exactly four digits.
        assertTrue(form.isValid());
    }

    @Test
    public void filledStateCarriesTheTypedValues() {
        FormModel form = new WorkFlowUiBuildEngine(context).buildPage(state);
        ((CustomTextInputEditText) form.getFormFields().get(0)).setText("Alice");
        ((CustomTextInputEditText) form.getFormFields().get(1)).setText("1234");

        // Writes each field's text into the parameter object the field was built from, inside the
        // state passed in.
        StateModelFiller.fillStateModel(form, state);

        List<StateParameterModel> filled = state.getStateParameterList();
        assertEquals("Alice", filled.get(0).getValue());
        assertEquals("1234", filled.get(1).getValue());
        // The cancel button (-1) is never written back.
        for (StateParameterModel param : filled) {
            assertTrue(param.getStateParamId() != -1);
        }
        // The request keys are hidden strings (blank here), so the request map holds the values by
        // parameter id under its one blank key.
        Map<String, Object> request = StateMachineRequest.create(state, null, null);
        Map<?, ?> values = (Map<?, ?>) request.get("");
        assertEquals("Alice", values.get("11"));
        assertEquals("1234", values.get("12"));
    }

    @Test
    public void valueAssignedToTargetMovesToTheTarget() {
        // Parameter 12 (code) is set to hand its value to parameter 11 (name). This is done before
        // buildPage, so the page is built with it.
        StateParameterModel source = state.getStateParameterList().get(1);
        source.setAssignValueToTarget(true);
        source.setTargetParamId(11);
        FormModel form = new WorkFlowUiBuildEngine(context).buildPage(state);
        ((CustomTextInputEditText) form.getFormFields().get(0)).setText("Alice");
        ((CustomTextInputEditText) form.getFormFields().get(1)).setText("1234");

        // With assignment on, the code's "1234" replaces the typed "Alice" in parameter 11, and
        // parameter 12 keeps no value of its own.
        StateModelFiller.fillStateModel(form, state);

        assertEquals("1234", state.getStateParameterList().get(0).getValue());
        assertEquals(null, state.getStateParameterList().get(1).getValue());
    }

    @Test
    public void hybridLinkShowsTheTextAfterItsOnlyLink() {
        // createWidget builds a single widget from one parameter without building a page; the
        // HYBRID_LINK type gives a PaymentHybridLinkView.
        PaymentHybridLinkView link = (PaymentHybridLinkView) new WorkFlowUiBuildEngine(context)
                .createWidget(param(40, "link", StateParameterType.HYBRID_LINK, "Pay {} today"));

        TextView text = link.findViewById(ViewIds.txt_hybrid_view);
        // The {} in the label is dropped and the text around it kept, so "Pay {} today" shows as
        // "Pay  today" with both spaces.
        assertEquals("Pay  today", text.getText().toString());
    }
}
