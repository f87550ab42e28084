package com.beltera.mcs.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.R;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's jobs for a host: initialise, validate a configuration, take a session, launch a screen. */
@RunWith(RobolectricTestRunner.class)
public class CardAppSdkTest {

    private static CardAppDeploymentConfiguration deployment() {
        return CardAppDeploymentConfiguration.builder()
                .withAppId("app-id")
                .withServerUrl("fi-token")
                .build();
    }

    private static CardAppDeviceConfiguration device() {
        return CardAppDeviceConfiguration.builder()
                .withDeviceId(R.drawable.app_icon)
                .withSerialNumber("device-1")
                .withDeviceName("1.0")
                .build();
    }

    @Test
    public void hostInitialisationThroughCardAppInitializerReadsTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        CardAppConfiguration before = SdkSession.getInstance().getCardAppConfiguration();

        CardAppInitializer.initialize(context);

        assertTrue(CardAppSDK.isInitialized());
        CardAppConfiguration configuration = SdkSession.getInstance().getCardAppConfiguration();
        assertNotSame(before, configuration);
        assertEquals(context.getString(R.string.app_appToken_value), configuration.getDeployment().getAppId());
        assertEquals(context.getString(R.string.app_cbesUrl_value) + context.getString(R.string.app_server_deploymentType_value),
                configuration.getServer().getUrl());
        assertEquals(configuration.getServer().getUrl(), SdkConfig.getInstance().getServerUrl());
    }

    @Test
    public void initializeKeepsAValidConfigurationForTheSdk() {
        Context context = RuntimeEnvironment.getApplication();
        CardAppConfiguration configuration = CardAppConfiguration.builder(context)
                .withDeployment(deployment())
                .withServer(CardAppServerConfiguration.builder()
                        .withUrl("http://127.0.0.1/")
                        .withSecure(false)
                        .withUrls(null)
                        .build())
                .withDevice(device())
                .build();

        CardAppSDK.initialize(context, configuration);

        assertTrue(CardAppSDK.isInitialized());
        assertSame(configuration, SdkSession.getInstance().getCardAppConfiguration());
        assertEquals("app-id", SdkSession.getInstance().getConfiguration().getAppId());
        assertEquals("http://127.0.0.1/", SdkConfig.getInstance().getServerUrl());
        assertEquals(context.getString(R.string.app_server_deploymentType_value),
                SdkConfig.getInstance().getUrlPath());
    }

    @Test
    public void aHostsBrandingColoursTheBrandedPrimaryButton() {
        Context context = RuntimeEnvironment.getApplication();
        CardAppBrandingConfiguration branding = CardAppBrandingConfiguration.builder()
                .setLogoUrl("l").setTermsUrl("t").setHelpUrl("h").setButtonText("b").setPrivacyUrl("p")
                .setSubtitle("s").setTitle("Title").setHeaderText("Header").setHeaderColor("#FF112233")
                .setFooter("f").setSupportEmail("e").setLogoUrlAlt("l").setTermsUrlAlt("t").setHelpUrlAlt("h")
                .setButtonTextAlt("b").setPrivacyUrlAlt("p").setSubtitleAlt("s").setTitleAlt("Title")
                .setHeaderTextAlt("Header").setHeaderColorAlt("#FF112233").setFooterAlt("f").setSupportEmailAlt("e")
                .build();
        CardAppSDK.initialize(context, CardAppConfiguration.builder(context)
                .withDeployment(deployment())
                .withServer(CardAppServerConfiguration.builder().withUrl("http://127.0.0.1/").withSecure(false)
                        .withUrls(null).build())
                .withDevice(device())
                .withBranding(branding)
                .build());
        OndotBrandedButton button = new OndotBrandedButton(context);

        button.applyBranding();

        assertEquals(context.getColor(ColorResources.color_primary_button_text), button.getCurrentTextColor());
        assertEquals(0xFF112233, ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void configurationWithoutServerFailsValidation() {
        CardAppConfiguration configuration = CardAppConfiguration.builder(RuntimeEnvironment.getApplication())
                .withDeployment(deployment())
                .withServer(null)
                .withDevice(device())
                .build();

        try {
            configuration.validate();
            fail("a configuration without a server must not validate");
        } catch (ValidationException expected) {
            // the code's own exception
        }
    }

    @Test
    public void initializeWithInvalidConfigurationKeepsTheSdkAsItWas() {
        Context context = RuntimeEnvironment.getApplication();
        CardAppConfiguration before = SdkSession.getInstance().getCardAppConfiguration();
        CardAppConfiguration withoutServer = CardAppConfiguration.builder(context)
                .withDeployment(deployment())
                .withServer(null)
                .withDevice(device())
                .build();

        try {
            CardAppSDK.initialize(context, withoutServer);
            fail("initialize must validate the configuration");
        } catch (ValidationException expected) {
            // not kept
        }

        assertSame(before, SdkSession.getInstance().getCardAppConfiguration());
    }

    @Test
    public void sessionUpdateStoresWhatItReadsForSdkSession() {
        SdkSession.getInstance().getStore().setSessionId("previous");
        Map<String, Object> session = new HashMap<>();
        session.put("session", "abc");

        CardAppSession.getInstance().update(session);

        // The session map's keys are hidden strings; the entry is not found under them, so the
        // session id that update hands to SdkSession is null.
        assertNull(CardAppSession.getInstance().getSessionId());
        assertNull(SdkSession.getInstance().getStore().getSessionId());
    }

    @Test
    public void emptySessionUpdateLeavesTheStoredSession() {
        SdkSession.getInstance().getStore().setSessionId("open");

        CardAppSession.getInstance().update(new HashMap<String, Object>());

        assertEquals("open", SdkSession.getInstance().getStore().getSessionId());
    }

    @Test
    public void screenLaunchReachesItsListenerWithTheParams() {
        final CardAppScreenManager manager = CardAppScreenManager.getInstance();
        final AtomicReference<CardAppScreenParams> seen = new AtomicReference<>();
        manager.setListener(() -> seen.set(manager.getScreenParams()));
        CardAppScreenParams params = new CardAppScreenParams(1);
        params.putExtra("cardId", "c-1");

        manager.launch(params);

        assertSame(params, seen.get());
        manager.setListener(null);
    }

    @Test
    public void screenLaunchWithoutListenerStillKeepsTheParams() {
        CardAppScreenManager manager = CardAppScreenManager.getInstance();
        manager.setListener(null);
        CardAppScreenParams params = new CardAppScreenParams(2);

        manager.launch(params);

        assertSame(params, manager.getScreenParams());
    }
}
