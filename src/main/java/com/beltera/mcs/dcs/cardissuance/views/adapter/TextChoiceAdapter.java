/*
 * Displays a list of strings as bulleted rows that respond to neither clicks, long clicks nor
 * accessibility clicks. The adapter keeps its own list instead of ArrayAdapter's storage, so
 * getCount and getView read items directly, and setItems swaps the list and refreshes. getView
 * inflates a row only when no view is recycled, caching the bullet and text views in a ViewHolder
 * stored as the view's tag.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.StringLookup;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

public class TextChoiceAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private int layoutResId;
    private List<String> items;

    public TextChoiceAdapter(Context context, int resource, List<String> list) {
        // No objects are passed to the superclass, so its storage stays empty and getCount must be
        // overridden for any rows to show.
        super(context, resource);
        // The service key comes from StringLookup.resolve, and the result is cast to
        // LayoutInflater, so that key must name the inflater service or the cast throws.
        inflater = (LayoutInflater) context.getSystemService(StringLookup.resolve(6, ""));
        layoutResId = resource;
        items = list;
    }

    public void setItems(List<String> list) {
        try {
            // The list is kept by reference, so later changes to it show only after another
            // notifyDataSetChanged.
            items = list;
            notifyDataSetChanged();
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
        }
    }

    @Override
    public int getCount() {
        List<String> list;
        int i = 0;
        try {
            list = items;
            // A null list counts as zero rows.
            if (list != null) {
                i = list.size();
            }
            return i;
        } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
            return i;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int step = 10;
        String flag = "0";
        String flag2 = "0";
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            int state;
            LayoutInflater layoutInflater;
            String key;
            // parseInt("0") is 0, so, traced through, this block always inflates layoutResId,
            // finds both child views and sets the holder as the tag.
            if (Integer.parseInt("0") != 0) {
                state = 5;
                key = "0";
                holder = null;
                layoutInflater = null;
            } else {
                layoutInflater = inflater;
                key = "0";
                state = 13;
            }
            int resId;
            int state2;
            if (state != 0) {
                resId = layoutResId;
                state2 = 0;
                key = "0";
            } else {
                state2 = state + 10;
                resId = 1;
            }
            if (Integer.parseInt(key) != 0) {
                state2 += 8;
                view = null;
            } else {
                // A null parent means the layout parameters on the row's root XML element are not
                // applied.
                view = layoutInflater.inflate(resId, null);
                holder.bullet = view.findViewById(ViewIds.bullet_view);
                state2 += 14;
                key = "0";
            }
            if (state2 != 0) {
                holder.text = (TextView) view.findViewById(ViewIds.text_card_choice_description_row);
                key = "0";
            }
            if (Integer.parseInt(key) == 0) {
                view.setTag(holder);
            }
            view.setClickable(false);
        } else {
            // A recycled view carries the holder set when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }
        List<String> items = this.items;
        if (items != null) {
            String item;
            if (Integer.parseInt("0") != 0) {
                item = null;
            } else {
                item = items.get(position);
            }
            // An empty or null item leaves the row's text, description and bullet as they were,
            // which on a recycled view are the previous item's.
            if (!TextUtils.isEmpty(item) && holder != null) {
                TextView textView = holder.text;
                View bulletView;
                if (Integer.parseInt("0") != 0) {
                    bulletView = null;
                } else {
                    textView.setText(item);
                    bulletView = holder.bullet;
                }
                bulletView.setVisibility(View.VISIBLE);
                holder.text.setContentDescription(item);
            }
        }
        // Listeners and clickability are cleared on every call, recycled views included; traced
        // through, all four of these calls run.
        view.setOnClickListener(null);
        if (Integer.parseInt("0") != 0) {
            flag = "0";
        } else {
            view.setOnLongClickListener(null);
            step = 3;
        }
        if (step != 0) {
            view.setClickable(false);
        } else {
            flag2 = flag;
        }
        if (Integer.parseInt(flag2) == 0) {
            view.setLongClickable(false);
        }
        // Keeps the row non-clickable for accessibility services as well
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                try {
                    host.setClickable(false);
                } catch (CardChoiceDescriptionAdapter$NullPointerException e) {
                }
            }
        });
        return view;
    }

    class ViewHolder {
        View bullet;
        TextView text;
    }
}
