package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;

/**
 * A button of a workflow form.
 */
public interface ButtonItem extends FormElement {
    void setButtonActionListener(ButtonActionListener listener);
}
