/*
 * A scanning screen built on the DyScan camera view. refreshData inflates the layout, marks the
 * window secure, and wires up the scan view and two buttons. On a successful scan it packs a card
 * number and a month-plus-two-digit-year expiry into an Intent, sets RESULT_OK and finishes. The
 * enter-manually button finishes without a result. The flip button toggles the scan view between
 * vertical and horizontal orientation and swaps the button's label and icon. Lifecycle calls reach
 * the scan view after the superclass handles them.
 */
package com.beltera.mcs.views.scancard;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dyneti.android.dyscan.CreditCard;
import com.dyneti.android.dyscan.DyScanView;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.util.Objects;

public class ScanActivity extends BaseDrawerActivity implements View.OnClickListener {

    /**
     * Set in setupScanView from the inflated layout.
     */
    private DyScanView scanView;

    /**
     * Left empty; refreshData builds the layout through initLayout instead.
     */
    @Override
    public void setupViews() {
    }

    /**
     * Rewrites the number with a decoded pattern and a decoded replacement plus a space only when
     * app_registration_cardNumberMask_enabled is false; when the flag is true, the number comes
     * back unchanged.
     */
    private String maskCardNumber(String cardNumber) {
        try {
            if (!getResources().getBoolean(BoolResources.app_registration_cardNumberMask_enabled)) {
                cardNumber = cardNumber.replaceAll(StringLookup.decode(3, ""),  StringLookup.decode(90, "") + " ");
            }
        } catch (ScanActivityException e) {
            return null;
        }
        return cardNumber;
    }

    /**
     * Initialize the DyScan view and listen for scan results.
     **/
    private void setupScanView() {
        try {
            scanView = findViewById(ViewIds.dyscanview);
            // Tells the view the camera permission is already held, since CameraPermissionHandler
            // launches this activity only after checking it.
            scanView.onPermissionsGranted();
            scanView.setResultListener(new DyScanView.DyScanResultListener() {
                @Override
                public void onFailure(int errorCode) {
                    // Failures are only logged, and the activity stays open.
                    Log.e(ScanActivity.class.getSimpleName(), StringLookup.decode(-28, ""));
                }

                @Override
                public void onSuccess(CreditCard card) {
                    Intent data = new Intent();
                    data.putExtra(StringDecoder.decode("", 30), maskCardNumber(card.getCardNumber()));
                    // The month is zero-padded and the year is cut to its last two digits: month 3
                    // and year 2027 give "0327", and a two-digit year such as 27 gives just "03".
                    String year = String.valueOf(card.getExpiryYear());
                    int expiryMonth = card.getExpiryMonth();
                    String month = "" + expiryMonth;
                    if(expiryMonth < 10) {
                        month = "0" + month;
                    }
                    // A one-character year such as 0 stores an empty expiry under a separately
                    // decoded key.
                    if(year.length() > 1){
                        year = month + "" + year.substring(2);
                        data.putExtra(StringDecoder.decode("", -74), year);
                    } else {
                        data.putExtra(StringDecoder.decode("", -29), "");
                    }
                    // RESULT_OK plus this Intent is what handleResult in DefaultScanCardLauncher
                    // receives as data.
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
            );
        } catch (ScanActivityException e) {
            // Do nothing
        }
    }

    private void initLayout() {
        // Keep the card details out of screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Fetches the LayoutInflater system service by a decoded name; requireNonNull throws
        // NullPointerException if the lookup returns null.
        LayoutInflater factory = (LayoutInflater) getSystemService(StringDecoder.decode("", 33));
        View contents = Objects.requireNonNull(factory).inflate(LayoutIds.app_scan_card, null);
        // The content must be in place first, because the title, scan view and button setups that
        // follow all find their views by id inside it.
        replaceContent(contents);
        configureTitle();
        setupScanView();

        setupEnterManuallyButton();
        setupFlipCardButton();
    }

    private void configureTitle() {
        setupTitleBar(true, false, true, getString(StringResourceIds.app_text_scan_card_title));
    }

    protected void setupEnterManuallyButton() {
        TextView manualEnterButton = findViewById(ViewIds.enter_manually);
        manualEnterButton.setOnClickListener(this);
    }

    protected void setupFlipCardButton() {
        TextView flipButton = findViewById(ViewIds.flip_card_frame);
        flipButton.setOnClickListener(this);
    }

    @Override
    public void refreshData() {
        // Each call re-inflates the layout and rewires everything, including a new scan result
        // listener.
        initLayout();
    }

    @Override
    public void onClick(View view) {
        // Finishing without setResult returns RESULT_CANCELED with null data, which
        // DefaultScanCardLauncher ignores.
        if (view.getId() == ViewIds.enter_manually){
            finish();
        } else if(view.getId() == ViewIds.flip_card_frame){
            if (!scanView.isVertical()){
                scanView.setVertical(true);
            } else {
                scanView.setVertical(false);
            }
            TextView cardView = (TextView) view;
            CharSequence charSequence = cardView.getText();
            // The label follows the current text, not scanView: if it shows the vertical prompt it
            // switches to the horizontal prompt and icon, otherwise back to the vertical ones.
            if(charSequence.equals(getResources().getString(StringResourceIds.app_tap_here_if_card_vertical))){
                cardView.setText(getResources().getString(StringResourceIds.app_tap_here_if_card_horizontal));
                cardView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(this, DrawableIds.ic_horizontal_card), null, null);
            } else {
                cardView.setText(getResources().getString(StringResourceIds.app_tap_here_if_card_vertical));
                cardView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,ContextCompat.getDrawable(this,
                        DrawableIds.ic_vertical_card), null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The superclass runs first, and then the scan view gets the same call; onPause and
            // onResume follow this order too.
            super.onDestroy();
            scanView.onDestroy();
        } catch (ScanActivityException e) {
            // Do nothing
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            scanView.onPause();
        } catch (ScanActivityException e) {
            // Do nothing
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            scanView.onResume();
        } catch (ScanActivityException e) {
            // Do nothing
        }
    }
}
