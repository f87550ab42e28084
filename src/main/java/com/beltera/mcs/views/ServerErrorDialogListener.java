package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;

/**
 * "Server unreachable" dialog of the check upload: OK lets the user retake or upload again.
 */
class ServerErrorDialogListener extends EmptyListenerAdapter {

    final DepositCheckCameraPreview preview;

    ServerErrorDialogListener(DepositCheckCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onStart() {
        preview.retakeButton.setEnabled(true);
        preview.retakeButton.setImageAlpha(255);
        preview.uploadButton.setEnabled(true);
        preview.uploadButton.setImageAlpha(255);
    }
}
