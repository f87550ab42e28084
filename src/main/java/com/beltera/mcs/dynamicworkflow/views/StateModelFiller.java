/*
 * Reads a built form back into StateParameterModels and stores them on a StateModel. Each field's
 * view tag supplies its model; the widget value is copied in or, for models flagged to assign to a
 * target, parked in a map keyed by target id. After all fields are read, parked values go onto
 * entries with matching ids, and button models are appended last.
 */
package com.beltera.mcs.dynamicworkflow.views;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonItem;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StateModelFiller {
    /**
     * A null form leaves the StateModel untouched; otherwise its parameter list is replaced by a
     * new one.
     */
    public static void fillStateModel(FormModel formModel, StateModel stateModel) {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        if (formModel != null) {
            collectFieldParams(formModel, arrayList, hashMap);
            if (Integer.parseInt("0") == 0) {
                // Runs before buttons are added, so only field models receive target values; a
                // target listed before its source field still gets the value because every field
                // is read first.
                applyTargetValues(arrayList, hashMap);
            }
            collectButtonParams(formModel, arrayList);
            stateModel.setStateParameterList(arrayList);
        }
    }

    private static void collectFieldParams(FormModel formModel, List<StateParameterModel> list, HashMap<Integer, Object> map) {
        // If the caught exception is thrown, the models collected so far stay in the list and the
        // remaining fields are skipped.
        try {
            List<FormElement> formFields = formModel.getFormFields();
            if (formFields != null) {
                for (FormElement f : formFields) {
                    collectWidgetParam(list, map, f);
                }
            }
        } catch (FormToStateModelConverter$IOException e) {
        }
    }

    private static void collectButtonParams(FormModel formModel, List<StateParameterModel> list) {
        List<ButtonItem> formButtons = formModel.getButtons();
        if (formButtons != null) {
            for (ButtonItem bi : formButtons) {
                Object tag = (Integer.parseInt("0") != 0 ? null : bi.getView()).getTag();
                if (tag instanceof StateParameterModel) {
                    StateParameterModel sp = (StateParameterModel) tag;
                    // Buttons whose model has id -1 are left out, as are buttons whose view tag is
                    // not a StateParameterModel.
                    if (sp.getStateParamId() != -1) {
                        list.add(sp);
                    }
                }
            }
        }
    }

    private static void applyTargetValues(List<StateParameterModel> list, HashMap<Integer, Object> map) {
        if (map.size() > 0) {
            for (StateParameterModel sp : list) {
                // A key mapped to null still matches and sets null; for example, a field with
                // target id 42 and value x gives the entry with id 42 the value x.
                if (map.containsKey(sp.getStateParamId())) {
                    sp.setValue(map.get(sp.getStateParamId()));
                }
            }
        }
    }

    /**
     * A field without a view or without a StateParameterModel tag adds nothing; every other tagged
     * field adds its model whatever its value.
     */
    private static void collectWidgetParam(List<StateParameterModel> list, HashMap<Integer, Object> map, FormElement fe) {
        Object value = null;
        if (fe instanceof ValueWidget) {
            value = ((ValueWidget) fe).getValue();
        }
        if (!(fe == null || fe.getView() == null)) {
            Object tag = fe.getView().getTag();
            if (tag instanceof StateParameterModel) {
                StateParameterModel sp = (StateParameterModel) tag;
                if (sp.isAssignValueToTarget()) {
                    // When two fields share a target id, the later one in field order wins.
                    map.put(sp.getTargetParamId(), value);
                    sp.setValue(null);
                    if (StateParameterName.PAYMENT_AMOUNT_TYPE == StateParameterName.get(sp.getStateParamKey())) {
                        sp.setValue(sp.getOptionalValue());
                    }
                } else if (StateParameterName.CARD_SUMMARY == StateParameterName.get(sp.getStateParamKey())) {
                    sp.setValue(null);
                } else if (value != null) {
                    sp.setValue(value);
                }
                list.add(sp);
            }
        }
    }
}
