/*
 * Shows an error screen for a card-free-cash access code, with retry and cancel buttons plus a
 * bottom bar of three option views. refreshData inflates the layout, installs it with
 * replaceContent, wires the buttons and fills the bottom bar, then sets an empty title bar. Each
 * option view carries an Integer tag from 0 to 2, which handleOptionClick reads back to pick its
 * action: a confirmation dialog before opening an external website, finishing the screen, or a
 * one-tip "tell me more" screen. Retry returns RESULT_OK to the caller, while cancel just
 * finishes.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.TextDecoder;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseDrawerActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class CFCAccessCodeErrorActivity extends BaseDrawerActivity implements View.OnClickListener{

    private LinearLayout bottomBar;

    /**
     * The three arguments are stored as extras under keys produced by StringDecoder, so any reader
     * must use the same decoded keys.
     */
    public static Intent createIntent(Context context, final String cardFreeCashUrl, final String phoneNumber, final CardFreeCashStatus cardFreeCashStatus) {
        Intent intent = new Intent(context, CFCAccessCodeErrorActivity.class);

        intent.putExtra(StringDecoder.decode(3, ""), cardFreeCashUrl);

        intent.putExtra(StringDecoder.decode(999, ""), phoneNumber);

        intent.putExtra(StringDecoder.decode(-7, ""), cardFreeCashStatus);

        return intent;
    }

    @Override
    public void refreshData() {
        View view = null;
        LayoutInflater layoutInflater = null;

        // The returned service is cast to LayoutInflater, so the decoded name must identify the
        // layout inflater service or the cast throws ClassCastException.
        layoutInflater = (LayoutInflater) this.getSystemService(TextDecoder.decode("", 1173));
        // Inflated with a null parent so no container's layout params are applied; replaceContent
        // attaches it afterwards.
        view = layoutInflater.inflate(LayoutIds.activity_cfc_access_code_error, null);
        this.replaceContent(view);
        // setupButtons must run after replaceContent because its findViewById lookups search the
        // content that was just installed.
        this.setupButtons();
        setupTitleBar(false, false, false, "");
    }

    private void setupButtons() {
        ((Button) findViewById(ViewIds.button_retry)).setOnClickListener(this);
        ((Button) findViewById(ViewIds.button_cancel)).setOnClickListener(this);

        // Kept in a field so addOptionViews can append the option views to it.
        bottomBar = findViewById(ViewIds.layout_bottom_bar);

        addOptionViews();
    }

    @Override
    public void setupViews() {
    }

    /**
     * The order and tags matter: tag 0 opens the website dialog, 1 finishes the screen and 2 shows
     * the tip, as dispatched in handleOptionClick.
     */
    private void addOptionViews() {
        bottomBar.addView(createOptionView(0, getString(StringResourceIds.cfc_access_code_error_find_atm_button_text), DrawableIds.info_icon));
        bottomBar.addView(createOptionView(1, getString(StringResourceIds.cfc_access_code_error_get_new_code_button_text), DrawableIds.ic_cfc_getcode));
        bottomBar.addView(createOptionView(2, getString(StringResourceIds.cfc_access_code_error_need_help_button_text), DrawableIds.help_icon));
    }

    private View createOptionView(int tag, String title, int drawable) {
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(StringDecoder.decode(6, ""));
        View view = inflater.inflate(LayoutIds.item_landingpage_bottom_bar, null);

        view.setTag(tag);

        // Every option gets the same weight, 1.0, so the bar shares its space evenly among the
        // three views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        view.setLayoutParams(params);

        ImageView icon = view.findViewById(ViewIds.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(this, drawable));

        TextView textView = view.findViewById(ViewIds.title);
        TextViewCompat.setTextAppearance(textView, StyleResources.menu_text_gray);
        textView.setText(title);
        // Selected state is what lets a TextView ellipsized as a marquee scroll its text, if the
        // item layout uses that mode.
        textView.setSelected(true);

        // The lambda passes the captured option view, which is the same object as the clicked view
        // v.
        view.setOnClickListener((v) -> {
            onOptionClick(view, v);
        });

        // Uses the title as the content description so accessibility services announce the option
        // by its text.
        view.setContentDescription(title);

        return view;
    }

    private void onOptionClick(View view, View v) {
        try {
            handleOptionClick(view);
        } catch (CFCAccessCodeErrorActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void handleOptionClick(final View view) {

        try {
            // The tag is always the Integer set in createOptionView; a value other than 0, 1 or 2
            // does nothing.
            int i = ((Integer)view.getTag()).intValue();
            if (i == 0) {
                showOpenWebsiteDialog();
            } else if (i == 1) {
                finish();
            } else if (i == 2) {
                showTellMeMore();
            }
        } catch(CFCAccessCodeErrorActivity$ArrayOutOfBoundsException e) {

        }
    }

    private void showOpenWebsiteDialog() {
        // openWebsite runs only from this listener's onStart, so the browser is launched through
        // the dialog flow rather than straight from the click.
        EmptyListenerAdapter listener = new EmptyListenerAdapter(){
            @Override
            public void onStart(){
                try {
                    openWebsite();
                } catch(CFCAccessCodeErrorActivity$ArrayOutOfBoundsException e){

                }
            }
        };

        String title = getString(StringResourceIds.app_appName_value);
        String message = getString(StringResourceIds.cfc_alert_message_opening_external_website);
        String positive = getString(StringResourceIds.app_global_ok_text);
        String negative = getString(StringResourceIds.app_global_cancel_text);
        // Passing null leaves the dialog without a neutral button.
        String neutral = null;

        showDialog(listener, title, message, positive, negative, neutral);

    }

    /**
     * An empty intent with RESULT_OK tells the caller to retry; the cancel path never calls
     * setResult, so the caller sees Android's default RESULT_CANCELED.
     */
    private void returnRetryResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v){

        try {
            // Only the retry and cancel buttons register this listener, so any other id is
            // ignored.
            if(v.getId() == ViewIds.button_retry) {
                returnRetryResult();
            } else if(v.getId() == ViewIds.button_cancel) {
                finish();
            }
        } catch(CFCAccessCodeErrorActivity$ArrayOutOfBoundsException e) {

        }


    }

    private void openWebsite() {

        // Both the URL and the intent action come from TextDecoder, and Uri.parse turns the
        // decoded URL into the intent's data.
        String url = TextDecoder.decode("", 275);

        Intent webIntent = new Intent(TextDecoder.decode("", 4), Uri.parse(url));
        startActivity(webIntent);
    }

    private void showTellMeMore() {

        // Builds a one-item list from two string resources and passes it to openTellMeMore.
        ArrayList<Tip> list = new ArrayList<Tip>();
        Tip tip = new Tip(getString(StringResourceIds.cfc_tell_me_more_title), getString(StringResourceIds.cfc_tell_me_more_description));
        list.add(tip);

        openTellMeMore(list);
    }

}
