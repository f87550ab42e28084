package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

// Starts an intent whose data is built from the app's package name, then finishes the landing page if it is the context
    class PackageUriCallback extends EmptyListenerAdapter
    {
        final Context context;

        PackageUriCallback(BaseDrawerActivity baseDrawerActivity, Context context)
        {
            this.context = context;
        }

        @Override
        public void onStart()
        {
            final String appPackageName = context.getApplicationContext().getPackageName();
            Intent settingsIntent = new Intent(StringLookup.decode(70, ""));
            settingsIntent.setData(Uri.parse(StringLookup.decode(-37, "") + appPackageName));
            context.startActivity(settingsIntent);

            if (context.getClass().equals(LandingPageActivity.class))
            {
                ( ( LandingPageActivity) context ).finish();
            }
        }
    }
