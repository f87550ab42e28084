package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * This does not extend BaseViewListener. The message, error and back calls take the target
 * Activity, but the two loading calls take none.
 */
public interface ActivityFeedbackListener {

     /**
     * Shows a message
     * @param activity activity instance
     * @param content content string
     */
    void showMessage(Activity activity, String content, boolean isBackButton);

     /**
     * Shows an error
     * @param activity activity instance
     * @param errorType error type
     * @param errorMessage error message
     */
    void showError(Activity activity, ErrorType errorType, String errorMessage, boolean isBackButton);


    /**
     * Navigates back from the given activity
     * @param activity activity instance
     */
    void navigateBack(Activity activity);

    void hideLoading();

    void dismissLoading();

}
