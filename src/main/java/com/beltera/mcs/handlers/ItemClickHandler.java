package com.beltera.mcs.handlers;

import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/**
 * The item click listener a workflow form hands to its item widgets, made for the hosting
 * workflow activity and the state the form was built from. No widget of the forms has items.
 */
public class ItemClickHandler {

    public ItemClickHandler(BaseCardWorkFlowActivity activity, StateModel stateModel) {
    }
}
