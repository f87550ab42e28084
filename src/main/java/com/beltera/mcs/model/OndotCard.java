/*
 * Holds the mutable client-side state of one payment card: identity and token strings, state
 * flags, balances and payment schedule, linked accounts, transactions, shared users, PayPal
 * accounts, auth and alert capability bitmaps, and spend figures. Callers fill an instance field
 * by field through setters, most of which wrap a single assignment, and read values back through
 * getters. Getter names do not always match their fields. init() resets a fixed subset of fields
 * to empty strings, false and Long.MIN_VALUE and sets the administrative state to true; every
 * other field keeps its value. The class defines no constructor and no validation, and passes
 * collections in and out by reference.
 */
package com.beltera.mcs.model;

import android.os.Build;

import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the default constructor exists, so a new instance holds Java defaults except for the fields
 * given initializers below; call init() to put the reset subset into its blank state.
 */
public class OndotCard {

    /**
     * Stored separately from cardBinToken; neither setter touches the other.
     */
    private String cardBinId;
    private String cardId;
    private String cardType;
    private String cardState;
    private String issuerName;
    private String cardExp;
    private String cardNetworkType;
    private String flexAttributes;
    private String cardUserName;
    private boolean isCardEnabled;
    private boolean isAlertEnabled;
    private boolean isAuthEnabled;
    /**
     * Starts as "" rather than null, so getCurrencySymbol returns a non-null value until a caller
     * passes null to setCurrencySymbol.
     */
    private String currencySymbol = "";
    private String cardHolderName;
    /**
     * Read through getCrdNoTkn and reset to "" by init; cardNumber below is a separate field read
     * through getCrdNo.
     */
    private String crdNoTkn;
    private String primaryAccountNumber;
    private String primaryAccountType;
    private long cardIssueDate;
    private String atmWithdrawalLimit;
    private String supportedNetwork;
    /**
     * These list fields hold whatever reference the setter received, and the getters return that
     * same reference, so a caller that changes the list changes this card's data.
     */
    private List<OndotAccount> linkedAccounts;
    private List<OndotTransaction> latestTransactionList;
    /**
     * Has no bulk setter; it stays null until the first setCardSharedUser call creates it.
     */
    private List<OnDotSharedCardUser> listSharedUsers;
    private List<DynamicLinkGroup> dynamicLinks;
    /**
     * A list of loose key/value maps, kept apart from the typed attributes map.
     */
    private List<HashMap<String, Object>> cardAttributes;
    private List<PayPalAccount> payPalAccountList;
    private long lastUpdateTime;

    private String cardStateCommonCode;
    /**
     * Starts false; init() sets it to true.
     */
    private boolean administrativeState = false;
    /**
     * Starts at -1 and keeps that value until setOperationalStatus is called; init() does not
     * reset it.
     */
    private int operationalStatus = -1;
    private CardItemModel cardItemModel;
    private String currentBalance;
    private String cardNumber;
    /**
     * Has no setter; only flip() changes it, toggling from its false starting value.
     */
    private boolean isFliped = false;
    private String cardBinToken;
    /**
     * setAttribute replaces this whole map and does not merge entries.
     */
    private Map<String, DynamicAttribute> attributes;
    private String cardInstrumentTypeCode;

    private String homeCountryId;
    private String supportedFeature;
    private boolean isEligibleWallet = false;
    private boolean isEligibleSamsung = false;
    /**
     * Defaults to true, unlike the other eligibility flags, which start false.
     */
    private boolean canAddPushProvisioning = true;
    private DigitalCardInfo digitalCardInfo;
    private String cardGroupId;

    private boolean isPaymentPayOffEnabled = false;
    private String minDuePayment;
    private String paymentDueDate;
    private boolean autoPayOn = false;
    private String oneTimePaymentScheduledDate;
    private String autoPayScheduledDate;
    /**
     * Raw flag only; isPayPalEligible() also requires the device API level check before reporting
     * true.
     */
    private boolean isPayPalEligible = false;

    private boolean messageAvailable = false;
    /**
     * A String, separate from the boolean isCardEnabled; the two are set independently and nothing
     * here keeps them in step.
     */
    private String isCardOn;
    private boolean isReportedLostStolen;

    /**
     * Plain int bitmaps stored and returned unchanged; no bit is tested or combined in this class.
     */
    private int authReadCapabilityBitmap;
    private int authWriteCapabilityBitmap;
    private int authEnabledBitmap;
    private int alertReadCapabilityBitmap;
    private int alertEnabledBitmap;
    /**
     * Spend and deposit figures as doubles, set and read as whole values with no range checks.
     */
    private double authMonthlySpendLimits;
    private double monthlySpend;
    private double weeklySpend;
    private double monthlyRecurring;
    private double monthlyDeposit;
    private double alertmonthlySpend;
    private double alertweeklySpend;
    private boolean managed;
    // Backs the shared users count
    private int alertCount;


    /**
     * Declared ahead of its field's setter and named without a "get" or "is" prefix.
     */
    public boolean canAddPushProvisioning() {
        return canAddPushProvisioning;
    }

    /**
     * Read through isAddCardView() but written through setEmptyCard().
     */
    private boolean isAddCardView = false;

    private int primary;

    public boolean isAddCardView() {
        return isAddCardView;
    }

    /**
     * Sets isAddCardView; the parameter name, not the method name, matches the field.
     */
    public void setEmptyCard(boolean isAddCardView) {
        // Like most setters here, the assignment sits in a try that catches
        // OndotCard$ArrayOutOfBoundsException and discards it, so the setter returns normally
        // either way.
        try { this.isAddCardView = isAddCardView;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Each call inverts isFliped: false becomes true after one call and false again after a
     * second.
     */
    public void flip() {
        this.isFliped = !isFliped;
    }

    public String getCardBinId() {
        return cardBinId;
    }

    /**
     * Written by setPno and also by setEligibleWithPno, which overwrites it together with both
     * eligibility flags.
     */
    private String pno;

    public String getPno() {
        return this.pno;
    }

    public void setPno(String pno) {
        try { this.pno = pno;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setCardBinId(String cardBinId) {
        try { this.cardBinId = cardBinId;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Several getters use a lower-case letter after "get" (getcardId, getcardType, getcardState),
     * so callers must match these exact spellings.
     */
    public String getcardId() {
        return cardId;
    }

    public void setcardId(String cardId) {
        try { this.cardId = cardId;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardType() {
        return cardType;
    }

    public void setcardType(String cardType) {
        try { this.cardType = cardType;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardState() {
        return cardState;
    }

    /**
     * The setter capitalises "Card" while its getter, getcardState, does not.
     */
    public void setCardState(String cardState) {
        try { this.cardState = cardState;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getissuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        try { this.issuerName = issuerName;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardExp() {
        return cardExp;
    }

    public void setCardExp(String cardExp) {
        try { this.cardExp = cardExp;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardNetworkType() {
        return cardNetworkType;
    }

    public void setCardNetworkType(String cardNetworkType) {
        try { this.cardNetworkType = cardNetworkType;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getflexAttributes() {
        return flexAttributes;
    }

    public void setFlexAttributes(String flexAttributes) {
        try { this.flexAttributes = flexAttributes;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardUserName() {
        return cardUserName;
    }

    public void setcardUserName(String cardUserName) {
        try { this.cardUserName = cardUserName;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns the isCardEnabled field; setCardEnabled writes it.
     */
    public boolean getisCardEnabled() {
        return isCardEnabled;
    }

    /**
     * init() sets this flag and the alert and auth flags back to false.
     */
    public void setCardEnabled(boolean enabled) {
        try { this.isCardEnabled = enabled;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean getisAlertEnabled() {
        return isAlertEnabled;
    }

    public void setAlertEnabled(boolean enabled) {
        try { this.isAlertEnabled = enabled;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean getisAuthEnabled() {
        return isAuthEnabled;
    }

    public void setAuthEnabled(boolean enabled) {
        try { this.isAuthEnabled = enabled;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String mCurrencySymbol) {
        try { this.currencySymbol = mCurrencySymbol;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getcardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        try { this.cardHolderName = cardHolderName;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns the token field crdNoTkn, not the card number returned by getCrdNo.
     */
    public String getCrdNoTkn() {
        return crdNoTkn;
    }

    public void setCrdNoTkn(String crdTkn) {
        try { this.crdNoTkn = crdTkn;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getprimaryAccountNumber() {
        return primaryAccountNumber;
    }

    public void setPrimaryAccountNumber(String primaryAccountNumber) {
        try { this.primaryAccountNumber = primaryAccountNumber;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getprimaryAccountType() {
        return primaryAccountType;
    }

    public void setPrimaryAccountType(String primaryAccountType) {
        try { this.primaryAccountType = primaryAccountType;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * 0 on a new instance, Long.MIN_VALUE after init(), otherwise the value last passed to
     * setCardIssueDate.
     */
    public long getcardIssueDate() {
        return cardIssueDate;
    }

    public void setCardIssueDate(long cardIssueDate) {
        try { this.cardIssueDate = cardIssueDate;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getatmWithdrawalLimit() {
        return atmWithdrawalLimit;
    }

    public void setAtmWithdrawalLimit(String atmWithdrawalLimit) {
        try { this.atmWithdrawalLimit = atmWithdrawalLimit;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }


    public String getsupportedNetwork() {
        return supportedNetwork;
    }

    public void setSupportedNetwork(String supportedNetwork) {
        try { this.supportedNetwork = supportedNetwork;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }


    public String getcurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currBal) {
        try { this.currentBalance = currBal;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns the stored list as is, or null if setLinkedAccount was never called.
     */
    public List<OndotAccount> getLinkedAccount() {
        return linkedAccounts;
    }

    /**
     * Stores the caller's list without copying; later changes the caller makes to it show through
     * getLinkedAccount.
     */
    public void setLinkedAccount(List<OndotAccount> linkedAccounts) {
        try { this.linkedAccounts = linkedAccounts;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public List<OndotTransaction> getLatestTransactionList() {
        return latestTransactionList;
    }

    public void setLatestTransactions(List<OndotTransaction> latestTransactionList) {
        try { this.latestTransactionList = latestTransactionList;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns null until setCardSharedUser has been called at least once, so callers should
     * null-check before iterating.
     */
    public List<OnDotSharedCardUser> getSharedCardUserList() {
        return listSharedUsers;
    }

    /**
     * Appends one user rather than replacing the list; two calls with users A and B leave the list
     * as [A, B].
     */
    public void setCardSharedUser(OnDotSharedCardUser cardSharedUser) {
        // Creates the list lazily on the first add, so an instance with no shared users holds null
        // rather than an empty list.
        if (listSharedUsers == null) {
            listSharedUsers = new ArrayList<>();
        }
        // Nothing checks for duplicates or null; adding the same user twice stores it twice.
        listSharedUsers.add(cardSharedUser);
    }

    /**
     * 0 on a new instance and Long.MIN_VALUE after init(), which lets a caller tell a reset card
     * from one never initialised.
     */
    public long getlastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        try { this.lastUpdateTime = lastUpdateTime;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean getAdministrativeState() {
        return administrativeState;
    }

    public void setAdministrativeState(boolean administrativeState) {
        try { this.administrativeState = administrativeState;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public List<DynamicLinkGroup> getDynamicLinks() {
        return dynamicLinks;
    }

    public void setDynamicLinks(List<DynamicLinkGroup> dynamicLinks) {
        try { this.dynamicLinks = dynamicLinks;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getCardStateCommonCode() {
        return cardStateCommonCode;
    }

    public void setCardStateCommonCode(String cardStateCommonCode) {
        try { this.cardStateCommonCode = cardStateCommonCode;
        } catch(OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getCardBinToken() {
        return cardBinToken;
    }

    public void setCardBinToken(String cardBinToken) {
        try { this.cardBinToken = cardBinToken;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean isFliped() {
        return isFliped;
    }

    /**
     * Returns the stored list reference, or null if setCardAttributes was never called.
     */
    public List<HashMap<String,Object>> getCardAttributes() {
        return cardAttributes;
    }

    public void setCardAttributes(List<HashMap<String, Object>> cardAttributes) {
        try { this.cardAttributes = cardAttributes;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public CardItemModel getCardItemModel() {
        return cardItemModel;
    }

    public void setCardItemModel(CardItemModel itemModel) {
        try { this.cardItemModel = itemModel;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public Map<String, DynamicAttribute> getAttributes() {
        return attributes;
    }

    /**
     * The name is singular, but it replaces the entire attributes map with the given reference.
     */
    public void setAttribute(Map<String, DynamicAttribute> attributes) {
        try { this.attributes = attributes;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getCardInstrumentTypeCode() {
        return cardInstrumentTypeCode;
    }

    public void setCardInstrumentTypeCode(String cardInstrumentTypeCode) {
        try { this.cardInstrumentTypeCode = cardInstrumentTypeCode;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns cardNumber, which setCardNumber writes; crdNoTkn is read through getCrdNoTkn
     * instead.
     */
    public String getCrdNo() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        try { this.cardNumber = cardNumber;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns homeCountryId, which setHomeCountryId writes.
     */
    public String getHomeCountry() {
        return this.homeCountryId;
    }

    public void setHomeCountryId(String homeCountryId) {
        try { this.homeCountryId = homeCountryId;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean isEligibleSamsung() {
        return this.isEligibleSamsung;
    }

    public boolean isEligibleWallet() {
        return this.isEligibleWallet;
    }

    /**
     * Sets both eligibility flags and pno in one call without the try wrapper the single-field
     * setters use; all three fields are overwritten, including with null for pno.
     */
    public void setEligibleWithPno(boolean isEligibleWallet, boolean isEligibleSamsung, String pno) {
        this.isEligibleWallet = isEligibleWallet;
        this.isEligibleSamsung = isEligibleSamsung;
        this.pno = pno;
    }

    public DigitalCardInfo getDigitalCardInfo() {
        return digitalCardInfo;
    }

    public void setDigitalCardInfo(DigitalCardInfo digitalCardInfo) {
        try { this.digitalCardInfo = digitalCardInfo;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }


    public String getCardGroupId() {
        return cardGroupId;
    }

    public void setCardGroupId(String cardGroupId) {
        try { this.cardGroupId = cardGroupId;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setCanAddPushProvisioning(boolean canAddPushProvisioning) {
        try { this.canAddPushProvisioning = canAddPushProvisioning;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getSupportedFeature() {
        return supportedFeature;
    }

    public void setSupportedFeature(String supportedFeature) {
        try { this.supportedFeature = supportedFeature;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Changes only the wallet flag and leaves isEligibleSamsung and pno as they were, unlike
     * setEligibleWithPno.
     */
    public void setisEligibleWallet(boolean isEligibleWallet) {
        try { this.isEligibleWallet = isEligibleWallet;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean isPaymentPayOffEnabled() {
        return isPaymentPayOffEnabled;
    }

    public void setPaymentPayOffEnabled(boolean paymentPayOffEnabled) {
        try { this.isPaymentPayOffEnabled = paymentPayOffEnabled;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getMinDuePayment() {
        return minDuePayment;
    }

    public void setMinDuePayment(String minDuePayment) {
        try { this.minDuePayment = minDuePayment;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        try { this.paymentDueDate = paymentDueDate;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean isAutoPayOn() {
        return autoPayOn;
    }

    public void setAutoPayOn(boolean isAutoPayOn) {
        try { this.autoPayOn = isAutoPayOn;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getOneTimePaymentScheduledDate() {
        return oneTimePaymentScheduledDate;
    }

    public void setOneTimePaymentScheduledDate(String oneTimePaymentScheduledDate) {
        try { this.oneTimePaymentScheduledDate = oneTimePaymentScheduledDate;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public String getAutoPayScheduledDate() {
        return autoPayScheduledDate;
    }

    public void setAutoPayScheduledDate(String autoPayScheduledDate) {
        try { this.autoPayScheduledDate = autoPayScheduledDate;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public List<PayPalAccount> getPayPalAccountList() {
        return payPalAccountList;
    }

    public void setPayPalAccountList(List<PayPalAccount> payPalAccountList) {
        try { this.payPalAccountList = payPalAccountList;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * True only when the device runs API level 21 (LOLLIPOP) or later and the stored flag is true.
     */
    public boolean isPayPalEligible() {
        // For example, with the flag set true, a device on API 19 gets false and one on API 21
        // gets true; with the flag false, every API level gets false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isPayPalEligible);
    }

    public void setPayPalEligible(boolean payPalEligible) {
        try { this.isPayPalEligible = payPalEligible;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public int getPrimary(){
        return this.primary;
    }
    public void setPrimary(int primary){
        try { this.primary = primary;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public boolean isMessageAvailable() {
        return messageAvailable;
    }

    public void setMessageAvailable(boolean messageAvailable) {
        try { this.messageAvailable = messageAvailable;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setIsCardOn(String isCardOn){
        try { this.isCardOn = isCardOn;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns the string field isCardOn, not the boolean isCardEnabled.
     */
    public String getisCardOn(){
        return isCardOn;
    }

    public boolean isReportedLostStolen() {
        return isReportedLostStolen;
    }

    public void setReportedLostStolen(boolean reportedLostStolen) {
        try { this.isReportedLostStolen = reportedLostStolen;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * These setters drop "Bitmap" from their names but write the *Bitmap fields; the matching
     * getters below follow the same naming.
     */
    public void setAuthReadCapability(int authReadCapability) {
        try { this.authReadCapabilityBitmap = authReadCapability;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setAuthWriteCapability(int authWriteCapability) {
        try { this.authWriteCapabilityBitmap = authWriteCapability;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setAuthEnableBitmap(int authEnableBitmap) {
        try { this.authEnabledBitmap = authEnableBitmap;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setAlertReadCapability(int alertReadCapability) {
        try { this.alertReadCapabilityBitmap = alertReadCapability;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public void setAlertEnableBitmap(int alertEnableBitmap) {
        try { this.alertEnabledBitmap = alertEnableBitmap;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Each bitmap getter returns the int last set, or 0 if its setter was never called; init()
     * does not reset these.
     */
    public int getAuthReadCapability() {
        return this.authReadCapabilityBitmap;
    }

    public int getAuthWriteCapability() {
        return this.authWriteCapabilityBitmap;
    }

    public int getAuthEnableBitmap() {
        return this.authEnabledBitmap;
    }

    public int getAlertReadCapability() {
        return this.alertReadCapabilityBitmap;
    }

    public int getAlertEnableBitmap() {
        return this.alertEnabledBitmap;
    }

    public double getAuthMonthlySpendLimits() {
        return authMonthlySpendLimits;
    }

    public void setAuthMonthlySpendLimits(double monthlySpendLimits) {
        try { this.authMonthlySpendLimits = monthlySpendLimits;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getMonthlySpend() {
        return monthlySpend;
    }

    public void setMonthlySpend(double monthlySpend) {
        try { this.monthlySpend = monthlySpend;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getWeeklySpend() {
        return weeklySpend;
    }

    public void setWeeklySpend(double weeklySpend) {
        try { this.weeklySpend = weeklySpend;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getMonthlyRecurring() {
        return monthlyRecurring;
    }

    public void setMonthlyRecurring(double monthlyRecurring) {
        try { this.monthlyRecurring = monthlyRecurring;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getMonthlyDeposit() {
        return monthlyDeposit;
    }

    public void setMonthlyDeposit(double monthlyDeposit) {
        try { this.monthlyDeposit = monthlyDeposit;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getAlertMonthlySpend() {
        return alertmonthlySpend;
    }

    public void setAlertMonthlySpend(double alertmonthlySpend) {
        try { this.alertmonthlySpend = alertmonthlySpend;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    public double getAlertWeeklySpend() {
        return alertweeklySpend;
    }

    public void setAlertWeeklySpend(double alertweeklySpend) {
        try { this.alertweeklySpend = alertweeklySpend;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * -1 until setOperationalStatus is called.
     */
    public int getOperationalStatus() {
        return this.operationalStatus;
    }

    public void setOperationalStatus(int operationalStatus) {
        try { this.operationalStatus = operationalStatus;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Resets a fixed subset of fields through their setters: strings to "", the three enable flags
     * to false, both timestamps to Long.MIN_VALUE, and administrativeState to true. Identity
     * fields (cardBinId, cardId, cardType, cardState), lists, bitmaps, spend figures and payment
     * fields are not touched.
     */
    public void init() {
        setCrdNoTkn("");
        setCardExp("");
        setcardUserName("");
        setCardEnabled(false);
        setAlertEnabled(false);
        setAuthEnabled(false);
        setCardNetworkType("");
        setFlexAttributes("");
        setIssuerName("");
        setCardHolderName("");
        setPrimaryAccountNumber("");
        setPrimaryAccountType("");
        // Long.MIN_VALUE differs from the default 0, so after init a timestamp left unset stays
        // distinguishable from one explicitly set to 0.
        setCardIssueDate(Long.MIN_VALUE);
        setAtmWithdrawalLimit("");
        setSupportedNetwork("");
        setCurrentBalance("");
        setLastUpdateTime(Long.MIN_VALUE);
        // The only field init() sets to true, reversing its false default.
        setAdministrativeState(true);
    }

    public boolean getManaged() {
        return managed;
    }

    public void setManaged(boolean managed) {
        try { this.managed = managed;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }

    /**
     * Returns alertCount as set by setSharedUsersCount, not the size of the shared-user list;
     * after two setCardSharedUser calls and no setSharedUsersCount call it returns 0 while the
     * list holds 2.
     */
    public int getSharedUsersCount() {
        return alertCount;
    }

    /**
     * Sets the count only; the shared-user list is not changed and nothing checks the two against
     * each other.
     */
    public void setSharedUsersCount(int alertCount) {
        try { this.alertCount = alertCount;
        } catch (OndotCard$ArrayOutOfBoundsException e) {}
    }
}
