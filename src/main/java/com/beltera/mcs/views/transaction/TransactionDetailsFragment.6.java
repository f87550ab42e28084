package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Screen showing one transaction's details. Most binders read the transaction field without a null
 * check, so it must be set before they run.
 */
public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener, DetailsCallbacks.ControllerCallback, MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView addressView2;
    private TextView addressText2;
    private ConstraintLayout contentLayout2;

    private TextView channelText;
	private TextView accountView;
    private TextView cardNumberText;
    private LinearLayout leftLayout;
	private LinearLayout contentLayout;
	private RelativeLayout contentLayout3;
	private LinearLayout detailsContainer;

    private AppLogger logger;
    private OndotTransaction transaction;
    private ShimmerFrameLayout mapShimmer;
    private EditText memoEditText;
    private Activity hostActivity;
    private TextView amountValueView;
    private TextView amountView;

    CountryResolver countryResolver = new CountryResolver();
    /**
     * Insertion order is display order. Putting a key that is already present replaces its value
     * but keeps its first position, so no second row appears.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

    private ShimmerFrameLayout detailsShimmer;
    private ConstraintLayout headerContainer;
    private NestedScrollView scrollView;

    private EnrichmentData enrichmentData;

    /**
     * The row is hidden first and shown again only for a non-empty mask, so each call resets
     * whatever an earlier call showed.
     */
    private void showAccountMask(boolean isSecure) {

	    accountView.setVisibility(View.GONE);
            if (transaction.getSecAccountNumberMask() != null && !transaction.getSecAccountNumberMask().equalsIgnoreCase("")) {

            accountView.setVisibility(View.VISIBLE);

            accountView.setText(getString(StringResourceIds.title_txn_from_account) + getString(StringResourceIds.app_text_transactionAccountplaceholderEndingIn_text) + transaction.getSecAccountNumberMask()	);

        }

    }

    private String getTransactionLabel() {

        String rValue = "";

        if(transaction.gettranType() != null) {
            if(transaction.gettranType().equalsIgnoreCase(StringLookup.lookup(-18-49,"\\JR"))){
                if(transaction.getTransactionTypeDisplay() != null) {
                    rValue = transaction.getTransactionTypeDisplay();
                }
                if((transaction.getTransactionSubTypeDisplay() != null) &&
                        transaction.getTransactionSubTypeDisplay().trim().length() > 0 ) {


                    // Type and subtype are joined with one space. For example, "Purchase" and
                    // "Online" give "Purchase Online". With an empty type the subtype is used
                    // alone, with no leading space.
                    if(rValue.trim().length() > 0) {
                        rValue = new StringBuilder().append(rValue).append(" ").append(transaction.getTransactionSubTypeDisplay()).toString();
                    }
                    else {
                        rValue = transaction.getTransactionSubTypeDisplay();
                    }
                }
            }
            else {

                rValue = transaction.getTransactionAmountAttribute().getDisplayLabel();

            }
        }
        else {
            rValue = transaction.getTransactionAmountAttribute().getDisplayLabel();
        }

        // Never returns null; a missing label becomes an empty string.
        return !TextUtils.isEmpty(rValue) ? rValue : "";
    }

    private void loadReferenceDetails() {
        // Does nothing without a transaction; otherwise the dialog's result is passed to
        // applyRecipients.
        if (transaction != null) {
            ((BaseDrawerActivity) hostActivity).showDialog(
                    (BaseDrawerActivity) hostActivity,
                    StringDecoder.decode("VFOLU_^L@\\QRFZ[[IS]M[RPN", 1165 / 183),
                    transaction.getTransactionReferenceId(),
                    this::applyRecipients);
        }
    }

    private void bindTypeViews(boolean isSecure) {
        String typePart = "";

        // Check if transaction type exists and show it
        if (!TextUtils.isEmpty(transaction.getTransactionTypeDisplay())) {
            if (!transaction.gettranType().equalsIgnoreCase(StringLookup.lookup(5-53,"?%:"))) {
                cardNumberText.setText(transaction.getTransactionTypeDisplay());
                typePart = transaction.getTransactionTypeDisplay();
            }
        }

        // Check if subtype exists and append with proper spacing
        if (!TextUtils.isEmpty(transaction.getTransactionSubTypeDisplay())) {
            // With no type shown, this leaves a leading space, such as " Refund", which the trim
            // below removes.
            typePart += " " + transaction.getTransactionSubTypeDisplay();
        }

        // Show the combined text
        cardNumberText.setText(typePart.trim());

        if (mapShimmer.c()) {
            mapShimmer.d(null);
        }
    }

    private void buildDetailsMap() {
        // Cleared first so a rebuild does not keep rows from the previous transaction.
        detailRows.clear();

        StringBuilder sb = new StringBuilder();
        sb.append(getFullAddress());
        sb.append("\n");
        sb.append(getString(StringResourceIds.app_transaction_as_on_statement));
        // The address row always comes first. The order of the calls that follow fixes the order
        // of the remaining rows.
        detailRows.put(sb.toString(), "");

        buildDetailItems();
        populateBalances();
        fillDetailRows();

        if (enrichmentData != null && enrichmentData.getMerchant() != null){

            boolean hasNestedData = false;

            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getPaymentServiceProvider())) {
                detailRows.put(getString(StringResourceIds.title_payment_method), enrichmentData.getMerchant().getPaymentServiceProvider());
                hasNestedData = true;
            }

            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getPurchasedService())) {
                detailRows.put(getString(StringResourceIds.title_purchase_type), enrichmentData.getMerchant().getPurchasedService());
                hasNestedData = true;
            }

            // Followed by an empty-valued entry when any merchant row was added
            if (hasNestedData) {
                // Added only after at least one merchant row, so an empty merchant section adds
                // nothing.
                detailRows.put(StringLookup.lookup(1749, "&&6;04<h"), "");
            }

        }

        boolean hasDeniedCategory = false;
        String summary = buildStatusSummary();
        if (!TextUtils.isEmpty(summary)) {
            detailRows.put(getString(StringResourceIds.app_transactions_deniedCategory_text), summary);
            hasDeniedCategory = true;
        }

        if (hasDeniedCategory) {
            detailRows.put(StringLookup.lookup(-102, "ik}~wqg4"), "");
        }

        boolean hasAlertCategory = false;
        String fetchedCategory = getAlertCategory();

        // getAlertCategory returns null after a parse failure; isEmpty treats that the same as an
        // empty result.
        if (!TextUtils.isEmpty(fetchedCategory)) {
            detailRows.put(getString(StringResourceIds.app_transactions_alertCategory_text), fetchedCategory);
            hasAlertCategory = true;
        }

        if (hasAlertCategory) {
            detailRows.put(StringLookup.lookup(49, "bbrw|xp."), "");
        }
    }

    private String getAlertCategory() {
        List<Object> alertCategoriesList = AssetStringStore.getInstance()
                .getList(hostActivity, StringDecoder.decode("Gmmaei", -47 - 49),
                        StringDecoder.decode("`gwykxyourp\\//61+)\u0012>8,", 19 + 33),
                        transaction.getTransactionGroupId());
        try {

            String resolvedCountry = countryResolver.resolve(alertCategoriesList, transaction.getalertGeneratedBitmap(), transaction.gettranType(), transaction.getMerchantType(), transaction.getTransactionGroupId(), getContext());

            // Drop the last comma and anything after it
            if(resolvedCountry.length() > 0)
            {
               // For example, "a,b,c" becomes "a,b". A value with no comma is kept unchanged.
               if ( resolvedCountry.lastIndexOf(',') != -1)
                    resolvedCountry = resolvedCountry.substring(0, resolvedCountry.lastIndexOf(','));
            }

            return resolvedCountry;

        } catch (NumberFormatException e) {
            logger.log(StringDecoder.decode("Pwgi{hi\u007feb`KueszxfPey~w", 267 / 57), e.toString());
        }

        // Reached only when resolving throws NumberFormatException.
        return null;
    }

    private void bindMerchantViews(boolean isSecure) {

        if (transaction == null) {
            return;
        }

        if (transaction.getMerchantDisplayableType() != null) {

            String formattedType;

            // Multi-word types: capitalize the first letter, lowercase the rest
            if (transaction.getMerchantDisplayableType().contains(" ")) {
                formattedType = new StringBuilder()
                        .append(transaction.getMerchantDisplayableType().substring(0, 1).toUpperCase())
                        .append(transaction.getMerchantDisplayableType().substring(1).toLowerCase())
                        .toString();
            } else {
                formattedType = capitalizeWords(transaction.getMerchantDisplayableType());
            }

            String capitalizedType = capitalizeWords(formattedType);
            channelText.setText(capitalizedType);
        }

        if (transaction.getMerchantType() != null) {
            // This runs after the text is set, so a matching merchant type hides the row whatever
            // text it holds. Nothing here makes it visible again.
            if (transaction.getMerchantType().equalsIgnoreCase(StringLookup.lookup(-47+80, "NVKAWU"))) {
                channelText.setVisibility(View.GONE);
            }
        }

        if (detailsShimmer.c()) {
            detailsShimmer.d(null);
        }
    }



    /**
     * The activity must not be null. Its system service and current focus are both read from it.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                StringLookup.lookup(2745,"ptkiiAr%5*, "));
        View view = activity.getCurrentFocus();

        // If no view is focused, create a dummy one so we can still get a window token
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void bindStatus() {

        String apprStatus = countryResolver.formatStatus(transaction.gettransStatus(), transaction.getTransactionGroupId(), hostActivity);

        addressView2.setText(apprStatus);
        // The spoken description is a fixed prefix followed by the same status text that is
        // displayed.
        addressView2.setContentDescription(new StringBuilder().append(StringLookup.lookup(1387-12,",4 667kf")).append(apprStatus).toString());

    }

}
