package com.beltera.mcs.interfaces;

/**
 * A dialog's listener in positive/negative terms: the first button calls {@link #onPositive},
 * the second {@link #onNegative}.
 */
public class DialogListener extends EmptyListenerAdapter {

    @Override
    public void onStart() {
        onPositive();
    }

    @Override
    public void onStop() {
        onNegative();
    }

    public void onPositive() {
    }

    public void onNegative() {
    }
}
