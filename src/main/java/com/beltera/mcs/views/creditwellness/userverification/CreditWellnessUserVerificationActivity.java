/*
 * Builds a card-style verification screen that collects an SSN from workflow state parameters.
 * onCreate first creates the controller, the credit score presenter and the UI build engine, then
 * binds the views, then turns each state parameter into a form element through the build engine.
 * Every element goes into the shared currentWidget form, and only the SSN boxed-text element is
 * also added to the social security container. refreshData inflates the layout, replaces the
 * content, sets the title bar and moves accessibility focus to the title.
 */
package com.beltera.mcs.views.creditwellness.userverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;

import java.util.ArrayList;
import java.util.List;

public class CreditWellnessUserVerificationActivity extends BaseCardWorkFlowActivity {
    /**
     * Set in bindViews; populateStateParameters needs it non-null whenever an SSN boxed-text
     * parameter is present.
     */
    private LinearLayout socialSecurityContainer;

    /**
     * Fills the inherited controller, wellnessPresenter and flowHandler fields; flowHandler must
     * exist before populateStateParameters asks it to create widgets.
     */
    private void initPresenters() {
        controller = new UserVerificationController(this, this);

        wellnessPresenter = new CreditScorePresenter(this, this);

        flowHandler = new WorkFlowUiBuildEngine(this);
    }

    /**
     * Passing this as the click listener compiles only because the activity is a
     * View.OnClickListener, so its own onClick handles both cancel and submit.
     */
    private void bindViews() {
        socialSecurityContainer = findViewById(ViewIds.socialSecurityInformationContainer);
        findViewById(ViewIds.buttonCancel).setOnClickListener(this);
        findViewById(ViewIds.buttonSubmit).setOnClickListener(this);

    }

    /**
     * Replaces currentWidget with a new form holding one FormElement per parameter, in list order;
     * a null parameter list gives a form with no fields.
     */
    private void populateStateParameters(){
        currentWidget = new FormModel();
        List<StateParameterModel> stateParameters = stateModel.getStateParameterList();
        List<FormElement> formElements = new ArrayList<FormElement>();

        if (stateParameters != null) {

            for(StateParameterModel parameter : stateParameters){
                // The raw type and key strings are mapped to enum constants so the SSN check below
                // can compare them by identity.
                StateParameterType paramType = StateParameterType.get(parameter.getParamType());
                StateParameterName paramName = StateParameterName.get(parameter.getStateParamKey());
                FormElement currentFormElement = flowHandler.createWidget(parameter);

                // only the SSN boxed text widget is placed in the social security container
                if((paramType == StateParameterType.BOXED_TEXT) && (paramName == StateParameterName.SSN)){
                    socialSecurityContainer.addView(currentFormElement.getView());
                }
                // The SSN element is added here too, so it is both shown in the container and
                // counted as a form field.
                formElements.add(currentFormElement);
            }

        }

        currentWidget.setFormFields(formElements);
        // Runs after the list is complete, so it sees the final field order.
        configureLastFieldImeOptions(formElements);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: presenters first (flowHandler is used for widgets), then views (the
        // container is used for the SSN field), then parameters.
        initPresenters();

        bindViews();

        populateStateParameters();
    }

    @Override
    public void refreshData() {
        // The inflater is a system service fetched by a looked-up name; a null result skips the
        // whole refresh, including the title setup.
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(StringLookup.lookup(4, ""));
        if(inflater != null) {
            // Inflated without a parent and handed to replaceContent, which installs it as the
            // screen content.
            View contentView = inflater.inflate(LayoutIds.activity_credit_wellness_ssn_verification, null);
            this.replaceContent(contentView);
            this.setupTitleBar(true, false, true, this.getString(StringResourceIds.app_credit_score_enrollment_user_verification_title_text));

            // Making the title focusable, focusing it and sending TYPE_VIEW_FOCUSED moves screen
            // reader focus to the title after the content swap.
            this.titleView.setFocusable(true);
            this.titleView.requestFocus();
            this.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            this.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // A null listener makes logo taps do nothing on this screen.
            this.logoImage.setOnClickListener(null);
        }
    }
}
