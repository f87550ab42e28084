/*
 * Shows one shared card and lets the user accept or deny it, then reports the choice to a server.
 * refreshData inflates the screen and reads the selected user id, card ids, group id and message
 * from the launching intent. It then loads user and card reference lists for that group. Loader 0
 * queries the cards provider for the selected ids, and each row becomes an OndotCard whose type
 * and state come from those lists before it is drawn. A button click posts the action through the
 * DispatchController, and onData parses the reply, either showing an alert or returning a result
 * and finishing.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutRes;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SqlPlaceholders;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Allows a primary card holder to take action on a card shared with another user.  The
 * primary card holder can either accept or reject sharing the card with the other user.
 */
public class SharedUserAction extends BaseDrawerActivity implements View.OnClickListener {

	/**
	 * Column projection handed to the CursorLoader built for loader id 0.
	 */
	static final String[] projection = {
			StringDecoder.a("", 95),
			StringDecoder.a("", 6),
			StringDecoder.a("", 6),
			StringDecoder.a("", 4),
			StringDecoder.a("", 18),
			StringDecoder.a("", -30) };

	/**
	 * Read from an intent extra; sendAction and handleResponse both pass it to Integer.parseInt,
	 * and handleResponse substitutes -1 when it is null.
	 */
	String selectedUserId;
	/**
	 * Card ids from the intent; all of them shape the loader's selection, and the first one is the
	 * card both buttons act on.
	 */
	ArrayList<String> selectedIds;
	Button acceptButton;
	Button denyButton;
	/**
	 * Picks which asset lists loadCards reads; falls back to app_default_group_id when the extra
	 * is absent or null.
	 */
	private String groupId;
	/**
	 * Lists of maps from AssetStringStore; findUserValue and findCardValue scan them in order and
	 * treat a null or empty list as no match.
	 */
	List<Object> rawUsers;
	List<Object> rawCards;
	TextView pendingMessageView;

	/**
	 * Status -1 or 2 shows errorMsg as an alert unless it is empty, so a failed parse in onData
	 * (status -1, message "") shows nothing. Status 0 closes the screen only when the response has
	 * the checked key and its value matches the looked-up status text, ignoring case. Any other
	 * status does nothing.
	 */
	private void handleResponse(final int type, final String errorMsg,
			final Map<String, Object> response) {
		if (type == -1 || type == 2) {
			if (errorMsg.length() > 0) {
				showAlert(errorMsg, false);
			}
		} else if ((type == 0)
				&& response.containsKey(StringLookup.a(4, ""))) {
			final String status = StringLookup.a(5, "");
			if (status
					.equalsIgnoreCase((String) response
							.get(StringLookup.a(1071, "")))) {
				// The result carries selectedUserId as an int, or -1 when it is null.
				final Intent returnIntent = new Intent();
				final int tmpInt = selectedUserId != null ? Integer
						.parseInt(selectedUserId) : -1;
				returnIntent.putExtra(StringLookup.a(3, ""),
						tmpInt);
				// Integer.parseInt("0") != 0 is false, so the result code is -1, which equals
				// Activity.RESULT_OK.
				setResult(
						Integer.parseInt("0") != 0 ? 1 : -1,
						returnIntent);
				finish();
			}
		}
	}

	/**
	 * Helper function to set card values in layout/display controls
	 * 
	 * @param card
	 *            OndotCard object
	 */
	private void showCard(final OndotCard card) {
		final TextView cardImage = (TextView) findViewById(ViewIds.txtCardNumber);

		/* Mask/obscure full values */
		if (card.getCrdNo() != null) {
			// Spaces are removed first so the length test counts only the remaining characters,
			// e.g. "4111 1111 1111 1234" becomes "4111111111111234".
			String tmpValue = card.getCrdNo().replace(
					Integer.parseInt("0") != 0 ? null
							: " ",
					Integer.parseInt("0") != 0 ? null
							: "");
			// Values longer than five characters are cut to their last four, so the 16-character
			// example shows "1234"; five or fewer characters are shown whole.
			int length = 5;
			if (tmpValue != null && tmpValue.length() > length) {
				tmpValue = tmpValue.substring(tmpValue.length() - 4,
						tmpValue.length());
			}
			cardImage
					.setText(AssetStringStore.findLocalizedValueOrEmpty(
							getApplicationContext(), card.getcardType(),
							card.getCardGroupId())
							+ getString(StringResourceIds.app_card_number_prefix_text)
							+ tmpValue);
			// The spoken description reuses the type label and the same digits, passed through
			// CharJoiner.joinWithCommas, with the ending-in text in place of the visible prefix.
			cardImage.setContentDescription(AssetStringStore.findLocalizedValueOrEmpty(
					getApplicationContext(), card.getcardType(),
					card.getCardGroupId())
					+ getString(StringResourceIds.app_global_placeholderEndingIn_text)
					+ CharJoiner.joinWithCommas(tmpValue));
		}

		if (card.getcardHolderName() != null) {
			final ViewFlipper vfUserNames = (ViewFlipper) (Integer.parseInt("0") != 0 ? null
					: findViewById(ViewIds.vfUserNames));
			OnDotAppUtils.showUserNames(this,
					card.getcardHolderName(), vfUserNames, null,
					true);
		}
		// The card image and container colour are set even when the number and holder name are
		// null.
		findViewById(ViewIds.imgcard)
				.setVisibility(View.VISIBLE);
		final View view = findViewById(ViewIds.container);
		view.setBackgroundColor(ContextCompat.getColor(this,
				ColorResources.color_list_sub_title_text));
	}

	/**
	 * Delegates to resolveServerMessage with no fallback; onData catches anything it throws and
	 * keeps an empty message.
	 */
	private String requestUserData(final Map<String, Object> userDataMap) {
		return resolveServerMessage(userDataMap, null);
	}

	/**
	 * Bridges the raw Loader callback to the typed overload by casting data to Cursor, so
	 * non-Cursor data throws ClassCastException.
	 */
	@Override
	public void onLoadFinished(final Loader loader,
			final Object data) {
		onLoadFinished(loader, (Cursor) data);
	}

	/**
	 * Returns the value under the second key of the first user map whose id equals the given id.
	 * Null or empty lists, null or empty maps and no match all give "". A null id never matches,
	 * since equals(null) is false.
	 */
	public String findUserValue(final String id) {
		if (rawUsers != null && !rawUsers.isEmpty()) {
			for (final Object item : rawUsers) {
				final Map<String, Object> user = (Map<String, Object>) item;
				if (user != null && !user.isEmpty()) {
					final String userId = user
							.get(StringDecoder.a("", 767)).toString();
					if (userId.equals(id)) {
						final String userName = user
								.get(StringDecoder.a("", 561)).toString();
						return userName;
					}
				}
			}
		}
		return "";
	}

	/**
	 * Same scan over rawCards, but the id comparison ignores case and a null id returns "" before
	 * any scanning.
	 */
	public String findCardValue(final String id) {
		if (rawCards != null && !rawCards.isEmpty() && id != null) {
			for (final Object item : rawCards) {
				final Map<String, Object> card = (Map<String, Object>) item;
				if (card != null && !card.isEmpty()) {
					final String cardId = card
							.get(StringLookup.a(24,
									"")).toString();
					if (cardId.equalsIgnoreCase(id)) {
						final String cardType = card
								.get(StringLookup.a(6, "")).toString();
						return cardType;
					}
				}
			}
		}
		return "";
	}

	/**
	 * Builds a body with the card id, the value from DeviceInfoUtils.sumPowersOfTwo(9), and a
	 * one-element list holding a map of the action value and user id. Both ids must parse as ints;
	 * a null or non-numeric id throws NumberFormatException, the catch logs it and no request is
	 * sent.
	 */
	protected void sendAction(final String lookupUserId, final int actionType,
			final String lookupCardId) {
		try {
			final int intShareActionValue = actionType;
			final int userId = Integer.parseInt(lookupUserId);
			final int cardId = Integer.parseInt(Integer.parseInt("0") != 0 ? "1" : lookupCardId);
			// Created lazily here as in setupViews, so an action still works if setupViews has not
			// run.
			if (controller == null) {
				controller = new DispatchController(this, this);
			}
			final Map<String, Object> postParams = new HashMap<String, Object>();
			postParams.put(StringDecoder.a("", 46),
					cardId);
			postParams.put(StringDecoder.a("", 595),
					DeviceInfoUtils.sumPowersOfTwo(9));
			final ArrayList<Object> cardsList = new ArrayList<Object>();
			final Map<String, Object> sharedCards = new HashMap<String, Object>();
			sharedCards.put(StringDecoder.a("", -31), intShareActionValue);
			sharedCards.put(StringDecoder.a("", 206),
					userId);
			cardsList.add(sharedCards);
			postParams
					.put(StringDecoder.a("", 16), cardsList);
			// The whole body is logged at debug level before it is sent.
			logger.d(StringDecoder.a("", 876 / 217),
					StringDecoder.a("", 59 * 51) + postParams.toString());
			controller.sendRequest(
					StringDecoder.a("", 21),
					postParams);
		} catch (final Exception e) {
			logger.error(StringDecoder.a("", 5 + 32),
					e.getMessage(), e);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Registers only loader id 0, the one id onCreateLoader builds a loader for.
		super.onCreate(savedInstanceState);
		initLoaders(Integer.parseInt("0") != 0 ? null
				: new int[] { 0 });
	}

	/**
	 * Reads both lists for the current groupId, so groupId must be set first; refreshData calls
	 * this last, after reading the extras.
	 */
	protected void loadCards() {
		final AssetStringStore assetStringStore = AssetStringStore.getInstance();
		rawUsers = assetStringStore
				.getList(
						Integer.parseInt("0") != 0 ? null
								: getApplicationContext(),
						Integer.parseInt("0") != 0 ? null
								: StringDecoder.a("", 975),
						Integer.parseInt("0") != 0 ? null
								: StringDecoder.a("", -55),
						Integer.parseInt("0") != 0 ? null
								: groupId);
		rawCards = AssetStringStore
				.getInstance()
				.getList(
						Integer.parseInt("0") != 0 ? null
								: getApplicationContext(),
						Integer.parseInt("0") != 0 ? null
								: StringDecoder.a("", 83 - 50),
						Integer.parseInt("0") != 0 ? null
								: StringDecoder.a("", 32 - 18),
						Integer.parseInt("0") != 0 ? null
								: groupId);

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id,
			final Bundle args) {
		// With no selected ids, selection and selectionArgs stay null and the query has no filter.
		String[] selectionArgs = null;
		String selection = null;
		/* Get ids */
		if (selectedIds != null && !selectedIds.isEmpty()) {

			final StringBuilder queryBuilder = new StringBuilder();
			queryBuilder
					.append(StringLookup.a(675,
							""));
			// The ids go in as placeholders filled from selectionArgs rather than being written
			// into the SQL text.
			queryBuilder.append(SqlPlaceholders.buildPlaceholders(selectedIds
					.size()));
			queryBuilder.append("");
			selection = queryBuilder.toString();
			// selectionArgs are derived from the list's toString form, reshaped by two
			// replacements and a regex, then split.
			String listString = selectedIds.toString().replace(
					Integer.parseInt("0") != 0 ? ""
							: "",
					Integer.parseInt("0") != 0 ? ""
							: "");
			listString = listString
					.replace(
							Integer.parseInt("0") != 0 ? ""
									: "",
							Integer.parseInt("0") != 0 ? "" : "");
			listString = replaceByRegex(
					listString,
					Integer.parseInt("0") != 0 ? null : StringLookup
							.a(1030 / 190, ""),
					Integer.parseInt("0") != 0 ? null : "");
			selectionArgs = listString
					.split(Integer.parseInt("0") != 0 ? " "
							: "");
		}

		final int actionString = id;
		if (actionString == 0) {
			final StringBuilder queryBuilder = new StringBuilder();
			queryBuilder
					.append(Integer.parseInt("0") != 0 ? ""
							: CardsProvider.CONTENT_URI);
			queryBuilder.append(StringLookup.a(538 / 173,
					""));
			// The URI is CardsProvider.CONTENT_URI with a looked-up suffix appended.
			final Uri baseUri = Uri.parse(queryBuilder.toString());
			final CursorLoader cardsLoader = new CursorLoader(
					this, baseUri, SharedUserAction.projection, selection,
					selectionArgs, null);
			return cardsLoader;
		}
		// Any other loader id gets null.
		return null;
	}

	/**
	 * Only ensures the controller exists; the views are built in refreshData.
	 */
	@Override
	public void setupViews() {
		if (controller == null) {
			controller = new DispatchController(this, this);
		}
	}

	@Override
	public void refreshData() {
		// The layout is inflated and swapped in via replaceContent before any findViewById call,
		// because the buttons and message view live in it.
		final LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup
				.a(82, ""));
		final View view = inflater
				.inflate(
						Integer.parseInt("0") != 0 ? null
								: LayoutRes.layout_shared_user_action,
						null);
		replaceContent(view);

		acceptButton = (Button) (Integer.parseInt("0") != 0 ? null
				: findViewById(ViewIds.btn_accept));
		acceptButton.setOnClickListener((this));
		denyButton = (Button) (Integer.parseInt("0") != 0 ? null
				: findViewById(ViewIds.btn_deny));
		denyButton.setOnClickListener((this));
		pendingMessageView = (TextView) (Integer.parseInt("0") != 0 ? null
				: findViewById(ViewIds.pendingMessage));

		if (getIntent().getExtras() != null) {
			if ((Integer.parseInt("0") != 0 ? null : getIntent().getExtras())
					.containsKey(
							StringLookup.a(31 * 49, ""))) {
				selectedIds = (ArrayList<String>) (Integer.parseInt("0") != 0 ? null
						: getIntent().getExtras())
						.get(StringLookup
								.a(58 + 23,
										""));
			}
		}

		if ((Integer.parseInt("0") != 0 ? null : getIntent().getExtras())
				.containsKey(
						StringLookup.a(59 * 21, ""))) {
			selectedUserId = (Integer.parseInt("0") != 0 ? null
					: getIntent().getExtras())
					.getString(StringLookup.a(
							15 - 52, ""));
		}

		// groupId falls back to the default both when the key is missing and when its value is
		// null.
		if ((Integer.parseInt("0") != 0 ? null : getIntent().getExtras())
				.containsKey(StringLookup.a(
						-62 - 41, ""))) {
			if ((Integer.parseInt("0") != 0 ? null : getIntent().getExtras())
					.getString(StringLookup.a(32 - (-23),
							"")) != null) {
				groupId = (Integer.parseInt("0") != 0 ? null : getIntent()
						.getExtras()).getString(StringLookup.a(
						1570 / 235, ""));
			} else {
				groupId = getApplicationContext().getString(
						StringResourceIds.app_default_group_id);
			}
		} else {
			groupId = getApplicationContext().getString(
					StringResourceIds.app_default_group_id);
		}

		// The layout's message text is replaced only when this extra is present.
		if ((Integer.parseInt("0") != 0 ? null : getIntent().getExtras())
				.containsKey(StringLookup.a(
						256 / 61, ""))) {
			final String sharedActionText = Integer.parseInt("0") != 0 ? null
					: (Integer.parseInt("0") != 0 ? null : getIntent()
							.getExtras()).getString(StringLookup.a(
							-22 + 29, ""));
			pendingMessageView.setText(sharedActionText);
		}

		// Both flags are false, so the title bar shows neither header nor card action buttons.
		final boolean showCardActionButtons = Integer.parseInt("0") != 0;
		final boolean showHeader = Integer.parseInt("0") != 0;
		setupTitleBar(
				true,
				showHeader,
				showCardActionButtons,
				getString(StringResourceIds.app_cards_titleCardDetails_text));

		final View containerId = (Integer.parseInt("0") != 0 ? null
				: logoImage);
		// Clearing the logo's listener makes taps on it do nothing on this screen.
		containerId.setOnClickListener(null);

		/* Get cards data */
		loadCards();
	}

	/**
	 * Accept sends action 1 and deny sends action 0, each with selectedUserId and the first
	 * selected id, so selectedIds must hold at least one element. Accept is matched by comparing
	 * id strings, deny by comparing ints; any other view is ignored.
	 */
	@Override
	public void onClick(final View view) {
		final String tmpId = Integer.parseInt("0") != 0 ? null
				: view.getId() + "";
		int tmpValue = Integer.parseInt("0") != 0 ? 0 : -1;
		if ((tmpId.equals(ViewIds.btn_accept + ""))) {
			tmpValue = Integer.parseInt("0") != 0 ? 0 : 1;
			sendAction(Integer.parseInt("0") != 0 ? null : selectedUserId,
					tmpValue,
					Integer.parseInt("0") != 0 ? "-1" : selectedIds.get(
							Integer.parseInt("0") != 0 ? 1 : 0).toString());
		} else if (view.getId() == ViewIds.btn_deny) {
			tmpValue = Integer.parseInt("0") != 0 ? 1 : 0;
			sendAction(Integer.parseInt("0") != 0 ? null : selectedUserId,
					tmpValue,
					Integer.parseInt("0") != 0 ? "-1" : selectedIds.get(
							Integer.parseInt("0") != 0 ? 1 : 0).toString());
		}
	}

	/**
	 * Only loader 0 with a non-null cursor is handled, after the base class sees every load. For
	 * each row the type label comes from rawCards and the state from rawUsers before the card is
	 * built and shown.
	 */
	@Override
	public void onLoadFinished(final Loader<Cursor> loader,
			final Cursor cursor) {
		super.onLoadFinished(loader, cursor);
		if ((cursor != null) && (loader.getId() == 0)) {
			while (cursor.moveToNext()) {
				final String cardId = cursor
						.getString(cursor
								.getColumnIndex(StringDecoder.a("", -46)));
				final String cardNumber = Integer.parseInt("0") != 0 ? ""
						: cursor.getString(cursor
								.getColumnIndex(StringDecoder.a("", (10))));
				final String cardHolderName = Integer.parseInt("0") != 0 ? ""
						: cursor
								.getString(cursor
										.getColumnIndex(StringDecoder.a("",
												42)));
				final String cardOnValue = Integer.parseInt("0") != 0 ? ""
						: cursor.getString(cursor
								.getColumnIndex(StringDecoder.a("",
										26)));
				final String cardTypeId = cursor
						.getString(cursor
								.getColumnIndex(StringDecoder.a("", 20)));
				/* Get card type */
				final String cardTypeValue = findCardValue(cardTypeId);
				// The state is whatever findUserValue returns for this column's value, or "" when
				// no user map matches.
				final String cardStateId = cursor.getString(cursor
						.getColumnIndex(StringDecoder.a("", (135))));
				/* Get card state */
				final String cardStateValue = findUserValue(cardStateId);
				/* Card object */
				final OndotCard card = new OndotCard();
				card.setcardId(Integer.parseInt("0") != 0 ? "1" : cardId);
				card.init();
				card.setCardNumber(Integer.parseInt("0") != 0 ? "1" : cardNumber);
				card
						.setcardType(Integer.parseInt("0") != 0 ? null
								: cardTypeValue);
				card
						.setCardState(Integer.parseInt("0") != 0 ? null
								: cardStateValue);
				card.setIsCardOn(cardOnValue);
				card.setCardHolderName(cardHolderName);

				// Every row is drawn into the same views, so with several rows the last one stays
				// on screen.
				showCard(card);
			}
		}
	}

	/**
	 * One transaction type triggers fetchServerConfig(false) and two others are ignored; anything
	 * else must carry a nested map whose status field is parsed as an int and whose message is
	 * resolved.
	 */
	@Override
	public void onData(final Map<String, Object> data) {
		if (data == null) {
			return;
		}

		final String transactionType = getOptionalString(data);

		if (transactionType
				.equalsIgnoreCase(Integer.parseInt("0") != 0 ? null
						: StringDecoder.a("", 43))) {
			fetchServerConfig(Integer.parseInt("0") != 0);
			return;
		}

		if (transactionType
				.equalsIgnoreCase(Integer.parseInt("0") != 0 ? null
						: StringDecoder.a("", -22))
				|| transactionType
						.equalsIgnoreCase(Integer.parseInt("0") != 0 ? null : StringDecoder
								.a("", 4))) {
			return;
		}

		/* Validate object */
		final Object dataArray = data
				.get(Integer.parseInt("0") != 0 ? null : StringDecoder.a("",
						69));
		Map<String, Object> dataDictionary = null;
		// A nested value that is absent or not a Map ends handling silently.
		if (dataArray instanceof Map<?, ?>) {
			dataDictionary = (Map<String, Object>) dataArray;
		}
		if (dataDictionary == null) {
			return;
		}

		String userDataMessage = "";
		int statusCode = -1;
		try {
			final String tmpStatus = dataDictionary
					.get(StringDecoder.a("", 1275)).toString();
			statusCode = Integer.parseInt("0") != 0 ? 1 : Integer
					.parseInt(tmpStatus);
			// The message is resolved only after the status parses; if parsing fails, status stays
			// -1 and the message stays "".
			userDataMessage = requestUserData(dataDictionary);
		} catch (final Exception e) {
			logger.error(Integer.parseInt("0") != 0 ? (" ")
					: StringDecoder.a("", 116 + 92),
					e.getMessage(), e);
		}

		// handleResponse gets the outer data map, so its key check runs on the full reply rather
		// than on dataDictionary.
		handleResponse(statusCode, userDataMessage, data);
	}

	/**
	 * No cursor is kept in a field after onLoadFinished, so nothing needs releasing on reset.
	 */
	@Override
	public void onLoaderReset(final Loader loader) {
	}
}
