/*
 * Shows card-on-file merchants in a RecyclerView. Each row is a merchant header that can expand
 * into child rows, one per detail. setItems swaps the list and redraws, onCreateViewHolder
 * inflates a row, and onBindViewHolder fills the header icon, name, amount and date, or the child
 * rows, depending on how many details the merchant has. A click on an expandable header toggles
 * its children, using selectedPosition to collapse the row expanded before. Other clicks open
 * COFMerchantDetailsActivity with the card identifier, the clicked view's tag and a currency code,
 * so onClick depends on the tags written during binding.
 */
package com.beltera.mcs.views.cardonfile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.cardonfile.model.CardOnFileDetail;
import com.beltera.mcs.views.cardonfile.model.CardOnFileItem;
import com.beltera.mcs.views.transaction.CountryResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw Adapter: every holder it creates is a MerchantViewHolder, and onBindViewHolder and onClick
 * cast back to that type.
 */
class CardOnFileMerchantAdapter extends RecyclerView.Adapter {

    /**
     * Holds the reference passed to setItems, not a copy; binding skips all work when it is null
     * or empty.
     */
    private List<CardOnFileItem> items = new ArrayList<>();
    /**
     * Used only to find the holder of the previously expanded row, so that row can be collapsed
     * when another one opens.
     */
    private RecyclerView recyclerView;
    /**
     * This initial value is the only currency code put into intent extras; the per-item currency
     * chosen while binding is a local variable of the same name.
     */
    private String currencyCode = StringLookup.decode(223, "");
    private final String cardIdentifier;
    /**
     * Adapter position of the row last expanded or selected; it starts at 0, so row 0 counts as
     * selected before any tap.
     */
    private int selectedPosition = 0;

    CardOnFileMerchantAdapter(RecyclerView recyclerView, String cardIdentifier) {
        this.recyclerView = recyclerView;
        this.cardIdentifier = cardIdentifier;
    }

    /*****************************************************************
     * View holder for a merchant row and its expandable child rows
     ******************************************************************/

    class MerchantViewHolder extends MerchantListViewHolder implements View.OnClickListener  {

        MerchantViewHolder(View listitemView) {
            super(listitemView);
            // Gives the superclass the list reference held when this holder is created, plus a
            // listener that forwards clicks to onClick below.
            this.bind(items, v -> onClick(v));
        }

        @Override
        public void onClick(View v) {

            // Clicks on the header view go through the expand/collapse logic; any other clicked
            // view is treated as a child detail row.
            if(v.getId()  == ViewIds.ll_merchant_parent_view) {
                // Already expanded: a second tap on the selected row collapses it. On a different
                // row it collapses the old selection instead and moves selectedPosition here,
                // leaving this row open.
                if (childrenContainer.getVisibility() == View.VISIBLE) {
                    if (getAdapterPosition() == selectedPosition) {
                        childrenContainer.setVisibility(View.GONE);
                        arrowIcon.setRotation(0f);
                    } else {
                        // collapse the row that was expanded before, if it is still on screen
                        MerchantViewHolder previousHolder = (MerchantViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                        // findViewHolderForAdapterPosition gives null when that row is not laid
                        // out, so only selectedPosition moves and the off-screen row keeps
                        // whatever visibility it had.
                        if (previousHolder != null) {
                            previousHolder.childrenContainer.setVisibility(View.GONE);
                            previousHolder.arrowIcon.setRotation(0f);
                        }
                        selectedPosition = getAdapterPosition();
                    }

                } else {
                    // Binding sets the header tag to null only for merchants with more than one
                    // detail; single-detail and no-detail headers carry a tag, so they skip
                    // expansion and open the detail screen.
                    if (childrenContainer.getChildCount() > 0 && parentView.getTag() == null) {
                        if (getAdapterPosition() != selectedPosition) {
                            MerchantViewHolder previousHolder = (MerchantViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                            if (previousHolder != null) {
                                previousHolder.childrenContainer.setVisibility(View.GONE);
                                previousHolder.arrowIcon.setRotation(0f);
                            }
                            selectedPosition = getAdapterPosition();
                        }

                        // Expanding shows the child rows and turns the arrow 90 degrees;
                        // collapsing elsewhere puts it back to 0.
                        childrenContainer.setVisibility(View.VISIBLE);
                        arrowIcon.setRotation(90f);

                    } else {
                        // The title tag holds the merchant code set in bindMerchantViewHolder; it
                        // stays null if binding never set it.
                        String merchant = null;

                        if (v.findViewById(ViewIds.txtTitle).getTag() != null) {
                            merchant = (String) v.findViewById(ViewIds.txtTitle).getTag();
                        }
                        Intent newIntent = new Intent(v.getContext(), COFMerchantDetailsActivity.class);
                        newIntent.putExtra(StringDecoder.decode("", 43), cardIdentifier);
                        // The header tag is the single detail's id or the merchant code;
                        // concatenation with "" turns a null tag into the text "null".
                        newIntent.putExtra(StringDecoder.decode("", 11), "" + v.getTag());
                        newIntent.putExtra(StringDecoder.decode("", 5), merchant);

                        newIntent.putExtra(StringDecoder.decode("", 2809), currencyCode);
                        newIntent.putExtra(StringDecoder.decode("", 23), currencyCode);
                        // The displayed title is sent only when the title tag was set, which
                        // binding does only for single-detail merchants.
                        if (v.findViewById(ViewIds.txtTitle).getTag() != null) {
                            String title = (String) (((TextView) v.findViewById(ViewIds.txtTitle))).getText();
                            newIntent.putExtra(StringDecoder.decode("", 231), title);
                        }

                        v.getContext().startActivity(newIntent);
                    }
                }
            } else {
                // For a child row, binding set the title tag to the parent merchant's code and the
                // row tag to that detail's id.
                String categoryCode = null;
                if (v.findViewById(ViewIds.txtTitle).getTag() != null) {
                    categoryCode = (String) v.findViewById(ViewIds.txtTitle).getTag();
                }

                String title = null;
                if (v.findViewById(ViewIds.txtTitle).getTag() != null) {
                    title = (String) (((TextView) v.findViewById(ViewIds.txtTitle))).getText();
                }

                // Same activity as the header path, but built with the child row's detail id,
                // title and merchant code.
                Intent newIntent = new Intent(v.getContext(), COFMerchantDetailsActivity.class);
                newIntent.putExtra(StringDecoder.decode("", 4), cardIdentifier);
                newIntent.putExtra(StringDecoder.decode("", 3), "" + v.getTag());
                newIntent.putExtra(StringDecoder.decode("", 21), title);
                newIntent.putExtra(StringDecoder.decode("", 3), categoryCode);

                newIntent.putExtra(StringDecoder.decode("", -54), currencyCode);
                newIntent.putExtra(StringDecoder.decode("", 111), currencyCode);
                v.getContext().startActivity(newIntent);
            }

        }
    }

    /**
     * Replaces the list and redraws every row; earlier expansion state and selectedPosition are
     * not reset.
     */
    public void setItems(List<CardOnFileItem> caritems) {
        try {
            items = caritems;
            notifyDataSetChanged();
        } catch (RecurringMerchantRecyclerAdapter$NullPointerException er) {
        }
    }

    public MerchantViewHolder createMerchantViewHolder(ViewGroup parent, int viewType) {
        try {
            // inflate the layout from XML and return the holder
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View listItemView = inflater.inflate(LayoutIds.item_merchant_parent_child_listing, parent, false);
            return new MerchantViewHolder(listItemView);
        }
        catch (RecurringMerchantRecyclerAdapter$NullPointerException er){
            // A null holder is returned only when the exception type caught here is thrown.
            return null;
        }
    }

    public void bindMerchantViewHolder(MerchantViewHolder viewHolder, int position) {
        // Nothing is rebound for an empty list, so the holder keeps its previous contents.
        if (items != null && !items.isEmpty()) {
            CardOnFileItem item = items.get(position);
            viewHolder.titleText.setText(item.getName());

            List<CardOnFileDetail> cardOnFileDetails=item.getDetails();

            // count is how many child views the inflated layout provides; a merchant with more
            // details than this gets none of them filled.
            int count = viewHolder.childrenContainer.getChildCount();
            int startIndex = 0;

            // hide all child rows before filling them again
            for (int i = startIndex; i < count; i++) {
                // Recycled holders may still show children from another merchant, so all are
                // hidden first.
                viewHolder.childrenContainer.getChildAt(i).setVisibility(View.GONE);
            }

            // Icon choice: the merchant amount's category if there is an amount, else the category
            // of the first detail that has one, else the default drawable.
            Drawable categoryIcon = viewHolder.context.getDrawable(DrawableIds.ic_category_others);

                if (item.getAmount()!=null) {
                    categoryIcon = SpendInsightsUtils.getCategoryIcon(viewHolder.context, item.getAmount().getCategory());
                }else if (cardOnFileDetails!=null && !cardOnFileDetails.isEmpty()){
                    for (CardOnFileDetail cardOnFileDetail:cardOnFileDetails) {
                        if(cardOnFileDetail.getAmount()!=null&&cardOnFileDetail.getAmount().getCategory()!=null) {
                            categoryIcon=SpendInsightsUtils.getCategoryIcon(viewHolder.context,cardOnFileDetail.getAmount().getCategory());
                            break;
                        }
                    }
                }

                MerchantHeaderBinder.bindHeader(item, viewHolder, categoryIcon);

                // The header amount is reshown only in the branch for one detail or none; with
                // children, amounts appear on each child row.
                viewHolder.amountText.setVisibility(View.GONE);
                viewHolder.amountStatusText.setVisibility(View.GONE);

                // Local currency: the resource default, replaced by the item's own currency when
                // present.
                String currencyCode = viewHolder.context.getResources().getString(StringResourceIds.default_currency);
                if (item.getCurrency() != null) {
                    currencyCode = item.getCurrency();
                }

                String amountText = "";
                String amountStatusText = "";

                // More than one detail fills child rows. Example: 3 details with count 5 fills
                // rows 0 to 2 and leaves 3 and 4 hidden.
                if(cardOnFileDetails!=null&&cardOnFileDetails.size()>1){
                    int size  = item.getDetails().size();
                    if ( size <= count) {
                        for (int i = 0; i < size; i++) {
                            CardOnFileDetail cardOnFileDetail = item.getDetails().get(i);
                            View merchant = (View) viewHolder.childrenContainer.getChildAt(i);
                            // onClick reads this tag back as the detail id for the child row.
                            merchant.setTag(cardOnFileDetails.get(i).getId() + "");
                            merchant.setVisibility(View.VISIBLE);
                            // A null header tag marks the row as expandable for onClick.
                            viewHolder.parentView.setTag(null);
                            TextView titleView = (TextView) merchant.findViewById(ViewIds.txtTitle);
                            titleView.setTag(item.getCode());
                            TextView amountView = (TextView) merchant.findViewById(ViewIds.txtAmount);
                            TextView amountStausView =  (TextView) merchant.findViewById(ViewIds.txtAmountStatus);
                            titleView.setText(cardOnFileDetail.getName());
                            String statusText = "";
                            if (cardOnFileDetail.getAmount()!=null) {
                                // The status text is empty when the detail has no amount.
                                statusText = DateFormatUtils.formatLocalizedDate(viewHolder.context,cardOnFileDetail.getAmount().getDate(),
                                        StringLookup.decode(14, ""), false);
                            }
                            amountStausView.setText(statusText);
                            titleView.setContentDescription(statusText + StringLookup.decode(162, "") +
                                    viewHolder.context.getString(StringResourceIds.link));

                            String merchantCode = null;
                            // merchantCode holds the detail's amount string, or null when it is
                            // missing or empty, and is handed to CountryResolver.formatAmount with
                            // the item currency.
                            if (cardOnFileDetail.getAmount()!=null && (cardOnFileDetail.getAmount().getValue() != null) && (cardOnFileDetail.getAmount().getValue().length() > 0))
                                merchantCode = cardOnFileDetail.getAmount().getValue();

                            CountryResolver.formatAmount(viewHolder.context, amountView, merchantCode, currencyCode);

                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) merchant.findViewById(ViewIds.shimmer_icon_container);
                            // The shimmer placeholder is hidden once the row has real data.
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }
                    }

                } else {
                    for (int i = 0; i < count; i++) {
                        View merchant = (View) viewHolder.childrenContainer.getChildAt(i);
                        merchant.setVisibility(View.GONE);
                    }

                    viewHolder.amountText.setVisibility(View.VISIBLE);
                    viewHolder.amountStatusText.setVisibility(View.VISIBLE);

                    if(cardOnFileDetails!=null&&cardOnFileDetails.size()==1){
                        // A non-null tag (the detail id) makes a header tap open details rather
                        // than expand.
                        viewHolder.parentView.setTag(new StringBuilder().append("").append(cardOnFileDetails.get(0).getId()).toString());
                        viewHolder.titleText.setTag(item.getCode());
                        if (item.getDetails().get(0).getAmount() != null) {
                            amountStatusText = DateFormatUtils.formatLocalizedDate(viewHolder.context,item.getDetails().get(0).getAmount().getDate(),
                                    StringLookup.decode(131, ""), false);
                            if (item.getDetails().get(0).getAmount().getValue() != null && item.getDetails().get(0).getAmount().getValue().length() > 0) {
                                // A non-numeric amount value makes Double.parseDouble throw
                                // NumberFormatException, which nothing in this method catches.
                                amountText = OnDotAppUtils.formatAmount(viewHolder.context, Double.parseDouble(item.getDetails().get(0).getAmount().getValue().replace("", "")));
                            }
                        }
                    }else {
                        // With no details, the tag is the merchant code, which onClick sends as
                        // the extra built from v.getTag().
                        viewHolder.parentView.setTag(new StringBuilder().append("").append(item.getCode()).toString());

                        if (item.getAmount() != null) {
                            // The date is formatted even when the value is empty, so the status
                            // line can show a date with no amount.
                            String unUsedTillDate = DateFormatUtils.formatLocalizedDate(viewHolder.context, item.getAmount().getDate(), StringLookup.decode(106, ""), false);
                            if (item.getAmount().getValue() != null && item.getAmount().getValue().length() > 0) {
                                amountText = OnDotAppUtils.formatAmount(viewHolder.context, Double.parseDouble(item.getAmount().getValue().replace("", "")));
                            }
                            amountStatusText = unUsedTillDate;
                        }
                    }

                    viewHolder.amountStatusText.setText(amountStatusText);
                    viewHolder.amountStatusText.setContentDescription(new StringBuilder().append(amountStatusText).append(StringLookup.decode(207, "")).append(viewHolder.context.getString(StringResourceIds.link)).toString());
                    // The currency code always comes first; with no amount the row shows only the
                    // code.
                    viewHolder.amountText.setText(new StringBuilder().append(currencyCode).append(amountText).toString());
                }
        }
    }

    @Override
    public int getItemCount() {
        try {
            // items is null only if setItems was given null.
            return items.size();
        }catch (RecurringMerchantRecyclerAdapter$NullPointerException e){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates MerchantViewHolder instances.
            bindMerchantViewHolder((MerchantViewHolder) holder, position);
        }catch (RecurringMerchantRecyclerAdapter$NullPointerException e){
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Delegates to createMerchantViewHolder, so one layout serves every viewType.
            return (RecyclerView.ViewHolder) createMerchantViewHolder(parent,viewType);
        }
        catch(RecurringMerchantRecyclerAdapter$NullPointerException e){
            return null;
        }
    }
}
