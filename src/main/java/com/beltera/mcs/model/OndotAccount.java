/*
 * Holds one account's data as a mutable bean, keeping almost every value as a String, including
 * balances, limits, dates and flags such as isActOn, while alertCount, lastUpdateTime and a few
 * switches are primitives. init stores "" in most String fields and Long.MIN_VALUE in
 * lastUpdateTime, so callers that need non-null Strings must call it first; fields it skips stay
 * null, false or 0. Each getter or setter reads or writes one field with no checks or conversion,
 * and the map and card-list accessors hand over the stored references themselves. Accessor names
 * follow no single pattern (getactName, setAccountBalance, isAccountPrimary as a setter), so match
 * them by the field they touch.
 */
package com.beltera.mcs.model;

import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so a new instance starts with every reference field null, the
 * booleans false, alertCount 0 and lastUpdateTime 0 until init or the setters run.
 */
public class OndotAccount {
    /** string-attribute */
    private String actBalance;

    /** string-attribute */
    private String accountReferenceId;

    /** string-attribute */
    private String actGroupId;

    /** string-attribute */
    private String actHolderName;

    /** string-attribute */
    private String actName;

    /** string-attribute */
    private String actNumber;

    /** string-attribute */
    private String actState;

    /** string-attribute */
    private String actThresholdState;

    /** string-attribute */
    private String actThresholdValue;

    /** string-attribute */
    private String actType;

    /** string-attribute */
    private String alertAlways;

    /**
     * Primitive, so it reads 0 rather than null before setAlertCount is called; init leaves it
     * unchanged.
     */
    private int alertCount;

    /** string-attribute */
    private String creditLimit;

    /** string-attribute */
    private String currencySymbol;

    /** string-attribute */
    private String currentBalance;

    /** string-attribute */
    private String flexAttributes;

    /** string-attribute */
    private String fundsTransferCapable;

    /**
     * Boolean value kept apart from the String isActOn: init sets isActOn to "" but leaves this
     * flag as it was.
     */
    private boolean isActEnabled;

    /** string-attribute */
    private String isActOn;

    private boolean isAlertEnabled;

    /** string-attribute */
    private String isAuthEnabled;

    /**
     * Primitive long. setLastUpdateTime takes a boxed Long and unboxes it on assignment, so
     * passing null throws NullPointerException. init stores Long.MIN_VALUE, the smallest long, so
     * an initialised account that was never updated differs from the default 0.
     */
    private long lastUpdateTime;

    /** string-attribute */
    private String shared;

    /** map(string-attribute) */
	Map<String, DynamicAttribute> attributes;

	/** map(string-attribute) */
	Map<String, DynamicAttribute> thresholdattributes;

    /** linkedCard */
    private List<OndotCard> ondotCard;

    /** string-attribute */
    private String primary;

    /**
     * It has no access modifier, so classes in the same package can change it directly as well as
     * through setAccountThresholdStatusEditable. init does not reset it.
     */
    boolean isAccountThresholdStatusEditable = false;

    /**
     * The no-argument isCommonCard reads this field, and the one-argument overload of the same
     * name writes it.
     */
    private boolean isCommonCardForFundTransfer;

    /**
     * Defaults to false and is not touched by init, only by setManaged.
     */
    private boolean managed;

    /** Initialize instance variables */
    public void init(){
    	// Each call stores "" in one String field through its setter. actNumber, actState,
    	// actType, actGroupId and accountReferenceId are not touched, and neither are both
    	// attribute maps and the card list, so they keep whatever they held before, null on a new
    	// object.
    	setactName("");
    	setIssuerName("");
    	setisActOn("");
    	setisAuthEnabled("");
    	setFrontImg("");
    	setBackImg("");
    	setFlexAttributes("");
    	setShared("");
    	setactHolderName("");
    	setAccountBalance("");
    	setCurrentBalance("");
    	setCurrencySymbol("");
    	// This is a setter despite its name: it stores "" in primary.
    	isAccountPrimary("");
    	setCreditAvailable("");
    	setAtmWithdrawalLimit("");
    	setPrincipal("");
    	setNextPaymentDueAmount("");
    	setMinimumPaymentDueAmount("");
    	setNextPaymentDueDate("");
    	setNextStatementDate("");
    	setAlertAlways("");
    	setCreditLimit("");
        // The setter's parameter is a Long, so Long.MIN_VALUE is boxed here and unboxed again
        // inside setLastUpdateTime.
        setLastUpdateTime(Long.MIN_VALUE);
        setActThresholdState("");
        setActThresholdValue("");
        setFundsTransferCapable("");
    }

    /** Getter referenceId */
	public String getAccountReferenceId() {
		return accountReferenceId;
	}

    /** Setter referenceId */
	public void setAccountReferenceId(String accountReferenceId) {
		this.accountReferenceId = accountReferenceId;
	}

	/** Getter actGroupId */
	public String getActGroupId() {
		return actGroupId;
	}

    /** Setter actGroupId */
	public void setActGroupId(String actGroupId) {
		this.actGroupId = actGroupId;
	}

	/** Getter alertCount */
	public int getAlertCount() {
		return alertCount;
	}

    /** Setter alertCount */
	public void setAlertCount(int alertCount) {
		this.alertCount = alertCount;
	}

	/** Getter attributes */
	public Map<String, DynamicAttribute> getAttributes() {
		// Returns the stored map itself, so changes made through the result show up in this
		// account; it is null until setAttribute runs.
		return attributes;
	}

    /** Setter attributes */
    public void setAttribute(Map<String, DynamicAttribute> classHead) {
        // Replaces the whole attributes map reference; the name is singular but it sets the
        // attributes field, and a null argument is stored as is.
        this.attributes = classHead;
    }

	/** Getter linkedCard */
	public List<OndotCard> getLinkedCard() {
		// Returns the ondotCard list reference directly. It is null until setLinkedCard runs,
		// because init does not create it.
		return ondotCard;
	}

    /** Setter linkedCard */
    public void setLinkedCard(List<OndotCard> card) {
        this.ondotCard = card;
    }

	public boolean getManaged() {
		return managed;
	}

	public void setManaged(boolean value) {
		this.managed = value;
	}

    /** Getter thresholdattributes */
	public Map<String, DynamicAttribute> getThresholdAttributes() {
		// Shares the stored map in the same way as getAttributes, but for thresholdattributes,
		// which only setThresholdAttribute fills.
		return thresholdattributes;
	}

    /** Setter thresholdattributes */
    public void setThresholdAttribute(Map<String, DynamicAttribute> classHead) {
        this.thresholdattributes = classHead;
    }

    /** Getter actBalance */
    public String getactBalance() {
        return actBalance;
    }

    /** Setter actBalance */
    public void setAccountBalance(String actBalance) {
        // Writes actBalance, the field getactBalance reads. currentBalance is a separate field
        // with its own accessors.
        this.actBalance = actBalance;
    }

    /** Getter actHolderName */
    public String getactHolderName() {
        return actHolderName;
    }

    /** Setter actHolderName */
    public void setactHolderName(String actHolderName) {
        this.actHolderName = actHolderName;
    }

    /** Getter actName */
    public String getactName() {
        return actName;
    }

    /** Setter actName */
    public void setactName(String actName) {
        this.actName = actName;
    }

    /** Getter actNumber */
    public String getactNumber() {
        return actNumber;
    }

    /** Setter actNumber */
    public void setactNumber(String actNumber) {
        this.actNumber = actNumber;
    }

    /** Getter actState */
    public String getactState() {
        return actState;
    }

    /** Setter actState */
    public void setactState(String actState) {
        this.actState = actState;
    }

    /** Getter actThresholdState */
    public String getactThresholdState() {
        return actThresholdState;
    }

    /** Setter actThresholdState */
    public void setActThresholdState(String actThresholdState) {
        this.actThresholdState = actThresholdState;
    }

    /** Getter actThresholdValue */
    public String getactThresholdValue() {
        return actThresholdValue;
    }

    /** Setter actThresholdValue */
    public void setActThresholdValue(String actThresholdValue) {
        this.actThresholdValue = actThresholdValue;
    }

    /** Getter actType */
    public String getactType() {
        return actType;
    }

    /** Setter actType */
    public void setactType(String actType) {
        this.actType = actType;
    }

    /** Getter alertAlways */
    public String getalertAlways() {
        return alertAlways;
    }

    /** Setter alertAlways */
    public void setAlertAlways(String alertAlways) {
        this.alertAlways = alertAlways;
    }

    /** Getter atmWithdrawalLimit */
    public String getatmWithdrawalLimit() {
        // The matching setter, setAtmWithdrawalLimit, sits further down with the other fields
        // declared after the methods.
        return atmWithdrawalLimit;
    }

    /** Getter currencySymbol */
    public String getcurrencySymbol() {
        return currencySymbol;
    }

    /** Setter currencySymbol */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /** Getter currentBalance */
    public String getcurrentBalance() {
        return currentBalance;
    }

    /** Setter currentBalance */
    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    /** Getter flexAttributes */
    public String getflexAttributes() {
        return flexAttributes;
    }

    /** Setter flexAttributes */
    public void setFlexAttributes(String flexAttributes) {
        this.flexAttributes = flexAttributes;
    }

    /** Getter fundsTransferCapable */
    public String getfundsTransferCapable() {
        return fundsTransferCapable;
    }

    /** Setter fundsTransferCapable */
    public void setFundsTransferCapable(String fundsTransferCapable) {
        this.fundsTransferCapable = fundsTransferCapable;
    }

    /** Getter isActEnabled */
    public boolean getisActEnabled() {
        return isActEnabled;
    }

    /** Setter isActEnabled */
    public void setisActEnabled(boolean isActEnabled) {
        this.isActEnabled = isActEnabled;
    }

    /** Getter isActOn */
    public String getisActOn() {
        return isActOn;
    }

    /** Setter isActOn */
    public void setisActOn(String isActOn) {
        this.isActOn = isActOn;
    }

    /** Getter isAlertEnabled */
    public boolean getisAlertEnabled() {
        return isAlertEnabled;
    }

    /** Setter isAlertEnabled */
    public void setAlertEnabled(boolean isAlertEnabled) {
        this.isAlertEnabled = isAlertEnabled;
    }

    /** Getter isAuthEnabled */
    public String getisAuthEnabled() {
        return isAuthEnabled;
    }

    /** Setter isAuthEnabled */
    public void setisAuthEnabled(String isAuthEnabled) {
        this.isAuthEnabled = isAuthEnabled;
    }

    /** Getter lastUpdateTime */
    public long getlastUpdateTime() {
        return lastUpdateTime;
    }

    /** Setter lastUpdateTime */
    public void setLastUpdateTime(Long lastUpdateTime) {
        // The unboxing happens before the field is written, so a null argument throws and leaves
        // the old time in place.
        this.lastUpdateTime = lastUpdateTime;
    }

    /** Getter shared */
    public String getshared() {
        return shared;
    }

    /** Setter shared */
    public void setShared(String shared) {
        this.shared = shared;
    }
    /** Setter primary */
    public void isAccountPrimary(String isAccountPrimary) {
        // Setter for primary despite the is- prefix; getprimary reads the value back.
        this.primary = isAccountPrimary;
    }

    /** Getter primary */
    public String getprimary() {
        return primary;
    }

    public boolean isCommonCard() {
        // The no-argument form of isCommonCard reads the flag; the boolean-argument form below
        // writes it.
        return isCommonCardForFundTransfer;
    }
    /** Setter isCommonCardForFundTransfer */
    public void isCommonCard(boolean isCommonCard) {
        this.isCommonCardForFundTransfer = isCommonCard;
    }

    public boolean isAccountThreholdStatusEditable() {
        // Reads the package-visible flag. It is false unless setAccountThresholdStatusEditable or
        // same-package code changes it.
        return isAccountThresholdStatusEditable;
    }

    public void setAccountThresholdStatusEditable(boolean accountThresholdStatusEditable) {
        isAccountThresholdStatusEditable = accountThresholdStatusEditable;
    }
    // Variables
    private String issuerName;
    /**
     * These fields are declared after the methods but behave like the String fields above: init
     * sets each to "", and otherwise only its own getter and setter touch it.
     */
    private String creditAvailable;
    private String atmWithdrawalLimit;
    private String backImg;
    private String frontImg;
    private String minimumPaymentDueAmount;
    private String nextPaymentDueAmount;
    private String nextPaymentDueDate;
    private String nextStatementDate;
    private String principal;

    /** Getter nextPaymentDueAmount */
    public String getnextPaymentDueAmount() {
        return nextPaymentDueAmount;
    }

    /** Setter nextPaymentDueAmount */
    public void setNextPaymentDueAmount(String currentBalance) {
        // Despite the parameter name currentBalance, this writes nextPaymentDueAmount and leaves
        // the currentBalance field unchanged.
        this.nextPaymentDueAmount = currentBalance;
    }

    /** Getter minimumPaymentDueAmount */
    public String getminimumPaymentDueAmount() {
        return minimumPaymentDueAmount;
    }

    /** Setter minimumPaymentDueAmount */
    public void setMinimumPaymentDueAmount(String minimumPaymentDueAmount) {
        this.minimumPaymentDueAmount = minimumPaymentDueAmount;
    }

    /** Getter nextPaymentDueDate */
    public String getnextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    /** Setter nextPaymentDueDate */
    public void setNextPaymentDueDate(String nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    /** Getter nextStatementDate */
    public String getnextStatementDate() {
        return nextStatementDate;
    }

    /** Setter nextStatementDate */
    public void setNextStatementDate(String nextStatementDate) {
        this.nextStatementDate = nextStatementDate;
    }

    /** Getter principal */
    public String getprincipal() {
        return principal;
    }

    /** Setter principal */
    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /** Getter creditAvailable */
    public String getcreditAvailable() {
        return creditAvailable;
    }

    /** Setter creditAvailable */
    public void setCreditAvailable(String creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    /** Setter atmWithdrawalLimit */
    public void setAtmWithdrawalLimit(String atmWithdrawalLimit) {
        this.atmWithdrawalLimit = atmWithdrawalLimit;
    }

    /** Getter backImg */
    public String getbackImg() {
        return backImg;
    }

    /** Setter backImg */
    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    /** Getter creditLimit */
    public String getcreditLimit() {
        return creditLimit;
    }

    /** Setter creditLimit */
    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    /** Getter frontImg */
    public String getfrontImg() {
        return frontImg;
    }

    /** Setter frontImg */
    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    /** Getter issuerName */
    public String getissuerName() {
        return issuerName;
    }

    /** Setter issuerName */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }
}
