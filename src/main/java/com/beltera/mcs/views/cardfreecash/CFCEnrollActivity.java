/*
 * Offers enrollment in card-free cash on a screen with an enroll button and a cancel button.
 * refreshData installs the layout, copies the launch extras into fields through restoreState,
 * configures and binds the buttons and sets the title. Enroll resolves a terms URL and opens
 * WebViewActivity with request code 10, passing the source fields along. onResult handles code 10
 * by passing RESULT_OK on to this screen's caller and finishing whatever the result. When the
 * hidden flag is set, the enroll button is removed and only cancel remains.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.TextDecoder;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.WebViewActivity;

import java.util.Map;

public class CFCEnrollActivity extends BaseDrawerActivity implements View.OnClickListener {

    private String sourceTag;
    private String sourceUrl;
    private String sourceName;
    private CardFreeCashStatus cardStatus;
    private Button enrollButton;
    private Button cancelButton;
    private boolean enrollHidden = false;

    /**
     * Packs tag, name, status, hidden flag and url as extras under decoded keys for restoreState
     * to read back.
     */
    public static Intent createIntent(Context context, String tag, String name, CardFreeCashStatus status, String url, boolean hidden) {
        Intent intent = new Intent(context, CFCEnrollActivity.class);
        intent.putExtra(TextDecoder.decode("", 106), tag);
        intent.putExtra(TextDecoder.decode("", 4), name);
        intent.putExtra(TextDecoder.decode("", 54), status);
        intent.putExtra(TextDecoder.decode("", -50), hidden);
        intent.putExtra(TextDecoder.decode("", 989), url);
        return intent;
    }

    @Override
    public void refreshData() {

        View view = null;

        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(TextDecoder.decode("", 144));
        view = layoutInflater.inflate(LayoutIds.activity_enroll_card_free_cash, null);
        this.replaceContent(view);

        // Must precede setupButtons because setupButtons reads enrollHidden; with null extras
        // every field keeps its default, so enrollHidden stays false.
        restoreState(getIntent().getExtras());

        setupButtons();
        bindClickListeners();

        String title = getString(StringResourceIds.cfc_title);

        setupTitleBar(false, false, false, title);

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent result) {
        super.onResult(requestCode, resultCode, result);

        // 10 is the request code used in openTerms. Any result other than RESULT_OK still finishes
        // the screen without setting a result here.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    private void setupButtons() {

        enrollButton = findViewById(ViewIds.buttonEnroll);
        cancelButton = findViewById(ViewIds.button_cancel);

        // Hidden: enroll is GONE and cancel keeps its layout text. Shown: cancel is relabelled
        // with the "not now" string.
        if (enrollHidden) {
            enrollButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(StringResourceIds.app_text_button_not_now);
        }
    }

    private void bindClickListeners() {

        enrollButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Each field is assigned only when its key is present, so a missing key leaves the field at
     * its default or previous value.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(TextDecoder.decode("", 51))) {
                sourceTag = bundle.getString(TextDecoder.decode("", 9));
            }

            if (bundle.containsKey(TextDecoder.decode("", 6))) {
                sourceUrl = bundle.getString(TextDecoder.decode("", 3));
            }

            if (bundle.containsKey(TextDecoder.decode("", 136))) {
                sourceName = bundle.getString(TextDecoder.decode("", 5));
            }

            if (bundle.containsKey(TextDecoder.decode("", 50))) {
                // The cast requires that the stored Serializable is a CardFreeCashStatus,
                // otherwise it throws ClassCastException.
                cardStatus = (CardFreeCashStatus)bundle.getSerializable(TextDecoder.decode("", 10));
            }

            if (bundle.containsKey(TextDecoder.decode("", -41))) {
                enrollHidden = bundle.getBoolean(TextDecoder.decode("", 4));
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds.buttonEnroll) {
            openTerms();
        } else if (view.getId() == ViewIds.button_cancel) {
            finish();
        }
    }

    private void openTerms() {

        // The default group id from resources selects which entry of the asset section is
        // returned.
        String groupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
        AssetStringStore assetStore = AssetStringStore.getInstance();
        Map<String, Object> data = assetStore.getSection(getApplicationContext(), StringDecoder.decode(20, ""), groupId);

        // Starts empty and is always replaced by one of the two branches below.
        String url = "";
        if (data != null && data.containsKey(StringDecoder.decode(3, ""))) {
            // The app identifier and the entry's toString are joined with no separator, so the
            // stored value must continue the identifier directly.
            url = new StringBuilder().append(getAppIdentifier()).append(data.get(StringDecoder.decode(4, "")).toString()).toString();
        } else {
            // Used when the section is missing or lacks the checked key; the URL is built from a
            // decoded path.
            url = buildAuthenticatedUrl(StringDecoder.decode(817, ""));
        }

        // Passes the source tag, name, status and url on, so the web view receives the same
        // context this screen was launched with.
        Intent intent = WebViewActivity.createIntent(this, url, getString(StringResourceIds.app_terms_termsAndConditionTitle_text), sourceTag, sourceName, cardStatus, sourceUrl);
        // Request code 10 is what onResult matches when the web view returns.
        getDrawerHelper().launch(intent, 10, this);
    }
}
