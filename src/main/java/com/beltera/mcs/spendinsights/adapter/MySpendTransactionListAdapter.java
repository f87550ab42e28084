/*
 * Feeds an Android expandable list with spend-insight groups, each a header mapped to its list of
 * transactions. Group positions index a header list that is rebuilt from the map's key order
 * whenever data is set or appended, and child positions index that header's list. A group row is
 * drawn either as a plain title text or as a summary row with a month, region or merchant, a count
 * and a total. A child row shows one transaction, and its merchant logo loads asynchronously. In
 * month mode outside location mode, setData and appendData re-sort the map newest month first, and
 * shimmer placeholders stand in for rows still loading.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.StringLookup;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Every group and child lookup goes through headers, so headers must always match data's keys.
 * Each method that replaces or merges data calls updateHeaders straight afterwards.
 */
public class MySpendTransactionListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Maps each group header to its transactions. A header may map to no list, and
     * getChildrenCount then reports 0.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> data;
    /**
     * Holds data's keys in the map's iteration order. The index in this list is the group
     * position.
     */
    private List<MySpendTransactionHeader> headers;
    private final boolean groupByMonth;
    private final boolean locationMode;
    /**
     * Set only by setData. While false, shimmer placeholder rows and logo loads show no shimmer
     * animation.
     */
    private boolean shimmerEnabled = false;

    /**
     * A null map becomes an empty HashMap, so the other methods never see a null data. Unlike
     * setData, the constructor never sorts, so group order is the caller map's iteration order.
     */
    public MySpendTransactionListAdapter(Context context, Map<MySpendTransactionHeader, List<OndotTransaction>> data, boolean groupByMonth, boolean locationMode) {
        this.context = context;
        this.data = (data == null) ? new HashMap<>() : data;
        updateHeaders(this.data);
        this.groupByMonth = groupByMonth;
        this.locationMode = locationMode;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the header maps to no list, so the group shows no children instead of
        // failing.
        return (data.get(headers.get(groupPosition)) != null) ? Objects.requireNonNull(data.get(headers.get(groupPosition))).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getHeader(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no null guard. A header with no list throws
        // NullPointerException here.
        return Objects.requireNonNull(data.get(headers.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change when groups are re-sorted or appended, which
        // matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = convertView;
        MySpendTransactionHeader header = getHeader(groupPosition);
        // Null headers and title headers take the else branch and become a fresh text row. All
        // other headers get the full summary row.
        if (header != null && !header.isTitleHeader()) {
            // A recycled TextView came from a title row and lacks the summary views. It is
            // replaced with a new TransactionView, or the findViewById calls below would return
            // null.
            if (groupView == null || groupView instanceof TextView) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(StringDecoder.decode("", 6));
                groupView = new TransactionView(context);
            }
            ShimmerFrameLayout shimmerViewContainer = groupView.findViewById(ViewIds.shimmer_view_transaction_sub_list);
            ShimmerFrameLayout transactionIconShimmerContainer = groupView.findViewById(ViewIds.shimmer_icon_container);
            shimmerViewContainer.setVisibility(View.GONE);
            TextView titleNoDataAvailable = groupView.findViewById(ViewIds.no_transaction_lb);
            titleNoDataAvailable.setVisibility(View.GONE);
            LinearLayout contentView = groupView.findViewById(ViewIds.parent_view);
            contentView.setVisibility(View.VISIBLE);
            groupView.setTag(header);
            if (isExpanded) {
                groupView.findViewById(ViewIds.arrow_group_indicator).setBackgroundResource(DrawableIds.ic_expand_less);
            } else {
                groupView.findViewById(ViewIds.arrow_group_indicator).setBackgroundResource(DrawableIds.ic_expand_more);
            }
            groupView.findViewById(ViewIds.category_indicator).setVisibility(View.INVISIBLE);
            ImageView imageView = groupView.findViewById(ViewIds.merchant_icon);
            TextView textTotalTransaction = groupView.findViewById(ViewIds.transaction_count_logo);
            textTotalTransaction.setBackgroundColor(context.getColor(ColorResources.color_app_icon_image));
            TextView textMerchantName = groupView.findViewById(ViewIds.txtTitle);
            TextView textAddress = groupView.findViewById(ViewIds.txtTxnType);
            textAddress.setVisibility(View.VISIBLE);
            TextView textTotalSpend = groupView.findViewById(ViewIds.txtAmount);

            // The text shows the absolute total, while the color helper gets the signed value. For
            // example, -42.5 displays as 42.5 but is still colored as negative.
            double totalSpend = (header.getTotalSpend() < 0) ? header.getTotalSpend() * -1 : header.getTotalSpend();
            textTotalSpend.setText(formatTotal(totalSpend));
            // Set color balance amount
            SpendInsightsUtils.setAmountTextColor(textTotalSpend, header.getTotalSpend(), ColorResources.color_list_sub_title_text);
            if (locationMode) {
                if (header.isLocationCluster()) {
                    // An empty-view cluster hides the content and shows the no-transactions-on-map
                    // label in its place.
                    if (header.isEmptyView()) {
                        titleNoDataAvailable.setText(context.getString(StringResourceIds.no_transaction_available_on_map));
                        titleNoDataAvailable.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                    } else {
                        titleNoDataAvailable.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    }

                    imageView.setVisibility(View.GONE);
                    textTotalTransaction.setVisibility(View.VISIBLE);
                    List<OndotTransaction> transactionList = data.get(header);
                    int totalTransaction = 0;
                    // The count prefers the loaded list size. Without a list, it takes the first
                    // space-separated token of the header's count text, so "5 items" gives 5. A
                    // non-numeric first token throws NumberFormatException.
                    if (transactionList != null) {
                        totalTransaction = transactionList.size();
                    } else {
                        String totalTransactionString = header.getNumberOfTransaction();
                        String[] arr = totalTransactionString.split(" ");
                        totalTransaction = Integer.parseInt(arr[0]);
                    }
                    textTotalTransaction.setText(String.valueOf(totalTransaction));
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    textTotalTransaction.setVisibility(View.GONE);
                    // Non-cluster location rows show a month icon as the background drawable,
                    // tinted, rather than the image drawable used outside location mode.
                    imageView.setBackground(SpendInsightsUtils.getMonthIcon(context, header.getMonth()));
                    imageView.getBackground().setTint(context.getColor(ColorResources.color_app_icon_image));
                }
                if (header.isLocationCluster()) {
                    textMerchantName.setText(header.getRegion());
                } else {
                    textMerchantName.setText(String.format(Locale.getDefault(), StringDecoder.decode("", -82), header.getMonthName(), header.getYear()));
                }
                // Set total transaction
                textAddress.setText(header.getNumberOfTransaction());
            } else {
                if (groupByMonth) {
                    textMerchantName.setText(String.format(Locale.getDefault(), StringDecoder.decode("", 4), header.getMonthName(), header.getYear()));
                    imageView.setImageDrawable(SpendInsightsUtils.getMonthIcon(this.context, header.getMonth()));
                    imageView.setColorFilter(this.context.getColor(ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                } else {
                    textMerchantName.setText(header.getMerchantName());
                    imageView.setImageDrawable(SpendInsightsUtils.getCategoryIcon(this.context, header.getMerchantCode()));
                }
                // Set total transaction
                textAddress.setText(header.getNumberOfTransaction());
            }
            // The accessibility description joins the name, the count text and the total, and it
            // differs only by the expanded or collapsed suffix.
            if (isExpanded) {
                groupView.setContentDescription(textMerchantName.getText() + StringDecoder.decode("", -65) + textAddress.getText() + StringDecoder.decode("", 49) + textTotalSpend.getText() + StringDecoder.decode("", 1295));
            } else {
                groupView.setContentDescription(textMerchantName.getText() + StringDecoder.decode("", 3) + textAddress.getText() + StringDecoder.decode("", 5) + textTotalSpend.getText() + StringDecoder.decode("", 57));
            }
            // Clears the icon shimmer so a recycled row does not keep animating a placeholder.
            if (transactionIconShimmerContainer.isShimmerVisible()) {
                transactionIconShimmerContainer.setShimmer(null);
            }
        } else {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(StringDecoder.decode("", -3));

            // Title rows are inflated anew on every call and never reuse convertView.
            TextView myOutputView = (TextView) Objects.requireNonNull(layoutInflater).inflate(
                    LayoutIds.myspend_transaction_header_view, null);

            groupView = myOutputView;
            if (header != null) {
                ((TextView) groupView).setText(header.getTitleHeader());
            }
            groupView.setTag(header);
        }
        return groupView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The cast assumes every child is an OndotTransaction, and getChild throws when the group
        // has no list.
        final OndotTransaction txn = (OndotTransaction) getChild(groupPosition, childPosition);
        MySpendTransactionHeader hearder = getHeader(groupPosition);
        if (convertView == null) {
            convertView = new TransactionView(this.context);
        }
        //Custom Category Indicator color
        View categoryIndicator = convertView.findViewById(ViewIds.category_indicator);
        categoryIndicator.setBackgroundColor(SpendInsightsUtils.getMerchantColor(this.context, txn.getMerchantType()));
        categoryIndicator = convertView.findViewById(ViewIds.category_indicator);
        categoryIndicator.setVisibility(View.VISIBLE);

        ShimmerFrameLayout shimmerViewContainer = convertView.findViewById(ViewIds.shimmer_view_transaction_sub_list);
        shimmerViewContainer.setVisibility(View.GONE);

        TextView noHistoryTranstext = (TextView) convertView.findViewById(ViewIds.no_transaction_lb);
        noHistoryTranstext.setVisibility(View.GONE);

        LinearLayout contentView = convertView.findViewById(ViewIds.parent_view);
        // Content, shimmer and the empty label all start hidden. Each branch below then makes
        // exactly one of them visible, or none for a shimmer row while shimmerEnabled is false.
        contentView.setVisibility(View.GONE);

        if (groupByMonth) {
            // In month mode, a header without transaction ids or a transaction marked no-data
            // shows the no-transaction label instead of the row.
            if (hearder != null && !hearder.getTransactionIds().isEmpty() && !txn.isNoDataAvailable()) {
                // A placeholder from createShimmerPlaceholder animates only when setData enabled
                // shimmer. Otherwise it is drawn blank.
                if (txn.getShimmerEnable()) {
                    noHistoryTranstext.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    if (shimmerEnabled) {
                        shimmerViewContainer.setVisibility(View.VISIBLE);
                        shimmerViewContainer.startShimmer();
                    }
                } else {
                    noHistoryTranstext.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    shimmerViewContainer.setVisibility(View.GONE);
                    bindTransactionView(convertView, txn);
                    shimmerViewContainer.stopShimmer();
                }
            } else {
                noHistoryTranstext.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                shimmerViewContainer.setVisibility(View.GONE);
            }
        } else {
            shimmerViewContainer.setVisibility(View.GONE);
            noHistoryTranstext.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            // Outside month mode, every child is bound directly, and the placeholder and no-data
            // flags are ignored.
            bindTransactionView(convertView, txn);
        }
        return convertView;
    }

    private void bindTransactionView(View convertView, OndotTransaction txn) {
        ShimmerFrameLayout iconShimmerViewContainer = convertView.findViewById(ViewIds.shimmer_icon_container);
        ImageView merchantImage = convertView.findViewById(ViewIds.merchant_icon);
        // The category icon is shown at once and also serves as Picasso's placeholder while the
        // logo loads.
        Drawable placeholder = SpendInsightsUtils.getCategoryIcon(context, txn.getMerchantType());
        merchantImage.setImageDrawable(placeholder);

        // Set Transaction Title
        TextView title = convertView.findViewById(ViewIds.txtTitle);
        // The title prefers the enrichment merchant name, then the raw transaction merchant, then
        // empty text. capitalizeFully turns "COFFEE SHOP" into "Coffee Shop".
        if (txn.getEnrichmentData() != null && txn.getEnrichmentData().getMerchant() != null && txn.getEnrichmentData().getMerchant().getName() != null) {
            title.setText(org.apache.commons.text.WordUtils.capitalizeFully(txn.getEnrichmentData().getMerchant().getName()));
        } else if (txn.getTransMerchant() != null) {
            title.setText(org.apache.commons.text.WordUtils.capitalizeFully(txn.getTransMerchant()));
        } else {
            title.setText("");
        }

        // Set Transaction type
        TextView txnType = (TextView) convertView.findViewById(ViewIds.txtTxnType);
        String label = "";
        if (txn.gettransStatus() != null) {
            // The label depends on both status and group id. It is looked up only when a status
            // exists, and an empty label hides the view.
            label = SpendInsightsUtils.getMerchantLabel(context, txn.gettransStatus(), txn.getTransactionGroupId());
        }

        if (!TextUtils.isEmpty(label)) {
            txnType.setText(label);
            txnType.setVisibility(View.VISIBLE);
        } else {
            txnType.setVisibility(View.GONE);
        }

        // Set Amount
        TextView amount = convertView.findViewById(ViewIds.txtAmount);
        // The default amount color is reset on every bind, because a recycled view may still carry
        // the positive-amount color.
        amount.setTextColor(ContextCompat.getColor(this.context, ColorResources.color_my_spend_transaction_amount));
        // When the transaction has no amount text, this zero amount is shown with no currency
        // prefix.
        String sg_amount = OnDotAppUtils.formatAmount(this.context, 0.0);
        String currency = this.context.getResources().getString(StringResourceIds.default_currency);
        // A non-empty transaction currency overrides the default currency resource.
        if (txn.gettranCurrency() != null && txn.gettranCurrency().length() > 0) {
            currency = txn.gettranCurrency();
        }
        if (txn.gettransAmount() != null && txn.gettransAmount().length() > 0) {
            // Each branch parses the text again. Non-numeric text throws NumberFormatException.
            // Only positive amounts switch color, and negatives are shown as absolute values, so
            // "-12.5" shows currency plus the formatted 12.5 in the default color.
            if (Double.parseDouble(txn.gettransAmount()) == 0) {
                sg_amount = currency + OnDotAppUtils.formatAmount(this.context, Double.parseDouble(txn.gettransAmount()));
            } else if (Double.parseDouble(txn.gettransAmount()) > 0) {
                amount.setTextColor(ContextCompat.getColor(this.context, ColorResources.transaction_detail_positive_amount_color));
                sg_amount = "" + currency + OnDotAppUtils.formatAmount(this.context, Double.parseDouble(txn.gettransAmount()));
            } else {
                sg_amount = currency + OnDotAppUtils.formatAmount(this.context, Double.parseDouble(txn.gettransAmount()) * -1);
            }
        }

        if (currency != null) {
            if (sg_amount != null) {
                amount.setText(SpendInsightsUtils.toSpannable(sg_amount));
            }
        }

        convertView.setContentDescription(title.getText() + StringLookup.decode(-77, "") + label + StringLookup.decode(211, "") + amount.getText() + this.context.getString(StringResourceIds.transaction_list_item_action));
        // The transaction is stored under a keyed tag so code holding only the view can recover
        // it.
        convertView.setTag(StringResourceIds.PARAM_2, txn);

        String logoUrl = null;
        if (txn.getEnrichmentData() != null && txn.getEnrichmentData().getMerchant() != null && txn.getEnrichmentData().getMerchant().getLogoURL() != null) {
            logoUrl = txn.getEnrichmentData().getMerchant().getLogoURL();
        }
        // With a logo URL, Picasso loads it into the icon, and both outcomes stop and clear the
        // icon shimmer. An error also paints a background color onto the shimmer container.
        if (!TextUtils.isEmpty(logoUrl)) {
            if (shimmerEnabled){
                iconShimmerViewContainer.startShimmer();
            }
            RequestCreator requestCreator = Picasso.get()
                    .load(logoUrl);
            requestCreator.placeholder(placeholder);
            ShimmerFrameLayout shimmer=iconShimmerViewContainer;
            requestCreator.into(merchantImage, new Callback() {
                @Override
                public void onSuccess() {
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                        shimmer.setShimmer(null);
                    }
                }
                @Override
                public void onError(Exception e) {
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                        shimmer.setShimmer(null);
                        shimmer.setBackgroundColor(Color.parseColor(StringDecoder.decode("", 15 * 63)));
                    }
                }
            });
        }else{
            // Without a logo, any pending request for this recycled ImageView is cancelled, so an
            // earlier row's logo cannot land on it later.
            Picasso.get().cancelRequest(merchantImage);
            if (iconShimmerViewContainer.isShimmerVisible()){
                iconShimmerViewContainer.setShimmer(null);
            }

        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns null only when headers is empty. A position out of range on a non-empty list still
     * throws IndexOutOfBoundsException.
     */
    public MySpendTransactionHeader getHeader(int position) {
        if (headers != null && !headers.isEmpty()) {
            return headers.get(position);
        }
        return null;
    }

    /**
     * A null map leaves the previous headers unchanged. Header order follows the map's key
     * iteration, which is unordered for a HashMap and comparator-sorted for the TreeMap from
     * sortByDate.
     */
    private void updateHeaders(Map<MySpendTransactionHeader, List<OndotTransaction>> groupData) {
        if (groupData != null) {
            headers = new ArrayList<>(groupData.keySet());
        }
    }

    /**
     * The comparator looks only at year and month, so the TreeMap treats two headers with the same
     * year and month as one key. putAll then keeps the first header's key with the last list put.
     * Year 5 month 3 sorts before year 5 month 1, which sorts before year 4 month 12.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> sortByDate(Map<MySpendTransactionHeader, List<OndotTransaction>> groupData) {
        // Newest year and month first
        Comparator<MySpendTransactionHeader> monthComparator = (o1, o2) -> {

            if (o2.getYear() == o1.getYear()) {
                return Integer.compare(o2.getMonth(), o1.getMonth());
            }
            return Integer.compare(o2.getYear(), o1.getYear());
        };
        Map<MySpendTransactionHeader, List<OndotTransaction>> sortedData = new TreeMap<>(monthComparator);
        sortedData.putAll(groupData);
        return sortedData;
    }

    /**
     * Prefixes the dollar string resource to the formatted amount, then wraps the result through
     * the shared spannable helper.
     */
    SpannableString formatTotal(double total) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getString(StringResourceIds.dollar));
        sb.append(OnDotAppUtils.formatAmount(this.context, total));
        return SpendInsightsUtils.toSpannable(sb.toString());
    }

    /**
     * Merges into the existing map, so a header equal to an existing key replaces that header's
     * list. In month mode outside location mode, the merged map is re-sorted before the headers
     * are rebuilt and the list is redrawn.
     */
    public synchronized void appendData(Map<MySpendTransactionHeader, List<OndotTransaction>> groupData) {
        if (groupData == null) {
            groupData = new HashMap<>();
        }
        this.data.putAll(groupData);
        if (groupByMonth && !locationMode) {
            this.data = sortByDate(this.data);
        }
        updateHeaders(this.data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller bypass updateHeaders until the next
     * setData or appendData.
     */
    public Map<MySpendTransactionHeader, List<OndotTransaction>> getData() {
        return data;
    }

    /**
     * Replaces all groups and sets the shimmer flag in one call. When no sort applies, the given
     * map itself is kept, so a later appendData writes into it.
     */
    public void setData(Map<MySpendTransactionHeader, List<OndotTransaction>> groupData, boolean shimmerEnabled) {
        if (groupData == null) {
            groupData = new HashMap<>();
        }
        this.shimmerEnabled = shimmerEnabled;
        if (groupByMonth && !locationMode) {
            groupData = sortByDate(groupData);
        }
        // The headers are rebuilt before data is swapped, and both happen before
        // notifyDataSetChanged, so the redraw sees matching headers and data.
        updateHeaders(groupData);
        this.data = groupData;
        notifyDataSetChanged();
    }

    /**
     * The returned transaction only carries the shimmer flag. In month mode, getChildView draws it
     * as a loading row rather than binding its empty fields.
     */
    public OndotTransaction createShimmerPlaceholder() {
        OndotTransaction ondotTransaction = new OndotTransaction();
        ondotTransaction.setShimmerEnable(true);
        return ondotTransaction;
    }
}
