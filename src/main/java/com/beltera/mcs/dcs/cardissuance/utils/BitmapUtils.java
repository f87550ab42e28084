/*
 * Decodes image bytes into a bitmap that is sampled down by a power of two, so that it stays at or
 * above the requested size on both sides.
 */
package com.beltera.mcs.dcs.cardissuance.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes the image bytes, sampled down to about the requested size.
     */
    public static Bitmap decodeScaledBitmap(byte[] data, float reqWidth, float reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image's width and height, without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int inSampleSize = 1;
        // The loop doubles the sample size while one more halving still meets both targets. A
        // 1000x800 image asked for at 200x200 gives 2, then 4 (250x200), and stops before 8
        // (125x100).
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
