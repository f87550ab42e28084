package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.safetynet.a;
import com.google.android.gms.safetynet.b;
import com.google.android.gms.tasks.g_2;
import com.beltera.mcs.interfaces.ToggleListener;

public final class SafetyNetChecker {

    @SuppressLint("NewApi")
    public static void requestAttestation(Context activity, ToggleListener listener, boolean isStartup) {
        try {
            a.a(activity).F().b(task -> onAttestationComplete(listener, isStartup, task));
        } catch (DeviceSettings$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * An unsuccessful task or a null result both report false. Each call makes exactly one
     * onToggle call and passes isStartup through unchanged.
     */
    public static void onAttestationComplete(ToggleListener listener, boolean isStartup, g_2 attestationTask) {
        if (attestationTask.n()) {
            b.a result = (b.a) attestationTask.j();
            if (result != null) listener.onToggle(result.c(), isStartup);
            else listener.onToggle(false, isStartup);
        } else {
            listener.onToggle(false, isStartup);
        }
    }
}
