/*
 * Holds the views of one merchant row in a recycler list and wires up its clicks. The constructor
 * stores nothing extra; bind looks up every row view from the item layout each time it runs, hides
 * the children container and then inflates child rows into it from the detail lists of the given
 * items. One click listener goes on each child row and on the parent view, so the listener must
 * tell them apart by the view it receives.
 */
package com.beltera.mcs.views.cardonfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.views.cardonfile.model.CardOnFileItem;

import java.util.List;

class MerchantListViewHolder
extends RecyclerView.ViewHolder {
    Context context;
    TextView titleText;
    ShimmerFrameLayout iconShimmer;
    ImageView merchantIcon;
    TextView amountText;
    TextView amountStatusText;
    ImageView arrowIcon;
    ImageView alertIcon;
    TransactionView parentView;
    LinearLayout childrenContainer;

    MerchantListViewHolder(View itemView) {
        super(itemView);
    }

    // Looks up the row views and adds a clickable child row for every item that has at least two children
    void bind(List<CardOnFileItem> items, View.OnClickListener onClickListener) {
        // The item view's context is kept for inflating the child rows below.
        this.context = this.itemView.getContext();
        this.parentView = (TransactionView)this.itemView.findViewById(ViewIds.ll_merchant_parent_view);
        this.titleText = (TextView)this.itemView.findViewById(ViewIds.txtTitle);
        this.iconShimmer = (ShimmerFrameLayout)this.itemView.findViewById(ViewIds.shimmer_icon_container);
        this.merchantIcon = (ImageView)this.itemView.findViewById(ViewIds.merchant_icon);
        this.amountText = (TextView)this.itemView.findViewById(ViewIds.txtAmount);
        this.amountStatusText = (TextView)this.itemView.findViewById(ViewIds.txtAmountStatus);
        this.arrowIcon = (ImageView)this.itemView.findViewById(ViewIds.arrow_group_indicator);
        this.alertIcon = (ImageView)this.itemView.findViewById(ViewIds.merchant_alert_icon);
        this.childrenContainer = (LinearLayout)this.itemView.findViewById(ViewIds.ll_recurring_transactions_items);
        // The container starts hidden, and nothing in this method shows it again.
        this.childrenContainer.setVisibility(View.GONE);
        int i = 0;
        while (i < items.size()) {
            // Items with a null detail list are skipped, the same as an empty one.
            if (items.get(i).getDetails() != null) {
                int childrenSize = items.get(i).getDetails().size();
                // Example: detail lists of sizes 3, 1 and 2 add 3, 0 and 2 rows, five in all; a
                // single detail adds no row.
                if (childrenSize >= 2) {
                    int j = 0;

                    while (j < childrenSize) {
                        // Inflated with no parent and attachToRoot false, so the addView call
                        // attaches it; no data is set on the row here.
                        View childView = LayoutInflater.from(this.context).inflate(LayoutIds.item_merchant_parent_child_listing, null, false);
                        childView.setOnClickListener(onClickListener);
                        this.childrenContainer.addView(childView);
                        ++j;
                    }
                }
            }

            ++i;
        }
        // The parent gets the same listener as every child row.
        this.parentView.setOnClickListener(onClickListener);
    }
}
