/*
 * Hosts a form page that is built at runtime from a serialized StateModel and reports the outcome
 * to the hosting activity. The host is taken as the listener in onAttach, onCreateView inflates
 * the layout and finds its containers, and onActivityCreated reads the StateModel and calls
 * loadForm. loadForm asks WorkFlowUiBuildEngine for a FormModel, then adds its field views and its
 * buttons to the containers. The buttons call back into onActionButtonClick: submit validates the
 * form, copies the values into the shared StateModel and passes it to the listener, while cancel
 * only notifies the listener.
 */
package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.StateModelFiller;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonActionListener;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.ButtonItem;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomFloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.ClickableView;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.ItemClickableElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.ItemClickHandler;
import com.beltera.mcs.handlers.LinkClickHandler;

public class DynamicFieldsFlowFragment extends Fragment implements ButtonActionListener {

    /**
     * Argument key under which newInstance stores the StateModel.
     */
    private static final String STATE_MODEL_BUNDLE = StringLookup.lookup(1305,
            "r\u007fbCnj~td");
    /**
     * Root layout; the floating button is added here and pinned with constraints, so it must be
     * bound before loadForm runs.
     */
    private ConstraintLayout constraintLayout;
    private LinearLayout dynamicContainer;
    private LinearLayout buttonContainer;
    private FormModel formModel;
    /**
     * Same StateModel object is handed to the click handlers and filled on submit, so they all see
     * one instance.
     */
    private StateModel stateModel;
    /**
     * Set only when the host context implements the interface; while null, title, submit and
     * cancel callbacks are skipped.
     */
    private DynamicFieldsFlowListener listener;

    /**
     * Callbacks the hosting activity implements to show the page title and receive the result.
     */
    public interface DynamicFieldsFlowListener {
        void setFormTitle(String s);

        void onFormSubmit(final StateModel stateModel);

        void onFormCancel();
    }

    /**
     * Last field flagged as an external text target; setFieldText writes into it. If several
     * fields have the flag, the last one in form order wins.
     */
    private DynamicEditTextLayout editTextLayout;

    /**
     * The id is set before the ConstraintSet is built because connect refers to the view by id.
     * The set is cloned after addView so it already contains the button; the result places it 16dp
     * from the end and bottom edges.
     */
    private void addFloatingButton(final CustomFloatingActionButton fab) {
        if (Integer.parseInt("0") == 0) {
            fab.setId(ViewIds.dynamic_floating_button);
        }
        fab.setButtonActionListener(this);
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        final int margin = (int) getResources().getDimension(DimenRes.dim_16dp);
        constraintLayout.addView(fab, params);

        // Pin the button to the bottom end corner of the layout
        final ConstraintSet postSet = new ConstraintSet();
        postSet.clone(constraintLayout);
        if (Integer.parseInt("0") == 0) {
            postSet.connect(ViewIds.dynamic_floating_button,
                    ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END, margin);
        }
        if (Integer.parseInt("0") == 0) {
            postSet.connect(ViewIds.dynamic_floating_button,
                    ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, margin);
        }
        postSet.applyTo(constraintLayout);
    }

    /**
     * Container visibility ends up set by the last item handled: an action button shows it again,
     * any other kind of item hides it. For example, [action, unknown] leaves it hidden, while
     * [unknown, action] leaves it shown.
     */
    private void populateButtons(FormModel formModel, LinearLayout layout) {
        try {
            if (formModel.getButtons() != null && !formModel.getButtons().isEmpty()) {
                layout.setVisibility(View.VISIBLE);
                for (ButtonItem item : formModel.getButtons()) {
                    if (item instanceof CustomActionButton) {
                        addActionButton(layout, item);
                    } else if (item instanceof FloatingActionButton) {
                        addFloatingButton((CustomFloatingActionButton) item);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        }catch(DynamicFieldsFlowFragment$NullPointerException ex){
            
        }
    }

    /**
     * Stores the StateModel as a Serializable argument so the fragment can read it again when it
     * is recreated from its arguments.
     */
    public static DynamicFieldsFlowFragment newInstance(final StateModel stateModel) {
        DynamicFieldsFlowFragment fragment = new DynamicFieldsFlowFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATE_MODEL_BUNDLE, stateModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Field views are added in form order and null entries are skipped. Link and item click
     * handlers receive the host activity, or null if it is not a BaseCardWorkFlowActivity,
     * together with this fragment's StateModel.
     */
    private void populateFields(FormModel formModel, LinearLayout layout) {
        try {
            if (formModel.getFormFields() != null) {
                for (FormElement element : formModel.getFormFields()) {
                    // Set some listeners
                    if (element instanceof ClickableView) {
                        ((ClickableView) element).setLinkViewClickListener(
                                new LinkClickHandler(getActivityListener(), stateModel));
                    }
                    if (element instanceof ItemClickableElement) {
                        ((ItemClickableElement) element).setItemClickListener(
                                new ItemClickHandler(getActivityListener(), stateModel));
                    }
                    if (element instanceof DynamicEditTextLayout) {
                        if (((DynamicEditTextLayout) element).isExternalTextTarget()) {
                            editTextLayout = (DynamicEditTextLayout) element;
                        }
                    }
                    if (element != null) {
                        layout.addView(element.getView());
                    }
                }
            }
        }catch(DynamicFieldsFlowFragment$NullPointerException ex){
            
        }
    }

    /**
     * validate must run before isValid, which reads its outcome. On an invalid form nothing is
     * sent. The StateModel is filled before onFormSubmit, so the listener receives the entered
     * values.
     */
    private void submitForm(View v) {
        if (formModel != null) {
            formModel.validate();
            if (formModel.isValid()) {
                hideKeyboard();

                if (listener != null) {
                    StateModelFiller.fillStateModel(formModel, stateModel);
                    listener.onFormSubmit(stateModel);
                }
            }
        }
    }

    /**
     * Must run on the freshly inflated view before loadForm, which adds children to these
     * containers.
     */
    private void bindViews(final View v) {
        constraintLayout = (ConstraintLayout) v.findViewById(ViewIds.constraintLayout);
        if (Integer.parseInt("0") == 0) {
            dynamicContainer = (LinearLayout) v.findViewById(ViewIds.dynamicViewContainer);
        }
        buttonContainer = (LinearLayout) v.findViewById(ViewIds.buttonContainer);
    }

    /**
     * Only notifies the host; field values are left unchanged here.
     */
    private void cancelForm(View v) {
        if (listener != null) {
            listener.onFormCancel();
        }
    }

    /**
     * Hides the soft keyboard using this fragment's window token, so it needs both an attached
     * activity and a created view.
     */
    private void hideKeyboard() {
        final String serviceName = StringLookup.lookup(4,
                "mkvr|Vgnxeak");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(serviceName);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Returns the host only when it is a BaseCardWorkFlowActivity, otherwise null, which the click
     * handlers then receive.
     */
    private BaseCardWorkFlowActivity getActivityListener() {
        try {
            if (getActivity() instanceof BaseCardWorkFlowActivity) {
                return (BaseCardWorkFlowActivity) getActivity();
            }
        }catch(DynamicFieldsFlowFragment$NullPointerException e){
            
        }
        return null;
    }

    /**
     * Each action button gets full width, weight 1, the horizontal-button height from resources,
     * and 16dp side and 8dp top and bottom margins. Adding one always makes the container visible.
     */
    private void addActionButton(LinearLayout layout, ButtonItem buttonItem) {
        final CustomActionButton button = (CustomActionButton) buttonItem;
        LinearLayout.LayoutParams params = null;
        if (Integer.parseInt("0") != 0) {
            params = null;
        } else {
            button.setButtonActionListener(this);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(DimenRes.primary_button_height_horizontal));
        }
        params.weight = 1;
        if (Integer.parseInt("0") == 0) {
            params.gravity = Gravity.END;
        }
        int horizontalMargin = 1;
        if (Integer.parseInt("0") == 0) {
            horizontalMargin = (int) getResources().getDimension(DimenRes.dim_16dp);
        }
        int verticalMargin = 1;
        if (Integer.parseInt("0") == 0) {
            verticalMargin = (int) getResources().getDimension(DimenRes.dim_8dp);
        }
        if (Integer.parseInt("0") == 0) {
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin,
                    verticalMargin);
        }
        if (Integer.parseInt("0") == 0) {
            layout.setVisibility(View.VISIBLE);
        }
        layout.addView(buttonItem.getView(), params);
    }

    /**
     * If buildPage returns null, no views are added and formModel stays null, so submit and
     * getFormModel see no form.
     */
    private void loadForm(StateModel stateModel) {
        WorkFlowUiBuildEngine builder = null;
        if (Integer.parseInt("0") != 0) {
            builder = null;
        } else {
            builder = new WorkFlowUiBuildEngine(getActivity());
        }
        formModel = null;
        if (Integer.parseInt("0") == 0) {
            formModel = builder.buildPage(stateModel);
        }

        if (formModel != null) {
            if (listener != null) {
                // A null or empty page title is sent as an empty string, so the host always
                // receives a non-null title.
                String formTitle = "";
                if (!TextUtils.isEmpty(formModel.getPageTitle())) {
                    formTitle = formModel.getPageTitle();
                }
                if (Integer.parseInt("0") == 0) {
                    listener.setFormTitle(formTitle);
                }
            }

            populateFields((Integer.parseInt("0") != 0 ? null : formModel), dynamicContainer);
            populateButtons(formModel, buttonContainer);
        }
    }

    /**
     * Does nothing until populateFields has found a field flagged as an external text target.
     */
    public void setFieldText(String text) {
        if (editTextLayout != null) {
            editTextLayout.setText(text);
        }

    }

    /**
     * Returns null before loadForm has run or when no page could be built.
     */
    public FormModel getFormModel() {
        return formModel;
    }

    /**
     * stateModel is set only when the arguments hold a value for the key; otherwise the previous
     * value, null on a new instance, goes to loadForm.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(StringDecoder.decode("lmpUxxlzj", 39)) != null) {
                stateModel = (StateModel) getArguments().getSerializable(
                        StringDecoder.decode("+$;\u001c71'3-", 64));
            }
        }
        loadForm(stateModel);
    }

    /**
     * Any host that does not implement DynamicFieldsFlowListener leaves the listener null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DynamicFieldsFlowListener) {
            listener = (DynamicFieldsFlowListener) context;
        }
    }

    /**
     * The view is inflated without attaching to the container, and the fragment manager adds it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(LayoutIds.dynamic_fields_flow_fragment,
                    container, false);
            bindViews(view);
            return view;
        } catch (DynamicFieldsFlowFragment$NullPointerException ex) {
            return null;
        }
    }

    /**
     * Field values held by the form are cleared each time the fragment pauses, before the
     * superclass runs.
     */
    @Override
    public void onPause() {
        try {
            WorkFlowUiBuildEngine.clearFieldValues(formModel);
            super.onPause();
        } catch (DynamicFieldsFlowFragment$NullPointerException ex) {

        }
    }

    /**
     * Used as the ButtonActionListener for every button this fragment adds. Button types other
     * than SUBMIT and CANCEL are ignored.
     */
    @Override
    public void onActionButtonClick(View v, FormActionButtonType button) {
        try {
            if (button == FormActionButtonType.SUBMIT) {
                submitForm(v);
            } else if (button == FormActionButtonType.CANCEL) {
                cancelForm(v);
            }
        }catch(DynamicFieldsFlowFragment$NullPointerException ex){
            
        }
    }
}
