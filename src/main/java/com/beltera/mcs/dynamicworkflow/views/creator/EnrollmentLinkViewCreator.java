/*
 * Creates an enrollment link view whose shown text is the parameter's display label, and tags it
 * with its parameter model.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.EnrollmentLinkView;

/**
 * This creator is used for creating the enrollment link view
 */
public class EnrollmentLinkViewCreator extends ViewCreator<EnrollmentLinkView, StateParameterModel> {
    private Context context;

    public EnrollmentLinkViewCreator(Context context) {
        this.context = context;
    }

    public EnrollmentLinkView create(StateParameterModel parameterModel) {
        EnrollmentLinkView linkView = new EnrollmentLinkView(context);

        // The tag links the link view back to the parameter model it was built from.
        linkView.setTag(parameterModel);
        linkView.setValue(parameterModel.getDisplayLabel());

        return linkView;
    }
}
