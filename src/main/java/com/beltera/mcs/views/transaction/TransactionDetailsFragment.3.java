package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;

public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener,
        View.OnClickListener, DetailsCallbacks.ControllerCallback,
        MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    ShimmerFrameLayout shimmerLayout;

    protected MapController mapController;

    private LinearLayout anchorLayout;
    private LinearLayout callLayout;
    private ConstraintLayout rootLayout;
    private NestedScrollView scrollView;
    private EditText memoEditText;
    private CircleImageView avatarImage;
    private ImageView cofIcon;
    private TextView headerView;
    private TextView dateView;
    private TextView balanceText;
    private TextView cardNumberView;
    private TextView accountView;
    private TextView addressView3;
    private TextView addressText2;
    private TextView amountLabelView;
    private TextView amountValueView;
    private TextView atmSurchargeTitle1;
    private TextView atmSurchargeValue1;
    private TextView amountView;
    private TextView amountText2;
    private TextView emptyMemoView;

    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private ViewGroup container;

    private Activity hostActivity;
    private String currencyCode;

    private OndotTransaction transaction;

    private List<DynamicLinkGroup> mapItems = null;


    @SuppressWarnings("unchecked")
    private void applyRecipients(String detail, List recipientData, boolean recipients) {
        if (recipients) {
            if (detail.equalsIgnoreCase(StringLookup.a(-53, ""))) {
                this.mapItems = recipientData;
                loadSections();
            }
        }
    }

    private void resetMap() {
        if(mapController != null) {
            mapController.D();
        }
    }

    private void showMemo() {

        try {
            if (SavedItemsStore.getInstance(this.hostActivity).isFeatureSupported(StringLookup.a(45 * 31, ""))) {
                callLayout.setVisibility(View.VISIBLE);
                String memo = transaction.getMemo();
                String tempMemo = "";
                // The memo is shown with at most 150 characters
                if (memo == null) {
                    tempMemo = "";
                } else if (memo.length() <= 150) {
                    tempMemo = memo;
                } else {
                    tempMemo = memo.substring(0, 150);
                }

                balanceText.setText(tempMemo);
                memoEditText.setText(tempMemo);
                memoEditText.setSelection(tempMemo.length());
                if (TextUtils.isEmpty(tempMemo)) {
                    emptyMemoView.setVisibility(View.VISIBLE);
                    balanceText.setVisibility(View.GONE);
                } else {
                    emptyMemoView.setVisibility(View.GONE);
                    balanceText.setVisibility(View.VISIBLE);
                    balanceText.setContentDescription(balanceText.getText().toString()
                            + StringLookup.a(23 * 25, ""));
                }
            }
        } catch (NullPointerException ex) {
        }

    }

    private void hideBanner() {
        if (OnDotAppUtils.L(getActivity())) {
            accountView.setVisibility(View.GONE);
        }
    }

    private boolean showAmount() {

        boolean result = false;

        if (transaction.getTransactionAmountAttribute() != null) {

            amountLabelView.setText(getTransactionLabel());

            String amount = "";
            if (transaction.getTransactionAmountAttribute().getValue() != null && transaction.getTransactionAmountAttribute().getValue().toString().length() > 0) {
                amount = transaction.getTransactionAmountAttribute().getValue().toString().replace("", "");
            }
            amountValueView.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.g(getActivity(), Double.valueOf(Double.parseDouble(amount)))).toString());
            amountLabelView.setVisibility(View.VISIBLE);
            amountValueView.setVisibility(View.VISIBLE);
            result = true;
        }
        return result;
    }

    private void showFeesAndSurcharge() {
        showAmount();

        if (transaction.getFeeAttribute() != null && transaction.getFeeAttribute().getValue() != null && transaction.getFeeAttribute().getValue().toString().length() > 0) {

            atmSurchargeTitle1.setText(transaction.getFeeAttribute().getDisplayLabel());
            atmSurchargeValue1.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.g(getActivity(), Double.parseDouble(transaction.getFeeAttribute().getValue().toString().replace("", "")))).toString());

            atmSurchargeTitle1.setVisibility(View.VISIBLE);
            atmSurchargeValue1.setVisibility(View.VISIBLE);

            // Without a surcharge row the fee row is re-anchored in the layout
            if (transaction.getSurchangeAttribute() == null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.i(rootLayout);
                constraintSet.C(ViewIds.tv_atm_surcharge_title_1, 0.0F);
                constraintSet.d(rootLayout);

                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.i(rootLayout);
                constraintSet1.C(ViewIds.tv_atm_surcharge_value_1, 0.0F);
                constraintSet1.d(rootLayout);

            }

        }

        if (transaction.getSurchangeAttribute() != null && transaction.getSurchangeAttribute().getValue() != null && transaction.getSurchangeAttribute().getValue().toString().length() > 0) {

            amountView.setText(transaction.getSurchangeAttribute().getDisplayLabel());
            amountText2.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.g(getActivity(), Double.parseDouble(transaction.getSurchangeAttribute().getValue().toString().replace("", "")))).toString());

            amountView.setVisibility(View.VISIBLE);
            amountText2.setVisibility(View.VISIBLE);
        }

    }

    private String getFullAddress() {

        String fullAddress = "";

        if (transaction.getCity() != null && !transaction.getCity().trim().equalsIgnoreCase(""))
            fullAddress = transaction.getCity();

        if (transaction.getState() != null && !transaction.getState().trim().equalsIgnoreCase(""))
            if (fullAddress.length() > 0) {
                fullAddress = new StringBuilder().append(fullAddress).append(StringLookup.a(66, "")).append(transaction.getState()).toString();
            } else {
                fullAddress = transaction.getState();
            }

        if (transaction.getCountry() != null && !transaction.getCountry().trim().equalsIgnoreCase(""))
            if (fullAddress.length() > 0) {
                fullAddress = new StringBuilder().append(fullAddress).append(StringLookup.a(-43, "")).append(transaction.getCountry()).toString();
            } else {
                fullAddress = transaction.getCountry();
            }

        return fullAddress;
    }

    private String formatText(String text) {
        String result = "";
        if (text != null && !TextUtils.isEmpty(text.trim())) {
            result = new StringBuilder().append(text).append(StringDecoder.a("", 30)).toString();
        }
        return result;
    }

    private void hideMemo() {

        callLayout.setVisibility(View.GONE);
        anchorLayout.setVisibility(View.GONE);
    }

    private String capitalizeWords(String str) {

        String[] charArray = str.split(" ");
        StringBuilder sb = new StringBuilder();

        if (charArray[0].length() > 0) {
            sb.append(Character.toUpperCase(charArray[0].charAt(0))
                    + charArray[0].subSequence(1, charArray[0].length()).toString().toLowerCase());

            for (int i = 1; i < charArray.length; i++) {

                sb.append(" ");
                sb.append(Character.toUpperCase(charArray[i].charAt(0))
                        + charArray[i].subSequence(1, charArray[i].length()).toString().toLowerCase());
            }
        }
        return sb.toString();
    }

}
