package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a notification's action button: hands the click, with everything the notification
 * put in it, to the app's launcher screen (which routes push navigation) and closes.
 */
public class PushClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = new Intent(this, LandingPageActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            launch.putExtras(getIntent().getExtras());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launch);
        finish();
    }
}
