/*
 * Shows an agreement page in a web view with cancel and agree buttons. On agreement it writes
 * flags to private shared preferences and finishes with RESULT_OK. refreshData inflates the
 * layout, reads an optional version key from the launching intent, opens the preferences and wires
 * both buttons to onClick, so it must run before any click is handled. The back button is
 * swallowed, and cancel opens a dialog instead of closing the page.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;

public class EulaActviity extends BaseDrawerActivity implements View.OnClickListener  {

    WebView webView;
    Button cancelButton, nextButton;
    private SharedPreferences prefs;
    /**
     * Starts empty and becomes null when the bundle lacks the value; onClick treats null and empty
     * alike.
     */
    private String eulaVersionKey = "";

    @Override
    public void setupViews(){

    }

    /**
     * The dialog is titled with the app name and shows a cancellation message and one
     * back-labelled button; the other arguments are null.
     */
    protected void showCancelDialog(){
        showDialog(null,getString(StringResourceIds.app_appName_value),getString(StringResourceIds.eula_canclation_msg),getString(StringResourceIds.eula_dialog_back),null,null);
    }

    @Override
    public void onBackPressed(){
        // block back button
    }

    @Override
    public void refreshData(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(4,""));
        View ui = inflater.inflate(LayoutIds.layout_eula_ui, null);
        replaceContent(ui);

        setupTitleBar(true,false,false, getResources().getString(StringResourceIds.eula_page_title));

        Intent intent = getIntent();
        // The version key is read only when this extra is present, under a separate key, with null
        // as the default.
        if(intent.hasExtra(StringLookup.decode(16,""))) {
            Bundle bundle = getIntent().getExtras();
            String key = StringLookup.decode(5,"");
            eulaVersionKey = bundle.getString(key, null);
        }

        // This is the only assignment of prefs, so onClick relies on refreshData having run first.
        prefs = getSharedPreferences(StringLookup.decode(891,""), MODE_PRIVATE);

        cancelButton = (Button)findViewById(ViewIds.button_cancel);
        cancelButton.setText(getResources().getString(StringResourceIds.eula_label_cancel));
        cancelButton.setOnClickListener(this);

        nextButton = (Button)findViewById(ViewIds.button_login_next);
        nextButton.setOnClickListener(this);
        nextButton.setText(getResources().getString(StringResourceIds.eula_label_agree));

        webView = (WebView)findViewById(ViewIds.webview);
        webView.loadUrl(StringLookup.decode(403,""));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.button_cancel) {
            showCancelDialog();
        } else if (v.getId() == ViewIds.button_login_next) {
            // This flag is written false in both branches below, and each commit writes
            // synchronously.
            prefs.edit().putBoolean(StringDecoder.decode("",405), false).commit();
            // With a key, acceptance is stored per version under a decoded prefix, then the
            // integer resource, then the key, so version 3 with key abc gives the prefix followed
            // by 3abc.
            if(eulaVersionKey != null && eulaVersionKey.length()>0){
                Resources resources = getResources();
                int eulaVersion = resources.getInteger(IntegerResources.app_eulaVersion_value);
                SharedPreferences.Editor editor = prefs.edit();
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("",-20));
                builder.append(eulaVersion);
                builder.append(eulaVersionKey);
                editor.putBoolean(builder.toString(), true).commit();
            }else{
                prefs.edit().putBoolean(StringDecoder.decode("",84), true).commit();
                prefs.edit().putBoolean(StringDecoder.decode("",5), false).commit();
            }
            setResult(Activity.RESULT_OK,null);
            finish();
        }
    }

}
