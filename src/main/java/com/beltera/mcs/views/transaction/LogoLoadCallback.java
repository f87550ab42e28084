package com.beltera.mcs.views.transaction;

import com.squareup.picasso.Callback;

/** Ends the logo shimmer of a transaction's detail page once the merchant logo loaded or failed (the placeholder stays). */
class LogoLoadCallback implements Callback {

    private final TransactionDetailsFragment fragment;

    LogoLoadCallback(TransactionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private void stopShimmer() {
        if (fragment.shimmerLayout != null) {
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.hideShimmer();
        }
    }

    @Override
    public void onSuccess() {
        stopShimmer();
    }

    @Override
    public void onError(Exception e) {
        stopShimmer();
    }
}
