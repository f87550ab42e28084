package com.beltera.mcs.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.beltera.mcs.assets.AssetStringStore;

public class CardAppError {

    private int code;

    /**
     * Constructor
     *
     * @param code    Error code
     * @param message Message for the error code
     */
    private CardAppError(final int code, final String message) {
        this.code = code;
    }

    /**
     * Create an error object from error code
     *
     * @param code Error code
     * @return CardAppError object for the given error code
     */
    public static CardAppError fromCode(final int code) {
        try {
            return CardAppError.create(code, null);
        } catch (CardAppErrorException ignored) {
            return null;
        }
    }

    /**
     * Create an error object from error code and message; an empty message falls back to the
     * default message for the code
     *
     * @param code    Error code
     * @param message Error message
     * @return CardAppError object for the given error
     */
    public static CardAppError create(final int code, @Nullable String message) {
        String errorMessage;
        if (TextUtils.isEmpty(message)) {
            errorMessage = CardAppErrorConstant.messageForCode(code);
        } else {
            errorMessage = message;
        }
        return new CardAppError(code, errorMessage);
    }

    /**
     * Create a CardAppError object for the Card App api error code
     *
     * @param context Android context
     * @param code    Error code
     * @return CardAppError object for error code
     */
    public static CardAppError fromAsset(final Context context, final String code) {
        try {
            String message = AssetStringStore.getInstance().getFirstAvailable(context, code, null);
            return CardAppError.create(3, message);
        } catch (CardAppErrorException ignored) {
            return null;
        }
    }

}
