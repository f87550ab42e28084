/*
 * Builds a progress dialog in code when it is first created: a vertical layout holding a spinner
 * and one line of text whose wording the constructor's flag picks. The view tree is made in
 * onCreate, so the flag has to be set at construction, before the dialog is shown.
 */
package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.ActivityCallbacks;

/**
 * A progress dialog: a spinner with "working on it" (or "processing") under it.
 */
public class LoadingDialog extends Dialog {

    /**
     * true selects the "working on it" text and false the "processing" text; it is fixed for the
     * dialog's life.
     */
    private final boolean workingOnIt;
    private ActivityCallbacks callbacks;

    public LoadingDialog(Context context, boolean workingOnIt) {
        super(context);
        this.workingOnIt = workingOnIt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new ProgressBar(getContext()));
        TextView message = new TextView(getContext());
        message.setText(workingOnIt ? StringResourceIds.app_dialog_loading_working_on_it
                : StringResourceIds.app_dialog_loading_processing);
        content.addView(message);
        setContentView(content);
    }

    public void setCallbacks(ActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
