/*
 * Shows a set of agreement items the user must accept, collects a signature through a separate
 * dialog activity, and uploads that signature with the ids of the accepted items. initViews
 * inflates the screen, reads item ids from the launch intent and hands the first id to the
 * presenter. onSignatureSubmitted stores the returned items and shows the checkbox row. It also
 * joins the item texts into one view, with a clickable link per item. The Next button requires the
 * checkbox, then either uploads a signature already captured or opens the signature dialog.
 * onResult reads the captured signature from the shared SignatureData singleton and uploads it,
 * and onDestroy clears that singleton.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.AttrResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.cardissuance.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureData;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureSubmitListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;

public class SignatureActivity extends DcsBaseActivity implements SignatureSubmitListener, View.OnClickListener, ConfirmationCallBack {

    private TextView signDescriptionView;
    private TextView checkboxAgreementView;
    private Button nextButton;
    private Button declineButton;
    private TextView termsLinksView;
    private View termsSeparator;
    private LinearLayout termsCheckboxLayout;
    private OndotBrandedCheckBox termsCheckbox;
    private RequestController presenter;

    /**
     * Ids read from the launch intent; only the first one is sent to the presenter.
     */
    private ArrayList<Integer> itemIds;
    /**
     * Items received in onSignatureSubmitted; they drive both the displayed links and the ids that
     * are uploaded.
     */
    private ArrayList<SignatureItem> items;

    /**
     * Signature image copied from SignatureData in onResult; an upload happens only when this is
     * non-null and non-empty.
     */
    private byte[] signatureBytes;
    /**
     * Set only by syncSignatureReady, and read by the Next button to choose between uploading and
     * reopening the dialog.
     */
    private boolean signatureReady = false;
    private boolean signatureAcquired = false;

    /**
     * Copied from SignatureData together with the bytes and passed unchanged to uploadSignature.
     */
    private String signatureMethod = null;
    private String signedName = null;

    /**
     * Puts a fixed prefix before item 0 and a joiner after every item but the last. For three
     * items a, b, c: index 0 adds prefix+a plus the general joiner, index 1 equals size-2 and adds
     * b plus the final joiner, and index 2 adds just c.
     */
    private void appendItemContent(int index, StringBuilder content) {
        if (index == 0) {
            content.append(StringDecoder.decode("", 65) + items.get(index).getContent());
        } else {
            content.append(items.get(index).getContent());
        }

        // Different joiners before the last item and between the others
        if (index < items.size() - 1) {
            if (index != items.size() - 2) {
                content.append(StringDecoder.decode("", 6));
            } else {
                content.append(StringDecoder.decode("", 37));
            }
        }
    }

    /**
     * Leaves signatureReady unchanged while the checkbox is unticked, so a signature captured
     * before ticking does not mark the screen ready.
     */
    private void syncSignatureReady() {
        if (isTermsChecked()) {
            signatureReady = signatureAcquired;
        }
    }

    /**
     * A NullPointerException here is swallowed and leaves itemIds null, which loadSignatureItems
     * then reports as an empty list.
     */
    private void readItemIdsFromIntent() {
        try {
            final Intent intent = getIntent();
            if (intent != null) {
                itemIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.decode("", 34));
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Must run after replaceContent, since findViewById only searches the installed content; the
     * three listeners all route to onClick.
     */
    private void bindViews() {
        signDescriptionView = findViewById(ViewIds.text_signature_sign_description);
        termsSeparator = findViewById(ViewIds.terms_separator);
        nextButton = findViewById(ViewIds.button_signature_next);
        declineButton = findViewById(ViewIds.button_terms_conditions_decline);
        termsLinksView = findViewById(ViewIds.terms_links);
        termsCheckboxLayout = findViewById(ViewIds.terms_checkbox_layout);
        termsCheckbox = findViewById(ViewIds.terms_checkbox);
        checkboxAgreementView = findViewById(ViewIds.checkbox_agreement_text);
        nextButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        checkboxAgreementView.setOnClickListener(this);
    }

    /**
     * Returns false instead of failing when the checkbox was never bound.
     */
    private boolean isTermsChecked() {
        try {
            return termsCheckbox.isChecked();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * A null or empty id list shows an error dialog and stops; otherwise only the first id is
     * passed to fetchTerms.
     */
    private void loadSignatureItems() {
        if (itemIds == null || itemIds.isEmpty()) {
            OnDotDialogUtils.showAlertDialog(this, getString(StringResourceIds.dcs_error_dialog_title), getString(StringResourceIds.dcs_content_list_is_empty));
            return;
        }

        presenter.fetchTerms(itemIds.get(0));
    }

    /**
     * Uploads the ids of the displayed items, not the intent ids. Items with ids 5 and 7 send [5,
     * 7]. Without bytes an error dialog is shown, and a null items list ends silently through the
     * caught exception.
     */
    private void submitSignature() {
        try {
            final boolean hasSignatureBytes = signatureBytes != null && signatureBytes.length > 0;
            if (hasSignatureBytes) {
                // This local list shadows the itemIds field.
                ArrayList<Integer> itemIds = new ArrayList<>();
                for (SignatureItem item : items) {
                    itemIds.add(item.getId());
                }
                presenter.uploadSignature(itemIds, signatureMethod, signedName, signatureBytes);
                return;
            }
            OnDotDialogUtils.showAlertDialog(this, getString(StringResourceIds.dcs_error_dialog_title), getString(StringResourceIds.dcs_signature_image_not_found));
        } catch (NullPointerException e) {

        }
    }

    // Accessibility description of the checkbox row, including its checked state
    private void updateCheckboxDescription() {
        // Chooses one of two looked-up labels according to the current checked state.
        String checkboxRole = termsCheckbox.isChecked() ? StringLookup.lookup(68, "") : StringLookup.lookup(-13, "");
        termsCheckboxLayout.setContentDescription(new StringBuilder().append(getString(StringResourceIds.dcs_accept_terms_esignature)).append(StringLookup.lookup(89, "")).append(checkboxRole).toString());
    }

    /**
     * Adds a clickable span for each non-empty item at the first place its content occurs in the
     * view's text. Two items with identical content therefore both link the same first occurrence.
     */
    private void linkTermsItems() {
        // The span source and the search string come from the same text, so indexOf offsets line
        // up with the spannable.
        final SpannableString spannable = new SpannableString(termsLinksView.getText().toString());
        final String contents = termsLinksView.getText().toString();

        for (final SignatureItem item : items) {
            if (item != null && !TextUtils.isEmpty(item.getContent())) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the details screen with the item's terms id and its content as
                        // extras.
                        Intent intent = new Intent(view.getContext(), SignatureAgreementDetailsActivity.class);
                        intent.putExtra(StringDecoder.decode("", 957), item.getTermsId());
                        intent.putExtra(StringDecoder.decode("", 31), item.getContent());
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        try {
                            super.updateDrawState(textPaint);
                            textPaint.setUnderlineText(false);
                            textPaint.setColor(resolveThemeColor(AttrResources.color_attr_app_hyperlink));
                        } catch (NullPointerException e) {

                        }
                    }
                };

                spannable.setSpan(clickableSpan, contents.indexOf(item.getContent()), contents.indexOf(item.getContent()) + item.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same spannable is reset on each pass, so after the loop the view holds every
                // span added.
                termsLinksView.setText(spannable);
                // LinkMovementMethod is what lets taps reach the ClickableSpan.onClick handlers.
                termsLinksView.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight hides the tint a link shows while pressed.
                termsLinksView.setHighlightColor(Color.TRANSPARENT);
                termsLinksView.setOnClickListener(SignatureActivity::onTermsLinkClicked);
            }
        }
    }

    private static void onTermsLinkClicked(View view) {
    }

    /**
     * Launches the signature dialog with request code 0; its outcome arrives in onResult.
     */
    private void openSignatureDialog() {
        Intent intent = new Intent(getApplicationContext(), SignatureDialogActivity.class);
        getDrawerHelper().launch(intent, 0, this);
    }

    /**
     * Skips null or empty items, then calls linkTermsItems, which searches the text just set here.
     * A null items list is absorbed by the catch.
     */
    private void displayTerms() {
        try {
            final StringBuilder content = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && !TextUtils.isEmpty(items.get(i).getContent()))
                    appendItemContent(i, content);
            }
            termsLinksView.setText(content);
            linkTermsItems();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onSignatureSubmitted(String message, String creationDate, ArrayList<SignatureItem> items) {
        if (message != null) {
            setupBackNavigationPopup(message, DcsBaseActivity.DCS_DISCARD_POPUP.DEFAULT);
        }

        if (creationDate != null) {
            signDescriptionView.setText(creationDate);
            termsSeparator.setVisibility(View.VISIBLE);
        }

        if (items != null) {
            this.items = items;
            ArrayList<Boolean> termsAccepted = new ArrayList<>();
            // Builds one false entry per item, so the checkbox row appears only when at least one
            // item arrived.
            for (int i = 0; i < items.size(); i++) {
                termsAccepted.add(false);
            }
            if (!termsAccepted.isEmpty()) {
                termsCheckboxLayout.setVisibility(View.VISIBLE);
                updateCheckboxDescription();
            }
            displayTerms();
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && getIntent() != null) {
            signatureBytes = SignatureData.getInstance().getSignatureByteArray();
            signatureMethod = SignatureData.getInstance().getSignatureMethod();
            signedName = SignatureData.getInstance().getSignedName();
            if (signatureBytes != null) {
                signatureAcquired = true;
                syncSignatureReady();
                submitSignature();
            }
        }
    }

    @Override
    public void clearSignature() {
        try {
            ApplicationFlowManager.getInstance().continueFlow(this, this);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void initViews() {
        presenter = new RequestController(this, this);
        // Obtains the inflater through a system-service name.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -22));
        View contentView = layoutInflater.inflate(LayoutIds.activity_signature, null);
        replaceContent(contentView);
        setupTitleBar(true, false, "", null, null);
        setBackButtonEnabled(true);
        bindViews();
        readItemIdsFromIntent();
        loadSignatureItems();
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            if (!isTermsChecked()) {
                CardIssuanceDialogs.showMessageWithTitle(
                        this,
                        getString(StringResourceIds.app_appName_value),
                        getString(StringResourceIds.dcs_accept_terms_to_proceed_text)
                );
            } else if (signatureReady) {
                submitSignature();
            } else {
                openSignatureDialog();
            }
        } else if (view == declineButton) {
            showDeclineConfirmation(this);
        } else if (view == checkboxAgreementView) {
            // Tapping the agreement text toggles the box and refreshes the description so
            // accessibility reflects the new state.
            termsCheckbox.setChecked(!termsCheckbox.isChecked());
            updateCheckboxDescription();
        }
    }

    @Override
    public void showSignatureImage(String path) {
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            SignatureData.getInstance().clearData();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onConfirm() {
        finishFlow();
    }
}
