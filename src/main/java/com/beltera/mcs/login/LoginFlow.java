package com.beltera.mcs.login;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.WorkflowModelMapper;
import com.beltera.mcs.sdk.internal.api.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The steps after a sign-in answer: a workflow state in the answer is the next step to show;
 * an answer without one means the sign-in is complete; no answer at all fails the step.
 */
public final class LoginFlow {

    public interface LoginCallback {
        void onLoginSucceeded();

        void onStateResolved(State state, McsResponseStatus responseStatus);

        void onStateFailed(McsResponseStatus status);
    }

    private LoginFlow() {
    }

    public static void handleLoginResponse(Context context, Map<String, Object> response, LoginCallback callback) {
        if (response == null) {
            callback.onStateFailed(new McsResponseStatus());
            return;
        }
        State state = WorkflowModelMapper.toState(response);
        if (state != null) {
            McsResponseStatus status = new McsResponseStatus();
            status.setAdditionalInfo(response);
            callback.onStateResolved(state, status);
        } else {
            callback.onLoginSucceeded();
        }
    }

    /**
     * The values of a state's parameters by key: a parameter's own value, else the value the
     * request carries under that key.
     */
    public static HashMap<String, Object> buildParameterMap(Context context, List<StateParameter> parameters,
                                                            ApiRequest request) {
        HashMap<String, Object> values = new HashMap<>();
        if (parameters == null) {
            return values;
        }
        Map<String, Object> data = request == null ? null : request.getData();
        for (StateParameter parameter : parameters) {
            String key = parameter.getStateParamKey();
            if (key == null) {
                continue;
            }
            Object value = parameter.getValue();
            if (value == null && data != null) {
                value = data.get(key);
            }
            if (value != null) {
                values.put(key, value);
            }
        }
        return values;
    }

}
