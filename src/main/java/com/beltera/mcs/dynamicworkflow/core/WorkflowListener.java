package com.beltera.mcs.dynamicworkflow.core;

import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;

import java.util.Map;

/**
 * Callback interface for handling workflow events such as responses, errors
 * and transitions between states.
 */
public interface WorkflowListener {


    /**
     * Called when an error occurs during the workflow.
     *
     * @param errorCode   The error code.
     * @param errorString A string describing the error.
     */
    void onError(int errorCode, String errorString);

    /**
     * Called when a response is received from a workflow step.
     *
     * @param updateRequest A map containing the response data.
     */
    void onResponse(Map<String, Object> updateRequest);

    /**
     * Called when the workflow progresses to the next state.
     *
     * @param state The state of the workflow after progression.
     */
    void progressedToNextState(String state);

    /**
     * Called with an error API response.
     * @param response The error response.
     */
    void onError(McsApiResponse<?> response);
}
