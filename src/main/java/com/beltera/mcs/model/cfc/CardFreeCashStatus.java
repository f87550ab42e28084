package com.beltera.mcs.model.cfc;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

/**
 * The card-free cash state of a card: the access code the server issued, the amount asked for
 * and the most that may be withdrawn.
 */
public class CardFreeCashStatus implements Serializable {
    private String accessCode;
    private double amount;
    private double maxAmount;

    /** Reads the status from a server response map (with Gson). */
    public static CardFreeCashStatus create(Map<String, Object> data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), CardFreeCashStatus.class);
    }

    public String getAccessCode() {
        return accessCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
