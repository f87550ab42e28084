package com.dyneti.android.dyscan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Dyneti DyScan camera view: a plain view whose scan finds no card (no camera scanner here). */
public class DyScanView extends FrameLayout {

    /** Error code reported when a scan ends without a card. */
    public static final int ERROR_NO_CARD = 1;

    public interface DyScanResultListener {
        void onSuccess(CreditCard card);

        void onFailure(int errorCode);
    }

    private DyScanResultListener resultListener;
    private boolean permissionsGranted;
    private boolean vertical;

    public DyScanView(Context context) {
        super(context);
    }

    public DyScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPermissionsGranted() {
        permissionsGranted = true;
    }

    public void setResultListener(DyScanResultListener listener) {
        this.resultListener = listener;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void onResume() {
        if (permissionsGranted && resultListener != null) {
            final DyScanResultListener listener = resultListener;
            post(() -> listener.onFailure(ERROR_NO_CARD));
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        resultListener = null;
    }
}
