/*
 * Holds the card-on-file status of a transaction as plain mutable fields that setters write
 * without any checks, so null strings and any combination of values are kept as given. A new
 * instance starts with active and needCofFeedback false and every string null until a setter or
 * Gson fills them.
 */
package com.beltera.mcs.model.transactionenrichment;

/**
 * The card-on-file status of a transaction: whether it is active, why, its type and merchant class, and whether feedback is asked for.
 */
public class CofStatus {
    private boolean active;
    private String statusReason;
    private String detectionReason;
    private boolean needCofFeedback;
    /**
     * Kept as given; nothing here ties cofType to the merchant class values or to active.
     */
    private String cofType;
    private String merchantClass;
    /**
     * Stored apart from merchantClass, and nothing keeps the two in step.
     */
    private String merchantClassId;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public void setDetectionReason(String detectionReason) {
        this.detectionReason = detectionReason;
    }

    public boolean isNeedCofFeedback() {
        return needCofFeedback;
    }

    public void setNeedCofFeedback(boolean needCofFeedback) {
        this.needCofFeedback = needCofFeedback;
    }

    public String getCofType() {
        return cofType;
    }

    public void setCofType(String cofType) {
        this.cofType = cofType;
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
