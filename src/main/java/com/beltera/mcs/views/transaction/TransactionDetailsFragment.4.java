package com.beltera.mcs.views.transaction;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewResourceIds;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

/**
 * 
 * This Class  TransactionDetailsFragment handles the screen where transaction details are shown.
 * 
 */

public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener,

		DetailsCallbacks.ControllerCallback, MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

	// ---------------------------------------------
	// UI Members
	// ---------------------------------------------

	// Map View Panel
	private RelativeLayout contentLayout3;

	private ConstraintLayout rootLayout;
	private ConstraintLayout headerContainer;
	private RelativeLayout disputePanel;
	private ConstraintLayout contentLayout2;

	// Transaction Details
	private TextView addressView3;
	private TextView subtitleView;
	private TextView accountView;
	private TextView titleView;
	private TextView dateLabelView;
	private TextView addressView;
	private TextView amountView;
	private TextView currencyText;
	private TextView addressView2;
	private TextView amountText;
	private TextView addressText;
	private TextView balanceText;
	private TextView addressText2;
	private TextView mapCallText;
	private TextView amountText2;
	private TextView dateView;
	private TextView cardNumberText;
	private TextView channelText;
	private TextView isoMerchantName;
	private TextView addressView4;
	private TextView directionsText;
	private TextView hintText;
	private TextView tagValue;
	private TextView amountLabelView;
	private TextView amountValueView;
	private TextView atmSurchargeTitle1;
	private TextView atmSurchargeValue1;
	private TextView emptyMemoView;
	private EditText memoEditText;
	private RelativeLayout actionLayout;
	/**
	 * Unlike the other fields, this one is package-private, so other classes in this package can
	 * reach it.
	 */
	ShimmerFrameLayout shimmerLayout;
	private ShimmerFrameLayout mapShimmerLayout;
	private ShimmerFrameLayout amountShimmer;
	private ShimmerFrameLayout detailsShimmer;
	private ShimmerFrameLayout mapShimmer;
	private NestedScrollView contentScrollView;
	private ImageView merchantLogo;
	private LinearLayout merchantContactsLayout;
	private LinearLayout detailsContainer;
	private LinearLayout anchorLayout;
	private LinearLayout actionsPanel;
	private LinearLayout callLayout;
	private LinearLayout expandButtonContainer;
	private CircleImageView avatarImage;
	private CircleImageView logoImage;

	// Feedback for CoF
	private View cofSection;
	private RelativeLayout feedbackRow;
	private ImageView arrowRightIcon;
	private ImageView cofIcon;
	private TextView cofQuestionView, cofSubTitleView;

	private FloatingActionButton fabButton;

	private LinearLayout contentLayout;
	private NestedScrollView scrollView;
	private ImageView backImage;

	// ---------------------------------------------
	// Init Related function
	// ---------------------------------------------
	
	 
	private void initView(View view) {

		// Binds every view field from the inflated layout. Each cast must match the widget type
		// declared for that id, or this throws ClassCastException while the screen is being built.
		headerContainer = (ConstraintLayout) view.findViewById(ViewResourceIds.transaction_layout_header_container);
		contentLayout3 = (RelativeLayout) view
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
		cofSubTitleView = (TextView) view.findViewById(ViewResourceIds.cofFeedbackTxtSubTitle);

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
		addressView4 = (TextView) view
				.findViewById(ViewResourceIds.tvMoreDetails);

		anchorLayout = (LinearLayout) view.findViewById(ViewResourceIds.tag_panel);

		actionsPanel = (LinearLayout) view.findViewById(ViewResourceIds.llTagPanel);

		callLayout = (LinearLayout) view.findViewById(ViewResourceIds.memo_panel);

		disputePanel = (RelativeLayout) view
				.findViewById(ViewResourceIds.disputepanel);

		actionLayout = (RelativeLayout) view
				.findViewById(ViewResourceIds.email_Panel);

		tagValue = (TextView) view.findViewById(ViewResourceIds.tag_value);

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
		if (cofSubTitleView != null) {
			cofSubTitleView.setVisibility(View.GONE);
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

}
