/*
 * Camera2 state callback for DepositCheckCameraPreview. When the device opens, it stores the
 * device in the preview's cameraDevice field and then starts the preview.
 */
package com.beltera.mcs.views;

import android.hardware.camera2.CameraDevice;

/**
 * Keeps the opened camera in the check-capture screen and starts its preview.
 */
class CameraStateCallback extends CameraDevice.StateCallback {

    final DepositCheckCameraPreview preview;

    CameraStateCallback(DepositCheckCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        preview.cameraDevice = camera;
        preview.startPreview();
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // On disconnect, and likewise on error, the device is closed and the field cleared, so the
        // preview no longer refers to a closed camera.
        camera.close();
        preview.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        preview.cameraDevice = null;
    }
}
