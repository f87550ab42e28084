/*
 * Hosts the location onboarding fragment. setupViews creates the dispatch controller only when
 * none exists yet. refreshData inflates the container layout and installs it as the content. It
 * then sets a title bar with empty text and puts a new onboarding fragment into the frame. After
 * each resume, focus is requested after a delay.
 */
package com.beltera.mcs.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.views.fragment.LocationOnBoardingFragment;

public class LocationOnBoardingFragmentActivity extends BaseDrawerActivity {

    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new DispatchController(LocationOnBoardingFragmentActivity.this, LocationOnBoardingFragmentActivity.this);
        }
    }

    @Override
    public void refreshData() {
        // create the view that holds the fragment
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.a("", -95));
        View view = inflater.inflate(LayoutIds.layout_location_onboarding_screen, null);
        // The frame_layout container used by the transaction lives in this layout, so it must be
        // installed before the commit.
        replaceContent(view);

        // show the onboarding fragment
        setupTitleBar(false, false, false, "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LocationOnBoardingFragment locationOnBoardingFragment = LocationOnBoardingFragment.newInstance();
        // Using replace rather than add means a repeated refreshData leaves a single fragment in
        // the frame.
        fragmentTransaction.replace(ViewIds.frame_layout, locationOnBoardingFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            // The delay is in milliseconds, so focus follows one second later.
            super.focusAfterDelay(1000L);
        } catch (LocationOnBoardingFragmentActivity$ArrayOutOfBoundsException e) {
            // ignored
        }

    }
}
