/*
 * Shows a menu for a pending card application that lets the user start a new application, resume
 * the pending one or delete it. initViews builds the ResumeMenuController, inflates the layout
 * into the base activity's content and reads the pending application held by the DcsManager
 * singleton. If there is none, or it has no menu option list, it goes straight to
 * openNewApplication; otherwise configureMenuOptions shows the matching buttons. Clicks are routed
 * through onClick, and the controller calls back through showPendingApplication and
 * onNoPendingApplications, both of which close the loading dialog.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.dcs.cardissuance.controller.ResumeMenuController;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.AppReferenceIdListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.OnDotDialogUtils;

import java.util.List;

public class ResumeMenuActivity extends DcsBaseActivity implements AppReferenceIdListener,View.OnClickListener,PendingApplicationListener, ConfirmationCallBack{

    /**
     * Created in initViews; the start-new dialog callback uses it, so initViews must run before
     * any button can be clicked.
     */
    private ResumeMenuController resumeController;
    /**
     * The three buttons are only looked up and given click listeners in configureMenuOptions, so
     * clicks can only reach onClick once that method has run with a usable option list.
     */
    private LinearLayout startNewButton;
    private LinearLayout resumeButton;
    private LinearLayout deleteButton;

    /**
     * Reads the pending application from DcsManager on each call and leaves the screen untouched
     * if the application or its option list is null. Each button is located, wired to this
     * activity and set VISIBLE or GONE depending on whether its code is in the list.
     */
    private void configureMenuOptions() {
        CheckPendingApplicationsResponse.PendingApplicationInfo application = DcsManager.getInstance().getPendingApplicationInfo();
        if (application != null && application.getJourneyStartMenuOptionList() != null) {
            // Each menu button is shown only when its option is offered for the pending application
            List<String> startMenuOptions = application.getJourneyStartMenuOptionList();
            startNewButton = findViewById(ViewIds.startNewButton);
            startNewButton.setOnClickListener(this);
            startNewButton.setVisibility(startMenuOptions.contains(StringDecoder.a("",69)) ? View.VISIBLE : View.GONE);
            resumeButton = findViewById(ViewIds.resumeButton);
            resumeButton.setOnClickListener(this);
            resumeButton.setVisibility(startMenuOptions.contains(StringDecoder.a("",341)) ? View.VISIBLE : View.GONE);
            deleteButton = findViewById(ViewIds.delete_application);
            deleteButton.setOnClickListener(this);
            deleteButton.setVisibility(startMenuOptions.contains(StringDecoder.a("",17)) ? View.VISIBLE : View.GONE);

            // The heading, description and resume label are replaced only when the list holds
            // exactly one entry and that entry is this code. For example, a one-element list with
            // this code swaps in the complete-set-up and finish-today strings, while a two-element
            // list containing it keeps the default texts. Text and content description are both
            // set so screen readers announce the new wording.
            if (startMenuOptions.size() == 1  && startMenuOptions.contains(StringDecoder.a("",3))) {
                ((TextView) findViewById(ViewIds.resumeButtonText)).setText(StringResourceIds.complete_set_up);
                ((TextView) findViewById(ViewIds.resumeButtonText)).setContentDescription(getString(StringResourceIds.complete_set_up));
                ((TextView) findViewById(ViewIds.resumeHeadingText)).setText(StringResourceIds.finish_today_heading);
                ((TextView) findViewById(ViewIds.resumeHeadingText)).setContentDescription(getString(StringResourceIds.finish_today_heading));
                ((TextView) findViewById(ViewIds.resumeDescText)).setText(StringResourceIds.finish_today_description);
                ((TextView) findViewById(ViewIds.resumeDescText)).setContentDescription(getString(StringResourceIds.finish_today_description));
            }

        }
    }

    private void showStartNewDialog() {
        // The dialog's onStart is the only callback that acts, calling startNewApplication; onStop
        // and onFinish are empty, so cancelling just closes the dialog.
        OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                resumeController.startNewApplication();
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onFinish() {

            }
        },getString(StringResourceIds.dcs_start_new_application_question),
                getString(StringResourceIds.dcs_start_new_application_info),
                getString(StringResourceIds.app_global_continue_text),
                getString(StringResourceIds.app_global_cancel_text),null);
    }

    @Override
    public void showPendingApplication(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplication) {
        // Closes the loading dialog and then rebuilds the buttons from the application stored in
        // DcsManager.
        dismissDialog();
        configureMenuOptions();
    }

    @Override
    public void openNewApplication() {
        // The loading indicator shown here is hidden again in onConfirm.
        showLoadingDialog(this);
        startCardIssuance(this,this);
    }

    @Override
    public void initViews() {
        resumeController = new ResumeMenuController(this,this);
        View child = ((LayoutInflater) this.getSystemService(StringDecoder.a("",56)))
                .inflate(LayoutIds.activity_resume_menu,null);
        replaceContent(child);
        setupTitleBar(true,false,getString(StringResourceIds.get_new_card_title),null,null);
        findViewById(ViewIds.titlebar).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplication = DcsManager.getInstance().getPendingApplicationInfo();
        // Without menu options there is nothing to choose, so the screen skips the menu and starts
        // a new application at once.
        if (pendingApplication == null || pendingApplication.getJourneyStartMenuOptionList() == null) {
            openNewApplication();
        }
        else{
            configureMenuOptions();
        }
    }

    @Override
    public void onAppReferenceIdReceived(AppReferenceIdResponse response) {
        ApplicationFlowManager.getInstance().resumeApplication(this,this);
    }

    @Override
    public void onNoPendingApplications() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the button fields set in configureMenuOptions.
        if(view == startNewButton) {
            showStartNewDialog();
        }
        else if (view == resumeButton) {
            navigateBack(this);
            ApplicationFlowManager.getInstance().resumeApplication(this,this);
        }
        else if(view == deleteButton){
            deleteApplication(this);
        }
    }

    @Override
    public void onConfirm() {
        hideLoading();
    }
}
