package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.model.transactionenrichment.MerchantData;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one transaction: merchant name and logo, extra detail rows, click handling and
 * an optional map, with shimmer placeholders while data loads.
 */
public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener, DetailsCallbacks.ControllerCallback, MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private LinearLayout contentRoot;
    private ConstraintLayout rootLayout;
    private TextView dateText;
    private TextView monthText;
    private TextView amountView;
    private CircleImageView logoImage;
    private LinearLayout leftLayout;
    private ConstraintLayout contentLayout;
    private TextView dateView;
    private CircleImageView avatarImage;
    private TextView titleView;
    private TextView dateLabelView;
    private TextView balanceText;
    private TextView directionsText;
    private TextView subtitleView;
    private TextView amountText;
    private ImageView arrowRightIcon;
    private RelativeLayout feedbackRow;
    private TextView currencyText;
    private LinearLayout anchorLayout;
    private TextView accountView;
    private TextView hintText;
    private ImageView backImage;
    private LinearLayout detailsContainer;
    private TextView addressText;
    private TextView addressText2;
    private TextView addressView2;
    private TextView addressView3;
    private TextView channelText;
    private TextView atmSurchargeTitle1;
    private TextView atmSurchargeValue1;
    private TextView amountLabelView;
    private TextView amountValueView;
    private TextView cardNumberText;
    private TextView cardNumberView;
    private TextView addressView4;
    private ImageView merchantLogo;
    private LinearLayout merchantContactsLayout;
    private EditText memoEditText;
    private RelativeLayout actionLayout;
    private LinearLayout callLayout;
    private FloatingActionButton fabButton;
    private PopupWindow popupMenu;
    private TextView addressView;
    private TextView emptyMemoView;
    private TextView isoMerchantName;
    private TextView cofQuestionView;
    private RelativeLayout disputePanel;
    private ImageView cofIcon;
    private Activity hostActivity;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private View cofSection;
    private LinearLayout feedbackContainer;
    private LinearLayout actionsPanel;
    boolean accuracyPending;
    private DetailsCallbacks detailsController;
    protected MapController mapController;
    private NestedScrollView scrollView;

    private LinearLayout locationRow;

    private RelativeLayout mapLayout;

    private String currencyCode;

    ShimmerFrameLayout shimmerLayout;
    private NestedScrollView contentScrollView;
    private ShimmerFrameLayout mapShimmerLayout;

    private ShimmerFrameLayout amountShimmer;

    private ShimmerFrameLayout detailsShimmer;

    private ShimmerFrameLayout mapShimmer;


    /**
     * Both maps start empty and are never null, so lookups need no null check.
     */
    private Map<String, View> sectionViews = new HashMap<>();
    private Map<String, String> sectionKeys = new HashMap<>();
    private List<DynamicLinkGroup> mapItems = null;
    private ProgressBar loadingBar;
    private boolean expanded = false;
    private ViewGroup container;
    private ViewGroup bottomContainer;
    private ConstraintLayout headerContainer;

    private LinearLayout expandButtonContainer;


    CountryResolver formatter = new CountryResolver();

    private boolean isAttached = false;
    private int retryCount = 0;

    private AppLogger logger = new AppLogger();

    /**
     * The type-based placeholder is set before any network load, so the logo view is never left
     * blank while Picasso fetches the URL or when it fails.
     */
    private void updateMerchantLogo() {
        Activity ctx = getActivity();
        String mType = transaction.getMerchantType();

        Drawable placeholder = OnDotAppUtils.resolveTransactionIcon(ctx, mType, transaction.gettranType());


        merchantLogo.setImageDrawable(placeholder);
        String logoUrl = null;

        if (transaction.getEnrichmentData() != null) {
            MerchantData md = transaction.getEnrichmentData().getMerchant();
            if (md != null && md.getLogoURL() != null) {
                logoUrl = md.getLogoURL();
            }
        }

        // A null and an empty URL both take this branch, so no request is made and the shimmer is
        // stopped here instead.
        if (!TextUtils.isEmpty(logoUrl)) {
            shimmerLayout.e();


            RequestCreator req = Picasso.get().load(logoUrl);


            req.h(placeholder);
            req.into(merchantLogo, new LogoLoadCallback(this));
        } else {
            if (shimmerLayout.c()) {
                shimmerLayout.d(null);
                setContentVisible(false);
            }
        }
    }

    /**
     * Either view may be null and is then skipped; when both exist they always have opposite
     * visibility.
     */
    private void setLoadingState(boolean show) {
        if (feedbackContainer != null) {
            feedbackContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (loadingBar != null) {
            loadingBar.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public TransactionDetailsFragment() {
        // An empty Bundle here means getArguments() is non-null right after construction.
        setArguments(new Bundle());
    }

    /**
     * Iteration follows insertion order, so rows come out in the order they are put. Putting an
     * existing key replaces its value, so repeated fills do not duplicate rows.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

    private void fillDetailRows() {
        boolean hasExtraRows;
        hasExtraRows = false;
        // The terminal ID is added only for a non-null type that differs from the decoded one, and
        // only when the ID is non-empty.
        if (transaction.gettranType() != null && !transaction.gettranType().equalsIgnoreCase(StringDecoder.decode("\"0(", 54 + 13)) && !TextUtils.isEmpty(transaction.getTerminalId())) {
            detailRows.put(getString(StringResourceIds.title_merchant_terminal_id), transaction.getTerminalId());
            hasExtraRows = true;
        }

        if (enrichmentData != null && enrichmentData.getMerchant() != null) {
            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getStoreNumber())) {
                detailRows.put(getString(StringResourceIds.title_merchant_store_no), enrichmentData.getMerchant().getStoreNumber());
                hasExtraRows = true;
            }

            // The trailing empty-valued entry is added only when merchant data exists and at least
            // one row was added above. A terminal ID row alone, with no merchant data, gets no
            // trailing entry.
            if (hasExtraRows) {
                detailRows.put(StringDecoder.decode("8<,-&>6a", 47 * 5), "");
            }
        }
    }


    /**
     * A view holds a single click listener, so for anchorLayout the later setOnClickListener(this)
     * is the one in effect.
     */
    private void setClickListeners() {
        backImage.setOnClickListener(this);
        addressText2.setOnClickListener(this);
        addressView3.setOnClickListener(this);
        directionsText.setOnClickListener(this);
        dateView.setOnClickListener(this);
        addressView4.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        arrowRightIcon.setOnClickListener(this);
        // The host-supplied listeners, and the call row's listener, are attached only under
        // TransactionDetailActivity; under any other host these rows get no click listener from
        // this method.
        if (hostActivity instanceof TransactionDetailActivity) {

            disputePanel.setOnClickListener(((TransactionDetailActivity) hostActivity).getActionClickListener());
            anchorLayout.setOnClickListener(((TransactionDetailActivity) hostActivity).getActionClickListener());
            anchorLayout.setOnClickListener(this);
            actionLayout.setOnClickListener(((TransactionDetailActivity) hostActivity).getActionClickListener());
            callLayout.setOnClickListener(this);
        }

        memoEditText.setOnEditorActionListener(this);
    }

    private void updateMerchantName() {
        try {
            // Both views are hidden first, so they stay hidden when no merchant name is available.
            titleView.setVisibility(View.GONE);
            dateLabelView.setVisibility(View.GONE);


            EnrichmentData ed = transaction.getEnrichmentData();
            // The enrichment merchant name takes priority. The raw transaction merchant is used
            // only when there is no enrichment name.
            if (ed != null && ed.getMerchant() != null && ed.getMerchant().getName() != null) {
                titleView.setText(org.apache.commons.text.g_2.a(ed.getMerchant().getName()));
                titleView.setVisibility(View.VISIBLE);

                dateLabelView.setText(org.apache.commons.text.g_2.a(ed.getMerchant().getName()));
                dateLabelView.setVisibility(View.VISIBLE);

            } else {
                if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                    titleView.setText(org.apache.commons.text.g_2.a(transaction.getTransMerchant()));
                    titleView.setVisibility(View.VISIBLE);

                    dateLabelView.setText(org.apache.commons.text.g_2.a(transaction.getTransMerchant()));
                    dateLabelView.setVisibility(View.VISIBLE);
                }
            }

            // This field always shows the raw transaction merchant when it is non-empty, whichever
            // source filled the title.
            if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                isoMerchantName.setText(org.apache.commons.text.g_2.a(transaction.getTransMerchant()));
            }

            if (detailsShimmer.c()) {
                detailsShimmer.d(null);

            }
        } catch (TransactionDetailsFragment.NullPointerException ignored) {
        }
    }


    private void initMapController() {
        List<String> mapTrans = Arrays.asList(StringDecoder.decode("zj", 45 * 61), StringDecoder.decode(";/1", 63 - -59), StringDecoder.decode("&/)", 38 - 62));

        // The null check means repeated calls create and load the controller at most once. Types
        // outside the list get no map.
        if (!TextUtils.isEmpty(transaction.gettranType()) && mapTrans.contains(transaction.gettranType().toLowerCase()) && mapController == null) {
            mapController = new MapController(mapLayout, contentLayout, this.getContext(), this.getChildFragmentManager());
            // Both listeners are attached before load(), so the controller already holds them when
            // loading starts.
            mapController.setActionListener(this);
            mapController.setStateListener(this);
            mapController.load(transaction);
        }
    }
}
