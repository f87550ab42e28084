/*
 * Builds a full CardAppConfiguration from the app's string, array and drawable resources. The
 * deployment, server and device parts are built first and then joined with the flag set to true,
 * which SdkConfigHelper.configure stores as its debug logging value.
 */
package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.CardAppSession;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * Reads the SDK configuration from the app's own resources, the same values that
 * AppInitializer.configureSdk hands to the SDK.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static CardAppConfiguration readConfiguration(final Context context) {
        // The version slot is filled from CardAppSession's session id as it stands at the moment
        // this runs.
        final CardAppDeploymentConfiguration deploymentConfiguration = CardAppDeploymentConfiguration
                .builder()
                .withAppId(context.getString(R.string.app_appToken_value))
                .withServerUrl(context.getString(R.string.app_fiToken_value))
                .withAppName(context.getString(R.string.app_deployment_token))
                .withVersion(CardAppSession.getInstance().getSessionId())
                .build();
        // The two resources are concatenated as they are, with no separator added between them.
        final String serverUrl = context.getString(R.string.app_cbesUrl_value)
                + context.getString(R.string.app_server_deploymentType_value);
        // Throws NumberFormatException when the resource is not a decimal integer. The parsed mode
        // decides both the secure setting and whether pins are read.
        final int authMode = Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value));
        // Only the trust-all mode turns secure off; every other mode keeps it on.
        final boolean shouldTrustAll = authMode == HttpAuthModeEnum.TRUST_ALL.getValue();
        final String[] pins;
        // Only the pinning mode reads the pub_keys array; every other mode passes null pins.
        if (authMode == HttpAuthModeEnum.PUBLIC_KEY_PINNING.getValue()) {
            pins = context.getResources().getStringArray(R.array.pub_keys);
        } else {
            pins = null;
        }
        final CardAppServerConfiguration serverConfiguration = CardAppServerConfiguration.builder()
                .withUrl(serverUrl)
                .withSecure(!shouldTrustAll)
                .withUrls(pins)
                .build();
        // The device id is the numeric resource id of the app icon drawable, which
        // DeviceValidator.isSupported can check against a context's resources.
        final CardAppDeviceConfiguration deviceConfiguration = CardAppDeviceConfiguration.builder()
                .withDeviceId(R.drawable.app_icon)
                .withSerialNumber(DeviceInfoUtils.getDeviceId(context))
                .withDeviceName(OnDotAppUtils.getAppVersion(context))
                .build();
        return CardAppConfiguration.builder(context)
                .withDeployment(deploymentConfiguration)
                .withServer(serverConfiguration)
                .withDevice(deviceConfiguration)
                .withFlag(true)
                .build();
    }
}
