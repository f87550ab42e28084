package com.beltera.mcs.views;

import com.beltera.mcs.StringDecoder;

import java.util.Map;

/**
 * The login screen the app opens for a workflow state that asks for a login: the plain login
 * screen, whose request also carries the state's parameters that the caller put in the intent.
 */
public class LoginFingerprint extends LoginActivity {

    @Override
    protected Map<String, Object> buildLoginParams() {
        Map<String, Object> params = super.buildLoginParams();
        Object stateParameters = getIntent().getSerializableExtra(StringDecoder.decode("", 95));
        if (stateParameters instanceof Map) {
            params.putAll((Map<String, Object>) stateParameters);
        }
        return params;
    }
}
