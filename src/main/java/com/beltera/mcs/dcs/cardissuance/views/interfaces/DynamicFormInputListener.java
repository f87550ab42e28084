package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * This does not extend BaseViewListener. It only relays per-field events, keyed by component name,
 * together with their InputField.
 */
public interface DynamicFormInputListener {
    /**
     * Called when a form component's input has changed.
     * @param contentName the name of the form component.
     */
    void onInputChanged(String contentName, DynamicFormResponse.InputField input) ;

    /**
     * Called when form component data has finished validation (if validation is enabled).
     * @param contentName the name of the form component.
     */
    void onInputValidated(String contentName, DynamicFormResponse.InputField input);
}
