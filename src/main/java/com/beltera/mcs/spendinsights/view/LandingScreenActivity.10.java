package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryRowBuilder;
import com.beltera.mcs.spendinsights.controller.CardAccountLoader;
import com.beltera.mcs.spendinsights.controller.SpendInsightsDataController;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener {

	private CardActionHandler cardsUtils;
	ArrayList<SummaryListAdapter.SummaryRow> cardItems;
	private BroadcastReceiver receiver;
	private CardAccountLoader accountController;
	private ArrayList<String> cardIds;
	private long lastClickTime = 0L;
	private boolean firstLaunch = false;
	private boolean errorShown = false;
	protected boolean cardsLoading = false;
	private boolean cardsPending = false;

	// Orders cards by payment due date; cards without a due date compare as equal
	public class PaymentDueDateComparator implements Comparator {
		public int compareByDueDate(OndotCard card, OndotCard otherCard) {
			try {
				if (card.getPaymentDueDate() != null && otherCard.getPaymentDueDate() != null) {
					return card.getPaymentDueDate().compareTo(otherCard.getPaymentDueDate());
				}
			} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
			}
			return 0;
		}

		@Override
		public int compare(Object o, Object o1) {
			try {
				return compareByDueDate((OndotCard) o, (OndotCard) o1);
			} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
				return 0;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger.d(StringDecoder.decode("", 5), StringDecoder.decode("", -21));

		cardIds = new ArrayList<>();
		if (getIntent().getBooleanExtra(StringDecoder.decode("", 5), false)) {
			Intent intent = UnmanagedCardsInfoActivity.createIntent(this);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}
		if (getIntent().getIntExtra(StringDecoder.decode("", 375), -1) != 1) {
			SpendInsightsDataController controller = new SpendInsightsDataController();
			controller.loadInsights(102, this, this);
			accountController = new CardAccountLoader();
			accountController.attachActivity(this);
		}

		if (receiver == null) {
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						LandingScreenActivity.this.requestAccountData();
					} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
					}
				}
			};
			registerReceiver(receiver, new IntentFilter(StringDecoder.decode("", 4)));
		}

		if (PushActionHandler.getSharedInstance().isNavigatingViaPush() && (firstLaunch || errorShown)) {
			PushActionHandler.getSharedInstance().sendBroadCast(this);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		controller = null;
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
	@Override
	public void onError(McsApiResponse<?> error) {
		dismissDialog();

	}
	@Override
	public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
		OndotTransaction currentTransaction;
		SummaryListAdapter.SummaryRow currentRow;
		SummaryRowBuilder currentItem;

		if (arg1 != null) {
			logger.d(StringLookup.decode(3, ""),
					StringLookup.decode(-53, "") + arg1.getTag());
		}

		if (arg1 != null
				&& arg1.getTag() != null
				&& arg1.getTag().equals(getString(StringResourceIds.PARAM_2))) {
			Intent transactionIntent = new Intent(LandingScreenActivity.this,
					TransactionDetailActivity.class);
			currentTransaction = (OndotTransaction) av.getAdapter()
					.getItem(pos);
			transactionIntent.putExtra(StringLookup.decode(1221, ""), cardIds);
			transactionIntent.putExtra(StringLookup.decode(67, ""), true);
			transactionIntent.putExtra(StringLookup.decode(59, ""), true);
			transactionIntent.putExtra(StringLookup.decode(6, ""),
					currentTransaction.getTransactionId());
			transactionIntent.putExtra(StringLookup.decode(3, ""),
					currentTransaction.getTransDate());
			transactionIntent.putExtra(StringLookup.decode(5, ""),
					StringLookup.decode(38, ""));
			startActivity(transactionIntent);
			return;
		}

		if(arg1 != null
				&& arg1.getTag() != null
				&& arg1.getTag().toString().equals(getString(StringResourceIds.PARAM_4))) {
			logger.d(StringLookup.decode(77, ""), StringLookup.decode(5, "") + arg1.getTag());
			DigitalWalletModel digitalWalletModel = (DigitalWalletModel) av.getAdapter()
					.getItem(pos);
			if(digitalWalletModel.isCardCanAddToPush()) {
				openGooglePayForCard(digitalWalletModel);
			}
			return;
		}

		if (cardItems != null)
			currentRow = (SummaryListAdapter.SummaryRow) av.getAdapter().getItem(pos);
		else
			currentRow = null;

		if (currentRow != null && !currentRow.isHeader()) {
			if (currentRow.isExpandable()) {
				currentItem = (SummaryRowBuilder) currentRow;
				OndotCard currentCard = currentItem.getCard();
				Intent cardDetailIntent = new Intent(getApplicationContext(),
						CardDetailFragmentActivity.class);
				cardDetailIntent.putExtra(StringLookup.decode(187, ""), getCardIds());
				cardDetailIntent.putExtra(StringLookup.decode(6, ""),
						SavedItemsStore.getInstance(this).isFeatureSupported(
								StringLookup.decode(5, "")));
				cardDetailIntent.putExtra(StringLookup.decode(4, ""), currentCard.getcardId());
				getDrawerHelper().launch(cardDetailIntent, 1001, this);
			} else {
				currentItem = (SummaryRowBuilder) currentRow;
				OndotAccount currentAccount = currentItem.getAccount();
				Intent accountDetailIntent = new Intent(getApplicationContext(),
						AccountDetailActivity.class);
				accountDetailIntent.putExtra(StringLookup.decode(2623, ""),
						currentAccount.getAccountReferenceId());
				accountDetailIntent.putExtra(StringLookup.decode(3, ""), getAccountIds());

				startActivity(accountDetailIntent);
			}
		}
	}

	@Override
	protected void onPause(){
		super.onPause();

		if (cardsUtils != null) {
			cardsUtils.release();
		}
		cardsLoading = false;
		cardsPending = false;
		releaseControllers();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		Executors.newSingleThreadScheduledExecutor().schedule(this::focusAccessibility, 1000L, TimeUnit.MILLISECONDS);
	}
	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull
					String[] permissions,
			@NonNull
					int[] grantResults)
	{
		try {
			super.onRequestPermissionsResult(
					requestCode,
					permissions,
					grantResults);
			switch (requestCode) {
				case 1:
					if (grantResults.length > 0
							&& grantResults[0]
							== PackageManager
							.PERMISSION_GRANTED) {
						// Permission granted
						ClickToCallManager.getInstance()
								.onPermissionGranted();
					} else if (!ActivityCompat
							.shouldShowRequestPermissionRationale(
									this,
									StringDecoder.decode("", -49)))
					{
						// User permanently has
						// denied the call
						// permission
						ClickToCallManager.getInstance()
								.onPermissionPermanentlyDenied();
					} else {
						// Permission denied this
						// time
						ClickToCallManager.getInstance()
								.onPermissionDenied();
					}
					break;
				default:
					break;
			}
		} catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
		}
	}
	@Override
	public void onResponse(Map<String, Object> response) {
		dismissDialog();
		String alertMessage = "";
		Map responseMap = extractMap(response);
		int isAllowExpired = parseStatusCode(responseMap);
		String responseMessageKey = getOptionalString(response);

		if (responseMessageKey
				.equalsIgnoreCase(StringLookup.decode(-22, ""))) {
			fetchServerConfig(false);
			return;
		}

		// Show the message
		if (!responseMessageKey.equalsIgnoreCase(StringLookup.decode(5, ""))
				&& !responseMessageKey.equalsIgnoreCase(StringLookup.decode(6, ""))
				&& responseMap != null && isAllowExpired != 0) {
			try {
				// If response contains the message simply display the message
				if (responseMap.containsKey(StringLookup.decode(38, ""))
						&& (responseMap.get(StringLookup.decode(4, "")) != null)
						&& (responseMap.get(StringLookup.decode(14, "")).toString().length() > 0)) {

					alertMessage = responseMap.get(StringLookup.decode(589, "")).toString();
				}
				// Otherwise first find the corresponding asset string and
				// then replace placeholders with params
				else if (responseMap.containsKey(StringLookup.decode(39, ""))
						&& (responseMap.get(StringLookup.decode(-14, "")) != null)) {
					String msgCode = responseMap.get(StringLookup.decode(1833, "")).toString();
					alertMessage = AssetStringStore.getInstance()
							.getFirstAvailable(
									getApplicationContext(),
									msgCode,
									null);

					if (responseMap.containsKey(StringLookup.decode(945, ""))
							&& alertMessage
							.contains(StringLookup.decode(3, ""))) {
						alertMessage = AssetStringStore
								.replacePlaceholders(alertMessage,
										responseMap.get(StringLookup.decode(5, "")));
					}
				}

			} catch (ClassCastException e) {
				logger.d(StringLookup.decode(117, ""),
						StringLookup.decode(94, "")
								+ e);
			}

			if (alertMessage.length() > 0)
				showAlert(alertMessage, false);
		}
	}

}
