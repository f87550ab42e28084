/*
 * Contract for starting the card scanner and turning its returned Intent into a callback result.
 */
package com.beltera.mcs.views.scancard;

import android.content.Context;
import android.content.Intent;

public interface ScanCardLauncher {

    void handleResult(int resultCode, Intent data, ScanCardCallback callback);

    void launch(Context context);
}
