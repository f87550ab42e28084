/*
 * Callbacks for the card issuance flow, with eight typed success methods and eight error methods.
 * Each service result, from the duplicate-card check through risk assessment, has its own success
 * method, and one more takes a general DcsResponse. All eight error methods share one
 * ErrorType-plus-message signature, so an implementer learns which step failed only from which
 * method is invoked, not from the arguments.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;

public interface IssueCardInteractorListener {

    void onDuplicateCardCheckResult(DuplicateCardCheckResponse duplicateCardCheckResponse);

    void onVerificationMethodReceived(VerificationMethodTypeResponse verificationMethodTypeResponse);

    void onCreditCheckResult(CreditCheckResponse creditCheckResponse);

    void onCreditDecisionReceived(CreditDecisioningResponse creditDecisioningResponse);

    void onCardAdded(AddCardResponse addCardResponse);

    void onProductDetailsReceived(ProductDetailsResponse productDetailsResponse);

    void onRiskAssessmentReceived(RiskAssessmentResponse riskAssessmentResponse);

    /**
     * This callback takes the base DcsResponse rather than a step-specific model, unlike the
     * success callbacks above it.
     */
    void onDcsSuccess(DcsResponse dcsResponse);

    /**
     * The preparation and issue errors have no success callback of matching name among the methods
     * above.
     */
    void onPreparationError(ErrorType errorType, String message);

    void onDuplicateCheckError(ErrorType errorType, String message);

    void onVerificationError(ErrorType errorType, String message);

    void onCreditCheckError(ErrorType errorType, String message);

    void onAddCardError(ErrorType errorType, String message);

    void onProductError(ErrorType errorType, String message);

    void onRiskError(ErrorType errorType, String message);

    void onIssueError(ErrorType errorType, String message);
}
