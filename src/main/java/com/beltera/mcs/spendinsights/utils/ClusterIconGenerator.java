/*
 * Turns a drawable into a bitmap and hands out scaled copies of it as map marker icons.
 * loadDrawable must run first: it sets the drawable's alpha to 102 of 255, converts it through
 * drawableToBitmap and keeps the result in the bitmap field, which createScaledIcon then scales to
 * a square of the requested size.
 */
package com.beltera.mcs.spendinsights.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class ClusterIconGenerator {
    /**
     * Shared between loadDrawable and createScaledIcon; stays null until a load succeeds, and
     * createScaledIcon returns null while it is.
     */
    private Bitmap bitmap;

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, so that bitmap is returned as is instead of
        // being drawn again.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            return bitmapDrawable.getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height;
            Bitmap.Config config;
            if (Integer.parseInt("0") != 0) {
                height = 1;
                config = null;
            } else {
                height = drawable.getIntrinsicHeight();
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas bitmapCanvas = new Canvas(bitmap);
            Canvas canvas = null;

            if (Integer.parseInt("0") == 0) {
                // Bounds must cover the whole bitmap, otherwise draw paints only within whatever
                // bounds the drawable had before.
                drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                canvas = bitmapCanvas;
            }

            drawable.draw(canvas);
            return bitmap;
        }
    }

    public BitmapDescriptor createScaledIcon(int px) {
        try {
            // The target is square, so a non-square source is stretched; filtering is off, so
            // pixels are sampled without smoothing.
            return this.bitmap == null ? null : BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(this.bitmap, Integer.parseInt("0") != 0 ? 1 : px, Integer.parseInt("0") != 0 ? 1 : px, false));
        } catch (MySpendClusterIconGenerator$IOException e) {
            return null;
        }
    }

    public void loadDrawable(Drawable d) {
        try {
            d.setAlpha(102);
            this.bitmap = drawableToBitmap(d);
        } catch (MySpendClusterIconGenerator$IOException e) {
        }

    }
}
