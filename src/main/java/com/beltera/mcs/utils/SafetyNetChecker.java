/*
 * Asks the Play services SafetyNet client whether Verify Apps is enabled and reports the answer
 * asynchronously to a ToggleListener, passing the isStartup flag through unchanged.
 */
package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.interfaces.ToggleListener;

public final class SafetyNetChecker {

    @SuppressLint("NewApi")
    public static void requestAttestation(Context activity, ToggleListener listener, boolean isStartup) {
        try {
            // The listener runs later, when the task completes, not before this method returns.
            SafetyNet.getClient(activity).isVerifyAppsEnabled().addOnCompleteListener(task -> onAttestationComplete(listener, isStartup, task));
        } catch (DeviceSettings$ArrayOutOfBoundsException ignored) {}
    }

    public static void onAttestationComplete(ToggleListener listener, boolean isStartup, Task attestationTask) {
        // A failed task and a null result both report false, so each completed task leads to
        // exactly one onToggle call.
        if (attestationTask.isSuccessful()) {
            SafetyNetApi.VerifyAppsUserResponse result = (SafetyNetApi.VerifyAppsUserResponse) attestationTask.getResult();
            if (result != null) listener.onToggle(result.isVerifyAppsEnabled(), isStartup);
            else listener.onToggle(false, isStartup);
        } else {
            listener.onToggle(false, isStartup);
        }
    }
}
