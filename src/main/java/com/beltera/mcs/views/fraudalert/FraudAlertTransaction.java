/*
 * Holds the fields of one flagged transaction as plain values with getters and setters.
 * parseTransaction in FraudAlertResult fills it from a response map, and compareTimestamps reads
 * its timestamp to order a list. Values are kept as Strings exactly as received, including
 * timestamp and amount, and no setter checks or converts its argument.
 */
package com.beltera.mcs.views.fraudalert;

public class FraudAlertTransaction {

    private String reference;
    private String status;
    /**
     * Stored as text; compareTimestamps parses it with Long.parseLong on each comparison, so a
     * non-numeric or null value makes that pair compare equal.
     */
    private String timestamp;
    /**
     * Amount and currency are separate strings with no parsing, so any formatting comes straight
     * from the response.
     */
    private String amount;
    private String currency;
    private String merchant;
    private String description;
    private String type;
    /**
     * The boolean flags default to false until a setter runs; parseTransaction sets only
     * confirmed, and only when a value is present.
     */
    private boolean confirmed;
    private String location;
    private String channel;
    private String note;
    private String reason;
    private boolean flagged;
    private boolean reviewed;
    private boolean dismissed;
    private boolean resolved;

    public void setCurrency(String currency){
        try {
            this.currency = currency;
        } catch (Exception e) {
        }
    }


    public String getReason() {
        return reason;
    }

   
    public void setChannel(String channel) {
        try {
            this.channel = channel;
        } catch (Exception e) {
        }
    }

   
    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (Exception e) {
        }
    }

   
    public boolean isReviewed() {
        return reviewed;
    }

   
    public void setAmount(String amount) {
        try {
            this.amount = amount;
        } catch (Exception e) {
        }
    }

   
    public boolean isResolved() {
        return resolved;
    }

   
    public void setLocation(String location) {
        try {
            this.location = location;
        } catch (Exception e) {
        }
    }

   
    public boolean isConfirmed() {
        return confirmed;
    }

   
    public void setNote(String note) {
        try {
            this.note = note;
        } catch (Exception e) {
        }
    }

   
    public boolean isDismissed() {
        return dismissed;
    }

   
    /**
     * Accepts any string, including null; ordering in FraudAlertResult relies on it being a
     * decimal whole number that fits in a long.
     */
    public void setTimestamp(String timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (Exception e) {
        }
    }

   
    public boolean isFlagged() {
        return flagged;
    }

   
    public void setReason(String reason) {
        try {
            this.reason = reason;
        } catch (Exception e) {
        }
    }

   
    public String getType() {
        return type;
    }

   
    public void setReviewed(boolean reviewed) {
        try {
            this.reviewed = reviewed;
        } catch (Exception e) {
        }
    }

   
    public String getReference() {
        return reference;
    }

   
    public void setType(String type) {
        try {
            this.type = type;
        } catch (Exception e) {
        }
    }

   
    public void setResolved(boolean resolved) {
        try {
            this.resolved = resolved;
        } catch (Exception e) {
        }
    }

   
    public String getStatus() {
        return status;
    }

   
    public void setReference(String reference) {
        try {
            this.reference = reference;
        } catch (Exception e) {
        }
    }

   
    /**
     * Takes a primitive, so a caller passing a null Boolean fails while unboxing, before this
     * method runs.
     */
    public void setConfirmed(boolean confirmed) {
        try {
            this.confirmed = confirmed;
        } catch (Exception e) {
        }
    }

   
    public String getMerchant() {
        return merchant;
    }

   
    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (Exception e) {
        }
    }

   
    public void setDismissed(boolean dismissed) {
        try {
            this.dismissed = dismissed;
        } catch (Exception e) {
        }
    }

   
    public String getCurrency() {
        return currency;
    }

   
    public void setFlagged(boolean flagged) {
        try {
            this.flagged = flagged;
        } catch (Exception e) {
        }
    }

   
    public String getChannel() {
        return channel;
    }


    public String getDescription() {
        return description;
    }

  
    public String getAmount() {
        return amount;
    }

   
    public void setMerchant(String merchant) {
        try {
            this.merchant = merchant;
        } catch (Exception e) {
        }
    }

   
    public String getLocation() {
        return location;
    }

    public String getNote() {
        return note;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setOwner(String object){

    }

    public void setCardNumber(String object){

    }

    public void setEmail(String object){

    }

    public void setPhone(String object){

    }

    public void setIpAddress(String object){

    }

    public void setCountry(String object){

    }
}
