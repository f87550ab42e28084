package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.DeviceUuidStore;
import com.beltera.mcs.utils.CryptoHelper;

import g.a.a.a.d.a;
import java.security.KeyStore;

import org.apache.commons.lang3.i;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, a.a_2 {

	private static String appLabel;

	KeyStore keyStore;
	SharedPreferences prefs;

	private LinearLayout buttonContainer;
	private String pendingMessage = null;
	
	
	private void handleLaunchIntent() {
		pendingMessage = null;

		if(BaseDrawerActivity.companionAppEnabled){
			MCSUserModel.getSharedInstance(this).setParentPackageName(getString(StringResourceIds.app_parentAppPackageName_value));
			MCSUserModel.getSharedInstance(this).settCustomerBankingName(getString(StringResourceIds.app_parentAppName_value));

			if(getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)){
				appLabel = StringLookup.lookup(12, "");
			}
		}


        if (getIntent().getIntExtra(StringLookup.lookup(76, ""), 0) != 404){
            PushNavHander.getSharedInstance(this).resetValues();
        }

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(-47, ""))) {
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			Bundle extras = getIntent().getExtras();
			String fiToken = extras.getString(StringLookup.lookup(120, ""));
			SessionCookieStore.setSessionId(fiToken, this);
			MCSUserModel.getSharedInstance(this).setFiToken(getIntent().getExtras().getString(OndotConstants.PrefName.FI_TOKEN.getName()));
			String userCredentials = getIntent().getExtras().getString(StringLookup.lookup(19, ""));
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(userCredentials);
			MCSUserModel.getSharedInstance(this).setPageRef(getIntent().getExtras().getString(StringLookup.lookup(27, "")));
			final DeviceUuidStore store = new DeviceUuidStore(this);
			store.setUuid(getIntent().getExtras().getString(StringLookup.lookup(3481, "")));

			Bundle bundle = getIntent().getExtras();
			if (!TextUtils.isEmpty(bundle.getString(StringLookup.lookup(118, "")))) {
				Bundle extraBundle = getIntent().getExtras();
				String result =  CryptoHelper.encryptValue(extraBundle.getString(StringLookup.lookup(5, "")).trim(), this);
				if (result != null && !result.isEmpty())
					prefs.edit().putString(StringLookup.lookup(609, ""), result.trim()).commit();
			}

			startUserJourney(true);
			Bundle extrasEx = getIntent().getExtras();
			if (extrasEx.getString(appLabel) != null) {
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				String appName = getIntent().getExtras().getString(appLabel);
				storePushData(appName);
			}
		}
		else if(getIntent() != null && getIntent().getData() != null && getIntent().getData().getQueryParameter(StringLookup.lookup(1480 / 226, "")) != null) {
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			String queryData = getIntent().getData().getEncodedQuery();
			if (queryData != null && queryData.contains("")) {
				String[] temp = queryData.split("");

				String sessionId = null, fiToken = null, credential = null, pageRef = null, message = null;

				for (int i = 0; i < temp.length; i++) {

					if (temp[i] != null && temp[i].contains(StringLookup.lookup(4, ""))) {
						sessionId = temp[i].replace(StringLookup.lookup(1305, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(54, ""))) {
						fiToken = temp[i].replace(StringLookup.lookup(3127, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(3, ""))) {
						credential = temp[i].replace(StringLookup.lookup(16, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(627, ""))) {
						pageRef = temp[i].replace(StringLookup.lookup(89, ""), "");
					} else if (temp[i] != null && temp[i].contains(appLabel)) {
						message = temp[i].replace(appLabel + "", "");
					}
				}

				if (!TextUtils.isEmpty(message)) {
					PushNavHander.getSharedInstance(this).resetValues();
					PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
					PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
					String appName = getIntent().getExtras().getString(appLabel);
					storePushData(appName);
				}

				SessionCookieStore.setSessionId(sessionId, this);


				MCSUserModel.getSharedInstance(this).setFiToken(fiToken);
				MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(credential);
				MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(getIntent().getData().getQueryParameter(StringLookup.lookup(72, "")));

				if (credential != null) {
					prefs.edit().putString(StringLookup.lookup(529, ""),
							CryptoHelper.encryptValue(credential, this).trim()).commit();
				}

				startUserJourney(true);
			}
		} else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(1175 / 241, ""))) {
			isRedirecting =  true;
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(getIntent().getExtras().getString(StringLookup.lookup(473, "")));
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			MCSUserModel.getSharedInstance(this).setPageRef(getIntent().getExtras().getString(StringLookup.lookup(805 / 147, "")));
			logger.d(StringLookup.lookup(1935, ""), new StringBuilder().append(StringLookup.lookup(1457, "")).append(getIntent().getExtras().getString(StringLookup.lookup(108 + 86, ""))).toString());
			MCSUserModel.getSharedInstance(this).setCCPageRef(null);
            if(getIntent().getExtras().getString(appLabel) != null){
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                String appName = getIntent().getExtras().getString(appLabel);
                storePushData(appName);
				logger.d(StringLookup.lookup(-14, ""), new StringBuilder().append(StringLookup.lookup(-122, "")).append(appName).toString());
			}

            String message = getIntent().getExtras().getString(StringLookup.lookup(11, ""));

			if (getIntent().hasExtra(StringLookup.lookup(229 / 35, ""))) {
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(getIntent().getExtras().getString(StringLookup.lookup(94, "")));
			}

            pendingMessage = message;
			if(controller == null){
				controller = new ApiResponseController(this, this);
			}

            controller.handleRequest(StringLookup.lookup(112 + 77, ""), null);
            controller.handleRequest(StringLookup.lookup(-85, ""), null);

			startUserJourney(true);

		}else if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getQueryParameter(StringLookup.lookup(1155 / 242, "")) != null) {
			isRedirecting = true;
			OnDotAppUtils.updateLaunchFlag(getApplicationContext(), false);
			String queryData = getIntent().getData().getEncodedQuery();
			String pageRef = null, temp_credential = null, token = null;

			if (queryData != null && queryData.contains("")) {
				String[] temp = queryData.split("");



				for (int i = 0; i < temp.length; i++) {

					if (temp[i] != null && temp[i].contains(StringLookup.lookup(875, ""))) {
						token = temp[i].replace(StringLookup.lookup(83, ""), "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(3465, ""))) {
						pageRef = temp[i].replace(StringLookup.lookup(14, ""), "");
					} else if (temp[i] != null && temp[i].contains(appLabel)) {
						temp_credential = temp[i].replace(appLabel + "", "");
					} else if (temp[i] != null && temp[i].contains(StringLookup.lookup(5, ""))) {
						MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(temp[i].replace(StringLookup.lookup(4, ""), ""));
					}
				}
			}

			MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
			MCSUserModel.getSharedInstance(this).setCCPageRef(null);

			if(temp_credential != null){
				PushNavHander.getSharedInstance(this).resetValues();
				PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
				PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
				String appName = temp_credential;
				storePushData(appName);
			}

            pendingMessage = token;
			String uuid = getIntent().getData().getQueryParameter(StringLookup.lookup(125, ""));

			if (!i.j(uuid)) {
				final DeviceUuidStore store = new DeviceUuidStore(this);
				store.setUuid(uuid);
			}

			if (controller == null) {
				controller = new ApiResponseController(this, this);
			}

			controller.handleRequest(StringLookup.lookup(6, ""), null);
			controller.handleRequest(StringLookup.lookup(49 * 47, ""), null);

			startUserJourney(true);

		} else if(!getParentAppPreference(StringLookup.lookup(4, "")).isEmpty()) {
			startUserJourney(true);
			if (keyStore == null) {
				loadKeyStore();
			}

			String sessionId = StringLookup.lookup(-19, "");
			sessionId = CryptoHelper.decryptValue(sessionId, getParentAppPreference(StringLookup.lookup(42 + 57, "")), this);
			SessionCookieStore.setSessionId(sessionId, this);

			MCSUserModel.getSharedInstance(this).setFiToken(CryptoHelper.decryptValue(StringLookup.lookup(-30, ""), getParentAppPreference(OndotConstants.PrefName.FI_TOKEN.getName()), this));
			MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(CryptoHelper.decryptValue(StringLookup.lookup(-24, ""), getParentAppPreference(StringLookup.lookup(-51 + 91, "")), this));

			completeSetup();
		} else if(!getParentAppPreference(StringLookup.lookup(4, "")).isEmpty()) {
			startUserJourney(true);
			if (keyStore == null) {
				loadKeyStore();
			}

			String message = StringLookup.lookup(-66, "");
			message = CryptoHelper.decryptValue(message, getParentAppPreference(StringLookup.lookup(59, "")), this);
            pendingMessage = message;

			if (controller == null) {
				controller = new ApiResponseController(this, this);
			}

			controller.handleRequest(StringLookup.lookup(169, ""), null);

			controller.handleRequest(StringLookup.lookup(874 / 201, ""), null);

			startUserJourney(true);
		}
	}

}
