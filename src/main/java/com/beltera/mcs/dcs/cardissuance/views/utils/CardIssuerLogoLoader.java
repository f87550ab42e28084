/*
 * Sets one fixed bank logo drawable on the given image view; the context is not read, and a null
 * view is skipped.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.widget.ImageView;

import com.beltera.mcs.DrawableIds;

public class CardIssuerLogoLoader {

    public static void loadLogo(Context context, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(DrawableIds.card_bank_logo_icon);
        }
    }
}
