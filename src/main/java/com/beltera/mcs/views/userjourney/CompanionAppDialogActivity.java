/*
 * Builds its screen in code rather than from a layout, as a vertical stack of title, message and
 * OK button. OK records RESULT_CONTINUE and closes the activity. Leaving by Back closes it with
 * the platform's default cancelled result instead.
 */
package com.beltera.mcs.views.userjourney;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/**
 * Companion-app notice: tells the user to continue in the parent app; "OK" returns 100, on which
 * the launcher shows its buttons again.
 */
public class CompanionAppDialogActivity extends Activity {

    public static final int RESULT_CONTINUE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(StringResourceIds.app_companion_pop_up_title);
        TextView message = new TextView(this);
        message.setText(StringResourceIds.app_companion_go_to_parent_app_text);
        Button ok = new Button(this);
        ok.setText(StringResourceIds.app_global_ok_text);
        ok.setOnClickListener(v -> {
            // Set before finish() so the code travels with the closing activity to whoever started
            // it for a result.
            setResult(RESULT_CONTINUE);
            finish();
        });
        content.addView(title);
        content.addView(message);
        content.addView(ok);
        setContentView(content);
    }
}
