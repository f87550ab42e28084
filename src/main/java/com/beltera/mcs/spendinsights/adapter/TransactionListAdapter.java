/*
 * Binds a list of transactions to a ListView-style adapter, building one TransactionView row per
 * position. getView creates the row, shows a merchant-type placeholder icon with a running
 * shimmer, then fills in the title, date and card label, status and amount through the bind
 * helpers. loadMerchantLogo then fetches the enriched merchant logo with Picasso and stops the
 * shimmer when there is no logo URL, or when the load succeeds or fails. The transactions list is
 * the only data the adapter keeps, and setTransactions swaps it out and refreshes the list.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.StringCodec;
import com.beltera.mcs.StringTable;
import com.beltera.mcs.dynamicworkflow.views.widgets.TransactionView;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.transaction.CountryResolver;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

// ─────────────────────────────────────────────────────────────────────────────
// Shows each transaction as a TransactionView row with merchant logo, title, date, card, status and amount
// ─────────────────────────────────────────────────────────────────────────────
public class TransactionListAdapter extends BaseAdapter {
    /**
     * Used both to build rows and to resolve strings and resources, so it must stay valid for as
     * long as the adapter is in use.
     */
    private Context context;
    private List<OndotTransaction> transactions;

    public TransactionListAdapter(Context applicationContext, List<OndotTransaction> transactions) {
        super();
        this.context = applicationContext;
        this.transactions = transactions;
        LayoutInflater inflter = (LayoutInflater) applicationContext.getSystemService(StringTable.lookup(28, ""));
    }

    /**
     * Replaces the list reference without copying it, then notifies observers so the list asks for
     * count and views again.
     */
    public void setTransactions(List<OndotTransaction> transactionList) {
        try {
            this.transactions = transactionList;
            notifyDataSetChanged();
        } catch (TransactionListAdapter$NullPointerException npe) {
        }
    }

    @Override
    public int getCount() {
        try {
            // If the TransactionListAdapter$NullPointerException catch runs, the count falls back
            // to 0, so the list shows no rows.
            return transactions.size();
        } catch (TransactionListAdapter$NullPointerException npe) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return transactions.get(position);
        } catch (TransactionListAdapter$NullPointerException npe) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Builds a new TransactionView on each call and does not reuse the passed-in view, so each
        // row starts from a fresh layout.
        OndotTransaction transaction = transactions.get(position);

        TransactionView transactionView = new TransactionView(this.context);
        transactionView.setTag(context.getString(R.string.PARAM_2));
        ShimmerFrameLayout shimmerLayout = transactionView.findViewById(R.id.shimmer_icon_container);
        ImageView logoImg = transactionView.findViewById(R.id.merchant_icon);
        Drawable placeholderIcon = OnDotAppUtils.getMerchantDrawable(context, transaction.getMerchantType(), transaction.gettranType());
        logoImg.setImageDrawable(placeholderIcon);
        // The shimmer runs while the logo loads; loadMerchantLogo is the only place that stops it,
        // so it has to be called after this.
        shimmerLayout.startShimmer();
        bindTitle(transaction, transactionView);
        bindDateAndCard(transaction, transactionView);
        bindStatus(transaction, transactionView);
        bindAmount(transaction, transactionView);
        loadMerchantLogo(transaction, shimmerLayout, logoImg, placeholderIcon);
        return transactionView;
    }

    private void bindAmount(OndotTransaction transaction, View transactionView) {
        TextView txtAmount = transactionView.findViewById(R.id.txtAmount);
        String currencyCode = context.getResources().getString(R.string.default_currency);
        // Uses the transaction's own currency when it is non-null and non-empty, and otherwise the
        // default_currency resource. For example, null or "" falls back to the default, and "EUR"
        // is kept.
        String txnCurrency = transaction.gettranCurrency() != null && transaction.gettranCurrency().length() > 0
                ? transaction.gettranCurrency() : currencyCode;
        CountryResolver.formatAmount(context, txtAmount, transaction.gettransAmount(), txnCurrency);
        if (txtAmount.getText() != null) {
            // CountryResolver writes the formatted text into the view first, and that text is then
            // read back and replaced with its spannable form.
            txtAmount.setText(SpendInsightsUtils.toSpannable("" + txtAmount.getText()));
            txtAmount.setContentDescription(txtAmount.getText() + StringTable.lookup(74, ""));
        }
    }

    private void loadMerchantLogo(OndotTransaction transaction, ShimmerFrameLayout shimmerLayout, ImageView logoImg, Drawable placeholderIcon) {
        String logoUrl = null;
        // Each link in the enrichment, merchant and logo chain is null-checked, so a missing link
        // at any level means no remote logo.
        if (transaction.getEnrichmentData() != null
                && transaction.getEnrichmentData().getMerchant() != null
                && transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
            logoUrl = transaction.getEnrichmentData().getMerchant().getLogoURL();
        }

        // With no URL the placeholder stays in place, and the shimmer is stopped and cleared right
        // away so it does not run forever.
        if (logoUrl == null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setShimmer(null);

        } else {

            RequestCreator request = Picasso
                    .get()
                    .load(logoUrl);
            // Picasso shows the merchant-type drawable until the remote image arrives and keeps it
            // if the load fails.
            request.placeholder(placeholderIcon);
            request.into(logoImg, new Callback() {
                @Override
                public void onSuccess() {
                    // Stops the shimmer only if it is still running, so a second stop is skipped.
                    if (shimmerLayout.isShimmerStarted()) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);
                    // On failure the shimmer container also gets a fixed background colour parsed
                    // from a table string.
                    shimmerLayout.setBackgroundColor(Color.parseColor(StringTable.lookup(3, " 456789:;")));
                }
            });
        }
    }

    private void bindStatus(OndotTransaction transaction, View transactionView) {
        TextView txtAmountStatus = transactionView.findViewById(R.id.txtAmountStatus);
        String statusToShow = "";
        // A null status skips resolution and leaves statusToShow empty, which hides the view
        // below.
        if (transaction.gettransStatus() != null) {
            statusToShow = resolveStatusText(transaction.gettransStatus(), transaction.getTransactionGroupId());
        }
        // TextUtils.isEmpty treats both "" and null as empty, so a null returned from
        // resolveStatusText also hides the status line.
        if (!TextUtils.isEmpty(statusToShow)) {
            txtAmountStatus.setText(statusToShow);
            txtAmountStatus.setVisibility(View.VISIBLE);
        } else {
            txtAmountStatus.setVisibility(View.GONE);
        }
    }

    private void bindDateAndCard(OndotTransaction transaction, View transactionView) {
        TextView txtTxnTime = transactionView.findViewById(R.id.txtTxnTime);
        txtTxnTime.setText(DateFormatUtils.formatMillis(transaction.getTransDate(), StringCodec.decode("", 77)));
        txtTxnTime.setVisibility(View.VISIBLE);
        TextView txtTxnType = transactionView.findViewById(R.id.txtTxnType);
        // A null or empty card label hides the card line entirely.
        if (transaction.getCardTypeLabel() == null || transaction.getCardTypeLabel().equalsIgnoreCase("")) {
            txtTxnType.setVisibility(View.GONE);
        } else {
            txtTxnType.setVisibility(View.VISIBLE);
            txtTxnType.setText(transaction.getCardTypeLabel());
            // split the label after the first '*' into the masked part and the visible digits
            String masked = transaction.getCardTypeLabel().substring(0, transaction.getCardTypeLabel().indexOf(42) + 1);
            // If there is no '*', indexOf gives -1, so masked becomes "" and the whole label
            // counts as the digits. With "Visa **1234", the first '*' is at index 5, so masked is
            // "Visa *" and cardnumber is "*1234".
            String cardnumber = transaction.getCardTypeLabel().substring(transaction.getCardTypeLabel().indexOf(42) + 1, transaction.getCardTypeLabel().length());
            // Commas between the digits make screen readers speak them one by one.
            String lastDigitsVoice = CharJoiner.joinWithCommas(cardnumber);
            txtTxnType.setContentDescription(masked.replace("", context.getString(R.string.card_number_masked_accessibility)) + lastDigitsVoice + StringCodec.decode("", 2));
        }
    }

    private void bindTitle(OndotTransaction transaction, View transactionView) {
        TextView txtTitle = transactionView.findViewById(R.id.txtTitle);
        // Prefers the enriched merchant name and falls back to the raw merchant string.
        // capitalizeFully turns "STARBUCKS COFFEE" into "Starbucks Coffee". If both are null, the
        // title keeps the layout's default text.
        if (transaction.getEnrichmentData() != null
                && transaction.getEnrichmentData().getMerchant() != null
                && transaction.getEnrichmentData().getMerchant().getName() != null) {
            txtTitle.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getEnrichmentData().getMerchant().getName()));
        } else if (transaction.getTransMerchant() != null) {
            txtTitle.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
        }
    }

    /**
     * Returns "" for an empty status and for any of four table statuses, matched
     * case-insensitively. Otherwise it returns the display text that OnDotAppUtils resolves for
     * the status and transaction id, or "" when that text is empty.
     */
    public String resolveStatusText(String transStatus, String transactionID) {

        try {
            String status = "";
            if ((TextUtils.isEmpty(transStatus)) || (transStatus.equalsIgnoreCase(StringTable.lookup(3, ""))) || (transStatus.equalsIgnoreCase(StringTable.lookup(122, ""))) || (transStatus.equalsIgnoreCase(StringTable.lookup(126, ""))) || (transStatus.equalsIgnoreCase(StringTable.lookup(4, "")))) {
                status = "";
            } else {
                String textToShow = OnDotAppUtils.getDisplayValue(this.context, transStatus, StringTable.lookup(105, ""), StringTable.lookup(6, ""), transactionID);
                if (!TextUtils.isEmpty(textToShow)) {
                    status = textToShow;
                }
            }
            return status;
        } catch (TransactionListAdapter$NullPointerException npe) {
            // Here the result is null rather than "", and callers must cope with that.
            return null;
        }
    }
}
