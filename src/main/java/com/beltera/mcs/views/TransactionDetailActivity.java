/*
 * Shows one or more card transactions in a swipeable pager and lets the user act on the one on
 * screen. onCreate starts cursor loader 0, and refreshData may start loader 1. Each loaded cursor
 * is turned into OndotTransaction objects by a TransactionListTask, and onTransactionsLoaded
 * builds the page list, hands it to TransactionDataManager and selects the current page. The
 * TransactionsCurrentValue singleton holds the selected transaction's id, time, memo, dispute flag
 * and tag; the request methods read it and page changes rewrite it. Server requests go through the
 * inherited controller field, which is swapped between TransactionActionController and
 * CardActionController on demand, and every response comes back through onData.
 */
package com.beltera.mcs.views;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager2.widget.ViewPager2;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.CardActionController;
import com.beltera.mcs.controller.DeviceInfoController;
import com.beltera.mcs.controller.TransactionActionController;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.push.actions.ActionHandler;
import com.beltera.mcs.sdk.internal.api.response.UserSettingsLoader;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.cards.CardQueries;
import com.beltera.mcs.views.controlsalerts.ControlsAlertsActivity;
import com.beltera.mcs.views.transaction.TransactionDataManager;
import com.beltera.mcs.views.transaction.TransactionDetailsFragment;
import com.beltera.mcs.views.transaction.TransactionListTask;
import com.beltera.mcs.views.transaction.TransactionPagerAdapter;
import com.beltera.mcs.widgets.CustomDialog;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDetailActivity extends BaseDrawerActivity
		implements AdapterView.OnItemClickListener, EventListener, TransactionListTask.OnTransactionsLoadedListener {

	/**
	 * Handed out by getItemClickListener; every click it receives is dispatched by view id in
	 * onViewClick.
	 */
	private View.OnClickListener itemClickListener=this::onViewClick;
	private ViewPager2 viewPager;
	private TransactionPagerAdapter pagerAdapter;
	private DeviceInfoController deviceInfoController;
	/**
	 * Task that turns the cursor of loader 0 into transactions; a running one is cancelled before
	 * it is replaced and in onDestroy.
	 */
	private TransactionListTask dataTask;
	/**
	 * Ids taken from the intent in onCreate, or rebuilt by onSecondaryTransactions. Both list
	 * tasks receive them, and setupViews sends them as the request ids when the list is non-empty.
	 */
	private ArrayList<String> transactionIds;
	/**
	 * Non-null while the OTO dialog is up, so showOtoPopup opens at most one at a time;
	 * onOtoDismissed clears it.
	 */
	private CustomDialog otoDialog;
	/**
	 * Last transaction handed to showOtoPopup, even when no dialog was shown; openControlsAlerts
	 * reads its card reference id.
	 */
	private OndotTransaction currentTransaction;
	/**
	 * Card reference read from the intent in onCreate; used for asset message lookups and passed
	 * on to ControlsAlertsActivity.
	 */
	private String cardReferenceId;
	/**
	 * Chooses the key for transactions, getTransactionId when true and getTransactionReferenceId
	 * otherwise, and which payload keys requests use.
	 */
	private boolean useTransactionId = false;
	/**
	 * When true, refreshData skips loader 1 and results are appended in the order received instead
	 * of being status-sorted.
	 */
	private boolean useCachedList = false;
	/**
	 * Lets onResume skip the refresh request on the activity's first resume.
	 */
	private boolean firstResume = true;
	private TransactionListTask secondaryTask;
	/**
	 * Backing list for the pager, in page order; position n here is page n.
	 */
	ArrayList<OndotTransaction> transactions;
	/**
	 * Set by preloadNeighbours after its first run, so neighbours are preloaded only once per
	 * activity instance.
	 */
	private boolean adjacentLoaded = false;
	boolean launchedFromPush=false;
	/**
	 * Status read from the intent in refreshData, -1 when absent. The values 500 and 501 start
	 * device info there and redirect to TransactionActivity in onError2.
	 */
	int statusCode=-1;
	/**
	 * Last non-empty result delivered while launched from a push; onError2 retries loader 0 only
	 * while this is still empty.
	 */
	private List<OndotTransaction> pendingTransactions = new ArrayList<>();
	/**
	 * Column list used by the CursorLoaders for both loader ids.
	 */
	static final String[] projection;

	static {
		projection = new String[]{StringDecoder.decode("", 301), StringDecoder.decode("", 891), StringDecoder.decode("", 150), StringDecoder.decode("", 1265), StringDecoder.decode("", 6), StringDecoder.decode("", 5), StringDecoder.decode("", 2891), StringDecoder.decode("", -84), StringDecoder.decode("", 3), StringDecoder.decode("", 1647), StringDecoder.decode("", 2109), StringDecoder.decode("", 199), StringDecoder.decode("", 1425), StringDecoder.decode("", 159), StringDecoder.decode("", 81), StringDecoder.decode("", -48), StringDecoder.decode("", 1845), StringDecoder.decode("", 1147), StringDecoder.decode("", 4), StringDecoder.decode("", 89), StringDecoder.decode("", 201), StringDecoder.decode("", 6), StringDecoder.decode("", 1519), StringDecoder.decode("", 103), StringDecoder.decode("", -43), StringDecoder.decode("", 99), StringDecoder.decode("", 1947), StringDecoder.decode("", 113), StringDecoder.decode("", -12), StringDecoder.decode("", 5), StringDecoder.decode("", -84), StringDecoder.decode("", 3), StringDecoder.decode("", 178), StringDecoder.decode("", 54), StringDecoder.decode("", 207), StringDecoder.decode("", -28), StringDecoder.decode("", 173), StringDecoder.decode("", 5), StringDecoder.decode("", 945), StringDecoder.decode("", 2583), StringDecoder.decode("", 1947), StringDecoder.decode("", 115), StringDecoder.decode("", 142), StringDecoder.decode("", 4), StringDecoder.decode("", 82), StringDecoder.decode("", 84), StringDecoder.decode("", 4), StringDecoder.decode("", 4), StringDecoder.decode("", 45), StringDecoder.decode("", 6), StringDecoder.decode("", 244), StringDecoder.decode("", 30), StringDecoder.decode("", 3), StringDecoder.decode("", 1071), StringDecoder.decode("", 945), StringDecoder.decode("", 3213)};
	}

	/**
	 * After the base handling, a null error is ignored. A matching error combined with status 500
	 * or 501 replaces this screen with TransactionActivity. A matching error on a push launch that
	 * has not yet received transactions restarts loader 0 instead.
	 */
	@Override

	public void onError2(String error) {
		super.onError2(error);
		if(error==null){
			return;
		}
		if (error.equalsIgnoreCase("") && ( statusCode==500 ||statusCode==501 )) {
			startActivity(new Intent(this, TransactionActivity.class));
			finish();
		}
		else if(error.equalsIgnoreCase("") && launchedFromPush && pendingTransactions.isEmpty()){
			LoaderManager.getInstance(this).restartLoader(0, null, this);
		}
	}

	/**
	 * Raw-typed loader callback; it casts the data and forwards it to onCursorLoaded.
	 */
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onCursorLoaded(loader, (Cursor) data);
	}

	/**
	 * A loader 0 result always starts the primary list task. A loader 1 result starts the
	 * secondary task only when the cursor has rows. Either way loader 1 is destroyed one second
	 * later, and onSecondaryTransactions restarts it when a push names another transaction.
	 */
	@Override
	public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
		super.onCursorLoaded(loader, data);
		if (loader.getId() == 0) {
			startTransactionListTask(data);
		} else if (loader.getId() == 1) {
			if (data.getCount() > 0) {
				startSecondaryLoad(data);
			}
			new Handler(Looper.getMainLooper()).postDelayed(this::destroySecondaryLoader, 1000L);
		}
	}

	private void destroySecondaryLoader() {
		LoaderManager.getInstance(this).destroyLoader(1);
	}

	/**
	 * A result code of 100 from a launched screen re-requests the current transaction's details.
	 */
	@Override

	public void onResult(int requestCode, int resultCode, Intent data) {
		super.onResult(requestCode, resultCode, data);
		if (resultCode == 100) {
			startTransactionRequest();
		}
	}

	/**
	 * Loader 0 narrows its URI to a single row by appending the event id to CONTENT_URI, but only
	 * when both the event id and time extras are present; otherwise it queries the whole table.
	 * Loader 1 needs an id extra and returns null without it. Any other id also gets null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		if (id == 0) {
			final String internalEventId = getIntent()
					.getStringExtra(StringLookup.decode(65, ""));
			final String transactionTimeString = getIntent()
					.getStringExtra(StringLookup.decode(13 * 9, ""));
			final Uri search;
			if (internalEventId != null && transactionTimeString != null) {
				search = Uri.parse(TransactionsProvider.CONTENT_URI
						+ "" + internalEventId);
			} else {
				search = TransactionsProvider.CONTENT_URI;
			}
			return new CursorLoader(this, search, projection, null, null, StringLookup.decode(125, ""));
		} else if (id == 1) {
			final String intentId = getIntent().getStringExtra(StringLookup.decode(-71 + 121, ""));
			if (intentId != null) {
				final String transactionSubset = "" + intentId;
				final Uri uri = Uri.parse(TransactionsProvider.CONTENT_URI + transactionSubset);
				return new CursorLoader(this, uri, projection, null, null, StringLookup.decode(225, ""));
			} else {
				return null;
			}
		} else {
			return null;
		}
	}


	/**
	 * Sends the first detail request. The ids come from transactionIds when that list is
	 * non-empty; otherwise they are the single id from the intent. The intent timestamp defaults
	 * to Long.MIN_VALUE, so it is sent only when it is positive. The flags value is built from {0,
	 * 2}, with 1 added to the array when the feature check passes.
	 */
	@Override
	public void setupViews() {

		// Reuses the controller only if it is already a TransactionActionController;
		// sendTransactionEvent and sendAnalyticsEvent may have swapped it for a
		// CardActionController.
		if (!(controller instanceof TransactionActionController)) {
			controller = new TransactionActionController(this, this);
			controller.init();
		}
		ArrayList<String> ids = new ArrayList<>();
		final ArrayList<Long> idsTimeStamps = new ArrayList<>();
		if (transactionIds != null && !transactionIds.isEmpty()) {
			ids = transactionIds;
		} else {
			ids.add(getIntent().getStringExtra(StringLookup.decode(3, "")));
		}

		final long value = getIntent().getLongExtra(StringLookup.decode(10, ""), Long.MIN_VALUE);

		if (value > 0) {
			idsTimeStamps.add(value);
		}

		Map<String, Object> data = new HashMap<>();
		if (useTransactionId) {
			data.put(StringLookup.decode(3, ""), ids);
			if (!idsTimeStamps.isEmpty()) {
				data.put(StringLookup.decode(89, ""), idsTimeStamps);
			}
		} else {
			data.put(StringLookup.decode(6, ""), ids);
		}
		final boolean enrichEnabled = SavedItemsStore.getInstance(this)
				.isFeatureSupported(StringLookup.decode(6, ""));
		final int flags = enrichEnabled ? DeviceInfoUtils
				.sumPowersOfTwo(new int[]{0, 2, 1})
				: DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 2});
		data.put(StringLookup.decode(3, ""), flags);
		data.put(StringLookup.decode(4, ""), StringLookup.decode(1, ""));
		controller.sendRequest(StringLookup.decode(60, ""), data);

	}

	public View.OnClickListener getItemClickListener() {

		return itemClickListener;
	}

	/**
	 * Null until the first non-empty load reaches updateTransactionPager.
	 */
	public TransactionPagerAdapter getPagerAdapter() {

		return pagerAdapter;
	}

	/**
	 * Rebuilds the screen. It inflates the layout, sets the title and reads the status and the two
	 * boolean flags from the intent; each flag is read only when the extras contain its key. It
	 * starts loader 1 unless the cached list is used, seeds the current transaction id from the
	 * intent and resets the transaction list to empty.
	 */
	@Override
	public void refreshData() {

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringLookup.decode(5, ""));
		final View contentView = inflater.inflate(LayoutIds.mcs_layout_transaction_details, null);
		replaceContent(contentView);
		setupTitleBar(true, true, false,
				getString(StringResourceIds.app_title_transaction_details));

		Intent intent = getIntent();
		statusCode=intent.getIntExtra(StringLookup.decode(16 + 20, ""), -1);
		// Device info is fetched only for status 500 or 501 when no cards are known.
		if((statusCode==500 || statusCode==501) && !CardQueries.hasCards()){
			startDeviceInfo();
		}

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(StringLookup.decode(-35 - -43, ""))) {
				useTransactionId = getIntent().getBooleanExtra(StringLookup.decode(795 / 128, ""), false);
			}
		}
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(StringLookup.decode(835 / 238, ""))) {
				useCachedList = getIntent().getBooleanExtra(StringLookup.decode(15 * 55, ""), false);
			}
		}
		if(!useCachedList) {
			LoaderManager.getInstance(this).initLoader(1, null, this);
		}
		// The intent extra used for the current id depends on useTransactionId, so the id matches
		// the key used for the pager pages.
		if (useTransactionId) {
			TransactionsCurrentValue.getSharedInstance()
					.setCurrentTransactionId(getIntent().getStringExtra(StringLookup.decode(-64 - 9, "")));
		}
		else{
			TransactionsCurrentValue.getSharedInstance().setCurrentTransactionId(getIntent().getStringExtra(StringLookup.decode(51 * 31, "")));

		}

		viewPager = findViewById(ViewIds.myViewPager);
		// Keeps one page on each side of the visible page alive.
		viewPager.setOffscreenPageLimit(1);
		transactions = new ArrayList<>();
	}

	/**
	 * Leaves the screen only when there is no current fragment or its collapseDetails returns
	 * true; otherwise the press is consumed and the activity stays open.
	 */
	@Override
	public void onBackPressed() {

		TransactionDetailsFragment currentFragment=pagerAdapter==null?null:pagerAdapter.getFragment(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
		if (currentFragment==null || currentFragment.collapseDetails()==true)
		 {
			this.broadcastLogout();
			super.onBackPressed();
		}

	}

	/**
	 * Routes server responses by their result name. One name triggers a non-forced server config
	 * fetch and stops. Three names are ignored entirely. One name sends a follow-up detail request
	 * for the current transaction. When a status map is present, its status selects either the
	 * success handling or the error message handling.
	 */
	@Override
	public void onData(Map<String, Object> data) {

		if (data == null) {
			return;
		}
		final String result = getOptionalString(data);

		if (result.equalsIgnoreCase(StringDecoder.decode("", 122))) {
			fetchServerConfig(false);
			return;
		}
		// Responses matching any of these three names skip all handling below.
		if (!result.equalsIgnoreCase(StringDecoder.decode("", 585))
				&& !result.equalsIgnoreCase(StringDecoder.decode("", -12))
				&& !StringDecoder.decode("", 194).equalsIgnoreCase(result)) {
			if (result.equalsIgnoreCase(StringDecoder.decode("", 3))) {
				if (!(controller instanceof TransactionActionController)) {
					controller = new TransactionActionController(this, this);
					controller.init();
				}
				final Map<String, Object> data1 = new HashMap<>();
				// Both branches read the same current id; putTransactionId picks the payload key
				// from the intent flag.
				final String txnIdentifier = useTransactionId
						? TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId()
						: TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId();
				putTransactionId(txnIdentifier, data1);
				data1.put(StringDecoder.decode("", 2695),
						TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
				data1.put(StringDecoder.decode("", 56), StringDecoder.decode("", 152));
				controller.sendRequest(StringDecoder.decode("", 826 / 157), data1);
			}

			if (data.containsKey(StringDecoder.decode("", 6))) {
				final Map<String, Object> map = (Map<String, Object>) data.get(StringDecoder.decode("", 735));
				if (map==null){
					return;
				}
				// The status is parsed from text, so a missing or non-numeric value throws.
				final int status = Integer.parseInt(map.get(StringDecoder.decode("", 4)).toString());
				// Labelled block so that the override dialog can jump straight to the
				// partial-success check after it.
				statusHandling:
				{
					// Statuses -1 and 2 take the error path and 0 takes the success path. Any
					// other status falls through without a message.
					if (status != -1 && status != 2) {
						if (status == 0) {
							if (result.equals(StringDecoder.decode("", 14))) {
								UserSettingsLoader.parseSettings(data);
							} else if (result.equalsIgnoreCase(StringDecoder.decode("", 75))) {
								final String assetString;
								// A non-empty message in the map is used as given. Otherwise the
								// text is looked up by asset key for this card's reference id.
								if (!hasNonNullKey(map, StringDecoder.decode("", 14))
										|| map.get(StringDecoder.decode("", 5)).toString().length() <= 0) {
									assetString = AssetStringStore.getInstance()
											.getFirstAvailable(this,
													map.get(StringDecoder.decode("", 162)).toString(),
													cardReferenceId);
								} else {
									assetString = map.get(StringDecoder.decode("", 76)).toString();
								}
								// Placeholders are filled only when the map carries the
								// replacement value and the text contains the marker.
								final String transformedMessage = map.containsKey(StringDecoder.decode("", 1845))
										&& assetString.contains(StringDecoder.decode("", 18))
										? AssetStringStore
										.replacePlaceholders(assetString, map.get(StringDecoder.decode("", 1121)))
										: assetString;
								showDialog(null,
										getString(StringResourceIds.app_appName_value),
										transformedMessage,
										getString(StringResourceIds.app_global_ok_text),
										null, null);
							} else {
								startTransactionRequest();
							}
						}
					} else {
						String message;
						// Message precedence: non-empty direct text first, then an asset lookup,
						// and finally an empty message.
						if (map.containsKey(StringDecoder.decode("", 5)) && map.get(StringDecoder.decode("", 1617)) != null && map.get(StringDecoder.decode("", 5)).toString().length() > 0) {
							message = map.get(StringDecoder.decode("", 1677)).toString();
						} else if (map.containsKey(StringDecoder.decode("", 53)) && map.get(StringDecoder.decode("", 51)) != null) {
							message = AssetStringStore.getInstance().getFirstAvailable(this,
									map.get(StringDecoder.decode("", 124)).toString(), cardReferenceId);
						} else {
							message = "";
						}
						if (map.containsKey(StringDecoder.decode("", 5))
								&& message.contains(StringDecoder.decode("", 2))) {
							message = AssetStringStore.replacePlaceholders(message, map.get(StringDecoder.decode("", 203)));
						}
						if (result.equalsIgnoreCase(StringDecoder.decode("", 3))) {
							final Object errorCode = map.get(StringDecoder.decode("", 31));
							// A specific error code on this result opens the override dialog
							// instead of a plain alert; showOverrideDialog itself does nothing for
							// an empty message.
							if (TextUtils.equals(errorCode.toString(), StringDecoder.decode("", 59 * 29))) {
								showOverrideDialog(message);
								break statusHandling;
							}
						}
						if (result.equalsIgnoreCase(StringDecoder.decode("", 20))) {
							showDialog(null,
									getString(StringResourceIds.app_appName_value),
									message,
									getString(StringResourceIds.app_global_ok_text),
									null, null);
						} else {
							showAlert(message, false);
						}
					}
				}
				// Runs after the status block for every status. An extracted status of 4 reports
				// partial success.
				if (result.equalsIgnoreCase(StringDecoder.decode("", -35))) {
					final Map<String, Object> responseMap = extractMap(data);
					if (parseStatusCode(responseMap) == 4) {
						showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_transactions),
								true);
					}
				}
			}
		}
	}

	/**
	 * Refreshes the current page's fragment, passing false. Any failure, including a pager adapter
	 * that does not exist yet, is logged rather than thrown.
	 */
	@Override
	public void onValue(String cardReferenceId, String message) {

		try {
			final TransactionDetailsFragment tpf = pagerAdapter
					.getFragment(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
			tpf.refreshContent(false);
		} catch (Exception e) {
			logger.error(StringLookup.decode(32 - 8, ""), e.getMessage(), e);
		}
	}

	@Override
	public void onEvent(String name, Object param) {
	}

	/**
	 * Re-requests details for the transaction currently selected in TransactionsCurrentValue. It
	 * is called on each resume after the first, on result code 100 and from the default branch of
	 * a status-0 response.
	 */
	public void startTransactionRequest() {

		if (!(controller instanceof TransactionActionController)) {
			controller = new TransactionActionController(this, this);
			controller.init();
		}
		final ArrayList<String> ids = new ArrayList<>();
		final ArrayList<Long> idsTimeStamps = new ArrayList<>();
		final Map<String, Object> data = new HashMap<>();

		// The stored time is read as an object and checked for null before it is unboxed; only
		// positive times are sent.
		if (TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime() != null) {
			final long value = TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime();
			if (value > 0) {
				idsTimeStamps.add(value);
			}
		}

		if (useTransactionId) {
			ids.add(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
			data.put(StringDecoder.decode("", 19), ids);
			if (!idsTimeStamps.isEmpty()) {
				data.put(StringDecoder.decode("", 6), idsTimeStamps);
			}
		} else {

			ids.add(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
			data.put(StringDecoder.decode("", 1323), ids);
		}

		final SavedItemsStore options = SavedItemsStore.getInstance(this);
		final boolean enrich = options.isFeatureSupported(StringDecoder.decode("", 1321 / 196));
		final int flags = enrich
				? DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 2, 1})
				: DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 2});
		data.put(StringDecoder.decode("", 3), flags);
		data.put(StringDecoder.decode("", 15), StringDecoder.decode("", 106));

		controller.sendRequest(StringDecoder.decode("", -1 - -35), data);
	}

	/**
	 * Converts a position to the direction value that is sent. Positions 1 and 2 pass through
	 * unchanged, 3 becomes 4, and anything else, including 0, becomes 0.
	 */
	protected int mapDirection(final int position) {

		switch (position) {
			case 1:
			case 2:
				return position;
			case 3:
				return 4;
			default:
				return 0;
		}
	}

	/**
	 * Switches the controller to a CardActionController if needed and sends the current id, the
	 * current time, the mapped direction and a fixed value of 2.
	 */
	public void sendTransactionEvent(final int position) {

		if (!(controller instanceof CardActionController)) {
			controller = new CardActionController(this, this);
			controller.init();
		}
		final Map<String, Object> data = new HashMap<>();

		data.put(StringLookup.decode(141, ""),
				TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
		data.put(StringLookup.decode(121, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
		data.put(StringLookup.decode(12, ""), mapDirection(position));
		data.put(StringLookup.decode(19, ""), 2);
		controller.sendRequest(StringLookup.decode(133, ""), data);
	}

	/**
	 * Same payload shape as sendTransactionEvent, except that the event text replaces the
	 * direction and the fixed value is 1.
	 */
	public void sendAnalyticsEvent(final String stringEvent) {

		if (!(controller instanceof CardActionController)) {
			controller = new CardActionController(this, this);
			controller.init();
		}

		final Map<String, Object> data = new HashMap<>();

		data.put(StringDecoder.decode("", 495),
				TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
		data.put(StringDecoder.decode("", 144), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
		data.put(StringDecoder.decode("", 41), stringEvent);
		data.put(StringDecoder.decode("", 155), 1);
		controller.sendRequest(StringDecoder.decode("", 638 / 98), data);

	}

	/**
	 * The string coordinates are always sent. The Location's numeric longitude and latitude are
	 * added only when a Location is given.
	 */
	public void sendLocationEvent(final String latitude, final String longitude, final Location location) {

		if (!(controller instanceof TransactionActionController)) {
			controller = new TransactionActionController(this, this);
			controller.init();
		}

		final Map<String, Object> data = new HashMap<>();

		data.put(StringLookup.decode(62, ""), latitude);
		data.put(StringLookup.decode(37, ""), longitude);
		if (location != null) {
			data.put(StringLookup.decode(-7, ""), location.getLongitude());
			data.put(StringLookup.decode(4, ""), location.getLatitude());
		}
		controller.sendRequest(StringLookup.decode(168, ""), data);

	}

	/**
	 * Stays on the first page when it is already shown.
	 */
	public void goToPrevious(final CircleImageView prevImageButton, final CircleImageView nextImage) {

		ViewPager2 pager = viewPager;
		final int current = pager.getCurrentItem();
		if (current > 0) {
			pager.setCurrentItem(current - 1);
		}
	}

	/**
	 * Moves one page forward while the current index is below the adapter's item count.
	 */
	public void goToNext(final CircleImageView nextImageButton, final CircleImageView prevImage) {

		final ViewPager2 pager = viewPager;
		final int current = pager.getCurrentItem();
		if (current < pagerAdapter.getItemCount()) {
			pager.setCurrentItem(current + 1);
		}
	}

	/**
	 * Builds the override dialog. The message is rendered as HTML and an outside touch does not
	 * close it. Button 1 opens controls and alerts, and button 2 only dismisses.
	 */
	private void showOverrideDialog(final String message) {

		if (TextUtils.isEmpty(message)) {
			return;
		}
		final String title = getString(StringResourceIds.app_instant_view_override_time_expired_title);
		final String cancelText = getString(StringResourceIds.app_global_cancel_text);
		final String overrideText = getString(StringResourceIds.app_instant_view_override_time_expired_controls);
		final CustomDialog dialog = new CustomDialog(this, cancelText, overrideText);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(title);
		dialog.setMessageStyle(Html.fromHtml(message), getColor(ColorResources.lighter_black), 14);
		dialog.setIcon(DrawableResources.app_icon);
		dialog.setButton1(overrideText, view -> openControlsAlerts(dialog, view));
		dialog.setButton2(cancelText, view -> dismissDialog(dialog, view));
		dialog.show();
	}

	private static void dismissDialog(CustomDialog dialog, View view) {

		dialog.dismiss();
	}

	/**
	 * Needs currentTransaction to have been set by an earlier showOtoPopup call, because its card
	 * reference id is put into the intent.
	 */
	private void openControlsAlerts(CustomDialog dialog, View view) {

		dialog.dismiss();
		Intent intentControlsAlerts = new Intent(this, ControlsAlertsActivity.class);
		intentControlsAlerts.putExtra(StringDecoder.decode("", 43), 6);
		intentControlsAlerts.putExtra(StringDecoder.decode("", 61), StringDecoder.decode("", 3));
		intentControlsAlerts.putExtra(StringDecoder.decode("", 3), currentTransaction.getCardReferenceId());
		intentControlsAlerts.putExtra(StringDecoder.decode("", 57), cardReferenceId);
		startActivity(intentControlsAlerts);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

	/**
	 * Uses the same key choice as bindTransactionAt, so the id found matches the fragment lookup.
	 */
	private String getTransactionIdAt(int index) {
		if (useTransactionId) {
			return transactions.get(index).getTransactionId();
		} else {
			return transactions.get(index).getTransactionReferenceId();
		}
	}

	/**
	 * Falls back to 0 when nothing matches, so an unknown id selects the first page. For example,
	 * a list [a, b, c] searched for "b" gives 1, and searching for "z" gives 0. indexOf returns
	 * the first element that is equal to the match.
	 */
	final int indexOfTransaction(String id, ArrayList<OndotTransaction> list) {
		for (OndotTransaction transaction : list) {
			if (useTransactionId ? transaction.getTransactionId().equals(id)
					: transaction.getTransactionReferenceId().equals(id)) {
				return list.indexOf(transaction);
			}
		}
		return 0;
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	/**
	 * Rebuilds the list from the task results, refreshes the pager and then restores the
	 * selection. It finds the current id's page and jumps to it without animation, copies that
	 * transaction's memo, dispute and tag into TransactionsCurrentValue, and binds the fragment to
	 * the transaction. The progress state is reset whether or not results arrived.
	 */
	@Override
	public void onTransactionsLoaded(List<OndotTransaction> results) {

		// Cleared in place rather than replaced, because the page callback and
		// TransactionDataManager receive this same list object.
		if (transactions == null) {
			transactions = new ArrayList<>();
		} else {
			transactions.clear();
		}
		if (launchedFromPush && results != null && !results.isEmpty()) {
			pendingTransactions = results;
		}
		if(results!=null && results.isEmpty()==false) {
			if (useCachedList) {
				appendTransactions(results);
			} else {
				addTransactions(results);
			}
			updateTransactionPager();

			final String currentId = useTransactionId
					? TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId()
					: TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId();
			final TransactionDetailsFragment fragment = getPagerAdapter().getFragment(currentId);
			final int pos = indexOfTransaction(currentId, transactions);
			if (transactions.size() > pos) {
				viewPager.setCurrentItem(pos, false);
				if (fragment != null) {
					fragment.selectTransaction(pos);
					fragment.updateNavigationButtons();
				}
				final OndotTransaction transaction = transactions.get(pos);
				TransactionsCurrentValue.getSharedInstance().setCurrentMemo(transaction.getMemo());
				TransactionsCurrentValue.getSharedInstance().setDispute(transaction.isDispute());
				// An empty tag counts as 0. Any other tag must be numeric, and mapTagType then
				// converts it, for example "4" becomes 3.
				TransactionsCurrentValue.getSharedInstance().setSelectedTag(mapTagType(TextUtils.isEmpty(transaction.gettag()) ? 0 : Integer.parseInt(transaction.gettag())));
			}
			if (fragment != null) {
				final SavedItemsStore store = SavedItemsStore.getInstance(TransactionDetailActivity.this);
				// The fragment refreshes with true only when enrichment is supported and this
				// transaction has no enrichment data yet.
				boolean enrich = store.isFeatureSupported(StringDecoder.decode("", 37 - 34));
				final TransactionDataManager dataManager = TransactionDataManager.getInstance();
				// Reads position pos from the list that was just handed to TransactionDataManager
				// in updateTransactionPager.
				final OndotTransaction transaction = dataManager.getTransaction(pos);
				if (enrich && transactions.get(pos).getEnrichmentData() == null) {
					try {
						fragment.setTransaction(transaction).refreshContent(true);
					} catch (Exception ignored) {
					}
				} else {
					try {
						fragment.setTransaction(transaction).refreshContent(false);
					} catch (Exception ignored) {
					}
				}
				showOtoPopup(transaction);
			}
		}
		setProgressState(8, 8, 0, null);
	}

	/**
	 * A stable partition: transactions whose status matches keep their order and go first, then
	 * the rest keep theirs. A null status counts as not matching. For example, [A other, B match,
	 * C other, D match] becomes [B, D, A, C].
	 */
	private void addTransactions(final List<OndotTransaction> results) {
		final ArrayList<OndotTransaction> matching = new ArrayList<>();
		final ArrayList<OndotTransaction> others = new ArrayList<>();

		for (final OndotTransaction transaction : results) {
			if (transaction.gettransStatus() != null && transaction.gettransStatus().equalsIgnoreCase(StringLookup.decode(6, ""))) {
				matching.add(transaction);
			} else {
				others.add(transaction);
			}
		}
		// transactions with the matching status come first
		transactions.addAll(matching);
		transactions.addAll(others);
	}

	private void appendTransactions(List<OndotTransaction> results) {
		transactions.addAll(results);
	}

	/**
	 * Maps a stored tag number to the selected tag. 1 and 2 pass through unchanged, 4 becomes 3,
	 * and everything else, including 3, becomes 0.
	 */
	int mapTagType(final int position) {

		switch (position) {
			case 1:
			case 2:
				return position;
			case 4:
				return 3;
			default:
				return 0;
		}
	}

	/**
	 * Does nothing once the activity is finishing. The manager gets the list before the adapter is
	 * created or notified. The first call creates the adapter and registers the page callback a
	 * single time; later calls only notify the adapter.
	 */
	private void updateTransactionPager() {

		if (isFinishing()) {
			return;
		}
		TransactionDataManager manager = TransactionDataManager.getInstance();
		manager.setTransactions(transactions, useTransactionId);

		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		} else {
			pagerAdapter = new TransactionPagerAdapter(this, useTransactionId);
			viewPager.setAdapter(pagerAdapter);
			// Each swipe shows a possible OTO popup for the new page and then binds it as the
			// current transaction.
			viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageSelected(int position) {
					// Show OTO popup when user swipes to a transaction
					showOtoPopup(transactions.get(position));
					bindTransactionAt(position);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
			});
		}
	}

	/**
	 * Gives the pages on either side their transaction and loads their sections if their fragments
	 * exist. There is no previous page at index 0 and no next page at the last index. The flag
	 * limits this to the first bind.
	 */
	private void preloadNeighbours(int index) {
		if (adjacentLoaded) return;
		if (index > 0) {
			TransactionDetailsFragment prev = pagerAdapter
					.getFragment(getTransactionIdAt(index - 1));
			if (prev != null)
				prev.setTransaction(transactions.get(index - 1)).loadSections();
		}
		if (index < transactions.size() - 1) {
			TransactionDetailsFragment next = pagerAdapter
					.getFragment(getTransactionIdAt(index + 1));
			if (next != null)
				next.setTransaction(transactions.get(index + 1)).loadSections();
		}
		adjacentLoaded = true;
	}

	/**
	 * Makes the page at index the current transaction by copying its id, time, memo, dispute flag
	 * and mapped tag into TransactionsCurrentValue. It then checks preferences for a pending
	 * refresh stored under this id; when the stored value equals the id, restoreState replays the
	 * saved progress. An index past the end is ignored.
	 */
	private void bindTransactionAt(int index) {
		if (transactions == null || transactions.size() <= index)
			return;
		preloadNeighbours(index);
		final String currentId;
		if (useTransactionId) {
			currentId = transactions.get(index).getTransactionId();
		} else {
			currentId = transactions.get(index).getTransactionReferenceId();
		}
		TransactionsCurrentValue.getSharedInstance()
				.setCurrentTransactionId(currentId);
		TransactionsCurrentValue.getSharedInstance()
				.setCurrentTransactionTime(transactions.get(index).getTransDate());
		TransactionsCurrentValue.getSharedInstance().setCurrentMemo(transactions.get(index).getMemo());
		TransactionsCurrentValue.getSharedInstance().setDispute(transactions.get(index).isDispute());
		TransactionsCurrentValue.getSharedInstance()
				.setSelectedTag(mapTagType(TextUtils.isEmpty(transactions.get(index).gettag()) ? 0 : Integer.parseInt(transactions.get(index).gettag())));
		if (currentId != null) {
			final SharedPreferences postRefreshPreferences = getSharedPreferences(StringLookup.decode(3, ""), 0);
			final String postRefreshTransaction = postRefreshPreferences.getString(StringLookup.decode(149, "") + currentId, "");
			final int progress = postRefreshPreferences.getInt(StringLookup.decode(144, "") + currentId, 0);
			// The removals run whenever a stored value is present, even when it does not match the
			// id.
			if (postRefreshTransaction != null && postRefreshTransaction.length() > 0) {
				if (postRefreshTransaction.equalsIgnoreCase(currentId)) {
					restoreState(progress);
				}
				postRefreshPreferences.edit().remove(StringLookup.decode(6, "") + currentId).commit();
				postRefreshPreferences.edit().remove(StringLookup.decode(-83, "") + currentId).commit();
			}
		}
	}

	/**
	 * False when there are no extras or the key is absent.
	 */
	private boolean getIntentBooleanFlag() {

		if (getIntent().getExtras() != null) {
			if (getIntent().hasExtra(StringDecoder.decode("", 49 * 41))) {
				return getIntent().getBooleanExtra(StringDecoder.decode("", 278 / 82), false);
			}
		}
		return false;
	}

	/**
	 * The payload key depends on the intent flag, not on useTransactionId.
	 */
	private void putTransactionId(final String id, final Map<String, Object> data) {

		final boolean byId = getIntentBooleanFlag();
		if (byId) {
			data.put(StringLookup.decode(6, ""), id);
		} else {
			data.put(StringLookup.decode(9, ""), id);
		}

	}

	/**
	 * Same steps as startTransactionListTask, but the task is built with true. It runs on the
	 * thread pool, so it can overlap with the primary task.
	 */
	private void startSecondaryLoad(Cursor data) {

		if (secondaryTask != null && secondaryTask.getStatus() == OnDotAsyncTask.Status.RUNNING) {
			secondaryTask.cancel(true);
		}
		setProgressState(8, 0, 0, null);
		secondaryTask = new TransactionListTask(this, data, transactionIds, this, true);
		secondaryTask.executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/** Shows again the enrichment progress a refresh left pending on the current transaction. */
	private void restoreState(int progress) {
		final TransactionDetailsFragment fragment = pagerAdapter == null ? null
				: pagerAdapter.getFragment(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
		// Nothing is replayed when there is no adapter or no fragment for the current id; a
		// progress value above zero refreshes with true.
		if (fragment != null) {
			fragment.refreshContent(progress > 0);
		}
	}

	/**
	 * A push action names a further transaction: its id joins the ids shown (or, unless appended,
	 * replaces them), and the transactions are loaded again through the secondary loader.
	 */
	private void onSecondaryTransactions(String pushData, boolean append) {
		if (transactionIds == null || !append) {
			transactionIds = new ArrayList<>();
		}
		if (!TextUtils.isEmpty(pushData)) {
			transactionIds.add(pushData);
		}
		// Restarting creates loader 1 again through onCreateLoader, which returns null when the
		// intent has no id extra.
		LoaderManager.getInstance(this).restartLoader(1, null, this);
	}

	private void startTransactionListTask(Cursor data) {
		if (dataTask != null && dataTask.getStatus() == OnDotAsyncTask.Status.RUNNING) {
			dataTask.cancel(true);
		}
		setProgressState(8, 0, 0, null);
		dataTask = new TransactionListTask(this, data, transactionIds, this, false);
		dataTask.executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * Cancels whichever of the two list tasks is still running once the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (dataTask != null && dataTask.getStatus() == OnDotAsyncTask.Status.RUNNING) {
			dataTask.cancel(true);
		}
		if (secondaryTask != null && secondaryTask.getStatus() == OnDotAsyncTask.Status.RUNNING) {
			secondaryTask.cancel(true);
		}
	}

	/**
	 * The first resume only clears the flag. Later resumes, for example on return from the tag or
	 * memo screens, re-request the current transaction.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		if (!firstResume) {
			startTransactionRequest();
		}
		firstResume = false;
	}

	/**
	 * Starts loader 0 first, then reads intent state. A push action notification whose stored id
	 * equals this intent's request code is recorded in PushNavHander with its push data, and the
	 * stored id is written back as -1. A pending action notification replaces transactionIds
	 * through onSecondaryTransactions and is then reset. Finally the card reference and a positive
	 * transaction time are taken from the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		LoaderManager.getInstance(this).initLoader(0, null, this);
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(StringLookup.decode(42 - 6, ""))) {
				transactionIds = (ArrayList<String>) getIntent().getExtras().get(StringLookup.decode(7 * 39, ""));
			}
		}
		launchedFromPush = isPushIntent();

		if (getIntent().hasExtra(StringLookup.decode(466 / 137, ""))) {
			if (getIntent().getBooleanExtra(StringLookup.decode(69 + 36, ""), false)) {
				final String ACTION_PREFERENCES = StringLookup.decode(4, "");
				final SharedPreferences sharedPreferences = getSharedPreferences(ACTION_PREFERENCES, 0);
				final int notificationToCancel = sharedPreferences.getInt(StringLookup.decode(1881, ""), -1);
				final int requestCode = getIntent().getIntExtra(StringLookup.decode(159, ""), -1);
				// -1 means no notification is stored, so only a real id equal to the request code
				// counts.
				if (notificationToCancel != -1 && notificationToCancel == requestCode) {
					PushNavHander.getSharedInstance(this).setActionNotification(true);
					PushNavHander.getSharedInstance(this).setPushDataString(getIntent().getStringExtra(StringLookup.decode(59 - 52, "")));
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt(StringLookup.decode(61 * 41, ""), -1).commit();
				}
			}
		}
		// resetValues runs even when onSecondaryTransactions throws, so a pending action is used
		// once.
		if (PushNavHander.getSharedInstance(this).isActionNotification()) {
			try {
				onSecondaryTransactions(PushNavHander.getSharedInstance(this).getPushDataString(), false);
			} catch (Exception e) {
				logger.error(StringLookup.decode(59 * 51, ""), e.getMessage());
			}
			PushNavHander.getSharedInstance(this).resetValues();
		}
		if (getIntent().hasExtra(StringLookup.decode(105, "")) && getIntent().getStringExtra(StringLookup.decode(79, "")) != null) {
			cardReferenceId = getIntent().getStringExtra(StringLookup.decode(17 * 45, ""));
		}
		// Long.MIN_VALUE marks a missing extra; only positive times are stored.
		final long value = getIntent().getLongExtra(StringLookup.decode(109, ""), Long.MIN_VALUE);

		if (value > 0) {
			TransactionsCurrentValue.getSharedInstance().setCurrentTransactionTime(value);
		}
	}

	private boolean isPushIntent() {
		return handlePushNotification(getIntent());
	}

	/**
	 * Shows the OTO dialog for the transaction while it is still valid and has not been shown yet.
	 */
	private void showOtoPopup(OndotTransaction transaction) {

		// Recorded before the early return, so openControlsAlerts sees the latest transaction even
		// when no dialog opens.
		this.currentTransaction = transaction;
		if (otoDialog != null || transaction == null) {
			return;
		}
		final String otoIntroMessage = transaction.getOtoIntroMessage();
		final String otoActionMessage = currentTransaction.getOtoActionMessage();
		final String confirmBtnTitle = currentTransaction.getOtoAuthorizeBtnLabel();
		final String cancelBtnTitle = currentTransaction.getOtoCancelBtnLabel();
		// The dialog opens only when the shown flag differs from the marker, the valid-until time
		// is still in the future, and the intro text, action text and both button labels are all
		// non-empty.
		if (!TextUtils.equals(currentTransaction.getOtoPopupIsShown(), "")
				&& isOtoPopupValid(currentTransaction.getOtoValidTimestamp())
				&& !TextUtils.isEmpty(otoIntroMessage)
				&& !TextUtils.isEmpty(otoActionMessage)
				&& !TextUtils.isEmpty(confirmBtnTitle)
				&& !TextUtils.isEmpty(cancelBtnTitle)) {
			otoDialog = new CustomDialog(this, new String[]{cancelBtnTitle, confirmBtnTitle});
			otoDialog.setCanceledOnTouchOutside(false);
			otoDialog.setTitle("");
			final Spanned spanned = Html.fromHtml(otoIntroMessage + otoActionMessage);
			otoDialog.setMessageStyle(spanned, getColor(ColorResources.lighter_black), 14);
			otoDialog.setIcon(DrawableResources.app_icon);
			otoDialog.setButton1(confirmBtnTitle, view -> onOtoAuthorize(transaction, view));
			otoDialog.setButton2(cancelBtnTitle, view -> onOtoCancel(transaction, view));
			otoDialog.setOnDismissListener(this::onOtoDismissed);
			otoDialog.show();
			// Marks the transaction as shown in the provider, so the popup does not open again
			// after a reload.
			updateOtoShown(currentTransaction);
		}
	}

	/**
	 * Treats the timestamp as epoch milliseconds and calls it valid only while it lies strictly in
	 * the future. For example, now + 60000 gives a delta of 60000, which returns true, while now
	 * itself gives 0, which returns false. An empty string returns false, and non-numeric text
	 * throws.
	 */
	private boolean isOtoPopupValid(String otoPopupValidTimestamp) {

		if (!TextUtils.isEmpty(otoPopupValidTimestamp)) {
			final long otoValidTimestamp = Long.parseLong(otoPopupValidTimestamp);
			final long now = System.currentTimeMillis();
			long otoPopupDelta = otoValidTimestamp - now;
			logger.d(StringDecoder.decode("", 39 * 5), StringDecoder.decode("", 318 / 78) + otoValidTimestamp + StringDecoder.decode("", 85 - 71) + now + StringDecoder.decode("", 57 * 37) + otoPopupDelta);
			if (otoPopupDelta > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Destroys both loaders before updating the row, so neither is active when the content
	 * changes; a live CursorLoader would reload on a change notification. The in-memory flag is
	 * set only when the provider reports at least one updated row.
	 */
	private void updateOtoShown(OndotTransaction transaction) {

		final Uri txnUri = Uri.parse(TransactionsProvider.CONTENT_URI
				+ "" + transaction.getTransactionReferenceId());
		final ContentValues dataToUpdate = new ContentValues();
		dataToUpdate.put(StringDecoder.decode("", 5), "");
		LoaderManager manager = LoaderManager.getInstance(this);
		manager.destroyLoader(0);
		manager = LoaderManager.getInstance(this);
		manager.destroyLoader(1);
		int updateCount = getContentResolver().update(txnUri, dataToUpdate, null, null);

		if (updateCount > 0) {
			transaction.setOtoPopupIsShown("");
		}
	}

	/**
	 * The dismiss fires onOtoDismissed, which clears otoDialog; the authorize action is then sent
	 * for this transaction's reference id.
	 */
	private void onOtoAuthorize(OndotTransaction transaction, View view) {

		otoDialog.dismiss();
		String uniqueId = transaction.getTransactionReferenceId();
		sendDetailsAction(uniqueId, StringDecoder.decode("", 110));
	}

	private void onOtoCancel(OndotTransaction transaction, View view) {
		otoDialog.dismiss();
		String uniqueId = transaction.getTransactionReferenceId();
		sendDetailsAction(uniqueId, StringDecoder.decode("", -41));
	}

	private void onOtoDismissed(DialogInterface dialog) {
		otoDialog = null;
	}

	/**
	 * Requests the location first; the LocationCallback is given the reference id and the action
	 * to use once a location arrives.
	 */
	private void sendDetailsAction(String transactionReferenceId, String action) {
		new ActionHandler(this, new LocationCallback(this, transactionReferenceId, action)).requestLocation();
	}

	/**
	 * Confirmation dialog for the dispute panel; the TransactionDetailsRequest is passed as the
	 * dialog's first argument.
	 */
	public void showNotMeDialog() {
		final String title = getString(StringResourceIds.are_you_sure);
		final String message = getString(StringResourceIds.itsnotme_confirmation);
		final TransactionDetailsRequest request = new TransactionDetailsRequest(this);
		showDialog(request, title, message,
				getString(StringResourceIds.app_global_continue_text),
				getString(StringResourceIds.app_global_cancel_text), null);
	}

	/**
	 * Creates the controller once and reuses it on later calls.
	 */
	private void startDeviceInfo() {

		if (deviceInfoController == null) {
			deviceInfoController = new DeviceInfoController(this, this);
		}
		deviceInfoController.start(this);
	}

	/**
	 * Dispatches panel clicks by view id. The tag screen receives the currently selected tag and
	 * the memo screen a fixed 0, and both are launched with request code 0 through the drawer
	 * helper. The email screen is started directly, and the dispute panel asks for confirmation.
	 * Both memo ids are handled the same way.
	 */
	private void onViewClick(View view) {

		if (view.getId() == ViewIds.tag_panel) {
			final Intent intent = new Intent(getApplicationContext(), TagListActivity.class);
			intent.putExtra(StringDecoder.decode("", 3),
					TransactionsCurrentValue.getSharedInstance().getSelectedTag());
			getDrawerHelper().launch(intent, 0, this);
		} else if (view.getId() == ViewIds.email_Panel) {
			startActivity(new Intent(getApplicationContext(), SendEmailActivity.class));
		} else if (view.getId() == ViewIds.Memo_Panel || view.getId() == ViewIds.memo_panel) {
			final Intent intent = new Intent(getApplicationContext(), TransactionMemoActivity.class);
			intent.putExtra(StringDecoder.decode("", 3), 0);
			getDrawerHelper().launch(intent, 0, this);
		} else if (view.getId() == ViewIds.disputepanel) {
			showNotMeDialog();
		}
	}

}
