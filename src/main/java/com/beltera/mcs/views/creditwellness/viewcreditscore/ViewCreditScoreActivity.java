/*
 * Shows the user's credit score screen: a progress indicator that animates to the score, the
 * rating label, the last and next update dates, and a warning panel when there is no positive
 * score. A status arrives either as a Serializable intent extra, set by createIntent, or from
 * CreditScorePresenter through onCreditScoreStatus. showStatus picks the score panel or the
 * warning panel from that status. The field creditScoreStatus holds the latest status and is
 * shared by the info prompt, the terms link and the no-score path. onData handles server
 * responses, either starting a server config fetch or showing an alert built from the response's
 * meta map.
 */
package com.beltera.mcs.views.creditwellness.viewcreditscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.TextLinkHelper;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.views.creditwellness.viewfaq.ViewFaqActivity;
import com.beltera.mcs.views.webview.DisplayWebPageActivity;
import com.beltera.mcs.widgets.creditscoreprogressbar.CreditScoreProgressIndicator;

import java.util.Map;

/**
 * Handles clicks on the status info button, the FAQ link and the terms link itself, dispatching on
 * the view id in onClick.
 */
public class ViewCreditScoreActivity extends BaseDrawerActivity implements CreditWellnessListener, View.OnClickListener {

    private CreditScorePresenter presenter;
    private TextView scoreRateView;
    private TextView lastUpdateTimeView;
    private TextView nextUpdateDateView;
    private CreditScoreProgressIndicator progressIndicator;
    private Group creditScoreGroup;
    private Group warningGroup;
    private ImageButton statusInfoButton;
    private TextView faqView;
    private TextView termsView;
    /**
     * Latest known status; stays null until it comes from the intent extra or the presenter
     * callback. The info prompt and terms link do nothing while it is null.
     */
    private CreditScoreStatus creditScoreStatus;

    /**
     * Returns null only when an ArrayIndexOutOfBoundsException is thrown while building the
     * intent, so callers must check the result before starting it.
     */
    @Nullable
    public static Intent createIntent(@NonNull Context context, CreditScoreStatus creditScoreStatus) {
        try {
            Intent intent = new Intent(context, ViewCreditScoreActivity.class);
            intent.putExtra(com.beltera.mcs.StringDecoder.decode("", 93), creditScoreStatus);
            return intent;
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
        return null;
    }

    /**
     * Maps a rating label to its localized description, ignoring case, across five known labels. A
     * null or unknown label matches none of them, since equalsIgnoreCase(null) is false, and
     * yields the empty string.
     */
    public static String qualityTextFor(Context context, String quality) {
        String text = "";
        if (com.beltera.mcs.StringDecoder.decode("", -43).equalsIgnoreCase(quality)) {
            text = context.getString(StringResourceIds.app_view_credit_score_quality_poor_text);
        } else if (com.beltera.mcs.StringDecoder.decode("", 70).equalsIgnoreCase(quality)) {
            text = context.getString(StringResourceIds.app_view_credit_score_quality_fair_text);
        } else if (com.beltera.mcs.StringDecoder.decode("", 1131).equalsIgnoreCase(quality)) {
            text = context.getString(StringResourceIds.app_view_credit_score_quality_good_text);
        } else if (com.beltera.mcs.StringDecoder.decode("", 2065).equalsIgnoreCase(quality)) {
            text = context.getString(StringResourceIds.app_view_credit_score_quality_very_good_text);
        } else if (com.beltera.mcs.StringDecoder.decode("", 1333).equalsIgnoreCase(quality)) {
            text = context.getString(StringResourceIds.app_view_credit_score_quality_exceptional_text);
        }

        return text;
    }

    @Override
    public void setupViews() {
        // NoOp
    }

    /**
     * Presenter callback; the field is stored before showStatus runs because the no-score path
     * reads the field rather than its argument.
     */
    @Override
    public void onCreditScoreStatus(CreditScoreStatus result) {
        try {
            this.creditScoreStatus = result;
            showStatus(result);
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    @Override
    public void showLoading() {
        try {
            showLoadingDialog(this);
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    @Override
    public void dismissLoading() {
        dismissDialog();
    }

    /**
     * Called from the progress indicator's listener with each score it reports, so the number and
     * its screen-reader description follow the indicator rather than being set once.
     */
    private void setScoreText(TextView textView, int score) {
        try {
            textView.setText(String.valueOf(score));
            // The content description comes from a format template filled with the score, so a
            // score of 720 is read aloud through that template instead of as a bare number.
            textView.setContentDescription(String.format(getString(StringResourceIds.app_text_credit_score_ada_text),
                    String.valueOf(score)));
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    /**
     * Only a positive score counts as a score: null, 0 or a negative value all fall through to the
     * warning panel.
     */
    private void showStatus(CreditScoreStatus scoreStatus) {
        if (scoreStatus != null && scoreStatus.getScore() > 0) {
            showScoreDetails(scoreStatus);
        } else {
            showNoScoreState();
        }
    }

    private void showScoreDetails(CreditScoreStatus scoreStatus) {
        this.creditScoreGroup.setVisibility(View.VISIBLE);
        this.warningGroup.setVisibility(View.GONE);
        // The indicator receives both the score and the status since the last refresh; the visible
        // number is then written by the listener set up in bindViews.
        this.progressIndicator.animateTo(scoreStatus.getScore(),
                scoreStatus.getStatusSinceLastRefreshed());
        this.scoreRateView.setText(scoreStatus.getScoreRate());
        showUpdateTimes(scoreStatus);
    }

    private void bindClickListeners() {
        this.statusInfoButton.setOnClickListener(this);
        this.faqView.setOnClickListener(this);
        this.termsView.setOnClickListener(this);
    }

    /**
     * A null status is skipped entirely, leaving both date views with whatever text the layout
     * gave them.
     */
    private void showUpdateTimes(CreditScoreStatus scoreStatus) {
        if (scoreStatus != null) {
            final TextView lastUpdateTimeTextView = this.lastUpdateTimeView;
            String template = getString(StringResourceIds.app_view_credit_score_last_updated_time_text);
            String result = String.format(
                    template, scoreStatus.getLastRefreshedDate());
            String registered = getString(StringResourceIds.app_credit_scrore_fico_score_registered);
            // The last-update line goes through TextLinkHelper so the registered mark in the text
            // is styled; the next-update line below is set as plain formatted text.
            TextLinkHelper.setTextWithRegisteredMark(lastUpdateTimeTextView, result, registered);

            final TextView nextUpdateDateTextView = this.nextUpdateDateView;
            String nextUpdateDateTemplate = getString(StringResourceIds.app_view_credit_score_next_update_time_text);
            String nextUpdateDateResult = String.format(nextUpdateDateTemplate, scoreStatus
                    .getNextRefreshDate());
            nextUpdateDateTextView.setText(nextUpdateDateResult);
        }
    }

    /**
     * The update dates still show in the warning state, so a user without a score can see when the
     * next refresh is due.
     */
    private void showNoScoreState() {
        this.creditScoreGroup.setVisibility(View.GONE);
        this.warningGroup.setVisibility(View.VISIBLE);
        this.showUpdateTimes(this.creditScoreStatus);
    }

    /**
     * Order matters: the presenter must exist and the views must be bound before renderStatus,
     * which may touch both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        bindViews();

        Intent intent = getIntent();
        if (intent.hasExtra(StringLookup.decode(-92, ""))) {
            creditScoreStatus = (CreditScoreStatus) getIntent().getSerializableExtra(StringLookup.decode(10 - 61, ""));
        }
        renderStatus();
    }

    /**
     * The cached status is drawn first, which with no status means the warning panel, and is
     * loaded from the presenter only when the intent carried none. The result comes back through
     * onCreditScoreStatus.
     */
    private void renderStatus() {
        showStatus(this.creditScoreStatus);
        if (this.creditScoreStatus == null) {
            this.presenter.loadCreditScoreStatus();
        }
    }

    private void createPresenter() {
        try {
            this.presenter = new CreditScorePresenter(this, this);
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    /**
     * Looks up every view used later and wires listeners. The score text view is held only by the
     * indicator's listener lambda, not stored as a field.
     */
    private void bindViews() {
        TextView creditScoreTextView = findViewById(com.beltera.mcs.ViewIds.textViewCreditScore);
        this.scoreRateView = findViewById(com.beltera.mcs.ViewIds.textViewScoreStatus);
        this.lastUpdateTimeView = findViewById(com.beltera.mcs.ViewIds.textViewLastUpdateTime);
        this.nextUpdateDateView = findViewById(com.beltera.mcs.ViewIds.textViewNextUpdateDate);
        this.statusInfoButton = findViewById(com.beltera.mcs.ViewIds.imageButtonStatusInfo);
        this.faqView = findViewById(com.beltera.mcs.ViewIds.viewFaq);
        this.termsView = findViewById(com.beltera.mcs.ViewIds.viewTerms);

        TextView disclaimerTextView = findViewById(com.beltera.mcs.ViewIds.textViewDisclaimer);

        this.progressIndicator = findViewById(com.beltera.mcs.ViewIds.progressBar);
        this.progressIndicator.setCreditScoreChangeListener(
                score -> ViewCreditScoreActivity.this.setScoreText(creditScoreTextView,
                        score));

        this.creditScoreGroup = findViewById(com.beltera.mcs.ViewIds.groupCreditScore);
        this.warningGroup = findViewById(com.beltera.mcs.ViewIds.groupCreditScoreWarning);

        bindClickListeners();

        // The disclaimer template is filled with the app name and then styled for the registered
        // mark.
        String templateString = getString(StringResourceIds.app_view_credit_score_disclaimer_text);
        String result = String.format(templateString, getString(StringResourceIds.app_appName_value));

        String registered = getString(StringResourceIds.app_credit_scrore_fico_score_registered);
        TextLinkHelper.setTextWithRegisteredMark(disclaimerTextView, result, registered);
    }

    /**
     * The response map is read for an id and a meta map. One id triggers fetchServerConfig(false)
     * and stops there. Two other ids never raise an alert. Any other id compares the meta map's
     * status code against 0.
     */
    @Override
    public void onData(Map<String, Object> mapOfValues) {
        try {
            Object metaValue = mapOfValues.get(com.beltera.mcs.StringDecoder.decode("", 16));
            Map metaMap = metaValue instanceof Map ? (Map) metaValue : null;
            String id = "";

            if (mapOfValues.containsKey(StringDecoder.decode("", 33))
                    && mapOfValues.get(StringDecoder.decode("", 3)) != null) {
                id = mapOfValues.get(StringDecoder.decode("", 5)).toString();
            }

            // An id that is absent or null stays the empty string and goes on to the status code
            // check.
            if (id.equalsIgnoreCase(com.beltera.mcs.StringDecoder.decode("", 4))) {
                fetchServerConfig(false);
                return;
            }
            // A missing status code counts as a failure (-1)
            if (!id.equalsIgnoreCase(com.beltera.mcs.StringDecoder.decode("", -83))
                    && !id.equalsIgnoreCase(com.beltera.mcs.StringDecoder.decode("", 210))
                    && (metaMap != null && metaMap.containsKey(com.beltera.mcs.StringDecoder.decode("", 18))
                    ? Integer.parseInt(metaMap.get(StringDecoder.decode("", 3)).toString()) : -1) != 0) {
                // A nonzero code alerts only when a message can be found. With no meta map the
                // code is -1, but extractMessage returns "", so no alert shows. A meta code of "0"
                // skips the alert altogether.
                String errorMessage = extractMessage(metaMap);
                if (errorMessage.length() > 0) {
                    showAlert(errorMessage, false);
                }
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    /**
     * Needs both a status and a rating. The dialog title is the prompt template filled with the
     * rating, and the body is the text from qualityTextFor.
     */
    private void showQualityPrompt() {
        if (creditScoreStatus != null && this.creditScoreStatus.getScoreRate() != null) {
            String qualityText = qualityTextFor(this, this.creditScoreStatus.getScoreRate());
            String titleTemplate = getString(StringResourceIds.app_view_credit_score_quality_prompt_title_text);
            OnDotDialogUtils.showDialog(this, null,
                    String.format(titleTemplate, this.creditScoreStatus.getScoreRate()),
                    qualityText, getString(StringResourceIds.app_view_credit_score_quality_prompt_close_text), null, null);
        }
    }

    private void openFaq() {
        try {
            startActivity(new Intent(this, ViewFaqActivity.class));
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
    }

    /**
     * The address passed to the web view is the app identifier followed directly by the status's
     * terms URL. Nothing opens while the status or its URL is null.
     */
    private void openTerms() {
        if (this.creditScoreStatus != null
                && this.creditScoreStatus.getTermsNConditionsUrl() != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(getAppIdentifier());
            String termsAndConditionsUrl =
                    this.creditScoreStatus.getTermsNConditionsUrl();
            builder.append(termsAndConditionsUrl);

            String termsNCondTitle = getString(StringResourceIds.app_terms_termsAndConditionTitle_text);
            startActivity(DisplayWebPageActivity.createIntent(this, builder.toString(),
                    termsNCondTitle));
        }
    }

    /**
     * Builds the alert text from the meta map. A non-empty direct message is used as-is. Otherwise
     * an error key is looked up in AssetStringStore, and placeholders are filled from the meta map
     * when it has that entry and the looked-up text contains the marker.
     */
    private String extractMessage(Map<String, Object> metaMap) {
        String errorMessage = "";
        try {
            if (metaMap == null) {
                return errorMessage;
            }

            if (metaMap.containsKey(StringLookup.decode(154, ""))
                    && (metaMap.get(StringLookup.decode(4, "")) != null)
                    && (metaMap.get(StringLookup.decode(231, "")).toString().length() > 0)) {
                errorMessage = metaMap.get(StringLookup.decode(133, "")).toString();
            } else if (metaMap.containsKey(StringLookup.decode(793, ""))
                    && (metaMap.get(StringLookup.decode(3, "")) != null)) {
                String errKey = metaMap.get(StringLookup.decode(144, "")).toString();
                errorMessage = AssetStringStore.getInstance()
                        .getFirstAvailable(getApplicationContext(), errKey, null);

                if (metaMap.containsKey(StringLookup.decode(32, "")) && errorMessage.contains(StringLookup.decode(2835, ""))) {
                    errorMessage = AssetStringStore.replacePlaceholders(errorMessage,
                            metaMap.get(StringLookup.decode(-4, "")));
                }
            }
        } catch (ClassCastException exception) {
        }
        return errorMessage;
    }

    /**
     * Clicks on any view with an id not listed here are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.beltera.mcs.ViewIds.viewFaq) {
            openFaq();
        } else if (view.getId() == com.beltera.mcs.ViewIds.viewTerms) {
            openTerms();
        } else if (view.getId() == com.beltera.mcs.ViewIds.imageButtonStatusInfo) {
            showQualityPrompt();
        }
    }

    /**
     * Inflates the screen layout, swaps it into the drawer content and sets up the title bar. Does
     * nothing if the inflater service is unavailable.
     */
    @Override
    public void refreshData() {
        String cal = "";
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringDecoder.decode(cal, -102));
        if (inflater != null) {
            View view = inflater.inflate(LayoutIds.activity_view_credit_score, null);
            this.replaceContent(view);
            this.setupTitleBar(true, true, true, "");

            String title = this.getString(StringResourceIds.app_credit_scrore_title_text);
            String registeredSymbol = this.getString(StringResourceIds.app_credit_scrore_fico_score_registered);
            // The title is set through TextLinkHelper so its registered mark is styled the same
            // way as the disclaimer and the update line.
            TextLinkHelper.setTextWithRegisteredMark(this.titleView, title, registeredSymbol);

            // The title is made focusable and focused, then a view-focused accessibility event
            // (type 8) is sent, so screen readers start on the title.
            this.titleView.setFocusable(true);
            this.titleView.requestFocus();
            this.titleView.sendAccessibilityEvent(8);

            this.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Clearing the logo's listener stops the logo from reacting to taps on this screen.
            this.logoImage.setOnClickListener(null);
        }
    }
}
