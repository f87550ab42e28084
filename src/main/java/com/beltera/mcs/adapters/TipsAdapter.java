/*
 * Renders tips as rows with an optional title above the tip text. The list is fixed at
 * construction, and onCreateViewHolder and onBindViewHolder delegate to inflateItemView and
 * bindItem.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.Tip;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {

    public static class TipViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView textView;

        TipViewHolder(View view) {
            super(view);

            titleView = view.findViewById(ViewIds.txt_tips_title);
            textView = view.findViewById(ViewIds.txt_tips_text);
        }
    }

    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount and
     * bindItem both allow for null.
     */
    private List<Tip> tips = new ArrayList<>();

    public TipsAdapter(List<Tip> tips) {
        this.tips = tips;
    }

    public TipViewHolder inflateItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with the parent's own context and attachToRoot false, leaving RecyclerView to
        // attach the row.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.tip_item_row, parent, false);

        return new TipViewHolder(itemView);
    }

    public void bindItem(TipViewHolder holder, int position) {

        // The title shows only when it is non-null and non-empty; otherwise the view is hidden, so
        // a recycled row does not show an old title.
        if (this.tips != null && this.tips.get(position).getTitle() != null && this.tips.get(position).getTitle().length() > 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.tips.get(position).getTitle());

            // A title equal to the tell-me-more string, ignoring case, is replaced by that
            // resource's own text, so the row shows the localized spelling rather than the data's
            // casing.
            if(this.tips.get(position).getTitle().equalsIgnoreCase(holder.titleView.getResources().getString(StringResourceIds.cfc_tell_me_more_title))) {
                holder.titleView.setText(StringResourceIds.cfc_tell_me_more_title);
            }

        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (this.tips != null) {
            holder.textView.setText(this.tips.get(position).getText());
        }

    }

    @Override
    public int getItemCount() {
        try {
            return tips == null ? 0 : tips.size();
        } catch (ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        try {
            bindItem(holder, position);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateItemView(parent, viewType);
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

}
