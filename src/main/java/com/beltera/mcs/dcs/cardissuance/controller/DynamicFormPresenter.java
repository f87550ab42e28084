/*
 * Runs the server-defined form: requestFormContents fetches a form by content id and shows its
 * content array. submitForm regroups the filled fields into one ApplicationForm per page title and
 * sends them. Both requests show progress first, and answers and failures come back through the
 * listener methods below. A save that succeeds leaves the progress on and tells the view; a failed
 * load or save hides the progress and toasts the server message when there is one.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ApplicationStepInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DynamicFormInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormContentListener;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the pages of the server-defined form and submits the filled fields, page by page.
 */
public class DynamicFormPresenter extends BasePresenter implements DynamicFormInteractorListener {
    private DynamicFormContentListener view;
    private ApplicationStepInteractor interactor;

    public DynamicFormPresenter(Activity hostActivity, DynamicFormContentListener view) {
        super(hostActivity);
        this.view = view;
        interactor = new ApplicationStepInteractor();
    }

    public void requestFormContents(String contentId) {
        view.showProgress(hostActivity);
        interactor.requestDynamicForm(hostActivity, contentId, this);
    }

    /**
     * Groups the filled fields by the page they stand on, in page order.
     */
    public void submitForm(Map<Integer, DynamicFormResponse.InputField> inputFields, Map<Integer, Integer> fieldPages, Map<Integer, String> pageTitles) {
        // Pages come in pageTitles' iteration order, and within a page the fields follow
        // inputFields' iteration order. A field is kept only when fieldPages maps its key to that
        // page, so a field with no page entry, or on a page with no title, is dropped. A titled
        // page with no fields still yields an empty form. Example: titles {1:A, 2:B} and
        // fieldPages {10:1, 11:2, 12:1} give form A with fields 10 and 12 and form B with field
        // 11.
        List<ApplicationForm> forms = new ArrayList<>();
        for (Map.Entry<Integer, String> page : pageTitles.entrySet()) {
            List<DynamicFormResponse.InputField> fields = new ArrayList<>();
            for (Map.Entry<Integer, DynamicFormResponse.InputField> field : inputFields.entrySet()) {
                // Calling equals on the page key means a missing fieldPages entry (null) throws
                // nothing and simply does not match. Every field is scanned once for each page.
                if (page.getKey().equals(fieldPages.get(field.getKey()))) {
                    fields.add(field.getValue());
                }
            }
            forms.add(new ApplicationForm(page.getValue(), fields));
        }
        view.showProgress(hostActivity);
        interactor.submitPageInfo(hostActivity, forms, this);
    }

    @Override
    public void onDynamicFormLoaded(DynamicFormResponse response) {
        view.hideProgress();
        // An empty content array counts as a failure, so the view is never given an empty form.
        if (ResponseSuccessChecker.isSuccessful(response) && response.getContent() != null && response.getContent().length > 0) {
            view.showFormContents(response.getContent());
        } else {
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onDynamicFormSaved(BaseDcsResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response)) {
            view.onFormSubmitted(response);
        } else {
            view.hideProgress();
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                view.showToast(message);
        }
    }

    @Override
    public void onDynamicFormError(ErrorType errorType, String message) {
        view.hideProgress();
        view.handleError(hostActivity, errorType, message, false);
    }

    @Override
    public void onDynamicFormSubmitError(ErrorType errorType, String message) {
        onDynamicFormError(errorType, message);
    }
}
