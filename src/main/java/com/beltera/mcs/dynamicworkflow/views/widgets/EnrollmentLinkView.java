/*
 * Exposes the view's own text as its form value, so the form can read and set it like any other
 * value widget.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

/**
 * The enrollment link of a workflow form: it shows its value as text.
 */
public class EnrollmentLinkView extends AppCompatTextView implements ValueWidget {

    public EnrollmentLinkView(Context context) {
        super(context);
    }

    @Override
    public Object getValue() {
        return getText() == null ? null : getText().toString();
    }

    @Override
    public void setValue(Object value) {
        // Null clears the text; any other value shows as its String.valueOf form.
        setText(value == null ? "" : String.valueOf(value));
    }

    @Override
    public View getView() {
        return this;
    }
}
