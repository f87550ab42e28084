/*
 * Shows an FAQ screen in a drawer activity: onCreate sets the title and puts a WebViewPresenter
 * fragment in the fragment container. loadFaqContent builds a body text from looked-up strings and
 * the theme hyperlink colour and hands it to the presenter with a callback. When that callback's
 * listener reports onStop, a FaqController is created lazily in the shared controller field and
 * sends a request on the UI thread. Responses arrive in onData, which handles a close command and
 * then either shows the server message or opens the landing screen. On resume, accessibility focus
 * moves to the title after two seconds.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.FragmentManager;

import com.beltera.mcs.AttrResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.webview.WebViewPresenter;

import java.util.Map;

public class ViewFaqActivity extends BaseDrawerActivity implements WebViewPresenter.WebViewListener {
    /**
     * Created in addFaqFragment during onCreate; loadFaqContent relies on it being set.
     */
    private WebViewPresenter webViewPresenter;

    private void setActivityTitle() {
        setupTitleBar(true, true, false, getString(StringResourceIds.app_view_faq_title_text));
    }

    private void addFaqFragment() {

        webViewPresenter = new WebViewPresenter();

        FragmentManager fm = getSupportFragmentManager();

        // replace swaps out any fragment already in the container rather than stacking presenters;
        // commit is asynchronous, so the fragment attaches later.
        fm.beginTransaction().replace(ViewIds.fragmentContainer, webViewPresenter).commit();
    }

    /**
     * Concatenates, in fixed order, the URL from buildAuthenticatedUrl, several looked-up strings
     * and the formatted colour text.
     */
    private String buildFaqText() {
        StringBuilder faqBodyMessage = new StringBuilder();
        String formattedText = StringLookup.lookup(989, "");

        Object[] objArr = new Object[1];
        // hyperlink color without its alpha channel
        objArr[0] = resolveThemeColor(AttrResources.color_attr_app_hyperlink) & 0xFFFFFF;
        // For a colour of 0xFF1A73E8 the mask gives 0x1A73E8 (1733608), which fills the pattern's
        // single placeholder; since the mask clears the sign bit, the value is never negative.
        formattedText = String.format(formattedText, objArr);
        faqBodyMessage.append(buildAuthenticatedUrl(StringLookup.lookup(-1, "")));
        faqBodyMessage.append("");
        faqBodyMessage.append(StringLookup.lookup(15, ""));
        faqBodyMessage.append("");
        faqBodyMessage.append(StringLookup.lookup(4, ""));
        faqBodyMessage.append(StringLookup.lookup(89, ""));
        faqBodyMessage.append(StringLookup.lookup(17, ""));
        faqBodyMessage.append("");
        faqBodyMessage.append(formattedText);

        return faqBodyMessage.toString();
    }

    /**
     * If the system service lookup returns null, the current content is left unchanged.
     */
    private void setupContentView() {
        LayoutInflater inflator = (LayoutInflater)getSystemService(StringDecoder.decode("", 4));

        if(inflator != null){
            View contentView = inflator.inflate(LayoutIds.activity_view_faq, null);

            replaceContent(contentView);
        }
    }

    private void focusContentForAccessibility(){
        // Focus and the focus event are sent only when accessibility is enabled.
        if(OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
            titleView.requestFocus();
            titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void openLandingScreenOnError(){
        this.openLandingScreen();
    }

    private void openLandingScreen(){
        try {
            Intent intent = new Intent(this, LandingScreenActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing landing screen in
            // the task; finish then removes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch(ViewFaqActivity$NullPointerException e) {
        }
    }

    /**
     * Resolves the message from the response map with a null second argument, and returns null if
     * that call throws the caught exception.
     */
    private String parseErrorMessage(Map<String, Object> queryParams){
        try {
                return resolveServerMessage(queryParams, null);
        }catch(ViewFaqActivity$NullPointerException e) {
        }
        return null;
    }

    @Override
    public void onAlertMessage(String message){
        try {
            // display alert message.
            showAlert(message, false);
        }catch(ViewFaqActivity$NullPointerException e) {
        }
    }

    @Override
    public void onRequestFailed(String errorCommand) {
        try {
            // Same three visibility arguments as onRequestComplete, except that the second view
            // stays hidden on failure.
            setProgressState(View.GONE, View.GONE, View.VISIBLE, null);
        }catch(ViewFaqActivity$NullPointerException e) {
        }
    }

    @Override
    public void onRequestComplete(String message) {
        try {
            setProgressState(View.GONE, View.VISIBLE, View.VISIBLE, null);
        }catch(ViewFaqActivity$NullPointerException e) {
        }
    }

    @Override
    public void refreshData() {
        logger.d(StringDecoder.decode("", 4), StringDecoder.decode("", 423));
        setupContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logger.d(StringDecoder.decode("", 5), StringDecoder.decode("", 149));
        super.onCreate(savedInstanceState);
        setActivityTitle();
        addFaqFragment();
    }

    @Override
    protected void onResume() {
        logger.d(StringLookup.lookup(405, ""), StringLookup.lookup(36, ""));
        super.onResume();
        onPostResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Handler handler = new Handler(Looper.getMainLooper());

        // The 2000 ms delay on the main looper postpones the focus move well past the resume
        // itself.
        handler.postDelayed(() -> focusContentForAccessibility(), 2000);
    }

    @Override
    public void loadFaqContent() {
        // Rebuilt on each call, so the current theme colour and strings are read fresh.
        String finalFaqHtmlText = buildFaqText();
        // The adapter's onStop is the only hook here that starts the network request.
        FaqRequestCallback webViewRequestCallback = new FaqRequestCallback(this,new EmptyListenerAdapter(){
            @Override
            public void onStop() {
                try {
                    // runOnUiThread posts the request to the UI thread, or runs it at once if
                    // already there.
                    runOnUiThread(() -> requestFaqContent());
                }catch(ViewFaqActivity$NullPointerException e){}
            }
            private void requestFaqContent() {
                // Created once and reused on later stops, so the shared controller field holds a
                // single FaqController.
                if(controller == null){
                    controller = new FaqController(ViewFaqActivity.this, ViewFaqActivity.this);
                }
                controller.sendRequest(StringDecoder.decode("", 50),null);
            }
        });

        // The presenter receives the body text, the callback and a looked-up string.
        webViewPresenter.loadContent(finalFaqHtmlText,webViewRequestCallback, StringDecoder.decode("", 85));
    }

    @Override
    public void onData(Map<String, Object> queryParams){
        try {
            String command = null;
            // The status code comes from the extracted response map, while the command is read
            // from the raw queryParams.
            Map<String, Object> responseMap = extractMap(queryParams);
            int statusCode = parseStatusCode(responseMap);

            command = getOptionalString(queryParams);
            // A handled close command ends processing before the status is checked.
            if(handleCloseCommand(command)) {
                return;
            }
            // Any non-zero status takes this branch; an empty message shows no alert.
            if (statusCode != 0) {
                // get and display error message alert.
                String errorMessage = parseErrorMessage(responseMap);
                if (errorMessage.length() > 0) {
                    showAlert(errorMessage, false);
                }
            }else{
                // With status zero, only a command equal to the looked-up value, ignoring case,
                // opens the landing screen; other commands are ignored.
                if(command.equalsIgnoreCase(StringLookup.lookup(3, "")) == true){
                    openLandingScreenOnError();
                }
            }
        }catch(ViewFaqActivity$NullPointerException e){
        }
    }

    @Override
    public void setupViews(){}
}
