/*
 * Account-disabled screen built on BaseDrawerActivity. refreshData inflates the layout, swaps it
 * in, and then wires up the title bar, the back button and the contact text. That order matters
 * because the setup methods look up views in the new layout. The system back key does nothing
 * here. The only way out is the on-screen back button, shown only when the companion-app boolean
 * resource is true, and it starts a JourneyStep. The contact-us phrase becomes a clickable span
 * only when SavedItemsStore reports that feature as supported.
 */
package com.beltera.mcs.views.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.TextLinkHelper;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.userjourney.JourneyStep;
import com.beltera.mcs.widgets.CustomMenuItemView;

public class AccountDisabledActivity
    extends BaseDrawerActivity {

    /**
     * Click behaviour for the contact-us phrase; it is attached to the text only in
     * setupContactText.
     */
    private final ClickableSpan contactUsSpan = new ClickableSpan() {

        @Override
        public void onClick ( View widget ) {
            Intent c = new Intent ( AccountDisabledActivity.this , ContactUs.class );
            if ( Integer.parseInt ( "" ) == 0 ) {
                c.putExtra ( StringDecoder.decode ( "" , 53 ) , 1 );
            }
            else c = null;
            startActivity ( c );
        }

        @Override
        public void updateDrawState ( TextPaint ds ) {
            try {
                ds.setUnderlineText ( false );
                ds.setHinting ( 0 );
            }
            catch( ActivityException e ) {
            }
        }
    };

    public static Intent createIntent ( Context ctx ) {
        try {
            Intent i = new Intent ( ctx ,
                                    AccountDisabledActivity.class );
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack: it closes
            // the activities above it and delivers the intent to onNewIntent rather than stacking
            // a second copy.
            i.addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            return i;
        }
        catch( ActivityException e ) {

        }
        return null;
    }

    private void startUserJourney () {
        try {
            new JourneyStep ( this ).start ();
        }
        catch( ActivityException e ) {
            // Should not happen
        }
    }

    private void setupContactText () {
        final TextView textView = findViewById ( ViewIds.textViewContactUs );
        // The resource is a format string with one placeholder, filled with the contact-us phrase.
        // That same phrase is then passed to TextLinkHelper to mark which part of the text becomes
        // the link.
        String strHelpText = getString ( StringResourceIds.account_disabled_contact_us_reenable ) + "";
        final Object[] args = new Object[ 1 ];
        args[ 0 ] = getString ( StringResourceIds.account_disabled_contact_us );
        strHelpText = String.format ( strHelpText ,
                                      args );

        textView.setText ( strHelpText );
        final SavedItemsStore itemStore = SavedItemsStore.getInstance ( getApplicationContext ( ) );
        final boolean contactUsSupported = itemStore.isFeatureSupported ( StringDecoder.decode ( "" , 2867 ) );
        // Without feature support the full text still shows, just with no clickable part.
        if ( contactUsSupported )
            TextLinkHelper.makeLinkClickable ( this , textView , strHelpText , getString ( StringResourceIds.account_disabled_contact_us ) , contactUsSpan );
    }

    @SuppressWarnings ( "all" )
    private void setupBackButton () {
        final CustomMenuItemView backButton = findViewById ( ViewIds.backToParentApp );
        if ( ! getResources ( ).getBoolean ( BoolResources.app_isCompanionApp_enabled ) ){
            backButton.setVisibility ( View.GONE );
        }
        else {
            backButton.setVisibility ( View.VISIBLE );
        }
        backButton.setOnClickListener ( view -> onBackClicked ( view ) );
    }

    /**
     * Left empty, without calling super, so pressing the system back key neither finishes this
     * activity nor navigates anywhere.
     */
    @Override
    public void onBackPressed () {
    }

    private void onBackClicked ( View view ) {
        // The clicked view is ignored; every tap starts a fresh JourneyStep from this activity.
        startUserJourney ();
    }

    @Override
    public void refreshData () {
        try {
            final LayoutInflater inflater = ( LayoutInflater ) getSystemService ( StringLookup.lookup ( 173 , "" ) );
            // With a null parent, the layout root's layout_* attributes are not resolved here; the
            // view only gets its final placement once replaceContent attaches it.
            final View view = inflater.inflate ( LayoutIds.activity_account_disabled , null );
            replaceContent ( view );
            setupTitleBar ( true , true , false , getString ( StringResourceIds.account_disabled_title ) );
            setupBackButton ();
            setupContactText ();
        }
        catch( ActivityException e ) {
            // should not happen
        }
    }

    @Override
    public void setupViews () {
    }
}
