/*
 * Builds one page of a card workflow from the current state model and puts it in place of the
 * screen content. Each refreshData call first runs the base refresh, creates the workflow UI
 * engine and presenter if they are missing, and then builds a fresh scrolling layout. That layout
 * holds the state's title and description, the form fields of the widget the engine builds, and
 * submit and cancel buttons. The buttons send their clicks to this activity, and the workflow base
 * tells them apart by their view ids.
 */
package com.beltera.mcs.views.fraudalert;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;

/**
 * A page of the fraud alert workflow: the state's title and description, the fields the workflow
 * sends for it, and submit / cancel (handled by the workflow base).
 */
public class FraudAlertStatusActivity extends BaseCardWorkFlowActivity {

    @Override
    public void refreshData() {
        // The base refresh runs first, before the page is built from stateModel.
        super.refreshData();
        // The engine and presenter are created only once and are reused on later refreshes.
        if (flowHandler == null) {
            flowHandler = new WorkFlowUiBuildEngine(this);
        }
        if (wellnessPresenter == null) {
            wellnessPresenter = new CreditScorePresenter(this, this);
        }

        // A completely new view tree is built on each refresh and replaces the old content, not
        // added to it.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);

        // With no state model the page holds only the two buttons.
        if (stateModel != null) {
            TextView title = new TextView(this);
            title.setText(stateModel.getPageTitle());
            layout.addView(title);
            TextView description = new TextView(this);
            description.setText(stateModel.getDescription());
            layout.addView(description);

            // currentWidget is kept so the form's fields stay reachable after the page is built.
            currentWidget = flowHandler.buildPage(stateModel);
            if (currentWidget != null && currentWidget.getFormFields() != null) {
                for (FormElement element : currentWidget.getFormFields()) {
                    // Only views that have no parent yet are added, because Android throws if a
                    // view that already has a parent is added again.
                    if (element.getView() != null && element.getView().getParent() == null) {
                        layout.addView(element.getView());
                    }
                }
            }
        }

        Button submit = new Button(this);
        // The fixed ids are what let the shared click handler tell submit from cancel.
        submit.setId(ViewIds.buttonSubmit);
        submit.setText(StringResourceIds.app_global_ok_text);
        submit.setOnClickListener(this);
        layout.addView(submit);

        Button cancel = new Button(this);
        cancel.setId(ViewIds.buttonCancel);
        cancel.setText(StringResourceIds.app_global_cancel_text);
        cancel.setOnClickListener(this);
        layout.addView(cancel);

        replaceContent(scrollView);
    }
}
