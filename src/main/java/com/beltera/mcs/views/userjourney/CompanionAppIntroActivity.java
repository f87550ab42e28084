/*
 * Builds its screen in code as a vertical stack of intro title, description and a get-started
 * button. The button opens the login activity and then finishes this one. That drops the intro
 * from the back stack, so Back from the login does not return to it.
 */
package com.beltera.mcs.views.userjourney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.views.LoginActivity;

/**
 * Companion-app introduction shown by the launcher; "get started" goes on to the login.
 */
public class CompanionAppIntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(StringResourceIds.app_companion_intro_title);
        TextView description = new TextView(this);
        description.setText(StringResourceIds.app_companion_description);
        Button start = new Button(this);
        start.setText(StringResourceIds.app_companion_get_started);
        start.setOnClickListener(v -> {
            // The login is launched from this still-live activity, and the intro closes only after
            // the request has been made.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        content.addView(title);
        content.addView(description);
        content.addView(start);
        setContentView(content);
    }
}
