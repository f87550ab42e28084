/*
 * Pairs a page title with the dynamic form's input fields, as the constructor gets them; the list
 * is kept as passed, not copied.
 */
package com.beltera.mcs.dcs.cardissuance.views.model;

import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

import java.util.List;

public class ApplicationForm {
    private String pageTitle;
    private List<DynamicFormResponse.InputField> inputFields;

    public ApplicationForm(String pageTitle, List<DynamicFormResponse.InputField> inputFields) {
        this.pageTitle = pageTitle;
        this.inputFields = inputFields;
    }
}
