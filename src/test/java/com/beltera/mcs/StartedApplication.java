package com.beltera.mcs;

/**
 * The same as {@link TestApplication} (robolectric.properties' application): the app's own start,
 * kept where it stops. Tests that name it in @Config get that application.
 */
public class StartedApplication extends TestApplication {
}
