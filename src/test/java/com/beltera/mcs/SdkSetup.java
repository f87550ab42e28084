package com.beltera.mcs;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.CardAppSession;
import com.beltera.mcs.sdk.internal.SdkConfigHelper;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * The SDK configuration that AppInitializer.configureSdk builds from the app's resources. The
 * app's start stops before it hands it over (DeviceUuidStore finds no device id under its hidden
 * setting name), so the tests of the parts that read it build it here through the same builders,
 * with a device id of their own in place of DeviceUuidStore's.
 */
public final class SdkSetup {

    private SdkSetup() {
    }

    public static CardAppConfiguration configuration(Context context) {
        return CardAppConfiguration.builder(context)
                .withDeployment(CardAppDeploymentConfiguration.builder()
                        .withAppId(context.getString(R.string.app_appToken_value))
                        .withServerUrl(context.getString(R.string.app_fiToken_value))
                        .withAppName(context.getString(R.string.app_deployment_token))
                        .withVersion(CardAppSession.getInstance().getSessionId())
                        .build())
                .withServer(CardAppServerConfiguration.builder()
                        .withUrl(context.getString(R.string.app_cbesUrl_value)
                                + context.getString(R.string.app_server_deploymentType_value))
                        .withSecure(false)
                        .withUrls(null)
                        .build())
                .withDevice(CardAppDeviceConfiguration.builder()
                        .withDeviceId(R.drawable.app_icon)
                        .withSerialNumber("device-1")
                        .withDeviceName(OnDotAppUtils.getAppVersion(context))
                        .build())
                .withFlag(true)
                .build();
    }

    /** Hands the configuration to the SDK's holders, as AppInitializer.configureSdk does. */
    public static void configure(Context context) {
        SdkConfigHelper.configure(context, configuration(context));
    }
}
