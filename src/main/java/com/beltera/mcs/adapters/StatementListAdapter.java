/*
 * Shows statements as rows of titles and reports a tapped statement to a
 * StatementSelectionListener. The list comes from the constructor and can be replaced through
 * setStatements, which also refreshes the view; the inner holder reads that same list at bind time
 * and at click time. The adapter uses the raw ViewHolder type, so onBindViewHolder casts each
 * holder back to StatementListViewHolder.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.util.List;

/**
 * StatementList Adapter - Recycler View adapter
 *
 * Provides statement data to the recycler view
 */

public class StatementListAdapter extends RecyclerView.Adapter {

    private List<StatementList> statements;
    private StatementListActivity.StatementSelectionListener itemClickListener;

    protected class StatementListViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;


        public StatementListViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(ViewIds.statement_date);

            // Set once per holder; the position is read when the tap happens, so it stays correct
            // after the holder is recycled.
            itemView.setOnClickListener(view -> onItemClick(view));

        }

        private void onItemClick(View view) {
            // NO_POSITION means the holder is not tied to an adapter item, as during removal, so
            // the tap is dropped; a null listener also drops it.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onStatementSelected((StatementList) statements.get(getAdapterPosition()));
            }
        }

        public void bindTitle(int position) {
            dateView.setText(statements.get(position).getStatementTitle());

        }

    }

    Context context;

    public StatementListAdapter(Context context, List<StatementList> statements) {
        this.context = context;
        this.statements = statements;
    }

    public StatementListViewHolder inflateItemView(ViewGroup parent, int viewType) {
        try {
            return new StatementListViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.row_statement_list, parent, false));
        } catch (NullPointerException e) {
            return null;
        }
    }

    public void bindItem(StatementListViewHolder holder, int position) {
        try {
            holder.bindTitle(position);
        } catch (NullPointerException e) { }
    }

    public void setItemClickListener(StatementListActivity.StatementSelectionListener listener) {
        try {
            this.itemClickListener = listener;

        } catch (NullPointerException e) { }
    }


    /**
     * Replacing the list triggers a full rebind of every visible row.
     */
    public void setStatements(List<StatementList> statements) {
        try {
            this.statements = statements;
            notifyDataSetChanged();
        } catch (NullPointerException n) { }

    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws NullPointerException here, which is reported as zero items.
            return this.statements.size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((StatementListViewHolder)holder, position);
        } catch (NullPointerException e) { }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateItemView(parent, viewType);
        } catch (NullPointerException e) {
             return null;
        }
    }


}
