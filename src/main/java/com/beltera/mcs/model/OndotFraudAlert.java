/*
 * Holds one fraud alert's fields, mostly as Strings, behind plain getters and setters, and offers
 * a lazily created shared instance through getSharedInstance. setAllFraudTransactions turns an
 * object's toString text into a map with JsonUtils.parseJson and keeps the list stored under a key
 * produced by StringLookup.lookup. isTwoWayAlert compares fraudTwoWay, ignoring case, with another
 * string from StringLookup.lookup. Both fraudTwoWay and the transaction list start null, so they
 * must be set before they give useful results.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OndotFraudAlert {

	// Variables
	private String fraudResponseCode;
	private String fraudAlertMessage;
	private String isResponseReceived;
	private String fraudAlertReferenceId;
	private String groupId;
	private String fraudStatusId;
	private String fraudAlertUpdateTime;
	private String fraudTwoWay;
	private Object fraudResponseOptions;
	private List<Object> allFraudAlertTransactions;
	/**
	 * Static, so every caller of getSharedInstance gets this one object, which is separate from
	 * instances made with new.
	 */
	private static OndotFraudAlert fraudItems;

	public static OndotFraudAlert getSharedInstance(){
		// Creates the instance on the first call only; later calls return the same object with
		// whatever fields were set on it.
		if(fraudItems == null){
			fraudItems = new OndotFraudAlert();
		}
			return fraudItems;
	}

	/** Getter allFraudAlertTransactions */
	public List<Object> getAllFraudAlertTransactoinsList() {
		return allFraudAlertTransactions;
	}
	
	/** Parses the given object's text as a map and stores its transaction list */
	public void setAllFraudTransactions(Object fraud) throws IOException {
		Map<String, Object> fraud2;
		// The argument is used only through toString, so it must print as text that
		// JsonUtils.parseJson accepts; a null argument throws NullPointerException here.
		String string = fraud.toString();
		
		String fraudKey = null;

		// Integer.parseInt("0") is 0, so this test is false and the else branch runs, parsing the
		// text and fetching the key.
		if (Integer.parseInt("0") != 0) {
			fraud2 = null;
			fraudKey = null;
		} else {
			fraud2 = JsonUtils.parseJson(string);
			fraudKey = StringLookup
					.lookup(5, "djkN{k~hLbjbeFau{ev{mstrn");
		}
		
		// The value under the key is cast to ArrayList; if the key has no entry, the list becomes
		// null, and a value of another type throws ClassCastException.
		allFraudAlertTransactions = (ArrayList) fraud2.get(fraudKey);
	}
	
	/** Getter alertMessage */
	public String getFraudAlertMessage() {
		return fraudAlertMessage;
	}
	
	/** Setter alertMessage */
	public void setFraudAlertMessage(String alertMessage) {
		this.fraudAlertMessage = alertMessage;
	}

	/** Getter isResponseReceived */
	public String isResponseReceived() {
		return isResponseReceived;
	}

	/** Setter isResponseReceived */
	public void setIsResponseReceived(String fraudResponseReceived) {
		this.isResponseReceived = fraudResponseReceived;
	}

	/** Getter referenceId */
	public String getFraudAlertReferenceId() {
		return fraudAlertReferenceId;
	}

	/** Setter referenceId */
	public void setFraudAlertReferenceId(String alertReferenceId) {
		this.fraudAlertReferenceId = alertReferenceId;
	}

	/** Getter fraudResponseCode */
	public String getFraudResponseCode() {
		return fraudResponseCode;
	}

	/** Setter fraudResponseCode */
	public void setFraudResponseCode(String fraudResponseCode) {
		this.fraudResponseCode = fraudResponseCode;
	}

	/** Getter groupId */
	public String getGroupId() {
		return groupId;
	}

	/** Setter groupId */
	public void setGroupId(String fraudAlertGroup) {
		this.groupId =  fraudAlertGroup;
	}

	/** Getter fraudStatusId */
	public String getFraudStatusCode() {
		return fraudStatusId;
	}

	/** Setter fraudStatusId */
	public void setFraudStatusId(String fraudAlertVerdict) {
		this.fraudStatusId =  fraudAlertVerdict ;
	}

	/** Getter fraudAlertUpdateTime */
	public String getFraudAlertUpdateTime() {
		return fraudAlertUpdateTime;
	}

	/** Setter fraudAlertUpdateTime */
	public void setFraudAlertUpdateTime(String fraudAlertUpdateTime) {
		this.fraudAlertUpdateTime = fraudAlertUpdateTime;
	}

	/** Whether fraudTwoWay matches the looked-up value, ignoring case */
	public boolean isTwoWayAlert() {
		// A null fraudTwoWay counts as not two-way instead of throwing.
		if(fraudTwoWay == null)
		return false;
		// The first lookup argument resolves to -13 because the parseInt test is false.
		return fraudTwoWay.equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : -13, "'& 3"));
	}

	/** Setter twoWay */
	public void setTwoWayFraud(String twoWay) {
		this.fraudTwoWay = twoWay;
	}
	/** Getter fraudResponseOptions */
	public Object getFraudResponseOptions() {
		return fraudResponseOptions;
	}

	/** Setter fraudResponseOptions */
	public void setFraudResponseOptions(Object fraudResponseOptions) {
		this.fraudResponseOptions = fraudResponseOptions;
	}
}
