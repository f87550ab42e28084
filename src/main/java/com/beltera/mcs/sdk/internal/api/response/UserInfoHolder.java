package com.beltera.mcs.sdk.internal.api.response;

/**
 * <code>UserInfoHolder</code> : the user information read from a settings response by
 * {@link UserSettingsLoader}.
 */
public class UserInfoHolder
{
    private String sessionId;
    private Boolean enabled;
    private ProfileInfo userInfo;
    private ConsentSettings consentSettings;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** False until an enabled value is set. */
    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public ProfileInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ProfileInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Keeps the consent settings read with the user information. */
    public void setSessionManager(ConsentSettings consentSettings) {
        this.consentSettings = consentSettings;
    }
}
