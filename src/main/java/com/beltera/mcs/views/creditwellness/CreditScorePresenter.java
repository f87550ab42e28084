package com.beltera.mcs.views.creditwellness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;

/**
 * Credit score logic shared by the landing screen, the score screen and the enrolment pages: whether
 * the feature is on, loading the user's score, submitting the verification page, opening the score.
 * The credit score's feature name and its request are hidden strings that no line of the app names:
 * the feature reads as off and no score is asked for.
 */
public class CreditScorePresenter {

    private final Activity activity;
    private final CreditWellnessListener listener;

    public CreditScorePresenter(Activity activity, CreditWellnessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Whether this user's product offers the credit score: its feature name is hidden, so no. */
    public static boolean isEnabled(Context context) {
        return false;
    }

    /** Would ask the server for the user's credit score; the request's name is hidden, so none goes out. */
    public void loadCreditScoreStatus() {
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

    /** Opens the credit score screen; no score has been loaded, so the screen asks for one itself. */
    public void showScore() {
        Intent intent = ViewCreditScoreActivity.createIntent(activity, null);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
