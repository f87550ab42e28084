package com.beltera.mcs.push.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Supplies the picture of a push's HTML text: every image the text names is the drawable the
 * push came with, at its own size.
 */
public class ApiRequestDispatcher implements Html.ImageGetter {

    /** Hears about the pictures of the text. */
    public interface Listener {
    }

    private final Drawable drawable;

    public ApiRequestDispatcher(Drawable drawable, Context context, Listener listener) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
