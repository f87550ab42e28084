/*
 * Builds the request map for a state transition from a StateModel, an optional card reference and
 * optional extra entries. create is the only entry point, and the private constructor prevents
 * instances. Entries are put in a fixed order, so a later put replaces an earlier one with the
 * same key. The card reference goes first, then additionalInfo, then the state id and the nested
 * parameter map. Keys come from StringLookup.resolve rather than from the KEY_ constants declared
 * here.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.StringLookup;

import java.util.HashMap;
import java.util.Map;

public class StateMachineRequest {

    //-----------------------------------------------------------------
    // CONSTANT FIELDS
    //-----------------------------------------------------------------
    public static final String KEY_CARD_REFERENCE_ID = "cardReferenceId";
    public static final String KEY_STATE_ID = "stateId";
    public static final String KEY_STATE_PARAMS = "requestParams";

    //-----------------------------------------------------------------
    // CONSTRUCTORS
    //-----------------------------------------------------------------
    private StateMachineRequest(){}

    //-----------------------------------------------------------------
    // METHODS
    //-----------------------------------------------------------------

    /**
     * @param additionalInfo optional parameters that are included in the request.
     */
    public static Map<String, Object> create(StateModel stateModel, String cardReferenceId, Map<String, Object> additionalInfo) {
        // A new HashMap on each call; with all three arguments null it stays empty.
        Map<String, Object> stateMachineRequest = new HashMap<>();

        // A null card reference adds no entry at all rather than an entry with a null value.
        if (cardReferenceId != null) {
            stateMachineRequest.put(StringLookup.resolve(5, ""),cardReferenceId);
        }

        // Include additional data into final request that wouldn't otherwise be included
        if (additionalInfo != null) {
            // putAll copies the entries, so the caller's map is not kept, and its entries can be
            // replaced by the state entries put after it.
            stateMachineRequest.putAll(additionalInfo);
        }

        if (stateModel != null) {
            stateMachineRequest.put(StringLookup.resolve(183, ""), stateModel.getStateId());

            // Parameter values are keyed by each parameter id as a decimal string, e.g. id 42
            // gives key "42"; if two parameters share an id, the later one in the list wins.
            Map<String, Object> stateParamValues = new HashMap<>();

            // With a null parameter list, the nested map stays empty but is still added below.
            if(stateModel.getStateParameterList() != null) {
                for (StateParameterModel stateParam : stateModel.getStateParameterList()) {

                    // A parameter whose key maps to CARD_SUMMARY keeps its id key but is sent with
                    // a null value; HashMap accepts null values.
                    if (StateParameterName.CARD_SUMMARY == StateParameterName.get(stateParam.getStateParamKey())){
                        stateParamValues.put(String.valueOf(stateParam.getStateParamId()),null);
                    } else {
                        stateParamValues.put(String.valueOf(stateParam.getStateParamId()),stateParam.getValue());
                    }


                }
            }

            // The nested map is added even when it is empty.
            stateMachineRequest.put(StringLookup.resolve(102, ""), stateParamValues);
        }
        return stateMachineRequest;
    }
}
