/*
 * Self-rescheduling task that drives the landing page's image carousel. Each run shows the
 * drawable at clickCount if it has loaded, advances the index with wraparound, and posts itself
 * again on the image switcher after the configured animation time.
 */
package com.beltera.mcs.views;

import android.graphics.drawable.Drawable;

import com.beltera.mcs.IntegerResources;

/**
 * @see Runnable
 */
class SlideshowRunnable implements Runnable {
    final LandingPageActivity landingPage;

    SlideshowRunnable(LandingPageActivity landingPageActivity) {
        this.landingPage = landingPageActivity;
    }

    @Override
    public void run() {
        try {
            // If any check fails, the chain stops, because the repost happens only inside this
            // block.
            if (landingPage.imageSwitcher != null && landingPage.imageDrawables != null
                    && !landingPage.isFinishing()) {

                // show the current image once it has been loaded
                Object image = landingPage.imageDrawables.get(landingPage.clickCount);

                if (image != null) {
                    landingPage.imageSwitcher.setImageDrawable((Drawable) landingPage.imageDrawables.get(landingPage.clickCount));
                }

                // this code manages rotating through the carousel of images
                if (landingPage.clickCount == landingPage.imageDrawables.size() - 1) {
                    landingPage.clickCount = 0;
                } else {
                    landingPage.clickCount++;
                }

                // Any exception, such as an empty list making get throw, ends the loop silently,
                // because the catch skips this repost.
                landingPage.imageSwitcher
                        .postDelayed(this, landingPage.getResources().getInteger(IntegerResources.app_landingpage_AnimationTime_value));
            }
        } catch (Exception e) {
           // No-op
        }
    }
}
