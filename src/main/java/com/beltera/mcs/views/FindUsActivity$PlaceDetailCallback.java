/*
 * Handles the asynchronous reply to a place-detail request. On success it dismisses the activity's
 * dialog, parses the JSON body with Gson into a PlaceDetailResult and passes it to the activity on
 * the UI thread. On failure it only dismisses the dialog.
 */
package com.beltera.mcs.views;

import com.google.gson.Gson;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.location.PlaceDetailResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class FindUsActivity$PlaceDetailCallback implements Callback {
    final FindUsActivity activity;

    FindUsActivity$PlaceDetailCallback(FindUsActivity activity) {
        this.activity = activity;
    }

    private void handleResult(PlaceDetailResult result) { this.activity.setProgressState(0, 8, 0, null); this.activity.showPlaceDetails(result); }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The dialog is dismissed before the status check, so it closes even when the IOException
        // below is thrown.
        this.activity.dismissDialog();
        if (!response.isSuccessful()) {
            throw new IOException(StringLookup.decode(-37,"") + response);
        }
        ResponseBody body = response.body();
        PlaceDetailResult result = new Gson().fromJson(body.string(), PlaceDetailResult.class);
        // OkHttp runs callbacks off the main thread, so the view updates are posted to the UI
        // thread.
        this.activity.runOnUiThread(() -> handleResult(result));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            this.activity.dismissDialog();
        }
        catch(FindUsActivity$ArrayOutOfBoundsException exception){}
    }
}
