/*
 * Callbacks for a dynamic form that is both loaded and saved: loading yields a DynamicFormResponse
 * and saving a BaseDcsResponse.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

public interface DynamicFormInteractorListener {
    void onDynamicFormLoaded(DynamicFormResponse dynamicFormResponse);

    void onDynamicFormSaved(BaseDcsResponse baseDcsResponse);

    /**
     * This method and the submit error below have identical signatures, so a caller must pick
     * which one applies.
     */
    void onDynamicFormError(ErrorType errorType, String message);

    void onDynamicFormSubmitError(ErrorType errorType, String message);
}
