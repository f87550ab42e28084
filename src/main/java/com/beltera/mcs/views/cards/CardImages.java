/*
 * Looks up the saved front-image path in preferences, has the host activity load it as a bitmap,
 * and shows it when both view and bitmap exist.
 */
package com.beltera.mcs.views.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.views.BaseDrawerActivity;

/**
 * Loads the stored card front image into an image view.
 */
public final class CardImages {

    public static void setCardFrontImage(Context context, ImageView holderidPhoto) {
        String cardImageFront = AssetStringStore.getInstance().getPreferenceString(context,
                context.getString(StringResourceIds.app_cards_cardImageFront_value), null);
        // The context must be a BaseDrawerActivity, or this cast fails before the null checks run.
        Bitmap photoIdImage = ((BaseDrawerActivity) context).loadBitmap(cardImageFront);
        if (holderidPhoto != null && photoIdImage != null) {
            holderidPhoto.setImageBitmap(photoIdImage);
        }
    }
}
