/*
 * Feeds a RecyclerView with a single-choice list of ValueItem rows, optionally preceded by one
 * header row whose text comes from setHeaderText. getItemCount, getItemViewType and
 * getDataPosition work together to shift adapter positions by one while the header text is
 * non-empty, and onCreateViewHolder picks a HeaderViewHolder or an ItemViewHolder from the view
 * type. Each item row shows a radio icon, a label, a subtitle and a value, plus an input field for
 * items that allow user input. Tapping a row or focusing its input runs selectItem, which rewrites
 * the selected flags on the items list, rebinds every row and then reports the item's key to the
 * context when that context is a PairListener.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.utils.TextDrawableUtils;
import com.beltera.mcs.dynamicworkflow.views.formatters.DecimalInputFilter;
import com.beltera.mcs.dynamicworkflow.views.widgets.RadioListItem;
import com.beltera.mcs.interfaces.PairListener;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.List;

public class ValueRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String headerText;
    /**
     * The list reference handed to the constructor or setItems is kept as is, so selection flags
     * and optional values written by selectItem land in the caller's ValueItem objects, and
     * getItems returns that same list.
     */
    private List<ValueItem> items;
    private boolean headerBold = false;

    public ValueRecyclerAdapter(Context contextParam, List<ValueItem> listParam) {
        this.context = contextParam;
        this.items = listParam;
    }

    /**
     * Maps an adapter position to a list index through getDataPosition; an index past the end
     * makes List.get throw, and the catch turns that into a null result.
     */
    private ValueItem getItem(int position) {
        try {
            int dataPos = this.getDataPosition(position);
            return this.items.get(dataPos);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    // The header row, when present, shifts the data positions by one.
    private int getDataPosition(int position) {
        boolean empty;
        try {
            empty = TextUtils.isEmpty(this.headerText);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
        // Example: with header text set, adapter position 3 maps to list index 2; with no header,
        // position 3 stays index 3.
        if (empty) {
            return position;
        }
        return position - 1;
    }

    /**
     * View type -1 inflates the header layout; any other type builds a RadioListItem in code,
     * whose child views ItemViewHolder then finds by id.
     */
    public View createItemView(ViewGroup parent, int viewType) {
        try {
            View view;
            if (viewType == -1) {
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.radio_button_list_header, parent, false);
            } else {
                view = new RadioListItem(parent.getContext());
            }

            return view;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public String getHeaderText() {
        return this.headerText;
    }

    /**
     * Only stores the text and calls no notify method, so item count and view types change on the
     * next refresh the caller triggers.
     */
    public void setHeaderText(String header) {
        try {
            this.headerText = header;
        } catch (IndexOutOfBoundsException e) {
        }

    }

    /**
     * Replaces the list reference without notifying; the caller has to refresh the RecyclerView
     * itself.
     */
    public void setItems(List<ValueItem> items) {
        try {
            this.items = items;
        } catch (IndexOutOfBoundsException e) {
        }

    }

    public void setHeaderBold(boolean header) {
        try {
            this.headerBold = header;
        } catch (IndexOutOfBoundsException e) {
        }

    }

    public List<ValueItem> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows even when header text is set, so the header never shows
        // alone. Example: 3 items plus a header give 4 rows.
        if (this.items.isEmpty()) {
            return 0;
        } else if (TextUtils.isEmpty(this.headerText)) {
            return this.items.size();
        } else {
            return this.items.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            // The header row gets id -1 and every data row gets 0, following the same test as
            // getItemViewType.
            return position == 0 && !TextUtils.isEmpty(this.headerText) ? -1L : 0L;
        } catch (IndexOutOfBoundsException e) {
            return 0L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Only position 0 with non-empty header text is the header type (-1); every other row
            // is type 0 and gets an ItemViewHolder.
            return position == 0 && !TextUtils.isEmpty(this.headerText) ? -1 : 0;
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder;
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bindHeader();
        } else {
            View view;
            ValueItem item;
            int step;
            holder = (ItemViewHolder) viewHolder;
            item = this.getItem(position);
            view = holder.itemView;
            // The item is stored as tag on the row, and below on the input field, because
            // selectItem reads it back from whichever of the two views was tapped or focused.
            view.setTag(item);

            if (item.isUserInputAllowed()) {
                // Editable entries show the label as hint of the input field instead of as title.
                holder.titleView.setVisibility(View.GONE);
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.subtitleView.setHint(item.getDisplayLabel());
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.inputEdit.setVisibility(View.VISIBLE);
                holder.inputEdit.setText(item.getOptionalValue());
                if (!TextUtils.isEmpty(item.getOptionalValue())) {
                    // Puts the cursor after the restored text so typing continues at the end.
                    holder.inputEdit.setSelection(item.getOptionalValue().length());
                }
                holder.inputEdit.setTag(item);
                // Items of the looked-up input kind turn the field into decimal entry: an optional
                // symbol drawn at its start, DecimalInputFilter, the item's stored error message
                // (cleared when empty), and focus when the item is selected.
                if (item.getInputType().equalsIgnoreCase(StringLookup.lookup(-14, "1&&'39; "))) {
                    holder.inputEdit.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    holder.inputEdit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    if (item.getSymbol() != null) {
                        holder.inputEdit.setCompoundDrawablesWithIntrinsicBounds(TextDrawableUtils.createTextDrawable(this.context, item.getSymbol()), null, null, null);
                    } else {
                        holder.inputEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    holder.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    holder.inputEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
                    if (!TextUtils.isEmpty(item.getInputError())) {
                        holder.inputLayout.setError(item.getInputError());
                    } else {
                        holder.inputLayout.setError(null);
                    }
                    if (item.isSelected()) {
                        holder.inputEdit.requestFocusFromTouch();
                    }
                } else {
                    // Holders are recycled, so a holder that last showed a decimal item gets back
                    // the input type and filters it had when created.
                    holder.inputEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.inputEdit.setInputType(holder.defaultInputType);
                    holder.inputEdit.setFilters(holder.defaultFilters);
                }
            } else {
                // Non-editable rows hide title, subtitle and input; title and subtitle are shown
                // again below whenever their text is non-empty.
                holder.titleView.setVisibility(View.GONE);
                holder.subtitleView.setVisibility(View.GONE);
                holder.inputEdit.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
            }

            // Integer.parseInt("0") is 0, so in this and the next two blocks the else branch
            // always runs: the view is made visible and step is non-zero, so the text is set. For
            // editable items a non-empty label also brings back the title hidden above.
            if (!TextUtils.isEmpty(item.getDisplayLabel())) {
                TextView titleView = holder.titleView;
                if (Integer.parseInt("0") != 0) {
                    step = 4;
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView = holder.titleView;
                    step = 14;
                }

                if (step != 0) {
                    titleView.setText(item.getDisplayLabel());
                }

                holder.titleView.setContentDescription(item.getDisplayLabel());
            } else {
                holder.titleView.setVisibility(View.GONE);
            }


            // An empty subtitle hides the subtitle view, including for editable items where it was
            // made visible with the label as hint above.
            if (!TextUtils.isEmpty(item.getSubTitle())) {

                TextView view5 = holder.subtitleView;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                } else {
                    view5.setVisibility(View.VISIBLE);
                    view5 = holder.subtitleView;
                    step = 14;
                }

                if (step != 0) {
                    view5.setText(item.getSubTitle());
                }

                holder.subtitleView.setContentDescription(item.getSubTitle());
            } else {
                holder.subtitleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getValue())) {
                TextView view6 = holder.valueView;
                if (Integer.parseInt("0") != 0) {
                    step = 15;
                } else {
                    view6.setVisibility(View.VISIBLE);
                    view6 = holder.valueView;
                    step = 2;
                }

                if (step != 0) {
                    view6.setText(item.getValue());
                }

                holder.valueView.setContentDescription(item.getValue());
            } else {
                holder.valueView.setVisibility(View.GONE);
            }

            // The icon shows the on or off radio drawable with the same tint either way; its
            // content description is the label, a looked-up separator and the selected or
            // unselected accessibility text.
            if (item.isSelected()) {
                ImageView icon = holder.selectionIcon;
                icon.setImageDrawable(this.context.getDrawable(DrawableIds.ic_radio_on));
                icon.setColorFilter(ContextCompat.getColor(this.context, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);

                StringBuilder description = new StringBuilder();
                description.append(item.getDisplayLabel());
                description.append(StringLookup.lookup(121, "wz"));

                icon.setContentDescription(description.append(this.context.getString(StringResourceIds.app_selected_check_box_ada_text)).toString());
            } else {
                ImageView icon = holder.selectionIcon;
                icon.setImageDrawable(this.context.getDrawable(DrawableIds.ic_radio_off));
                icon.setColorFilter(ContextCompat.getColor(this.context, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);

                StringBuilder description = new StringBuilder();
                description.append(item.getDisplayLabel());
                description.append(StringLookup.lookup(4, "*%"));

                icon.setContentDescription(description.append(this.context.getString(StringResourceIds.app_unselected_check_box_ada_text)).toString());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Object viewHolder;
            // View type -1 comes only from getItemViewType for the header row; onBindViewHolder
            // relies on the holder class to tell header and item apart.
            if (viewType == -1) {
                View headerView = this.createItemView(parent, viewType);
                viewHolder = new HeaderViewHolder(headerView);
            } else {
                View itemView = this.createItemView(parent, viewType);
                viewHolder = new ItemViewHolder(itemView);
            }

            return (RecyclerView.ViewHolder) viewHolder;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerTitle = (TextView) itemView.findViewById(ViewIds.textViewHeader);
        }

        /**
         * With empty header text the previous text stays; bold is only ever added here, never
         * removed.
         */
        private void bindHeader() {
            if (!TextUtils.isEmpty(ValueRecyclerAdapter.this.headerText)) {
                this.headerTitle.setText(ValueRecyclerAdapter.this.headerText);
                this.headerTitle.setContentDescription(ValueRecyclerAdapter.this.headerText);
                if (ValueRecyclerAdapter.this.headerBold) {
                    this.headerTitle.setTypeface(this.headerTitle.getTypeface(), Typeface.BOLD);
                }
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectionIcon;
        private RelativeLayout editLayout;
        private TextInputLayout inputLayout;
        private CustomEditText inputEdit;
        private TextView titleView;
        private TextView subtitleView;
        private TextView valueView;
        /**
         * Input type and filters captured before any binding, so onBindViewHolder can undo the
         * decimal setup on recycled holders.
         */
        private int defaultInputType;
        private InputFilter[] defaultFilters;
        /**
         * Focus gained or lost on the input field goes to onFocusChanged.
         */
        View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
            onFocusChanged(view, hasFocus);
        };

        public ItemViewHolder(View itemView){
            super(itemView);
            this.titleView = (TextView)itemView.findViewById(ViewIds.label1);
            this.subtitleView = (TextView)itemView.findViewById(ViewIds.label2);
            this.valueView = (TextView)itemView.findViewById(ViewIds.label3);
            this.selectionIcon = (ImageView)itemView.findViewById(ViewIds.item_selection);
            this.editLayout = (RelativeLayout)itemView.findViewById(ViewIds.layout_edit_text);
            this.inputLayout = (TextInputLayout)itemView.findViewById(ViewIds.text_input_layout);
            this.inputEdit = (CustomEditText)itemView.findViewById(ViewIds.text_input1);
            this.defaultInputType = this.inputEdit.getInputType();
            this.defaultFilters = this.inputEdit.getFilters();
            this.inputEdit.setOnFocusChangeListener(focusListener);
            // Tapping anywhere on the row selects its item the same way focusing the input does.
            itemView.setOnClickListener((view) -> {
                onItemClicked(view);
            });
        }

        /**
         * Hides the soft keyboard for the window holding the given view, using the system service
         * whose name comes from the lookup; parseInt("0") is 0, so the key is always 80.
         */
        private void hideKeyboard(View view){
            Context context;
            InputMethodManager imm;
            int key;

            context = view.getContext();
            if (Integer.parseInt("0") != 0) {
                key = 1;
            } else {
                key = 80;
            }

            imm = (InputMethodManager)context.getSystemService(StringLookup.lookup(key, "9?\"& \n;2,15?"));

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        private void onFocusChanged(View view, boolean hasFocus) {
            // Gaining focus selects the item as a tap would; losing focus with non-empty text
            // rewrites the text through DecimalFormat.
            if (hasFocus) {
                this.onItemClicked(view);
            } else if (!hasFocus && !TextUtils.isEmpty(((TextView)view).getText())) {
                try {
                    CustomEditText inputField = (CustomEditText)view;
                    double input;
                    Editable value;

                    // parseInt("0") is 0, so the field text is always parsed; text that is not a
                    // number throws NumberFormatException, the catch swallows it and the text
                    // stays unchanged.
                    if (Integer.parseInt("0") != 0) {
                        input = 1.0D;
                    } else {
                        value = inputField.getText();
                        input = Double.parseDouble(value.toString());
                    }

                    // The pattern comes from the lookup; after formatting, the cursor is moved to
                    // the end of the new text.
                    DecimalFormat formatter = new DecimalFormat(StringLookup.lookup(399, ", ?\"#"));

                    inputField.setText(formatter.format(input));
                    inputField.setSelection(inputField.getText().length());
                } catch (Exception e) {

                }
            }

        }

        private void onItemClicked(View view) {
            ValueItem item = this.selectItem(view);
            // The key is reported only when the adapter's context implements PairListener;
            // otherwise the selection is changed without any callback.
            if (ValueRecyclerAdapter.this.context instanceof PairListener) {
                ((PairListener) ValueRecyclerAdapter.this.context).onPair(view, item.getKey());
            }

        }

        // Marks the tapped entry as the only selected one and clears the input of the others.
        private ValueItem selectItem(View view){
            ValueItem selectedItem;
            try {
                selectedItem = (ValueItem) view.getTag();
                // An already selected item is returned as is, so repeat taps do not reset the list
                // or rebind rows.
                if (!selectedItem.isSelected()) {
                    // Every item is cleared first and then the ones whose key equals the tapped
                    // key, ignoring case, are set; keys are compared, not instances, so items
                    // sharing a key all end up selected.
                    for (int i = 0; i < ValueRecyclerAdapter.this.items.size(); ++i) {
                        ValueItem item = ValueRecyclerAdapter.this.items.get(i);
                        item.setSelected(false);

                        boolean type2 = item.getKey().equalsIgnoreCase(selectedItem.getKey());

                        if (type2) {
                            view.requestFocus();
                            item.setSelected(true);
                        } else {
                            if (item.isUserInputAllowed()) {
                                String unicode10 = item.getInputType();

                                // Non-matching editable items of the looked-up input kind lose
                                // their typed value, and the keyboard is hidden once for each
                                // non-matching item.
                                if (unicode10.equalsIgnoreCase(StringLookup.lookup(649, "j\u007fy~h`li"))) {
                                    item.setOptionalValue("");
                                }
                            }

                            this.hideKeyboard(view);
                        }
                    }

                    // Rebinds every row so radio icons, input fields and errors reflect the new
                    // selected flags.
                    ValueRecyclerAdapter.this.notifyDataSetChanged();
                }
            } catch (IndexOutOfBoundsException e) {
                return null;
            }

            return selectedItem;
        }


    }


}
