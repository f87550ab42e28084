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
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import com.beltera.mcs.R;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.cardonfile.COFMerchantDetailsActivity;
import java.util.Iterator;
import androidx.constraintlayout.widget.ConstraintSet;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.SavedItemsStore;
import android.view.Gravity;
import com.beltera.mcs.ViewResourceIds;
import android.widget.ListView;
import com.beltera.mcs.ArrayRes;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableRes;
import com.beltera.mcs.IdRes;
import com.beltera.mcs.LayoutRes;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.TextLookup;
import java.util.ArrayList;
import android.view.inputmethod.InputMethodManager;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import com.beltera.mcs.utils.DateFormatUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;
import com.beltera.mcs.CharDecoder;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkViewFactory;
import org.json.JSONObject;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import com.beltera.mcs.model.TransactionsCurrentValue;
import android.content.res.Resources;

public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener, DetailsCallbacks.ControllerCallback, MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private LinearLayout contentRoot;
    private ConstraintLayout rootLayout;
    private TextView dateText;
    private TextView monthText;
    private TextView amountView;
    private CircleImageView logoImage;
    private LinearLayout leftLayout;

	private LinearLayout contentLayout;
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
     * Iteration follows insertion order, so rows come out in the order they are put. Putting an
     * existing key replaces its value, so repeated fills do not duplicate rows.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private LinearLayout cofSectionContainer;
    private TextView merchantName;
    private TextView terminalName;
    private TextView tvMoreDetails;
    private TextView headerView;
    private TextView amountText2;

	// ---------------------------------------------
	// UI Members
	// ---------------------------------------------

	// Map View Panel
	private ConstraintLayout contentLayout2;
	private TextView mapCallText;
	private TextView cofQuestionView;

    CountryResolver countryResolver = new CountryResolver();
    private TextView detailText;

    private RelativeLayout addressFrame;
    private ShimmerFrameLayout headerShimmer, contentShimmer, footerShimmer;
    private TextView feeText;
    private TextView memoText;
    private LinearLayout infoContainer;
	private TextView titleText;

    /**
     * The type-based placeholder is set before any network load, so the logo view is never left
     * blank while Picasso fetches the URL or when it fails.
     */
    private void updateMerchantLogo() {
        Activity ctx = getActivity();
        String mType = transaction.getMerchantType();

        Drawable placeholder = OnDotAppUtils.getMerchantDrawable(ctx, mType, transaction.gettranType());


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
            shimmerLayout.startShimmer();


            RequestCreator req = Picasso.get().load(logoUrl);


            req.placeholder(placeholder);
            req.into(merchantLogo, new LogoLoadCallback(this));
        } else {
            if (shimmerLayout.isShimmerStarted()) {
                shimmerLayout.setShimmer(null);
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
        mapCallText.setOnClickListener(this);
        addressView3.setOnClickListener(this);
        directionsText.setOnClickListener(this);
        dateView.setOnClickListener(this);
        tvMoreDetails.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        arrowRightIcon.setOnClickListener(this);
        // The host-supplied listeners, and the call row's listener, are attached only under
        // TransactionDetailActivity; under any other host these rows get no click listener from
        // this method.
        if (hostActivity instanceof TransactionDetailActivity) {

            disputePanel.setOnClickListener(((TransactionDetailActivity) hostActivity).getItemClickListener());
            anchorLayout.setOnClickListener(((TransactionDetailActivity) hostActivity).getItemClickListener());
            anchorLayout.setOnClickListener(this);
            actionLayout.setOnClickListener(((TransactionDetailActivity) hostActivity).getItemClickListener());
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
                titleView.setText(org.apache.commons.text.WordUtils.capitalizeFully(ed.getMerchant().getName()));
                titleView.setVisibility(View.VISIBLE);

                dateLabelView.setText(org.apache.commons.text.WordUtils.capitalizeFully(ed.getMerchant().getName()));
                dateLabelView.setVisibility(View.VISIBLE);

            } else {
                if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                    titleView.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
                    titleView.setVisibility(View.VISIBLE);

                    dateLabelView.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
                    dateLabelView.setVisibility(View.VISIBLE);
                }
            }

            // This field always shows the raw transaction merchant when it is non-empty, whichever
            // source filled the title.
            if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
                isoMerchantName.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
            }

            if (detailsShimmer.isShimmerStarted()) {
                detailsShimmer.setShimmer(null);

            }
        } catch (TransactionDetailsFragment$NullPointerException ignored) {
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

    private void openCofMerchantDetails() {
        CofStatus status = transaction.getCofStatus();
        int counter = 0;
        String numberText = "0";
        if (status != null) {
            Intent intent = new Intent(getContext(), COFMerchantDetailsActivity.class);
            String ctupref = TextUtils.isEmpty(transaction.getCardReferenceId()) ? "" : transaction.getCardReferenceId();
            String cofType = TextUtils.isEmpty(status.getCofType()) ? "" : status.getCofType();
            intent.putExtra(StringDecoder.decode("", 138), ctupref);
            int state;
            String pending;
            if (Integer.parseInt("0") != 0) {
                state = 9;
                pending = "0";
            } else {
                intent.putExtra(StringDecoder.decode("", 124), status.isNeedCofFeedback());
                pending = "0";
                state = 15;
            }
            if (state != 0) {
                intent.putExtra(StringDecoder.decode("", 41), status.getMerchantClassId());
            } else {
                counter = state + 12;
                numberText = pending;
            }
            if (Integer.parseInt(numberText) != 0) {
                counter += 6;
            } else {
                intent.putExtra(StringDecoder.decode("", 105), cofType);
                counter += 10;
            }
            if (counter != 0) {
                intent.putExtra(StringDecoder.decode("", 27), status.getMerchantClass());
            }
            if (transaction.getEnrichmentData() != null && transaction.getEnrichmentData().getMerchant() != null) {
                if (transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
                    intent.putExtra(StringDecoder.decode("", 1911), transaction.getEnrichmentData().getMerchant().getLogoURL());
                }
                if (transaction.getEnrichmentData().getMerchant().getName() != null) {
                    intent.putExtra(StringDecoder.decode("", 2013),
                            transaction.getEnrichmentData().getMerchant().getName());
                }
            }
            startActivity(intent);
        } else {
            AppLogger logger = this.logger;
            int parseInt = Integer.parseInt("0");
            String message = null;
            int state;
            int base;
            int offset;
            String tag;
            String pending;
            if (parseInt != 0) {
                state = 4;
                base = 0;
                offset = 1;
                tag = null;
                pending = "0";
            } else {
                tag = "";
                pending = "0";
                state = 11;
                offset = 5;
                base = 52;
            }
            if (state != 0) {
                tag = StringDecoder.decode(tag, base - offset);
            } else {
                numberText = pending;
            }
            int dividend;
            if (Integer.parseInt(numberText) != 0) {
                dividend = 256;
            } else {
                dividend = 689;
                counter = 103;
                message = "";
            }
            logger.d(tag, StringDecoder.decode(message, dividend / counter));
        }
    }

    private void dialMerchantPhone() {
        try {
            if (this.enrichmentData != null && this.enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getPhone() != null) {
                EnrichmentData data = this.enrichmentData;
                String storeContact;
                if (Integer.parseInt("0") != 0) {
                    storeContact = null;
                } else {
                    storeContact = data.getMerchant().getPhone().trim();
                }
                if (storeContact.length() > 0) {
                    // Keep only the part before the separator, if any
                    String number = storeContact.contains(StringLookup.decode(6, "")) ? storeContact.substring(0, storeContact.indexOf(StringLookup.decode(8, ""))) : storeContact;
                    Intent callIntent = new Intent(StringLookup.decode(-71, ""),
                            Uri.parse(StringLookup.decode(-27, "") + number));
                    OnDotAppUtils.startActivity(getContext(), callIntent);
                }
            }
        } catch (NullPointerException e) {
            // Ignored
        }
    }

    // Fills the details container with one row per entry; the first row is styled as a heading.
    private void showMoreDetails() {
        boolean expanded = this.expanded;
        int state = 4;
        String pending = "0";
        int textRes = 1;
        int counter = 0;
        String numberText = "0";
        if (expanded) {
            LinearLayout container = this.detailsContainer;
            TransactionDetailsFragment fragmentRef;
            if (Integer.parseInt("0") != 0) {
                pending = "0";
                fragmentRef = null;
            } else {
                container.setVisibility(View.VISIBLE);
                state = 2;
                fragmentRef = this;
            }
            TextView label;
            Fragment owner;
            if (state != 0) {
                label = fragmentRef.tvMoreDetails;
                textRes = R.string.app_text_less;
                owner = this;
            } else {
                numberText = pending;
                label = null;
                owner = null;
            }
            TransactionDetailsFragment target;
            if (Integer.parseInt(numberText) != 0) {
                target = null;
            } else {
                label.setText(owner.getString(textRes));
                target = this;
            }
            target.tvMoreDetails.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        collapseDetails();
        LinkedHashMap<String, String> rows = detailRows;
        if (rows != null && !rows.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = detailRows.entrySet().iterator();
            int pastFirstRow = 0;
            while (true) {
                boolean hasNext = iterator.hasNext();
                int headingState = 5;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int rowState;
                TransactionDetailsFragment fragmentRef;
                Map.Entry entry;
                String rowText;
                if (Integer.parseInt("0") != 0) {
                    rowText = "0";
                    rowState = 8;
                    fragmentRef = null;
                    entry = null;
                } else {
                    entry = (Map.Entry) next;
                    rowState = 7;
                    fragmentRef = this;
                    rowText = "0";
                }
                LayoutInflater inflater;
                int itemLayout;
                if (rowState != 0) {
                    inflater = LayoutInflater.from(fragmentRef.hostActivity);
                    itemLayout = R.layout.item_more_details;
                    rowText = "0";
                    rowState = 0;
                } else {
                    rowState += 15;
                    inflater = null;
                    itemLayout = 1;
                }
                LinearLayout parent;
                if (Integer.parseInt(rowText) != 0) {
                    rowState += 7;
                    parent = null;
                } else {
                    parent = this.contentRoot;
                    rowState += 10;
                    rowText = "0";
                }
                View row;
                Object key;
                if (rowState != 0) {
                    row = inflater.inflate(itemLayout, parent, false);
                    key = entry.getKey();
                    rowText = "0";
                } else {
                    row = null;
                    key = null;
                }
                int divisor;
                int dividend;
                String title;
                if (Integer.parseInt(rowText) != 0) {
                    divisor = 0;
                    dividend = 256;
                    title = null;
                } else {
                    title = (String) key;
                    dividend = 584;
                    divisor = 96;
                }
                if (!title.contains(StringLookup.decode(dividend / divisor, ""))) {
                    View titleView = row.findViewById(R.id.tvMoreItemTitle);
                    TextView titleText;
                    Object titleValue;
                    if (Integer.parseInt("0") != 0) {
                        titleText = null;
                        titleValue = null;
                    } else {
                        titleText = (TextView) titleView;
                        titleValue = entry.getKey();
                    }
                    titleText.setText((CharSequence) titleValue);
                    if (pastFirstRow == 0) {
                        View styledView = row.findViewById(R.id.tvMoreItemTitle);
                        String headingText;
                        if (Integer.parseInt("0") != 0) {
                            headingState = 13;
                            headingText = "0";
                        } else {
                            TextViewCompat.setTextAppearance((TextView) styledView, R.style.text_tiny);
                            headingText = "0";
                        }
                        View headingView;
                        if (headingState != 0) {
                            headingView = row.findViewById(R.id.tvMoreItemTitle);
                            headingState = 0;
                            headingText = "0";
                        } else {
                            headingState += 15;
                            headingView = null;
                        }
                        FragmentActivity activity;
                        TextView headingLabel;
                        if (Integer.parseInt(headingText) != 0) {
                            headingState += 10;
                            activity = null;
                            headingLabel = null;
                        } else {
                            headingLabel = (TextView) headingView;
                            activity = getActivity();
                            headingState += 11;
                        }
                        if (headingState != 0) {
                            headingLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_section_heading_text));
                        }
                        ((Guideline) row.findViewById(R.id.guideline6)).setGuidelinePercent(1.0F);
                    }
                    View valueView = row.findViewById(R.id.tvMoreItemValue);
                    TextView valueText;
                    Object value;
                    if (Integer.parseInt("0") != 0) {
                        valueText = null;
                        value = null;
                    } else {
                        valueText = (TextView) valueView;
                        value = entry.getValue();
                    }
                    valueText.setText((CharSequence) value);
                    row.setContentDescription((String) entry.getKey() + StringLookup.decode(-3, "") + (String) entry.getValue());
                } else {
                    // Entry acts as a spacer
                    row = new View(getActivity());
                    row.setLayoutParams(new LinearLayout.LayoutParams(-1, OnDotAppUtils.dpToPx(8, getActivity())));
                }
                this.detailsContainer.addView(row);
                if (pastFirstRow == 0 && detailRows.size() > 1) {
                    int separatorState;
                    LayoutInflater separatorInflater;
                    if (Integer.parseInt("0") != 0) {
                        separatorState = 10;
                        separatorInflater = null;
                    } else {
                        separatorInflater = LayoutInflater.from(hostActivity);
                        separatorState = 6;
                    }
                    int separatorLayout;
                    LinearLayout separatorParent;
                    if (separatorState != 0) {
                        separatorLayout = R.layout.separator_list_views;
                        separatorParent = this.contentRoot;
                    } else {
                        separatorLayout = 1;
                        separatorParent = null;
                    }
                    View separator = separatorInflater.inflate(separatorLayout, separatorParent, false);
                    this.detailsContainer.addView(separator);
                    pastFirstRow = 1;
                }
            }
            int finalState;
            LinearLayout container;
            if (Integer.parseInt("0") != 0) {
                pending = "0";
                finalState = 5;
                container = null;
            } else {
                this.expanded = true;
                container = this.detailsContainer;
                finalState = 6;
            }
            TransactionDetailsFragment fragmentRef;
            if (finalState != 0) {
                container.setVisibility(View.VISIBLE);
                fragmentRef = this;
            } else {
                counter = finalState + 4;
                numberText = pending;
                fragmentRef = null;
            }
            TextView label;
            Fragment owner;
            if (Integer.parseInt(numberText) != 0) {
                counter += 15;
                label = null;
                owner = null;
            } else {
                label = fragmentRef.tvMoreDetails;
                textRes = R.string.app_text_less;
                counter += 11;
                owner = this;
            }
            TransactionDetailsFragment target;
            if (counter != 0) {
                label.setText(owner.getString(textRes));
                target = this;
            } else {
                target = null;
            }
            target.tvMoreDetails.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        int offset;
        String tag;
        int logState;
        if (Integer.parseInt("0") != 0) {
            offset = 0;
            tag = null;
            logState = 6;
        } else {
            tag = TransactionDetailsFragment.class.getSimpleName();
            counter = 50;
            offset = 103;
            logState = 15;
        }
        Log.e(tag, logState != 0 ? StringLookup.decode(counter + offset, "") : null);
    }

    private void emailMerchant() {
        EnrichmentData data = this.enrichmentData;
        if (data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getEmail() != null) {
            EnrichmentData merchantData = this.enrichmentData;
            String numberText = "0";
            int parseInt = Integer.parseInt("0");
            String pending = "0";
            int state;
            String email;
            String current;
            if (parseInt != 0) {
                current = "0";
                state = 12;
                email = null;
            } else {
                email = merchantData.getMerchant().getEmail();
                state = 14;
                current = "0";
            }
            Intent intent;
            int counter;
            if (state != 0) {
                intent = new Intent(StringLookup.decode(5, ""));
                current = "0";
                counter = 0;
            } else {
                counter = state + 5;
                intent = null;
            }
            if (Integer.parseInt(current) != 0) {
                counter += 15;
                intent = null;
                pending = current;
            } else {
                intent.putExtra(StringLookup.decode(4, ""), new String[]{email});
                counter += 12;
            }
            if (counter != 0) {
                intent.putExtra(StringLookup.decode(5, ""), "");
                counter = 0;
            } else {
                counter += 15;
                numberText = pending;
            }
            if (Integer.parseInt(numberText) != 0) {
                counter += 8;
            } else {
                intent.putExtra(StringLookup.decode(6, ""), "");
                counter += 15;
            }
            if (counter != 0) {
                intent.setType(StringLookup.decode(70, ""));
            }
            Intent chooser = Intent.createChooser(intent, null);
            try {
                if (getActivity() instanceof BaseDrawerActivity) {
                    ((BaseDrawerActivity) getActivity()).getDrawerHelper().launch(chooser, 0, (BaseDrawerActivity) getActivity());
                } else {
                    startActivityForResult(chooser, 0);
                }
            } catch (ActivityNotFoundException e) {
                OnDotAppUtils.showMessage(getString(R.string.no_email_setup), getContext(), false);
            }
        }
    }

    private void showTransactionAmount() {
        FragmentActivity activity = getActivity();
        int state;
        TextView amountView;
        TransactionDetailsFragment fragmentRef;
        if (Integer.parseInt("0") != 0) {
            state = 7;
            amountView = null;
            fragmentRef = null;
        } else {
            amountView = addressText;
            fragmentRef = this;
            state = 13;
        }
        String amount;
        TransactionDetailsFragment owner;
        if (state != 0) {
            amount = fragmentRef.transaction.gettransAmount();
            owner = this;
        } else {
            amount = null;
            owner = null;
        }
        CountryResolver.formatAmount(activity, amountView, amount, owner.currencyCode);
        if (amountShimmer.isShimmerStarted()) {
            amountShimmer.setShimmer(null);
        }
    }

    private void openMerchantWebsite() {
        EnrichmentData data = this.enrichmentData;
        if (data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getUrl() != null) {
            String fallbackTag = null;
            try {
                int prefixState = 4;
                Intent intent = new Intent(StringLookup.decode(4, ""));
                int state;
                EnrichmentData merchantData;
                if (Integer.parseInt("0") != 0) {
                    state = 15;
                    intent = null;
                    merchantData = null;
                } else {
                    merchantData = this.enrichmentData;
                    state = 7;
                }
                String url;
                if (state != 0) {
                    url = merchantData.getMerchant().getUrl();
                } else {
                    url = null;
                }
                // Prepend the scheme when the URL has none
                if (!url.contains(StringLookup.decode(-102, ""))) {
                    StringBuilder builder = new StringBuilder();
                    int prefixKey;
                    if (Integer.parseInt("0") != 0) {
                        prefixState = 13;
                        prefixKey = 1;
                    } else {
                        prefixKey = 4;
                    }
                    url = builder.append(prefixState != 0 ? StringLookup.decode(prefixKey, "") : null).append(url).toString();
                }
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                int state;
                int base;
                int offset;
                AppLogger appLogger;
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                    base = 0;
                    offset = 0;
                    appLogger = null;
                } else {
                    appLogger = logger;
                    state = 9;
                    offset = 20;
                    base = 52;
                }
                appLogger.d(state != 0 ? StringLookup.decode(base - offset, "") : fallbackTag, e.toString());
            }
        }
    }

    private void toggleMoreDetails() {
        try {
            String numberText = "0";
            if (this.detailsContainer.getVisibility() == View.VISIBLE) {
                LinearLayout container = this.detailsContainer;
                int parseInt = Integer.parseInt("0");
                TransactionDetailsFragment target = null;
                int state;
                String pending;
                TransactionDetailsFragment fragmentRef;
                if (parseInt != 0) {
                    state = 9;
                    pending = "0";
                    fragmentRef = null;
                } else {
                    container.setVisibility(View.GONE);
                    state = 14;
                    pending = "0";
                    fragmentRef = this;
                }
                TextView label;
                int textRes;
                Fragment owner;
                if (state != 0) {
                    label = fragmentRef.tvMoreDetails;
                    textRes = R.string.app_text_more;
                    owner = this;
                } else {
                    label = null;
                    owner = null;
                    textRes = 1;
                    numberText = pending;
                }
                if (Integer.parseInt(numberText) == 0) {
                    label.setText(owner.getString(textRes));
                    target = this;
                }
                target.tvMoreDetails.setContentDescription(getString(R.string.app_text_more_desc));
            } else {
                showMoreDetails();
            }
        } catch (NullPointerException e) {
            // Ignored
        }
    }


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
            mapController.reset();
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
        if (OnDotAppUtils.isAccountDetailDisabled(getActivity())) {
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
            if (!TextUtils.isEmpty(amount)) {
                amountValueView.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.formatAmount(getActivity(), Double.parseDouble(amount))).toString());
            }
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
            atmSurchargeValue1.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.formatAmount(getActivity(), Double.parseDouble(transaction.getFeeAttribute().getValue().toString().replace("", "")))).toString());

            atmSurchargeTitle1.setVisibility(View.VISIBLE);
            atmSurchargeValue1.setVisibility(View.VISIBLE);

            // Without a surcharge row the fee row is re-anchored in the layout
            if (transaction.getSurchangeAttribute() == null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);
                constraintSet.setHorizontalBias(ViewIds.tv_atm_surcharge_title_1, 0.0F);
                constraintSet.applyTo(rootLayout);

                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.clone(rootLayout);
                constraintSet1.setHorizontalBias(ViewIds.tv_atm_surcharge_value_1, 0.0F);
                constraintSet1.applyTo(rootLayout);

            }

        }

        if (transaction.getSurchangeAttribute() != null && transaction.getSurchangeAttribute().getValue() != null && transaction.getSurchangeAttribute().getValue().toString().length() > 0) {

            amountView.setText(transaction.getSurchangeAttribute().getDisplayLabel());
            amountText2.setText(new StringBuilder().append(currencyCode).append(OnDotAppUtils.formatAmount(getActivity(), Double.parseDouble(transaction.getSurchangeAttribute().getValue().toString().replace("", "")))).toString());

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

    private String capitalizeWords(String text) {

        String[] charArray = text.split(" ");
        StringBuilder sb = new StringBuilder();

        if (charArray[0].length() > 0) {
            sb.append(Character.toUpperCase(charArray[0].charAt(0))
                    + charArray[0].subSequence(1, charArray[0].length()).toString().toLowerCase());

            for (int i = 1; i < charArray.length; i++) {

                sb.append(" ");
                if (charArray[i].length() > 0) {
                    sb.append(Character.toUpperCase(charArray[i].charAt(0))
                            + charArray[i].subSequence(1, charArray[i].length()).toString().toLowerCase());
                }
            }
        }
        return sb.toString();
    }

	// ---------------------------------------------
	// Init Related function
	// ---------------------------------------------
	
	 
	private void initView(View view) {

		// Binds every view field from the inflated layout. Each cast must match the widget type
		// declared for that id, or this throws ClassCastException while the screen is being built.
		headerContainer = (ConstraintLayout) view.findViewById(ViewResourceIds.transaction_layout_header_container);
		mapLayout = (RelativeLayout) view
				.findViewById(ViewResourceIds.mapView);

		// Floating Button for streetView Enable and Disabled
		fabButton = (FloatingActionButton) view
				.findViewById(ViewResourceIds.floatingButtonMove);	

		backImage = (ImageView) view.findViewById(ViewResourceIds.ivStreetClick);

		// ScrollView for transactionDetails Screen
		scrollView = (NestedScrollView) view.findViewById(ViewResourceIds.nsvContainer);

		titleView = (TextView) view.findViewById(ViewResourceIds.tvMerchantName);

		addressText2 = (TextView) view
				.findViewById(ViewResourceIds.tvEnrichMerchantName);
		isoMerchantName = (TextView) view
				.findViewById(ViewResourceIds.tvISOMerchantName);
		contentLayout2 = (ConstraintLayout) view
				.findViewById(ViewResourceIds.include_merchant_mapview_switch);



		// Kept as a plain View, so the id can point at any widget or layout type without a cast.
		cofSection = view.findViewById(ViewResourceIds.id_cof_feedback);
		feedbackRow = (RelativeLayout) view.findViewById(ViewResourceIds.feedback_row);
		arrowRightIcon = (ImageView) view.findViewById(ViewResourceIds.feedback_img_arrow_right);
		cofIcon = (ImageView) view.findViewById(ViewResourceIds.feedback_merchant_icon);
		cofQuestionView = (TextView) view.findViewById(ViewResourceIds.cofFeedbackTxtTitle);
		cardNumberView = (TextView) view.findViewById(ViewResourceIds.cofFeedbackTxtSubTitle);

		addressView = (TextView) view.findViewById(ViewResourceIds.tvMerchantAddress);

		shimmerLayout = (ShimmerFrameLayout) view.findViewById(ViewResourceIds.shimmerIconContainer);

		mapShimmerLayout = (ShimmerFrameLayout) view.findViewById(ViewResourceIds.shimmer_merchantName);

		amountShimmer = (ShimmerFrameLayout) view.findViewById(ViewResourceIds.shimmer_merchantAmount);

		detailsShimmer = (ShimmerFrameLayout) view.findViewById(ViewResourceIds.shimmer_MerchantType);

		mapShimmer = (ShimmerFrameLayout) view.findViewById(ViewResourceIds.shimmer_merchantCategory);

		merchantLogo = (ImageView) view.findViewById(ViewResourceIds.ivMerchantLogo);

		// Field names do not follow the ids. This one holds tvMerchantAmount, and addressView2
		// holds tvMerchantStatus. Go by the id when changing which view is updated.
		addressText = (TextView) view
				.findViewById(ViewResourceIds.tvMerchantAmount);

		addressView2 = (TextView) view
				.findViewById(ViewResourceIds.tvMerchantStatus);
		dateLabelView = (TextView) view.findViewById(ViewResourceIds.tvTransactionDate);
		currencyText = (TextView) view
				.findViewById(ViewResourceIds.tvTransactionTime);
		subtitleView = (TextView) view.findViewById(ViewResourceIds.tvTransactionCardNo);
		accountView = (TextView) view.findViewById(ViewResourceIds.tvTransactionAccountFrom);
		channelText = (TextView) view
				.findViewById(ViewResourceIds.tvMerchantType);
		cardNumberText = (TextView) view.findViewById(ViewResourceIds.tvMerchantCategory);

		amountLabelView = (TextView) view.findViewById(ViewResourceIds.tv_atm_amount_title_1);

		amountValueView = (TextView) view
				.findViewById(ViewResourceIds.tv_atm_amount_value_1);

		atmSurchargeTitle1 = (TextView) view
				.findViewById(ViewResourceIds.tv_atm_surcharge_title_1);

		atmSurchargeValue1 = (TextView) view
				.findViewById(ViewResourceIds.tv_atm_surcharge_value_1);

		// amountView and amountText2 hold the second surcharge title and value, not an amount.
		amountView = (TextView) view.findViewById(ViewResourceIds.tv_atm_surcharge_title_2);
		amountText2 = (TextView) view
				.findViewById(ViewResourceIds.tv_atm_surcharge_value_2);
		merchantContactsLayout = (LinearLayout) view
				.findViewById(ViewResourceIds.llMerchantContacts);
		// These four are looked up inside merchantContactsLayout, not the whole view, so they must
		// be children of llMerchantContacts. If that layout is missing, these calls throw before
		// the rest of the screen is bound.
		mapCallText = (TextView) merchantContactsLayout
				.findViewById(ViewResourceIds.tvMapCall);
		addressView3 = (TextView) merchantContactsLayout
				.findViewById(ViewResourceIds.tvMapEmail);
		dateView = (TextView) merchantContactsLayout
				.findViewById(ViewResourceIds.tvMapWebsite);
		directionsText = (TextView) merchantContactsLayout
				.findViewById(ViewResourceIds.tvMapHours);

		detailsContainer = (LinearLayout) view
				.findViewById(ViewResourceIds.llMoreContainer);
		tvMoreDetails = (TextView) view
				.findViewById(ViewResourceIds.tvMoreDetails);

		anchorLayout = (LinearLayout) view.findViewById(ViewResourceIds.tag_panel);

		actionsPanel = (LinearLayout) view.findViewById(ViewResourceIds.llTagPanel);

		callLayout = (LinearLayout) view.findViewById(ViewResourceIds.memo_panel);

		disputePanel = (RelativeLayout) view
				.findViewById(ViewResourceIds.disputepanel);

		actionLayout = (RelativeLayout) view
				.findViewById(ViewResourceIds.email_Panel);

		memoText = (TextView) view.findViewById(ViewResourceIds.tag_value);

		hintText = (TextView) view.findViewById(ViewResourceIds.title_tag);

		balanceText = (TextView) view.findViewById(ViewResourceIds.memo_value);

		emptyMemoView = (TextView) view
				.findViewById(ViewResourceIds.txtMemo);

		memoEditText = (EditText) view
				.findViewById(ViewResourceIds.et_value_memo);

		expandButtonContainer = (LinearLayout) view
				.findViewById(ViewResourceIds.ll_options);

		contentLayout = (LinearLayout) view
				.findViewById(ViewResourceIds.ll_memo_value);

		rootLayout = (ConstraintLayout) view.findViewById(ViewResourceIds.additional_details);

		// A second NestedScrollView, separate from scrollView. Keep the two apart when showing or
		// hiding the loading container.
		contentScrollView = (NestedScrollView) view.findViewById(ViewResourceIds.shimmerWholeContainer);
		// Only this view is null-checked because the feedback include may lack a subtitle. Every
		// other lookup here is used unguarded, so its id must exist in the inflated layout.
		if (cardNumberView != null) {
			cardNumberView.setVisibility(View.GONE);
		}
		// The memo field is set up in code: it wraps text instead of scrolling sideways, is five
		// lines tall, and places text at the top start corner. The start edge follows
		// right-to-left locales.
		memoEditText.setContentDescription(getString(StringResourceIds.txt_add_a_memo_edit_desc));
		memoEditText.setHorizontallyScrolling(false);
		memoEditText.setLines(5);
		memoEditText.setGravity(Gravity.TOP | Gravity.START);

		avatarImage = (CircleImageView) view
				.findViewById(ViewResourceIds.left_nav);

		logoImage = (CircleImageView) view
				.findViewById(ViewResourceIds.right_nav);

		// This must stay after both navigation images are assigned, because running it earlier
		// would find those fields still null.
		updateNavigationButtons();

		// Click listeners are attached last, so a click cannot reach the handlers before every
		// field above is bound.
		avatarImage.setOnClickListener(v -> onAvatarClicked(v));
		logoImage.setOnClickListener(v -> onLogoClicked(v));
	}

    // Toggles the map between its two view types and updates the toggle image.
    private void updateMapView() {

        switch (mapController.getMapViewType()) {
            case MAP:
            if (Integer.parseInt("0") == 0) {
                mapController.setMapViewType(com.beltera.mcs.views.transaction.controller.MapController.MapViewType.STREET_VIEW);
            }
                backImage.setImageResource(DrawableRes.img_holder_map);
                setLoading(false);
                break;
            case STREET_VIEW:
            if (Integer.parseInt("0") == 0) {
                mapController.setMapViewType(com.beltera.mcs.views.transaction.controller.MapController.MapViewType.MAP);
            }
                backImage.setImageResource(DrawableRes.streetview_thumb);
                break;
            default:
                break;
        }
    }

    private void onAvatarClicked(View view) {
        if (hostActivity != null) {
            ((TransactionDetailActivity) hostActivity).goToPrevious(logoImage, avatarImage);
        }
    }

    private void populateBalances() {
        if (transaction.getBalance1Attribute() != null || transaction.getBalance2Attribute() != null) {
            boolean added = false;
            if (transaction.getBalance1Attribute() != null && transaction.getBalance1Attribute().getValue() != null) {
                DynamicAttribute attribute = null;
                if (Integer.parseInt("0") == 0) {
                    attribute = transaction.getBalance1Attribute();
                }
                String label = attribute.getDisplayLabel();
                FragmentActivity activity = getActivity();
                String value = null;
                if (Integer.parseInt("0") == 0) {
                    value = transaction.getBalance1Attribute().getValue().toString();
                }
                String replacement = Integer.parseInt("0") != 0 ? null : "";
                detailRows.put(label, OnDotAppUtils.formatAmount(activity,
                        Double.parseDouble(value.replace("", replacement))));
                added = true;
            }
            if (transaction.getBalance2Attribute() != null && transaction.getBalance2Attribute().getValue() != null) {
                DynamicAttribute attribute = null;
                if (Integer.parseInt("0") == 0) {
                    attribute = transaction.getBalance2Attribute();
                }
                String label = attribute.getDisplayLabel();
                FragmentActivity activity = getActivity();
                String value = null;
                if (Integer.parseInt("0") == 0) {
                    value = transaction.getBalance2Attribute().getValue().toString();
                }
                String replacement = Integer.parseInt("0") != 0 ? null : "";
                detailRows.put(label, OnDotAppUtils.formatAmount(activity,
                        Double.parseDouble(value.replace("", replacement))));
                added = true;
            }
            if (added) {
                detailRows.put(Integer.parseInt("0") != 0 ? null : TextLookup.resolve("", -50), "");
            }
        }
    }

    private void onLogoClicked(View view) {
        if (hostActivity != null) {
            ((TransactionDetailActivity) hostActivity).goToNext(logoImage, avatarImage);
        }
    }

    private void updateContentDescription() {
        StringBuilder contentDescBuilder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            contentDescBuilder.append(cardNumberText.getText().toString()).append(" ").append(channelText.getText().toString()).append(TextLookup.resolve("", -90)).append(titleView.getText().toString()).append(TextLookup.resolve("", 48)).append(addressText.getText().toString());
        }
        headerContainer.setContentDescription(contentDescBuilder.toString());
    }

    private void showTagPopup() {

        ArrayList<String> popuArray = new ArrayList<>(Arrays.asList(hostActivity.getResources().getStringArray(ArrayRes.array_item_tags)));
        if (Integer.parseInt("0") != 0) {
            popuArray = null;
        } else {
            popuArray.remove(0);
        }

        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            popuArray.add(hostActivity.getResources().getString(StringResourceIds.remove_tag));
        }

        TagPopupAdapter tagPopupAdapter = new TagPopupAdapter(getActivity(), popuArray, LayoutRes.layout_popup_window_tag);
        LayoutInflater inflater = null;
        if (Integer.parseInt("0") != 0) {
            tagPopupAdapter = null;
        } else {
            inflater = getLayoutInflater();
        }

        View popupContentView = inflater.inflate(LayoutRes.layout_popup_window_tag, null);
        ListView listViewHolder = null;
        if (Integer.parseInt("0") == 0) {
            listViewHolder = (ListView) popupContentView.findViewById(IdRes.popupWindowList);
        }
        listViewHolder.setAdapter(tagPopupAdapter);

        PopupWindow popupWindow = null;
        if (Integer.parseInt("0") == 0) {
            popupWindow = new PopupWindow(popupContentView, actionsPanel.getWidth()/2, getResources().getDimensionPixelSize(DimenRes.transaction_popup_row_height) * popuArray.size());
        }
        popupMenu = popupWindow;
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.setElevation(25);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.setFocusable(true);
        }
        popupMenu.setOutsideTouchable(true);
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.update();
        }

        listViewHolder.setOnItemClickListener(this);
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.showAsDropDown(anchorLayout, anchorLayout.getWidth(), 0);
        }
    }

    final void setContentVisible(boolean show) {
        try {
            this.accuracyPending = show;
            if (show) {
                contentScrollView.setVisibility(View.VISIBLE);
            } else {
                contentScrollView.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    private void showMerchantHours() {
        if (enrichmentData != null && enrichmentData.getMerchant() != null && enrichmentData.getMerchant().getHours() != null) {
            MerchantHour hours = null;
            if (Integer.parseInt("0") == 0) {
                hours = enrichmentData.getMerchant().getHours();
            }
            formatter.showHours(getContext(), hours);
        }
    }

    private String getCurrencyCode() {
        currencyCode = Integer.parseInt("0") != 0 ? null : getResources().getString(StringResourceIds.default_currency);
        if (transaction != null && transaction.gettranCurrency() != null && !transaction.gettranCurrency().isEmpty()) {
            currencyCode = transaction.gettranCurrency();
        }
        return currencyCode;
    }

    private void populateCardNumber(boolean state) {
        if (transaction.getCrdNoMask() != null) {
            String crdNoMask = null;
            if (Integer.parseInt("0") == 0) {
                crdNoMask = transaction.getCrdNoMask();
            }
            String replace = crdNoMask.replace("", "").trim();
            if (transaction.getCardType() != null) {
                subtitleView.setText(transaction.getCardType().concat(getString(StringResourceIds.app_card_number_prefix_text)).concat(replace));
                StringBuilder sb2 = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    sb2.append(TextLookup.resolve("", 3)).append(transaction.getCardType()).append(TextLookup.resolve("", 187));
                }
                subtitleView.setContentDescription(sb2.append(replace).toString());
            } else {
                subtitleView.setText(getString(StringResourceIds.app_card_number_prefix_text).concat(replace));
                TextView textView = subtitleView;
                StringBuilder append = new StringBuilder();
                if (Integer.parseInt("0") != 0) {
                } else {
                    append.append(TextLookup.resolve("", 61));
                }
                textView.setContentDescription(append.append(replace).toString());
            }
        }
    }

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

        if (mapShimmer.isShimmerStarted()) {
            mapShimmer.setShimmer(null);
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
        String summary = buildStatusReason();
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
            logger.d(StringDecoder.decode("Pwgi{hi\u007feb`KueszxfPey~w", 267 / 57), e.toString());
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

        if (detailsShimmer.isShimmerStarted()) {
            detailsShimmer.setShimmer(null);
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

    // Joins the denied and rejection reason texts and cuts the result at its last comma.
    private String buildStatusReason() {
        String status = this.transaction.gettransStatus();
        if (status != null && status.equalsIgnoreCase(StringDecoder.decode("*!4", -50))) {
            StringBuilder sbStatusReason = new StringBuilder();
            String statusReason = this.formatter.getDeniedReasonText(this.hostActivity, this.transaction.getDeniedReasonCode(), this.transaction.getTransactionGroupId());
            if (!TextUtils.isEmpty(statusReason)) {
                statusReason = statusReason + StringDecoder.decode("3J", 63);
            }
            sbStatusReason.append(statusReason);
            sbStatusReason.append(formatter.getRejectionReasonText(
                    transaction.getRejectionReason(),
                    transaction.gettranType(),
                    transaction.getMerchantType(),
                    transaction.getTransactionGroupId(),
                    this.hostActivity));
            statusReason = "";
            if (sbStatusReason.toString().length() > 0) {
                statusReason = sbStatusReason.toString();
                statusReason = statusReason.substring(0, statusReason.lastIndexOf(','));
            }
            return statusReason;
        }
        return null;
    }

    private void bindTransactionDate(boolean localizeFormat) {
        if (transaction.getTransDateString() != null) {
            String formattedDate = DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                    StringDecoder.decode("A@C+(DGF,ij#0hkjm", 4), true);
            amountText.setText(formattedDate);
            String dateDescription = "";
            dateDescription = dateDescription.concat(StringDecoder.decode("\u0006!5;%6;-342}1<#401!!f&<gj", -36-10));
            dateDescription = dateDescription.concat(DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                   StringDecoder.decode("CBML&+A@CB0uv?4lona", 737/112), true));
            amountText.setContentDescription(dateDescription);
            currencyText.setText(DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                    StringDecoder.decode("m<je)k", 1256/235), true));

            dateLabelView.setAccessibilityTraversalAfter(ViewIds.tvTransactionDate);
        }
    }

    private void loadTransactionDetails(boolean fromCache) {
        try {
            this.detailsController = new DetailsCallbacks(transaction, this);
            this.detailsController.withRequest(StringLookup.decode(693, "gsfm|io")).createTask(
                    fromCache ? StringLookup.decode(187, "onh{") : StringLookup.decode(-50, "(.<\"7")).execute(getContext());
        } catch (NullPointerException np) {

        }
    }

    private void bindCofStatus() {
        CofStatus cofStatus = transaction.getCofStatus();
        if (cofStatus == null) {
            cofSection.setVisibility(View.GONE);
            return;
        }
        CofType cofType = CofType.fromValue(cofStatus.getCofType());
        boolean needCofFeedback = cofStatus.isNeedCofFeedback();
        boolean cofIsActive = cofStatus.isActive();
        if (cofType == CofType.NONE ||
                (cofStatus.getStatusReason() != null && cofStatus.getStatusReason().equals(StringDecoder.decode("XS[AJSDP\\B@CCJHI@SCA", 47-20))) ||
                (!cofIsActive && !needCofFeedback)) {
            cofSection.setVisibility(View.GONE);
        } else {
            cofSection.setVisibility(View.VISIBLE);
            if (!cofIsActive) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_question);
                cofIcon.setImageResource(DrawableIds.my_merchant_icon);
                cardNumberView.setVisibility(View.GONE);
            } else if (cofType == CofType.CARD_ON_FILE) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_card_on_file);
                cofIcon.setImageResource(DrawableIds.my_merchant_icon);
                cardNumberView.setVisibility(View.VISIBLE);
            } else if (cofType == CofType.RECURRING_PAYMENT) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_recurring_payment);
                cofIcon.setImageResource(DrawableIds.refresh_icon);
                cardNumberView.setVisibility(View.VISIBLE);
            }

            if (transaction.getCrdNoMask() != null) {
                String cardNumberDisplayValue = transaction.getCrdNoMask().replace("X", "").trim();
                if (transaction.getCardType() != null) {
                    cardNumberView.setText(transaction.getCardType()
                            .concat(getString(StringResourceIds.app_card_number_prefix_text))
                            .concat(cardNumberDisplayValue));
                } else {
                    cardNumberView.setText(getString(StringResourceIds.app_card_number_prefix_text).concat(cardNumberDisplayValue));
                }
            }
        }
    }

    private void bindMerchantAddress() {
        String addressContent = "";
        addressView.setVisibility(View.GONE);
        if (transaction.getEnrichmentData() != null
                && transaction.getEnrichmentData().getMerchant() != null
                && transaction.getEnrichmentData().getMerchant().getAddress() != null) {
            MerchantAddress mca = transaction.getEnrichmentData().getMerchant().getAddress();
            if (mca != null) {
                if (!TextUtils.isEmpty(mca.getStreetAddress())) {
                    StringBuilder address = new StringBuilder();
                    address.append(mca.getStreetAddress()).append("\n");
                    addressContent = address.toString();
                }
                String state = "";
                String postCode = "";
                if (mca.getState() != null) {
                    state = mca.getState();
                }
                if (mca.getPostalCode() != null) {
                    postCode = mca.getPostalCode();
                }
                String code = new StringBuilder().append(addressContent).append(formatText(mca.getCity())).append(formatText(new StringBuilder().append(state).append(" ").append(postCode).toString())).toString();
                addressContent = code;
                if(mca.getCountry() != null) {
                    addressContent = addressContent + mca.getCountry();
                }
            }
        }
        if(!TextUtils.isEmpty(addressContent)) {
            addressView.setText(org.apache.commons.text.WordUtils.capitalizeFully(addressContent));
            addressView.setVisibility(View.VISIBLE);
        } else {
            addressContent = getFullAddress();
            if(!TextUtils.isEmpty(addressContent)) {
                addressView.setText(org.apache.commons.text.WordUtils.capitalizeFully(addressContent));
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every contact row is hidden first so rows from an earlier transaction do not linger. The
     * contacts layout is shown if at least one row qualifies.
     */
    private void updateMerchantInfo() {
        mapCallText.setVisibility(View.GONE);
        addressView3.setVisibility(View.GONE);
        dateView.setVisibility(View.GONE);
        directionsText.setVisibility(View.GONE);
        merchantContactsLayout.setVisibility(View.GONE);
        if (enrichmentData != null && enrichmentData.getMerchant() != null) {

            if (OnDotAppUtils.isValidPhoneNumber(enrichmentData.getMerchant().getPhone())) {
                mapCallText.setVisibility(View.VISIBLE);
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
            // loadSections casts the host to BaseDrawerActivity, so it runs only for such hosts and only
            // when the stored value is non-empty.
            if (hostActivity instanceof BaseDrawerActivity) {
                loadSections();
            }
        }
    }

    /**
     * Casts the host to BaseDrawerActivity without checking, so callers must ensure the host is one.
     */
    public void loadSections() {

        // Sections are fetched only when nothing is cached, or when the cached list is empty and a
        // transaction can supply the reference id. A non-empty cached list is reused as is.
        if (mapItems == null || (mapItems != null && mapItems.isEmpty() && transaction != null )) {
            mapItems = (((BaseDrawerActivity) hostActivity).fetchDynamicLinks(CharDecoder.decode(25 * 27, "Omkmt"), CharDecoder.decode(56 - 40, "@PUVKADVVJ[XHTQQ_EGWELJT"),
                    transaction.getTransactionReferenceId()));
        }

        int sectionsPositiveSize = TransactionDetailUIHelper.getInstance().getTopSectionCount(mapItems);
        if (mapItems != null && !mapItems.isEmpty()) {
            // Both containers are cleared first so repeated calls rebuild the sections instead of
            // appending duplicates.
            container.removeAllViews();
            bottomContainer.removeAllViews();
            for (DynamicLinkGroup mapItem : mapItems) {
                if (mapItem != null) {
                    if (mapItem.isDynamic()) {
                        int position = mapItem.getCount();
                        if (position < sectionsPositiveSize) {
                            DynamicLinkViewFactory.getInstance().addSection(((BaseDrawerActivity) hostActivity), position, true, false, (LinearLayout) container, mapItem, ((BaseDrawerActivity) hostActivity).dynamicLinkActionListener);
                        } else { // sections past the top count go to the bottom container
                            // Bottom-container index is the order minus the top count minus one.
                            // With a top count of 3, an order of 5 lands at index 1.
                            DynamicLinkViewFactory.getInstance().addSection(((BaseDrawerActivity) hostActivity), position - sectionsPositiveSize - 1, true, false, (LinearLayout) bottomContainer, mapItem, ((BaseDrawerActivity) hostActivity).dynamicLinkActionListener);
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
                detailsController = new DetailsCallbacks(this.transaction, this);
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
        showTransactionAmount();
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
            mapController.setMapViewType(MapController.MapViewType.MAP);
            backImage.setImageResource(DrawableIds.streetview_thumb);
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
            avatarImage.setContentDescription(getString(StringResourceIds.app_transaction_left_button_content_description));
            avatarImage.setAccessibilityTraversalAfter(ViewIds.titlebar_right_link);
        } else {
            avatarImage.setVisibility(View.INVISIBLE);
        }

        // Count is 0 when the host is not a TransactionDetailActivity or has no adapter.
        int totalTransactionCount  = hostActivity instanceof  TransactionDetailActivity && ((TransactionDetailActivity) hostActivity).getPagerAdapter()!=null? ((TransactionDetailActivity) hostActivity).getPagerAdapter().getItemCount():0;

        // The last position is count minus one; with 5 transactions, position 4 hides the next
        // button. A count of 0 always leaves it visible.
        if (totalTransactionCount > 0 && retryCount == totalTransactionCount -1) {

            logoImage.setVisibility(View.INVISIBLE);

        } else {
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setContentDescription(getString(StringResourceIds.app_transaction_right_button_content_description));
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
                ((TransactionDetailActivity) getActivity()).sendAnalyticsEvent(memo);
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
                    ((TransactionDetailActivity) getActivity()).sendTransactionEvent(0);
                } else {
                    ((TransactionDetailActivity) getActivity()).sendTransactionEvent(position + 1);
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
                toggleMoreDetails();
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
                openMerchantWebsite();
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
        if (transaction != null && (isAttached ? TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionId()) : TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionReferenceId()))) {
            FragmentActivity activity = getActivity();
            if (SavedItemsStore.getInstance(activity).isFeatureSupported(StringLookup.decode(57 * 53, ""))
                    && enrichmentData == null) {
                accuracyPending = true;
            }
        }
        loadReferenceDetails();

        initView(getView());
        setClickListeners();
        getCurrencyCode();

        updateMerchantLogo();
        setContentVisible(accuracyPending);
        bindCofStatus();
        updateMerchantName();
        showAmount();
        showTransactionAmount();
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

	public TransactionDetailsFragment updateView() {

		boolean hasActions = false;

		SavedItemsStore store = SavedItemsStore.getInstance(hostActivity);
		if (store.isFeatureSupported(StringLookup.resolve(120 + 97, ""))) {
			hasActions = true;
		}
		if (SavedItemsStore.getInstance(hostActivity).hasItemWithValue(StringLookup.resolve(1 + 2, ""))) {
			hasActions = SavedItemsStore.getInstance(hostActivity).isFeatureSupported(StringLookup.resolve(787 / 214, ""));
		}

		if (hasActions) {
			actionLayout.setVisibility(View.VISIBLE);
		} else {
			actionLayout.setVisibility(View.GONE);
		}

		if (SavedItemsStore.getInstance(hostActivity).isFeatureSupported(StringLookup.resolve(27 + 33, ""))) {
			disputePanel.setVisibility(View.VISIBLE);
		} else {
			disputePanel.setVisibility(View.GONE);
		}
		if (SavedItemsStore.getInstance(hostActivity).isFeatureSupported(StringLookup.resolve(52 - 17, ""))) {
			anchorLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(transaction.gettag())) {
			StringBuilder sb = new StringBuilder();
			Resources r = hostActivity.getResources();
			String[] tags = r.getStringArray(R.array.array_item_tags);
			sb.append(tags[formatter.resolveIndex(Integer.parseInt(transaction.gettag()))]);
			sb.append(StringLookup.resolve(51 * 31, ""));
			memoText.setText(sb.toString());


			sb = new StringBuilder();
			r = hostActivity.getResources();
			tags = r.getStringArray(R.array.array_item_tags);
			sb.append(tags[formatter.resolveIndex(Integer.parseInt(transaction.gettag()))]);
			sb.append(StringLookup.resolve(31 * 53, ""));
			memoText.setContentDescription(sb.append(getString(R.string.txt_title_tag_desc)).toString());
			hintText.setVisibility(View.GONE);
			}
		}

		return this;

	}

	private void buildDetailItems() {

		detailRows.clear();
		StringBuilder sb = new StringBuilder();
		sb.append(getFullAddress());
		sb.append("\n");
		sb.append(getString(R.string.app_transaction_as_on_statement));
		detailRows.put(sb.toString(), "");
		if (transaction.gettranType() != null && transaction.gettranType()
				.equalsIgnoreCase(StringLookup.resolve(39 * 63, ""))) {
			boolean hasData = false;
			if (!TextUtils.isEmpty(transaction.getTerminalId())) {
				detailRows.put(getString(R.string.title_atm_id), transaction.getTerminalId());
				hasData = true;
			}
			if (!TextUtils.isEmpty(transaction.getTraceId())) {
				detailRows.put(getString(R.string.title_tracing_id), transaction.getTraceId());
				hasData = true;
			}
			if(hasData) {
				detailRows.put(StringLookup.resolve(11 * 27, ""), "");
			}
		}
	}

	@Override
	public void disallowParentIntercept(boolean disallow) {
		try {
			scrollView.requestDisallowInterceptTouchEvent(disallow);
		} catch (NullPointerException e) {
			// ignored while the scroll view is not set
		}
	}
}
