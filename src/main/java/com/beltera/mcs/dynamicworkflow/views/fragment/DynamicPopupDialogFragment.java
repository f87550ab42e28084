/*
 * Shows a popup that cannot be cancelled, built from a StateModel read from the fragment
 * arguments, with its button labels chosen by the state's page reference. When a button is
 * pressed, the popup closes and the state's submit-action parameter may be rewritten to a value
 * chosen by page reference. The state is then passed to DynamicWorkflow, with this fragment as its
 * listener. Workflow callbacks hide the host's loading dialog and pass the result or error on to
 * the BaseCardWorkFlowActivity captured in onAttach. A negative click on an unhandled page
 * reference starts no workflow step and notifies the optional PopupActionListener instead.
 */
package com.beltera.mcs.dynamicworkflow.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringTable;
import com.beltera.mcs.TextLookup;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.widgets.CustomDialog;

import java.util.Map;

/**
 * This is a popup fragment
 */

public class DynamicPopupDialogFragment extends DialogFragment implements WorkflowListener {

    private static final String YES_NO_POPUP = "";
    private static final String CONTINUE_CANCEL_POPUP = "";
    private static final String TRAVEL_PLAN_YES_NO_POPUP = "";
    private static final String DELETE_CANCEL_POPUP = "";
    private static final String CANCEL_DISCARD_POPUP = "";
    private static final String OK_POPUP = "";
    private static final String APP_NAME_PLACE_HOLDER = "";

    /** StateModel, The state model */
    private StateModel stateModel;

    /** CustomDialog, The alert dialog*/
    CustomDialog alertDialog;

    /** BaseWorkFlowActivity, The hosting workflow activity */
    private BaseCardWorkFlowActivity baseWorkFlowActivity;

    /** PopupActionListener*/
    private PopupActionListener popupActionListener;

    // Fragment lifecycle methods
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host is stored only when the context is a BaseCardWorkFlowActivity. Otherwise it
        // stays null, and every later forwarding and loading-dialog call is skipped through null
        // checks.
        if (context instanceof BaseCardWorkFlowActivity) {
            this.baseWorkFlowActivity = (BaseCardWorkFlowActivity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        String cancelText = "";
        String okText = "";

        // Every handler below reads this model, so it must be set before the title, description
        // and buttons are built from it.
        stateModel = IntentFactory.getStateModel(getArguments());
        alertDialog = new CustomDialog(getContext());
        // The back key cannot close the dialog, so the user has to press one of its buttons.
        alertDialog.setCancelable(false);
        setAlertTitle();
        setAlertDescription();

        // Page references are compared case-insensitively, and the first matching branch wins. An
        // unmatched reference falls through to the OK and Cancel labels.
        if (StringTable.decode(3355, "").equalsIgnoreCase(stateModel.getPageReference())
                || StringTable.decode(9, "").equalsIgnoreCase(stateModel.getPageReference())) {
            okText = getString(StringResourceIds.app_global_yes_text);
            cancelText = getString(StringResourceIds.app_global_no_text);
        } else if (StringTable.decode(147, "").equalsIgnoreCase(stateModel.getPageReference())) {
            okText = getString(StringResourceIds.app_global_continue_text);
            cancelText = getString(StringResourceIds.app_global_cancel_text);
        } else if (StringTable.decode(61, "").equalsIgnoreCase(stateModel.getPageReference())) {
            // This branch leaves cancelText empty, so the check below adds no second button and
            // the popup shows a single button.
            okText = getString(StringResourceIds.app_global_ok_text);
        } else if (StringTable.decode(885, "").equalsIgnoreCase(stateModel.getPageReference())) {
            okText = getString(StringResourceIds.app_global_delete_text);
            cancelText = getString(StringResourceIds.app_global_cancel_text);
        } else if (StringTable.decode(4, "").equalsIgnoreCase(stateModel.getPageReference())) {
            okText = getString(StringResourceIds.app_global_discard_text);
            cancelText = getString(StringResourceIds.app_global_cancel_text);
        } else {
            okText = getString(StringResourceIds.app_global_ok_text);
            cancelText = getString(StringResourceIds.app_global_cancel_text);
        }

        alertDialog.setButton1(okText, this::handlePositiveClick);

        // The second button is added only when a label was chosen for it.
        if (!TextUtils.isEmpty(cancelText)) {
            alertDialog.setButton2(cancelText, this::handleNegativeClick);
        }

        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Sets the alert dialog title text
     */
    private void setAlertTitle() {
        if (!TextUtils.isEmpty(stateModel.getPageTitle())) {
            String title = stateModel.getPageTitle();
            // When the title contains one looked-up text, another looked-up text in it is replaced
            // with the app name resource.
            if (title.contains(TextLookup.decode("", 4))) {
                title = title.replace(TextLookup.decode("", 1855), getString(StringResourceIds.app_appName_value));
            }
            alertDialog.setTitle(title);
        }
    }

    /**
     * Sets the alert description, on the basis of the state parameter list.
     */
    private void setAlertDescription() {
        String description = null;
        // The loop runs over every parameter, so when several POPUP_CONTENT parameters have
        // non-null values, the last one wins. Each value is cast to String.
        for (StateParameterModel param : stateModel.getStateParameterList()) {
            if (StateParameterType.POPUP_CONTENT == StateParameterType.get(param.getParamType())) {
                if (param.getValue() != null) {
                    description = (String) param.getValue();
                }
            }
        }
        // Popup content takes priority over the model's own description. If both are empty, no
        // message is set.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(description)) {
            alertDialog.setMessage(description);
        } else if (!TextUtils.isEmpty(stateModel.getDescription())) {
            alertDialog.setMessage(stateModel.getDescription());
        }
    }

    /**
     * Handles positive click.
     *
     * @param view, The view on which the button is clicked.
     */
    private void handlePositiveClick(final View view) {
        onPositiveButtonClicked();
    }

    /**
     * Handles negative click.
     *
     * @param view, The view on which the button is clicked.
     */
    private void handleNegativeClick(final View view) {
        try {
            // Passes the dialog created in onCreateDialog, which the negative handler dismisses.
            onNegativeButtonClicked(alertDialog);
        } catch (DynamicPopupDialogFragment$IOException e) {
        }
    }

    /**
     * Defines behavior when positive button is clicked.
     */
    private void onPositiveButtonClicked() {
        // The popup is dismissed before the workflow is advanced.
        alertDialog.dismiss();

        // Only these three page references rewrite the submit action. For any other reference, the
        // parameter keeps its current value, but getNextState still runs after every positive
        // click.
        if (StringTable.decode(651, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(161, ""));
        } else if (StringTable.decode(3, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(38, ""));
        } else if (StringTable.decode(6, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(94, ""));
        }

        getNextState();
    }


    /**
     * Defines behavior when negative button is clicked.
     *
     * @param dialog, The dialog on which the button is clicked.
     */
    private void onNegativeButtonClicked(CustomDialog dialog) {
        dialog.dismiss();
        // Two of these references are also handled on the positive side. Those popups therefore
        // send one submit action on the positive button and a different one on the negative
        // button.
        if (StringTable.decode(3, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(-20, ""));
            getNextState();
        } else if (StringTable.decode(165, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(35, ""));
            getNextState();
        } else if (StringTable.decode(6, "").equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringTable.decode(-11, ""));
            getNextState();
        } else {
            // For any other page reference, the workflow is not advanced, and only a listener set
            // through setPopupActionListener is notified.
            if (popupActionListener != null) {
                popupActionListener.onAction();
            }
        }
    }

    /**
     * Updates the submit action
     * @param submitAction, to be updated
     */
    private void updateStateSubmitAction(String submitAction) {
        try {
            // Every parameter whose key resolves to SUBMIT_ACTION is overwritten. If there is
            // none, the model goes on unchanged.
            for (StateParameterModel param : stateModel.getStateParameterList()) {
                if (StateParameterName.SUBMIT_ACTION == StateParameterName.get(param.getStateParamKey())) {
                    param.setValue(submitAction);
                }
            }
        } catch (DynamicPopupDialogFragment$IOException e) {
        }
    }

    // Process information to next state
    private void getNextState() {
        // When the workflow cannot proceed, the click only closes the popup and no request starts.
        if (DynamicWorkflow.canProceed()) {
            // The loading dialog is shown before the workflow starts so it stays visible while the
            // request is pending. Because this fragment is attached as the listener, the outcome
            // comes back to onResponse or onError.
            showDialog();
            DynamicWorkflow.attach(getActivity(), this).start(stateModel);
        }
    }

    // Workflow listener interface methods
    @Override
    public void onResponse(final Map<String, Object> stateObject) {
        // The loading indicator is hidden before the host handles the new state.
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onResponse(stateObject);
        }
    }

    /**
     * Error callbacks follow the same pattern: hide the loading dialog, then forward to the host
     * if one was attached.
     */
    @Override
    public void onError(final McsApiResponse<?> errorResponse) {
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onError(errorResponse);
        }
    }

    @Override
    public void onError(final int errorCode, final String errorMessage) {
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onError(errorCode, errorMessage);
        }
    }

    /**
     * This method is used to dismiss the dialog
     */
    private void dismissDialog() {
        // The host is used through its BaseDrawerActivity type, which provides the loading-dialog
        // methods.
        BaseDrawerActivity activity = baseWorkFlowActivity;
        if (activity != null) {
            activity.dismissDialog();
        }
    }

    /**
     * This method is used to show the dialog
     */
    private void showDialog() {
        BaseDrawerActivity activity = baseWorkFlowActivity;
        if (activity != null) {
            // The activity passes itself as the context for its own loading dialog.
            activity.showLoadingDialog(activity);
        }
    }

    @Override
    public void progressedToNextState(final String nextState) {
        try {
            // Reaching the next state closes both the popup and the loading indicator.
            alertDialog.dismiss();
            dismissDialog();
        } catch (DynamicPopupDialogFragment$IOException ex) {
        }
    }

    /**
     * Sets the popup action listener
     * @param popupActionListener, to be set
     */
    public void setPopupActionListener(PopupActionListener popupActionListener) {
        try {
            // The stored listener is used only in the negative-click fallback for page references
            // that are not handled.
            this.popupActionListener = popupActionListener;
        } catch (DynamicPopupDialogFragment$IOException e) {
        }
    }

    /**
     * Popup action listener listens on any negative action performed on the popup
     */
    public interface PopupActionListener {

        /**
         * pop up action to be performed
         */
        void onAction();
    }
}
