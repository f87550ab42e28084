package com.beltera.mcs.model;

/**
 * A token of a card in a device wallet: its issuer id, service provider, state and whether it is the default.
 */
public class WalletToken {
    private String issuerTokenId;
    private String tokenServiceProvider;
    private int tokenState;
    private boolean defaultToken;

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public String getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isDefaultToken() {
        return defaultToken;
    }
}
