package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;

import java.util.ArrayList;

/**
 * Extends BaseViewListener. The image arrives as a path String, and a submission reports every
 * signature in one list.
 */
public interface SignatureSubmitListener extends BaseViewListener {
    /**
     * Called to show the signature bitmap.
     */
    void showSignatureImage(String imagePath);

    /**
     * Counterpart of showSignatureImage; it takes no arguments.
     */
    void clearSignature();

    /**
     * Called when signature is submitted successfully.
     */
    void onSignatureSubmitted(String accountCode, String accountType, ArrayList<SignatureItem> signatures);
}
