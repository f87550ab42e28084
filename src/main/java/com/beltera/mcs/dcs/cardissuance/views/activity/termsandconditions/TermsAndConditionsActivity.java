/*
 * Displays terms content in a WebView and records whether the user accepts it. initViews creates
 * the TermsConditionsController, inflates the layout, sets up the back-navigation discard popup,
 * wires the views, reads the content id list from the launching intent and asks the controller to
 * load the first id. The controller hands the HTML back through showPrompt. Accept submits
 * selection 1, after which onPromptAccepted continues the flow through ApplicationFlowManager.
 * findViews must run before content can arrive, and loadContentIds must run before
 * loadFirstContent.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.dcs.cardissuance.controller.TermsConditionsController;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PromptViewListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;

public class TermsAndConditionsActivity extends DcsBaseActivity implements PromptViewListener, View.OnClickListener, ConfirmationCallBack {

    private TermsConditionsController controller;
    private Button acceptButton;
    private Button declineButton;
    private WebView termsWebView;
    /**
     * Filled from the launching intent; it stays null when there is no intent or no extra, and
     * only its first element is used here.
     */
    private ArrayList<Integer> contentIds;

    private void loadContentIds() {
        if (getIntent() != null) {
            // The cast is unchecked, so the caller must store an ArrayList of Integer under this
            // key; a different serializable type would throw ClassCastException here.
            contentIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.a("",819));
        }
    }

    private void loadFirstContent() {
        // With a null or empty list, the screen shows an error alert and starts no loading, so
        // nothing is ever displayed in the WebView.
        if (contentIds != null && !contentIds.isEmpty()) {
            showLoadingDialog(this);
            controller.loadContent(contentIds.get(0));
        }
        else{
            OnDotDialogUtils.showAlertDialog(this, getString(StringResourceIds.dcs_error_dialog_title), getString(StringResourceIds.dcs_content_list_is_empty));
        }
    }

    private void findViews() {
        termsWebView = findViewById(ViewIds.terms_conditions_webview);
        acceptButton = findViewById(ViewIds.button_terms_conditions_accept);
        declineButton = findViewById(ViewIds.button_terms_conditions_decline);
        ImageView backButton = findViewById(ViewIds.imageBack);
        AutoResizeTextView backTxt = findViewById(ViewIds.txtBack);
        WebSettings webSettings = termsWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backTxt.setOnClickListener(this);
        // The arrow icon is hidden from accessibility, leaving the back text as the single element
        // screen readers focus for going back.
        backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void selectContent(int selectedContent) {
        // The loading indicator is hidden again through onConfirm.
        showLoadingDialog(this);
        controller.submitContentSelection(selectedContent);
    }


    @Override
    public void onPromptAccepted() {
        ApplicationFlowManager.getInstance().continueFlow(this,this);
    }

    @Override
    public void showPrompt(String content) {
        if(content != null) {
            // A null content is ignored and leaves the WebView as it was. The base URL and history
            // URL are null, and the MIME type and encoding are taken from StringLookup.
            termsWebView.loadDataWithBaseURL(null, content, StringLookup.a(-76, ""), StringLookup.a(4,"")
                    , null);
        }
    }

    @Override
    public void initViews() {
        controller = new TermsConditionsController(this,this);
        View child = ((LayoutInflater) this.getSystemService(StringDecoder.a("",20)))
                .inflate(LayoutIds.activity_terms_conditions,null);
        replaceContent(child);
        setupBackNavigationPopup(getString(StringResourceIds.tnc_page_title),DcsBaseActivity.DCS_DISCARD_POPUP.TERMS_AND_CONDITIONS);
        setBackButtonEnabled(true);
        findViews();
        loadContentIds();
        loadFirstContent();
    }

    @Override
    public void onClick(View view) {
        if (view == acceptButton) {
            // Acceptance is sent to the controller as selection value 1.
            selectContent(1);
        }
        else if (view == declineButton) {
            declineTerms(this);
        }
        else if(view.getId() == ViewIds.txtBack || view.getId() == ViewIds.imageBack) {
            onBackPressed();
        }
    }

    @Override
    public void onConfirm() {
        hideLoading();
    }
}
