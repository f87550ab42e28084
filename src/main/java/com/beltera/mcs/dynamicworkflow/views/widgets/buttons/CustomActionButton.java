/*
 * Listens to its own clicks and forwards each one to the registered ButtonActionListener, with an
 * action type read from its tag at the moment of the click.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;

/**
 * A form button. It is tagged with its state parameter; a click reports CANCEL for the cancel
 * parameter and SUBMIT for every other one.
 */
public class CustomActionButton extends AppCompatButton implements ButtonItem, View.OnClickListener {
    private ButtonActionListener buttonActionListener;

    public CustomActionButton(Context context) {
        super(context);
        // Registering itself here is what routes clicks to onClick; replacing this listener from
        // outside stops the reports.
        setOnClickListener(this);
    }

    @Override
    public void setButtonActionListener(ButtonActionListener listener) {
        this.buttonActionListener = listener;
    }

    public FormActionButtonType getActionType() {
        Object tag = getTag();
        // The tag is read on each call, so retagging the button changes the type reported for
        // later clicks.
        if (tag instanceof StateParameterModel
                && StateParameterName.CANCEL == StateParameterName.get(((StateParameterModel) tag).getStateParamKey())) {
            return FormActionButtonType.CANCEL;
        }
        return FormActionButtonType.SUBMIT;
    }

    @Override
    public void onClick(View view) {
        // Clicks that come before a listener is set are ignored.
        if (buttonActionListener != null) {
            buttonActionListener.onActionButtonClick(view, getActionType());
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
