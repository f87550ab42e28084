package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;

/**
 * The server settings the SDK was configured with: server URL, deployment path, host names and
 * the connection auth mode. Filled by {@link SdkConfigHelper#configure}.
 */
public final class SdkConfig {

    private static SdkConfig instance;

    private String serverUrl;
    private String urlPath;
    private String[] hostNames;
    private HttpAuthModeEnum httpAuthMode;

    private SdkConfig() {
    }

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    void update(Context context, CardAppConfiguration configuration) {
        CardAppServerConfiguration server = configuration.getServer();
        serverUrl = server.getUrl();
        hostNames = server.getUrls();
        urlPath = context.getString(R.string.app_server_deploymentType_value);
        int mode = Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value));
        httpAuthMode = null;
        for (HttpAuthModeEnum value : HttpAuthModeEnum.values()) {
            if (value.getValue() == mode) {
                httpAuthMode = value;
            }
        }
    }

    /** The configured server URL. */
    public String getServerUrl() {
        return serverUrl;
    }

    /** The deployment type that some URLs get appended to the server URL. */
    public String getUrlPath() {
        return urlPath;
    }

    /** Host names (or pins) given with the server configuration; null when none were given. */
    public String[] getHostNames() {
        return hostNames;
    }

    public HttpAuthModeEnum getHttpAuthMode() {
        return httpAuthMode;
    }
}
