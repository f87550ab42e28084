/*
 * Holds the fields of a push-provisioning send-result request as settable strings: the wallet and
 * network types, the provisioning token, the result code, the result text and the user's wallet
 * id.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PushProvisioningSendResultRequest {
    private String paymentNetworkType;
    private String provisioningToken;
    /**
     * The resultCode and results fields are independent free strings. Nothing here links them or
     * requires a code to be present.
     */
    private String resultCode;
    private String results;
    private String userWalletId;
    private String walletType;

    public String getPaymentNetworkType() {
        return paymentNetworkType;
    }

    public String getProvisioningToken() {
        return provisioningToken;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResults() {
        return results;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setPaymentNetworkType(String paymentNetworkType) {
        this.paymentNetworkType = paymentNetworkType;
    }

    public void setProvisioningToken(String provisioningToken) {
        this.provisioningToken = provisioningToken;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }
}
