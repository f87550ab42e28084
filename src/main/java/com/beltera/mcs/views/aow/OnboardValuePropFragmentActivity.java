/*
 * Builds the page in code from a State passed in the intent: newIntent stores it under
 * EXTRA_STATE, and onCreate reads it back, maps it to a StateModel and shows its title and
 * description above a single next button. The button reports RESULT_OK and closes the page, so the
 * opener sees the step as done. With no state in the intent, only the button is shown.
 */
package com.beltera.mcs.views.aow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dynamicworkflow.data.StateModelMapper;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/** The onboarding value-proposition page of the login flow: the state's title and text, then next. */
public class OnboardValuePropFragmentActivity extends AppCompatActivity {

    /**
     * The class name prefixes the key so it stays apart from extras read by other activities.
     */
    static final String EXTRA_STATE = OnboardValuePropFragmentActivity.class.getName() + ".state";

    public static Intent newIntent(Context context, State state) {
        Intent intent = new Intent(context, OnboardValuePropFragmentActivity.class);
        intent.putExtra(EXTRA_STATE, state);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        State state = (State) getIntent().getSerializableExtra(EXTRA_STATE);
        // A missing extra gives null here and skips the mapper, so the title and description views
        // are never added.
        StateModel model = state != null ? StateModelMapper.toStateModel(state) : null;
        if (model != null) {
            TextView title = new TextView(this);
            title.setText(model.getPageTitle());
            layout.addView(title);
            TextView description = new TextView(this);
            description.setText(model.getDescription());
            layout.addView(description);
        }

        Button next = new Button(this);
        next.setText(StringResourceIds.onboarding_wizard_button_next_text);
        next.setOnClickListener(v -> {
            // The result is set before finish so the opener's result callback receives RESULT_OK
            // rather than the default canceled result.
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(next);
        setContentView(layout);
    }
}
