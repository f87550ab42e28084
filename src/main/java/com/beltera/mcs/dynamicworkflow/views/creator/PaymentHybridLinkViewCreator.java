/*
 * Creates a payment hybrid link view from a state parameter model. The model is passed to the
 * view's constructor and also set as its tag, and the display label becomes the shown text.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.PaymentHybridLinkView;

/**
 * This creator gives the payment hybrid link view
 */
public class PaymentHybridLinkViewCreator extends ViewCreator<PaymentHybridLinkView, StateParameterModel> {
    private Context context;

    public PaymentHybridLinkViewCreator(Context context) {
        this.context = context;
    }

    public PaymentHybridLinkView create(StateParameterModel parameterModel) {
        // Unlike the other link creators, this view also receives the model at construction.
        PaymentHybridLinkView linkView = new PaymentHybridLinkView(context, parameterModel);

        linkView.setTag(parameterModel);
        linkView.setValue(parameterModel.getDisplayLabel());

        return linkView;
    }
}
