package com.beltera.mcs;

import android.provider.Settings;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The device Robolectric emulates holds no secure settings, while a phone always has an id there.
 * Before the app is created, this gives the emulated device that id under the setting that
 * DeviceUuidStore reads (the app names the setting through its string hider, as the same call does).
 */
public class TestDevice implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, StringDecoder.decode("", -3), "9774d56d682e549c");
    }
}
