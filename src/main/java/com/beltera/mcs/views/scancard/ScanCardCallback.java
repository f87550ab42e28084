/*
 * Callback through which a ScanCardLauncher hands a parsed scan result back;
 * CameraPermissionHandler implements it.
 */
package com.beltera.mcs.views.scancard;

public interface ScanCardCallback {

    void onScanResult(ScannedCardDetails scannedCardDetails);
}
