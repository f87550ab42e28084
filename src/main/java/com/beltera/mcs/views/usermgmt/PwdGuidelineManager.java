/*
 * Adapter that gives a RecyclerView one plain TextView per enabled password rule. setGuidelines
 * filters the caller's list into an internal copy. Each bind sets the rule's text and adds or
 * removes strike-through according to its satisfied flag. Flags are read at bind time, so a change
 * shows only once the row is bound again.
 */
package com.beltera.mcs.views.usermgmt;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list of password rules under a password field; a rule the password meets is shown struck through. */
public class PwdGuidelineManager extends RecyclerView.Adapter<PwdGuidelineManager.GuidelineHolder> {

    private final Context context;
    private final List<PwdGuideline> guidelines = new ArrayList<>();

    public PwdGuidelineManager(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes each call replace the list rather than add to it; rules with enabled
     * false are dropped, and a null list leaves the adapter empty.
     */
    public void setGuidelines(List<PwdGuideline> list) {
        guidelines.clear();
        if (list != null) {
            for (PwdGuideline guideline : list) {
                if (guideline.isEnabled()) {
                    guidelines.add(guideline);
                }
            }
        }
    }

    @NonNull
    @Override
    public GuidelineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuidelineHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull GuidelineHolder holder, int position) {
        PwdGuideline guideline = guidelines.get(position);
        holder.text.setText(guideline.getText());
        // Both branches are needed because holders are recycled: a row that once showed a met rule
        // keeps the strike-through flag unless it is cleared here.
        int flags = holder.text.getPaintFlags();
        holder.text.setPaintFlags(guideline.isSatisfied()
                ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return guidelines.size();
    }

    static class GuidelineHolder extends RecyclerView.ViewHolder {
        final TextView text;

        GuidelineHolder(TextView view) {
            super(view);
            this.text = view;
        }
    }
}
