package com.beltera.mcs.views.primespot;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.StringCodec;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;

/** The card home's prime spot (the promoted link of a card): opens the page behind a prime spot key. */
public class PrimeSpotManager {

    /** Which prime spot the user picked. */
    public enum PRIME_SPOT {
        PRIMARY,
        SECONDARY
    }

    private static PrimeSpotManager instance;

    private PrimeSpotManager() {
    }

    public static PrimeSpotManager getInstance() {
        if (instance == null) {
            instance = new PrimeSpotManager();
        }
        return instance;
    }

    /**
     * Opens the prime spot page of the given key in the dynamic link web page (the key travels as
     * its target, under the extra key the link pages read). Nothing opens without a key.
     */
    public void open(FragmentActivity activity, Fragment source, String primeSpotKey) {
        if (activity == null || primeSpotKey == null) {
            return;
        }
        Intent intent = new Intent(activity, DynamicLinkDetailWebView.class);
        intent.putExtra(StringCodec.decode(3, ""), primeSpotKey);
        if (source != null && source.isAdded()) {
            source.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
