/*
 * Renders a RecyclerView list of balance rows, each backed by a map with string keys. The
 * constructor and setItems move the first entry that holds a certain looked-up value to index 0,
 * changing the caller's list in place. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands each position to BalanceViewHolder.bindItem. bindItem fills either a
 * clickable alert block wired to the optional OnActionListener or an attributes block with a title
 * and a formatted value, then sets the section header and the separators. Monetary amounts get the
 * string from setSelectedKey in front of them, so set it before rows are bound.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.List;

public class BalanceListAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * May be null; the alert block gets a click handler only when this is non-null at bind time.
     */
    @Nullable
    OnActionListener listener;
    /**
     * This is the caller's list, reordered in place by moveSelectedToTop, so it must support
     * remove and add at an index; an unmodifiable list throws UnsupportedOperationException.
     */
    List<HashMap<String, Object>> items;
    /**
     * Prefix written in front of formatted amounts in bindItem; it stays null until setSelectedKey
     * is called.
     */
    private String selectedKey;


    public BalanceListAdapter(Context context, OnActionListener onActionListener, List<HashMap<String, Object>> items) {
        this.items = items;
        this.context = context;
        this.listener = onActionListener;
        // Reordering happens before any row is bound, so position 0 already shows the moved entry.
        moveSelectedToTop();
    }

    // Moves the first matching item to the front of the list.
    private void moveSelectedToTop() {
        if (items == null || items.isEmpty()) return;

        // -1 means no match; the loop breaks on the first match, so at most one entry moves.
        int selectedIndex = -1;

        for (int i = 0; i < items.size(); i++) {
            // Null entries are skipped rather than examined.
            if (items.get(i) == null) continue;
            if (items.get(i).get(StringLookup.decode(3, "")) == null) continue;
            if (StringLookup.decode(108, "").equals(items.get(i).get(StringLookup.decode(4, "")))) {
                selectedIndex = i;
                break;
            }
        }

        // With [A, B, C] where C matches, removing index 2 and inserting at 0 gives [C, A, B]; a
        // match already at index 0 leaves the order unchanged.
        if (selectedIndex != -1) {
            HashMap<String, Object> selected = items.get(selectedIndex);
            items.remove(selectedIndex);
            items.add(0, selected);
        }
    }

    public BalanceViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.row_card_balances_list, parent, false);
        return new BalanceViewHolder(view);
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public void bindHolder(BalanceViewHolder holder, int position) {
        holder.bindItem(position);
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /**
     * Replaces the list reference and reorders it but does not notify the adapter; callers trigger
     * the refresh themselves.
     */
    public void setItems(List<HashMap<String, Object>> items) {
        this.items = items;
        moveSelectedToTop();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BalanceViewHolder from
        // createHolder.
        bindHolder((BalanceViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnActionListener {
        void onActionClick();
    }

    /**
     * Inner (non-static) class, so it reads the adapter's items, listener, context and selectedKey
     * directly.
     */
    protected class BalanceViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusTitleView;
        private final TextView statusValueView;
        private final View separatorView;
        private final View separatorItemsView;
        private final TextView headerView;
        private final LinearLayout alertLayout;
        private final LinearLayout attributesLayout;

        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.attributesLayout = itemView.findViewById(ViewIds.layout_attributes);
            this.headerView = itemView.findViewById(ViewIds.tv_header);
            this.statusTitleView = itemView.findViewById(ViewIds.tv_card_status_title);
            this.statusValueView = itemView.findViewById(ViewIds.tv_card_status_value);
            this.alertLayout = itemView.findViewById(ViewIds.layout_balance_extended_alert);
            this.separatorView = itemView.findViewById(ViewIds.separator);
            this.separatorItemsView = itemView.findViewById(ViewIds.separator_items);
        }

        /**
         * Looks up the key in AssetStringStore and returns the supplied default when the result is
         * null or empty. It also returns the default when the result equals the app's generic
         * error text, ignoring case, so that error text never appears as a header.
         */
        private String localizedOrDefault(String key, String defaultString) {
            AssetStringStore store = AssetStringStore.getInstance();
            Context appContext = context.getApplicationContext();
            String value = store.getFirstAvailable(appContext, key, null);
            if (TextUtils.isEmpty(value)) {
                return defaultString; // fall back to local default
            }
            if (value.equalsIgnoreCase(context.getResources().getString(StringResourceIds.app_global_something_went_wrong_text))) {
                return defaultString;
            }
            return value;
        }

        /**
         * Registered only from bindItem, after a non-null check on listener.
         */
        private void onAlertClick(View view) {
            listener.onActionClick();
        }

        /**
         * Boolean.valueOf returns true only for the text true in any case, so any other value
         * makes the view GONE.
         */
        private void showIfFlagged(List<HashMap<String, Object>> items, View view, int position) {
            HashMap<String, Object> data = items.get(position);
            if (Boolean.valueOf(data.get(StringDecoder.decode("", 8)).toString())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Returns true when the item's type field equals any allowed value, ignoring case; an
         * empty argument list always returns false.
         */
        private boolean matchesAnyType(HashMap<String, Object> item, String... allowedTypes) {
            for (String type : allowedTypes) {
                if (item.get(StringLookup.decode(3, "")) != null && item.get(StringLookup.decode(207, "")).toString().equalsIgnoreCase(type)) {
                    return true;
                }
            }
            return false;
        }

        public void bindItem(int position) {
            // Recycled holders keep the previous row's visibility, so both blocks are reset before
            // this row decides which one to show.
            attributesLayout.setVisibility(View.GONE);
            alertLayout.setVisibility(View.GONE);
            HashMap<String, Object> data = items.get(position);
            // A row shows the alert block only when both field comparisons hold; every other row
            // takes the attributes branch.
            if ((items.get(position)).get(StringLookup.decode(11, "")).toString().equalsIgnoreCase(StringLookup.decode(6, ""))
                    && StringLookup.decode(175, "").equals(items.get(position).get(StringLookup.decode(157, "")))) {
                attributesLayout.setVisibility(View.GONE);
                alertLayout.setVisibility(View.VISIBLE);
                alertLayout.setClickable(true);
                // The alert title is overwritten only when this field is present.
                if (items.get(position).get(StringLookup.decode(53, "")) != null) {
                    TextView title = alertLayout.findViewById(ViewIds.balance_extended_alert_title);
                    title.setText(items.get(position).get(StringLookup.decode(4, "")).toString());
                }
                TextView description = alertLayout.findViewById(ViewIds.balance_extended_alert_description);
                description.setText(items.get(position).get(StringLookup.decode(5, "")).toString());
                if (listener != null) {
                    alertLayout.setOnClickListener(this::onAlertClick);
                }
                // Returning here means the header and separator steps at the end of bindItem run
                // only for attribute rows.
                return;

            } else {
                attributesLayout.setVisibility(View.VISIBLE);
                alertLayout.setVisibility(View.GONE);

                // For this type, the title and the value are the raw field texts, with no number
                // parsing.
                if (matchesAnyType(data, StringLookup.decode(77, ""))) {
                    statusTitleView.setText(
                            new StringBuilder("")
                                    .append(items.get(position).get(StringLookup.decode(6, ""))).toString()
                    );

                    statusValueView.setText(
                            new StringBuilder("")
                                    .append(items.get(position).get(StringLookup.decode(-83, ""))).toString()
                    );
                } else {
                    statusTitleView.setText(
                            new StringBuilder("")
                                    .append(items.get(position).get(StringLookup.decode(3, ""))).toString()
                    );
                    // The balance is parsed from the field's string form; a missing or non-numeric
                    // value makes parseDouble throw.
                    Double balanceValue = Double.parseDouble(new StringBuilder("")
                            .append(items.get(position).get(StringLookup.decode(63, ""))).toString());
                    if (matchesAnyType(data, StringLookup.decode(9, ""))) {
                        // For percentage-type rows, the formatted amount is followed by the
                        // percentage placeholder text and shown as a spannable.
                        statusValueView.setText(SpendInsightsUtils.toSpannable(new StringBuilder("")
                                .append(OnDotAppUtils.formatAmount(statusValueView.getContext(), balanceValue))
                                .append(context.getResources().getString(StringResourceIds.app_text_percentage_placeholder)).toString()));
                    } else if (matchesAnyType(items.get(position), StringLookup.decode(5, ""))) {
                        // For points-type rows, the raw field text, a space and the points
                        // placeholder are joined; the parsed balance is not used here.
                        statusValueView.setText(new StringBuilder("")
                                .append(items.get(position).get(StringLookup.decode(1525, "")))
                                .append(" ")
                                .append(statusValueView.getContext().getString(StringResourceIds.app_text_points_placeholder)).toString());
                    } else {
                        // For negative balances, the magnitude is formatted. For example, -25.5 is
                        // flipped to 25.5, formatted, given the selected key in front, and passed
                        // as the argument of the neg_balance_amount string.
                        if (balanceValue < 0) {
                            statusValueView.setText(context.getString(StringResourceIds.neg_balance_amount, SpendInsightsUtils.toSpannable(new StringBuilder("").append(getSelectedKey()).append(OnDotAppUtils.formatAmount(statusValueView.getContext(), balanceValue * -1)).toString())));
                        } else {
                            statusValueView.setText(SpendInsightsUtils.toSpannable(new StringBuilder("").append(getSelectedKey()).append(OnDotAppUtils.formatAmount(statusValueView.getContext(), balanceValue)).toString()));
                        }
                    }
                }
            }
            // A per-item flag decides whether this row starts a section with a header.
            if (Boolean.valueOf(items.get(position).get(StringLookup.decode(3127, "")).toString())) {
                headerView.setVisibility(View.VISIBLE);
                separatorView.setVisibility(View.VISIBLE);
                // The type stays empty when the guarded field is absent.
                String type = "";
                if ((items.get(position)).get(StringLookup.decode(87, "")) != null) {
                    type = items.get(position).get(StringLookup.decode(61, "")).toString();
                }
                if (type.equalsIgnoreCase(StringLookup.decode(126, ""))) {
                    // This header type shows its text without the separator above it.
                    separatorView.setVisibility(View.GONE);
                    headerView.setText(localizedOrDefault(
                            StringLookup.decode(3, ""),
                            context.getResources().getString(StringResourceIds.app_statement_balance_header)
                    ));

                } else if (type.equalsIgnoreCase(StringLookup.decode(-9, ""))) {
                    headerView.setText(localizedOrDefault(
                            StringLookup.decode(37, ""),
                            context.getResources().getString(StringResourceIds.app_statement_balance_info)
                    ));

                } else if (type.equalsIgnoreCase(StringLookup.decode(8, ""))
                        || type.equalsIgnoreCase(StringLookup.decode(4, ""))
                        || type.equalsIgnoreCase(StringLookup.decode(69, ""))) {
                    // Three type values share the limits, rates and fees header.
                    headerView.setText(localizedOrDefault(
                            StringLookup.decode(11, ""),
                            context.getResources().getString(StringResourceIds.app_limit_rates_and_fees)
                    ));

                } else if (type.equalsIgnoreCase(StringLookup.decode(12, ""))
                        || type.equalsIgnoreCase(StringLookup.decode(127, ""))) {
                    // Two type values share the rewards header.
                    headerView.setText(localizedOrDefault(
                            StringLookup.decode(4, ""),
                            context.getResources().getString(StringResourceIds.app_rewards)
                    ));

                } else {
                    // An unrecognised type hides the header and separator and clears the text, so
                    // a recycled holder shows no stale heading.
                    headerView.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                    headerView.setText("");
                }

            } else {
                // Without the flag, the header and separator are hidden but the header text is
                // left as it was.
                headerView.setVisibility(View.GONE);
                separatorView.setVisibility(View.GONE);
            }
            // Every row ends here; the lower separator's visibility follows its own per-item flag,
            // separate from the header flag.
            showIfFlagged(items, separatorItemsView, position);
        }
    }
}
