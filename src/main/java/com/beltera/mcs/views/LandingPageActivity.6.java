package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.userjourney.CompanionAppIntroActivity;
import com.beltera.mcs.views.userjourney.JourneyStep;

import g.a.a.a.d.a;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory,
	  		View.OnClickListener, a.a_2{

	private JourneyStep userJourneyManager;

	private Button getStartedButton;
	private Button secondaryButton;

	boolean autoLoginEnabled;
	SharedPreferences prefs;
	boolean eulaFlag = false;
	boolean fingerprintSkipped = false;

	private static boolean eulaAccepted;
	boolean companionIntroShown = false;

	// Opens the EULA screen when the configured EULA version has not been accepted yet
	private void showEulaIfNeeded() {
		int eulaVersion = getResources().getInteger(IntegerResources.app_eulaVersion_value);

		if (eulaVersion > 0) {
			MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
			String flag = "0";
			int guard = Integer.parseInt("0");
			String pendingFlag = "0";
			String keyFlag;
			int stage;
			String subscriberId;
			LandingPageActivity activity;
			if (guard != 0) {
				keyFlag = "0";
				stage = 10;
				subscriberId = null;
				activity = null;
			} else {
				subscriberId = userModel.getUniqueSubscriberEncrypted();
				activity = this;
				stage = 8;
				keyFlag = "0";
			}
			int counter = 0;
			SharedPreferences settings;
			int keyOffset;
			int keyBase;
			if (stage != 0) {
				settings = activity.prefs;
				keyOffset = -23;
				keyBase = 25;
				keyFlag = "0";
			} else {
				keyBase = 0;
				keyOffset = 0;
				settings = null;
			}
			boolean firstLaunch = settings.getBoolean(Integer.parseInt(keyFlag) != 0 ? null
					: StringLookup.lookup(keyBase - keyOffset, ""), true);

			if (subscriberId != null && subscriberId.length() > 0) {
				if (this.prefs.contains(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 8, ""))
						&& this.prefs.getBoolean(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 5, ""), false)) {
					//Mark EULA accepted
					SharedPreferences current = this.prefs;
					String stepFlag;
					int step;
					SharedPreferences.Editor editor;
					StringBuilder builder;
					if (Integer.parseInt("0") != 0) {
						stepFlag = "0";
						step = 9;
						editor = null;
						builder = null;
					} else {
						editor = current.edit();
						builder = new StringBuilder();
						stepFlag = "0";
						step = 13;
					}
					int keyId;
					int next;
					if (step != 0) {
						keyId = 65;
						stepFlag = "0";
						next = 0;
					} else {
						next = step + 9;
						keyId = 1;
					}
					String acceptedPrefix;
					if (Integer.parseInt(stepFlag) != 0) {
						next += 7;
						acceptedPrefix = null;
					} else {
						acceptedPrefix = StringLookup.lookup(keyId, "");
						next += 12;
						stepFlag = "0";
					}
					int after;
					if (next != 0) {
						builder.append(acceptedPrefix);
						builder.append(eulaVersion);
						stepFlag = "0";
						after = 0;
					} else {
						after = next + 10;
					}
					String acceptedKey;
					if (Integer.parseInt(stepFlag) != 0) {
						after += 12;
						acceptedKey = null;
					} else {
						acceptedKey = builder.append(subscriberId).toString();
						after += 12;
						stepFlag = "0";
					}
					if (after != 0) {
						editor.putBoolean(acceptedKey, true).commit();
						stepFlag = "0";
					} else {
						counter = after + 14;
					}
					SharedPreferences preferences;
					if (Integer.parseInt(stepFlag) != 0) {
						counter += 11;
						pendingFlag = stepFlag;
						preferences = null;
					} else {
						preferences = this.prefs;
						counter += 12;
					}
					SharedPreferences.Editor removeEditor;
					int dividend;
					int divisor;
					if (counter != 0) {
						removeEditor = preferences.edit();
						dividend = 778;
						divisor = 213;
					} else {
						flag = pendingFlag;
						removeEditor = null;
						dividend = 256;
						divisor = 256;
					}
					removeEditor.remove(Integer.parseInt(flag) != 0 ? null
							: StringLookup.lookup(dividend / divisor, "")).commit();
				} else {
					SharedPreferences current = this.prefs;
					int step;
					StringBuilder builder;
					String stepFlag;
					if (Integer.parseInt("0") != 0) {
						stepFlag = "0";
						step = 6;
						builder = null;
					} else {
						builder = new StringBuilder();
						step = 10;
						stepFlag = "0";
					}
					int keyId;
					int next;
					if (step != 0) {
						keyId = 88;
						stepFlag = "0";
						next = 0;
					} else {
						next = step + 8;
						keyId = 1;
					}
					String acceptedPrefix;
					if (Integer.parseInt(stepFlag) != 0) {
						next += 15;
						acceptedPrefix = null;
					} else {
						acceptedPrefix = StringLookup.lookup(keyId, "");
						next += 14;
					}
					if (next != 0) {
						builder.append(acceptedPrefix);
						builder.append(eulaVersion);
					}
				 	if (!current.getBoolean(builder.append(subscriberId).toString(), false)) {
						SharedPreferences target = this.prefs;
						String innerFlag;
						int phase;
						int keyPart;
						int keyStart;
						SharedPreferences.Editor editor;
						if (Integer.parseInt("0") != 0) {
							innerFlag = "0";
							phase = 10;
							keyPart = 0;
							keyStart = 0;
							editor = null;
						} else {
							editor = target.edit();
							keyPart = 74;
							keyStart = 123;
							phase = 8;
							innerFlag = "0";
						}
						int removeKeyId;
						String lookupSeed;
						if (phase != 0) {
							removeKeyId = keyStart + keyPart;
							lookupSeed = "";
							innerFlag = "0";
							phase = 0;
						} else {
							phase += 14;
							removeKeyId = 1;
							lookupSeed = null;
						}
						int phaseNext;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseNext = phase + 10;
						} else {
							editor = editor.remove(StringLookup.lookup(removeKeyId, lookupSeed));
							phaseNext = phase + 8;
							innerFlag = "0";
						}
						boolean accepted;
						int phaseAfter;
						if (phaseNext != 0) {
							editor.commit();
							innerFlag = "0";
							accepted = true;
							phaseAfter = 0;
						} else {
							phaseAfter = phaseNext + 10;
							accepted = false;
						}
						SharedPreferences preferences;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseAfter += 11;
							preferences = null;
						} else {
							setEulaAccepted(accepted);
							preferences = this.prefs;
							phaseAfter += 6;
							innerFlag = "0";
						}
						SharedPreferences.Editor flagEditor;
						int dividend;
						int divisor;
						int phaseLast;
						if (phaseAfter != 0) {
							flagEditor = preferences.edit();
							dividend = 1175;
							innerFlag = "0";
							divisor = 175;
							phaseLast = 0;
						} else {
							phaseLast = phaseAfter + 6;
							flagEditor = null;
							dividend = 256;
							divisor = 256;
						}
						String shownKey;
						if (Integer.parseInt(innerFlag) != 0) {
							phaseLast += 11;
							shownKey = null;
						} else {
							shownKey = StringLookup.lookup(dividend / divisor, "");
							phaseLast += 14;
							innerFlag = "0";
						}
						if (phaseLast != 0) {
							flagEditor = flagEditor.putBoolean(shownKey, true);
							innerFlag = "0";
						} else {
							counter = phaseLast + 10;
						}
						Intent intent;
						if (Integer.parseInt(innerFlag) != 0) {
							counter += 5;
							pendingFlag = innerFlag;
							intent = null;
						} else {
							flagEditor.commit();
							intent = new Intent(getApplicationContext(), EulaActviity.class);
							counter += 2;
						}
						if (counter != 0) {
							intent.putExtra(StringLookup.lookup(4, ""), subscriberId);
						} else {
							flag = pendingFlag;
							intent = null;
						}
						(Integer.parseInt(flag) != 0 ? null : getDrawerHelper()).launch(intent, 6677, this);
					}
				}
			} else if (firstLaunch) {
				setEulaAccepted(true);
				String launchFlag;
				Intent intent;
				int step;
				if (Integer.parseInt("0") != 0) {
					launchFlag = "0";
					intent = null;
					step = 13;
				} else {
					intent = new Intent(getApplicationContext(), EulaActviity.class);
					launchFlag = "0";
					step = 7;
				}
				ActivityResultHelper helper;
				if (step != 0) {
					helper = getDrawerHelper();
					launchFlag = "0";
					step = 0;
				} else {
					step += 12;
					intent = null;
					helper = null;
				}
				int next;
				if (Integer.parseInt(launchFlag) != 0) {
					next = step + 10;
					pendingFlag = launchFlag;
				} else {
					helper.launch(intent, 6677, this);
					next = step + 6;
				}
				SharedPreferences.Editor editor;
				if (next != 0) {
					editor = this.prefs.edit();
				} else {
					counter = next + 7;
					flag = pendingFlag;
					editor = null;
				}
				int keyId;
				if (Integer.parseInt(flag) != 0) {
					counter += 7;
					keyId = 1;
				} else {
					keyId = 783;
					counter += 14;
				}
				editor.putBoolean(counter != 0 ? StringLookup.lookup(keyId, "") : null, true).commit();
			}
		}
	}

	private void openCompanionIntro(boolean onboardingLoaded) {
			boolean fingerprintEnabled = !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
					&& getLoginDialog().isFingerprintAvailable();
			Intent intent = new Intent(this, CompanionAppIntroActivity.class);
			int step;
			if (Integer.parseInt("0") != 0) {
				step = 8;
				intent = null;
			}
			else {
				intent.putExtra(StringDecoder.decode("", 25), fingerprintEnabled);
				step = 7;
			}
			if (step != 0) {
					intent.putExtra(StringDecoder.decode("", 6), onboardingLoaded);
			}
			startActivity(intent);
			finish();
	}

	@Override
	public void onFailureFeatureProvisioning(String status){
		if (HttpAuthModeEnum.CERTIFICATE.getValue() == SdkConfig.getInstance().getAuthMode().getValue()
					&& status.contains(StringDecoder.decode("", 3))) {

				int appNameId = StringResourceIds.app_appName_value;
				int guard = Integer.parseInt("0");
				EmptyListenerAdapter listener = null;
				int step;
				String appName;
				if (guard != 0) {
					step = 8;
					appName = null;
				} else {
					appName = getString(appNameId);
					step = 4;
				}
				showDialog(step != 0 ? createDelegate(this) : listener, appName,
						String.format(getString(StringResourceIds.cert_expiry_msg), appName),
						getString(StringResourceIds.cert_expiry_button_text), null, null);

		} else {
			onCancel();
		}
	}

	private void applyThemeButtons() {
		String flag = "0";
		int step;
		int colorId;
		String pendingFlag;
		if (Integer.parseInt("0") != 0) {
			step = 9;
			colorId = 1;
			pendingFlag = "0";
		} else {
			applyBrandingConfiguration(this);
			colorId = ColorResources.color_app_theme;
			step = 15;
			pendingFlag = "0";
		}
		if (step != 0) {
			OnDotAppUtils.applyThemeColor(getColor(colorId), this);
		} else {
			flag = pendingFlag;
		}
		(Integer.parseInt(flag) != 0 ? null : (OndotBrandedButton) this.getStartedButton).applyBranding();
		((OndotBrandedButton)secondaryButton).applyBranding();
	}

	private static void setBaseFlag(boolean in) {
		BaseDrawerActivity.still_onboarding = in;
	}

	@Override
	public void onError2(String message) {
			if (!autoLoginEnabled) {
				setLandingState(true);
				autoLoginEnabled = true;
			}
	}

	private void startUserJourney(boolean isRegistered) {
		if(isRegistered) {
			fingerprintSkipped = true;
			getUserJourneyManager().start();
		}
	}

	private static void setEulaAccepted(boolean accept) {
		eulaAccepted = accept;
	}
}
