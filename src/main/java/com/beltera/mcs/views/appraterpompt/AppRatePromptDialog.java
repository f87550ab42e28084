/*
 * Dialog built in code with a message and two buttons. Each button first dismisses the dialog and
 * then calls the listener given at construction, rate calling openStore and cancel calling
 * logDismissed, so exactly one listener call follows each click.
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/** The prompt asking the user to rate the app: rate opens the store, cancel dismisses. */
public class AppRatePromptDialog extends Dialog {

    /**
     * Must not be null: both button handlers call it without a check.
     */
    private final AppRatePromptListener listener;

    public AppRatePromptDialog(Activity activity, AppRatePromptListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set from a resolved string, while the message and buttons take their
        // resource ids directly.
        setTitle(getContext().getString(StringResourceIds.rate_app_promp_title));
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView message = new TextView(getContext());
        message.setText(StringResourceIds.rate_app_promp_message);
        layout.addView(message);

        Button rate = new Button(getContext());
        rate.setText(StringResourceIds.rate_app_promp_option_rate);
        rate.setOnClickListener(v -> {
            // Dismissing before calling the listener means the store step runs with the dialog
            // already closed.
            dismiss();
            listener.openStore();
        });
        layout.addView(rate);

        Button cancel = new Button(getContext());
        cancel.setText(StringResourceIds.rate_app_promp_option_cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.logDismissed();
        });
        layout.addView(cancel);

        setContentView(layout);
    }
}
