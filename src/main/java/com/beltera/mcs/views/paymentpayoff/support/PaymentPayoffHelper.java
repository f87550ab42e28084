package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;

/** Builds the extra page parameters (icons, titles) the payment review page adds to a workflow state. */
public final class PaymentPayoffHelper {

    private PaymentPayoffHelper() {
    }

    public static StateParameterModel createStateParameter(String paramType, String key, String label, Object value) {
        StateParameterModel parameter = new StateParameterModel();
        parameter.setParamType(paramType);
        parameter.setStateParamKey(key);
        parameter.setDisplayLabel(label);
        parameter.setValue(value);
        return parameter;
    }
}
