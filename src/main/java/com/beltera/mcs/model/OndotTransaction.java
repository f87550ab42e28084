/*
 * Holds one card transaction as plain fields: ids, type and status, amount and currency, merchant
 * and location, dates, card and account data, tag and memo, dispute and alert state, coordinates,
 * oto prompt texts and amount attributes. Almost every method stores or returns one field
 * unchanged; getTransDateString and setalertGenerated are the methods that derive a value.
 * Accessor names mix cases and spellings, such as gettranType, setpostedDate, getCrdNoMask and
 * getSurchangeAttribute, so callers must use them exactly as written.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;

/**
 * A card transaction as the transaction lists, details and spend insights show it: plain values
 * read from the transaction tables and server responses.
 */
public class OndotTransaction
{
	private String transactionId;
	private String transactionReferenceId;
	private String transactionGroupId;
	private String traceId;
	private String terminalId;
	private String tranType;
	private String tranSubType;
	private String transStatus;
	/**
	 * The amount is text, not a number, and its currency sits apart in tranCurrency; parse it
	 * before any arithmetic.
	 */
	private String transAmount;
	private String tranCurrency;
	private String tranDescription;
	private String transactionTypeDisplay;
	private String transactionSubTypeDisplay;
	private String transMerchant;
	private String transMerchantAddress;
	private String merchantType;
	private String merchantDisplayableType;
	private String merchantPostalCode;
	private String mccCode;
	private String city;
	private String state;
	private String country;
	/**
	 * Transaction and posted dates are longs that start at 0; getTransDateString treats 0 or less
	 * as no date.
	 */
	private long transDate;
	private long postedDate;
	private String cardReferenceId;
	private String cardType;
	private String cardTypeLabel;
	private String cardNumberMask;
	private String cardUsed;
	private String actNumber;
	private String accountType;
	private String accountNumberMask;
	private String secAccountType;
	private String secAccountNumberMask;
	private String tag;
	private String memo;
	private String haveAttachment;
	/**
	 * Defaults to false until setDispute runs.
	 */
	private boolean dispute;
	private String alertStatus;
	private String deniedReasonCode;
	private String rejectionReason;
	/**
	 * Subscriber, transaction and postal-code coordinates and accuracies are all strings; callers
	 * parse them before use.
	 */
	private String subscriberLat;
	private String subscriberLong;
	private String subscriberLocationAccuracy;
	private String transactionLatitude;
	private String transactionLongitude;
	private String postalCodeLatitude;
	private String postalCodeLongitude;
	private String postalCodeLocationAccuracy;
	/**
	 * Texts and state of the oto prompt, the validity timestamp included, are all kept as strings
	 * with no format checks.
	 */
	private String otoIntroMessage;
	private String otoActionMessage;
	private String otoAuthorizeBtnLabel;
	private String otoCancelBtnLabel;
	private String otoPopupIsShown;
	private String otoValidTimestamp;
	/**
	 * Amount, fee, surcharge and two balances are DynamicAttribute objects, each null until set.
	 */
	private DynamicAttribute transactionAmountAttribute;
	private DynamicAttribute feeAttribute;
	private DynamicAttribute surchargeAttribute;
	private DynamicAttribute balance1Attribute;
	private DynamicAttribute balance2Attribute;
	private CofStatus cofStatus;
	private EnrichmentData enrichmentData;
	/**
	 * Both display flags default to false.
	 */
	private boolean shimmerEnable;
	private boolean noDataAvailable;
	/**
	 * The raw alert bitmap and the label derived from it; setalertGenerated sets both together,
	 * while setGeneratedAlert sets only the label.
	 */
	private String alertGeneratedBitmap;
	private String alertGenerated;

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionReferenceId() {
		return transactionReferenceId;
	}

	public void setTransactionReferenceId(String transactionReferenceId) {
		this.transactionReferenceId = transactionReferenceId;
	}

	public String getTransactionGroupId() {
		return transactionGroupId;
	}

	public void setTransactionGroupId(String transactionGroupId) {
		this.transactionGroupId = transactionGroupId;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	/**
	 * Lower-case 't' in this and several other accessor names; they must be called as written.
	 */
	public String gettranType() {
		return tranType;
	}

	public void settranType(String tranType) {
		this.tranType = tranType;
	}

	public void settranSubType(String tranSubType) {
		this.tranSubType = tranSubType;
	}

	public String gettransStatus() {
		return transStatus;
	}

	public void settransStatus(String transStatus) {
		this.transStatus = transStatus;
	}

	public String gettransAmount() {
		return transAmount;
	}

	/**
	 * Stores the amount string as given, with no parsing or rounding.
	 */
	public void settransAmount(String transAmount) {
		this.transAmount = transAmount;
	}

	public String gettranCurrency() {
		return tranCurrency;
	}

	public void settranCurrency(String tranCurrency) {
		this.tranCurrency = tranCurrency;
	}

	public void setTranDescription(String tranDescription) {
		this.tranDescription = tranDescription;
	}

	public String getTransactionTypeDisplay() {
		return transactionTypeDisplay;
	}

	public void setTransactionTypeDisplay(String transactionTypeDisplay) {
		this.transactionTypeDisplay = transactionTypeDisplay;
	}

	public String getTransactionSubTypeDisplay() {
		return transactionSubTypeDisplay;
	}

	public void setTransactionSubTypeDisplay(String transactionSubTypeDisplay) {
		this.transactionSubTypeDisplay = transactionSubTypeDisplay;
	}

	public String getTransMerchant() {
		return transMerchant;
	}

	public void setTransMerchant(String transMerchant) {
		this.transMerchant = transMerchant;
	}

	public void settransMerchantAddress(String transMerchantAddress) {
		this.transMerchantAddress = transMerchantAddress;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public String getMerchantDisplayableType() {
		return merchantDisplayableType;
	}

	public void setMerchantDisplayableType(String merchantDisplayableType) {
		this.merchantDisplayableType = merchantDisplayableType;
	}

	public void setMerchantPostalCode(String merchantPostalCode) {
		this.merchantPostalCode = merchantPostalCode;
	}

	public void setMccCode(String mccCode) {
		this.mccCode = mccCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Returns the raw long; 0 means it was never set.
	 */
	public long getTransDate() {
		return transDate;
	}

	/**
	 * Any long is accepted; a value of 0 or below makes getTransDateString return null.
	 */
	public void setTransDate(long transDate) {
		this.transDate = transDate;
	}

	/**
	 * Lower-case 'p' in the name; it stores postedDate.
	 */
	public void setpostedDate(long postedDate) {
		this.postedDate = postedDate;
	}

	public String getCardReferenceId() {
		return cardReferenceId;
	}

	public void setCardReferenceId(String cardReferenceId) {
		this.cardReferenceId = cardReferenceId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardTypeLabel() {
		return cardTypeLabel;
	}

	public void setCardTypeLabel(String cardTypeLabel) {
		this.cardTypeLabel = cardTypeLabel;
	}

	/**
	 * Returns cardNumberMask, the value set by setCardNumberMask.
	 */
	public String getCrdNoMask() {
		return cardNumberMask;
	}

	public void setCardNumberMask(String cardNumberMask) {
		this.cardNumberMask = cardNumberMask;
	}

	public void setcardUsed(String cardUsed) {
		this.cardUsed = cardUsed;
	}

	/**
	 * Lower-case 'a' in the name; it stores actNumber.
	 */
	public void setactNumber(String actNumber) {
		this.actNumber = actNumber;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAccountNumberMask(String accountNumberMask) {
		this.accountNumberMask = accountNumberMask;
	}

	public void setSecAccountType(String secAccountType) {
		this.secAccountType = secAccountType;
	}

	public String getSecAccountNumberMask() {
		return secAccountNumberMask;
	}

	public void setSecAccountNumberMask(String secAccountNumberMask) {
		this.secAccountNumberMask = secAccountNumberMask;
	}

	/**
	 * Lower-case 't' in the name; it pairs with settag.
	 */
	public String gettag() {
		return tag;
	}

	public void settag(String tag) {
		this.tag = tag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setHaveAttachment(String haveAttachment) {
		this.haveAttachment = haveAttachment;
	}

	public boolean isDispute() {
		return dispute;
	}

	public void setDispute(boolean dispute) {
		this.dispute = dispute;
	}

	public void setalertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	public String getDeniedReasonCode() {
		return deniedReasonCode;
	}

	public void setDeniedReasonCode(String deniedReasonCode) {
		this.deniedReasonCode = deniedReasonCode;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	public void setSubscriberLat(String subscriberLat) {
		this.subscriberLat = subscriberLat;
	}

	public void setSubscriberLong(String subscriberLong) {
		this.subscriberLong = subscriberLong;
	}

	public void setSubscriberLocationAccuracy(String subscriberLocationAccuracy) {
		this.subscriberLocationAccuracy = subscriberLocationAccuracy;
	}

	public void setTransactionLatitude(String transactionLatitude) {
		this.transactionLatitude = transactionLatitude;
	}

	public void setTransactionLongitude(String transactionLongitude) {
		this.transactionLongitude = transactionLongitude;
	}

	public String getTransactionLatitude() {
		return transactionLatitude;
	}

	public String getTransactionLongitude() {
		return transactionLongitude;
	}

	public void setPostalCodeLatitude(String postalCodeLatitude) {
		this.postalCodeLatitude = postalCodeLatitude;
	}

	public void setPostalCodeLongitude(String postalCodeLongitude) {
		this.postalCodeLongitude = postalCodeLongitude;
	}

	public void setPostalCodeLocationAccuracy(String postalCodeLocationAccuracy) {
		this.postalCodeLocationAccuracy = postalCodeLocationAccuracy;
	}

	public String getOtoIntroMessage() {
		return otoIntroMessage;
	}

	public void setOtoIntroMessage(String otoIntroMessage) {
		this.otoIntroMessage = otoIntroMessage;
	}

	public String getOtoActionMessage() {
		return otoActionMessage;
	}

	public void setOtoActionMessage(String otoActionMessage) {
		this.otoActionMessage = otoActionMessage;
	}

	public String getOtoAuthorizeBtnLabel() {
		return otoAuthorizeBtnLabel;
	}

	public void setOtoAuthorizeBtnLabel(String otoAuthorizeBtnLabel) {
		this.otoAuthorizeBtnLabel = otoAuthorizeBtnLabel;
	}

	public String getOtoCancelBtnLabel() {
		return otoCancelBtnLabel;
	}

	public void setOtoCancelBtnLabel(String otoCancelBtnLabel) {
		this.otoCancelBtnLabel = otoCancelBtnLabel;
	}

	public String getOtoPopupIsShown() {
		return otoPopupIsShown;
	}

	public void setOtoPopupIsShown(String otoPopupIsShown) {
		this.otoPopupIsShown = otoPopupIsShown;
	}

	public String getOtoValidTimestamp() {
		return otoValidTimestamp;
	}

	public void setOtoValidTimestamp(String otoValidTimestamp) {
		this.otoValidTimestamp = otoValidTimestamp;
	}

	public DynamicAttribute getTransactionAmountAttribute() {
		return transactionAmountAttribute;
	}

	public void setTransactionAmountAttribute(DynamicAttribute transactionAmountAttribute) {
		this.transactionAmountAttribute = transactionAmountAttribute;
	}

	public DynamicAttribute getFeeAttribute() {
		return feeAttribute;
	}

	public void setFeeAttribute(DynamicAttribute feeAttribute) {
		this.feeAttribute = feeAttribute;
	}

	/**
	 * Returns surchargeAttribute, which setSurchargeAttribute stores.
	 */
	public DynamicAttribute getSurchangeAttribute() {
		return surchargeAttribute;
	}

	public void setSurchargeAttribute(DynamicAttribute surchargeAttribute) {
		this.surchargeAttribute = surchargeAttribute;
	}

	public DynamicAttribute getBalance1Attribute() {
		return balance1Attribute;
	}

	public void setBalance1Attribute(DynamicAttribute balance1Attribute) {
		this.balance1Attribute = balance1Attribute;
	}

	public DynamicAttribute getBalance2Attribute() {
		return balance2Attribute;
	}

	public void setBalance2Attribute(DynamicAttribute balance2Attribute) {
		this.balance2Attribute = balance2Attribute;
	}

	public CofStatus getCofStatus() {
		return cofStatus;
	}

	public void setCofStatus(CofStatus cofStatus) {
		this.cofStatus = cofStatus;
	}

	public EnrichmentData getEnrichmentData() {
		return enrichmentData;
	}

	public void setEnrichmentData(EnrichmentData enrichmentData) {
		this.enrichmentData = enrichmentData;
	}

	/**
	 * This boolean getter uses the get prefix, not is.
	 */
	public boolean getShimmerEnable() {
		return shimmerEnable;
	}

	public void setShimmerEnable(boolean shimmerEnable) {
		this.shimmerEnable = shimmerEnable;
	}

	/**
	 * Returns noDataAvailable, which starts as false.
	 */
	public boolean isNoDataAvailable() {
		return noDataAvailable;
	}

	/** The transaction date as text; null while no date is set. */
	public String getTransDateString() {
		// Gives the plain decimal number with no date formatting: 42 becomes "42", while 0 or a
		// negative value such as -5 gives null.
		return transDate > 0 ? String.valueOf(transDate) : null;
	}

	public String getalertGeneratedBitmap() {
		return alertGeneratedBitmap;
	}

	/**
	 * Keeps the bitmap of the alerts the transaction raised and labels it with yesText when any
	 * alert bit is set, else with noText.
	 */
	public void setalertGenerated(String bitmap, String yesText, String noText) {
		// The bitmap is stored as passed, untrimmed; trimming applies only to the test on the next
		// step.
		this.alertGeneratedBitmap = bitmap;
		// A bitmap counts as generated when a non-zero character is left after trimming and
		// removing every '0': " 0100 " leaves "1" and yields yesText, while "0000" leaves "" and
		// yields noText, as do null and blank input. Any non-zero character counts, so "00A0" also
		// yields yesText.
		boolean generated = bitmap != null && !bitmap.trim().isEmpty() && !bitmap.trim().replace("0", "").isEmpty();
		// yesText and noText are stored as given, so a null text gives a null label.
		this.alertGenerated = generated ? yesText : noText;
	}

	/**
	 * Replaces the label alone and leaves alertGeneratedBitmap unchanged, so the two may no longer
	 * agree until a later setalertGenerated sets both again.
	 */
	public void setGeneratedAlert(String alertGenerated) {
		this.alertGenerated = alertGenerated;
	}
}
