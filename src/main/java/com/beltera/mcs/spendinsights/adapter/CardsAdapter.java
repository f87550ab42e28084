/*
 * Shows one TextView row for each card in a RecyclerView and reports the tapped card to a
 * listener. setCards replaces the list and redraws every row. Each bind picks the row's label and
 * sets a click handler that captures that row's card.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.model.OndotCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The card picker of My Spend: one row a card, showing its holder name and card type; a tap
 * selects the card.
 */
public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {

    public interface OnCardSelectedListener {
        void onCardSelected(OndotCard card);
    }

    private final Context context;
    private final OnCardSelectedListener listener;
    private List<OndotCard> cards = new ArrayList<>();

    public CardsAdapter(Context context, OnCardSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing. A non-null
     * list is kept by reference, not copied.
     */
    public void setCards(List<OndotCard> cards) {
        this.cards = cards == null ? new ArrayList<>() : cards;
        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code at wrap-content size, so no layout resource is
        // inflated.
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        final OndotCard card = cards.get(position);
        // The label falls back in order: holder name, then user name, then card type when both
        // names are null. An empty name is still shown as is.
        String name = card.getcardHolderName() != null ? card.getcardHolderName() : card.getcardUserName();
        holder.label.setText(name == null ? card.getcardType() : name);
        // The listener is checked when the row is tapped, so a null listener makes taps do
        // nothing.
        holder.label.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCardSelected(card);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        CardViewHolder(TextView itemView) {
            super(itemView);
            this.label = itemView;
        }
    }
}
