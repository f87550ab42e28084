/*
 * Provides the shared behaviour of card workflow screens. On create it reads the state model from
 * the launching intent and sets a default currency symbol, and loadCardSummary later replaces that
 * symbol and shows the card's user names and number. A submit click validates the current form,
 * copies its values into the state model and hands it to the credit wellness presenter. Server
 * replies arrive through onData, which either stops at a close command or shows an error dialog
 * for a non-zero status, and error callbacks go through onCancel to dismiss the loading dialog.
 */
package com.beltera.mcs.dynamicworkflow.views.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.StateModelFiller;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.EditableWidget;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffCallbacks;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffPresenter;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Base activity for workflow screens that show a card summary and submit a form
 * built from the current state model.
 */
public abstract class BaseCardWorkFlowActivity extends BaseDrawerActivity implements WorkflowListener, View.OnClickListener, CreditWellnessListener {
    /**
     * When true, onStop clears the values entered in currentWidget; set it to false to keep those
     * values when the screen stops.
     */
    protected boolean clearWidgetOnStop = true;

    protected PaymentPayoffPresenter payoffPresenter;
    /**
     * Rebuilt on every initPresenters call, unlike payoffPresenter, which is kept once created.
     */
    protected WorkFlowUiBuildEngine flowHandler;
    /**
     * Receives the filled state model on submit, so it has to be set before a submit click reaches
     * handleSubmit.
     */
    protected CreditScorePresenter wellnessPresenter;
    /**
     * Holds the default currency string from resources after onCreate, and is overwritten with the
     * card summary's symbol when a summary is found.
     */
    protected String currencySymbol;

    /**
     * The form currently shown. While it is null, submit clicks do nothing. onStop clears the
     * fields of this form.
     */
    protected FormModel currentWidget;
    /**
     * Read from the launching intent in onCreate or refreshData, and only while still null, so
     * neither call replaces a model that is already set.
     */
    protected StateModel stateModel;

    /**
     * Creates the flow handler and, if not yet present, the payoff presenter.
     * @param payoffCallbacks the callback to be registered with the presenter.
     */
    protected void initPresenters(PaymentPayoffCallbacks payoffCallbacks) {

        flowHandler = new WorkFlowUiBuildEngine(this);

        // The null check makes repeated calls keep the first presenter and its callbacks, so
        // callbacks passed in later calls are not registered.
        if (payoffPresenter == null) {
            payoffPresenter = new PaymentPayoffPresenter(this, payoffCallbacks);
        }
    }

    /**
     * Loads the card summary
     */
    protected void loadCardSummary() {

        //load the details
        CardDataSource source = new CardDataSource(this, AssetStringStore.getInstance());

        // Needs stateModel, which onCreate sets; the card reference id and group id select the
        // card whose summary is resolved.
        CardSummaryModel summaryModel = (CardSummaryModel) source.resolveValue(stateModel.getCardReferenceId(), stateModel.getGroupId());

        // With no summary for this card the views stay untouched and the default currency symbol
        // stays in place.
        if (summaryModel == null) {
            return;
        }

        //display card summary view
        ViewFlipper userSpinnerViewFlipper = (ViewFlipper) findViewById(ViewIds.vfUserNames);
        OnDotAppUtils.showUserNames(this, summaryModel.getUsername(), userSpinnerViewFlipper, null, true);
        ((TextView) findViewById(ViewIds.txtCardNumber)).setText(summaryModel.getCrdTypeWithNo1());

        currencySymbol = summaryModel.getCurrencySymbol();
    }

    /**
     * Sets the keyboard action of the last editable field to done
     * @param widgets the list of all the returned widgets
     */
    protected void configureLastFieldImeOptions(List<FormElement> widgets) {
        try {
            // The iterator starts at size and steps backwards, so the last element is visited
            // first and only the last editable widget gets the done action. For example, with
            // [amount field, note field, link] the note field gets it. An empty list, or one with
            // no editable widget, changes nothing.
            ListIterator<FormElement> listIterator = widgets.listIterator(widgets.size());

            while(listIterator.hasPrevious()) {
                FormElement widget = listIterator.previous();

                if (widget instanceof EditableWidget) {

                    ((EditableWidget)widget).setSoftKeyboardImeOptions(EditorInfo.IME_ACTION_DONE);

                    break;
                }
            }
        } catch (BaseWorkFlowActivity$IOException e) {}
    }

    /**
     * Resets the workflow and leaves the screen.
     */
    public void exitFlow() {
        try {
            DynamicWorkflow.reset();

            // Calls the superclass back handling directly, because this class's onBackPressed
            // itself calls exitFlow and would loop. The workflow is reset before the screen goes
            // away.
            super.onBackPressed();
        } catch (BaseWorkFlowActivity$IOException e) {}
    }

    /**
     * General dialog that is used to exit from the activity if the server is not available.
     */
    public void showServerUnreachableDialog() {
        try {
            // Only onStart acts, and it finishes this activity so the screen closes. The stop and
            // finish callbacks do nothing.
            EmptyListenerAdapter listener = new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                    try {
                        BaseCardWorkFlowActivity.this.finish();
                    } catch (BaseWorkFlowActivity$IOException e) {}
                }

                @Override
                public void onStop() {

                }

                @Override
                public void onFinish() {

                }
            };

            // Uses the app name as the title and the server-unreachable text as the message, with
            // the OK label passed as the button text.
            OnDotDialogUtils.showDialog(this, listener, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_serverUnreachable_text), getString(StringResourceIds.app_global_ok_text), null, null);
        } catch (BaseWorkFlowActivity$IOException e) {}
    }

    @Override
    public void showLoading() {
        try {
            showLoadingDialog(this);
        } catch (BaseWorkFlowActivity$IOException e) {}
    }

    @Override
    public void dismissLoading() {
        dismissDialog();
    }

    @Override
    public void onCancel() {
        try {
            // Dismisses any loading dialog before the superclass cancel handling runs.
            dismissDialog();

            super.onCancel();
        } catch (BaseWorkFlowActivity$IOException e) {}
    }

    @Override
    public void refreshData() {
        // Same lazy read as in onCreate, so a refresh only fills a missing model.
        if (stateModel == null) {
            stateModel = IntentFactory.getStateModel(getIntent());
        }
    }

    /**
     * Validates the current form and submits the filled state model.
     */
    private void handleSubmit() {
        if (currentWidget != null) {

            // validate runs before isValid so that the result reflects the current input. An
            // invalid form stays on screen and nothing is submitted.
            currentWidget.validate();

            if (currentWidget.isValid()) {

                hideKeyboard();

                // Values are copied into the state model before submit, so the presenter receives
                // what the user entered.
                StateModelFiller.fillStateModel(currentWidget, stateModel);

                wellnessPresenter.submit(stateModel);
            }
        }
    }

    /**
     * This method handles a back action in the flow.
     */
    private void handleCancel() {
        exitFlow();
    }

    /**
     * Returns the error message of the response, or null if it can't be read.
     */
    private String extractErrorMessage(Map<String, Object> map) {
        try {
            // If reading the message throws the caught exception type, this returns null, which
            // onData treats the same as an empty message.
            return resolveServerMessage(map, null);
        } catch (BaseWorkFlowActivity$IOException e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        exitFlow();
    }

    @Override
    public void onClick(View v) {
        // Only the submit and cancel buttons are handled; clicks on any other view are ignored.
        if(v.getId() == ViewIds.buttonSubmit) {
            handleSubmit();
        }
        else if (v.getId() == ViewIds.buttonCancel) {
            handleCancel();
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currencySymbol = getString(StringResourceIds.default_currency);

        if (stateModel == null) {
            stateModel = IntentFactory.getStateModel(getIntent());
        }
    }

    @Override
    public void onError(McsApiResponse<?> errorResponse) {
        // Both error callbacks end in onCancel, which dismisses the loading dialog and then runs
        // the superclass cancel handling.
        onCancel();
    }

    @Override
    public void onError(int statusCode, String message) {
        onCancel();
    }

    @Override
    public void onCreditScoreStatus(CreditScoreStatus scoreStatus) {

    }

    @Override
    public void onResponse(Map<String, Object> parameterMap) {
        dismissDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();

        dismissDialog();

        if (clearWidgetOnStop) {
            // Runs after the superclass stop and the dialog dismissal, so the form's entered
            // values are gone when the screen comes back.
            WorkFlowUiBuildEngine.clearFieldValues(currentWidget);
        }
    }

    /**
     * @param stateToProgressTo the state to progress to.
     */
    @Override
    public void progressedToNextState(String stateToProgressTo) {
        dismissDialog();
    }

    @Override
    public void onData(Map<String, Object> parameterMap) {
        try {
            // The status code and error message come from the map extracted from the parameters,
            // while the next state is read from the full parameter map.
            Map<String, Object> map = extractMap(parameterMap);

            int statusCode = parseStatusCode(map);
            String stateToProgressTo = getOptionalString(parameterMap);

            // A close command ends handling here, before the status is checked, so no error dialog
            // appears for it.
            if (handleCloseCommand(stateToProgressTo)) {

                return;
            }
            else if (statusCode != 0) {

                // Any non-zero status counts as an error, but a null or empty message means no
                // dialog is shown.
                String message = extractErrorMessage(map);

                if (!TextUtils.isEmpty(message)) {
                    showErrorDialog(getStringValue(map), message, false);
                }
            }
        } catch (BaseWorkFlowActivity$IOException e) {}
    }
}
