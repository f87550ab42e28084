/*
 * Converts a statemachine State into the view-layer StateModel, copying its plain fields one to
 * one. Each StateParameter becomes a StateParameterModel whose display label gets placeholders
 * filled from the state's additional-info map, and the parameter order list is flattened into one
 * comma-separated string. An additional-info entry can also become the model's masked mail. All
 * methods are static and share no state, so calls need no particular order.
 */
package com.beltera.mcs.dynamicworkflow.data;

import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StateModelMapper {

    final public static StateModel toStateModel(State state) {
        StateModel model = new StateModel();
        model.setStateId(state.getStateId());
        model.setStateName(state.getStateName());
        model.setStateToken(state.getStateToken());
        model.setDescription(state.getDescription());
        model.setOperationCompleted(state.isOperationCompleted());

        // Left unset when the state has no order list; an empty list yields an empty string.
        if (state.getParameterOrder() != null) {
            model.setParameterOrder(joinParameterOrder(state));
        }

        model.setPageReference(state.getPageReference());
        model.setPageTitle(state.getPageTitle());

        // Parameters keep the source list order; a null list leaves the model's list unset rather
        // than empty.
        if (state.getStateParameterList() != null) {
            List<StateParameterModel> targetParameterList = new ArrayList<>();
            for (StateParameter parameter : state.getStateParameterList()) {
                StateParameterModel parameterModel = toParameterModel(parameter);
                String displayLabel = parameterModel.getDisplayLabel();
                // Labels are rewritten only on the new model, so the source StateParameter keeps
                // its raw label.
                displayLabel = fillPlaceholders(displayLabel, state.getAdditionalInfo());
                parameterModel.setDisplayLabel(displayLabel);
                targetParameterList.add(parameterModel);
            }

            model.setStateParameterList(targetParameterList);
        }

        state.setFinalStatus(state.getFinalStatus());
        model.setCardReferenceId(state.getCardReferenceId());
        model.setOptionalParam(state.getOptionalParam());
        model.setFinalStatus(state.getFinalStatus());

        // Masked mail stays unset when there is no additional-info map or the checked key is
        // absent.
        if (state.getAdditionalInfo() != null) {
            if (state.getAdditionalInfo().containsKey(u.a("", 3))) {
                model.setMaskedMail((String) state.getAdditionalInfo().get(u.a("", 5)));
            }
        }

        return model;
    }

    /**
     * Replaces the placeholders in the text with values from the info map.
     */
    public static String fillPlaceholders(String text, Map<String, Object> infoMap) {
        // Null text or a null map returns the text unchanged; each replacement that applies also
        // trims the result.
        if (text != null && infoMap != null) {
            // The value under each looked-up key must be non-null, since toString is called on it
            // directly.
            if (infoMap.containsKey(u.a("", 229))) {
                text = text.replace(u.a("", 4), infoMap.get(u.a("", 4)).toString()).trim();
            }

            if (infoMap.containsKey(u.a("", 13))) {
                text = text.replace(u.a("", 86), infoMap.get(u.a("", 3)).toString()).trim();
            }
        }

        return text;
    }

    /**
     * Field-by-field copy; the display label is still raw here and is filled by toStateModel.
     */
    private static StateParameterModel toParameterModel(StateParameter parameter){
        StateParameterModel model = new StateParameterModel();
        model.setStateParamId(parameter.getStateParamId());
        model.setStateParamKey(parameter.getStateParamKey());
        model.setParamType(parameter.getParamType());
        model.setDisplayLabel(parameter.getDisplayLabel());
        model.setHelpText(parameter.getHelpText());
        model.setMinLength(parameter.getMinLength());
        model.setMaxLength(parameter.getMaxLength());
        model.setHasDefaultValue(parameter.isHasDefaultValue());
        model.setValidPossibleValues(parameter.getValidPossibleValues());
        model.setOptionalField(parameter.isOptionalField());
        model.setValue(parameter.getValue());
        model.setAssignValueToTarget(parameter.isAssignValueToTarget());
        model.setTargetParamId(parameter.getTargetParamId());

        return model;
    }

    /**
     * Appends a comma after every entry and then strips one, so ["a", "b"] gives "a,b," and then
     * "a,b".
     */
    private static String joinParameterOrder(State state){
        StringBuilder builder = new StringBuilder();
        String separator = ",";
        for(String order : state.getParameterOrder()){
            builder.append(order);
            builder.append(separator);
        }

        String parameterOrder = builder.toString();
        // Strip the trailing separator
        if(!TextUtils.isEmpty(parameterOrder)){
            // Removes exactly one separator, so an empty last entry still leaves a comma: ["a",
            // ""] gives "a,," and then "a,".
            parameterOrder = parameterOrder.substring(0, parameterOrder.length() - separator.length());
        }

        return parameterOrder;
    }
}
