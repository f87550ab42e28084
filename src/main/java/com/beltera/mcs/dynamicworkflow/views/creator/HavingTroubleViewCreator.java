/*
 * Creates a having trouble link view whose shown text is the parameter's display label, and tags
 * it with its parameter model.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HavingTroubleView;

/**
 * Creates the having trouble link view
 */
public class HavingTroubleViewCreator extends ViewCreator<HavingTroubleView, StateParameterModel> {
    private Context context;

    public HavingTroubleViewCreator(Context context) {
        this.context = context;
    }

    public HavingTroubleView create(StateParameterModel parameterModel) {
        HavingTroubleView linkView = new HavingTroubleView(context);

        // The tag links the link view back to the parameter model it was built from.
        linkView.setTag(parameterModel);
        linkView.setValue(parameterModel.getDisplayLabel());

        return linkView;
    }
}
