/*
 * Turns a StateModel into a FormModel of input widgets and buttons. buildPage calls
 * buildWidgetLists, which hands each state parameter to a WidgetCreator, files CustomActionButton
 * results as buttons and everything else as fields, then appends cancel and submit buttons built
 * from synthesized parameters. The submit button borrows id and label from the first match found
 * by findSubmitParam. buildPage then gives the last editable field a keyboard action before
 * storing both lists; createWidget and the static clearFieldValues serve single widgets and
 * resetting a built form.
 */
package com.beltera.mcs.dynamicworkflow.views;

import android.content.Context;
import android.util.Pair;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.WidgetCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonItem;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.EditableWidget;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WorkFlowUiBuildEngine {
    /**
     * Used by every WidgetCreator this engine makes and for the cancel and submit label strings.
     */
    Context context;

    public WorkFlowUiBuildEngine(Context context) {
        this.context = context;
    }

    /**
     * Returns fields as first and buttons as second, both freshly made on each call; expects a
     * non-null parameter list, which buildPage checks first.
     */
    private Pair<List<FormElement>, List<ButtonItem>> buildWidgetLists(StateModel model) {
        List<StateParameterModel> list = model.getStateParameterList();
        String str5 = "0";
        int parseInt = Integer.parseInt("0");
        String str = "27";
        StateParameterModel submitParam = null;
        String str2;
        int i;
        List buttons;
        if (parseInt != 0) {
            str2 = "0";
            i = 5;
            list = null;
            buttons = null;
        } else {
            buttons = new ArrayList<>();
            i = 9;
            str2 = "27";
        }
        List fields;
        // After this swap, fields and buttons are two distinct new lists, and the list built above
        // becomes fields.
        if (i != 0) {
            List list2 = new ArrayList<>();
            str2 = "0";
            fields = buttons;
            buttons = list2;
        } else {
            fields = null;
        }
        WidgetCreator widgetCreator;
        if (Integer.parseInt(str2) != 0) {
            buttons = null;
            widgetCreator = null;
        } else {
            widgetCreator = new WidgetCreator(this.context);
        }
        // Parameter order is kept; a null result from the creator is not a CustomActionButton and
        // so lands in fields.
        for (StateParameterModel stateParam : list) {
            FormElement fe;
            if (Integer.parseInt("0") != 0) {
                fe = null;
            } else {
                fe = widgetCreator.create(stateParam);
            }
            if (fe instanceof CustomActionButton) {
                buttons.add((CustomActionButton) fe);
                continue;
            }
            fields.add(fe);
        }
        // Traced from the start, every guard below falls to its working branch, so the cancel
        // model gets id -1, type BUTTON, key CANCEL and the cancel string resource.
        StateParameterModel cancelParam = new StateParameterModel();
        int c6;
        String str3;
        if (Integer.parseInt("0") != 0) {
            c6 = 4;
            str3 = "0";
            cancelParam = null;
        } else {
            cancelParam.setStateParamId(-1);
            str3 = "27";
            c6 = 15;
        }
        int c7 = 0;
        if (c6 != 0) {
            cancelParam.setParamType(StateParameterType.BUTTON.getType());
            str3 = "0";
            c6 = 0;
        } else {
            c6 += 7;
        }
        if (Integer.parseInt(str3) != 0) {
            c6 += 6;
        } else {
            cancelParam.setStateParamKey(StateParameterName.CANCEL.getName());
            c6 += 6;
            str3 = "27";
        }
        if (c6 != 0) {
            cancelParam.setDisplayLabel(this.context.getString(StringResourceIds.app_global_cancel_text));
            str3 = "0";
            c6 = 0;
        } else {
            c6 += 10;
        }
        StateParameterModel newSubmitParam;
        if (Integer.parseInt(str3) != 0) {
            c6 += 5;
            newSubmitParam = null;
        } else {
            // The submit model is set up the same way with key SUBMIT and the default submit
            // label, and keeps id -1 unless a match is found below.
            newSubmitParam = new StateParameterModel();
            c6 += 12;
            str3 = "27";
        }
        if (c6 != 0) {
            newSubmitParam.setStateParamId(-1);
            str3 = "0";
            submitParam = newSubmitParam;
        } else {
            c7 = c6 + 12;
        }
        if (Integer.parseInt(str3) != 0) {
            c7 += 7;
            str = str3;
        } else {
            submitParam.setParamType(StateParameterType.BUTTON.getType());
            c7 += 5;
        }
        if (c7 != 0) {
            submitParam.setStateParamKey(StateParameterName.SUBMIT.getName());
        } else {
            str5 = str;
        }
        if (Integer.parseInt(str5) == 0) {
            submitParam.setDisplayLabel(this.context.getString(StringResourceIds.app_global_submitButton_text));
        }
        // A matching submit-type parameter replaces the defaults; for example, a NEXT_BUTTON
        // parameter with id 7 yields a submit model with id 7, while with no match the id stays
        // -1.
        StateParameterModel sp = findSubmitParam(list);
        if (sp != null) {
            submitParam.setStateParamId(sp.getStateParamId());
            submitParam.setDisplayLabel(sp.getDisplayLabel());
        }
        // Cancel is appended before submit and after any custom action buttons; a creator result
        // that is not a ButtonItem is dropped.
        FormElement fe2 = widgetCreator.create(cancelParam);
        if (fe2 instanceof ButtonItem) {
            buttons.add((ButtonItem) fe2);
        }
        FormElement buttonItem = widgetCreator.create(submitParam);
        if (buttonItem instanceof ButtonItem) {
            buttons.add((ButtonItem) buttonItem);
        }
        return new Pair<>(fields, buttons);
    }

    /**
     * Returns the first parameter whose type is SUBMIT_BUTTON and whose key is one of the seven
     * listed names, or null; later matches are ignored.
     */
    private StateParameterModel findSubmitParam(List<StateParameterModel> list) {
        for (StateParameterModel sp : list) {
            if (StateParameterType.SUBMIT_BUTTON == StateParameterType.get((Integer.parseInt("0") != 0 ? null : sp).getParamType()) && (StateParameterName.NEXT_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.FORGOT_PASS_NXT_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.PAYMENT_SUBMIT_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.PAYMENT_REVIEW_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.ADD_BANK_ACCOUNT_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.UPDATE_BANK_ACCOUNT_BUTTON == StateParameterName.get(sp.getStateParamKey()) || StateParameterName.FORGOT_USER_NXT_BUTTON == StateParameterName.get(sp.getStateParamKey()))) {
                return sp;
            }
        }
        return null;
    }

    /**
     * Builds a new WidgetCreator per call; only WorkFlowUiBuildEngine$Exception becomes a null
     * result, and other exceptions propagate.
     */
    public FormElement createWidget(StateParameterModel statParam) {
        try {
            return new WidgetCreator(this.context).create(statParam);
        } catch (WorkFlowUiBuildEngine$Exception e) {
            return null;
        }
    }

    /**
     * Sets every ValueWidget field to null and leaves the others alone; a null form or null field
     * list does nothing.
     */
    public static void clearFieldValues(FormModel formModel) {
        if (formModel != null) {
            List<FormElement> formFields = formModel.getFormFields();
            if (formFields != null) {
                for (FormElement fe : formFields) {
                    if (fe instanceof ValueWidget) {
                        ((ValueWidget) fe).setValue(null);
                    }
                }
            }
        }
    }

    /**
     * An empty list or one with no EditableWidget is left untouched.
     */
    private void applyImeOptions(List<FormElement> formFields) {
        FormElement item;
        ListIterator<FormElement> formFieldsIterator = formFields.listIterator(formFields.size());
        // Walks backward from the end, so the first EditableWidget met is the last one in list
        // order.
        while (true) {
            if (!formFieldsIterator.hasPrevious()) {
                item = null;
                break;
            }
            item = formFieldsIterator.previous();
            if (item instanceof EditableWidget) {
                break;
            }
        }
        if (item != null && (item instanceof EditableWidget)) {
            // 6 is EditorInfo.IME_ACTION_DONE, set on the last editable field
            ((EditableWidget) item).setSoftKeyboardImeOptions(6);
        }
    }

    /**
     * Returns null for a null StateModel; with a null parameter list the form carries only the
     * title, and its fields and buttons stay unset.
     */
    public FormModel buildPage(StateModel stateModel) {
        Pair pair = null;
        if (stateModel == null) {
            return null;
        }
        FormModel formModel = new FormModel();
        if (Integer.parseInt("0") != 0) {
            formModel = null;
        } else {
            formModel.setPageTitle(stateModel.getPageTitle());
        }
        if (stateModel.getStateParameterList() != null) {
            Pair<List<FormElement>, List<ButtonItem>> widgetLists = buildWidgetLists(stateModel);
            WorkFlowUiBuildEngine engine;
            Object fields;
            if (Integer.parseInt("0") != 0) {
                engine = null;
                fields = null;
            } else {
                fields = widgetLists.first;
                pair = widgetLists;
                engine = this;
            }
            // The keyboard action is set on the widget objects themselves, which are the same
            // objects then stored by setFormFields.
            engine.applyImeOptions((List<FormElement>) fields);
            formModel.setFormFields((List<FormElement>) pair.first);
            formModel.setButtons((List<ButtonItem>) pair.second);
        }
        return formModel;
    }
}
