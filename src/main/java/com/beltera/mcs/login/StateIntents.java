package com.beltera.mcs.login;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.sdk.internal.api.request.ApiRequest;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.aow.OnboardValuePropFragmentActivity;

import java.util.HashMap;

/**
 * A class for holding methods for creating intents for workflow states.
 */
public final class StateIntents {

    /**
     * Creates an intent for the given state.
     * @param context : {@link Context} used to create the intent.
     * @param state : The state to get the intent for.
     * @param request : {@link ApiRequest} used to build the state parameters.
     * @return an {@link Intent} for the given state or {@code null} if the state has no matching screen.
     */
    public static Intent createStateIntent(Context context, State state, ApiRequest request){
        if(StringDecoder.decode("", 481).equalsIgnoreCase(state.getPageReference())) {
            return OnboardValuePropFragmentActivity.newIntent(context, state);
        }
        HashMap<String, Object> parameterList = LoginFlow.buildParameterMap(context, state.getStateParameterList(), request);
        Intent intent = null;
        if (hasLoginParameter(state)) {
            intent = new Intent(context, LoginFingerprint.class);
            intent.putExtra(StringDecoder.decode("", -39), String.valueOf(state.getStateId()));
            intent.putExtra(StringDecoder.decode("", 95), parameterList);
        }
         
        return intent;
    }

    /**
     * Checks if the state has a parameter that leads to the fingerprint login screen.
     * @param state : Selected {@link State}
     * @return {@code true} if such a parameter exists, otherwise {@code false}.
     */
    public static boolean hasLoginParameter(State state){
        if(state == null) return false;
        if(state.getStateParameterList() == null) return false;
        boolean hasLogin = false;
        for(StateParameter parameter: state.getStateParameterList()){
            if(StringDecoder.decode("", -40).equalsIgnoreCase(parameter.getStateParamKey()) || StringDecoder.decode("", 1025).equalsIgnoreCase(parameter.getStateParamKey())){
                hasLogin = true;
                break;
            }
        }
        return hasLogin;
    }
}
