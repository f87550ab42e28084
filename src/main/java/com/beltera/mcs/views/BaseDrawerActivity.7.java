package com.beltera.mcs.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.b;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.AccountManageController;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.interfaces.CustomATMLocatorInterface;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.location.OnDotLocationService;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;

import f.n.a.a;
import java.util.List;
import java.util.Map;

public abstract class BaseDrawerActivity extends b
		implements a.a_2, ServiceCallbacks,
		androidx.core.app.a.b, NavigationView.c, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

	protected RequestController controller;

	boolean hasCardUpdate;

	protected boolean canShowMenu;

	private final androidx.activity.result.b<Intent> activityResultLauncher;

	private ActivityResultHelper drawerHelper;
	public AppLogger logger = new AppLogger();

	boolean awaitingResult;

	public TextView titleTextView;
	protected RelativeLayout titleBarLayout;
	protected ImageView leftIconView;
	protected TextView rightLinkView;

	protected ImageView logoImage;
	protected DrawerLayout drawerLayout;

	Intent pendingIntent;

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent intent) {

		logger.log(StringDecoder.decode("", 5), StringDecoder.decode("", 315));

		this.awaitingResult = false;

		if (requestCode == 1234) {
			if (resultCode == RESULT_CANCELED) {
				showAlert(getResources().getString(StringResourceIds.msg_google_play_service_required), false);

				String uriSuffix = StringDecoder.decode("", 377);
				try {
					startActivity(new Intent(StringDecoder.decode("", 83),
							Uri.parse(StringDecoder.decode("", 23) + uriSuffix)).setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
				} catch (ActivityNotFoundException e) {
					// Fall back to the second target when the first one cannot be opened
					startActivity(new Intent(StringDecoder.decode("", 117),
							Uri.parse(StringDecoder.decode("", 3477) + uriSuffix)).setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
				}
			}
		} else if (requestCode == 1235) {
			if (resultCode == RESULT_CANCELED) {
				showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);
			}
		} else if (requestCode == 1020) {
			if (resultCode == 100) {
				showAlert(intent.getStringExtra(StringDecoder.decode("", -80)), true);
			}
		} else if (requestCode == 1007) {

			if (this instanceof LandingPageActivity) {
				if (resultCode != RESULT_OK) {
					finish();
				}
			} else {

				if (resultCode == RESULT_OK) {
					if (intent != null) {
						if (intent.getBooleanExtra(StringDecoder.decode("", 187), false)) {
							if (PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
								PushActionHandler.getSharedInstance().sendBroadCast(this);
							}
						}
					}
				}
			}

		} else if (resultCode == 1013) {
			if (this instanceof UnmanagedCardsInfoActivity) {
				((UnmanagedCardsInfoActivity) this).handleProfileUpdated();
			} else {
				if (intent.getExtras() == null) {
					return;
				}

				if (intent.getExtras().containsKey(StringDecoder.decode("", 1007))) {
					hasCardUpdate = true;

					if (ClickToCallManager.getInstance().canCall(this)) {
						if (controller instanceof DispatchController) {
							sendEmptyMapRequest();
						}
					}
					if (controller != null &&
							(controller instanceof AccountManageController || controller instanceof DispatchController)) {
						sendSessionRequest();
					}

					String msg = intent.getStringExtra(StringDecoder.decode("", 2623));
					if (msg.length() > 0) {
						showDialog(null, getString(StringResourceIds.app_appName_value), msg,
								getString(StringResourceIds.app_global_ok_text), null, null);
					}
				}
			}
		} else if (resultCode == 1014 || resultCode == 1017 || resultCode == 1017) {
			if (intent.getExtras() == null) {
				return;
			}

			if (intent.getExtras().containsKey(StringDecoder.decode("", 83))) {
				String msg = intent.getStringExtra(StringDecoder.decode("", 127));

				if (!TextUtils.isEmpty(msg)) {
					if (intent.getBooleanExtra(StringDecoder.decode("", 2), false)) {
						showPushAlert(msg);
					} else {
						showAlertDialog(msg, false, true);
					}
				}
			}
		} else if (resultCode == 10101) {
			RequestController controller = new MenuRequestController(this, this);
			this.controller = controller;

			controller.initialize();
			controller.dispatch(StringDecoder.decode("", 9), null);
		} else if (resultCode == 1016) {
			String msg = intent.getStringExtra(StringDecoder.decode("", -99));
			if (!TextUtils.isEmpty(msg)) {
				showDialog(null, getString(StringResourceIds.app_appName_value), msg,
						getString(StringResourceIds.app_global_ok_text), null, null);
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {

				String data = intent.getStringExtra(StringDecoder.decode("", 4));
				showMessageFromPush(resolveMessage(data));
			}
		}
	}


	public int indexOfItemByKey(List<Object> items, String key) {
		int index = -1;
		for (Object item : items) {
			String id = ((Map) item).get(StringDecoder.decode("", -26)).toString();
			if (id.equalsIgnoreCase(key)) {
				index = Integer.valueOf(((Map) item).get(StringDecoder.decode("", 106)).toString());
				break;
			}
		}
		return index;
	}


	protected void requestLocationAccess(boolean enable, boolean isSilent, boolean showPrompts) {


		if (hasPermission(StringLookup.decode(3135, ""))) {

			if (this.pendingIntent == null) {
				Intent pendingIntent = new Intent(this, OnDotLocationService.class);
				this.pendingIntent = pendingIntent;
				pendingIntent.putExtra(StringLookup.decode(2255, ""), enable);
			}

			if (Build.VERSION.SDK_INT >= 29) {
				if (hasPermission(StringLookup.decode(97, ""))) {
					f.h.j.b.m(this, pendingIntent);
					notifySideMenuChanged(true);
				} else if (!isSilent) {
					f.h.j.b.m(this, pendingIntent);
					notifySideMenuChanged(true);
					if (showPrompts) {
						showProgressDialog();
					}
					return;
				}
			} else {
				f.h.j.b.m(this, pendingIntent);
				notifySideMenuChanged(true);
			}

			if (!AppStateUtils.isLocationEnabled(this)) {
				showGpsDisabledDialog(this);
			}

		} else {
			if (!isSilent) {
				if (shouldShowRequestPermissionRationale(StringLookup.decode(158, ""))) {
					stopLocationTracking();

					if (showPrompts) {
						showProgressDialog();
					}

					return;
				}
			}


			if (!isSilent) {
				stopLocationTracking();
				requestStoragePermissions();
			}
		}
	}

	protected void openFindUs(int value) {
		int status = com.google.android.gms.common.c.r().i(getApplicationContext());

		if (status == com.google.android.gms.common.ConnectionResult.SUCCESS) {
			if (!getResources().getBoolean(BoolResources.app_nonGoogleAtmLocator_enabled)) {
				if (value == 0) {
					Intent intent = new Intent(getApplicationContext(), FindUsActivity.class);
					getDrawerHelper().launch(intent, 0, this);
				} else if (1 == value) {
					Intent intent = new Intent(this, FindUsActivity.class);
					intent.putExtra(StringDecoder.decode("", 45), 1);
					startActivity(intent);
				}
			} else {
				try {
					CustomATMLocatorInterface atmLocatorInterface = (CustomATMLocatorInterface) Class.forName(
									StringDecoder.decode("", 4))
							.newInstance();
					atmLocatorInterface.startActivity(getApplicationContext(), value);
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {

				}
			}
		} else {
			checkPlayServices(status, false, false);
		}
	}

	public void setupTitleBar(boolean showTitleBar, boolean isProfileEnabled, boolean setRightLink, String title) {
		canShowMenu = false;

		titleBarLayout = findViewById(ViewIds.titlebar);
		titleBarLayout.setBackgroundColor(f.h.j.b.d(this, ColorResources.color_title_background));
		if (showTitleBar) {
			titleBarLayout.setVisibility(View.VISIBLE);
		}


		leftIconView = findViewById(ViewIds.titlebar_icon_left);
		leftIconView.setContentDescription(getString(StringResourceIds.menu_description));

		if (isProfileEnabled && !OnDotAppUtils.isTablet()) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			leftIconView.setVisibility(View.VISIBLE);
		}

		logoImage = findViewById(ViewIds.image_main_top_bar_right_button);
		if (title.equals(getString(StringResourceIds.app_global_login_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.more_options_description));
		} else if (title.equals(getString(StringResourceIds.app_region_RegionTitle_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.more_options_description));
		} else if (title.equals(getString(StringResourceIds.app_appName_value))) {
			logoImage.setContentDescription(getString(StringResourceIds.refresh_description));
		} else if (title.equals(getString(StringResourceIds.app_cards_titleCardDetails_text))) {
			logoImage.setContentDescription(getString(StringResourceIds.refresh_description));
		} else if (title.equals(getString(StringResourceIds.label_account_details))) {
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			logoImage.setClickable(false);
			logoImage.setFocusable(false);
		}

		if (setRightLink) {
			logoImage.setVisibility(View.VISIBLE);
			logoImage.setFocusable(true);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		} else {
			logoImage.setVisibility(View.GONE);
			logoImage.setFocusable(false);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

		if (title.equals(getString(StringResourceIds.app_changepassword_changePassword_text))) {
			logoImage.setVisibility(View.GONE);
			logoImage.setFocusable(false);
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

		if (title.equals(getString(StringResourceIds.app_dnd_donotDisturbTitle_text))) {
			logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			logoImage.setClickable(false);
			logoImage.setFocusable(false);
		}

		logoImage.setOnClickListener(null);

		titleTextView = findViewById(ViewIds.titlebar_text);
		titleTextView.setText(title);
		titleTextView.setTextColor(getColor(ColorResources.color_title_text));
		titleTextView.setContentDescription(title);
		titleTextView.requestFocus();


		if (!OnDotAppUtils.isTablet()) {
			rightLinkView = findViewById(ViewIds.titlebar_right_link);
			rightLinkView.setVisibility(View.GONE);
			rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}


		if (showTitleBar && isProfileEnabled) {
			canShowMenu = true;
		}

		configureHomeButton(0);
	}

	public void showProcessingDialog(Activity loader) {
		try {
			showLoadingDialog(loader, getString(StringResourceIds.app_dialog_loading_processing), false);
		} catch (BaseActivity$Exception e) {
		}
	}

	protected void initLoaders(int[] indices) {
		try {
			a manager = a.c(this);
			for (int index : indices) {
				manager.d(index, null, this);
			}
		} catch (BaseActivity$Exception e) {
		}

	}

	protected void restartLoaders(int[] ids, Bundle args) {
		a loaderManager = a.c(this);
		for (int id : ids) {
			loaderManager.f(id, args, this);
		}
	}

	public androidx.activity.result.b<Intent> getActivityResultLauncher() {
		return activityResultLauncher;
	}

	abstract class AbstractViewItem implements ViewItem {
		boolean hidden = false;
		boolean enabled = false;
		boolean locked = false;
		boolean hidden2 = false;
		Context context;
		private String title;
		private boolean enabled2;

		public AbstractViewItem() {
		}

		@Override
		public boolean isLoading() {
			return enabled;
		}

		@Override
		public boolean isHidden() {
			return hidden2;
		}

		public void setEnabled(boolean title) {
			try {
				this.enabled2 = title;
			} catch (BaseActivity$Exception e) {
			}
		}

		public String getTitle() {
			return title;
		}

		public boolean isEnabled() {
			return enabled2;
		}

		@Override
		public boolean isVisible() {
			return hidden;
		}

		@Override
		public boolean isExpanded() {
			return locked;
		}

		public AbstractViewItem(Context context) {
			this.context = context;
		}

		AbstractViewItem(String title, Context context) {
			this.context = context;
			this.title = title;
		}

		AbstractViewItem(Context ctx, boolean loading, boolean expanded) {
			context = ctx;
			enabled = loading;
			locked = expanded;

		}

		@Override
		public View getView() {
			return null;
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
