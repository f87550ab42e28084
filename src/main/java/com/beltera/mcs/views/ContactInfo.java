/*
 * Shows and edits the profile's name, e-mail and phone number, and sends only the fields the user
 * changed. onCreate registers loader 0, whose cursor over SubscriberProvider fills the original*
 * fields and the inputs. The e-mail and phone values are decrypted first, and the phone is also
 * formatted. refreshData builds the screen and reads the two feature flags that decide whether the
 * phone and e-mail fields take part. Tapping the action button runs submitContact, which checks
 * the inputs, compares them with the original* values and sends one request through the shared
 * requestController. The three show buttons switch each masked input between hidden and plain
 * text.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.LoaderController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.HashMap;
import java.util.Map;

/**********************************************
 * Personal info screen.
 * Lets the user view and change the name, e-mail
 * and phone number of the profile.
 ***********************************************/
public class ContactInfo extends BaseDrawerActivity  implements View.OnClickListener {
    /**
     * These hold the values loaded from the provider and are the baseline for spotting changes in
     * submitContact. They start as "", and onLoadFinished turns a null back into "", so the
     * equalsIgnoreCase calls never get null.
     */
    private String originalEmail = "", originalPhone = "", originalName = "";
    private EditText emailInput;
    private TextInputLayout emailInputLayout;
    private TextView showEmailButton;
    private EditText phoneInput;
    private EditText nameInput;
    private TextInputLayout nameInputLayout;
    private TextView showNameButton;
    private TextView showPhoneButton;
    /**
     * Both flags stay false until refreshData reads the feature flags. While false, fillFields
     * skips that input and submitContact neither checks nor sends it.
     */
    boolean hasEmailField = false;
    boolean hasPhoneField = false;

    private View emailContainer;
    private View phoneContainer;
    /**
     * Column projection for loader 0. It is null if building the array threw, and a null
     * projection makes the content provider return all columns.
     */
    static final String[] queryColumns;

    static {
        String[] columns = null;
        try {
            columns = new String[]{
                    StringLookup.lookup(4, ""),
                    StringLookup.lookup(176, ""),
                    StringLookup.lookup(5, "")};
        }catch(Exception ex){
        }
        queryColumns = columns;
    }

    /************************************************************
     * Toggle between masked and plain text for the passed
     * EditText and its toggle button
     ************************************************************/
    private void togglePasswordVisibility(TextView f, EditText edit){
        // Closes the soft keyboard before switching the mask.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(StringDecoder.decode("", 26));
        inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        // The button's label is the state. If it currently reads the "show" string, ignoring case,
        // the text is revealed and the label becomes "hide", otherwise the opposite.
        if (f.getText().toString().equalsIgnoreCase(getString(StringResourceIds.show))) {
            f.setText(StringResourceIds.hide);
            // The content description is kept in step with the label so accessibility services
            // announce the current action.
            if(Integer.parseInt("0")==0) f.setContentDescription(getString(StringResourceIds.hide_button));
            edit.setTransformationMethod(null);
            // Puts the cursor back at the end of the text after the transformation changes.
            edit.setSelection(edit.getText().length());
        } else {
            f.setText(StringResourceIds.show);
            if(Integer.parseInt("0")==0) f.setContentDescription(getString(StringResourceIds.show_button));
            edit.setTransformationMethod(new PasswordTransformationMethod());
            edit.setSelection(edit.getText().length());
        }
    }

    /**
     * Uses a single space as a placeholder while an empty field is unfocused, and clears it back
     * to "" when the field gains focus. For example, "  " on focus loss becomes " ", and " " on
     * focus gain becomes "". Text with any non-blank character is never touched.
     */
    private void setBlankIfEmpty(boolean hasFocus, EditText edit){
        try {
            String sEdit = edit.getText().toString().trim();
            if (TextUtils.isEmpty(sEdit)) {
                if (hasFocus) {
                    edit.setText("");
                } else {
                    edit.setText(" ");
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * Focus listener for the name input set in refreshData. Any exception is swallowed so a focus
     * change can never crash the screen.
     */
    private void onNameFocusChanged(View v, boolean hasFocus){
        try {
            setBlankIfEmpty(hasFocus, nameInput);
        }catch(Exception ex){

        }
    }

    /**********************************************************
     * Validate the fields on the page and send the changed
     * values as a request
     **********************************************************/
    private void submitContact() {
        // An empty phone skips validation, so the user can clear the number. A non-empty one must
        // pass isValidPhoneNumber before a lookup pattern strips it. If it fails, the field is
        // highlighted and nothing is sent.
        String phone = (Integer.parseInt("0")==0 ? this.phoneInput.getEditableText().toString().trim() : null);
        if (!phone.isEmpty()) {
            if (OnDotAppUtils.isValidPhoneNumber(phone)) {
                phone = replaceByRegex(phone, StringLookup.lookup(4, ""), "");
            }else{
                OnDotAppUtils.highlightField(this, phoneInput, true);
                return;
            }
        }
        String email = (Integer.parseInt("0")==0 ? this.emailInput.getEditableText().toString().trim() : null);
        String name = ((Integer.parseInt("0")==0 ? this.nameInput : null).getEditableText().toString().trim());
        // The name is always required, whatever the feature flags say. The error goes on the
        // layout and focus moves to the name field.
        if (name.isEmpty()){
            String s = (Integer.parseInt("0")==0 ? getString(StringResourceIds.app_contactInfo_enterFullname_text) : null);
            if(Integer.parseInt("0")==0) nameInputLayout.setError((Integer.parseInt("0")==0 ? s : null));
            this.nameInput.requestFocus();
            return;
        }

        // E-mail is checked only when the field is enabled. It must be non-empty and must match
        // the lookup pattern, and each failure stops the submit.
        if (hasEmailField) {
            if (email.length() == 0) {
                String s = (Integer.parseInt("0")==0 ? getString(StringResourceIds.app_contactInfo_enterEmail_text) : null);
                if(Integer.parseInt("0")==0) emailInputLayout.setError((Integer.parseInt("0")==0 ? s : null));
                this.emailInput.requestFocus();
                return;
            }

            if (!matchesPattern(email, StringLookup.lookup(4, ""))) {
                String s = (Integer.parseInt("0")==0 ? getString(StringResourceIds.app_global_enterValidEmail_text) : null);
                if(Integer.parseInt("0")==0) emailInputLayout.setError((Integer.parseInt("0")==0 ? s : null));
                this.emailInput.requestFocus();
                return;
            }


        }

        // Hides the keyboard once every check has passed and just before the request is built.
        InputMethodManager inputManager = (InputMethodManager) (Integer.parseInt("0")==0 ? getSystemService(StringLookup.lookup(6, "")) : null);
        if(Integer.parseInt("0")==0) inputManager.hideSoftInputFromWindow(this.emailInput.getWindowToken(), 0);

        // Each Integer.parseInt("0") guard always takes the same branch, so all three maps are
        // always created and msk always starts at 0.
        Map<String, Object> req = (Integer.parseInt("0")==0 ? new HashMap<>() : null);
        Map<String, Object> params = (Integer.parseInt("0")==0 ? new HashMap<>() : null);
        Map<String, Object> data = (Integer.parseInt("0")==0 ? new HashMap<>() : null);
        // msk gains one sumPowersOfTwo value for each changed field: argument 5 for e-mail, 4 for
        // name, 6 for phone. If no field differs, it stays 0 and no request goes out.
        int msk = (Integer.parseInt("0")==0 ? 0 : 1) ;

        // The comparison ignores case, so changing only the case is not a change. For example,
        // "ann lee" stored and "Ann Lee" typed adds nothing to data.
        if (hasEmailField && !originalEmail.equalsIgnoreCase(email)) {
            data.put(StringLookup.lookup(141, ""), email);
            msk += DeviceInfoUtils.sumPowersOfTwo(new int[] {Integer.parseInt("0") != 0 ? 0 : 5});
        }
        if (!originalName.equalsIgnoreCase(name)) {
            data.put(StringLookup.lookup(24, ""), name);
            msk += DeviceInfoUtils.sumPowersOfTwo(new int[] {Integer.parseInt("0") != 0 ? 0 : 4});
        }

        // The trimmed text as typed is compared with originalPhone, which onLoadFinished stores in
        // formatted form. The stripped phone value is what gets sent. If a stored number is
        // cleared, phone is "", so "" is put into data.
        if (hasPhoneField && !originalPhone.equalsIgnoreCase((Integer.parseInt("0") != 0 ? null : this.phoneInput.getEditableText()).toString().trim())) {
            data.put(StringLookup.lookup(4, ""), phone);
            msk += DeviceInfoUtils.sumPowersOfTwo(new int[] {Integer.parseInt("0") != 0 ? 0 : 6});
        }

        // Nesting: the changed fields go in data, data goes in params, and req carries both msk
        // and params.
        if (msk > 0) {
            params.put(StringLookup.lookup(15, ""), data);
            if(Integer.parseInt("0")==0) req.put(StringLookup.lookup(70, ""), msk);
            req.put(StringLookup.lookup(735, ""), params);
            // The controller is created here if setupViews has not made one yet.
            if(requestController ==null) requestController = new LoaderController(this, this);
            requestController.sendRequest((StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 4, "")), req);
        }


    }

    private void onPhoneFocusChanged(View v, boolean hasFocus){
        try {
            setBlankIfEmpty(hasFocus, phoneInput);
        }catch(Exception ex){

        }
    }

    private void onEmailFocusChanged(View v, boolean hasFocus){
        try {
            setBlankIfEmpty(hasFocus, emailInput);
        }catch(Exception ex){

        }
    }

    /**
     * Each input is filled only when its value is non-null, and phone and e-mail only when their
     * feature flag is on. It reads the views and flags that refreshData sets. The progress bar is
     * always hidden at the end, even when nothing was filled.
     */
    private void fillFields(final String name, String sPhone, String sEmail) {

        if ((Integer.parseInt("0")!=0 ? null : sPhone) != null && hasPhoneField){
            this.phoneInput.setText((Integer.parseInt("0")==0 ? sPhone : null));
        }
        if ((Integer.parseInt("0")!=0 ? null : sEmail) != null && hasEmailField){
            this.emailInput.setText((Integer.parseInt("0")==0 ? sEmail : null));
        }
        if ((Integer.parseInt("0")!=0 ? null : name) != null){
            this.nameInput.setText((Integer.parseInt("0")==0 ? name : null));
        }
        // Ends the loading state started for the provider query.
        this.progressBar.setVisibility(View.GONE);
    }



    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Untyped callback that casts to Cursor and passes on to the typed overload. Any
        // exception, including a failed cast, is swallowed.
        try {
            onLoadFinished(loader, (Cursor) data);
        }catch(Exception ex){

        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0, the one registered in onCreate, gets a loader. It queries every subscriber
        // row with no selection or sort. Any other id, or an exception while building the loader,
        // gives null.
        switch (id) {
            case 0:
                try {
                    return new CursorLoader(this,
                            SubscriberProvider.CONTENT_URI, queryColumns,
                            null, null,
                            null);
                }catch (Exception ex){
                    return null;
                }
            default:
                return null;
        }
    }




    @Override
    public void setupViews() {
        // Creates the shared controller if needed, then sends a request whose body has one entry,
        // a sumPowersOfTwo value built from {0}.
        if(this.requestController ==null) this.requestController = new LoaderController(this, this);
        Map<String, Object> body = (Integer.parseInt("0")!=0 ? null : new HashMap<>());
        int[] masks = (Integer.parseInt("0")!=0 ? null : new int[]{0});
        body.put((Integer.parseInt("0")!=0 ? null : StringDecoder.decode("", 4)), (Integer.parseInt("0")!=0 ? 1 : DeviceInfoUtils.sumPowersOfTwo(masks)));
        this.requestController.sendRequest(StringDecoder.decode((Integer.parseInt("0")!=0 ? null : ""), (Integer.parseInt("0")!=0 ? 0 : 33 * 33)), body);



    }

    @SuppressLint("RestrictedApi")
    @Override
    public void refreshData() {
        // Inflates the layout into the drawer's content area, then sets up the title bar and finds
        // every view that later methods use through fields.
        final LayoutInflater li = (LayoutInflater) (Integer.parseInt("0") != 0 ? null : this.getSystemService(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 172, "")));
        final View rootView = (Integer.parseInt("0") != 0 ? null : li.inflate(LayoutIds.layout_personal_info, null));

        (Integer.parseInt("0") != 0 ? null : this).replaceContent((Integer.parseInt("0") != 0 ? null : rootView));

        (Integer.parseInt("0") != 0 ? null : this).setupTitleBar((Integer.parseInt("0") != 0 ? true : true), (Integer.parseInt("0") != 0 ? false : true), (Integer.parseInt("0") != 0 ? true : false), (Integer.parseInt("0") != 0 ? null : this).getString(Integer.parseInt("0") != 0 ? 1 : StringResourceIds.menu_personal_info));

        (Integer.parseInt("0") != 0 ? null : this).emailContainer = (Integer.parseInt("0") != 0 ? null : findViewById(ViewIds.email_layout));
        this.phoneContainer = (Integer.parseInt("0") != 0 ? null : findViewById(Integer.parseInt("0") != 0 ? 1 : ViewIds.number_layout));


        // The e-mail and name inputs get a PasscodeTextWatcher. All three inputs start masked with
        // PasswordTransformationMethod, and each is paired with a show button that onClick
        // handles.
        this.phoneInput = (EditText) (Integer.parseInt("0") != 0 ? null : findViewById(Integer.parseInt("0") != 0 ? 1 : ViewIds.contact_phone));

        this.emailInput = (EditText) (Integer.parseInt("0") != 0 ? null : findViewById(Integer.parseInt("0") != 0 ? 1 : ViewIds.app_contactus_contactEmail_value));
        this.emailInput.addTextChangedListener((Integer.parseInt("0") != 0 ? null : new OnDotAppUtils.PasscodeTextWatcher(this, emailInput)));

        this.nameInput = (Integer.parseInt("0") != 0 ? null : (EditText) (Integer.parseInt("0") != 0 ? null : this).findViewById(ViewIds.text_user_name));
        this.nameInput.addTextChangedListener((Integer.parseInt("0") != 0 ? null : new OnDotAppUtils.PasscodeTextWatcher(this, (Integer.parseInt("0") != 0 ? null : this).nameInput)));

        this.nameInputLayout = (Integer.parseInt("0") != 0 ? null : (TextInputLayout) (Integer.parseInt("0") != 0 ? null : this).findViewById(ViewIds.input_text_username));

        (Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null : this).nameInput).setTransformationMethod((Integer.parseInt("0") != 0 ? null : new PasswordTransformationMethod()));
        (Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null : this).emailInput).setTransformationMethod((Integer.parseInt("0") != 0 ? null : new PasswordTransformationMethod()));
        (Integer.parseInt("0") != 0 ? null : this.phoneInput).setTransformationMethod((Integer.parseInt("0") != 0 ? null : new PasswordTransformationMethod()));

        (Integer.parseInt("0") != 0 ? null : this).showNameButton = (Integer.parseInt("0") != 0 ? null : ((TextView) (Integer.parseInt("0") != 0 ? null : this).findViewById(ViewIds.show_name)));
        (Integer.parseInt("0") != 0 ? null : this.showNameButton).setOnClickListener((Integer.parseInt("0") != 0 ? null : this));

        this.showEmailButton = (TextView) (Integer.parseInt("0") != 0 ? null : findViewById(ViewIds.show_email));
        this.showEmailButton.setOnClickListener((Integer.parseInt("0") != 0 ? null : this));

        this.showPhoneButton = (Integer.parseInt("0") != 0 ? null : (TextView) findViewById(Integer.parseInt("0") != 0 ? 1 : ViewIds.show_number));
        this.showPhoneButton.setOnClickListener((Integer.parseInt("0") != 0 ? null : this));

        this.emailInputLayout = (Integer.parseInt("0") != 0 ? null : (TextInputLayout) (Integer.parseInt("0") != 0 ? null : this).findViewById(Integer.parseInt("0") != 0 ? 13 : ViewIds.input_text_email));
        // The phone layout is kept only as a local here, because only the visibility toggles below
        // need it.
        final TextInputLayout phoneInputLayout = (TextInputLayout) (Integer.parseInt("0") != 0 ? null : findViewById(Integer.parseInt("0") != 0 ? 1 : ViewIds.input_text_phone));


        (Integer.parseInt("0") != 0 ? null : this.actionButton).setVisibility(Integer.parseInt("0") != 0 ? 1 : View.VISIBLE);
        (Integer.parseInt("0") != 0 ? null : this.actionButton).setOnClickListener((Integer.parseInt("0") != 0 ? null : this));

        (Integer.parseInt("0") != 0 ? null : this).hasPhoneField = (Integer.parseInt("0") != 0 ? true : SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(Integer.parseInt("0") != 0 ? null : StringLookup.lookup(160, "")));
        // With the phone feature, its input, layout and container are shown and numbers are
        // formatted as typed. Without it, all three are GONE and e-mail becomes the last field, so
        // its keyboard shows Done.
        if (this.hasPhoneField) {
            this.phoneInput.addTextChangedListener((Integer.parseInt("0") != 0 ? null : new PhoneNumberFormattingTextWatcher()));
            this.phoneInput.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.VISIBLE);
            phoneInputLayout.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.VISIBLE);
            this.phoneContainer.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.VISIBLE);

        } else {
            this.emailInput.setImeOptions((Integer.parseInt("0") != 0 ? 1 : EditorInfo.IME_ACTION_DONE));
            this.phoneInput.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.GONE);

            phoneInputLayout.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.GONE);
            this.phoneContainer.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.GONE);
        }
        (Integer.parseInt("0") != 0 ? null : this).hasEmailField = (Integer.parseInt("0") != 0 ? false : SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(Integer.parseInt("0") != 0 ? null : StringLookup.lookup(53 * 25, "")));
        // The e-mail input, its layout and its container are shown or hidden together by the
        // e-mail feature flag.
        if (this.hasEmailField) {
            (Integer.parseInt("0") != 0 ? null : this.emailInput).setVisibility(View.VISIBLE);
            (Integer.parseInt("0") != 0 ? null : this).emailInputLayout.setVisibility(View.VISIBLE);
            this.emailContainer.setVisibility(View.VISIBLE);
        } else {
            (Integer.parseInt("0") != 0 ? null : this.emailInput).setVisibility(View.GONE);
            (Integer.parseInt("0") != 0 ? null : this).emailInputLayout.setVisibility(View.GONE);
            this.emailContainer.setVisibility(View.GONE);
        }

        // When neither optional field is present, name is the last field, so its keyboard action
        // becomes Done.
        if (!this.hasPhoneField && !this.hasEmailField) {
            this.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Makes accessibility traversal reach the left icon after the title text.
        this.leftIconView.setAccessibilityTraversalAfter((Integer.parseInt("0") != 0 ? 1 : ViewIds.titlebar_text));
        (Integer.parseInt("0") != 0 ? null : this.nameInput).setOnFocusChangeListener((Integer.parseInt("0") != 0 ? (View.OnFocusChangeListener) null : (v, hasFocus) -> {
            (Integer.parseInt("0") != 0 ? null : this).onNameFocusChanged((Integer.parseInt("0") != 0 ? null : v), (Integer.parseInt("0") != 0 ? true : hasFocus));
        }));

        (Integer.parseInt("0") != 0 ? null : this.phoneInput).setOnFocusChangeListener((Integer.parseInt("0") != 0 ? (View.OnFocusChangeListener) null : (v, hasFocus) -> {
            (Integer.parseInt("0") != 0 ? null : this).onPhoneFocusChanged((Integer.parseInt("0") != 0 ? null : v), (Integer.parseInt("0") != 0 ? true : hasFocus));
        }));
        (Integer.parseInt("0") != 0 ? null : this.emailInput).setOnFocusChangeListener((Integer.parseInt("0") != 0 ? (View.OnFocusChangeListener) null : (v, hasFocus) -> {
            (Integer.parseInt("0") != 0 ? null : this).onEmailFocusChanged((Integer.parseInt("0") != 0 ? null : v), (Integer.parseInt("0") != 0 ? true : hasFocus));
        }));
    }



    @Override
    public void onClick(View v) {
        try {
            // The action button submits. Each show button toggles the mask of its own input.
            // Clicks from any other view do nothing, and exceptions are swallowed.
            if (v.getId() == (Integer.parseInt("0") != 0 ? 1 : ViewIds.action_button)) {
                (Integer.parseInt("0") != 0 ? null : this).submitContact();
            } else if (v.equals((Integer.parseInt("0") != 0 ? null : this).showNameButton)) {
                (Integer.parseInt("0") != 0 ? null : this).togglePasswordVisibility((Integer.parseInt("0") != 0 ? null : this).showNameButton, (Integer.parseInt("0") != 0 ? null : this).nameInput);
            } else if (v.equals((Integer.parseInt("0") != 0 ? null : this).showEmailButton)) {
                (Integer.parseInt("0") != 0 ? null : this).togglePasswordVisibility((Integer.parseInt("0") != 0 ? null : this).showEmailButton, (Integer.parseInt("0") != 0 ? null : this).emailInput);
            } else if (v.equals((Integer.parseInt("0") != 0 ? null : this).showPhoneButton)) {
                (Integer.parseInt("0") != 0 ? null : this).togglePasswordVisibility((Integer.parseInt("0") != 0 ? null : this).showPhoneButton, (Integer.parseInt("0") != 0 ? null : this).phoneInput);
            }
        }catch(Exception ex){

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers loader id 0, the only id onCreateLoader answers.
        super.onCreate(savedInstanceState);

        (Integer.parseInt("0") != 0 ? null : this).initLoaders((Integer.parseInt("0") != 0 ? null : new int[] {0}));

    }

    @Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			// Asks the base activity to move focus with a delay argument of 500. Failures are
			// swallowed.
			super.focusAfterDelay(500L);
		}catch(Exception ex){

		}
	}

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        // Runs only for a non-null cursor from loader 0. Each row overwrites the three values, so
        // the last row wins. With an empty cursor the earlier values stay and fillFields still
        // runs.
        if(data != null && loader.getId() == 0) {
            while (data != null && data.moveToNext()) {
                String value = data.getString(data.getColumnIndex(StringLookup.lookup(1083, "")));
                // The guard is always true. So the first column read becomes originalEmail, and
                // value is reused to read the phone column.
                if (Integer.parseInt("0") == 0) {
                    this.originalEmail = value;
                    value = data.getString(data.getColumnIndex(StringLookup.lookup(5, "")));
                }
                this.originalPhone = value;
                this.originalName = data.getString(data.getColumnIndex(StringLookup.lookup(3, "")));
            }
            // Null columns become "" so the length checks and later comparisons work.
            if ((Integer.parseInt("0") != 0 ? null : this.originalEmail) == null) {
                this.originalEmail = (Integer.parseInt("0") != 0 ? null : "");
            }
            if ((Integer.parseInt("0") != 0 ? null : this.originalName) == null) {
                this.originalName = (Integer.parseInt("0") != 0 ? null : "");
            }
            if ((Integer.parseInt("0") != 0 ? null : this.originalPhone) == null) {
                this.originalPhone = (Integer.parseInt("0") != 0 ? null : "");
            }

            // E-mail and phone are decrypted only when non-empty, and the phone is then passed
            // through formatPhoneNumber. The name is used as stored.
            if ((Integer.parseInt("0") != 0 ? null : this.originalEmail).length() > 0) {
                this.originalEmail = (Integer.parseInt("0") != 0 ? null : CryptoHelper.decrypt(null, (Integer.parseInt("0") != 0 ? null : this.originalEmail), this));
            }
            // Both branches call fillFields with the same three fields. They differ only in
            // whether the phone was decrypted and formatted first.
            if ((Integer.parseInt("0") != 0 ? null : this.originalPhone).length() > 0) {
                this.originalPhone = (Integer.parseInt("0") != 0 ? null : OnDotAppUtils.formatPhoneNumber((Integer.parseInt("0") != 0 ? null : CryptoHelper.decrypt(null, (Integer.parseInt("0") != 0 ? null : originalPhone), (Integer.parseInt("0") != 0 ? null : this))), (Integer.parseInt("0") != 0 ? false : true)));

                (Integer.parseInt("0") != 0 ? null : this).fillFields((Integer.parseInt("0") != 0 ? null : this.originalName), (Integer.parseInt("0") != 0 ? null : this.originalPhone), (Integer.parseInt("0") != 0 ? null : this).originalEmail);

            } else {
                (Integer.parseInt("0") != 0 ? null : this).fillFields((Integer.parseInt("0") != 0 ? null : this.originalName), (Integer.parseInt("0") != 0 ? null : this.originalPhone), (Integer.parseInt("0") != 0 ? null : this).originalEmail);
            }
        }
    }

    /**
     * No Cursor is kept past onLoadFinished, because its values are copied into Strings, so
     * nothing needs releasing here.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

}
