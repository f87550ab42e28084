package com.beltera.mcs.dynamicworkflow.core;

/**
 * Told by WorkflowNavigator when a flow finishes and when it starts a screen that notifies.
 */
public interface NavigationCallback {
    void onFinished();

    void onIntentStarted();
}
