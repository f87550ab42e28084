package com.beltera.mcs.views.paymentpayoff.support;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/** Submits the payment pages' filled-in state to the running payment workflow. */
public class PaymentPayoffPresenter {

    private final Activity activity;
    private final PaymentPayoffCallbacks callbacks;

    public PaymentPayoffPresenter(Activity activity, PaymentPayoffCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    /**
     * Sends the state to the workflow (its answer leads to the next page); with no running workflow
     * the page is told the flow was cancelled.
     */
    public void submit(StateModel stateModel) {
        DynamicWorkflow workflow = null;
        if (activity instanceof FragmentActivity && activity instanceof WorkflowListener) {
            workflow = DynamicWorkflow.attach((FragmentActivity) activity, (WorkflowListener) activity);
        }
        if (workflow == null) {
            callbacks.onCancelled();
            return;
        }
        callbacks.onContinue();
        workflow.start(stateModel);
    }
}
