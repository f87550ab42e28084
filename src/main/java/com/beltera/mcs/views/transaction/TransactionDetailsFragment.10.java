package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;

import java.util.LinkedHashMap;

public class TransactionDetailsFragment extends Fragment
		implements MapController.MapStateListener, View.OnClickListener, DetailsCallbacks.ControllerCallback,
		MapController.MapActionListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	private RelativeLayout disputePanel;
	private RelativeLayout actionLayout;
	private NestedScrollView scrollView;
	private TextView titleText;
	private TextView memoText;
	private TextView hintText;
	private OndotTransaction transaction;
	private Activity hostActivity;
	private ProgressBar loadingBar;
	private LinearLayout anchorLayout;
	CountryResolver formatter = new CountryResolver();
	LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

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
