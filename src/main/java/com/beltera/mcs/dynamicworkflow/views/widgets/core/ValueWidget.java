package com.beltera.mcs.dynamicworkflow.views.widgets.core;

/**
 * A form element that holds a value, read back when the state is filled.
 */
public interface ValueWidget extends FormElement {
    Object getValue();

    void setValue(Object value);
}
