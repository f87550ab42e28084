/*
 * Text widget that applies the medium text style at construction and stores an arbitrary value
 * object. setValue records only non-null values and never changes the displayed text; getValue
 * returns the last stored value, or null before any.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;
import com.beltera.mcs.StyleResources;

public class LabelField extends AppCompatTextView implements ValueWidget {

    private Object value;

    public LabelField(Context context)
    {
        super(context);
        initView(context);
    }

    public LabelField(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public LabelField(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor; a subclass override executes during this constructor, before
     * the subclass's own fields are initialized.
     */
    protected void initView(Context context)
    {
        try
        {
            this.setTextAppearance(context, StyleResources.text_medium);
        }
        catch( LabelFieldInitException e)
        {
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object o) {
        // A null argument is ignored, so the previous value stays.
        if( o != null )
        {
            value = o;

        }
    }

}
