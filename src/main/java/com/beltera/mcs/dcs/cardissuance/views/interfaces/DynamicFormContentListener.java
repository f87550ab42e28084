package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * Extends BaseViewListener, so form screens also implement progress, toast and error display
 * alongside rendering and submission.
 */
public interface DynamicFormContentListener extends BaseViewListener {
    /**
     * Display the form component data correctly according to their type.
     *
     * @param formContents the parsed JSON containing the incoming list of form components.
     */
    void showFormContents(DynamicFormResponse.Content[] formContents);

    /**
     * Called when the form has been successfully submitted
     * @param response the API response object.
     */
    void onFormSubmitted(BaseDcsResponse response);
}
