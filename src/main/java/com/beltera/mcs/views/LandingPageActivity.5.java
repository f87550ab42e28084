package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringRes;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.utils.SdkUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.AppPreferences;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.userjourney.JourneyStep;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import g.a.a.a.d.a;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * The Landing Page of the Application. This class will decide what main
 * screens to launch.
 */
public class LandingPageActivity extends BaseDrawerActivity implements
		ViewSwitcher.ViewFactory, View.OnClickListener, a.a_2 {
	private Button getStartedButton;
	private Button secondaryButton;

	KeyStore keyStore;
	List<String> stepNames;

	private JourneyStep userJourneyManager;
	boolean pendingPasscode;

	boolean eulaFlag = false;
	boolean isRelaunch = false;

	boolean dialogShown = false;
	boolean fingerprintSkipped = false;
	boolean companionIntroShown = false;

	private boolean isFingerprintEligible() {
		String subscriberId = null;
		Cursor cursor = queryUniqueSubscriberCursor();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				subscriberId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -112)));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		if (subscriberId == null) {
			String mobileNumber = SessionCookieStore
					.getMobileNumber(LandingPageActivity.this);
			if (!mobileNumber.equalsIgnoreCase("")) {
				if (AppPreferences.getInstance(this.getApplicationContext()).getBoolean(StringDecoder.decode("", 54))) {
					if (needsPermissionCheck()) {
						return true;
					}
				}
			}

		}

		return false;
	}

	private View createFullscreenImageView() {
		ImageView imageView = new ImageView(this.getApplicationContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	private void launchNextScreen() {

		if (companionAppEnabled) {
			prepareLaunch();
			AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext())
					.onEvent(AppLocationOnBoardingHandler.AppOnBoardingEvents.APP_LAUNCH);
			String selectedSub = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
			String loggedSub = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintForSub();
			String attemptedSub = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintAttemptedSubscriberId();
			boolean condition = isFingerprintAvailable();
			if (condition) {
				if (attemptedSub != null || loggedSub != null) {
					if (selectedSub.equalsIgnoreCase(attemptedSub)) {
						condition = true;
					} else {
						MCSUserModel.getSharedInstance(LandingPageActivity.this).setFingerPrintAttemptedSubscriberId(null);
						condition = false;
					}
				} else {
					condition = false;
				}
			} else {
				condition = true;
			}
			if (condition) {

				boolean isUserAuthenticated = SdkUtils.isUserAuthenticated(this);

				if (biometricEnabled && !fingerprintSkipped) {
					if (controller == null) {
						controller = new ApiResponseController(this, this);
					}
					String mobileNumber = SessionCookieStore
							.getMobileNumber(getApplicationContext());
					if (!mobileNumber.equalsIgnoreCase("")) {
						controller.handleRequest(StringLookup.decode(945, ""), null);
					}
					if (getResources().getBoolean(
							BoolResources.app_isCompanionApp_enabled)) {
						if (!getResources()
								.getBoolean(
										BoolResources.app_companionapp_directLogin_enabled)) {
							openCompanionIntro(false);
						} else {
							openLoginActivity();
						}
					} else {
						openLoginActivity();
					}
				} else {

					if (checkSdkStatus() && !isUserAuthenticated) {
						Intent sdkIntent = new Intent(this, UserMigrationSetup.class);
						startActivity(sdkIntent);

					} else {
						if (isOnboardingNeeded()) {
							AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getAppContext()).startOnBoarding();
							Intent intent = new Intent(this, LocationOnBoardingFragmentActivity.class);
							startActivity(intent);
						} else {
							Intent dashboardIntent = OnDotAppUtils.getDashboardIntent(this);
							dashboardIntent.putExtra(StringLookup.decode(94, ""), companionAppEnabled);
							dashboardIntent.putExtra(StringLookup.decode(40, ""), true);
							dashboardIntent.putExtra(StringLookup.decode(4, ""), true);
							dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(dashboardIntent);
						}
					}
				}
				Intent broadCast = new Intent(StringLookup.decode(5, ""));
				// only receivers holding the package-scoped permission get this broadcast
				LandingPageActivity.this.sendBroadcast(broadCast,
						LandingPageActivity.this.getPackageName() + StringLookup.decode(3355, ""));
				finishAffinity();
				sendAppBroadcast(StringLookup.decode(218, ""));
			} else {
				Intent loginFingerPrintIntent = new Intent(this, LoginFingerprint.class);
				loginFingerPrintIntent.putExtra(StringLookup.decode(2145, ""), true);
				startActivity(loginFingerPrintIntent);
			}
		} else {
			if (biometricEnabled) {
				if (controller == null) {
					controller = new ApiResponseController(this, this);
				}
				String mobileNumber = SessionCookieStore.getMobileNumber(getApplicationContext());
				if (!mobileNumber.equalsIgnoreCase("")) {
					controller.handleRequest(StringLookup.decode(-11, ""), null);
				}

				Intent launchIntent = new Intent(
						getApplicationContext(), LoginActivity.class);
				launchIntent.putExtra(StringLookup.decode(4, ""),
						pendingPasscode);
				(getLoginDialog()).a(launchIntent, 0, this);
			} else {
				setBaseFlag(false);
				Intent dashboardIntent =
						OnDotAppUtils.getDashboardIntent(this);
				dashboardIntent.putExtra(StringLookup.decode(-8, ""), true);
				dashboardIntent.putExtra(StringLookup.decode(85, ""), true);
				dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(dashboardIntent);
			}
			sendAppBroadcast(StringLookup.decode(2397, ""));
			finishAffinity();
			sendAppBroadcast(StringLookup.decode(225, ""));
		}
	}

	private void openLoginActivity() {
		Intent intent = new Intent(getApplicationContext(),
				LoginActivity.class);
		intent.putExtra(StringDecoder.decode("", 71), pendingPasscode);
		startActivity(intent);
	}

	private void handleLoginResult(){
		if(this.isRelaunch){
			isRelaunch = false;
			companionIntroShown = true;
			if (getResources().getBoolean(
					BoolResources.app_isCompanionApp_enabled)) {
				if (!getResources()
						.getBoolean(
								BoolResources.app_companionapp_directLogin_enabled)) {
					String parentApp = LandingPageActivity.this
							.getString(StringRes.app_parentAppPackageName_value);
					if (isPackageInstalled(parentApp)) {
						openCompanionIntro(false);
					}
				} else {
					Intent launchIntent = new Intent(
							getApplicationContext(), LoginActivity.class);
					launchIntent.putExtra(StringDecoder.decode("", 77),
							this.eulaFlag);
					launchIntent.putExtra(StringDecoder.decode("", -35),
							this.dialogShown);
					(getLoginDialog()).a(launchIntent, 0, this);
				}
			} else {

				Intent launchIntent = new Intent(
						getApplicationContext(), LoginActivity.class);
				launchIntent.putExtra(StringDecoder.decode("", 77),
						this.eulaFlag);
				launchIntent.putExtra(StringDecoder.decode("", -35),
						this.dialogShown);
				(getLoginDialog()).a(launchIntent, 0, this);
			}
		}

	}


	private void loadKeyAliases() {
		try {
			keyStore  = KeyStore.getInstance(StringLookup.decode(2, ""));
			keyStore.load(null);
		} catch (Exception e) {
		}
		stepNames = new ArrayList<String>();
		try {
			Enumeration<String> aliases = keyStore.aliases();
			while (aliases.hasMoreElements()){
				stepNames.add(aliases.nextElement());
			}
		} catch (Exception ignored) {

		}

	}

	@SuppressLint("WrongConstant")
	private void clearCompanionPreferences() {
		Context getBundlePackageContext = null;
		try {
			getBundlePackageContext = createPackageContext(getString(StringRes.app_parentAppPackageName_value),
					0);
		} catch (PackageManager.NameNotFoundException e1) {

		}
		try {
			keyStore.deleteEntry(StringDecoder.decode("", 58));
		} catch (KeyStoreException ignored) {

		}
		if(getBundlePackageContext == null){
			return;
		}
		SharedPreferences settings = getBundlePackageContext.getSharedPreferences(StringDecoder.decode("", 3),
				0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(StringDecoder.decode("", -115), "");
		editor.putString(StringDecoder.decode("", 4), "");
		editor.putString(OndotConstants.PrefName.COMPANION_KEY.getName(), "");
		editor.putString(StringDecoder.decode("", 3), "");
		editor.commit();
	}

	private void updateNewUserButton() {
		secondaryButton.setContentDescription(getString(StringRes.app_landingpage_newUser_text));
		secondaryButton.setText(getString(StringRes.app_landingpage_newUser_text));
	}

	private boolean isFingerprintAvailable() {
		if (AppPreferences.getInstance(this.getApplicationContext()).getBoolean(StringLookup.decode(170, ""))) {
			if (getFingerprintHelper().isAvailable()) {
				return true;
			}
		}
		return false;
	}
}
