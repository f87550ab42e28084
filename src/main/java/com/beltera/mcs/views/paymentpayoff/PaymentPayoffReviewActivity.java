/*
 * Builds the review screen for a card payment or autopay step of a workflow and sends the reviewed
 * state on when the user submits. onCreate creates the widget engine and presenter, binds the
 * layout containers and buttons, then turns each state parameter into a widget and places it in a
 * container chosen by the parameter's name. The card summary is resolved to get the currency
 * symbol. Submit hands stateModel to the presenter, whose callbacks show or dismiss a loading
 * dialog. Cancel leaves the flow, and onStop clears the values held by the widgets.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.interfaces.PairListener;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffCallbacks;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPageModelFactory;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffHelper;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's callback target and as the single click listener for both buttons. The
 * PairListener callback does nothing.
 */
public class PaymentPayoffReviewActivity extends BaseCardWorkFlowActivity implements PaymentPayoffCallbacks, View.OnClickListener, PairListener {

    /**
     * Containers that receive the widgets placed by addStateParameterView and bindPageModel. Each
     * one is filled only after bindViews has looked it up.
     */
    private LinearLayout iconLayout;
    private LinearLayout titleLayout;
    private LinearLayout accountFiNameLayout;
    private LinearLayout accountMaskLayout;
    private LinearLayout cardLayout;
    private LinearLayout accountLayout;
    private LinearLayout payoffTypeLayout;
    private LinearLayout frequencyLayout;
    private LinearLayout startDateLayout;
    private LinearLayout noteLayout;
    private LinearLayout infoLabelLayout;
    private LinearLayout hyperlinkLayout;

    /**
     * Kept as a field because bindPageModel relabels it as schedule or pay, depending on the page
     * reference.
     */
    private Button submitButton;

    /**
     * Every element created in bindPageModel, kept so onStop can clear their field values. It is
     * an empty model when stateModel is null.
     */
    private FormModel stateWidgetList;

    CardSummaryModel cardSummary;


    /**
     * Left empty. The views are bound in onCreate through bindViews instead.
     */
    @Override
    public void setupViews() {

    }

    /**
     * Routes one widget to its container by looking up the parameter key as a StateParameterName.
     * An unknown key or a null element adds nothing, and names with no case are skipped by
     * default.
     */
    private void addStateParameterView(FormElement formElement, StateParameterModel stateParameterModel) {
        try {
            StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());
            if (stateParameterName != null) {
                if (formElement != null) {
                    switch (stateParameterName) {
                        case FUNDING_ACC_FI_NAME:
                            accountFiNameLayout.addView(formElement.getView());
                            break;

                        case FUNDING_ACC_TYPE:
                            accountMaskLayout.addView(formElement.getView());
                            break;

                        case FUNDING_ACCOUNT_ID:
                            accountLayout.addView(formElement.getView());
                            break;

                        // Both amount-type parameters go to the payoff container, but only while
                        // it is still empty. The first non-null view therefore wins and later ones
                        // are ignored. The guard on the clear is always true, though the container
                        // is already empty here.
                        case OTPIONAL_AMOUNT:
                            case PAYMENT_AMOUNT_TYPE:
                                if (formElement.getView() != null && payoffTypeLayout.getChildCount() <= 0) {
                                    if (Integer.parseInt("0") == 0) {
                                        payoffTypeLayout.removeAllViews();
                                    }
                                    payoffTypeLayout.addView(formElement.getView());
                                }
                                break;

                        // A visible fixed-amount view clears the payoff container and takes its
                        // place. For example, if PAYMENT_AMOUNT_TYPE was placed first, a visible
                        // FIXED_AMOUNT replaces it. If FIXED_AMOUNT comes first, the count is 1,
                        // so a later PAYMENT_AMOUNT_TYPE is skipped. A hidden fixed-amount view is
                        // never shown.
                        case FIXED_AMOUNT:
                                if (formElement.getView() != null) {
                                    if (formElement.getView().getVisibility() == View.VISIBLE) {
                                        if (Integer.parseInt("0") == 0) {
                                            payoffTypeLayout.removeAllViews();
                                        }
                                        payoffTypeLayout.addView(formElement.getView());
                                    }
                                }
                                break;

                        case PAYMENT_FREQUENCY:
                            frequencyLayout.addView(formElement.getView());
                            break;

                        // The autopay start date and the one-time payment date share one
                        // container.
                        case AUTO_PAY_START_DATE:
                        case DATE_OF_MAKE_PAYMENT:
                            startDateLayout.addView(formElement.getView());
                            break;

                        case PAYMENT_DISCLOSURE_INFO_LABEL:
                            infoLabelLayout.addView(formElement.getView());
                            break;

                        case PAYMENT_MEMO:
                            noteLayout.addView(formElement.getView());
                            break;

                        case AUTO_PAY_DISCLOSURE:
                        case HYBRID_PAYMENT_DISCLOSURE:
                            hyperlinkLayout.addView(formElement.getView());
                            break;
                        // Falls through to default, which only breaks, so nothing else runs.
                        case CARD_MASKED_ID:
                            cardLayout.addView(formElement.getView());
                        default:
                            break;
                    }
                }
            }
        } catch(IOException e) {}
    }

    /**
     * Creates the inherited engine and presenter only when they are null, so repeated calls keep
     * the existing instances. This must run before bindPageModel, which builds every widget
     * through flowHandler.
     */
    private void initHelpers() {
        // create widget engine
        if (flowHandler == null) {
            flowHandler = new WorkFlowUiBuildEngine(this);
        }
        if (payoffPresenter == null) {
            payoffPresenter = new PaymentPayoffPresenter(this, this);
        }
    }
    /**
     * Looks up every container by id and then configures the buttons. It has to run before
     * bindPageModel, which adds views to these containers and relabels submitButton.
     */
    private void bindViews() {
        iconLayout = (LinearLayout) findViewById(ViewIds.layout_payment_icon);
        titleLayout = (LinearLayout) findViewById(ViewIds.layout_payment_title);
        accountFiNameLayout = (LinearLayout) findViewById(ViewIds.layout_payment_account_fi_name);
        accountMaskLayout = (LinearLayout) findViewById(ViewIds.layout_payment_account_mask);
        cardLayout = (LinearLayout) findViewById(ViewIds.layout_payment_card);
        accountLayout = (LinearLayout) findViewById(ViewIds.layout_payment_account);
        payoffTypeLayout = (LinearLayout) findViewById(ViewIds.layout_payment_payoff_type);
        frequencyLayout = (LinearLayout) findViewById(ViewIds.layout_payment_frequency);
        startDateLayout = (LinearLayout) findViewById(ViewIds.layout_payment_date_of_start);
        noteLayout = (LinearLayout) findViewById(ViewIds.layout_payment_note);
        infoLabelLayout = (LinearLayout) findViewById(ViewIds.layout_info_label);
        hyperlinkLayout = (LinearLayout) findViewById(ViewIds.layout_payment_hyperlink);

        setupButtons();
    }

    /**
     * Makes the button bar transparent and labels both buttons. It registers this activity as
     * their listener so onClick can dispatch by id. It also resolves the card summary.
     */
    private void setupButtons() {

        final LinearLayout buttonLayout = (LinearLayout) findViewById(ViewIds.buttonContainer);
        buttonLayout.setBackgroundColor(ContextCompat.getColor(PaymentPayoffReviewActivity.this, ColorResources.Transparent));

        final Button cancelButton = (Button) findViewById(ViewIds.buttonCancel);
        cancelButton.setText(StringResourceIds.app_global_cancel_text);
        cancelButton.setAllCaps(false);
        cancelButton.setOnClickListener(this);

        submitButton = (Button)findViewById(ViewIds.buttonSubmit);
        submitButton.setText(StringResourceIds.app_text_pay_button);
        submitButton.setAllCaps(false);
        submitButton.setOnClickListener(this);
        loadCardSummary2();

    }
    /**
     * Passes the whole current stateModel to the presenter. The presenter answers through
     * onContinue or onCancelled.
     */
    private void onSubmit() {
        try {
            payoffPresenter.submit(stateModel);
        }catch(IOException e){}
    }

    /**
     * Resolves the card by its reference id and group id and casts the result to CardSummaryModel.
     * It then copies the card's currency symbol into the inherited currencySymbol field, so amount
     * widgets can format with it.
     */
    void loadCardSummary2() {
        CardDataSource cardDataSource = new CardDataSource(PaymentPayoffReviewActivity.this, AssetStringStore.getInstance());
        cardSummary = (CardSummaryModel) cardDataSource.resolveValue(stateModel.getCardReferenceId(),stateModel.getGroupId());
        currencySymbol = cardSummary.getCurrencySymbol();
    }
    /**
     * Cancel does not submit anything and leaves the workflow directly.
     */
    private void onCancel3() {
        exitFlow();
    }
    /**
     * Presenter callback that shows the loading dialog while the submission proceeds. onCancelled
     * below dismisses it.
     */
    @Override
    public void onContinue() {
        try {
            showLoadingDialog(PaymentPayoffReviewActivity.this);
        }catch(IOException e){}
    }

    @Override
    public void onCancelled() {
        dismissDialog();
    }

    /**
     * Picks the page header from the page reference, then builds a widget for each state parameter
     * in list order. Each widget is routed to its container and recorded in stateWidgetList.
     */
    private void bindPageModel(StateModel stateModel) {
        stateWidgetList = new FormModel();

        if (stateModel != null) {

            if (stateModel.getPageReference() != null) {
                // The autopay marker is checked first, so a reference containing both markers gets
                // the schedule label, the autopay icon and the review title. The marker text is
                // obtained from StringLookup.
                if (stateModel.getPageReference().contains(StringLookup.decode((Integer.parseInt("0") != 0) ? 1 : 767,""))) {

                    // create auto pay icon element

                    submitButton.setText(StringResourceIds.app_text_button_schedule);

                    StateParameterModel stateIcon = PaymentPayoffHelper.createStateParameter(
                            StateParameterType.ICON.getType(),
                            StateParameterName.PAYMENT_AUTO_PAY_ICON.getName(),
                            null,
                            null);

                    FormElement iconElement = flowHandler.createWidget(stateIcon);

                    iconLayout.addView(iconElement.getView());

                    // create review details title
                    StateParameterModel stateTitle = PaymentPayoffHelper.createStateParameter(
                            StateParameterType.BOLD_LABEL.getType(),
                            StringLookup.decode(45 * 47, ""),
                            getString(StringResourceIds.app_text_review_details),
                            null);

                    FormElement titleElement = flowHandler.createWidget(stateTitle);

                    titleLayout.addView(titleElement.getView());

                } else if (stateModel.getPageReference() != null && stateModel.getPageReference().contains(StringLookup.decode((Integer.parseInt("0") != 0) ? 1 : 6,""))) {

                    // create pay icon element

                    setupTitleBar(true, false, true, PaymentPayoffReviewActivity.this.getString(StringResourceIds.app_text_one_time_payment_only));
                    // The one-time branch also resets the title bar, relabels submit as pay, and
                    // shows the pay icon and review title.
                    submitButton.setText(StringResourceIds.app_text_pay_button);

                    StateParameterModel stateIcon = PaymentPayoffHelper.createStateParameter(
                            StateParameterType.ICON.getType(),
                            StateParameterName.PAYMENT_PAY_ICON.getName(),
                            null,
                            null);

                    FormElement iconElement = flowHandler.createWidget(stateIcon);

                    iconLayout.addView(iconElement.getView());

                    // create review details title

                    StateParameterModel stateTitle = PaymentPayoffHelper.createStateParameter(
                            StateParameterType.BOLD_LABEL.getType(),
                            StringLookup.decode(21, ""),
                            getString(StringResourceIds.app_text_review_details),
                            null);

                    FormElement titleElement = flowHandler.createWidget(stateTitle);

                    titleLayout.addView(titleElement.getView());
                }
            }

            // Elements keep the parameter order. A widget the engine returns as null is still
            // added to the list, though addStateParameterView skips placing it.
            List<FormElement> elements = new ArrayList<FormElement>();
            List<StateParameterModel> stateParams = stateModel.getStateParameterList();
            FormElement fe;
            if (stateParams != null) {
                for (StateParameterModel state : stateParams) {
                    // The factory may return an adjusted model. That model, not the original, is
                    // used for both the widget and the routing.
                    state = PaymentPageModelFactory.createModel(PaymentPayoffReviewActivity.this, state);

                    fe = flowHandler.createWidget(state);

                    // This guard is never true, so fe is never replaced.
                    if (Integer.parseInt("0") != 0) {
                        fe = null;
                    }
                    addStateParameterView(fe, state);

                    elements.add(fe);
                }
            }
            // With a null parameter list, the form receives an empty list.
            stateWidgetList.setFormFields(elements);
        }

    }
    /**
     * Inflates the review layout, swaps it in as the screen content, and sets the autopay title
     * bar. If the inflater service is unavailable, the whole refresh is skipped.
     */
    @Override
    public void refreshData() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringCipher.decode("", (Integer.parseInt("0") != 0) ? 1 : -36));
        if (inflater != null) {
            View view = inflater.inflate(LayoutIds.layout_payment_review_page, null);

            if (Integer.parseInt("0") == 0) {
                replaceContent(view);
            }
            this.setupTitleBar(true, false, true, PaymentPayoffReviewActivity.this.getString(StringResourceIds.app_text_autopay_title));

            // Focusing the title and sending a focused event makes accessibility services start
            // reading from the title.
            titleView.setFocusable(true);
            titleView.requestFocus();
            titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            if (Integer.parseInt("0") == 0) {

                titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            // Removes any click handling from the logo on this screen.
            logoImage.setOnClickListener(null);
        }
    }

    /**
     * Ids other than the two buttons are ignored.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.buttonCancel) {
                onCancel3();

            } else if (view.getId() == ViewIds.buttonSubmit) {
                onSubmit();
            }
        }catch(IOException e){}
    }

    /**
     * Order matters: super sets up the base activity, the helpers come next because bindPageModel
     * uses flowHandler, and bindViews comes before the widgets are placed. The card summary is
     * resolved again at the end, after setupButtons already did so once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Integer.parseInt("0") == 0) {
            initHelpers();
        }
        if (Integer.parseInt("0") == 0) {
            bindViews();
        }

        bindPageModel(stateModel);
        loadCardSummary2();
    }

    /**
     * Clears the values of every widget in stateWidgetList after the base class stops.
     */
    @Override
    protected void onStop() {
        try {
            super.onStop();
            WorkFlowUiBuildEngine.clearFieldValues(stateWidgetList);
        }catch(IOException e){}
    }
    /**
     * Has no effect on this screen.
     */
    @Override
    public void onPair(Object first , Object second) {

    }

}
