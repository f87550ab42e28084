/*
 * Listens to its own clicks and forwards each one to the registered ButtonActionListener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating form button; a click reports SUBMIT.
 */
public class CustomFloatingActionButton extends FloatingActionButton implements ButtonItem, View.OnClickListener {
    private ButtonActionListener buttonActionListener;

    public CustomFloatingActionButton(Context context) {
        super(context);
        // Registering itself here routes clicks to onClick.
        setOnClickListener(this);
    }

    @Override
    public void setButtonActionListener(ButtonActionListener listener) {
        this.buttonActionListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is dropped, and the reported type does not depend on the
        // tag.
        if (buttonActionListener != null) {
            buttonActionListener.onActionButtonClick(view, FormActionButtonType.SUBMIT);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
