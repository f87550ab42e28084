package com.beltera.mcs.model.pushprovisioning;

/**
 * The outer push-provisioning payload (written with Gson): its type, the encoded wallet part
 * and the encoded card part.
 */
public class PassThruFromApp {
    private final String type;
    private final String forWalletSdk;
    private final String passThruCardData;

    public PassThruFromApp(String type, String forWalletSdk, String passThruCardData) {
        this.type = type;
        this.forWalletSdk = forWalletSdk;
        this.passThruCardData = passThruCardData;
    }
}
