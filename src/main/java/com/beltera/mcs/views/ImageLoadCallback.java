/*
 * Ends the shimmer placeholder once a Picasso image load finishes; only a successful load also
 * makes the logo view visible.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final ImageView logo;
    final ShimmerFrameLayout shimmer;

    ImageLoadCallback(MessagesActivity.MessageListAdapter messageListAdapter, ImageView imageView, ShimmerFrameLayout shimmerFrameLayout) {
        this.logo = imageView;
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public void onError(Exception e) {
        shimmer.stopShimmer();
        // Clearing the shimmer as well as stopping it. On error the logo keeps its current
        // visibility.
        shimmer.setShimmer(null);
    }

    @Override
    public void onSuccess() {
        logo.setVisibility(View.VISIBLE);
        shimmer.stopShimmer();
        shimmer.setShimmer(null);
    }
}
