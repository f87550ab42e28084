package com.beltera.mcs.dynamicworkflow.core;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.StateDataSource;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.data.utils.WorkflowModelMapper;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

import java.util.Map;

/**
 * The running workflow (one at a time): it sends a state to the server through the api client,
 * maps the answer to the next state and routes that state to its screen or popup.
 */
public class DynamicWorkflow implements WorkFlowApiResponseListener, NavigationCallback {
    private static DynamicWorkflow instance;

    private final Application application;
    private final WorkflowConfig config;
    private final WorkFlowApiClient apiClient;
    private final StateDataSource dataSource;
    private FragmentActivity activity;
    private WorkflowListener listener;
    private WorkflowNavigator navigator;
    private boolean requestPending;

    private DynamicWorkflow(Application application, FragmentActivity activity, WorkflowConfig config,
                            WorkFlowApiClient apiClient, StateDataSource dataSource, WorkflowListener listener) {
        this.application = application;
        this.config = config;
        this.apiClient = apiClient;
        this.dataSource = dataSource;
        this.activity = activity;
        this.listener = listener;
        this.navigator = new WorkflowNavigator(activity, config, this);
    }

    /**
     * Creates the running workflow, replacing any earlier one.
     */
    public static DynamicWorkflow create(Application application, FragmentActivity activity, WorkflowConfig config,
                                         WorkFlowApiClient apiClient, StateDataSource dataSource, WorkflowListener listener) {
        instance = new DynamicWorkflow(application, activity, config, apiClient, dataSource, listener);
        return instance;
    }

    /**
     * Hands the running workflow to the given screen and listener; null when none runs.
     */
    public static DynamicWorkflow attach(FragmentActivity activity, WorkflowListener listener) {
        if (instance != null) {
            instance.activity = activity;
            instance.listener = listener;
        }
        return instance;
    }

    public static boolean isActive() {
        return instance != null;
    }

    /**
     * Ends the running workflow.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * True when a workflow runs and no request of it is waiting for its answer.
     */
    public static boolean canProceed() {
        return instance != null && !instance.requestPending;
    }

    /**
     * Starts the flow: with no state it asks for the flow's first state, else it sends the given
     * state with the values filled in to the server; the answer arrives in onResponse.
     */
    public void start(StateModel stateModel) {
        String cardReferenceId = stateModel != null && stateModel.getCardReferenceId() != null
                ? stateModel.getCardReferenceId() : config.getFlowId();
        Map<String, Object> request = StateMachineRequest.create(stateModel, cardReferenceId, config.getExtras());
        requestPending = true;
        apiClient.request(config.getBaseUrl(), request, this);
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        requestPending = false;
        State state = WorkflowModelMapper.toState(response);
        if (listener != null) {
            listener.onResponse(response);
        }
        if (state != null && navigator.navigate(activity, state, config) && listener != null) {
            listener.progressedToNextState(state.getPageReference());
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        requestPending = false;
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }

    @Override
    public void onFinished() {
        if (instance == this) {
            reset();
        }
    }

    /**
     * The flow's closing screen was started, so the flow is over.
     */
    @Override
    public void onIntentStarted() {
        onFinished();
    }
}
