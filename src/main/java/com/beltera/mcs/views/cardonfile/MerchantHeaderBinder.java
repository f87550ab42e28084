package com.beltera.mcs.views.cardonfile;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.beltera.mcs.views.cardonfile.model.CardOnFileItem;

/** Fills the header of a card-on-file merchant row: its name, its category icon, and the arrow when it has grouped merchants. */
final class MerchantHeaderBinder {

    private MerchantHeaderBinder() {
    }

    static void bindHeader(CardOnFileItem item, MerchantListViewHolder holder, Drawable categoryIcon) {
        holder.titleText.setText(item.getName());
        holder.titleText.setContentDescription(item.getName());
        if (holder.iconShimmer != null) {
            holder.iconShimmer.setVisibility(View.GONE);
        }
        if (holder.merchantIcon != null) {
            holder.merchantIcon.setImageDrawable(categoryIcon);
            holder.merchantIcon.setVisibility(View.VISIBLE);
        }
        if (holder.arrowIcon != null) {
            boolean grouped = item.getDetails() != null && item.getDetails().size() > 1;
            holder.arrowIcon.setVisibility(grouped ? View.VISIBLE : View.GONE);
        }
    }
}
