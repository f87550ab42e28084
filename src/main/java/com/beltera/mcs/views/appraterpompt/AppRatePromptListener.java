package com.beltera.mcs.views.appraterpompt;

/** What the rating prompt's buttons do. */
public interface AppRatePromptListener {

    void openStore();

    void logDismissed();
}
