/*
 * Shows a form built from a state model and, on submit, validates it and sends the filled model on
 * through a response handler. refreshData inflates the layout, makes sure the workflow engine
 * exists, then binds views, which calls bindState to create one widget per state parameter and
 * collect them into currentWidget. onSubmit needs that form: it validates, copies the input back
 * into stateModel and passes it to the lazily created controller. The callbacks and onDestroy only
 * show or dismiss the loading dialog.
 */
package com.beltera.mcs.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.McsResponseHandler;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.StateModelFiller;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PassExpiredInfoActivity extends BaseCardWorkFlowActivity implements PaymentPayoffCallbacks {

    private LinearLayout layoutContainer;
    private TextView titleView;
    private Button submitButton;
    private Button cancelButton;


    /**
     * A null widget adds no view, so a parameter the engine returns nothing for leaves no gap in
     * the layout.
     */
    private void addWidget(FormElement widget) {
        if (widget != null) {
            layoutContainer.addView(widget.getView());
        }
    }

    /**
     * Buttons get default labels and listeners before the null check, so cancel still works
     * without a state model; in that case currentWidget is left as it was.
     */
    private void bindState(StateModel stateModel){
        submitButton.setText(StringResourceIds.app_global_submitButton_text);
        submitButton.setAllCaps(false);
        submitButton.setOnClickListener(this);
        cancelButton.setText(StringResourceIds.app_global_cancel_text);
        cancelButton.setOnClickListener(this);
        cancelButton.setAllCaps(false);

        if(stateModel == null){
            return;
        }

        titleView.setText(stateModel.getPageTitle());
        currentWidget = new FormModel();
        if(!StringUtils.isEmpty(stateModel.getPageTitle())){
            setupTitleBar(false, false, stateModel.getPageTitle(), null, null);
        }
        List<StateParameterModel> stateParameterModels = stateModel.getStateParameterList();
        List<FormElement> widgets = new ArrayList<>();
        if (stateParameterModels != null) {
            for (StateParameterModel stateParameterModel:  stateParameterModels) {

                // A submit-type parameter only relabels the submit button; it still goes through
                // createWidget like any other parameter.
                if (stateParameterModel.getParamType().equalsIgnoreCase(StateParameterType.SUBMIT_BUTTON.getType())) {
                    submitButton.setText(stateParameterModel.getDisplayLabel());
                }

                FormElement widget = flowHandler.createWidget(stateParameterModel);
                addWidget(widget);

                widgets.add(widget);
            }
            // Form fields are set only when the parameter list is non-null; otherwise
            // currentWidget is an empty FormModel.
            currentWidget.setFormFields(widgets);
        }
    }


    /**
     * The engine is created once and reused on later refreshData calls.
     */
    private void ensurePresenter() {
        if (this.flowHandler == null) {
            this.flowHandler = new WorkFlowUiBuildEngine(this);
        }

    }

    private void bindViews() {
        // Any NullPointerException here, from a missing view or from bindState, is swallowed, so
        // binding stops partway with no error shown.
        try{
            // title
            this.titleView = ((TextView) (this.findViewById(ViewIds.title)));
            layoutContainer = ((LinearLayout) (this.findViewById(ViewIds.layout_container)));
            submitButton = ((Button) (findViewById(ViewIds.buttonSubmit)));
            cancelButton = ((Button) (findViewById(ViewIds.buttonCancel)));
            this.bindState(stateModel);
        }catch(NullPointerException e){

        }
    }

    private void onCancel2() {
            this.exitFlow();
    }

    private void onSubmit() {
        // Returns quietly when no form was built or validation fails, so nothing is sent.
        if (this.currentWidget == null) {
            return;
        }
        this.currentWidget.validate();
        if (!this.currentWidget.isValid()) {
            return;
        }

        this.hideKeyboard();
        // The form values must be copied into stateModel before it is handed to the controller
        // below.
        StateModelFiller.fillStateModel(this.currentWidget, this.stateModel);

        if (this.controller == null) {

            this.controller = new McsResponseHandler(this, this);
        }

        // The loading dialog opened here is closed by onCancelled or onDestroy.
        showLoadingDialog(this);
        ((McsResponseHandler) this.controller).displayState(stateModel);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // setup the parent view

        LayoutInflater inflater = (LayoutInflater)this.getSystemService(StringLookup.decode(13*21,"}sj{`bHqw|w}i{m"));

        // inflate the layout
        View view = inflater.inflate(LayoutIds.activity_pass_expired, null);
        replaceContent(view);

        // The title starts blank; bindState replaces it when the state model has a page title.
        setupTitleBar(false, false, "", null, null);
        ensurePresenter();
        // ensurePresenter must run first, because bindState uses flowHandler to create the
        // widgets.
        bindViews();


    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id; a NullPointerException while handling one is
        // swallowed.
        try{
            if(view.getId() == ViewIds.buttonCancel){
                onCancel2();
            }else if(view.getId() == ViewIds.buttonSubmit){
                onSubmit();
            }
        }catch(NullPointerException e){

        }
    }



    @Override
    protected void onDestroy() {
        try{
            super.onDestroy();
            // The loading dialog is dismissed after the base teardown.
            this.dismissDialog();
        }catch(NullPointerException e){

        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onContinue() {
        showLoadingDialog(this);
    }

    @Override
    public void onCancelled() {
        dismissDialog();
    }


}
