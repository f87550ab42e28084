/*
 * Shows one card account's payment screen: balances, one-time and auto-pay options, a
 * funding-account row, an additional-alerts row, the payment history list and server-driven link
 * sections. Data comes in two ways: cursor loaders 0 and 1 read cached JSON from two content
 * providers, and RequestDispatchController requests send their replies through onResponse into
 * handleResponse, which branches on the request type. Parsed profile data lives in the
 * PaymentProfileModel singleton, and each update runs updateBalances, then updatePaymentOptions,
 * then loadAlerts. The view fields are set only by initViews inside refreshData, so every data
 * handler here relies on refreshData having run first.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.adapters.PaymentHistoryAdapter;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.controller.RequestDispatchController;
import com.beltera.mcs.database.PaymentHistoryProvider;
import com.beltera.mcs.database.PaymentPortfolioProvider;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.PairListener;
import com.beltera.mcs.model.paymentpayoff.AutoPayConfiguration;
import com.beltera.mcs.model.paymentpayoff.AutoPayDetailsModel;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentHistoryModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.additionalalerts.GetAdditionalAlertStatusTask;
import com.beltera.mcs.views.additionalalerts.model.AdditionalAlertStatus;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkViewFactory;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPageModelFactory;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the workflow listener for payment flows, the click handler for the four option rows, and
 * the pair listener that the history list uses to ask for a payment cancellation.
 */
public class PaymentPortfolioActivity extends BaseDrawerActivity implements
	WorkflowListener, View.OnClickListener, PairListener
{
	/**
	 * Column projection for loader 0; onCursorLoaded reads a single string column from each row.
	 */
	static final String[]				paymentPortfolioProjection	= new String[] { StringDecoder.decode("", 94) };
	/**
	 * Column projection for loader 1, the payment history cache.
	 */
	static final String[]				paymentHistoryProjection	= new String[] { StringDecoder.decode("", 40) };

	private LinearLayout				oneTimePaymentLayout;
	private CollapsibleInfoField				payoffInfo;
	private ImageView					oneTimeIcon;
	private ImageView					autoPayIcon;
	private LinearLayout				autoPayLayout;
	private TextView					balanceTitle;
	private TextView					balanceValue;
	private LinearLayout				manageFundingLayout;
	private LinearLayout				iconLayout1;
	private LinearLayout				iconLayout2;
	private TextView					payoffValue;
	private TextView					payoffTitle;
	private LinearLayout				extendedAlertLayout;
	private TextView					extendedAlertTitle;
	private TextView					extendedAlertDescription;
	private TextView					balanceCurrentValue;
	private String						currencySymbol;
	private TextView					balanceStatementValue;
	private TextView					minDueAmountValue;
	private TextView					minDueDateValue;
	private TextView					noHistoryLabel;
	private ViewGroup					dynamicSectionsContainer;
	private PaymentHistoryAdapter		historyAdapter;
	/**
	 * Static section views made by PaymentPortfolioUiHelper.addStaticSections, keyed by the
	 * static-section enum name; updateDynamicSections reuses them by that key.
	 */
	private HashMap<String, View>		sectionViews				= new HashMap<String, View>();
	private RecyclerView				historyList;
	private String						accountId;
	private String						groupId;
	/**
	 * Set by onClick for the row that was tapped, and stored in PaymentProfileModel by
	 * openFundingAccountList when the profile has no funding accounts.
	 */
	private String						navigationTarget;
	/**
	 * The DynamicLinkGroup list that updateDynamicSections renders; it stays null until
	 * onFundingAccountsLoaded or the fetchDynamicLinks fallback fills it.
	 */
	private List<DynamicLinkGroup>		historyItems				= null;

	/**
	 * Turns an auto-pay amount-type code into display text through PaymentPageModelFactory.
	 */
	private String localizeAmountType(String amountType)
	{
		return PaymentPageModelFactory.getAmountTypeLabel(this, amountType);
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Loader ids 0 and 1 match the cases in onCreateLoader and onCursorLoaded: 0 is the cached
		// profile and 1 is the cached payment history.
		initLoaders(new int[] { 0, 1 });
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
		// Asks again for title focus 1.5 seconds after resume, once the layout has settled.
		// requestTitleFocus does nothing unless accessibility is enabled.
		new Handler(Looper.getMainLooper()).postDelayed(() -> requestTitleFocus(), 1500L);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The shared model raises this flag when history needs a reload. It is cleared before the
		// two requests, so one raised flag causes one reload.
		if (PaymentProfileModel.getInstance().shouldReloadHistory())
		{
			PaymentProfileModel.getInstance().shouldReloadHistory(false);
			requestPaymentHistory();
			requestAutoPaySetups();
		}
	}

	@Override
	public void onBackPressed()
	{
		// -1 is the value of Activity.RESULT_OK, so the caller always sees a success result when
		// the user backs out.
		setResult(-1);
		super.onBackPressed();
	}

	@Override
	public void refreshData()
	{
		// The service name comes from StringDecoder, and the result is cast to LayoutInflater.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 6));

		View view = inflater.inflate(LayoutIds.layout_payment_payoff_balanceview, null);
		// The default currency is set first so that a value from the intent can replace it.
		currencySymbol = getString(StringResourceIds.default_currency);
		Intent intent = getIntent();
		accountId = intent.getStringExtra(StringDecoder.decode("", 61 * 23));
		setGroupId(getIntent().getStringExtra(StringDecoder.decode("", 793)));
		if (getIntent().getStringExtra(StringDecoder.decode("", 457 / 113)) != null)
		{
			setCurrencySymbol2(getIntent().getStringExtra(StringDecoder.decode("", 61 * 45)));
		}
		if (getCurrencySymbol() != null)
		{
			PaymentProfileModel.getInstance().setCurrencySymbol(getCurrencySymbol());
		}

		// Puts the inflated layout on screen. The findViewById lookups in showCardSummary,
		// findDynamicSectionsContainer and initViews that follow need it attached.
		replaceContent(view);
		setupTitleBar(true, true, true, getString(StringResourceIds.app_text_payment_payoff_title));
		titleTextView.setFocusable(true);
		titleTextView.requestFocus();
		titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		titleTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		// Takes the click listener off the title-bar logo so tapping it does nothing here.
		logoImage.setOnClickListener(null);
		// Sets the accessibility traversal order so the header image comes after the title text
		// and the logo comes after the left title-bar icon.
		headerImage.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
		logoImage.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
		// Runs after the intent currency is read, so a currency symbol from the card summary takes
		// precedence over the intent extra.
		showCardSummary();
		findDynamicSectionsContainer();
		// The static sections must exist in sectionViews before updateDynamicSections looks them
		// up.
		PaymentPortfolioUiHelper.getInstance().addStaticSections(this, dynamicSectionsContainer, sectionViews);
		initViews();
		// Shows balances already held in the singleton right away. Passing false stops the
		// no-funding-accounts dialog from appearing for cached data.
		if (PaymentProfileModel.getInstance().getPaymentBalances() != null)
			updateBalances(PaymentProfileModel.getInstance(), false);
		loadFundingAccounts();
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * Lazily creates and initialises the controller, then sends the account id. The reply comes
	 * back through onResponse, and the loading dialog is dismissed there.
	 */
	public void openManageFundingAccounts()
	{
		showLoadingDialog(this);
		if (this.controller == null)
		{
			this.controller = new RequestDispatchController(this, this);
			this.controller.init();
		}
		Map<String, Object> map = new HashMap<>();
		map.put(StringDecoder.decode("", 5), this.getAccountId());
		this.controller.sendRequest(StringDecoder.decode("", 53 * 47), map);
	}

	private void findDynamicSectionsContainer()
	{
		this.dynamicSectionsContainer = (ViewGroup) findViewById(ViewIds.dynamic_sections);
	}

	/**
	 * When there are entries, a new adapter is made and attached. When the list is null or empty,
	 * the adapter created in initViews is reused, given the list, and the no-history label is
	 * shown.
	 */
	private void showPaymentHistory(List<PaymentHistoryModel> models)
	{
		if (models != null && !models.isEmpty())
		{
			this.noHistoryLabel.setVisibility(View.GONE);
			this.historyAdapter = (new PaymentHistoryAdapter(this));
			this.historyAdapter.setPaymentHistory(models);
			this.historyList.setAdapter(this.historyAdapter);
			this.historyAdapter.notifyDataSetChanged();
		}
		else
		{
			this.noHistoryLabel.setVisibility(View.VISIBLE);
			this.historyAdapter.setPaymentHistory(models);
			this.historyAdapter.notifyDataSetChanged();
		}
	}

	private String getAccountId()
	{
		return this.accountId;
	}

	/**
	 * Gives the title accessibility focus and announces it, but only when accessibility services
	 * are on.
	 */
	private void requestTitleFocus()
	{
		if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext()))
		{
			titleTextView.requestFocus();
			titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	/**
	 * With no auto-pay configuration, auto-pay switched off, or a null setup id, a new auto-pay
	 * workflow starts. With a non-empty setup id, the setup's details are fetched, and
	 * handleResponse opens the details screen from the reply. An empty setup id matches neither
	 * branch, so the tap does nothing.
	 */
	private void startAutoPayFlow()
	{
		AutoPayConfiguration autoPayConfiguration = PaymentProfileModel.getInstance().getAutoPayConfiguration();
		if (autoPayConfiguration == null || !autoPayConfiguration.isAutoPayOn()
			|| autoPayConfiguration.getAutoPaySetupId() == null)
		{
			startPaymentWorkflow(StringDecoder.decode("", 1881));
		}
		else if (!TextUtils.isEmpty(autoPayConfiguration.getAutoPaySetupId()))
		{
			showLoadingDialog(this);
			requestAutoPayDetails(autoPayConfiguration.getAutoPaySetupId());
		}
	}

	private void loadAlerts()
	{
		// Runs the alert status task for this group and account. The result comes back through the
		// lambda into handleAdditionalAlert.
		new GetAdditionalAlertStatusTask(this, this.groupId, StringDecoder.decode("", 423),
			status -> handleAdditionalAlert(status)).execute(new String[] { accountId });
	}

	private void handleAdditionalAlert(AdditionalAlertStatus status)
	{
		// A null status leaves the alert row as it was; initViews starts it hidden.
		if (status != null)
		{
			updateAlertDescription(status);
		}
	}

	/**
	 * isMapList is passed to updateBalances as its alert flag. It is true for network replies from
	 * updatePaymentProfile and false for the cursor cache, so only network data can raise the
	 * no-funding-accounts dialog.
	 */
	private void parseProfileResponse(Object dataObj, boolean isMapList)
	{
		if (dataObj == null) 
			return;
		// The payload must be a HashMap; any other type fails this cast.
		HashMap<String, Object> data = (HashMap<String, Object>) dataObj;
		PaymentProfileModel paymentProfileModel = PaymentProfileModel.getInstance();
		paymentProfileModel.parseResponseDataList(data);
		paymentProfileModel.setGroupId(this.getGroupId());
		paymentProfileModel.setCurrencySymbol(this.getCurrencySymbol());
		updateBalances(paymentProfileModel, isMapList);
	}

	/**
	 * First hides both option rows and the alert row, then shows rows by capability: both enabled
	 * shows both rows, one-time only shows the one-time row with its icon, and auto-pay only shows
	 * the auto-pay row with its icon. If neither capability is enabled, both rows stay hidden.
	 */
	private void updatePaymentOptions(PaymentProfileModel paymentProfile, boolean showAlert)
	{
		oneTimePaymentLayout.setVisibility(View.GONE);
		autoPayLayout.setVisibility((View.GONE));
		extendedAlertLayout.setVisibility(View.GONE);
		balanceValue.setText(getString(StringResourceIds.app_text_one_time_payment_option));
		boolean isAutoPayOn = paymentProfile.getAutoPayConfiguration() != null
			&& paymentProfile.getAutoPayConfiguration().isAutoPayOn();
		if (paymentProfile.isOneTimePaymentCapabilityEnabled() && paymentProfile.isAutoPayCapabilityEnabled())
		{
			oneTimePaymentLayout.setVisibility(View.VISIBLE);
			autoPayLayout.setVisibility(View.VISIBLE);
			balanceTitle.setVisibility(View.VISIBLE);
			balanceTitle.setText(getString(StringResourceIds.app_paynow_subtitle_text));
			payoffTitle.setVisibility(View.GONE);
			updateAutoPayOption(paymentProfile, isAutoPayOn);
		}
		else if (paymentProfile.isOneTimePaymentCapabilityEnabled()
			&& !paymentProfile.isAutoPayCapabilityEnabled())
		{
			oneTimePaymentLayout.setVisibility(View.VISIBLE);
			balanceTitle.setVisibility(View.VISIBLE);
			balanceTitle.setText(getString(StringResourceIds.app_paynow_subtitle_text));
			iconLayout1.setVisibility(View.VISIBLE);
			oneTimeIcon.setVisibility(View.VISIBLE);
			oneTimeIcon.setImageDrawable(
				androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.payment_payoff_onetime_icon));
			// Uses the resource-id overload of setText, which replaces the default text set above
			// for the one-time-only case.
			balanceValue.setText(StringResourceIds.app_text_one_time_payment_only);
			balanceValue.setTypeface(null, Typeface.NORMAL);
		}
		else if (!paymentProfile.isOneTimePaymentCapabilityEnabled()
			&& paymentProfile.isAutoPayCapabilityEnabled())
		{
			autoPayLayout.setVisibility(View.VISIBLE);
			oneTimePaymentLayout.setVisibility(View.GONE);
			iconLayout2.setVisibility(View.VISIBLE);
			autoPayIcon.setVisibility(View.VISIBLE);
			autoPayIcon.setImageDrawable(
				androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.payment_payoff_autopay_icon));
			payoffValue.setTypeface(null, Typeface.NORMAL);
			payoffTitle.setVisibility(View.GONE);
			updateAutoPayOption(paymentProfile, isAutoPayOn);
		}

		// The manage-funding row is hidden again on every update and shown only when navigation is
		// allowed and external funding-account verification is off.
		manageFundingLayout.setVisibility(View.GONE);
		if (paymentProfile.isDisplayManageFundingAcctsNavigation()
			&& !paymentProfile.isExternalFundingAccountVerificationEnabled())
		{
			manageFundingLayout.setVisibility(View.VISIBLE);
		}

		// The dialog needs both configurations to carry a no-funding message and showAlert to be
		// true; it shows the auto-pay message.
		if (PaymentProfileModel.getInstance().getAutoPayConfiguration() != null && !TextUtils.isEmpty(
			PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage())
			&& PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null
			&& !TextUtils.isEmpty(PaymentProfileModel.getInstance().getOneTimePaymentConfiguration()
				.getNoFundingAccountsMessage())
			&& showAlert)
		{
			showDialog(null, getString(StringResourceIds.app_appName_value),
				PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage(),
				getString(StringResourceIds.app_global_ok_text), null, null);
		}

		// Every balance update ends with a fresh alert status request.
		loadAlerts();
	}

	/**
	 * With auto-pay on, the amount-type label is shown only when an amount type exists; otherwise
	 * payoffTitle stays hidden as the caller left it. With auto-pay off, a pay-on-a-schedule
	 * prompt is shown.
	 */
	private void updateAutoPayOption(PaymentProfileModel paymentProfile, boolean isAutoPayOn)
	{
		if (isAutoPayOn)
		{
			payoffValue.setText(getString(StringResourceIds.app_text_autopay_option_on));
			if (!TextUtils.isEmpty(paymentProfile.getAutoPayConfiguration().getCurrentPaymentAmountType()))
			{
				payoffTitle.setText(
					localizeAmountType(paymentProfile.getAutoPayConfiguration().getCurrentPaymentAmountType()));
				payoffTitle.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			payoffValue.setText(getString(StringResourceIds.app_text_autopay_option));
			payoffTitle.setVisibility(View.VISIBLE);
			payoffTitle.setText(getString(StringResourceIds.app_text_pay_on_a_sechedule));
		}
	}

	/**
	 * An enabled status shows the row with its label. The description falls back to a
	 * tap-to-set-up text when there is no alert type label. A disabled status hides the row.
	 */
	private void updateAlertDescription(AdditionalAlertStatus additionalAlertStatus)
	{
		if (additionalAlertStatus.isEnabled())
		{
			extendedAlertLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(additionalAlertStatus.getLabel()))
				extendedAlertTitle.setText(additionalAlertStatus.getLabel());
			if (!TextUtils.isEmpty(additionalAlertStatus.getAlertTypeLabel()))
				extendedAlertDescription.setText(additionalAlertStatus.getAlertTypeLabel());
			else
				extendedAlertDescription.setText(getString(StringResourceIds.app_additional_alerts_tap_to_setup_text));
		}
		else
		{
			extendedAlertLayout.setVisibility(View.GONE);
		}

		// The content description is set whether or not the row is visible.
		extendedAlertLayout.setContentDescription(new StringBuilder()
			.append(getString(StringResourceIds.app_additional_alerts_row_title_text))
			.append(StringLookup.decode(110 - 33, "")).toString());
	}

	/**
	 * Each of the four balance fields is updated only when its string is non-empty, so an absent
	 * value keeps the text from the layout. isManual is passed on as the alert flag of
	 * updatePaymentOptions.
	 */
	private void updateBalances(PaymentProfileModel paymentProfile, boolean isManual)
	{
		if (paymentProfile.getPaymentBalances() != null)
		{

			if (paymentProfile.getPaymentBalances().getCurrentBalance() != null
				&& !paymentProfile.getPaymentBalances().getCurrentBalance().isEmpty())
			{
				// The string must parse as a double. A negative balance is shown as its absolute
				// value inside the negative-amount template: "-25.5" becomes 25.5, is formatted
				// with the currency symbol, and is then wrapped by neg_balance_amount.
				double currentBalance = Double.parseDouble(paymentProfile.getPaymentBalances().getCurrentBalance());
				if (currentBalance < 0)
				{
					currentBalance = currentBalance * -1;
					balanceCurrentValue.setText(getApplicationContext().getString(StringResourceIds.neg_balance_amount,
						getCurrencySymbol() + OnDotAppUtils.formatAmount(this, currentBalance)));
				}
				else
				{
					balanceCurrentValue
						.setText(getCurrencySymbol() + OnDotAppUtils.formatAmount(this, currentBalance));
				}
			}
			if (paymentProfile.getPaymentBalances().getStatementBalance() != null
				&& !paymentProfile.getPaymentBalances().getStatementBalance().isEmpty())
			{
				double statementBalance = Double.parseDouble(paymentProfile.getPaymentBalances().getStatementBalance());
				if (statementBalance < 0)
				{
					statementBalance = statementBalance * -1;
					balanceStatementValue.setText(getApplicationContext().getString(StringResourceIds.neg_balance_amount,
						getCurrencySymbol() + OnDotAppUtils.formatAmount(this, statementBalance)));
				}
				else
				{
					balanceStatementValue
						.setText(getCurrencySymbol() + OnDotAppUtils.formatAmount(this, statementBalance));
				}
			}
			if (paymentProfile.getPaymentBalances().getMinDueAmount() != null
				&& !paymentProfile.getPaymentBalances().getMinDueAmount().isEmpty())
			{
				minDueAmountValue
					.setText(getCurrencySymbol() + OnDotAppUtils.formatAmount(this,
						Double.valueOf(paymentProfile.getPaymentBalances().getMinDueAmount())));
			}
			if (paymentProfile.getPaymentBalances().getMinDueDate() != null
				&& !paymentProfile.getPaymentBalances().getMinDueDate().isEmpty())
			{
				// The minimum due date is stored as epoch milliseconds and must parse as a long.
				minDueDateValue.setText(DateFormatUtils.formatMillisInZone(
					Long.parseLong(paymentProfile.getPaymentBalances().getMinDueDate()),
					StringDecoder.decode("", 957 / 170), ""));
			}
		}
		// The auto-pay summary needs auto-pay on and payment details present; in every other case
		// payoffInfo is hidden.
		if (paymentProfile.getAutoPayConfiguration() != null && paymentProfile.getAutoPayConfiguration().isAutoPayOn()
			&& paymentProfile.getAutoPayConfiguration().getAutoPayPaymentDetails() != null)
		{
			String paymentAmount =
				paymentProfile.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentAmount();
			if (!TextUtils.isEmpty(paymentAmount))
			{
				paymentAmount = getCurrencySymbol() + OnDotAppUtils.formatAmount(this, Double.valueOf(paymentAmount));
			}
			String activeScheduledDate = paymentProfile.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentScheduledDate();
			// For one particular amount-type code, the formatted amount is replaced by that type's
			// label, so the summary names the type instead of a figure.
			if (paymentProfile.getAutoPayConfiguration() != null
				&& paymentProfile.getAutoPayConfiguration().getCurrentPaymentAmountType() != null
				&& paymentProfile.getAutoPayConfiguration().getCurrentPaymentAmountType().equalsIgnoreCase(StringDecoder.decode("", 3)))

			{
				paymentAmount = PaymentPageModelFactory.getAmountTypeLabel(this,
					paymentProfile.getAutoPayConfiguration().getCurrentPaymentAmountType());
			}

			// A null scheduled date becomes null here, and the check below then hides the summary.
			if (paymentProfile.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentScheduledDate() != null)
				activeScheduledDate = DateFormatUtils.formatMillisInZone(Long.parseLong(activeScheduledDate),
					StringDecoder.decode("", 219 / 52), "");
			else
				activeScheduledDate = null;

			// The format string takes the amount first and the date second; the summary is shown
			// only when both are non-empty.
			if (!TextUtils.isEmpty(paymentAmount) && !TextUtils.isEmpty(activeScheduledDate))
			{
				String payoffValue =
					String.format(getString(StringResourceIds.app_text_payment_profile_additional_message),
						paymentAmount, activeScheduledDate);

				payoffInfo.setVisibility(View.VISIBLE);
				payoffInfo.setValue(payoffValue);
			}
			else
			{
				payoffInfo.setVisibility(View.GONE);
			}
		}
		else
		{
			payoffInfo.setVisibility(View.GONE);
		}

		// Runs last so the option rows and the alert request follow the balances just shown.
		updatePaymentOptions(paymentProfile, isManual);
	}

	public void setCurrencySymbol2(String currencySymbol)
	{
		this.currencySymbol = currencySymbol;
	}

	/**
	 * Falls back to the default currency resource when the symbol is null or empty.
	 */
	public String getCurrencySymbol()
	{
		return TextUtils.isEmpty(currencySymbol) ? getString(StringResourceIds.default_currency) : currencySymbol;
	}

	/**
	 * Any active workflow is reset before a new one is created. The flow name is both the start
	 * state and the title, the account id is the flow id, and the results view is
	 * PaymentPayoffResultActivity. Because this activity is the listener, progressedToNextState
	 * dismisses the loading dialog and workflow errors run onCancel.
	 */
	private void startPaymentWorkflow(String flowName)
	{
		if (DynamicWorkflow.isActive())
		{
			DynamicWorkflow.reset();
		}

		HashMap<String, Object> workFlowData = new HashMap<>();
		DynamicWorkflow.create(
			getApplication(), this,
			WorkflowConfig.createBuilder(this).start(flowName).setTitle(flowName)
				.setBaseUrl(getString(StringResourceIds.app_default_group_id))
				.setLabel(SdkSession.getInstance().getConfiguration().getAppId())
				.setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
				.setViewClass(PaymentPayoffResultActivity.class)
				.setFlowId(getAccountId())
				.setCancelable(false)
				.setExtras(workFlowData)
				.build(),
			new ApiCallbackRelay(this,
				RequestDispatcher.getInstance()),
			new CardDataSource(this,
				AssetStringStore.getInstance()),
			this).start(null);
		// The loading dialog is shown after start and cleared by the listener callbacks.
		showLoadingDialog(this);
	}

	/**
	 * Called only after the user confirms in the onPair dialog. It sends the account id, payment
	 * id and confirmation number of the chosen history entry.
	 */
	private void requestPaymentDetails(PaymentHistoryModel model)
	{
		showLoadingDialog(this);
		if (controller == null)
		{
			controller = new RequestDispatchController(this, this);
		}

		Map<String, Object> reqData = new HashMap<>();
		reqData.put(StringLookup.decode(138, ""), getAccountId());
		reqData.put(StringLookup.decode(255, ""), model.getPaymentId());
		reqData.put(StringLookup.decode(525, ""), model.getConfirmationNumber());
		controller.sendRequest(StringLookup.decode(10, ""), reqData);
	}

	/**
	 * The response must hold a list under this key. Each non-null entry is parsed in turn, and
	 * each one re-runs updateBalances, so the last entry decides what the screen shows.
	 */
	private void updatePaymentProfile(Map<String, Object> response)
	{
		List<Object> paymentProfileDList = (ArrayList<Object>) (response.get(StringLookup.decode(8, "")));
		for (Object paymentProfile : paymentProfileDList)
		{
			if (paymentProfile != null)
			{
				parseProfileResponse(paymentProfile, true);
			}
		}
	}

	/**
	 * The request type is read from the reply, with an empty string when it is missing. One type
	 * only hides loading, and two others are ignored. The rest are dispatched only when the status
	 * code is 0. Any other code, including -1 for a missing status, shows the asset text for the
	 * status map when that text is non-empty.
	 */
	private void handleResponse(Map<String, Object> response)
	{
		if(response==null)
			return;
		Map<String, Object> responseStatus = null;
		if (response.get(StringLookup.decode(6, "")) instanceof Map)
			responseStatus = (Map<String, Object>) (response.get(StringLookup.decode(6, "")));
		String requestType = "";
		if (response.containsKey(StringLookup.decode(5, "")))
		{
			if (response.get(StringLookup.decode(-46, "")) != null)
				requestType = response.get(StringLookup.decode(152, "")).toString();
		}

		if (requestType.equalsIgnoreCase(StringLookup.decode(-17, "")))
		{
			hideLoading();
			return;
		}
		else if (requestType.equalsIgnoreCase(StringLookup.decode(6, ""))
			|| requestType.equalsIgnoreCase(StringLookup.decode(4, "")))
		{
			return;
		}

		// The status code must parse as an int when the key is present; otherwise -1 is used.
		int responseStatusCode = (responseStatus != null && responseStatus.containsKey(StringLookup.decode(60, "")))
			? Integer.parseInt(responseStatus.get(StringLookup.decode(-72, "")).toString())
			: -1;

		if (responseStatusCode == 0)
		{
			if (requestType.equalsIgnoreCase(StringLookup.decode(903, "")))
			{
				scheduleAlertLoad();
			}
			else if (requestType.equalsIgnoreCase(StringLookup.decode(41, "")))
			{
				updatePaymentProfile(response);
			}
			else if (requestType.equalsIgnoreCase(StringLookup.decode(5, "")))
			{
				openAutoPaySetup(response);
			}
			else if (requestType.equalsIgnoreCase(StringLookup.decode(87, "")))
			{
				loadPaymentHistories(response);
			}
			else if (requestType.equalsIgnoreCase(StringLookup.decode(90, "")))
			{
				requestAutoPaySetups();
			}

			// This is a separate if, not part of the chain above, so it is tested even after an
			// earlier branch has matched.
			if (requestType.equalsIgnoreCase(StringLookup.decode(999, "")))
			{
				AutoPayDetailsModel model = null;
				// Every element is parsed but only the last model is kept. An empty list leaves
				// model null and shows the server-unreachable alert.
				for (Object data : (ArrayList<Object>) response.get(StringLookup.decode(4, "")))
				{
					HashMap<String, Object> dataMap = (HashMap<String, Object>) data;
					model = parseAutoPayDetails(dataMap);
				}
				
				if (model != null)
					openAutoPayDetails(model);
				else
					showAlert(getString(StringResourceIds.app_global_serverUnreachable_text),false);
			}
		}
		else
		{
			String msg = AssetStringStore.getInstance().getAssetText(this, responseStatus);
			if (!TextUtils.isEmpty(msg))
			{
				showAlert(msg, false);
			}
		}
	}

	/**
	 * Runs when the additional-alerts screen returns, under request code 301. It sends the feature
	 * code and the account as a one-element list.
	 */
	private void reloadPaymentDetails()
	{
		if (controller == null)
		{
			controller = new RequestDispatchController(this, this);
		}

		Map<String, Object> reqData = new HashMap<>();
		reqData.put(StringLookup.decode(55, ""), CodeBuilder.buildFeatureCode(this));
		List<BigInteger> accounts = new ArrayList<BigInteger>();
		// accountId must be a decimal integer string; new BigInteger throws NumberFormatException
		// for anything else.
		accounts.add(new BigInteger(accountId));
		reqData.put(StringLookup.decode(5, ""), accounts);
		logoImage.setOnClickListener(null);
		controller.sendRequest(StringLookup.decode(477 / 81, ""), reqData);
	}

	/**
	 * Lazily creates and initialises the controller, then sends the account id and setup id.
	 * handleResponse parses the reply into an AutoPayDetailsModel.
	 */
	public void requestAutoPayDetails(String autoPaySetupId)
	{
		if (this.controller == null)
		{
			this.controller = new RequestDispatchController(this, this);
			this.controller.init();
		}

		Map<String, Object> reqData = new HashMap<>();
		reqData.put(StringLookup.decode(26, ""), this.getAccountId());
		reqData.put(StringLookup.decode(1927, ""), autoPaySetupId);
		this.controller.sendRequest(StringLookup.decode(85, ""), reqData);
	}

	/**
	 * Copies each present field as a string into a new model, and fields that are absent keep the
	 * model's defaults. The argument must be a HashMap.
	 */
	private AutoPayDetailsModel parseAutoPayDetails(Object detailsObjeObject)
	{
		HashMap<String, Object> data = ((HashMap<String, Object>) detailsObjeObject);
		AutoPayDetailsModel autoPayDetails = new AutoPayDetailsModel();

		if (data.get(StringDecoder.decode("", 1739)) != null)
		{
			autoPayDetails.setPaymentAmount(data.get(StringDecoder.decode("", 147)).toString());
		}

		if (data.get(StringDecoder.decode("", 87)) != null)
		{
			autoPayDetails.setFundingAccountNickName(data.get(StringDecoder.decode("", 33)).toString());
		}

		if (data.get(StringDecoder.decode("", 329)) != null)
		{
			autoPayDetails.setFundingAccountFiName(data.get(StringDecoder.decode("", -119)).toString());
		}

		if (data.get(StringDecoder.decode("", 6)) != null)
		{
			autoPayDetails.setFundingAccountLast4(data.get(StringDecoder.decode("", 4)).toString());
		}

		if (data.get(StringDecoder.decode("", 4)) != null)
		{
			autoPayDetails.setFrequency(data.get(StringDecoder.decode("", 27)).toString());
		}

		if (data.get(StringDecoder.decode("", 915)) != null)
		{
			autoPayDetails.setDayOfWeek(data.get(StringDecoder.decode("", 5)).toString());
		}

		if (data.get(StringDecoder.decode("", 47)) != null)
		{
			autoPayDetails.setDayOfMonth(data.get(StringDecoder.decode("", 6)).toString());
		}

		if (data.get(StringDecoder.decode("", 72)) != null)
		{
			autoPayDetails.setDaysBeforeDueDate(data.get(StringDecoder.decode("", 4)).toString());
		}

		if (data.get(StringDecoder.decode("", -39)) != null)
		{
			autoPayDetails.setPlanStartDate(data.get(StringDecoder.decode("", 127)).toString());
		}

		if (data.get(StringDecoder.decode("", -19)) != null)
		{
			autoPayDetails.setPlanEndDate(data.get(StringDecoder.decode("", 3)).toString());
		}

		if (data.get(StringDecoder.decode("", 5)) != null)
		{
			autoPayDetails.setStatus(data.get(StringDecoder.decode("", -82)).toString());
		}

		if (data.get(StringDecoder.decode("", 92)) != null)
		{
			autoPayDetails.setPaymentAmountTypes(data.get(StringDecoder.decode("", 36)).toString());
		}

		if (data.get(StringDecoder.decode("", 158)) != null)
		{
			autoPayDetails.setAutoPaySetupId(data.get(StringDecoder.decode("", 3009)).toString());
		}

		return autoPayDetails;
	}

	/**
	 * Launched through the drawer helper with request code 4002. When it returns result 100,
	 * onResult reloads the payment history.
	 */
	private void openAutoPayDetails(AutoPayDetailsModel model)
	{
		Intent intent = new Intent(this, PaymentAutoPayoffDetailsActivity.class);
		intent.putExtra(StringLookup.decode(561, ""), getAccountId());
		intent.putExtra(StringLookup.decode(4, ""), model.getAutoPaySetupId());
		intent.putExtra(StringLookup.decode(-83, ""), model);
		intent.putExtra(StringLookup.decode(609, ""), getGroupId());

		getDrawerHelper().launch(intent, 4002, this);
	}

	/**
	 * Funding accounts are parsed with PaymentAutoPayActivity's parser before the list screen
	 * opens.
	 */
	private void openAutoPaySetup(Map<String, Object> response)
	{
		openFundingAccountList(PaymentAutoPayActivity.parseFundingAccounts(response));
	}

	/**
	 * When the profile has no funding accounts, navigationTarget is stored in the shared model and
	 * no list is attached. Otherwise the parsed accounts travel as an extra. It uses
	 * startActivity, so no result comes back here.
	 */
	private void openFundingAccountList(ArrayList<FundingAccountModel> accounts)
	{
		Intent intent = new Intent(this, PaymentFundingAccountListActivity.class);
		intent.putExtra(StringDecoder.decode("", 3), this.getAccountId());
		if (!PaymentProfileModel.getInstance().isFundingAccountsExists())
		{
			PaymentProfileModel.getInstance().isNavigateToPaymentPay(navigationTarget);
		}
		else
		{
			intent.putExtra(StringDecoder.decode("", 2065), accounts);
		}
		startActivity(intent);
	}

	/**
	 * Each element must be a HashMap. Each one is passed to parsePaymentHistoryList, which
	 * replaces the shown list, so the last element's history stays on screen.
	 */
	private void loadPaymentHistories(Map<String, Object> response)
	{
		for (Object paymentHistoryData : (ArrayList<Object>) response.get(StringDecoder.decode("", -62)))
		{
			{
				HashMap<String, Object> paymentHistoryDataMap = (HashMap<String, Object>) paymentHistoryData;
				parsePaymentHistoryList(paymentHistoryDataMap);
			}
		}
	}

	/**
	 * Sets every view field that the data handlers use, so those handlers fail if they run before
	 * this. The history list uses CustomLinearLayoutManager, so it does not scroll vertically by
	 * itself.
	 */
	public void initViews()
	{
		historyList = findViewById(ViewIds.payment_history_list);
		historyList.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
		historyAdapter = new PaymentHistoryAdapter(this);
		historyList.setAdapter(historyAdapter);

		noHistoryLabel = (TextView) findViewById(ViewIds.no_history_label);
		manageFundingLayout = (LinearLayout) findViewById(ViewIds.layout_manage_funding_account);
		oneTimePaymentLayout = (LinearLayout) findViewById(ViewIds.layout_one_time_payment);
		oneTimePaymentLayout.setVisibility(View.GONE);
		autoPayLayout = (LinearLayout) findViewById(ViewIds.layout_auto_pay);
		autoPayLayout.setVisibility(View.GONE);

		balanceValue = (TextView) findViewById(ViewIds.card_front_balance_value);
		balanceTitle = (TextView) findViewById(ViewIds.card_front_balance_title);
		payoffValue = (TextView) findViewById(ViewIds.card_front_payoff_value);
		payoffTitle = (TextView) findViewById(ViewIds.card_front_payoff_title);

		extendedAlertLayout = (LinearLayout) findViewById(ViewIds.layout_payment_extended_alert);
		extendedAlertLayout.setVisibility(View.GONE);
		extendedAlertTitle = findViewById(ViewIds.payment_extended_alert_title);
		extendedAlertDescription = findViewById(ViewIds.payment_extended_alert_description);

		// All four rows share this activity as their listener, and onClick tells them apart by
		// view identity.
		oneTimePaymentLayout.setOnClickListener(this);
		autoPayLayout.setOnClickListener(this);
		manageFundingLayout.setOnClickListener(this);
		extendedAlertLayout.setOnClickListener(this);

		balanceCurrentValue = (TextView) findViewById(ViewIds.card_attribute_bal_value1);
		balanceStatementValue = (TextView) findViewById(ViewIds.card_attribute_bal_value2);
		minDueAmountValue = (TextView) findViewById(ViewIds.card_attribute_bal_value3);
		minDueDateValue = (TextView) findViewById(ViewIds.card_attribute_bal_value4);

		payoffInfo = (CollapsibleInfoField) findViewById(ViewIds.payment_payoff_info);
		iconLayout1 = (LinearLayout) findViewById(ViewIds.layout_icon_1);
		iconLayout2 = (LinearLayout) findViewById(ViewIds.layout_icon_2);
		oneTimeIcon = (ImageView) findViewById(ViewIds.onetime_payment_icon);
		autoPayIcon = (ImageView) findViewById(ViewIds.autopay_payment_icon);
	}

	/**
	 * Controller errors close the dialog and run the base class cancel handling.
	 */
	@Override
	public void onError(int errorCode, String errorMessage)
	{
		dismissDialog();
		super.onCancel();
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data)
	{
		super.onResult(requestCode, resultCode, data);
		// A history reload happens only when the details screen returns 100. Request code 301
		// reloads payment details whatever the result code.
		if (requestCode == 4002 && resultCode == 100)
		{
			requestPaymentHistory();
		}
		else if (requestCode == 301)
			reloadPaymentDetails();
	}

	/**
	 * Sends the account id. The reply comes back through handleResponse to loadPaymentHistories.
	 */
	private void requestPaymentHistory()
	{
		if (controller == null)
		{
			controller = new RequestDispatchController(this, this);
		}

		Map<String, Object> reqData = new HashMap<>();
		reqData.put(StringLookup.decode(13, ""), getAccountId());
		controller.sendRequest(StringLookup.decode(5, ""), reqData);
	}

	/**
	 * Lazily creates and initialises the controller, then sends the account id. onResume and
	 * onRefresh call it together with requestPaymentHistory.
	 */
	private void requestAutoPaySetups()
	{
		if (this.controller == null)
		{
			this.controller = new RequestDispatchController(this, this);
			this.controller.init();
		}

		Map<String, Object> reqData = new HashMap<>();
		reqData.put(StringLookup.decode(3, ""), this.getAccountId());
		this.controller.sendRequest(StringLookup.decode(74, ""), reqData);
	}

	/**
	 * Reads the card summary for the current account and group, and returns without changes when
	 * there is none. The card's currency symbol, when present, replaces the current one and is
	 * copied into the shared model.
	 */
	protected void showCardSummary()
	{
		CardDataSource cardDataSource = new CardDataSource(this, AssetStringStore.getInstance());
		CardSummaryModel cardSummaryModel = (CardSummaryModel) cardDataSource.resolveValue(accountId, groupId);
		if (cardSummaryModel == null)
			return;
		String userName = cardSummaryModel.getUsername();
		ViewFlipper userNameVF = (ViewFlipper) findViewById(ViewIds.vfUserNames);
		OnDotAppUtils.showUserNames(this, userName, userNameVF, null, true);
		TextView creditCardNumberTV = (TextView) findViewById(ViewIds.txtCardNumber);
		creditCardNumberTV.setText(cardSummaryModel.getCrdTypeWithNo1());
		if (cardSummaryModel.getCurrencySymbol() != null)
			setCurrencySymbol2(cardSummaryModel.getCurrencySymbol());
		if (getCurrencySymbol() != null)
			PaymentProfileModel.getInstance().setCurrencySymbol(getCurrencySymbol());
	}

	private void scheduleAlertLoad()
	{
		// Loads alert status 500 ms after the matching success reply.
		new Handler(Looper.getMainLooper()).postDelayed(() -> loadAlerts(), 500L);
	}

	/**
	 * The decoded name and account id select what to fetch. The results come back through the
	 * lambda into onFundingAccountsLoaded.
	 */
	private void loadFundingAccounts()
	{
		showDialog(this, StringDecoder.decode("", 112 - 62), accountId, (groupId, list, reload) ->
			onFundingAccountsLoaded(groupId, list, reload));
	}

	private void onFundingAccountsLoaded(String group, List<DynamicLinkGroup> list, boolean reload)
	{
		// Only results for one particular group code are kept; other groups are ignored.
		if (group.equalsIgnoreCase(StringDecoder.decode("", 3)))
		{
			historyItems = list;
			updateDynamicSections();
		}
	}

	/**
	 * When the list is null or empty, fetchDynamicLinks is tried as a fallback. If the list is
	 * still empty, the method returns and the container keeps its current sections.
	 */
	private void updateDynamicSections()
	{
		if (historyItems == null || (historyItems != null && historyItems.isEmpty()))
		{
			historyItems = fetchDynamicLinks(StringDecoder.decode("", 7 * 13), StringDecoder.decode("", -36 - (-15)),
				accountId);
		}
		if (historyItems == null || (historyItems != null && historyItems.isEmpty()))
			return;
		// Clearing first detaches the cached static views. Adding a view that still has a parent
		// throws IllegalStateException.
		dynamicSectionsContainer.removeAllViews();
		for (DynamicLinkGroup dynamicLinkGroup : historyItems)
		{
			if (dynamicLinkGroup != null)
			{
				if (dynamicLinkGroup.isDynamic())
				{
					DynamicLinkViewFactory.getInstance().addSection(this,
						dynamicLinkGroup.getDisplayStyle(), false, false,
						(LinearLayout) dynamicSectionsContainer, dynamicLinkGroup, dynamicLinkActionListener);
					// The factory appends the section's view, so the last child is the view just
					// added.
					View groupView = dynamicSectionsContainer.getChildAt(dynamicSectionsContainer.getChildCount() - 1);
					if (groupView != null)
					{
						View imageView = groupView.findViewById(ViewIds.icon_link);
						if (imageView != null)
						{
							// The float sizes are truncated by the int casts, so 52.7 becomes 52.
							// The icon's layout params must be RelativeLayout.LayoutParams, or the
							// cast fails.
							float sizeDp = ViewUtils.dpToPx(25.0F, getResources());
							float sizePadding = ViewUtils.dpToPx(16.0F, getResources());
							int visibleSize = (int) (sizeDp);
							int layoutPadding = (int) (sizePadding);
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView
								.getLayoutParams();
							layoutParams.height = visibleSize;
							layoutParams.width = visibleSize;
							layoutParams.setMargins(0, 0, layoutPadding, 0);
							imageView.requestLayout();
						}
					}
				}
				else
				{
					final String groupCode = dynamicLinkGroup.getGroupCode();
					// The group code is mapped to a static-section enum, and its name is the key
					// into sectionViews.
					final String linkGroup = PaymentPortfolioUiHelper.PAYMENT_PAYOFF_STATIC_SECTIONS
						.fromCode(groupCode).name();
					View dynamicGroupView = sectionViews.get(linkGroup);
					dynamicSectionsContainer.addView(dynamicGroupView);
				}
			}
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		// The selection is a decoded prefix followed by the account id, so both loaders read only
		// this account's rows.
		StringBuilder whereBuilder = new StringBuilder();
		whereBuilder.append(StringLookup.decode(3, "")).append(getAccountId());
		String whereKeyString = whereBuilder.toString();

		switch (id)
		{
			case 0:
				return new CursorLoader(this, PaymentPortfolioProvider.CONTENT_URI, paymentPortfolioProjection,
					whereKeyString, null, null);
			case 1:
				return new CursorLoader(this, PaymentHistoryProvider.CONTENT_URI, paymentHistoryProjection,
					whereKeyString, null, null);
			// Ids other than 0 and 1 get no loader.
			default:
				// An invalid id was passed in
				return null;
		}
	}

	@Override
	public void onLoadFinished(Loader loader, Object data)
	{
		// Forwards the untyped callback to the typed handler.
		onCursorLoaded(loader, (Cursor) data);
	}

	@Override
	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor)
	{
		super.onCursorLoaded(loader, cursor);
		if (cursor == null)
			return;
		String dataString = null;
		Map<String, Object> responseData = null;
		switch (loader.getId())
		{
			case 0:
				// The loop leaves dataString holding the last row's value, so only the final row
				// is used.
				while (cursor.moveToNext())
				{
					dataString = cursor.getString(cursor.getColumnIndex(StringLookup.decode(6, "")));
				}

				if (dataString == null)
				{
					return;
				}
				try
				{
					// If JSON parsing fails, responseData stays null, and parseProfileResponse
					// then returns without changes.
					responseData = JsonUtils.toMap(dataString.toString());
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				parseProfileResponse(responseData, false);
				break;
			case 1:
				while (cursor.moveToNext())
				{
					// As in case 0, only the last row counts. A parse failure leaves null, which
					// parsePaymentHistoryList ignores.
					dataString = cursor.getString(cursor.getColumnIndex(StringLookup.decode(3, "")));
				}

				if (dataString == null)
				{
					return;
				}
				try
				{
					responseData = JsonUtils.toMap(dataString.toString());
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				parsePaymentHistoryList(responseData);
				break;
		}
	}

	@Override
	public void onData(Map<String, Object> response)
	{
		// Data from the controller follows the same path as onResponse.
		onResponse(response);
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		dismissDialog();
	}

	@Override
	public void onRefresh()
	{
		// Reloads both the history and the auto-pay setups.
		requestPaymentHistory();
		requestAutoPaySetups();
	}

	@Override
	public void onPair(Object source, final Object item)
	{
		// A null item opens no dialog.
		if (item != null)
		{
			// Asks for confirmation before the selected payment is cancelled
			EmptyListenerAdapter listener = new EmptyListenerAdapter()
			{
				@Override
				public void onStart()
				{
					// Runs when the confirming button is chosen. The item must be a
					// PaymentHistoryModel.
					requestPaymentDetails((PaymentHistoryModel) item);
				}
			};
			showDialog(listener, getString(StringResourceIds.app_appName_value),
				getString(StringResourceIds.app_text_cancel_payment_dialog_desc),
				getString(StringResourceIds.app_global_yes_text), getString(StringResourceIds.app_global_no_text),
				null);
		}
	}

	/**
	 * A null argument changes nothing. A non-map payload, or one without the list, gives an empty
	 * list, so showPaymentHistory shows the no-history label.
	 */
	private void parsePaymentHistoryList(Object dataObject)
	{
		if (dataObject == null)
			return;

		List<PaymentHistoryModel> occurrenceModels = new ArrayList<>();
		if (dataObject instanceof Map)
		{
			HashMap<String, Object> data = ((HashMap<String, Object>) dataObject);
			if (data.get(StringDecoder.decode("", 126)) != null)
			{
				List<Object> responseDataList = (List<Object>) data
					.get(StringDecoder.decode("", 2183));
				for (Object occurrenceObj : responseDataList)
				{
					PaymentHistoryModel model = parsePaymentHistory(occurrenceObj);
					// Null elements still add an empty model, because parsePaymentHistory returns
					// a blank model for them.
					occurrenceModels.add(model);
				}
			}
		}

		showPaymentHistory(occurrenceModels);
	}

	/**
	 * Copies each present field as a string. The cancel flag is true only for the text "true", in
	 * any letter case. Every model gets the screen's current currency symbol.
	 */
	private PaymentHistoryModel parsePaymentHistory(Object dataObject)
	{
		PaymentHistoryModel model = new PaymentHistoryModel();
		if (dataObject == null)
			return model;
		HashMap<String, Object> data = ((HashMap<String, Object>) dataObject);
		if (data.get(StringLookup.decode(194, "")) != null)
			model.setPaymentId(data.get(StringLookup.decode(125, "")).toString());
		if (data.get(StringLookup.decode(-64, "")) != null)
			model.setPaymentPostedDate(data.get(StringLookup.decode(4, "")).toString());
		if (data.get(StringLookup.decode(1767, "")) != null)
			model.setPaymentScheduledDate(data.get(StringLookup.decode(1485, "")).toString());
		if (data.get(StringLookup.decode(10, "")) != null)
			model.setPaymentCancelDate(data.get(StringLookup.decode(5, "")).toString());
		if (data.get(StringLookup.decode(1007, "")) != null)
			model.setPaymentAmount(data.get(StringLookup.decode(3, "")).toString());
		if (data.get(StringLookup.decode(6, "")) != null)
			model.setPaymentStatus(data.get(StringLookup.decode(-6, "")).toString());
		if (data.get(StringLookup.decode(-23, "")) != null)
			model.setPaymentTransactionType(data.get(StringLookup.decode(65, "")).toString());
		if (data.get(StringLookup.decode(5, "")) != null)
			model.setCancelPaymentAllowed(Boolean.parseBoolean(data.get(StringLookup.decode(-9, "")).toString()));
		if (data.get(StringLookup.decode(1155, "")) != null)
			model.setFundingAccountNickName(data.get(StringLookup.decode(3, "")).toString());
		if (data.get(StringLookup.decode(124, "")) != null)
			model.setConfirmationNumber(data.get(StringLookup.decode(6, "")).toString());
		if (data.get(StringLookup.decode(210, "")) != null)
			model.setPaymentMemo(data.get(StringLookup.decode(123, "")).toString());
		if (data.get(StringLookup.decode(-25, "")) != null)
			model.setFiName(data.get(StringLookup.decode(145, "")).toString());
		model.setCurrencySymbol(getCurrencySymbol());
		return model;
	}

	@Override
	public void onError(McsApiResponse<?> error)
	{
		// A workflow API error runs the same path as a cancel.
		onCancel();
	}

	@Override
	public void progressedToNextState(String statusId)
	{
		// Each state change in the workflow closes the loading dialog shown by
		// startPaymentWorkflow.
		dismissDialog();
	}

	@Override
	public void onClick(View view)
	{
		// Navigation state and the selected tab are reset on every tap, so the last tapped row
		// decides the target.
		this.navigationTarget = null;
		PaymentProfileModel.getInstance().isNavigateToPaymentPay(null);
		PaymentProfileModel.getInstance().setCurrentSelectedTab(null);
		if (view == this.oneTimePaymentLayout)
		{
			navigationTarget = StringDecoder.decode("", 5);
			// A no-funding message takes precedence over the flow. For example, with a message
			// present, tapping one-time payment shows the message and starts no workflow.
			if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null
				&& !TextUtils.isEmpty(PaymentProfileModel.getInstance().getOneTimePaymentConfiguration()
					.getNoFundingAccountsMessage()))
			{
				showDialog(null, getString(StringResourceIds.app_appName_value),
					PaymentProfileModel.getInstance().getOneTimePaymentConfiguration()
						.getNoFundingAccountsMessage(),
					getString(StringResourceIds.app_global_ok_text), null, null);
			}
			else
			{
				startPaymentWorkflow(StringDecoder.decode("", 31));
			}
		}
		else if (view == this.autoPayLayout)
		{
			navigationTarget = StringDecoder.decode("", 2401);
			// The same rule applies to auto-pay: a no-funding message shows a dialog in place of
			// startAutoPayFlow.
			if (PaymentProfileModel.getInstance().getAutoPayConfiguration() != null
				&& !TextUtils.isEmpty(PaymentProfileModel.getInstance().getAutoPayConfiguration()
					.getNoFundingAccountsMessage()))
			{
				showDialog(null, getString(StringResourceIds.app_appName_value),
					PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage(),
					getString(StringResourceIds.app_global_ok_text), null, null);
			}
			else
			{
				startAutoPayFlow();
			}
		}
		else if (view == this.manageFundingLayout)
		{
			openManageFundingAccounts();
		}
		else if (view == this.extendedAlertLayout)
		{
			// Request code 301 makes onResult reload payment details when the alerts screen
			// closes.
			getDrawerHelper().launch(AdditionalAlertsActivity.newIntent(PaymentPortfolioActivity.this, accountId), 301, this);
		}
	}

	@Override
	public void onResponse(Map<String, Object> response)
	{
		// The dialog is dismissed before dispatch, so each branch of handleResponse runs with
		// loading already hidden.
		dismissDialog();
		handleResponse(response);
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	/**
	 * Reports that it cannot scroll vertically, so the history RecyclerView shows its items
	 * without scrolling itself.
	 */
	public class CustomLinearLayoutManager extends LinearLayoutManager {
		public CustomLinearLayoutManager(Context context, int orientation, boolean reverse) {
			super(context, orientation, reverse);
		}

		@Override
		public boolean canScrollVertically() {
			return false;
		}
	}

}
