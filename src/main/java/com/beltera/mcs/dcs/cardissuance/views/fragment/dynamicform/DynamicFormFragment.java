/*
 * Builds a vertical form at runtime from a list of input fields, turning each field into a
 * labelled text box or drop-down row and reporting entered values to a listener. onCreateView
 * walks the fields in order and gives each a running index as its view id. The add methods record
 * each input in inputViews and each row in fieldViews and viewIds, which the focus-moving code and
 * validate read back later. Text watchers are stored with their box and field, attached only in
 * onResume and detached in onPause, and each box is refilled from its field's stored value on
 * resume. The setters must run before the view is created, because building rows may already call
 * the listener.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.dynamicform;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DynamicFormInputListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.FormatTransformation;
import com.beltera.mcs.dcs.cardissuance.views.utils.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Expects to be hosted by DynamicFormActivity, whose goToNextPage the next button calls; the
 * fields, title and listener arrive through setters rather than arguments.
 */
public class DynamicFormFragment extends Fragment {

    /**
     * Fields to render, in display order; validate walks the same list.
     */
    private List<DynamicFormResponse.InputField> inputFields;
    private String title;
    private DynamicFormInputListener listener;
    /**
     * Both watcher maps use the watcher as key, so onResume can find, for one watcher, both the
     * box it belongs to and the field whose stored value refills that box.
     */
    private HashMap<TextWatcher, EditText> watcherEditTexts;
    private HashMap<TextWatcher, DynamicFormResponse.InputField> watcherFields;
    /**
     * Maps each field to its inflated row, not to the inner input; validate looks the inner input
     * up inside this row.
     */
    private HashMap<DynamicFormResponse.InputField, View> fieldViews;
    /**
     * Input views in creation order; moveFocusToNext treats a view's id as its index in this list.
     */
    private ArrayList<View> inputViews;
    /**
     * Maps each row to the id given to the input inside it, which is the field's position in
     * inputFields.
     */
    private HashMap<View, Integer> viewIds;


    /**
     * Inflates a labelled text row for one field and sets its label, hint, keyboard and
     * formatting. It registers the box in the shared maps but does not attach its watcher yet.
     */
    @SuppressLint("ResourceType")
    private void addEditTextField(LayoutInflater inflater, DynamicFormResponse.InputField field, LinearLayout parentLayout, int viewId) {
        View editTextView = inflater.inflate(LayoutIds.layout_dynamic_form_edit_text, null);
        TextView labelTextView = editTextView.findViewById(ViewIds.dynamicFormLabel);
        TextView errorTextView = editTextView.findViewById(ViewIds.dynamicErrorMessage);
        // Only required fields get a prepared error message here, along with a suffix on the
        // label.
        if (field.getIsRequired()) {
            labelTextView.setText(field.getFieldName() + StringLookup.decode(2223, ""));
            errorTextView.setText(StringLookup.decode(6, "") + field.getFieldName());
        } else {
            labelTextView.setText(field.getFieldName());
        }
        EditText editText = editTextView.findViewById(ViewIds.dynamicFormTextEdit);
        editText.setHint(field.getPlaceholderText());

        // Gives accessibility services the field name as the box's description.
        editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(field.getFieldName());
            }
        });

        // Prefill applies only when the field holds no value yet, so an earlier answer on the same
        // field object is kept. The prefill is stored on the field and reported at once, which
        // requires listener to be set already.
        if (field.getMetaValue() == null && field.getIsPrefillText()) {
            String prefillText = field.getPrefillText();
            if (!TextUtils.isEmpty(prefillText)) {
                field.setMetaValue(prefillText);
                listener.onInputValidated(prefillText, field);
            }
        }

        //check if field is view only
        if (field.getIsViewOnly() != null && field.getIsViewOnly()) {
            // A null view-only flag counts as editable.
            labelTextView.setEnabled(false);
            editText.setEnabled(false);

            //Change underline color to light grey
            editText.setBackgroundTintList(new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_enabled}},
                    new int[]{0xffe7e7ea}
            ));
        }

        // With no key option the box keeps the input type from the inflated layout. An option that
        // matches none of the compared values gets sentence-capitalised text, the same as the last
        // named option.
        if (field.getInputKeyOption() != null) {
            String inputKeyOption = field.getInputKeyOption();
            if (inputKeyOption.equals(StringLookup.decode(6, ""))) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (inputKeyOption.equals(StringLookup.decode(-17, ""))) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_PHONETIC);
            } else if (inputKeyOption.equals(StringLookup.decode(62, ""))) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // For numeric fields with a presentation format, the allowed characters are a
                // decoded set followed by the format string after the removals below.
                if (!TextUtils.isEmpty(field.getTextPresentationFormat())) {

                    String stringRemovable = field.getTextPresentationFormat().replaceAll("", "");
                    stringRemovable = stringRemovable.replaceAll(StringLookup.decode(4, ""), "");
                    editText.setKeyListener(DigitsKeyListener.getInstance(StringLookup.decode(45, "") + stringRemovable));
                }
            } else if (inputKeyOption.equals(StringLookup.decode(75, ""))) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
        }

        // A presentation format caps the input at the format's length, so a 14-character format
        // allows at most 14 characters. The text is shown through FormatTransformation, and a
        // TextFormatter-based watcher handles edits.
        if (!TextUtils.isEmpty(field.getTextPresentationFormat())) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getTextPresentationFormat().length())});
            TextWatcher formattedTextWatcher = createFormattedTextWatcher(field, editText, errorTextView);
            // The watcher is only recorded here; onResume attaches it.
            watcherEditTexts.put(formattedTextWatcher, editText);
            watcherFields.put(formattedTextWatcher, field);
            // The id equals the field's position, which moveFocusToNext and validate rely on.
            editText.setId(viewId);
            inputViews.add(editText);
            editText.setTransformationMethod(new FormatTransformation(field.getTextPresentationFormat()));
            editText.setOnEditorActionListener(this::moveFocusToNext);
        } else {
            // Without a format the plain watcher is used; the rest of the registration is the
            // same.
            TextWatcher textWatcher = createTextWatcher(field, editText, errorTextView);
            watcherEditTexts.put(textWatcher, editText);
            watcherFields.put(textWatcher, field);
            editText.setId(viewId);
            inputViews.add(editText);
            editText.setOnEditorActionListener(this::moveFocusToNext);
        }
        // The row, not the box, is stored, so validate searches inside it by the box's id.
        fieldViews.put(field, editTextView);

        viewIds.put(editTextView, viewId);
        parentLayout.addView(editTextView); // Add to parent layout
    }

    /**
     * Hides the keyboard through the view's window token, or asks to show it for the view. Because
     * it goes through the activity, the fragment must be attached.
     */
    private void toggleKeyboard(View view, boolean visible) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(StringLookup.decode(3, ""));
        if (!visible) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Clears whatever holds focus in the activity when a drop-down is touched, so a text box loses
     * focus. Returning false leaves the touch to the spinner's own handling.
     */
    private boolean clearFocusOnTouch(View v, MotionEvent event) {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        return false;
    }

    /**
     * Handles the keyboard's next action by moving to the following input, using the view id as an
     * index into inputViews; id 2 moves to inputViews.get(3). This requires that id to match the
     * index.
     */
    private boolean moveFocusToNext(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {//5
            // The last input consumes the action and stays put; with 4 inputs, id 3 gives 3 <= 3.
            if (inputViews.isEmpty() || inputViews.size() - 1 <= v.getId()) {
                return true;
            }
            Log.e(StringDecoder.decode("", 1197), StringDecoder.decode("", 49) + v.getId());
            View nextView = inputViews.get(v.getId() + 1);
            // When the next input is a drop-down, the box gives up focus and the keyboard is
            // hidden instead of focus moving on.
            if (nextView instanceof EditText) {
                nextView.requestFocus();
            } else {
                v.clearFocus();
                toggleKeyboard(nextView, false);
            }
            return true;
        }
        // Other actions return false, so the default editor handling still runs.
        return false;
    }

    /**
     * Builds the watcher for a box without a presentation format.
     */
    private TextWatcher createTextWatcher(DynamicFormResponse.InputField field, EditText editText, TextView errorMessageView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports only while the box has focus, so text set from code on an unfocused box,
                // as in onResume, does not reach the listener. Every focused change is reported,
                // including an empty string.
                if (editText.hasFocus()) {
                    listener.onInputValidated(s.toString(), field);
                    // The error is only hidden here; showing it again is left to validate.
                    if (field.getIsRequired() && !s.toString().isEmpty()) {
                        errorMessageView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty boxes are shown in italic and filled boxes in normal style.
                if (editText.length() == 0) {
                    editText.setTypeface(null, Typeface.ITALIC);
                } else {
                    editText.setTypeface(null, Typeface.NORMAL);
                }
            }
        };
    }

    /**
     * Builds a labelled drop-down whose first entry is a placeholder, followed by the field's
     * option values in order.
     */
    private void addSpinnerField(LayoutInflater inflater, DynamicFormResponse.InputField field, LinearLayout parentLayout, int viewId) {
        View spinnerView = inflater.inflate(LayoutIds.layout_dynamic_form_spinner, null);
        TextView labelTextView = spinnerView.findViewById(ViewIds.dynamicFormLabel);
        TextView errorTextView = spinnerView.findViewById(ViewIds.dynamicErrorMessage);
        if (field.getIsRequired()) {
            // The error text is the placeholder string resource followed by the field name.
            labelTextView.setText(field.getFieldName() + StringDecoder.decode("", 3));
            labelTextView.setContentDescription(field.getFieldName());
            errorTextView.setText(getString(StringResourceIds.dcs_spinner_place_holder) + " " + field.getFieldName());
        } else {
            labelTextView.setText(field.getFieldName());
        }

        List<String> optionsList = new ArrayList<>();
        String placeholderText = field.getPlaceholderText();

        // Provide a default placeholder
        if (placeholderText == null) {
            // Without a field placeholder, the string resource fills position 0, which every later
            // check treats as no selection.
            placeholderText = getString(StringResourceIds.dcs_spinner_place_holder);
        }
        optionsList.add(placeholderText);

        // Add all options
        if (field.getOptions() != null) {
            for (DynamicFormResponse.Option option : field.getOptions()) {
                optionsList.add(option.getValue());
            }
        }
        Spinner spinner = spinnerView.findViewById(ViewIds.dynamicFormSpinner);
        // The placeholder is grey and real options are black, both in the open list and in the
        // closed spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, optionsList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                if (position == 0) { // Style the placeholder
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows a fresh TextView with 16 sp text, built from
                // optionsList instead of the layout row.
                TextView view = new TextView(getContext());
                view.setTextSize(16);

                // Set color: GRAY for placeholder, BLACK for actual selection
                if (position == 0) {
                    view.setTextColor(Color.GRAY);
                } else {
                    view.setTextColor(Color.BLACK);
                }

                // Use the text from our 'optionsList'
                view.setText(optionsList.get(position));
                return view;
            }
        };

        spinner.setAdapter(adapter);
        spinner.setOnTouchListener(this::clearFocusOnTouch);

        AdapterView.OnItemSelectedListener listenerInstance = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                // Picking the placeholder reports null, which clears the answer; a real option
                // reports its text and hides the error.
                if (position == 0) {
                    listener.onInputChanged(null, field);
                } else {
                    listener.onInputChanged(selectedItem, field);
                    errorTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        };

        // Prefill selects the last entry equal to the prefill text. With entries [placeholder, A,
        // B] and prefill B, lastIndexOf gives 2 and B is selected; text that is absent (-1) or
        // equal only to the placeholder (0) is ignored.
        if (field.getIsPrefillText()) {
            String prefillText = field.getPrefillText();

            // Calculate position using the final, 'optionsList'
            int prefillSpinnerPosition = optionsList.lastIndexOf(prefillText);

            if (!TextUtils.isEmpty(prefillText) && prefillSpinnerPosition > 0) {
                spinner.setSelection(prefillSpinnerPosition);
                field.setMetaValue(prefillText);
                listener.onInputChanged(prefillText, field);
            }
        }

        // The spinner itself carries the id and goes into inputViews, so validate finds it inside
        // the row and moveFocusToNext can reach it.
        spinner.setId(viewId);
        inputViews.add(spinner);
        fieldViews.put(field, spinnerView);
        viewIds.put(spinnerView, viewId);
        parentLayout.addView(spinnerView);
        // The selection listener is attached last, after any prefill has already been reported
        // directly above.
        spinner.setOnItemSelectedListener(listenerInstance);
    }

    /**
     * The cast throws ClassCastException if the host is not a DynamicFormActivity.
     */
    private void proceedToNext(View view) {
        ((DynamicFormActivity) getActivity()).goToNextPage();
    }

    /**
     * Gives the last input a done key instead of next; a spinner in last place is left unchanged.
     */
    private void setLastViewImeAction() {
        if (inputViews != null && !inputViews.isEmpty()) {
            View lastView = inputViews.get(inputViews.size() - 1);
            if (lastView instanceof EditText) {
                ((EditText) lastView).setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    }

    /**
     * Uses the same reporting and italic rule as the plain watcher, layered on TextFormatter for
     * the field's format. The focus check runs before the formatter's onTextChanged, and the
     * typeface check runs after its afterTextChanged, so it sees whatever text the formatter
     * leaves.
     */
    private TextWatcher createFormattedTextWatcher(DynamicFormResponse.InputField field, EditText editText, TextView errorMessageView) {
        return new TextFormatter(field.getTextPresentationFormat()) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.hasFocus()) {
                    listener.onInputValidated(s.toString(), field);
                    if (field.getIsRequired() && !s.toString().isEmpty()) {
                        errorMessageView.setVisibility(View.GONE);
                    }
                }
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

                super.afterTextChanged(s);
                if (editText.length() == 0) {
                    editText.setTypeface(null, Typeface.ITALIC);
                } else {
                    editText.setTypeface(null, Typeface.NORMAL);

                }
            }
        };
    }

    /**
     * Must be set before onCreateView, which may call the listener while building prefilled rows.
     */
    public void setListener(DynamicFormInputListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read by onCreateView to build rows and by validate; null builds an empty form.
     */
    public void setInputFields(List<DynamicFormResponse.InputField> inputFields) {
        this.inputFields = inputFields;
    }

    /**
     * Checks each field against the answers map keyed by field id. It marks every failing row
     * rather than stopping at the first, and returns false if any field failed.
     */
    public boolean validate(Map<Integer, DynamicFormResponse.InputField> responseFields) {
        boolean isValid = true;
        for (DynamicFormResponse.InputField field : inputFields) {
            DynamicFormResponse.InputField inputField = responseFields.get(field.getId());
            // A required field counts as missing when the map has no entry for its id; the field
            // format then picks the text box check or the spinner check.
            if (field.getIsRequired() && inputField == null) {
                final View fieldView = fieldViews.get(field);
                int idForField = viewIds.get(fieldView);
                if (field.getFieldFormat().equalsIgnoreCase(StringLookup.decode(42, ""))) {
                    EditText editText = fieldView.findViewById(idForField);
                    TextView errorMessageView = fieldView.findViewById(ViewIds.dynamicErrorMessage);
                    // The box's own text decides here: a non-empty box clears the error even when
                    // no answer is stored.
                    if (editText == null || !editText.getText().toString().isEmpty()) {
                        errorMessageView.setVisibility(View.GONE);
                    } else {
                        errorMessageView.setText(getString(StringResourceIds.dcs_message_required));
                        errorMessageView.setVisibility(View.VISIBLE);
                        isValid = false;
                    }
                } else if (field.getFieldFormat().equalsIgnoreCase(StringLookup.decode(-36, ""))) {
                    Spinner spinner = fieldView.findViewById(idForField);
                    TextView errorMessageView = fieldView.findViewById(ViewIds.dynamicErrorMessage);
                    // Position 0 is the placeholder, so only a real option clears the error.
                    if (spinner.getSelectedItemPosition() != 0) {
                        errorMessageView.setVisibility(View.GONE);
                    } else {
                        errorMessageView.setVisibility(View.VISIBLE);
                        isValid = false;
                    }
                }
            }
            // Format rules are checked only for answered fields of one format. The stored value
            // must match the whole regex, so the pattern \d{10} accepts 0123456789 but not 12345.
            if (!TextUtils.isEmpty(field.getFormatRule()) && inputField != null) {
                final View fieldView = fieldViews.get(field);
                int idForField = viewIds.get(fieldView);
                if (field.getFieldFormat().equalsIgnoreCase(StringLookup.decode(2, ""))) {
                    String phoneNumberPattern = field.getFormatRule();
                    String inputString = inputField.getMetaValue();
                    EditText editText = fieldView.findViewById(idForField);
                    TextView errorMessageView = fieldView.findViewById(ViewIds.dynamicErrorMessage);
                    // A missing box or a matching value passes; a null value fails.
                    if (editText == null || inputString != null && inputString.matches(phoneNumberPattern)) {
                        errorMessageView.setVisibility(View.GONE);
                    } else {
                        String errorTitle = inputField.getFieldName();
                        // An empty field name falls back to a decoded default in the message.
                        if (TextUtils.isEmpty(inputField.getFieldName())) {
                            errorTitle = StringLookup.decode(14, "");
                        }
                        errorMessageView.setText(getString(StringResourceIds.dcs_message_invalid) + " " + errorTitle);
                        errorMessageView.setVisibility(View.VISIBLE);
                        isValid = false;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Recreates every tracking map on each view creation, so entries from an earlier view are
     * dropped before rows are added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        watcherEditTexts = new HashMap<>();
        watcherFields = new HashMap<>();
        inputViews = new ArrayList<>();
        fieldViews= new HashMap<>();
        viewIds= new HashMap<>();

        View view = inflater.inflate(LayoutIds.fragment_dynamic_form, null);
        ScrollView scrollView = view.findViewById(ViewIds.dynamicFormListView);
        LinearLayout inputLayout = new LinearLayout(getContext());
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are in pixels.
        inputLayout.setPadding(0, 50, 0, 20);
        inputLayout.setId(ViewIds.dynamic_container_view);

        // viewId advances for every field, including formats that add no row, so ids follow
        // positions in inputFields.
        int viewId = 0;
        if (inputFields != null) {
            for (DynamicFormResponse.InputField field : inputFields) {
                String fieldFormat = field.getFieldFormat();
                if (fieldFormat.equals(StringLookup.decode(31, ""))) {
                    addEditTextField(inflater, field, inputLayout, viewId);
                } else if (fieldFormat.equals(StringLookup.decode(84, ""))) {
                    addSpinnerField(inflater, field, inputLayout, viewId);
                }
                viewId++;
            }
        }
        scrollView.addView(inputLayout);
        // Runs after all rows exist, so the true last input gets the done action.
        setLastViewImeAction();

        if (inputViews != null && !inputViews.isEmpty()) {
            // Focus starts on the first input.
            inputViews.get(0).requestFocus();
        }

        // Setup next button
        Button nextButton = view.findViewById(ViewIds.nextButtonInDynamicForm);
        nextButton.setOnClickListener(this::proceedToNext);
        return view;
    }

    /**
     * Detaches every watcher, so adding them again in onResume never leaves a box with the same
     * watcher twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (Map.Entry<TextWatcher, EditText> entry : watcherEditTexts.entrySet()) {
            if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            EditText editText = entry.getValue();
            TextWatcher textWatcher = entry.getKey();
            editText.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches each watcher, then refills its box from the field's stored value. Because the
        // watcher is already attached, the refill passes through it, which sets the typeface and
        // reports to the listener only for a focused box.
        for (Map.Entry<TextWatcher, EditText> entry : watcherEditTexts.entrySet()) {
            if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            EditText editText = entry.getValue();
            TextWatcher textWatcher = entry.getKey();
            editText.addTextChangedListener(textWatcher);
            // Each watcher was put in both maps together, so the field lookup is expected to find
            // a value.
            editText.setText(Objects.requireNonNull(watcherFields.get(textWatcher)).getMetaValue());
        }
    }

    /**
     * The title is not used elsewhere in this class; it is only handed back to callers.
     */
    public String getTitle() {
        return title;
    }


}
