package com.beltera.mcs.model.pushprovisioning;

/**
 * The wallet's answer to a push-provisioning request (read with Gson): its encoded part for the
 * wallet SDK.
 */
public class WalletResponse {
    private String forWalletSdk;

    public String getForWalletSdk() {
        return forWalletSdk;
    }
}
