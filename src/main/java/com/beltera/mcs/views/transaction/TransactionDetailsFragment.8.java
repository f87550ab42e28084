package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.CharDecoder;
import com.beltera.mcs.Drawables;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.Strings;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.dynamiclink.DynamicSection;
import com.beltera.mcs.views.dynamiclink.uicomponent.SectionRenderer;
import com.beltera.mcs.views.transaction.controller.DetailsController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener, DetailsController.DetailsCallbacks, MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    protected MapController mapController;
    private LinearLayout merchantContactsLayout, contentLayout;
    private RelativeLayout actionLayout;
    private TextView atmSurchargeTitle1, directionsText,
            balanceText,
            addressView2, addressText2, addressView3, dateView,
            cardNumberText,addressView4;
    private FloatingActionButton fabButton;
    private CircleImageView avatarImage, logoImage;
    private TextView titleView, subtitleView, accountView;
    private ImageView merchantLogo, backImage;
    private LinearLayout leftLayout, feedbackContainer;

    private RelativeLayout addressFrame;
    private ViewGroup container, bottomContainer;
    private LinearLayout expandButtonContainer;
    private ProgressBar loadingBar;

    ShimmerFrameLayout shimmerLayout;
    private ShimmerFrameLayout headerShimmer, contentShimmer, footerShimmer;

    private NestedScrollView contentScrollView;

    private DetailsController detailsController;
    private Map<String, View> sectionViews = new HashMap<>();

    private Map<String, String> sectionKeys = new HashMap<>();
    private List<DynamicSection> mapItems = null;

    CountryResolver formatter = new CountryResolver();
    private OndotTransaction transaction;
    private boolean isAttached = false;
    private int retryCount = 0;
    private ConstraintLayout headerContainer;
    private EnrichmentData enrichmentData;

    private Activity hostActivity;
    private AppLogger logger;

    /**
     * Every contact row is hidden first so rows from an earlier transaction do not linger. The
     * contacts layout is shown if at least one row qualifies.
     */
    private void updateMerchantInfo() {
        addressText2.setVisibility(View.GONE);
        addressView3.setVisibility(View.GONE);
        dateView.setVisibility(View.GONE);
        directionsText.setVisibility(View.GONE);
        merchantContactsLayout.setVisibility(View.GONE);
        if (enrichmentData != null && enrichmentData.getMerchant() != null) {

            if (OnDotAppUtils.isValidPhone(enrichmentData.getMerchant().getPhone())) {
                addressText2.setVisibility(View.VISIBLE);
                merchantContactsLayout.setVisibility(View.VISIBLE);
            }

            if (OnDotAppUtils.isValidEmail(enrichmentData.getMerchant().getEmail())
            ) {
                addressView3.setVisibility(View.VISIBLE);
                merchantContactsLayout.setVisibility(View.VISIBLE);
            }

            if (enrichmentData.getMerchant().getUrl() != null && Patterns.WEB_URL.matcher(enrichmentData.getMerchant().getUrl()).matches()) {
                dateView.setVisibility(View.VISIBLE);
                merchantContactsLayout.setVisibility(View.VISIBLE);
            }

            // Hours count only when formatting produces non-empty text, not merely when the field
            // is present.
            if (enrichmentData.getMerchant().getHours() != null && !CountryResolver.formatHours(getActivity(), enrichmentData.getMerchant().getHours()).isEmpty()) {
                directionsText.setVisibility(View.VISIBLE);
                merchantContactsLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setLoading(boolean loading) {
        // true shows the button, false hides it.
        if(loading) {

            fabButton.show();

        } else {
            fabButton.hide();
        }
    }

    public void checkPendingPrompt() {
        SharedPreferences preferences = hostActivity.getSharedPreferences(
                StringDecoder.decode("0468:0-,:f^ifauYhfeelcxz", 49 * 39), Context.MODE_PRIVATE);
        String storedJson = preferences.getString(
                StringDecoder.decode("{9/#.-&\n.&\"\u001f9 ", -65), "");
        if (!TextUtils.isEmpty(storedJson)) {
            // loadSections casts the host to BaseActivity, so it runs only for such hosts and only
            // when the stored value is non-empty.
            if (hostActivity instanceof BaseActivity) {
                loadSections();
            }
        }
    }

    /**
     * Casts the host to BaseActivity without checking, so callers must ensure the host is one.
     */
    public void loadSections() {

        // Sections are fetched only when nothing is cached, or when the cached list is empty and a
        // transaction can supply the reference id. A non-empty cached list is reused as is.
        if (mapItems == null || (mapItems != null && mapItems.isEmpty() && transaction != null )) {
            mapItems = (((BaseActivity) hostActivity).getDynamicSections(CharDecoder.decode(25 * 27, "Omkmt"), CharDecoder.decode(56 - 40, "@PUVKADVVJ[XHTQQ_EGWELJT"),
                    transaction.getTransactionReferenceId()));
        }

        int sectionsPositiveSize = TransactionDetailUIHelper.getInstance().getTopSectionCount(mapItems);
        if (mapItems != null && !mapItems.isEmpty()) {
            // Both containers are cleared first so repeated calls rebuild the sections instead of
            // appending duplicates.
            container.removeAllViews();
            bottomContainer.removeAllViews();
            for (DynamicSection mapItem : mapItems) {
                if (mapItem != null) {
                    if (mapItem.isDynamic()) {
                        int position = mapItem.getOrder();
                        if (position < sectionsPositiveSize) {
                            SectionRenderer.getInstance().addSection(((BaseActivity) hostActivity), position, true, false, (LinearLayout) container, mapItem, ((BaseActivity) hostActivity).sectionListener);
                        } else { // sections past the top count go to the bottom container
                            // Bottom-container index is the order minus the top count minus one.
                            // With a top count of 3, an order of 5 lands at index 1.
                            SectionRenderer.getInstance().addSection(((BaseActivity) hostActivity), position - sectionsPositiveSize - 1, true, false, (LinearLayout) bottomContainer, mapItem, ((BaseActivity) hostActivity).sectionListener);
                        }

                    } else {
                        String sectionKey = TransactionDetailUIHelper.TRANSACTION_DETAIL_STATIC_SECTIONS.fromName(mapItem.getName()).name();
                        View parentView = sectionViews.get(sectionKey);
                        // A static section is placed only when both its cached view and its
                        // placement are registered; otherwise it is skipped.
                        if (parentView != null && sectionKeys.get(sectionKey) != null) {

                            // A View can have only one parent, and addView throws if it is still
                            // attached elsewhere, so it is detached first.
                            if (parentView.getParent() != null) {
                                ((ViewGroup) (parentView.getParent())).removeView(parentView);
                            }

                            // Only a TOP placement goes to the top container; any other value goes
                            // to the bottom one.
                            if (sectionKeys.get(sectionKey).equalsIgnoreCase(TransactionDetailUIHelper.TRANSACTION_DETAILS_VIEW_SECTION.TOP.name())) {
                                container.addView(parentView);
                            } else {
                                bottomContainer.addView(parentView);
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public TransactionDetailsFragment setTransaction(OndotTransaction transaction) {
        try {
            this.transaction = transaction;

            return TransactionDetailsFragment.this;
        } catch (TransactionDetailsFragment$NullPointerException nex) {

            return null;
        }
    }

    /**
     * orderRef is kept in retryCount, which updateNavigationButtons reads as the list position. If
     * no transaction is found, the controller and enrichment data from the previous selection stay
     * in place.
     */
    public void selectTransaction(int orderRef) {
        try {
            this.retryCount = orderRef;
            this.transaction = TransactionDataManager.getInstance().getTransaction(retryCount);
            isAttached = TransactionDataManager.getInstance().isAttached();

            if (this.transaction != null) {
                detailsController = new DetailsController(this.transaction, this);
                enrichmentData = this.transaction.getEnrichmentData();

            }
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    /**
     * Returns true when details were already collapsed. Returns false when this call collapsed
     * them.
     */
    public boolean collapseDetails() {
        try {
            if (contentLayout.getVisibility() == View.GONE) {

                return true;
            }
            contentLayout.setVisibility(View.GONE);
            expandButtonContainer.setVisibility(View.VISIBLE);

            showMemo();
            return false;
        } catch (TransactionDetailsFragment$NullPointerException mex) {
            return false;
        }
    }

    public void showKeyboard(View v) {
        if (v.requestFocus()) {
            ((InputMethodManager) getActivity().getSystemService(CharDecoder.decode(185, "ptkiiAr%5*, ")))
                    .showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Rebinds each part of the screen from the current transaction and enrichment data;
     * checkPendingPrompt may also rebuild the section containers.
     */
    public void refreshContent(boolean visible) {
        setContentVisible(visible);
        updateMerchantLogo();
        bindMerchantAddress();
        updateMerchantInfo();
        bindCofStatus();
        updateMerchantName();
        checkPendingPrompt();
        updateAmountView();
        bindMerchantViews(visible);
        bindTypeViews(visible);
        bindTransactionDate(visible);
        populateCardNumber(visible);
        showAccountMask(visible);
        initMapController();
        showMemo();
        updateView();
    }

    @Override
    public void setMapContainerVisible(boolean visible) {
        try {

            if (leftLayout != null) {
                leftLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    @Override
    public void setStreetViewEnabled(boolean enabled) {
        // Disabling street view switches back to the plain map and resets the thumbnail before
        // hiding it.
        if (!enabled) {
            mapController.setViewType(MapController.MapViewType.MAP);
            backImage.setImageResource(Drawables.streetview_thumb);
            backImage.setVisibility(View.GONE);
            return;
        } else {
            backImage.setVisibility(View.VISIBLE);
        }
    }

    public void updateNavigationButtons() {

        // Position 0 is the first transaction, so there is no previous button. INVISIBLE keeps its
        // layout space.
        if (0 != retryCount) {
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setContentDescription(getString(Strings.app_transaction_left_button_content_description));
            avatarImage.setAccessibilityTraversalAfter(ViewIds.titlebar_right_link);
        } else {
            avatarImage.setVisibility(View.INVISIBLE);
        }

        // Count is 0 when the host is not a TransactionDetailActivity or has no adapter.
        int totalTransactionCount  = hostActivity instanceof  TransactionDetailActivity && ((TransactionDetailActivity) hostActivity).getTransactionAdapter()!=null? ((TransactionDetailActivity) hostActivity).getTransactionAdapter().getCount():0;

        // The last position is count minus one; with 5 transactions, position 4 hides the next
        // button. A count of 0 always leaves it visible.
        if (totalTransactionCount > 0 && retryCount == totalTransactionCount -1) {

            logoImage.setVisibility(View.INVISIBLE);

        } else {
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setContentDescription(getString(Strings.app_transaction_right_button_content_description));
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // The host is cached here, so methods using hostActivity need the fragment attached
            // first.
            hostActivity = getActivity();

        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }


    @Override
    public void submitDetails(JSONObject info) {
        // Loading state is set false as the request goes out, and back to true on a value or on a
        // null event.
        setLoadingState(false);
        RequestDispatcher.getInstance().sendWithCallback(getActivity(), info.toString(),
                new EventListener() {
                    @Override
                    public void onValue(String nick, String value) {
                        try {
                            setLoadingState(true);
                        } catch (TransactionDetailsFragment$NullPointerException npr) {

                        }
                    }

                    @Override
                    public void onEvent(String nick, Object request) {

                        // A non-null event reloads the details and hides the map container.
                        if (request != null) {
                            detailsController.reload(getContext());
                            setMapContainerVisible(false);
                        } else {

                            setLoadingState(true);
                        }

                    }
                });

    }


}
