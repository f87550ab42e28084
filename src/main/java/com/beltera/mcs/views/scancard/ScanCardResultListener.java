/*
 * Receiver that CameraPermissionHandler forwards scan results to from its launcher callback.
 */
package com.beltera.mcs.views.scancard;

public interface ScanCardResultListener {
    void onScanResult(ScannedCardDetails scannedCardDetails);
}
