package com.beltera.mcs.views.reportloststolen.reportlostreason;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.widgets.RadioListItem;

import java.util.List;

/**
 * Adapter for the list of Reasons
 */
public class ReasonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface OnReasonSelectedListener {
        void onReasonSelected(ReasonItem reasonItem);
    }

    private List<ReasonItem> reasons;
    private boolean highlightHeader = false;
    private OnReasonSelectedListener listener;
    private String headerText;
    private Context context;

    public ReasonListAdapter(Context context, List<ReasonItem> reasons){
        this.context = context;
        this.reasons = reasons;
    }

    /**
     * Only meant for positions 1 and above. Position 0 is the header and would map to index -1.
     */
    private ReasonItem getReasonAt(int position){
        return reasons.get(toItemIndex(position));
    }

    private int toItemIndex(int position){
        //position 0 is always the header, so the items are offset by one
        // need to return the correct position in the list for the corresponding adapter position
        return position-1;
    }

    public View createItemView(ViewGroup parent, int viewType){
        if(viewType == -1){
            return LayoutInflater.from(parent.getContext()).inflate(LayoutIds.radio_button_list_header, parent, false);
        }else{
            return new RadioListItem(parent.getContext());
        }
    }

    /**
     * Function for returning the list of reason items
     * @return List of reason items
     */
    public List<ReasonItem> getReasons(){
        // Returns the list the adapter holds, so check-state changes made by clicks are visible
        // through it.
        return reasons;
    }

    public void notifyReasonSelected(ReasonItem reasonItem){
        if(listener != null){
            listener.onReasonSelected(reasonItem);
        }
    }

    /**
     * Set listener when an item is selected
     * @param listener OnReasonSelectedListener listener to listen for that event
     */
    public void setOnReasonSelectedListener(OnReasonSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Set header text for the list. This is optional will not show if the value
     * is null or empty
     * @param text text to set
     */
    public void setHeaderText(String text){
        // Takes effect the next time the header row is bound; no change notification is sent here.
        headerText = text;
    }

    /**
     * Set the data for the adapter and notify list dataset changed event.
     * @param reasons list of items to display
     */
    public void setReasons(List<ReasonItem> reasons){
        // Replaces the held list and rebinds every row, the header included.
        this.reasons = reasons;
        notifyDataSetChanged();
    }

    /**
     * Set header highlight (bold font)
     * @param highlightHeader true to show header in bold font color, otherwise false
     */
    public void setHighlightHeader(boolean highlightHeader){
        // Like the header text, this only applies when the header row is next bound.
        this.highlightHeader = highlightHeader;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // An empty list gives zero rows, so the header is not shown either. The list must not be
        // null, since isEmpty is called on it.
        if(!reasons.isEmpty()){
            //add one extra for header/text at position 0
            count = reasons.size() + 1;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  HeaderViewHolder){
            ((HeaderViewHolder)holder).bindHeader();
        }else{
            ReasonViewHolder viewHolder = (ReasonViewHolder) holder;
            viewHolder.getPrimaryLabel().setText(getReasonAt(position).getTitle());
            viewHolder.getPrimaryLabel().setContentDescription(getReasonAt(position).getTitle());

            if(!TextUtils.isEmpty(getReasonAt(position).getSubtitle())){
                viewHolder.getSecondaryLabel().setVisibility(View.VISIBLE);
                viewHolder.getSecondaryLabel().setText(getReasonAt(position).getSubtitle());
                viewHolder.getSecondaryLabel().setContentDescription(getReasonAt(position).getSubtitle());
            }else{
                viewHolder.getSecondaryLabel().setVisibility(View.GONE);
            }

            if(getReasonAt(position).isChecked()){
                //on
                viewHolder.getSelectionIcon().setImageDrawable(
                        context.getDrawable(DrawableIds.ic_radio_on));

                // The adapter position serves as the 1-based item number because the header takes
                // position 0, and getItemCount()-1 leaves the header out. For example, with 3
                // reasons the second one reads "2 of 3".
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(StringResourceIds.app_reason_checked_ada_text)+""+
                        StringDecoder.decode("je", -28) +
                        position + " " +
                        context.getString(StringResourceIds.of_for_page_indicator) + " "
                );

                sb.append(getItemCount()-1);

                viewHolder.getSelectionIcon().setContentDescription(
                        sb.append(context.getString(StringResourceIds.items_in_list_desc)).toString());

            }else{
                //off
                viewHolder.getSelectionIcon().setImageDrawable(
                        context.getDrawable(DrawableIds.ic_radio_off));
                // Same spoken position text as the checked branch, but with the unchecked prefix.
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(StringResourceIds.app_reason_unchecked_ada_text)+""+
                        StringDecoder.decode("-$", 3) +
                        position + " " +
                        context.getString(StringResourceIds.of_for_page_indicator) + " "
                );

                sb.append(getItemCount()-1);
                viewHolder.getSelectionIcon().setContentDescription(
                        sb.append(context.getString(StringResourceIds.items_in_list_desc)).toString());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == -1){
            // A header holder for view type -1, a reason holder for any other type.
            return new HeaderViewHolder(createItemView(parent, viewType));
        }else{
            return new ReasonViewHolder(createItemView(parent, viewType));
        }
    }

    @Override
    public int getItemViewType(int position) {
        //return an invalid viewtype, the value returned here will be
        // passed in the onCreate view holder so we could know which view to create during recycleview binding
        return position == 0 ? -1 : 0;
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder{
        private TextView primaryLabel, secondaryLabel;
        private ImageView selectionIcon;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);

            primaryLabel = itemView.findViewById(ViewIds.label1);
            secondaryLabel = itemView.findViewById(ViewIds.label2);
            selectionIcon = itemView.findViewById(ViewIds.item_selection);

            //show primary label
            primaryLabel.setVisibility(View.VISIBLE);

            //hide other labels
            setLabelsVisibility(itemView, View.GONE);

            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        private void onItemClicked(View v){
            // Selection is single-choice. Clicking a reason that is already checked changes
            // nothing and does not call the listener.
            if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ReasonItem currentReason = getReasonAt(getAdapterPosition());
            if(!currentReason.isChecked()){
                //uncheck all the other reasons except the one clicked
                for(int index=0;index<reasons.size ();index++){
                    reasons.get(index).setChecked(false);
                }
                currentReason.setChecked(true);
                // The listener sees the new checked state before rows are rebound. Every row is
                // rebound because the previously checked reason may be anywhere in the list.
                notifyReasonSelected(currentReason);
                notifyDataSetChanged();
            }
        }

        /**
         * Hides label2, label3 and the edit text area of the row. onBindViewHolder shows label2
         * again only for reasons that have a subtitle.
         */
        private void setLabelsVisibility(View v, int value){
            //set visibility of text inside the row, we setup the layout based on the data
            v.findViewById(ViewIds.label2).setVisibility(value);
            v.findViewById(ViewIds.label3).setVisibility(value);
            v.findViewById(ViewIds.layout_edit_text).setVisibility(value);
        }

        public ImageView getSelectionIcon(){
            return selectionIcon;
        }

        public TextView getPrimaryLabel(){
            return primaryLabel;
        }

        public TextView getSecondaryLabel(){
            return secondaryLabel;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private Typeface defaultTypeface;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.textViewHeader);
            defaultTypeface = titleView.getTypeface();
        }

        private void bindHeader(){
            // The header is hidden when the text is empty or equals the looked-up value, ignoring
            // case.
            if(!TextUtils.isEmpty(headerText) && !headerText.equalsIgnoreCase(StringLookup.lookup(874/150,"Kiim"))){
                //has header, set text and visibility
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(headerText);
                titleView.setContentDescription(headerText);

                //if higlight is true, change style
                if(highlightHeader){
                    getTitleView().setTypeface(defaultTypeface, Typeface.BOLD);
                }else{
                    getTitleView().setTypeface(defaultTypeface);
                }
            }else{
                //will not show
                titleView.setVisibility(View.GONE);
            }
        }

        public TextView getTitleView(){
            return titleView;
        }
    }
}
