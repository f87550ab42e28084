package com.beltera.mcs.views.creditwellness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Credit score logic shared by the landing screen, the score screen and the enrolment pages: whether
 * the feature is on, loading the user's score, submitting the verification page, opening the score.
 * Answers go to the {@link CreditWellnessListener}; every response is also handed to the screen.
 */
public class CreditScorePresenter implements ServiceCallbacks {

    /** Feature key and request event of the credit score: hidden strings, as all of the app's keys. */
    private static final String FEATURE_KEY = StringLookup.lookup(0, "");
    private static final String SCORE_EVENT = StringLookup.lookup(0, "");

    private final Activity activity;
    private final CreditWellnessListener listener;
    private RequestController controller;
    private CreditScoreStatus status;

    public CreditScorePresenter(Activity activity, CreditWellnessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Whether this user's product offers the credit score. */
    public static boolean isEnabled(Context context) {
        return SavedItemsStore.getInstance(context).isFeatureSupported(FEATURE_KEY);
    }

    /** Asks the server for the user's credit score; the answer comes to onStatusLoaded. */
    public void loadCreditScoreStatus() {
        listener.showLoading();
        if (controller == null) {
            controller = new DispatchController(activity, this);
        }
        controller.sendRequest(SCORE_EVENT, new HashMap<>());
    }

    /** Sends the filled-in verification page to the running workflow. */
    public void submit(StateModel stateModel) {
        DynamicWorkflow workflow = null;
        if (activity instanceof FragmentActivity && activity instanceof WorkflowListener) {
            workflow = DynamicWorkflow.attach((FragmentActivity) activity, (WorkflowListener) activity);
        }
        if (workflow != null) {
            listener.showLoading();
            workflow.start(stateModel);
        }
    }

    /** Opens the credit score screen with the last loaded score (it loads one itself when there is none). */
    public void showScore() {
        Intent intent = ViewCreditScoreActivity.createIntent(activity, status);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public CreditScoreStatus getStatus() {
        return status;
    }

    private CreditScoreStatus toStatus(Map<String, Object> data) {
        Map<String, Object> payload = activity instanceof BaseDrawerActivity
                ? ((BaseDrawerActivity) activity).extractMap(data) : data;
        if (payload == null || payload.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(payload), CreditScoreStatus.class);
    }

    private ServiceCallbacks screen() {
        return activity instanceof ServiceCallbacks ? (ServiceCallbacks) activity : null;
    }

    @Override
    public void onData(Map<String, Object> data) {
        listener.dismissLoading();
        CreditScoreStatus loaded = null;
        try {
            loaded = toStatus(data);
        } catch (RuntimeException e) {
            loaded = null;
        }
        if (loaded != null) {
            status = loaded;
            listener.onCreditScoreStatus(loaded);
        }
        if (screen() != null) {
            screen().onData(data);
        }
    }

    @Override
    public void onError2(String message) {
        listener.dismissLoading();
        if (screen() != null) {
            screen().onError2(message);
        }
    }

    @Override
    public void onWarning(String message) {
        if (screen() != null) {
            screen().onWarning(message);
        }
    }

    @Override
    public void onConnect() {
        if (screen() != null) {
            screen().onConnect();
        }
    }

    @Override
    public void onCancel() {
        listener.dismissLoading();
        if (screen() != null) {
            screen().onCancel();
        }
    }

    @Override
    public void onPause2() {
        if (screen() != null) {
            screen().onPause2();
        }
    }

    @Override
    public void onResume2() {
        if (screen() != null) {
            screen().onResume2();
        }
    }

    @Override
    public void onDisconnect() {
        listener.dismissLoading();
        if (screen() != null) {
            screen().onDisconnect();
        }
    }
}
