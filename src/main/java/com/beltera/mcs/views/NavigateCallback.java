/*
 * Forwards the user from a BaseDrawerActivity to another app and closes that activity. onStart
 * builds a store URL from string resources and passes the resulting intent to
 * BaseDrawerActivity.storeLaunchIntent. It then adds user and navigation extras to
 * activity.launchIntent and starts it. The storeLaunchIntent call must stay ahead of the extras.
 * onStart, onStop and onFinish each end by finishing the activity.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.OnDotAppUtils;

// Builds the Play Store intent, then starts the activity's launch intent with user and navigation extras
    class NavigateCallback extends EmptyListenerAdapter
    {
        /**
         * The activity whose resources, launchIntent field and lifecycle every callback method
         * uses; it is never reassigned after construction.
         */
        final BaseDrawerActivity activity;

        NavigateCallback(BaseDrawerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onStart()
        {
            final String googlePlayUrl;

            // If the resource URL already contains the decoded marker it is used as it stands;
            // otherwise the parent app's package name is appended to it.
            if (activity.getString(StringResourceIds.app_googlePlayUrl_value).contains(StringDecoder.decode("", 50)))
            {
                googlePlayUrl = activity.getString(StringResourceIds.app_googlePlayUrl_value);
            }
            else
            {
                googlePlayUrl = activity.getString(StringResourceIds.app_googlePlayUrl_value) + activity.getString(StringResourceIds.app_parentAppPackageName_value);
            }

            // The intent action is a decoded string and its data is the URL chosen above.
            final Intent appPlayStoreIntent = new Intent(StringDecoder.decode("", 10), Uri.parse(googlePlayUrl));

            // Called before any extra is added, because the extras below are put on
            // activity.launchIntent.
            BaseDrawerActivity.storeLaunchIntent(activity, appPlayStoreIntent);

            // The three extras carry the user's page reference, the companion launch data and
            // whether logout happened while navigating, under decoded keys.
            activity.launchIntent.putExtra(StringDecoder.decode("", 33 + 7), MCSUserModel.getSharedInstance(activity).getPageRef());

            activity.launchIntent.putExtra(StringDecoder.decode("", -52-2), OnDotAppUtils.getCompanionLaunchData(activity));

            activity.launchIntent.putExtra(StringDecoder.decode("", -49), PushNavHander.getSharedInstance(activity.getApplicationContext()).isLogoutWhileNavigating());

            // The intent is started and logged before finish, so the launched screen replaces this
            // one.
            activity.startActivity(activity.launchIntent);

            activity.logIntentExtras(activity.launchIntent);

            activity.finish();

        }

        @Override
        public void onStop()
        {
            try
            {
                // Stopping or finishing the listener also closes the activity, and a
                // BaseActivity$Exception thrown by finish is swallowed.
                activity.finish();
            }
            catch (BaseActivity$Exception e)
            {

            }
        }

        @Override
        public void onFinish()
        {
            try
            {
                activity.finish();
            }
            catch (BaseActivity$Exception e)
            {

            }
        }
    }
