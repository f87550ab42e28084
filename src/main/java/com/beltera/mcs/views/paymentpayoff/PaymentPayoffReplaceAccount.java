/*
 * Hosts the replace-account step of a payment payoff workflow. refreshData reads the state model
 * from the launching intent, inflates the replace-account layout into the card and sets the title.
 * onCreate creates the presenter and the widget engine, then builds the buttons and one form
 * widget per state parameter, all kept in widgetGroup. On submit the widgets are validated, their
 * values are copied back into the state model, and the presenter receives it. Presenter callbacks
 * show or dismiss a loading dialog, and onStop clears the entered field values.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;
import com.beltera.mcs.dynamicworkflow.views.StateModelFiller;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPageModelFactory;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffCallbacks;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles clicks from its own cancel and submit buttons and receives presenter callbacks through
 * PaymentPayoffCallbacks.
 */
public class PaymentPayoffReplaceAccount extends BaseCardWorkFlowActivity implements PaymentPayoffCallbacks, View.OnClickListener
{
    /** {@inheritDoc} */
    @Override
    public void setupViews()
    {
    }

    // ui elements
    private LinearLayout containerLayout;

    private Button submitButton;

    // widgets built from the state parameters
    private FormModel widgetGroup;

    private void navigateWithTitle(String title)
    {
        try
        {
            setupTitleBar(true, false, true, title);
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }

    /**
     * Attaches a non-null widget's view to containerLayout, so setupViews2 must have set that
     * field first or this throws NullPointerException.
     */
    private void addWidget(FormElement widget, StateParameterModel param)
    {
        if (widget != null)
        {
            View view = widget.getView();
            containerLayout.addView(view);
        }
    }

    private void addStateWidgets()
    {
        // Each call replaces any earlier group with a fresh FormModel; when stateModel is null the
        // group is left without form fields.
        widgetGroup = new FormModel();
        if (stateModel != null)
        {
            List<StateParameterModel> stateParamList = stateModel.getStateParameterList();
            List<FormElement> widgetList = new ArrayList<>();
            if (stateParamList != null)
            {
                for (StateParameterModel param : stateParamList)
                {
                    // Each parameter goes through PaymentPageModelFactory before flowHandler
                    // builds its widget, so flowHandler must already exist, which onCreate ensures
                    // by calling initPresenters before initViews.
                    param = PaymentPageModelFactory.createModel(this, param);
                    FormElement widget = flowHandler.createWidget(param);
                    addWidget(widget, param);
                    widgetList.add(widget);
                }
            }
            // The list keeps the parameter order, so the group's fields line up with
            // stateParamList.
            widgetGroup.setFormFields(widgetList);
        }
    }

    private void setupViews2()
    {
        containerLayout = findViewById(ViewIds.container_layout);

        Button cancelButton = findViewById(ViewIds.buttonCancel);
        cancelButton.setText(StringResourceIds.app_global_cancel_text);
        cancelButton.setAllCaps(false);
        cancelButton.setOnClickListener(this);

        // Only the submit button is kept in a field; onClick tells the two buttons apart by view
        // id, so the cancel button needs no field.
        submitButton = findViewById(ViewIds.buttonSubmit);
        submitButton.setText(StringResourceIds.app_text_replace_button);
        submitButton.setAllCaps(false);
        submitButton.setOnClickListener(this);
    }

    public void initViews()
    {
        try
        {
            // setupViews2 runs first so that containerLayout is set before addStateWidgets
            // attaches widgets to it.
            setupViews2();
            addStateWidgets();
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }

    private void initPresenters()
    {
        // Each helper is created only while still null, so repeated calls keep the existing
        // instances; the presenter gets this activity for both constructor arguments.
        if (payoffPresenter == null)
        {
            payoffPresenter = new PaymentPayoffPresenter(this, this);
        }

        if (flowHandler == null)
        {
            flowHandler = new WorkFlowUiBuildEngine(this);
        }
    }

    private void onCancelClicked()
    {
        exitFlow();
    }

    private void onSubmitClicked()
    {
        if (widgetGroup != null)
        {
            // validate runs before isValid is read; if the form is not valid, nothing is filled or
            // submitted and the screen stays as it is.
            widgetGroup.validate();

            if (widgetGroup.isValid())
            {
                // Continue with the payment flow
                hideKeyboard();
                // Field values are copied into stateModel before submit, so the presenter receives
                // what the user entered.
                StateModelFiller.fillStateModel(widgetGroup, stateModel);
                payoffPresenter.submit(stateModel);
            }
        }
    }

    /**
     * Callback that opens the loading dialog, passing this activity.
     */
    @Override
    public void onContinue()
    {
        try
        {
            showLoadingDialog(this);
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }

    @Override
    public void onCancelled()
    {
        dismissDialog();
    }

    /** {@inheritDoc} */
    @Override
    public void refreshData()
    {
        // Get state model from the intent
        stateModel = IntentFactory.getStateModel(getIntent());

        // Setup basic layout
        String service = StringLookup.resolve(0x65 + 2, "");
        // The service name comes from StringLookup; requireNonNull makes a missing inflater fail
        // here with NullPointerException rather than at inflate.
        LayoutInflater inflater = (LayoutInflater) getSystemService(service);
        Objects.requireNonNull(inflater);
        // Inflated with no parent view and then handed to replaceContent to become the card's
        // content.
        View historyContainer = inflater.inflate(LayoutIds.layout_payment_replace_account, null);
        replaceContent(historyContainer);
        navigateWithTitle(getString(StringResourceIds.app_text_one_time_payment_option));
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Clicks are dispatched by view id; clicks from any other view do nothing.
            if (v.getId() == ViewIds.buttonCancel)
            {
                onCancelClicked();
            }
            else if (v.getId() == ViewIds.buttonSubmit)
            {
                onSubmitClicked();
            }
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            // Setup our presenter
            initPresenters();
            initViews();
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onStop()
    {
        try
        {
            super.onStop();
            // Clears the values entered in widgetGroup after the base class's stop handling.
            WorkFlowUiBuildEngine.clearFieldValues(widgetGroup);
        }
        catch (PaymentPayoffReplaceAccount$IOException e)
        {
        }
    }
}
