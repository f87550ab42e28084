package com.beltera.mcs.model.paymentpayoff;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The card's payment profile: balances, the one-time and auto-pay configurations and what the
 * profile allows, plus the payment screens' navigation state. Callers share one copy through
 * getInstance; parseResponseDataList fills it from a server response map (read with Gson).
 */
public class PaymentProfileModel
{
	private static PaymentProfileModel instance;

	private PaymentBalances paymentBalances;
	private AutoPayConfiguration autoPayConfiguration;
	private AutoPayConfiguration oneTimePaymentConfiguration;
	private boolean oneTimePaymentCapabilityEnabled;
	private boolean autoPayCapabilityEnabled;
	private boolean displayManageFundingAcctsNavigation;
	private boolean externalFundingAccountVerificationEnabled;
	private boolean fundingAccountsExists;
	private transient String groupId;
	private transient String currencySymbol;
	private transient String navigateToPaymentPay;
	private transient String currentSelectedTab;
	private transient boolean reloadHistory;

	public static synchronized PaymentProfileModel getInstance()
	{
		if (instance == null)
		{
			instance = new PaymentProfileModel();
		}
		return instance;
	}

	/** Takes the profile values of the response map; the navigation state stays. */
	public void parseResponseDataList(HashMap<String, Object> data)
	{
		Gson gson = new Gson();
		PaymentProfileModel parsed = gson.fromJson(gson.toJsonTree(data), PaymentProfileModel.class);
		paymentBalances = parsed.paymentBalances;
		autoPayConfiguration = parsed.autoPayConfiguration;
		oneTimePaymentConfiguration = parsed.oneTimePaymentConfiguration;
		oneTimePaymentCapabilityEnabled = parsed.oneTimePaymentCapabilityEnabled;
		autoPayCapabilityEnabled = parsed.autoPayCapabilityEnabled;
		displayManageFundingAcctsNavigation = parsed.displayManageFundingAcctsNavigation;
		externalFundingAccountVerificationEnabled = parsed.externalFundingAccountVerificationEnabled;
		fundingAccountsExists = parsed.fundingAccountsExists;
	}

	public PaymentBalances getPaymentBalances() {
		return paymentBalances;
	}

	public AutoPayConfiguration getAutoPayConfiguration() {
		return autoPayConfiguration;
	}

	public AutoPayConfiguration getOneTimePaymentConfiguration() {
		return oneTimePaymentConfiguration;
	}

	public boolean isOneTimePaymentCapabilityEnabled() {
		return oneTimePaymentCapabilityEnabled;
	}

	public boolean isAutoPayCapabilityEnabled() {
		return autoPayCapabilityEnabled;
	}

	public boolean isDisplayManageFundingAcctsNavigation() {
		return displayManageFundingAcctsNavigation;
	}

	public boolean isExternalFundingAccountVerificationEnabled() {
		return externalFundingAccountVerificationEnabled;
	}

	public boolean isFundingAccountsExists() {
		return fundingAccountsExists;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	/** Keeps the payment screen to open once a funding account exists; null clears it. */
	public void isNavigateToPaymentPay(String navigationTarget) {
		this.navigateToPaymentPay = navigationTarget;
	}

	public void setCurrentSelectedTab(String currentSelectedTab) {
		this.currentSelectedTab = currentSelectedTab;
	}

	public boolean shouldReloadHistory() {
		return reloadHistory;
	}

	public void shouldReloadHistory(boolean reloadHistory) {
		this.reloadHistory = reloadHistory;
	}
}
