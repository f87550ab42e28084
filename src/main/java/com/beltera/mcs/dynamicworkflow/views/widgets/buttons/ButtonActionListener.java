package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.view.View;

/**
 * Told when a form button is clicked, with what the button does.
 */
public interface ButtonActionListener {
    void onActionButtonClick(View view, FormActionButtonType type);
}
