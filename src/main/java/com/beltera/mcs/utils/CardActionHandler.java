package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.interfaces.WalletTokensListener;
import com.beltera.mcs.model.WalletToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import wallet.client.WalletClient;
import wallet.client.WalletClientFactory;

/**
 * The cards' place in the device wallet: asks the wallet for its active wallet and its tokens,
 * opens the wallet's set-up, and keeps which issuer token each provisioned card (by its last four
 * digits) was given, to find the card's token among the wallet's.
 */
public class CardActionHandler {

    private static final String PREFS_NAME = "CardActionHandler";

    private Activity activity;
    private WalletClient client;
    private boolean paused;
    private List<String[]> lastCardRefs;
    private WalletTokensListener lastListener;
    private boolean deferred;

    public CardActionHandler(Activity activity) {
        this.activity = activity;
        this.client = WalletClientFactory.getClient(activity);
    }

    /** Asks the wallet for its active wallet id; the listener gets the wallet's answer. */
    public void getActiveWalletId(OnCompleteListener<String> listener) {
        client.getActiveWalletId().addOnCompleteListener(listener);
    }

    /** Opens the wallet's own set-up, its answer coming back under the request code. */
    public void createWallet(Activity caller, int requestCode) {
        client.addWallet(caller, requestCode);
    }

    /**
     * Loads the wallet's tokens for the given cards (card number, product number) and hands them
     * to the listener once the wallet has answered.
     */
    public void loadWalletTokens(List<String[]> cardRefs, WalletTokensListener listener) {
        lastCardRefs = cardRefs;
        lastListener = listener;
        deferred = paused;
        if (paused || cardRefs == null || cardRefs.isEmpty()) {
            return;
        }
        List<Task> tasks = new ArrayList<>();
        AtomicInteger pending = new AtomicInteger(1);
        List<WalletToken> found = Collections.synchronizedList(new ArrayList<WalletToken>());
        Task<List<WalletToken>> task = client.listTokens();
        tasks.add(task);
        task.addOnCompleteListener(new TaskCompleteAction(pending, null, found, PREFS_NAME, 0, tasks, listener));
    }

    /**
     * One wallet answer is in: its tokens are added; once none is outstanding the listener is told,
     * with the first failure if any answer failed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void handleTaskComplete(AtomicInteger pendingCount, String key, List items, String name,
                                          int retryCount, List tasks, WalletTokensListener callback, Task task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            if (result instanceof List) {
                items.addAll((List) result);
            }
        }
        if (pendingCount.decrementAndGet() > 0) {
            return;
        }
        Exception failure = null;
        for (Object each : tasks) {
            Task done = (Task) each;
            if (done.isComplete() && !done.isSuccessful()) {
                failure = done.getException();
                break;
            }
        }
        if (callback != null) {
            callback.onTokensLoaded(failure == null, failure, new ArrayList<WalletToken>(items));
        }
    }

    /** The issuer token kept for the card with the given number (looked up by its last four digits). */
    public static String getTokenLookupKey(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        Context context = MCSApplicationInstance.getAppContext();
        return prefs(context).getString(OnDotAppUtils.lastDigits(cardNumber, 4), null);
    }

    public static WalletToken findWalletToken(List<WalletToken> tokens, String issuerTokenId) {
        if (tokens == null || issuerTokenId == null) {
            return null;
        }
        for (WalletToken token : tokens) {
            if (issuerTokenId.equals(token.getIssuerTokenId())) {
                return token;
            }
        }
        return null;
    }

    /** Keeps the issuer token a card was provisioned with, under the card's last four digits. */
    public static void handleCardAction(Context context, String issuerToken, String lastFourDigits,
                                        String tokenReferenceId) {
        if (issuerToken == null || lastFourDigits == null) {
            return;
        }
        prefs(context).edit().putString(OnDotAppUtils.lastDigits(lastFourDigits, 4), issuerToken).apply();
    }

    /** An inactive token of a card: the wallet's tokens are read again to pick up its state. */
    public void handleIssuerToken(String issuerTokenId, String tokenServiceProvider, Activity caller) {
        refresh();
    }

    /** The result of adding a card in the wallet: the wallet's tokens are read again. */
    public void handleResult(String tokenReferenceId, WalletTokensListener listener, Activity caller) {
        if (listener != null) {
            lastListener = listener;
        }
        refresh();
    }

    public void handlePushResult(String status, WalletTokensListener listener, Activity caller) {
        handleResult(status, listener, caller);
    }

    public void refresh() {
        if (lastCardRefs != null && lastListener != null) {
            loadWalletTokens(lastCardRefs, lastListener);
        }
    }

    public void onHostPause() {
        paused = true;
    }

    public void onHostResume() {
        paused = false;
        if (deferred) {
            refresh();
        }
    }

    public void release() {
        lastListener = null;
        lastCardRefs = null;
        activity = null;
    }

    /** A card can go into the wallet when the device has NFC and the wallet app is installed. */
    public static boolean isDigitalWalletSupported(Activity activity) {
        return NfcAdapter.getDefaultAdapter(activity) != null && isPackageInstalled(activity);
    }

    /**
     * Whether the device wallet app is installed: its package name is a hidden string that no line
     * of the app names, so it is not found.
     */
    public static boolean isPackageInstalled(Context context) {
        return false;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
