package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.controller.McsResponseHandler;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.controller.TransactionActionController;
import com.beltera.mcs.database.DatabaseHelper;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.ThemedResources;

import f.n.a.a;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class BaseDrawerActivity extends AppCompatActivity 
		implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, 
		NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener,
		ActivityResultHelper.ResultListener {
	public AppLogger logger = new AppLogger();
	public TextView focusView;
	protected ApiResponseController apiController;
	Intent pendingIntent;
	boolean biometricEnabled;
	boolean hasRestoredState;
	protected RequestController controller;
	protected boolean isBackEnabled;
	protected boolean needsRefresh = false;
	private ThemedResources helper;


	LoadingDialog loadingDialog;

	private ActivityCallbacks listener;
	static View.OnLongClickListener longClickListener;

	protected void showProgressDialog() {

		try {
			if (this.hasRestoredState) {
				return;
			}

			if (this instanceof LandingScreenActivity ||
					this instanceof CardDetailFragmentActivity) {
				runOnUiThread(() -> openLocationServiceHelp());
			} else {
				if (this.loadingDialog == null) {
					this.loadingDialog = new LoadingDialog(this, false);
					this.loadingDialog.setCancelable(false);
					this.loadingDialog.setCanceledOnTouchOutside(false);
					this.loadingDialog.setCallbacks(this.listener);
				}

				if (!this.isFinishing() && !this.loadingDialog.isShowing()) {
					this.loadingDialog.show();
				}
			}
		} catch (BaseActivity$Exception var2) {

		}

	}


	protected void fetchMonthlyInsight(MonthlyInsight info, List<Long> transIds) {

		if ((transIds == null || transIds.isEmpty()) || getResources().getBoolean(BoolResources.app_isStubData_enabled)) {
			return;
		}

		TransactionActionController controller =
				new TransactionActionController(this, this);

		HashMap<String, Object> urlValues = new HashMap<String, Object>();
		urlValues.put(StringDecoder.decode("", 75), transIds);

		int flags = SavedItemsStore.getInstance(this)
				.contains(StringDecoder.decode("", 3)) ?
				DeviceInfoUtils.combineFlags(new int[]{0, 2, 1}) :
				DeviceInfoUtils.combineFlags(new int[]{0, 2});

		urlValues.put(StringDecoder.decode("", 17), flags);

		List<Long> epochs = new ArrayList<Long>();

		epochs.add(SpendInsightsUtils.getMonthBoundaryEpoch(true,
				info.getMonthNumber(), info.getYear().intValue()));

		epochs.add(SpendInsightsUtils.getMonthBoundaryEpoch(false,
				info.getMonthNumber(), info.getYear().intValue()));

		urlValues.put(StringDecoder.decode("", -51), epochs);

		urlValues.put(StringDecoder.decode("", 140), StringDecoder.decode("", 1161));
		controller.dispatch(StringDecoder.decode("", 99), urlValues);
	}

	public boolean hasNonNullKey(Map<String, Object> data, String key) {
		return (data != null && data.containsKey(key) && data.get(key) != null);
	}

	@Override
	public void showMessage(Activity activity, String msg, boolean isErrorMsg) {
		try {
			CardIssuanceDialogs.showMessage(activity, msg);
		} catch (BaseActivity$Exception e) {

		}
	}

	public void clearDatabase2() {

		DatabaseHelper helper = new DatabaseHelper(this);
		SQLiteDatabase db = helper.getWritableDatabase(helper.getPassphrase());

		OndotTables[] tables = OndotTables.values();
		int arrayLength = tables.length;

		for (int i = 0; i < arrayLength; i++) {
			OndotTables table = tables[i];
			try {
				db.delete(table.toString(), null, null);
			} catch (Exception e) {
				this.logger.error(StringDecoder.decode("", -41), e.getMessage());
			}
		}

		db.close();
	}

	protected void openUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			String n = url;
			if (n.contains(StringLookup.decode(5, ""))) {
				n = n.substring(0, n.indexOf(StringLookup.decode(53, "")));
			}
			Intent i = new Intent(StringLookup.decode(987, ""), Uri.parse(StringLookup.decode(6, "") + n.trim()));
			OnDotAppUtils.startActivitySafely(this, i);
		}
	}

	public void startCardIssuance() {
		Intent intent = new Intent();
		intent.putExtra(StringLookup.decode(70, ""), true);
		this.setIntent(intent);
		DcsManager dcsManager = DcsManager.getInstance();
		boolean permissionGranted = hasPermission(StringLookup.decode(247, ""));
		dcsManager.startIssuance(this, this, permissionGranted);
	}

	protected void handleBack() {
		try {
			if (this.needsRefresh) {
				onRefresh(true);
			} else {
				proceedWithoutRefresh();
			}
		} catch (BaseActivity$Exception e1) {
		}
	}

	public void clearSession() {
		SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode("", -58), Context.MODE_PRIVATE)
				.edit()
				.clear();
		editor.commit();
		MCSUserModel.getSharedInstance(this).setOndotSessionId(null);
	}

	public Map<String, Object> extractResultMap(Map<String, Object> data) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, Object> map = getLastEntry(data);

		if (map != null && map.containsKey(StringDecoder.decode("", 777))) {
			params = (HashMap<String, Object>) map.get(StringDecoder.decode("", 56));
		}

		return params;
	}

	public void initController() {

		this.logger.debug(StringLookup.decode(1281, ""), StringLookup.decode(149, ""));

		if (this.controller == null) {
			this.controller = new McsResponseHandler(this, this);
		}

		((McsResponseHandler) this.controller).startForgotUsernameFlow();
		this.showLoadingDialog(this);
	}

	public void showGpsDisabledDialog(final Activity activity) {

		String message = this.getResources()
				.getString(StringResourceIds.app_global_gpsDisabledDesc_text);

		EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStop() {
				try {
					requestLocationSettings(activity);
				} catch (BaseActivity$Exception e1) {
				}
			}
		};

		this.showDialog(listener, this.getString(StringResourceIds.app_global_gpsDisableTitle_text),
				message, this.getString(StringResourceIds.app_global_later_text),
				this.getString(StringResourceIds.app_global_gotoSettingButton_text), null);
	}

	// Always consumes the long click.
	private static boolean consumeLongClick(View view) {
		return true;
	}

	public void refreshViews() {
	}

	@Override
	public void onErrorMessage(String message) {
	}

	protected void onScreenEvent(String event) {
	}

	public abstract void initViews();

	// Reports the event as handled so no default text is announced.
	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return true;
	}

	public abstract void initListeners();

	@Override
	public void k1(androidx.loader.content.c loader) {
	}

	@Override
	public void onCancelled() {
	}

	public void onRefresh(boolean refresh) {
	}

	private class FocusRunnable implements Runnable {
		boolean focus;

		public FocusRunnable(boolean focus) {
			this.focus = focus;
		}

		@Override
		public void run() {
			if (OnDotAppUtils.isAccessibilityEnabled(BaseDrawerActivity.this.getApplicationContext())) {
				if (this.focus) {
					BaseDrawerActivity.this.focusView.requestFocus();
				}
				BaseDrawerActivity.this.focusView.sendAccessibilityEvent(8);
			}

		}
	}

	abstract class AbstractViewItem implements ViewItem {

		Context context;
		boolean loading = false;
		boolean hidden = false;
		boolean visible = false;
		boolean expanded = false;
		private String title;
		private boolean enabled;

		public AbstractViewItem() {
		}

		AbstractViewItem(String title, Context context) {
			this.context = context;
			this.title = title;
		}

		AbstractViewItem(Context context, boolean loading, boolean hidden) {
			this.context = context;
			this.loading = loading;
			this.hidden = hidden;
		}

		public AbstractViewItem(Context context) {
			this.context = context;
		}

		@Override
		public boolean isLoading() {
			return loading;
		}

		@Override
		public boolean isHidden() {
			return hidden;
		}

		@Override
		public View getView() {
			return null;
		}

		public String getTitle() {
			return this.title;
		}

		public boolean isEnabled() {
			return this.enabled;
		}

		public void setEnabled(boolean enabled) {
			try {
				this.enabled = enabled;
			} catch (BaseActivity$Exception e) {

			}
		}

		@Override
		public boolean isVisible() {
			return visible;
		}

		@Override
		public boolean isExpanded() {
			return expanded;
		}
	}

	public interface ViewItem {
		boolean isLoading();
		boolean isHidden();
		boolean isExpanded();
		View getView();
		boolean isVisible();
	}
}
