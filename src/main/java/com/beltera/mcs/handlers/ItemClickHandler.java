package com.beltera.mcs.handlers;

import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/**
 * The item click listener a workflow form hands to its item widgets, bound to the hosting
 * workflow activity and the state the form was built from.
 */
public class ItemClickHandler {

    private final BaseCardWorkFlowActivity activity;
    private final StateModel stateModel;

    public ItemClickHandler(BaseCardWorkFlowActivity activity, StateModel stateModel) {
        this.activity = activity;
        this.stateModel = stateModel;
    }
}
