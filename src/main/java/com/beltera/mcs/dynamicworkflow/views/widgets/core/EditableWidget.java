package com.beltera.mcs.dynamicworkflow.views.widgets.core;

/**
 * A value widget the user types into; it checks its own input.
 */
public interface EditableWidget extends ValueWidget {
    void setSoftKeyboardImeOptions(int imeOptions);

    /**
     * Checks the input and shows an error on the field when it fails.
     */
    boolean isValid();

    /**
     * Runs the field's validators on its input.
     */
    boolean checkValid();
}
