package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonItem;

import java.util.List;

/**
 * A page built from a state: its title, its fields and its buttons. validate() checks every
 * editable field and records the result that isValid() returns.
 */
public class FormModel {
    private String pageTitle;
    private List<FormElement> formFields;
    private List<ButtonItem> buttons;
    private boolean valid = true;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<FormElement> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormElement> formFields) {
        this.formFields = formFields;
    }

    public List<ButtonItem> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonItem> buttons) {
        this.buttons = buttons;
    }

    /**
     * Every editable field is checked, so each failing field shows its error.
     */
    public void validate() {
        boolean allValid = true;
        if (formFields != null) {
            for (FormElement element : formFields) {
                if (element instanceof EditableWidget) {
                    if (!((EditableWidget) element).isValid()) {
                        allValid = false;
                    }
                }
            }
        }
        valid = allValid;
    }

    public boolean isValid() {
        return valid;
    }
}
