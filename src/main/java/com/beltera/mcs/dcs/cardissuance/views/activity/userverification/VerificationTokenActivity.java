/*
 * Token entry screen that ConfirmDOBActivity and ConfirmSSNActivity reuse by overriding the title,
 * info and hint hooks. A click sends the entry to the presenter's verifyUser. The presenter
 * answers through StepViewListener: showStepMessage shows a hint, showFirstStep clears the field,
 * and showLastStep continues the journey through ApplicationFlowManager.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationPresenter;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.StepViewListener;

/**
 * The user enters the security token sent to the chosen channel; once verified the journey goes on.
 */
public class VerificationTokenActivity extends DcsBaseActivity implements StepViewListener, View.OnClickListener, ConfirmationCallBack {
    private UserVerificationPresenter presenter;
    private EditText entryView;
    private Button nextButton;

    /**
     * These hooks are not abstract: the security-token texts are the defaults, and subclasses
     * replace them.
     */
    protected int getTitleRes() {
        return StringResourceIds.dcs_token_verification_title;
    }

    protected int getInfoRes() {
        return StringResourceIds.dcs_mfa_security_token_description;
    }

    protected int getHintRes() {
        return StringResourceIds.dcs_security_token_hint_text;
    }

    @Override
    public void initViews() {
        // The presenter is created before any view, so it exists before the first click.
        presenter = new UserVerificationPresenter(this, this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setText(getInfoRes());
        root.addView(info);
        entryView = new EditText(this);
        entryView.setHint(getHintRes());
        root.addView(entryView);
        nextButton = new Button(this);
        nextButton.setText(StringResourceIds.app_global_continue_text);
        nextButton.setOnClickListener(this);
        root.addView(nextButton);
        replaceContent(root);
        setupBackNavigationPopup(getString(getTitleRes()), DCS_DISCARD_POPUP.SHOW);
        setBackButtonEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The screen is its own click listener, so it checks which view was clicked; an empty
        // entry sends nothing.
        if (v == nextButton && entryView.length() > 0) {
            presenter.verifyUser(entryView.getText().toString());
        }
    }

    @Override
    public void showStepMessage(int stepIndex, String stepHint) {
        // A null hint shows nothing.
        if (stepHint != null) {
            showToast(stepHint);
        }
    }

    @Override
    public void showLastStep() {
        // The screen is the callback, so its onConfirm hides loading once the flow moves on.
        ApplicationFlowManager.getInstance().continueFlow(this, this);
    }

    @Override
    public void showFirstStep() {
        // Setting null empties the field so the user can enter the value again.
        entryView.setText(null);
    }

    @Override
    public void onConfirm() {
        hideLoading();
    }
}
