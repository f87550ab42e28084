/*
 * Binds a list of year strings to plain TextViews built in code, shows the recorded year in bold
 * and reports taps to an optional listener. A tap does not move the bold by itself: the owner must
 * call setStatements and get the rows bound again.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The years that have statements, one a row; the selected year is shown in bold and a tap selects one. */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    public interface OnYearSelectedListener {
        void onYearSelected(String year);
    }

    private final Context context;
    private List<String> years;
    private String selectedYear;
    private OnYearSelectedListener listener;

    public YearAdapter(Context context, List<String> years) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never meet a null list.
        this.years = years == null ? new ArrayList<String>() : years;
    }

    public void setYears(List<String> years) {
        this.years = years == null ? new ArrayList<String>() : years;
        notifyDataSetChanged();
    }

    /** Marks the year whose statements are shown. */
    public void setStatements(String year) {
        // Records the year only and calls no notify method, so rows already bound keep their
        // typeface until they are bound again, e.g. after setYears.
        this.selectedYear = year;
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    static class YearViewHolder extends RecyclerView.ViewHolder {
        final TextView yearView;

        YearViewHolder(TextView view) {
            super(view);
            this.yearView = view;
        }
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final YearViewHolder holder, int position) {
        final String year = years.get(position);
        holder.yearView.setText(year);
        // equals against selectedYear is false while it is null, so no row is bold until a year is
        // set.
        holder.yearView.setTypeface(null, year.equals(selectedYear) ? Typeface.BOLD : Typeface.NORMAL);
        holder.yearView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set the tap is ignored.
            if (listener != null) {
                listener.onYearSelected(year);
            }
        });
    }

    @Override
    public int getItemCount() {
        return years.size();
    }
}
