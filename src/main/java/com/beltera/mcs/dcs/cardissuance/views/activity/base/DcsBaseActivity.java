/*
 * Gives the journey screens a shared shell: the build order, back handling, exit confirmations,
 * and the progress, toast and error hooks that presenters call through BaseViewListener. Screens
 * call setupBackNavigationPopup and then setBackButtonEnabled, because the stored discardPopup
 * decides what a back click does. Every exit prompt here goes through confirmExit, so leaving
 * always ends in JourneyNavigator.exitJourney. Several methods are empty hooks that a screen
 * overrides only when it needs them.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.base;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.BaseViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.views.BaseDrawerActivity;

/**
 * Base of the journey's screens. onCreate builds the screen through initViews() and then calls
 * onAfterInit(), where a screen starts its first request. The title bar's left button goes back,
 * or first asks to leave the journey, as the screen's DCS_DISCARD_POPUP says.
 */
public abstract class DcsBaseActivity extends BaseDrawerActivity implements BaseViewListener {

    /**
     * Only two values change behaviour here. DISABLED goes straight back, and INSTANT_ISSUANCE
     * picks the card-setup exit text. SHOW, DEFAULT and TERMS_AND_CONDITIONS all get the
     * application exit prompt.
     */
    public enum DCS_DISCARD_POPUP {
        SHOW,
        DISABLED,
        DEFAULT,
        TERMS_AND_CONDITIONS,
        INSTANT_ISSUANCE
    }

    /**
     * It starts at DEFAULT, so a screen that shows its back button without calling
     * setupBackNavigationPopup still asks before leaving.
     */
    private DCS_DISCARD_POPUP discardPopup = DCS_DISCARD_POPUP.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before onAfterInit so that the views and presenters a screen creates
        // there exist when its first request starts.
        initViews();
        onAfterInit();
    }

    /**
     * Runs once the screen is built.
     */
    public void onAfterInit() {
    }

    /**
     * These are empty defaults; a screen overrides the ones its flow uses.
     */
    public void onDismiss() {
    }

    public void onSupportRequested(String emailId) {
    }

    public void onCardsLoaded(Loader<Cursor> loader, Cursor data) {
    }

    public void openNewApplication() {
    }

    /**
     * Shows the title bar with the screen's title and keeps how leaving the screen is confirmed.
     */
    public void setupBackNavigationPopup(String title, DCS_DISCARD_POPUP popup) {
        // The mode is stored before the title bar is built, so any later back click reads the
        // current mode.
        discardPopup = popup;
        setupTitleBar(true, false, title, null, null);
    }

    public void setBackButtonEnabled(boolean enabled) {
        View backButton = findViewById(ViewIds.titlebar_icon_left);
        if (backButton != null) {
            backButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
            // Hiding the button also clears its click listener, and showing it again reattaches
            // the handler.
            backButton.setOnClickListener(enabled ? v -> onBackButtonClicked() : null);
        }
    }

    private void onBackButtonClicked() {
        // With DISABLED the system back behaviour runs; any other mode shows a confirmation first.
        if (discardPopup == DCS_DISCARD_POPUP.DISABLED) {
            onBackPressed();
        } else {
            showDiscardPopup();
        }
    }

    /**
     * Asks whether to leave the journey; leaving closes the screen.
     */
    public void showDiscardPopup() {
        if (discardPopup == DCS_DISCARD_POPUP.INSTANT_ISSUANCE) {
            confirmExit(getString(StringResourceIds.dcs_exit_card_setup_text), getString(StringResourceIds.dcs_exit_card_setup_msg));
        } else {
            confirmExit(getString(StringResourceIds.dcs_exit_application_text), getString(StringResourceIds.dcs_exit_application_msg));
        }
    }

    /**
     * Declining the terms, declining the e-signature and deleting the application differ only in
     * the dialog's title and message; each one confirms through confirmExit.
     */
    public void declineTerms(Activity activity) {
        confirmExit(getString(StringResourceIds.dcs_terms_decline_question), getString(StringResourceIds.dcs_terms_decline_info));
    }

    public void showDeclineConfirmation(Activity activity) {
        confirmExit(getString(StringResourceIds.dcs_esignature_decline_question), getString(StringResourceIds.dcs_esignature_decline_info));
    }

    public void deleteApplication(Activity activity) {
        confirmExit(getString(StringResourceIds.dcs_discard_my_application_text), getString(StringResourceIds.dcs_discard_application_msg));
    }

    /**
     * The dialog gets the exit and cancel labels, and its listener's onStop is the only action
     * supplied here, so confirming leaves the journey.
     */
    private void confirmExit(String title, String message) {
        showDialog(new EmptyListenerAdapter() {
            @Override
            public void onStop() {
                JourneyNavigator.exitJourney(DcsBaseActivity.this);
            }
        }, title, message, null, getString(StringResourceIds.dcs_exit_text), getString(StringResourceIds.app_global_cancel_text));
    }

    /**
     * The journey has moved on from this screen.
     */
    public void finishFlow() {
        // Loading is hidden before the screen finishes, so a request that ended the step leaves no
        // spinner open.
        hideLoading();
        finish();
    }

    public void refreshCards(Activity activity) {
        // Only the loader with id 0 is restarted, with no arguments.
        restartLoaders(new int[]{0}, null);
    }

    /**
     * Starts a new application and continues with its first step.
     */
    public void startCardIssuance(Activity activity, ConfirmationCallBack callBack) {
        // The callback is passed on to launchJourney, so the caller hears back once the flow moves
        // on.
        ApplicationFlowManager.getInstance().launchJourney(activity, callBack);
    }

    /**
     * The BaseViewListener methods map directly onto the drawer activity's loading, toast and
     * error helpers.
     */
    @Override
    public void showProgress(Activity activity) {
        showLoadingDialog(activity);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleError(Activity activity, ErrorType errorType, String errorMessage, boolean addBackButtonAction) {
        showError(activity, errorType, errorMessage, addBackButtonAction);
    }
}
