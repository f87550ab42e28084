/*
 * Starts ScanActivity for a result under request code 1012 and turns the returned Intent into
 * ScannedCardDetails. Inside a BaseDrawerActivity the launch goes through its drawer helper; any
 * other Activity uses startActivityForResult.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.BaseDrawerActivity;

public class DefaultScanCardLauncher implements ScanCardLauncher {

    @Override
    public void handleResult(int resultCode, Intent data, ScanCardCallback callback) {
        // Only the 1012 code used by launch is handled; a null Intent, as after a cancelled
        // activity, produces no callback.
        if(resultCode == 1012 && data != null){
            ScannedCardDetails scanResult = new ScannedCardDetails();
            scanResult.setCardNumber(data.getStringExtra(StringLookup.decode(79,"")));
            scanResult.setExpiryDate(data.getStringExtra(StringLookup.decode(2223,"")));
            callback.onScanResult(scanResult);
        }
    }

    @Override
    public void launch(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        // A BaseDrawerActivity caller must also implement ActivityResultHelper.ResultListener,
        // because context is cast to it.
        if(context instanceof BaseDrawerActivity){
            ((BaseDrawerActivity) context).getDrawerHelper().launch(
                    intent, 1012, (ActivityResultHelper.ResultListener) context);
        }else{
            // Any other context must be an Activity, or this cast throws ClassCastException.
            Activity callingActivity = (Activity) context;
            callingActivity.startActivityForResult(intent, 1012);
        }
    }
}
