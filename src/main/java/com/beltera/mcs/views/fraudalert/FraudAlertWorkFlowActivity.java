/*
 * Starts the fraud alert dynamic workflow from the intent that opened this screen and finishes
 * itself once the workflow advances. onCreate first handles any push notification in the intent,
 * then initWorkflow builds a WorkflowConfig and starts the workflow with this activity as its
 * listener. A loading dialog stays up until one of the listener callbacks dismisses it.
 */
package com.beltera.mcs.views.fraudalert;

import android.os.Bundle;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.util.HashMap;
import java.util.Map;

public class FraudAlertWorkFlowActivity extends BaseDrawerActivity implements WorkflowListener {

    @Override
    public void setupViews() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handlePushNotification(this.getIntent());
        initWorkflow();
    }

    // Builds the workflow configuration and starts the fraud alert flow.
    private void initWorkflow() {
        // Any workflow that is already active is reset first, so the new config starts from a
        // clean state.
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }
        HashMap<String, Object> extras = new HashMap<>();
        // Copies one string extra from the launching intent into the workflow extras; if the
        // intent lacks it, null is stored.
        extras.put(StringDecoder.decode("", 48), getIntent().getStringExtra(StringDecoder.decode("", 6)));
        WorkflowConfig config = WorkflowConfig.createBuilder(this)
                .start(StringDecoder.decode("", 57 * 11))
                .setTitle(StringDecoder.decode("", 2 + 64))
                .setBaseUrl(this.getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(FraudAlertStatusActivity.class)
                .setFlowId(getIntent().getStringExtra(StringDecoder.decode("", -51 - 26)))
                .setExtras(extras)
                .build();
        // Passing this activity as the listener routes the workflow's progress, errors and
        // responses to the callbacks below.
        DynamicWorkflow workflow = DynamicWorkflow.create(getApplication(), this, config,
                new ApiCallbackRelay(this, RequestDispatcher.getInstance()),
                new CardDataSource(this, AssetStringStore.getInstance()),
                this);
        workflow.start(null);
        showLoadingDialog(this);
    }


    /**
     * Dismisses the dialog and closes this activity once the workflow moves to its next state;
     * exceptions from either call are ignored.
     */
    @Override
    public void progressedToNextState(String prevView) {
        try {
            dismissDialog();
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses the dialog, then calls the superclass onCancel directly; exceptions are ignored.
     */
    @Override
    public void onError(int errorCode, String title) {
        try {
            dismissDialog();
            FraudAlertWorkFlowActivity.super.onCancel();
        } catch (Exception e) {
        }
    }

    /**
     * Hands the failure straight to onCancel without reading the response.
     */
    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        onCancel();
    }

    /**
     * Only clears the loading dialog; the response map is not read.
     */
    @Override
    public void onResponse(Map<String, Object> map) {
        dismissDialog();
    }
}
