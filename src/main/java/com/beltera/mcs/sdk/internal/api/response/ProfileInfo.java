package com.beltera.mcs.sdk.internal.api.response;

/**
 * <code>ProfileInfo</code> : this class holds the user profile information.
 */
public class ProfileInfo
{
    private String token;

    /**
     * <code>getToken</code> : getter for token value
     * @return <code>String</code> : String value of the token
     */
    public String getToken() {
        return token;
    }
    /**
     * <code>setToken</code> : setter for token value
     * @param token {@link String} the token to store
     */
    public void setToken(String token) {
        try {this.token = token;} catch (PrimaryDevice$NullPointerException e) {}
    }
    /**
     * <code>setAlias</code> : accepts the user alias; the value is not stored.
     * @param alias {@link String} user associated alias
     */
    public void setAlias(String alias) {}
}
