package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the details of one transaction.
 */
public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener,
        View.OnClickListener, DetailsCallbacks.ControllerCallback, MapController.MapActionListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private ConstraintLayout rootLayout;
    private TextView titleView, subtitleView, addressView, amountText;
    private TextView dateView;
    private TextView feeText;

    protected MapController mapController;
    /**
     * The transaction object to display its details.
     */
    private OndotTransaction transaction;

    /**
     * The enrichment data object.
     */
    private EnrichmentData enrichmentData;
    private RelativeLayout contentLayout3;

    private Activity hostActivity;
    private com.beltera.mcs.logger.AppLogger logger;

    private NestedScrollView contentScrollView;
    private ShimmerFrameLayout amountShimmer;
    private ShimmerFrameLayout mapShimmer;
    private ShimmerFrameLayout detailsShimmer;

    private View cofSection;

    // Set when the current transaction has no enrichment data yet
    boolean accuracyPending;

    private DetailsCallbacks detailsController;
    private Map<String, View> sectionViews = new HashMap<>();
    private Map<String, String> sectionKeys = new HashMap<>();
    private ImageView cofIcon;
    private ImageView arrowRightIcon;
    private TextView memoText;
    ShimmerFrameLayout shimmerLayout;
    private LinearLayout feedbackContainer;
    private ProgressBar loadingBar;

    CountryResolver formatter = new CountryResolver();
    private PopupWindow popupMenu;

    private ImageView backImage;
    private LinearLayout actionsPanel;
    private LinearLayout infoContainer;
    private LinearLayout contentLayout;
    private LinearLayout expandButtonContainer;
    private EditText memoEditText;
    private TextView emptyMemoView, balanceText;
    private LinearLayout detailsContainer;
    private ViewGroup container, bottomContainer;
    private boolean isAttached = false;

    private CircleImageView avatarImage;

    private int retryCount = 0;

    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

    /**
     * Handles click keyboard done key event for the memo edit text and displays it.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            contentLayout.setVisibility(View.GONE);
            expandButtonContainer.setVisibility(View.VISIBLE);

            String memo = memoEditText.getText().toString();
            if (TextUtils.isEmpty(memo)) {
                emptyMemoView.setVisibility(View.VISIBLE);
            } else {
                emptyMemoView.setVisibility(View.GONE);
            }
            balanceText.setText(memo);
            balanceText.setVisibility(View.VISIBLE);

            if (getActivity() instanceof TransactionDetailActivity) {
                ((TransactionDetailActivity) getActivity()).saveMemo(memo);
            }

            hideKeyboard(getActivity());
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (getActivity() instanceof TransactionDetailActivity) {
                // The fourth entry maps to option 0, the others are shifted by one
                if (position == 3) {
                    ((TransactionDetailActivity) getActivity()).openTagOption(0);
                } else {
                    ((TransactionDetailActivity) getActivity()).openTagOption(position + 1);
                }

                popupMenu.dismiss();
            }
        } catch (TransactionDetailsFragment$NullPointerException ex) {

        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ivStreetClick) {
                updateMapView();
                return;
            }
            if (v.getId() == R.id.tvMoreDetails) {
                toggleDetailsVisibility();
                return;
            }
            if (v.getId() == R.id.tvMapCall) {
                dialMerchantPhone();
                return;
            }
            if (v.getId() == R.id.tvMapEmail) {
                emailMerchant();
                return;
            }
            if (v.getId() == R.id.tvMapWebsite) {
                openMerchantUrl();
                return;
            }
            if (v.getId() == R.id.tvMapHours) {
                showMerchantHours();
                return;
            }
            if (v.getId() == R.id.tvAccurateYes) {
                loadTransactionDetails(true);
                return;
            }
            if (v.getId() == R.id.tvAccurateNo) {
                loadTransactionDetails(false);
                return;
            }
            if (v.getId() == R.id.floatingButtonMove) {
                resetMap();
                return;
            }

            if (v.getId() == R.id.tag_panel) {
                showTagPopup();
                return;
            }
            if (v.getId() == R.id.memo_panel) {
                contentLayout.setVisibility(View.VISIBLE);
                expandButtonContainer.setVisibility(View.GONE);
                showKeyboard(memoEditText);
                return;
            }
            if (v.getId() == R.id.feedback_img_arrow_right || v.getId() == R.id.feedback_row) {
                openCofMerchantDetails();
            }

        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return inflater.inflate(R.layout.mcs_transaction_details_fragment_layout, container, false);
        } catch (TransactionDetailsFragment$NullPointerException e) {
            return null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapController != null)
            mapController.getMapView().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapController != null)
            mapController.getMapView().onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapController != null)
            mapController.getMapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapController != null)
            mapController.getMapView().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getView() == null) {
            logger.d(StringLookup.decode(-6, ""), StringLookup.decode(90, ""));
            return;
        }
        Bundle args = getArguments();
        if (args == null) {
            logger.d(StringLookup.decode(52, ""), StringLookup.decode(139, ""));
            return;
        }

        detailsContainer = view.findViewById(R.id.llDetailsContainer);
        container = view.findViewById(R.id.dynamic_top_section);
        bottomContainer = view.findViewById(R.id.dynamic_bottom_section);


        TransactionDetailUIHelper transactionDetailUIHelper = TransactionDetailUIHelper.getInstance();
        transactionDetailUIHelper.populateSections(hostActivity, container, bottomContainer, sectionViews, sectionKeys);

        if (getArguments().containsKey(StringLookup.decode(735 / 135, ""))) {
            retryCount = getArguments().getInt(StringLookup.decode(18 - 12, ""));
            transaction = TransactionDataManager.getInstance().getTransaction(retryCount);
            isAttached = TransactionDataManager.getInstance().isAttached();


            if (transaction != null) {
                detailsController = new DetailsCallbacks(transaction, this);
                enrichmentData = transaction.getEnrichmentData();

            }


        }
        if (transaction != null && (isAttached ? TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionId()) : TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId().equalsIgnoreCase(transaction.getTransactionReferenceId()))) {
            FragmentActivity activity = getActivity();
            if (SavedItemsStore.getInstance(activity).isFeatureSupported(StringLookup.decode(57 * 53, ""))
                    && enrichmentData == null) {
                accuracyPending = true;
            }
        }
        loadReferenceDetails();

        bindViews(getView());
        setClickListeners();
        getCurrency();

        updateMerchantLogo();
        setContentVisible(accuracyPending);
        bindCofStatus();
        updateMerchantName();
        updateRevenueAmount();
        updateAmountView();
        bindMerchantAddress();

        bindMerchantViews(accuracyPending);
        bindTypeViews(accuracyPending);
        bindStatus();
        bindTransactionDate(accuracyPending);
        showFeesAndSurcharge();

        populateCardNumber(accuracyPending);

        showAccountMask(accuracyPending);

        hideBanner();
        updateMerchantInfo();
        initMapController();

        hideMemo();
        showMemo();

        updateView();
        updateContentDescription();

    }

}
