package com.beltera.mcs.views;

import android.view.ViewTreeObserver;

/**
 * Records where the check frame overlay sits on the preview; the captured picture is cropped to it.
 */
class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DepositCheckCameraPreview preview;

    PreviewLayoutListener(DepositCheckCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onGlobalLayout() {
        preview.cropWidth = preview.overlayView3.getWidth();
        preview.cropHeight = preview.overlayView3.getHeight();
        preview.cropX = (int) preview.overlayView3.getX();
        preview.cropY = (int) preview.overlayView3.getY();
    }
}
