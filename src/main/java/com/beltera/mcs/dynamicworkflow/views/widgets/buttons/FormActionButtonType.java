package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

/**
 * What a form button does when it is clicked.
 */
public enum FormActionButtonType {
    SUBMIT,
    CANCEL
}
