/*
 * Builds the launcher for CameraPermissionHandler: a DefaultScanCardLauncher, or null if creation
 * throws OcrFactoryException.
 */
package com.beltera.mcs.views.scancard;

class ScanCardLauncherFactory {

    ScanCardLauncher createLauncher() {
        try {
            return new DefaultScanCardLauncher();
        } catch (OcrFactoryException e) {
            return null;
        }
    }
}
