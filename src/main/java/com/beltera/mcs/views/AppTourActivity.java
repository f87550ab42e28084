package com.beltera.mcs.views;

/**
 * The app tour. Nothing in the code starts it; BaseDrawerActivity shows it full screen (drops the
 * title for it).
 */
public class AppTourActivity extends BaseDrawerActivity {
}
