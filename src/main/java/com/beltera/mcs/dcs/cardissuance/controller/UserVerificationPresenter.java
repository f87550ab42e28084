/*
 * Runs a multi-step verification flow: verifying an entered OTP, loading tenure channels, updating
 * the chosen channel, and reacting to a resent OTP. Each request shows progress and passes this
 * presenter as the listener to an interactor, and the matching callback decides which step or
 * message the view shows. Verification and OTP callbacks drive the step view (last step, first
 * step, step message), while channel callbacks drive the separate tenure channel view. Error
 * callbacks for all four requests share one path that hides progress and forwards the error to the
 * step view.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ChannelInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interactor.VerificationInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserVerificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.StepViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TenureChannelListener;

public class UserVerificationPresenter extends BasePresenter implements UserVerificationInteractorListener, TenureChannelInteractorListener {

    private StepViewListener view;
    /**
     * Set only by the three-argument constructor; the channel callbacks call it without a null
     * check, so channel requests need that constructor.
     */
    private TenureChannelListener tenureChannelView;

    private VerificationInteractor verificationInteractor;
    /**
     * Created only by the three-argument constructor and used by updateChannel.
     */
    private ChannelInteractor tenureChannelInteractor;

    /**
     * Leaves tenureChannelView and tenureChannelInteractor null, so an instance built this way
     * supports verification only.
     */
    public UserVerificationPresenter(Activity hostActivity, StepViewListener view) {
        super(hostActivity);

        this.view = view;
        verificationInteractor = new VerificationInteractor();
    }

    public UserVerificationPresenter(Activity hostActivity, StepViewListener view, TenureChannelListener tenureChannelView) {
        super(hostActivity);

        this.view = view;
        this.tenureChannelView = tenureChannelView;

        verificationInteractor = new VerificationInteractor();
        tenureChannelInteractor = new ChannelInteractor();
    }

    private void showErrorDialog(ErrorType error, String message) {
        view.hideProgress();
        view.handleError(hostActivity, error, message, false);
    }

    @Override
    public void onUserVerified(VerifyUserResponse response) {
        // Stays true unless the response reaches the last step; on that path progress is not
        // hidden here.
        boolean needsHideProgress = true;

        // Either of two looked-up state statuses, compared ignoring case, advances to the last
        // step; the data list must be non-empty and its first entry must have a non-null status.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getStateStatus() != null && (response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringLookup.decode(1131, "")) || response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringLookup.decode(3, "")))) {
            view.showLastStep();

            needsHideProgress = false;
        } else {
            // Unlike the other callbacks, a failure here shows the response code and user message
            // as a step message instead of a toast, and nothing is shown when the response or its
            // status is null.
            if (response != null && response.getResponseStatus() != null)
                view.showStepMessage(response.getResponseStatus().getResponseCode(), response.getResponseStatus().getUserMessage());
        }

        if (needsHideProgress)
            view.hideProgress();
    }

    @Override
    public void onVerifyError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }

    public void verifyUser(String otp) {
        view.showProgress(hostActivity);
        verificationInteractor.verifyUser(hostActivity, DcsRequestUtils.buildVerifyUserRequest(hostActivity, otp), this);
    }

    @Override
    public void onTenureChannelLoaded(TenureChannelResponse response) {
        view.hideProgress();

        // Channels come only from the first data entry and go to the tenure channel view, while
        // failure toasts go to the step view.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getTenureChannels() != null)
            tenureChannelView.showTenureChannels(response.getResponseDataList().get(0).getTenureChannels());
        else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onTenureError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }

    public void loadTenureChannels() {
        view.showProgress(hostActivity);
        // The tenure request goes through the verification interactor, not
        // tenureChannelInteractor, so it works with either constructor; the result still needs
        // tenureChannelView.
        verificationInteractor.fetchTenureChannels(hostActivity, DcsRequestUtils.createTenureChannelRequest(hostActivity), this);
    }

    @Override
    public void onChannelUpdated(UpdateChannelResponse response) {
        view.hideProgress();

        // Two different looked-up statuses each lead to showLoadingChannels; any other status, a
        // null status, or a failed success check falls through to the toast.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getStateStatus() != null && response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringLookup.decode(185, "")))
            tenureChannelView.showLoadingChannels();
        else if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getStateStatus() != null && response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringLookup.decode(121, "")))
            tenureChannelView.showLoadingChannels();
        else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onUpdateChannelError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }

    /**
     * The position goes straight into the request builder, with no range check here.
     */
    public void updateChannel(int position) {
        view.showProgress(hostActivity);
        tenureChannelInteractor.updateChannel(hostActivity, DcsRequestUtils.createUpdateChannelRequest(hostActivity, position), this);
    }

    @Override
    public void onOtpResent(ResendOtpResponse response) {
        view.hideProgress();

        // These two statuses come from StringDecoder rather than StringLookup. On a match, the
        // server's user message is shown as a toast when present, and the flow returns to the
        // first step.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getStateStatus() != null && (response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringDecoder.decode("", -107)) || response.getResponseDataList().get(0).getStateStatus().equalsIgnoreCase(StringDecoder.decode("", 6)))) {
            if (response.getResponseStatus() != null && response.getResponseStatus().getUserMessage() != null)
                view.showToast(response.getResponseStatus().getUserMessage());
            
            view.showFirstStep();
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onOtpError(ErrorType error, String message) {
        showErrorDialog(error, message);
    }
}
