/*
 * A LabelField that hides itself: its initView override runs the parent's text-style setup, then
 * sets visibility to GONE. It still stores and returns values through LabelField's setValue and
 * getValue without taking layout space.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

public class HiddenLabelField extends LabelField implements ValueWidget {

    public HiddenLabelField(Context context) {
        // LabelField's constructor calls initView, which dispatches to the override below, so this
        // constructor also hides the field.
        super(context);
    }

    public HiddenLabelField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HiddenLabelField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void initView(Context context) {
        try
        {
            super.initView(context);
            this.setVisibility(View.GONE);
        }
        catch( HiddenLabelFieldParseException e )
        {
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
