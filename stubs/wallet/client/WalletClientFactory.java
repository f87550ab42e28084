package wallet.client;

import android.app.Activity;

/** Stand-in for the device wallet client factory: hands out a client for a device with no wallet. */
public final class WalletClientFactory {

    private WalletClientFactory() {
    }

    public static WalletClient getClient(Activity activity) {
        return new WalletClient();
    }
}
