package support.security.provider.install.util;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

/** Stand-in for the security-provider install helper: hands the call on to Play services' ProviderInstaller. */
public final class SecurityProviderInstaller {

    private SecurityProviderInstaller() {
    }

    public static void installAsync(Context context, ProviderInstaller.ProviderInstallListener listener) {
        ProviderInstaller.installIfNeededAsync(context, listener);
    }
}
