/*
 * Carries one message-centre entry as plain strings: ids of the message, its group, account, card,
 * transaction and fraud case, the alert type and code, detail text, merchant data and time. Each
 * method only stores or returns a field, with no parsing or checks, so every value stays null
 * until its setter runs. Several setter names differ from their fields and getters, so a value
 * written through one name is read back through another.
 */
package com.beltera.mcs.model;

/**
 * A message of the message centre: the alert it reports, its card, account, transaction, merchant and time.
 */
public class OndotMessage {
    /**
     * All fields are strings, ids and the time included, so any parsing or comparison happens in
     * the caller.
     */
    private String msgId;
    private String msgGroupId;
    private String actId;
    private String cardId;
    private String transId;
    private String fraudId;
    private String alertTypeCode;
    private String alertType;
    private String msgDetail;
    private String refrenceId;
    private String statusId;
    private String responseCode;
    private String read;
    private String msgTime;
    private String merchantCode;
    private String merchantClass;
    private String merchantClassId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgGroupId() {
        return msgGroupId;
    }

    public void setMsgGroupId(String msgGroupId) {
        this.msgGroupId = msgGroupId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Lower-case 'c' in the name; it fills the same cardId that getCardId returns.
     */
    public void setcardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTransId() {
        return transId;
    }

    /**
     * Writes transId, which getTransId reads back.
     */
    public void setTxnId(String transId) {
        this.transId = transId;
    }

    public String getFraudId() {
        return fraudId;
    }

    public void setFraudId(String fraudId) {
        this.fraudId = fraudId;
    }

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    /**
     * Stores the detail text in msgDetail, so a value passed here comes back from getMsgDetail.
     */
    public void setDesc(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setRead(String read) {
        this.read = read;
    }

    /**
     * The time is returned exactly as it was set; no format is enforced here.
     */
    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantClass() {
        return merchantClass;
    }

    public void setMerchantClass(String merchantClass) {
        this.merchantClass = merchantClass;
    }

    public String getMerchantClassId() {
        return merchantClassId;
    }

    public void setMerchantClassId(String merchantClassId) {
        this.merchantClassId = merchantClassId;
    }
}
