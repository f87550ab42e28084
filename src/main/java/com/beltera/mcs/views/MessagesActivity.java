/*
 * Shows stored alert messages as a sectioned list and routes a tap to a detail screen, a server
 * request or a fraud-alert workflow. Loader 0 queries the message provider, filtered by a group id
 * from the launching intent when one is given. onLoadFinished copies each row into a message
 * object, and buildListItems groups the messages under separator and header rows that
 * MessageListAdapter renders. buildListItems uses the empty view and adapter, so refreshData must
 * create them before data arrives. Results with code 1008 delete a message, and code 1009 restarts
 * the loader.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.controller.MessageActionController;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.model.OndotMessage;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.views.cardonfile.COFMerchantActivity;
import com.beltera.mcs.views.cardonfile.COFMerchantDetailsActivity;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Handler;
import android.os.Looper;

import org.apache.commons.text.WordUtils;

public class MessagesActivity extends BaseDrawerActivity implements
		AdapterView.OnItemClickListener, WorkflowListener {
	// Columns queried from the message provider
	static final String[] projection;

	static {
		// Eighteen column names are resolved once, when the class loads. Some lookup keys (3, 5
		// and 173) appear more than once in this array.
		String[] sTemp = new String[18];
		sTemp[0] = (StringLookup.get( 121, "" ));
		sTemp[1] = (StringLookup.get( 83, "" ));
		sTemp[2] = (StringLookup.get( 33, "" ));
		sTemp[3] = (StringLookup.get( 495, "" ));
		sTemp[4] = (StringLookup.get( 157, "" ));
		sTemp[5] = (StringLookup.get( -102, "" ));
		sTemp[6] = (StringLookup.get( 131, "" ));
		sTemp[7] = (StringLookup.get( 173, "" ));
		sTemp[8] = (StringLookup.get( 2109, "" ));
		sTemp[9] = (StringLookup.get( 3, "" ));
		sTemp[10] = (StringLookup.get( 5, "" ));
		sTemp[11] = (StringLookup.get( 891, "" ));
		sTemp[12] = (StringLookup.get( 3, "" ));
		sTemp[13] = (StringLookup.get( 5, "" ));
		sTemp[14] = (StringLookup.get( 5, "" ));
		sTemp[15] = (StringLookup.get( 3, "" ));
		sTemp[16] = (StringLookup.get( 173, "" ));
		sTemp[17] = (StringLookup.get( 5, "" ));
		projection = sTemp;
	}

	/**
	 * Set from the launching intent in onCreate. When non-empty, onCreateLoader limits the query
	 * to this group; otherwise every message is loaded.
	 */
	private String filterMsgGroupId;

	/**
	 * Holds the rows of the last load. It is null until the first cursor arrives and is cleared
	 * and refilled on each reload.
	 */
	private ArrayList<OndotMessage> messages;

	/**
	 * The list mixes three kinds of row: a header, a separator or a message. getView tests these
	 * flags to pick its cast, and onItemClick also checks the row tag.
	 */
	interface ListItem {
		boolean isHeader();

		boolean isSeparator();
	}

	class HeaderItem implements ListItem {
		String text;

		Context context;

		public HeaderItem(String text, Context context) {
			this.text = text;
			this.context = context;
		}

		/**
		 * Inflates a new header layout on every call and returns only its title text view. The
		 * view's content description is copied from its text for screen readers.
		 */
		public View createHeaderView() {
			TextView headerText = null;
			View itemView = ((LayoutInflater) context
					.getSystemService((StringDecoder.decode( "", 140 ) )))
					.inflate(LayoutIds.header_title_list_view, null);
			headerText = (TextView) (itemView
					.findViewById(ViewIds.title_header_text));
			headerText.setText(text);
			headerText.setContentDescription(headerText.getText().toString());
			return headerText;
		}

		@Override
		public boolean isHeader() {
			return true;
		}

		@Override
		public boolean isSeparator() {
			return false;
		}
	}

	class SeparatorItem implements ListItem {
		Context context;

		public SeparatorItem(Context context) {
			this.context = context;
		}

		/**
		 * Builds a full-width separator whose height is the 1dp dimension, read from the enclosing
		 * activity's resources. These layout params replace the ones that came from the inflated
		 * layout.
		 */
		public View createSeparatorView() {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension( DimenRes.dim_1dp));
			View itemView = null;
			params.setMargins(0, 0, 0, 0);
			itemView = ((LayoutInflater) context
					.getSystemService((StringLookup.get(-28, "" )))).inflate(
					LayoutIds.separator_list_views,
					null);
			View separatorView = itemView
					.findViewById(ViewIds.id_list_separator);
			separatorView.setLayoutParams(params);
			return separatorView;
		}

		@Override
		public boolean isHeader() {
			return false;
		}

		@Override
		public boolean isSeparator() {
			return true;
		}
	}

	/**
	 * Wraps one loaded message. getView sets this object as the row view's tag, and onItemClick
	 * reads the tag to get the message back.
	 */
	class MessageItem implements ListItem {
		OndotMessage message;

		public MessageItem(OndotMessage message) {
			this.message = message;
		}

		public OndotMessage getMessage() {
			return message;
		}

		@Override
		public boolean isHeader() {
			return false;
		}

		@Override
		public boolean isSeparator() {
			return false;
		}
	}

	/**
	 * Set on each tap in onItemClick. openCardOnFileActivity reads it later, so a card-on-file
	 * reply always applies to the most recently tapped message.
	 */
	private OndotMessage selectedMessage;

	private TextView emptyView;

	/**
	 * Created in refreshData over messageItems. buildListItems changes that same list in place and
	 * then notifies this adapter, so messageItems must stay the same object once the adapter
	 * exists.
	 */
	private ListAdapter adapter;

	private ArrayList<ListItem> messageItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Read before initLoader so that onCreateLoader sees the filter when it builds the query.
		filterMsgGroupId = intent.getStringExtra((StringLookup.get( 6, "" )));
		initLoader();
		handlePushNotification(getIntent());
	}

	/**
	 * Id 0 is the only id that onCreateLoader and onLoadFinished act on. initLoader reconnects to
	 * an existing loader with that id rather than creating a new one.
	 */
	protected void initLoader() {
		androidx.loader.app.LoaderManager.getInstance(this).initLoader(0, null, this);
	}

	private String serializeParams(Map<String, Object> params) {
		// Passes null as the second argument. onResponse shows the returned text as an alert when
		// the status is non-zero and the text is not empty.
		return resolveServerMessage(params, null);
	}

	@Override
	public void onLoadFinished(Loader loader,
			Object data) {
		// This raw-typed overload forwards to the typed one. The data must be a Cursor, or the
		// cast throws ClassCastException.
		onLoadFinished(loader, (Cursor) data);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// With a group filter, the selection is a column fragment from StringDecoder followed by
		// one placeholder. The filter value is bound as a selection argument, not joined into the
		// SQL text. The last argument is the sort order. Any id other than 0 gets null.
		if (id == 0) {
			String selection = null;
			String[] selectionArgs = null;
			if (!TextUtils.isEmpty(filterMsgGroupId)) {
				selection = StringDecoder.decode("", 1365) + "?";
				selectionArgs = new String[] { filterMsgGroupId };
			}
			return new CursorLoader(this, MessageProvider.CONTENT_URI, projection, selection, selectionArgs,
					StringDecoder.decode("", 777));
		}
		return null;
	}

	/**
	 * Creates the controller only if none exists yet. The request parameters hold the card id as a
	 * one-element integer list, plus one fixed value. Integer.parseInt throws
	 * NumberFormatException for a non-numeric id such as "12a".
	 */
	public void requestCardInfo(String cardId) {
		if (controller == null)
			controller = new MessageActionController(this, this);
		Map<String, Object> sendParams = new HashMap<String, Object>();
		ArrayList<Integer> anArr = new ArrayList<Integer>();
		anArr.add(Integer.parseInt(cardId));
		sendParams.put((StringLookup.get( 1403, "" )), anArr);
		sendParams.put((StringLookup.get( -76, "" ) ), StringLookup
				.get( 3363, "" ) );
		controller.sendRequest(StringLookup.get( 49, "" ), sendParams);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header and separator rows have no tag, so they stop here. Branches below are tried in
		// order, comparing the alert type case-insensitively, and the first match wins; most
		// branches also need a non-null id.
		if (!(view.getTag() instanceof MessageItem))
			return;
		MessageItem item = (MessageItem) view.getTag();
		if (item == null || item.isHeader())
			return;
		selectedMessage = item.getMessage();
		Intent intent = null;
		String detailId = "";
		if (selectedMessage.getAlertType()
				.equalsIgnoreCase((StringLookup.get( 17, "" ) ) )
				&& item.getMessage().getCardId() != null) {
			// This branch only sends a request and builds no intent, so the launch step at the end
			// does nothing.
			requestCardInfo(item.getMessage().getCardId());
		} else if (item.getMessage().getAlertType()
				.equalsIgnoreCase((StringLookup.get( 64, "" ) ) )
				&& item.getMessage().getTransId() != null) {
			// The group id is added here. The transaction id goes into detailId, which the shared
			// launch step adds unless the drawer-helper path is taken.
			intent = new Intent(this, TransactionDetailActivity.class);
			intent.putExtra((StringLookup.get( 4, "" ) ),
					item.getMessage().getMsgGroupId());
			detailId = item.getMessage().getTransId();
		} else if (item.getMessage().getAlertType()
				.equalsIgnoreCase((StringLookup.get( 4, "" ) ) )
				&& item.getMessage().getCardId() != null) {
			// Starts as the card detail screen. One alert type code switches it to the shared-user
			// action screen, carrying the message id, detail and group id. In both cases the card
			// id and an empty list are added.
			intent = new Intent(this, CardDetailFragmentActivity.class);
			if ((StringLookup.get( 36, "" ) ).equalsIgnoreCase(item
					.getMessage().getAlertTypeCode())) {
				intent = new Intent(this, SharedUserAction.class);
				intent.putExtra((StringLookup.get( 725, "" ) ),
						item.getMessage().getMsgId());
				intent.putExtra((StringLookup.get( 2679, "" ) ),
						item.getMessage().getMsgDetail());
				intent.putExtra((StringLookup.get( 22, "" ) ),
						item.getMessage().getMsgGroupId());
			}
			ArrayList<Object> acts = new ArrayList<Object>();
			detailId = item.getMessage().getCardId();
			intent.putExtra((StringLookup.get( -58, "" ) ),
					detailId);
			intent.putExtra((StringLookup.get( 11, "" ) ),
					acts);
		} else if (item.getMessage().getAlertType()
				.equalsIgnoreCase((StringLookup.get( 6, "" ) ) )
				&& item.getMessage().getActId() != null) {
			// Account details use their own intent and return at once, skipping the shared launch
			// step. Nothing opens when the account id is empty or account details are disabled.
			Intent actIntent = new Intent(this, AccountDetailActivity.class);
			String actid = item.getMessage().getActId();
			if (actid != null && actid.length() > 0 && !OnDotAppUtils.isAccountDetailDisabled(this)) {
				actIntent.putExtra((StringLookup.get( 66, "" ) ), actid);
				actIntent.putExtra((StringLookup.get( -26, "" ) ), item
						.getMessage().getMsgGroupId());
				startActivity(actIntent);
			}
			return;
		} else if (item.getMessage().getAlertType()
				.equalsIgnoreCase((StringLookup.get( 189, "" ) ))) {
			// Only the group id is added. detailId stays an empty string, so the launch step adds
			// "" under the common key.
			intent = new Intent(this, OFWTransactionActivity.class);
			intent.putExtra((StringLookup.get( 1833, "" ) ),
					item.getMessage().getMsgGroupId());
		} else if (item.getMessage().getAlertType()
				.equalsIgnoreCase((StringLookup.get( 3969, "" ) ))) {
			openFraudAlertFlow(item.getMessage().getFraudId(), item.getMessage().getCardId());
			return;
		}
		// An intent exists only if a branch built one. For one alert type code it goes through the
		// drawer helper with request code 1008, which onResult uses to delete a message; that path
		// does not add detailId. Any other code adds detailId and starts the activity directly.
		if (intent != null) {
			if ((StringLookup.get( 1475, "" ) )
					.equalsIgnoreCase(item.getMessage()
							.getAlertTypeCode()))
				getDrawerHelper().launch(intent, 1008, this);
			else
			{
				intent.putExtra((StringLookup.get( 3, "" ) ), detailId);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader,
			Cursor cursor) {
		super.onLoadFinished(loader, cursor);
		// Ignores other loaders and null cursors. Every column read below is found by name with
		// getColumnIndex, so each name must be in the projection.
		if (loader.getId() != 0 || cursor == null)
			return;
		if (messages == null)
			messages = new ArrayList<OndotMessage>();
		else
			messages.clear();
		// moveToNext starts before the first row on a fresh cursor, so this loop copies every row
		// in the provider's sort order.
		while (cursor.moveToNext()) {
			OndotMessage ondotMessage = new OndotMessage();
			ondotMessage.setMsgId(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 183 ) ))));
			ondotMessage.setActId(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 210 ) ) )));
			ondotMessage.setcardId(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 123 ) ) )));
			ondotMessage.setTxnId(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 24 ) ) )));
			ondotMessage
					.setFraudId(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", -115 ) ) )));
			ondotMessage.setAlertTypeCode(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 11 ) ) )));
			ondotMessage.setAlertType(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 4 ) ) )));
			ondotMessage.setDesc(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 315 ) ) )));
			ondotMessage
					.setRefrenceId(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 245 ) ) )));
			ondotMessage.setStatusId(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 527 ) ) )));
			ondotMessage
					.setResponseCode(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 45 ) ) )));
			ondotMessage.setRead(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 148 ) ) )));
			ondotMessage.setMsgTime(cursor.getString(cursor
					.getColumnIndex((StringDecoder.decode( "", 793 ) ) )));
			ondotMessage
					.setMerchantCode(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 5 ) ) )));
			ondotMessage
					.setMsgGroupId(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 35 ) ) )));
			ondotMessage
					.setMerchantClass(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 3 ) ) )));
			ondotMessage
					.setMerchantClassId(cursor.getString(cursor
							.getColumnIndex((StringDecoder.decode( "", 80 ) ) )));
			messages.add(ondotMessage);
		}
		// The list is regrouped after every load, so the rows always follow the latest cursor.
		buildListItems();
	}

	/**
	 * Left empty because the rows were copied into messages and nothing keeps a reference to the
	 * cursor.
	 */
	@Override
	public void onLoaderReset(Loader loader) {
	}

	/**
	 * Renders the shared messageItems list by position. getItem returns null and getItemId returns
	 * 0, so the click handler gets the message from the row's tag instead.
	 */
	class MessageListAdapter extends BaseAdapter {
		List<ListItem> items;

		LayoutInflater inflater;

		Context context;

		public MessageListAdapter(Context context, List<ListItem> items) {
			this.context = context;
			this.items = items;
			inflater = (LayoutInflater) context
					.getSystemService((StringDecoder.decode( "", 4 ) ) );
		}

		@Override
		public int getCount() {
			return items.size();
		}

		/**
		 * Starts the shimmer placeholder and loads the image asynchronously with Picasso, showing
		 * the "others" category icon if loading fails. The callback gets both the image view and
		 * the shimmer container.
		 */
		private void loadLogo(ImageView targetView, String url, ShimmerFrameLayout shimmerContainer) {
			shimmerContainer.startShimmer();

			RequestCreator picassoRequest = Picasso.get().load(url);
			picassoRequest.error(DrawableIds.ic_category_others);
			picassoRequest.into(targetView, new ImageLoadCallback(this, targetView, shimmerContainer));
		}

		/**
		 * Returns false for a null or empty list. Entries that are null, lack a required key or
		 * have a null value under another key are skipped. The first entry whose compared value,
		 * as a string, equals the alert type code decides the result through its boolean flag, and
		 * the loop stops there. A flag that is not a Boolean throws ClassCastException.
		 */
		@SuppressWarnings("unchecked")
		private boolean hasSeenMessage( List<Object> seenMsgGroups, String alertTypeCode ) {
			boolean result = false;

			if (seenMsgGroups != null && !seenMsgGroups.isEmpty()) {
				for (Object obj : seenMsgGroups) {
					if (obj != null) {
						Map<String, Object> seenMsgGroup = (Map<String, Object>) obj;
						if (seenMsgGroup.containsKey((StringLookup.get( -102, "" ) ))) {
							if (seenMsgGroup.get((StringLookup.get( 4, "" )) ) == null) {
								continue;
							}
							if (seenMsgGroup.get((StringLookup.get( 99, "" ) ) ).toString()
									.equals(alertTypeCode)) {
								Log.d((StringLookup.get( 113, "" ) ),
										(StringLookup.get( 5, "" ) )
												+ alertTypeCode + (StringLookup.get( 3, "" ) )
												+ obj.toString());
								result = seenMsgGroup
										.containsKey((StringLookup.get( 5, "" ) ))
										&& seenMsgGroup.get((StringLookup.get( 189, "" ))) != null
										&& ((Boolean) seenMsgGroup.get((StringLookup.get( 6, "" ) ) ))
										.booleanValue();
								break;
							}
						}
					}
				}
			}

			return result;
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// convertView is not reused: every row gets a newly built view, chosen by row kind.
			// Only message rows get a tag.
			View view = convertView;
			ListItem item = items.get(pos);
			if (item != null) {
				if (item.isHeader()) {
					HeaderItem header = (HeaderItem) item;
					view = header.createHeaderView();
					// Headers get a 48dp minimum height and 16dp padding on the left, top and
					// right, with none at the bottom. Removing the click handlers keeps the row
					// from acting as interactive.
					view.setMinimumHeight((int) getResources().getDimension(DimenRes.dim_48dp));
					view.setPadding((int) resources.getDimension(DimenRes.dim_16dp),
						(int) resources.getDimension(DimenRes.dim_16dp),
						(int) resources.getDimension(DimenRes.dim_16dp),
						0);
					view.setOnClickListener(null);
					view.setOnLongClickListener(null);
					view.setLongClickable(false);

					// Headers are not announced as clickable
					androidx.core.view.ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
						@Override
						public void onInitializeAccessibilityEvent( View host, AccessibilityEvent event ) {
							host.setClickable(false);
						}
					});
				}
				else if (item.isSeparator()) {
					SeparatorItem separator = (SeparatorItem) item;
					view = separator.createSeparatorView();

					// Separators are skipped by accessibility services
					view.setFocusable(false);
					view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				}
				else {
					MessageItem msgItem = (MessageItem) item;
					view = inflater.inflate(LayoutIds.row_message_list, null);
					TextView msgTime = (TextView) view
							.findViewById(ViewIds.txtMsgTime);
					// The time is hidden by default. It is shown only for the alert types checked
					// further down, and only when the timestamp is non-empty.
					msgTime.setVisibility(View.GONE);

					TextView txtMsgContent = (TextView)view.findViewById( ViewIds.txtMsgContent );
					txtMsgContent.setTextColor( context.getColor( ColorResources.color_app_text ) );
					String type = msgItem.getMessage().getAlertType();
					String body = msgItem.getMessage().getMsgDetail();
					// capitalizeFully lowercases every letter except the first of each word, so
					// "NEW CARD added" becomes "New Card Added". It returns null for null input,
					// which the check below handles.
					String userName = WordUtils
							.capitalizeFully(body);

					// Fallback merchant name, used for the category icon when the message has no
					// merchant code.
					String merchantName = (StringLookup.get( 3355, "" ) );
					if( msgItem.getMessage().getMerchantCode() != null ){
						merchantName = msgItem.getMessage().getMerchantCode().trim();
					}

					if(userName != null && !userName.isEmpty()){
						userName = userName.trim();
						// For two alert types, a tap hint is removed and the text is shown as
						// HTML, cut to four lines with an ending ellipsis. Other types show the
						// plain text.
						if(type.equalsIgnoreCase((StringLookup.get( 4, "" ) )) ||
								type.equalsIgnoreCase( (StringLookup.get( 1081, "" ) ) )){
							String formattedText = DeviceInfoUtils.removeTapHint(MessagesActivity.this, userName);
							Spanned styledText = DeviceInfoUtils.fromHtmlSafe(formattedText);
							txtMsgContent.setText(styledText);
							txtMsgContent.setMaxLines( 4 );
							txtMsgContent.setEllipsize(TextUtils.TruncateAt.END);
						}else {
							txtMsgContent.setText(userName);
						}
						// Only these types show an icon. For one type, the value
						// DeviceInfoUtils.extractLastMatch finds in the text is loaded as a logo,
						// or the merchant's category icon is used when nothing is found. The other
						// types get the fraud alert icon, tinted with the app icon color.
						if(type.equalsIgnoreCase((StringLookup.get( 3, "" ) )) ||
								type.equalsIgnoreCase((StringLookup.get( 103, "" ) )) ||
								type.equalsIgnoreCase((StringLookup.get( 6, "" ) )) ) {
							ImageView imgLable = view.findViewById(ViewIds.image_merchant_logo);
							ShimmerFrameLayout shimmerContainer = view.findViewById(ViewIds.shimmer_icon_container);
							shimmerContainer.setVisibility( View.VISIBLE );
							if(type.equalsIgnoreCase((StringLookup.get( 23, "" ) ))){
								String url = DeviceInfoUtils.extractLastMatch( userName );
								if(url != null && !url.isEmpty()){
									loadLogo(imgLable, url, shimmerContainer);
								}else{
									imgLable.setImageDrawable(SpendInsightsUtils.getCategoryIcon(context, merchantName));
								}
							}else{
								imgLable.setImageDrawable(getDrawable(DrawableIds.ic_fraud_alert_icon));
								imgLable.setColorFilter(androidx.core.content.ContextCompat.getColor(MessagesActivity.this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
							}
						}
					}

					if (type.equalsIgnoreCase((StringLookup.get( -49, ""))) ||
							type.equalsIgnoreCase((StringLookup.get( 47, "" ) ) ) ||
							type.equalsIgnoreCase((StringLookup.get( 585, "" ) ) ) ||
								type.equalsIgnoreCase((StringLookup.get( 6, "" ))) ||
								type.equalsIgnoreCase((StringLookup.get( 120, "" ) ) )) {
						// The stored time is parsed as a long, so a non-numeric value throws
						// NumberFormatException.
						String time = msgItem.getMessage().getMsgTime();
						if (time != null && time.length() > 0) {
							msgTime.setVisibility(View.VISIBLE);
							msgTime.setText(DateFormatUtils.formatLocalizedDate(
									MessagesActivity.this.getApplicationContext(),
									Long.parseLong(time), (StringLookup.get( 68, "" ) ), true ));
						}
					}
					// Whether the arrow shows is decided in steps. It is made visible when the
					// alert type differs from one type, then hidden again whenever show is true.
					// For example, a message of the type checked next always hides the arrow while
					// account details are disabled.
					view.findViewById(ViewIds.right_arrow)
						.setVisibility(View.GONE);
					// Fetches this message group's settings list from the asset string store;
					// hasSeenMessage then matches it against the alert type code.
					List<Object> seenMsgGroupsList = AssetStringStore
						.getInstance()
						.getList(MessagesActivity.this, (StringLookup.get( 114, "" ) ), (StringLookup.get( 2257, "" ) ), msgItem.getMessage().getMsgGroupId());
					boolean show = hasSeenMessage(
							seenMsgGroupsList, msgItem.getMessage()
									.getAlertTypeCode());
					if (!msgItem.getMessage()
							.getAlertType()
							.equalsIgnoreCase((StringLookup.get( 4, "" ) ))) {
						view.findViewById(ViewIds.right_arrow)
							.setVisibility(View.VISIBLE);
					}
					if (msgItem.getMessage()
							.getAlertType()
							.equalsIgnoreCase((StringLookup.get( 3, "" ) ))
							&& OnDotAppUtils.isAccountDetailDisabled(context)) {
						show = true;
					}

					if (show) {
						view.findViewById(ViewIds.right_arrow)
							.setVisibility(View.GONE);
					}
					// The spoken description joins the message text, the time view's text and an
					// action hint, separated by spaces.
					String contentDescription = txtMsgContent.getText().toString();
					contentDescription = contentDescription.replace("", getString(StringResourceIds.card_number_masked_accessibility));
					view.setContentDescription(contentDescription + " "
							+ msgTime.getText() + " " + getString(StringResourceIds.transaction_list_item_action));
					// Links the row view back to its MessageItem for onItemClick.
					view.setTag(item);
				}
			}
			return view;
		}
	}

	/**
	 * Walks the messages in cursor order and adds a separator and header the first time each
	 * section appears, recording used header texts in unique. Messages with a null type are
	 * skipped entirely. A section gets only one header even if its messages are not adjacent. For
	 * example, with types T, O, T the rows are separator, transactions header, T, separator,
	 * others header, O, T.
	 */
	private void buildListItems() {
		if (messageItems == null)
			messageItems = new ArrayList<ListItem>();
		messageItems.clear();
		String cardAndACTHeader = getString(StringResourceIds.app_message_cardAndAccountHeader_text);
		// When account details are disabled, the card-only header text is used instead of the
		// card-and-account one.
		if(OnDotAppUtils.isAccountDetailDisabled(this)){
			cardAndACTHeader = getString(StringResourceIds.app_message_cardHeader_text);
		}
		String cofHeader = getString(StringResourceIds.app_message_cofHeader_text);
		String transactionHeaderText = getString(StringResourceIds.app_message_transactionHeader_text);
		String othersHeaderText = getString(StringResourceIds.app_message_othersHeader_text);

		String fraudHeappy_message_fraudHeader_text = getString(StringResourceIds.app_message_fraudHeader_text);
		// This uses the same resource as the fraud header above. Both texts are equal, so
		// whichever of the two types appears first adds the one header they share.
		String headerValue = getString(StringResourceIds.app_message_fraudHeader_text);
		ArrayList<String> unique = new ArrayList<String>();
		for (OndotMessage message : messages) {
			String type = message.getAlertType();
			if (type == null)
				continue;
			else if (type.equalsIgnoreCase((StringLookup.get( -11, "" ) ) )
					&& !unique.contains(transactionHeaderText)) {
				unique.add(transactionHeaderText);
				messageItems.add(new SeparatorItem(this));
				messageItems
						.add(new HeaderItem(transactionHeaderText, this));
			}
			else if (type.equalsIgnoreCase((StringLookup.get( 3, "" ) ))
					&& !unique.contains(othersHeaderText)) {
				unique.add(othersHeaderText);
				messageItems.add(new SeparatorItem(this));
				messageItems
						.add(new HeaderItem(othersHeaderText, this));
			}
			else if( type.equalsIgnoreCase( (StringLookup.get( 4, "" ) ) )
					|| type.equalsIgnoreCase( (StringLookup.get( 323, "" ) ) ) ){
				if(!unique.contains(cardAndACTHeader)){
					unique.add(cardAndACTHeader);
					messageItems
							.add(new SeparatorItem(this));
					messageItems
							.add(new HeaderItem(cardAndACTHeader, this));
				}
			}
			else if( type.equalsIgnoreCase( (StringLookup.get( 4, "" ) ) ) &&
					!unique.contains(cofHeader)){
				if(!unique.contains( cofHeader )){
					unique.add( cofHeader );
					messageItems
							.add(new SeparatorItem(this));
					messageItems
							.add(new HeaderItem(cofHeader, this));
				}
			}
			else if (type.equalsIgnoreCase((StringLookup.get( 945, "" ) ))
					&& !unique.contains(fraudHeappy_message_fraudHeader_text)) {
				unique.add(fraudHeappy_message_fraudHeader_text);
				messageItems.add(new SeparatorItem(this));
				messageItems
						.add(new HeaderItem(fraudHeappy_message_fraudHeader_text, this));
			}
			else if (type.equalsIgnoreCase((StringLookup.get( 66, "" ) ))
					&& !unique.contains(headerValue)) {
				unique.add(headerValue);
				messageItems.add(new SeparatorItem(this));
				messageItems
						.add(new HeaderItem(headerValue, this));
			}
			messageItems.add(new MessageItem(message));
		}

		((BaseAdapter) adapter).notifyDataSetChanged();
		// The adapter wraps messageItems itself, so notifying it is enough to show the new rows.
		// The empty text becomes visible only when no row was built.
		emptyView.setVisibility(View.GONE);
		if (messageItems.isEmpty())
			emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * The where clause is a fixed prefix followed by the int id, so only digits and a minus sign
	 * can be appended. onData passes -1. onResult also passes -1 when the result intent lacks the
	 * id extra.
	 */
	protected void deleteMessage(int id) {
		StringBuilder sb = new StringBuilder(
				(StringLookup.get( 1887, "" ) ));
		sb.append(id);
		getContentResolver().delete(MessageProvider.CONTENT_URI,
				sb.toString(), null);
	}

	@Override
	public void onError(int status_code, String error_message) {
		// Any error code and message are ignored; the error is handled the same way as a
		// cancellation.
		onCancel();
	}

	@Override
	public void onCancel() {
		// The dialog is dismissed before the inherited cancel handling runs.
		dismissDialog();
		super.onCancel();
	}

	@Override
	public void onBackPressed() {
		// Opens the home screen first, then continues with the inherited back handling.
		openHomeScreen();
		super.onBackPressed();
	}

	@Override
	public void setupViews() {
		// The same lazy creation appears in requestCardInfo, so whichever runs first creates the
		// shared controller. This request sends no parameters.
		if (controller == null)
			controller = new MessageActionController(this, this);
		controller
				.sendRequest((StringDecoder.decode( "", 611 ) ), null);
	}

	@Override
	public void refreshData() {
		// Replaces the screen content with a new message list layout and a new adapter over a new,
		// empty messageItems list. The empty text stays visible until buildListItems hides it.
		LayoutInflater inflater = (LayoutInflater) getSystemService((StringLookup.get( -23, "" ) ));
		View rootResourceView = inflater.inflate(LayoutIds.layout_message_list,
				null);
		replaceContent(rootResourceView);
		emptyView = (TextView) findViewById(ViewIds.txtNoMessages);
		emptyView.setVisibility(View.VISIBLE);
		ListView lv = (ListView)findViewById( ViewIds.msglistview );
		lv.setOnItemClickListener( this );
		messageItems = new ArrayList<ListItem>();
		adapter = new MessageListAdapter(this, messageItems);
		lv.setAdapter(adapter);
		setupTitleBar( true, true, false,
			getString( StringResourceIds.app_message_titleMessage_text ) );
		// Sets the screen reader order: title, then the left icon, then the list.
		leftIconView.setAccessibilityTraversalAfter( ViewIds.titlebar_text );
		lv.setAccessibilityTraversalAfter( ViewIds.titlebar_icon_left );
	}

	@Override
	public void onResponse(Map<String, Object> map) {
		dismissDialog();
		Map<String, Object> contents = extractMap(map);
		int status_code = parseStatusCode(contents);
		if (handleCloseCommand(getOptionalString(map)))
			return;
		if (status_code != 0) {
			String message = serializeParams(contents);
			if (message.length() > 0)
				showAlert(message, false);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onData(Map<String, Object> map) {
		// The command string decides what happens. One command fetches the server config again,
		// and three others are ignored. Every other command reads a status and a message from the
		// data.
		if (map == null)
			return;
		Map<String, Object> data = extractMap(map);
		String command = getOptionalString(map);
		if (command.equalsIgnoreCase((StringLookup.get( 3, "" ) ))) {
			fetchServerConfig(false);
			return;
		}
		else if (!command.equals((StringLookup.get( 39, "" ) ))
				&& !command.equalsIgnoreCase((StringLookup.get( -18, "" ) ))
				&& !command.equalsIgnoreCase((StringLookup.get( 5, "" ) ))) {
			int status = parseStatusCode(data);
			String message = "";
			if (data == null)
				return;
			try {
				// The message comes from the response text when it is present and non-empty.
				// Otherwise it is looked up in the asset store by a key from the data, and
				// placeholders are filled from the data when the template contains a marker.
				if (hasNonNullKey(data, (StringLookup.get( 2709, "" ) ) )
						&& data.get((StringLookup.get( 5, "" ) ) ).toString().length() > 0)
					message = data.get((StringLookup.get( 174, "" ) )).toString();
				else if (hasNonNullKey(data, (StringLookup.get( 1, "" ) ))) {
					message = AssetStringStore
							.getInstance()
							.getFirstAvailable(getApplicationContext(),
											   data.get((StringLookup.get( 2, "" )) ).toString(),
												null);
					if (data.containsKey((StringLookup.get( 49, "" ) ))
							&& message.contains((StringLookup.get( 189, "" ) )))
						message = AssetStringStore.replacePlaceholders(
								message, data.get((StringLookup.get( -114, "" ) )));
				}
			}
			catch (ClassCastException ce) {
				// A ClassCastException while reading is only logged, and the message keeps
				// whatever value it had reached, possibly empty.
				logger.d((StringLookup.get( 36, "" ) ), (StringLookup.get( 315, "" ) ) + ce.toString());
			}
			// Status 2 shows the message, if any. Status 0 together with a specific value in the
			// response map deletes with id -1.
			if (status == 2) {
				if (message.length() > 0)
					showAlert(message, false);
			}
			else if (status == 0
					&& (StringLookup.get( 54, "" ) )
					.equalsIgnoreCase((String) map.get((StringLookup.get( 6, "" ) ) ))) {
				deleteMessage(-1);
			}
			// This check is independent of the one above. Status 4 for one command shows a
			// partial-success alert. Status 0 for another command opens the card-on-file screens.
			if (command.equalsIgnoreCase((StringLookup.get( 725, "" ) ))
					&& status == 4) {
				Context applicationContext = MessagesActivity.this
						.getApplicationContext();
				showAlert(
						applicationContext
								.getString(StringResourceIds.app_partial_success_messages),
						true);
			}
			else if( command.equalsIgnoreCase( (StringLookup.get( 247, "" ) ) ) && status == 0 ){
				ArrayList<Object> cardInfo =
						(ArrayList<Object>) map.get( (StringLookup.get( 60, "" ) ) );
				// Only the first element is used, and it must be a map. Each of the two flags is
				// false when the map is null or the key is missing; an empty list opens nothing.
				if (!cardInfo.isEmpty()) {
					Map<String, Object> holder = null;
					holder = (Map<String, Object>) cardInfo.get( 0 );
					openCardOnFileActivity((holder != null && hasNonNullKey(holder, (StringLookup.get( 31, "" )))?(boolean)holder.get( (StringLookup.get( 135, "" )) ):false),
							(holder != null && hasNonNullKey(holder, (StringLookup.get( 39, "" ) ) )?(boolean)holder.get( (StringLookup.get( -33, "" ) ) ):false));
				}
			}
		}
	}

	/**
	 * Uses selectedMessage from the last tap. Merchant details open only when reporter is false
	 * and primaryAct is true: (false, true) opens details, while (true, true), (true, false) and
	 * (false, false) open the merchant list. Either way the card id, or "" when it is missing, is
	 * added under one key.
	 */
	private void openCardOnFileActivity(boolean reporter, boolean primaryAct) {
		Intent intent = null;
		String onBehalf = TextUtils.isEmpty(selectedMessage.getCardId())
				? ""
				: selectedMessage.getCardId();
		if(!reporter && primaryAct){
			intent = new Intent( this, COFMerchantDetailsActivity.class );
			intent.putExtra((StringLookup.get( -34, "" ) ), primaryAct);
			intent.putExtra((StringLookup.get( 6, "" ) ), selectedMessage.getMerchantClassId());
			intent.putExtra((StringLookup.get( 180, "" ) ), selectedMessage.getMerchantClass());
			intent.putExtra((StringLookup.get( 55, "" ) ), selectedMessage.getMerchantClass());
			intent.putExtra((StringLookup.get( 5, "" ) ), selectedMessage.getMerchantClassId());
			intent.putExtra((StringLookup.get( 29, "" ) ), onBehalf);
		}else{
			intent = new Intent( this, COFMerchantActivity.class );
			intent.putExtra((StringLookup.get( 4, "" ) ), "");
			intent.putExtra((StringLookup.get( 32, "" ) ), selectedMessage.getMsgGroupId());
			intent.putExtra((StringLookup.get( 477, "" ) ), true);
		}
		intent.putExtra( (StringLookup.get( 95, "" ) ), onBehalf );
		startActivity( intent );
	}

	private void sendFocusEventIfAccessible() {
		// The focus event is sent on the root layout only when accessibility is enabled.
		if(OnDotAppUtils.isAccessibilityEnabled( getApplicationContext() )){
			rootLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		final Runnable runTask = new Runnable() {
			@Override
			public void run() {
				sendFocusEventIfAccessible();
			}
		};

		// Posts the focus event to the main looper with a one-second delay, so it fires after the
		// resume has finished.
		new Handler(Looper.getMainLooper()).postDelayed(runTask, 1000);
	}

	@Override
	public void progressedToNextState(String stepName) {
		// When the workflow moves to its next step, the loading dialog shown by openFraudAlertFlow
		// is dismissed.
		dismissDialog();
	}

	@Override
	public void onError(McsApiResponse<?> response) {
		// A workflow error is handled the same way as a cancellation.
		onCancel();
	}

	@Override
	public void onResult(int resultCode, int responseCode, Intent intent) {
		super.onResult(resultCode, responseCode, intent);
		// Code 1008 matches the drawer-helper launch in onItemClick. A response of -1, which is
		// Activity.RESULT_OK, deletes the message whose id is in the result intent.
		switch (resultCode) {
		  case 1008:
		    if (responseCode == -1) {
		      deleteMessage(
		        intent.getIntExtra((StringLookup.get( 513, "" ) ), -1));
		    }
		    break;
			// Code 1009 restarts loader 0 so the list is queried again. A NullPointerException
			// here is logged rather than thrown.
			case 1009:
				try {
					Bundle bundle = new Bundle();
					androidx.loader.app.LoaderManager.getInstance(this).restartLoader(0, bundle, this);
				}
				catch (NullPointerException e) {
					logger.d((StringLookup.get( 87, "" ) ), (StringLookup.get( 4, "" ) )
							+ e.toString());
				}
		}
	}

	public void openFraudAlertFlow( String fraudId, String cardId ){
		// Any active workflow is reset before a new one is created.
		if(DynamicWorkflow.isActive()){
			DynamicWorkflow.reset();
		}
		Map<String, Object> extras = new HashMap<>();
		// The fraud id goes into the extras under one key, and the card id becomes the flow id
		// further down.
		extras.put(StringDecoder.decode("", 5), fraudId);
		WorkflowConfig.ConfigStart configStart =
				WorkflowConfig.createBuilder(this);
		String seedHandle = StringDecoder.decode("", 76);
		WorkflowConfig.TitleStep titleStep =
				configStart.start(seedHandle);
		String title = StringDecoder.decode("", 4);
		WorkflowConfig.BaseUrlStep baseUrlStep =
				titleStep.setTitle(title);
		String api_name_prefix = getString(StringResourceIds.app_default_group_id);
		WorkflowConfig.LabelStep labelStep =
				baseUrlStep.setBaseUrl(api_name_prefix);
		String app_id = SdkSession.getInstance().getConfiguration()
				.getAppId();
		WorkflowConfig.ApiHostStep apiHostStep =
				labelStep.setLabel(app_id);
		CardAppDeploymentConfiguration configuration = SdkSession.getInstance().getConfiguration();
		String server_name = configuration.getServerUrl();
		WorkflowConfig.ViewClassStep viewClassStep =
				apiHostStep.setApiHost(server_name);
		Class view_class = FraudAlertStatusActivity.class;
		WorkflowConfig.ConfigOptions viewOptions =
				viewClassStep.setViewClass(view_class);
		String flow_id = cardId;
		WorkflowConfig.ConfigOptions flowOptions =
				viewOptions.setFlowId(flow_id);
		WorkflowConfig.ConfigOptions extrasOptions =
				flowOptions.setExtras(new HashMap<>(extras));
		WorkflowConfig config = extrasOptions.build();
		DynamicWorkflow workflow = DynamicWorkflow.create(MessagesActivity.this.getApplication(),
				this, config, new ApiCallbackRelay(this,
						RequestDispatcher.getInstance()), new CardDataSource(MessagesActivity.this,
								AssetStringStore.getInstance()), this);
		// The workflow starts before the loading dialog is shown. progressedToNextState dismisses
		// the dialog, and either onError overload also dismisses it through onCancel.
		workflow.start(null);
		showLoadingDialog( MessagesActivity.this );
	}
}
