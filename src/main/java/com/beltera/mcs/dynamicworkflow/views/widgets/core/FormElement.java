package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import android.view.View;

/**
 * One element of a workflow form: it hands out the view that shows it.
 */
public interface FormElement {
    View getView();
}
