package com.beltera.mcs.spendinsights.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.controller.SpendInsightsDataController;
import com.beltera.mcs.spendinsights.interfaces.BooleanCallback;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener,
		ServiceCallbacks, StatusCallback, ObjectCallback,
		AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener,
		WorkflowListener, ClickToCallManager.CallListener {
	private static final int REQUEST_SINGLE_CARD_ACTIVITY = 200;
	private static final int REQUEST_APP_RATE_PROMPT_EVENT = 102;
	private boolean fromBundle = false;
	private boolean autoOpenFlag = false;
	private boolean firstLoad = true;
	private String crdNo = "";
	private TextView titleText;
	private TextView accountsTitle;
	private BroadcastReceiver receiver;

	private BooleanCallback insightsCallback;

	ArrayList<DigitalWalletAdapter.Item> walletItems;
	private SummaryListAdapter summaryAdapter;
	private SpendInsightsDataController insightsController;
	private String accountId;
	private String cardGroupId;
	private String selectedCardNumber;
	private ArrayList<String> itemLabels;
	private ShimmerFrameLayout shimmerLayout;
	protected boolean cardsLoading = false;

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.handleActivityResult(requestCode, resultCode, data);
			if (requestCode == REQUEST_SINGLE_CARD_ACTIVITY) {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						selectedCardNumber = data.getStringExtra(StringDecoder.decode("", 153));
					}
				}

			} else if (requestCode == REQUEST_APP_RATE_PROMPT_EVENT) {
				String dlgMessage;
				String dlgTitle;
				if (resultCode == Activity.RESULT_OK) {
					String cardName = Integer.parseInt("0") != 0 ? null
							: AssetStringStore.getCardName(getApplicationContext(), accountId, cardGroupId);
					dlgMessage = String.format(
							getResources().getString(
									StringResourceIds.app_text_card__is_set_as_default),
							cardName,
							crdNo.substring(crdNo.length() - 4));
				} else {
					dlgMessage = getResources().getString(
							StringResourceIds.app_text_card__could_not_set_as_default);
				}
				dlgTitle = Integer.parseInt("0") == 0 ? getString(StringResourceIds.app_appName_value)
						: null;
				OnDotDialogUtils
						.showDialog(this, new EmptyListenerAdapter() {
							@Override
							public void onConfirm() {
								if (resultCode == RESULT_OK) {
									AppRatePromptManager.getInstance(
											LandingScreenActivity.this).logEvent(
											AppRatingPromptEvent.DEFAULT_CARD_SET, true);
								}
							}

						}, dlgTitle, dlgMessage,
								getString(StringResourceIds.app_global_ok_text),
								null, null);
			} else {
				if (OndotConstants.isRefreshPending()) {
					OndotConstants.setRefreshPending(false);
					refreshDashboard(true, true,
							true);
				}

			}
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onMonthlyInsightChanged(final boolean isManualRefresh, MonthlyInsight monthlyInsight) {
		try {

			updateMonthHeader(monthlyInsight);

		} catch (ArrayOutOfBoundsException e) {

		}

	}

	@Override
	public void onActionConfirmed() {
		try {
			runConfirmedAction(this);
		} catch (ArrayOutOfBoundsException e) {

		}

	}

	@Override
	public void onActionCancelled() {
		cancelPendingAction();
	}

	@Override
	public void onCancel() {
		super.onCancel();
		if (Integer.parseInt("0") == 0) {
			shimmerLayout.f();
		}
		shimmerLayout.setVisibility(View.GONE);
		firstLoad = false;
		cardsLoading = false;
	}

	@Override
	public void setupViews() {
		if (SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) {
			return;
		}

		if (this.controller == null) {
			this.controller = new MenuRequestController(this, this);
		}

		if (fromBundle) {
			requestAccountData();
			fromBundle = false;
		} else {
			Intent intent = getIntent();

			if (intent.getIntExtra(
					StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 20, ""), -1) != 1) {

				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters
						.put(
								StringLookup.lookup(5, ""),
								CodeBuilder.codeFor(getApplicationContext()));
				controller.sendRequest(StringLookup.lookup(6, ""),
						parameters);

				parameters = new HashMap<String, Object>();
				parameters.put(StringLookup.lookup(833, ""),
						CodeBuilder.defaultCode());
				if (!OnDotAppUtils.isRestricted(this)) {
					if (SavedItemsStore.getInstance(this)
							.contains(
									StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 11, ""))) {
						controller.sendRequest(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 3, ""),
								parameters);
					}
				}

				if (autoOpenFlag) {
					autoOpenFlag = false;

					if (SavedItemsStore.getInstance(getApplicationContext())
							.contains(
									StringLookup.lookup(81 + 77, ""))
							&& !MCSUserModel
							.getSharedInstance(this)
							.systemMessageAlreadyDisplayed()) {

						controller.sendRequest(
								StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 3, ""),
								null);
					} else {
						Map<String, Object> statsList = new HashMap<String, Object>();
						int[] stats = new int[4];
						stats[0] = 0;
						stats[1] = 1;
						stats[2] = 5;
						int i = 11;
						stats[3] = i;
						int count = DeviceInfoUtils.encodeFlags(stats);

						statsList.put(
								StringLookup.lookup(429, ""),
								count);

						controller.sendRequest(
								StringLookup.lookup(119, ""),
								statsList);
					}

					MCSUserModel modelData = MCSUserModel
							.getSharedInstance(this);
					modelData.systemMessageAlreadyDisplayed(false);

					Map<String, Object> parametersCpyOp = new HashMap<String, Object>();
					parametersCpyOp.put(StringLookup.lookup(89, ""),
							Boolean.TRUE);
					parametersCpyOp
							.put(StringLookup.lookup(3, ""),
									null);
					parametersCpyOp
							.put(StringLookup.lookup(224, ""),
									null);
					controller.sendRequest(StringLookup.lookup(6, ""),
							parametersCpyOp);
				}

				setUpBurgerMenu();

				registerListeners(this, this);
			}

		}

	}

	public void setInsightsCallback(BooleanCallback insightsCallback) {
		try {
			this.insightsCallback = insightsCallback;
		} catch (ArrayOutOfBoundsException e) {

		}
	}

	/**
	 * Orders cards by payment due date.
	 */
	public class PaymentDueDateComparator implements Comparator {

		public int compareDueDates(OndotCard lhs, OndotCard rhs) {
			try {
				if (lhs.getPaymentDueDate() != null && rhs.getPaymentDueDate() != null) {
					return lhs.getPaymentDueDate().compareTo(rhs.getPaymentDueDate());
				}
			} catch (ArrayOutOfBoundsException e) {
			}
			return 0;

		}

		// Compare the Object after down casting
		@Override
		public int compare(Object arg0, Object arg1) {
			try {
				return compareDueDates((OndotCard) arg0,
						(OndotCard) arg1);
			} catch (ArrayOutOfBoundsException e) {
				return 0;
			}
		}

	}

	@Override
	public void requestRequiredPermission() {
		ActivityCompat.requestPermissions(
				this, new String[]{Integer.parseInt("0") == 0 ? StringLookup.lookup(28, "") : null}, 1);
	}

	@Override
	public void onMonthlyInsight(final boolean isManualRefresh, MonthlyInsight monthlyInsight) {
		updateMonthHeader(monthlyInsight);
		if (isManualRefresh) {
			loadMerchantInsightTransactions(monthlyInsight);
		}
	}

}
