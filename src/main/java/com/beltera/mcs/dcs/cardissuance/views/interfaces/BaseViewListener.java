package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * Most view listeners here share this interface. showProgress receives the Activity, but
 * hideProgress takes none, so an implementer must keep a reference to whatever it showed.
 */
public interface BaseViewListener {

    /**
     * Called to display a progress dialog while server requests are being made.
     */
    void showProgress(Activity activity);

    /**
     * Called to hide a progress dialog while server requests are being made.
     */
    void hideProgress();

    /**
     * Called to show a messages to the user.
     *
     * @param message the text to be displayed in the message.
     */
    void showToast(String message);

    /**
     * Called to specify an error type and message for display to the user.
     *
     * @param activity the activity instance of the current view.
     * @param errorType the type of error that occurred (SDK-specific).
     * @param errorMessage the detailed error message describing the error.
     * @param addBackButtonAction  specifies whether or not to add a "back" button to the resulting view.
     */
    void handleError(Activity activity, ErrorType errorType, String errorMessage, boolean addBackButtonAction);
}
