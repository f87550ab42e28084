package wallet.client;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.beltera.mcs.model.WalletToken;

import java.util.List;

/** Stand-in for the device wallet (tap-and-pay) client: no wallet is present, so every call answers status 15002. */
public class WalletClient {

    /** Status code the wallet answers with when no active wallet is on the device. */
    public static final int NO_ACTIVE_WALLET = 15002;

    WalletClient() {
    }

    public Task<String> getIssuerToken() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET)));
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET)));
    }

    public Task<List<WalletToken>> listTokens() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET)));
    }

    public Task<String> getEncryptedPayload() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET)));
    }

    /** No wallet app to hand the request to: nothing is started and no result comes back. */
    public void pushTokenize(Activity caller, PushTokenizeRequest request, int requestCode) {
    }

    /** No wallet app to open for adding a wallet: nothing is started. */
    public void addWallet(Activity caller, int requestCode) {
    }
}
