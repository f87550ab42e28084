/*
 * Builds a paged input form from content the presenter loads. onAfterInit requests the contents
 * using the first id in an intent extra, and showFormContents turns each content entry into one
 * DynamicFormFragment before showing the first one. Fragment listeners write typed values into the
 * shared inputFields map. goToNextPage validates the current page against that map, then either
 * swaps in the next fragment on the back stack or, on the last page, passes inputFields,
 * fieldPages and pageTitles to the presenter. Back presses pop pages, and on the first page they
 * show the discard popup instead.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.controller.DynamicFormPresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.dynamicform.DynamicFormFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormContentListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormInputListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicFormActivity extends DcsBaseActivity implements DynamicFormContentListener, ConfirmationCallBack {

    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    List<DynamicFormFragment> fragments;

    /**
     * Holds only fields with a non-empty value, keyed by field id; a field that is emptied again
     * is removed.
     */
    Map<Integer, DynamicFormResponse.InputField> inputFields;
    /**
     * Maps field id to page index; if an id repeats, it keeps the page of its last occurrence.
     */
    Map<Integer, Integer> fieldPages;
    /**
     * Maps page index to title in page order; a page with no input fields gets no entry, because
     * titles are only written inside the field loop.
     */
    Map<Integer, String> pageTitles;

    /**
     * Chooses between the discard popup and a normal page pop in onBackPressed.
     */
    private boolean onFirstPage = false;

    private DynamicFormPresenter presenter;

    @Override
    public void initViews() {

        presenter = new DynamicFormPresenter(this, this);

        View view = ((LayoutInflater) getSystemService(StringLookup.decode(53 * 43, "+)0%>8\u0012'!6=3'1'"))).inflate(LayoutIds.activity_dynamic_form, null);
        replaceContent(view);

        // Sets up the back popup with an empty message until the first page title is known.
        showMessage("");
    }

    private void showMessage(String message) {
        setupBackNavigationPopup(message, DcsBaseActivity.DCS_DISCARD_POPUP.DEFAULT);
    }

    private void initForm(DynamicFormResponse.Content[] contents) {

        inputFields = new HashMap<>();
        fieldPages = new HashMap<>();

        pageTitles = new LinkedHashMap<>();

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        fragments = new ArrayList<>();

        // The page number is the array index, so fragments.get(i) shows contents[i] and pages can
        // be addressed by index later.
        for (int pageNumber = 0; pageNumber < contents.length; pageNumber++) {
            DynamicFormResponse.Content content = contents[pageNumber];

            addPage(pageNumber, content);

        }

        onFirstPage = true;

        // Needs at least one content entry; with an empty array, get(0) throws.
        DynamicFormFragment first = fragments.get(0);

        showMessage(first.getTitle());

        // The first page is not added to the back stack, so the back stack count equals the index
        // of the page on screen.
        transaction.replace(ViewIds.dynamicFormFragmentContainer, fragments.get(0));
        transaction.commit();
    }

    private void addPage(int pageNumber, DynamicFormResponse.Content content) {

        List<DynamicFormResponse.InputField> inputList = new ArrayList<>();

        DynamicFormResponse.InputField[] fields = content.getInputFields();

        for (DynamicFormResponse.InputField field : fields) {

            int fieldId = field.getId();

            fieldPages.put(fieldId, pageNumber);

            pageTitles.put(pageNumber, content.getPageTitle());

            inputList.add(field);

        }

        DynamicFormFragment frag = new DynamicFormFragment();

        frag.setTitle(content.getPageTitle());
        frag.setInputFields(inputList);
        frag.setListener(new DynamicFormInputListener() {
            @Override
            public void onInputChanged(String newInput, DynamicFormResponse.InputField field) {
                onFieldInput(newInput, field);
            }

            @Override
            public void onInputValidated(String newInput, DynamicFormResponse.InputField field) {
                onFormattedInput(newInput, field);
            }
        });

        fragments.add(frag);
    }

    private String getFirstExtraId() {
        String i = null;

        // Yields the first id as text, or null when the extra is absent or empty; in that case the
        // presenter receives null.
        @SuppressWarnings("unchecked")
        ArrayList<Integer> extraIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.decode("kwdcsLwzxc}wnDuyAsirv", 75 + (-61)));

        if (null != extraIds) {
            if (!extraIds.isEmpty()) {
                i = extraIds.get(0).toString();
            }
        }

        return i;
    }

    @Override
    public void showFormContents(DynamicFormResponse.Content[] contents) {
        initForm(contents);
    }

    public void onFormattedInput(String validInput, DynamicFormResponse.InputField field) {
        // The presentation format is applied before storing, so the meta value holds the formatted
        // text; if that text is empty, the field is dropped from inputFields.
        if (!TextUtils.isEmpty(field.getTextPresentationFormat())) {
            validInput = TextFormatter.format(validInput, field.getTextPresentationFormat());
        }

        field.setMetaValue(validInput);

        int id = field.getId();

        if (TextUtils.isEmpty(validInput)) {
            inputFields.remove(id);
        } else {
            inputFields.put(id, field);
        }
    }

    public void onFieldInput(String newInput, DynamicFormResponse.InputField field) {
        // Raw input path: nothing is formatted, and on empty input the field's meta value is left
        // unchanged.
        if (TextUtils.isEmpty(newInput)) {
            inputFields.remove(field.getId());
        } else {
            int id = field.getId();
            field.setMetaValue(newInput);

            inputFields.put(id, field);
        }
    }

    public void goToNextPage() {
        // Flushes pending commits so the back stack count matches the page actually shown. For
        // example, on the third of three pages the count is 2, so fragments.get(2) is validated,
        // and 2 == size - 1 triggers submission.
        fragmentManager.executePendingTransactions();
        int index = fragmentManager.getBackStackEntryCount();

        DynamicFormFragment currentFragment = fragments.get(index);
        if (currentFragment.validate(inputFields)) {
            // Once a page validates, later back presses pop pages instead of showing the discard
            // popup.
            onFirstPage = false;

            if (index == fragments.size() - 1) {
                submitForm();
            } else {
                currentFragment = fragments.get(index + 1);
                showMessage(currentFragment.getTitle());
                FragmentTransaction nextTransaction = fragmentManager.beginTransaction();
                nextTransaction.replace(ViewIds.dynamicFormFragmentContainer, currentFragment);
                nextTransaction.addToBackStack(null);// Add this transaction to the back stack
                nextTransaction.commit();
            }
        }
    }

    public void submitForm() {
        presenter.submitForm(inputFields, fieldPages, pageTitles);
    }

    @Override
    public void onFormSubmitted(BaseDcsResponse bdr) {

        // The response is not inspected; the flow manager decides the next step.
        ApplicationFlowManager.getInstance().continueFlow(this, this);
    }

    @Override
    public void onConfirm() {

        finishFlow();
    }

    @Override
    public void onAfterInit() {
        String id = getFirstExtraId();
        presenter.requestFormContents(id);
    }

    @Override
    public void onBackPressed() {

        if (onFirstPage) {
            showDiscardPopup();
        } else {
            // The count is read right after super, as the index of the page now shown; leaving
            // page 2 gives count 1, so the title of fragments.get(1) is used.
            super.onBackPressed();
            // fragmentManager is only set in initForm, so before the contents arrive the page
            // bookkeeping is skipped.
            if (fragmentManager != null) {
                int index = fragmentManager.getBackStackEntryCount();
                DynamicFormFragment previousFragment = fragments.get(index);

                showMessage(previousFragment.getTitle());

                if (index == 0) {
                    onFirstPage = true;
                }
            }
        }
    }
}
