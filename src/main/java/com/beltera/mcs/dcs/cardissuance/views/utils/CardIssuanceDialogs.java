/*
 * Shows the card journey's alert dialogs. showMessage and showLearnMore both route through
 * showMessageWithTitle, which drops the call for a null or finishing activity and gives every
 * dialog one OK button. showLearnMore builds its text from the product details that DcsManager's
 * single instance holds.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetails;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

/**
 * The journey's message dialogs, each closed with an OK button.
 */
public class CardIssuanceDialogs {

    public static void showMessage(Activity activity, String message) {
        showMessageWithTitle(activity, null, message);
    }

    public static void showMessageWithTitle(Activity activity, String title, String message) {
        // Showing a dialog on a finishing activity can fail with a window error, so the call is
        // dropped without a dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(StringResourceIds.app_global_ok_text), null)
                .show();
    }

    /**
     * Shows the descriptions of the offered product.
     */
    public static void showLearnMore(Activity activity) {
        ProductDetailsResponse.ResponseDataList details = DcsManager.getInstance().getProductDetails();
        StringBuilder message = new StringBuilder();
        // A missing link anywhere in this chain leaves the message empty, but the dialog still
        // shows with its title.
        if (details != null && details.getProductDetails() != null && details.getProductDetails().getProductDescriptions() != null) {
            ProductDetails.ProductDescription descriptions = details.getProductDetails().getProductDescriptions();
            if (descriptions.getFirst() != null) {
                message.append(descriptions.getFirst());
            }
            if (descriptions.getSecond() != null) {
                // The second description goes on its own line; when only the second exists, the
                // message starts with a line break, for example "\nText".
                message.append('\n').append(descriptions.getSecond());
            }
        }
        showMessageWithTitle(activity, activity.getString(StringResourceIds.menu_login_learn_more), message.toString());
    }
}
