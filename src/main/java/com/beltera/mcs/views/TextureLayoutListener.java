package com.beltera.mcs.views;

import android.view.ViewTreeObserver;

/**
 * Records the size of the camera preview, against which the check frame is scaled.
 */
class TextureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DepositCheckCameraPreview preview;

    TextureLayoutListener(DepositCheckCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onGlobalLayout() {
        preview.previewWidth = preview.textureView.getWidth();
        preview.previewHeight = preview.textureView.getHeight();
    }
}
