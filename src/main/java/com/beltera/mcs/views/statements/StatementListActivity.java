/*
 * Shows one card's statements grouped by year, and opens a chosen statement as a file. refreshData
 * builds the views and either hands statement data carried in the Intent to
 * handleStatementsResponse, or asks the lazily created StatementController for it. Answers arrive
 * in onData, which routes by next-event name: a statements answer is turned into Statement objects
 * and a year strip, and a download answer is Base64-decoded into the cache directory and opened in
 * ViewStatementActivity. A cursor loader with id 0 reads the card's number, holder, type and
 * nickname from CardsProvider to fill the header. Shared state is the parsed statements list,
 * cardIdentifier and the single controller instance.
 */
package com.beltera.mcs.views.statements;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.adapters.StatementListAdapter;
import com.beltera.mcs.adapters.YearAdapter;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.StatementController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.data.model.Statement;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the statements of a card, grouped by year.
 */
public class StatementListActivity extends BaseDrawerActivity {
    /**
     * Shows the statement list of the selected year; selectYear swaps its content.
     */
    private StatementListAdapter statementAdapter;
    private RecyclerView yearRecyclerView;
    private TextView cardNumberView;
    private TextView paperlessStatusView;
    /**
     * Created on first use by getController and reused for every later request.
     */
    private StatementController controller5;
    /**
     * Column list for the loader 0 query, filled once per class load; if the initializer throws
     * StatementListException it stays null.
     */
    private static String[] projection;
    static {
        try {
            projection = new String[]{
                    StringDecoder.decode("", 4),
                    StringDecoder.decode("", 351),
                    StringDecoder.decode("", -3),
                    StringDecoder.decode("", 3),
                    StringDecoder.decode("", 6),
                    StringDecoder.decode("", -23),
                    StringDecoder.decode("", -52),
                    StringDecoder.decode("", 33),
                    StringDecoder.decode("", -1),
                    StringDecoder.decode("", 146),
                    StringDecoder.decode("", 609),
                    StringDecoder.decode("", 81),
                    StringDecoder.decode("", 211),
                    StringDecoder.decode("", -114),
                    StringDecoder.decode("", 2623),
                    StringDecoder.decode("", 115),
                    StringDecoder.decode("", -98),
                    StringDecoder.decode("", -26),
                    StringDecoder.decode("", 4),
                    StringDecoder.decode("", 1539),
                    StringDecoder.decode("", -10),
                    StringDecoder.decode("", 133),
                    StringDecoder.decode("", 5),
                    StringDecoder.decode("", 1083),
                    StringDecoder.decode("", 120),
                    StringDecoder.decode("", 39)
            };
        } catch (StatementListException e) {}
    }

    /**
     * Statement groups from the last statements answer, one per year; null until such an answer
     * arrives, which selectYear checks.
     */
    private List<Statement> statements;
    private YearAdapter yearAdapter;
    private CollapsibleInfoField statementInfoField;
    /**
     * Starts empty and is read from the Intent in refreshData; it is sent with every request and
     * concatenated into the loader selection, so it must be set before either happens.
     */
    private String cardIdentifier = "";

    /**
     * Intentionally empty; all view setup happens in refreshData.
     */
    @Override
    public void setupViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loader id 0 is the only id that onCreateLoader and onLoadFinished handle themselves.
        initLoaders(new int[]{0});
    }

    @Override
    public void refreshData() {
        // Each call inflates a fresh layout and creates new adapters, so any previous year
        // selection and list content are dropped.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 819));
        View sView = inflater.inflate(LayoutIds.activity_statement_list, null);
        replaceContent(sView);

        // Looked up on the activity, unlike the other views here, which are taken from sView.
        statementInfoField = findViewById(ViewIds.statement_info_layout);
        RecyclerView recyclerView = sView.findViewById(ViewIds.statement_recyclerView);
        yearRecyclerView = sView.findViewById(ViewIds.year_recyclerView);
        cardNumberView = sView.findViewById(ViewIds.txtCardNumber);
        paperlessStatusView = sView.findViewById(ViewIds.paperless_status);

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The list's own size does not depend on its items, so RecyclerView can skip relayout of
        // itself when the adapter changes.
        recyclerView.setHasFixedSize(true);

        // Years are laid out side by side in a horizontal strip.
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        yearRecyclerView.setHasFixedSize(true);

        statementAdapter = new StatementListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(statementAdapter);

        yearAdapter = new YearAdapter(getApplicationContext(), new ArrayList<>());
        yearRecyclerView.setAdapter(yearAdapter);

        // A tap sends a request for that statement's file; the file comes back through onData and
        // handleDownloadResponse.
        statementAdapter.setItemClickListener(statement -> {
            this.openStatement(statement);
        });

        yearAdapter.setOnYearSelectedListener(year -> {
            selectYear(year);
        });

        setupTitleBar(true, true, true,
                getString(StringResourceIds.view_statement_title));

        cardIdentifier = getIntent().getStringExtra(StringDecoder.decode("", 4));

        // When the Intent carries this extra, the answer is already present and no request is
        // sent; the state data is passed as the web-service data and the plain data as the input
        // data.
        if (getIntent() != null
                && getIntent()
                .getExtras() != null
                && getIntent()
                .getExtras()
                .containsKey(StringDecoder.decode("", 17))) {

            // Unchecked casts: the serialized extras must really be HashMaps of String to Object.
            HashMap<String, Object> data = (HashMap<String, Object>) getIntent()
                    .getSerializableExtra(StringDecoder.decode("", 1785));

            HashMap<String, Object> stateData = (HashMap<String, Object>) getIntent()
                    .getSerializableExtra(StringDecoder.decode("", 1995));

            handleStatementsResponse(stateData, data);
        } else {
            requestStatements();
        }
    }

    /**
     * Scans every group and shows the list of each one whose year matches, so with duplicates the
     * last match wins. For groups "2023" and "2024", selecting "2024" shows the 2024 list. With no
     * match, or before any data, the list keeps its content.
     */
    private void selectYear(String year){
        if (statements != null){
            for (Statement statement : statements){
                if (statement.getYear().equals(year)){
                    statementAdapter.setStatements(statement.getStatementList());
                }
            }
        }
        // The year adapter is told the chosen year and redraws every item, even when no group
        // matched.
        yearAdapter.setStatements(year);
        yearAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the bytes to a file in the app's cache directory, named from the given name plus a
     * fixed suffix, and overwrites any earlier file of that name. On IOException it logs and still
     * returns the File, which may then be missing or incomplete.
     */
    private File writeCacheFile(byte[] decodedBytes, String encodedString) {
        File cacheFile = new File(getCacheDir(), encodedString + StringLookup.decode(6, ""));
        try (FileOutputStream fos = new FileOutputStream(cacheFile, false)) {
            fos.write(decodedBytes);
        } catch (IOException e) {
            logger.error(
                    StringLookup.decode(5, ""),
                    e.getMessage(),
                    e);
        }
        return cacheFile;
    }

    /**
     * Builds the request with the card identifier and the statement's identifier, title and type;
     * the result arrives asynchronously in onData.
     */
    private void openStatement(StatementList statement) {

        HashMap<String, Object> data = new HashMap<>();
        data.put(
                StringLookup.decode(7, ""),
                cardIdentifier);
        data.put(
                StringLookup.decode(2835, ""),
                statement.getStatementIdentifier());
        data.put(
                StringLookup.decode(689, ""),
                statement.getStatementTitle());
        data.put(
                StringLookup.decode(44, ""),
                statement.getStatementType());

        StatementController statementController = getController();
        statementController.sendRequest(
                StringLookup.decode(4, ""),
                data);

        setProgressState(
                8,
                0, 0, null);
    }

    /**
     * Builds the header label as localized card name, then the number prefix, then the last
     * digits. "4111 1111 1111 1234" loses its spaces, has 16 characters, and is cut to "1234"; a
     * number of five characters or fewer, such as "12345", is shown whole.
     */
    private void bindStatementRow(String cardNumber, String cardHolder, String cardType, String cardNickName) {

        if (cardNumber != null) {

            String lastDigits = cardNumber.replace(" ", "");
            if (lastDigits.length() > 5) {
                lastDigits = lastDigits.substring(lastDigits.length() - 4);
            }

            cardNumberView.setText(
                    new StringBuilder()
                            .append(AssetStringStore.findLocalizedValue(
                                    getApplicationContext(),
                                    cardType,
                                    cardNickName))
                            .append(getString(StringResourceIds.app_card_number_prefix_text))
                            .append(lastDigits)
                            .toString());
            // The spoken description uses the ending-in text and the digits passed through
            // CharJoiner.joinWithCommas, instead of the visible label.
            cardNumberView.setContentDescription(
                    new StringBuilder()
                            .append(AssetStringStore.findLocalizedValue(
                                    getApplicationContext(),
                                    cardType,
                                    cardNickName))
                            .append(getString(StringResourceIds.app_global_placeholderEndingIn_text))
                            .append(CharJoiner.joinWithCommas(lastDigits))
                            .toString());

            focusView.requestFocus();
        }

        // Runs whether or not a card number was found, so holder names are shown even without a
        // number.
        OnDotAppUtils.showUserNames(
                this,
                cardHolder,
                (ViewFlipper) findViewById(
                        ViewIds.vfUserNames),
                null, true);
    }

    /**
     * The viewer receives the file as a file URI plus the title under two extras.
     */
    private void openStatementViewer(File file, String title){
        Intent intent = new Intent(getApplicationContext(), ViewStatementActivity.class);
        intent.putExtra(StringLookup.decode(-46, ""), Uri.fromFile(file));
        intent.putExtra(StringLookup.decode(189, ""), title);
        startActivity(intent);
    }

    /**
     * Collects the years in answer order and selects prevYear if it is present, otherwise the
     * first year. For years "2022" and "2023" with prevYear "2024", "2022" is selected. The strip
     * is shown only for more than one year. Any exception, for instance a null statements list, is
     * only logged.
     */
    private void populateYears(List<Statement> statements, String prevYear){
        try {
            List<String> years = new ArrayList<>();
            for (Statement statement : statements){
                years.add(statement.getYear());
            }

            if (years.contains(prevYear)){
                // The element found by indexOf is equal to prevYear itself.
                selectYear(years.get(years.indexOf(prevYear)));
            } else if (!years.isEmpty()){
                selectYear(years.get(0));
            }

            // The selection is made before the year list is handed over, so the adapter knows the
            // chosen year when the years arrive.
            yearAdapter.setYears(years);

            if (years.size() > 1){
                yearRecyclerView.setVisibility(View.VISIBLE);
            } else {
                yearRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex){
            logger.error(
                    StringLookup.decode(21 - -48, ""),
                    StringLookup.decode(-16, "") + ex.getMessage());
        }
    }

    /**
     * Walks each transaction map of the answer. When the input data holds the checked key with a
     * value equal to the compared string, a dialog with the localized message is shown, an
     * optional message is displayed, and the transaction is skipped. Otherwise a transaction with
     * statement data replaces statements, shows the info field and rebuilds the year strip; if
     * several do so, the last one wins.
     */
    private void handleStatementsResponse(Map<String, Object> webServiceData, Map<String, Object> inputData) {
        ArrayList<Map<String, Object>> transactions = ((ArrayList<Map<String, Object>>) webServiceData
                .get(
                        StringDecoder.decode("", 3)));
        for (Map<String, Object> transaction : transactions) {
            if (inputData
                    .containsKey(
                            StringDecoder.decode("", 1071))) {
                if (inputData
                        .get(
                                StringDecoder.decode("", 423))
                        != null) {
                    // equals compares the stored Object, so it matches only a String with the same
                    // content.
                    if (inputData
                            .get(
                                    StringDecoder.decode("", 767))
                            .equals(
                                    StringDecoder.decode("", 745 / 163))) {
                        String message = AssetStringStore.getInstance()
                                .getFirstAvailable(
                                        getApplicationContext(),
                                        inputData
                                                .get(
                                                        StringDecoder.decode("", 693))
                                                .toString(),
                                        null);
                        OnDotDialogUtils.showDialog(
                                this,
                                null,
                                getString(StringResourceIds.app_appName_value),
                                message,
                                getString(StringResourceIds.app_global_ok_text),
                                null,
                                null);
                        if (transaction
                                .containsKey(
                                        StringDecoder.decode("", 9))) {
                            showStatementMessage((String) transaction
                                    .get(
                                            StringDecoder.decode("", 38)));
                        }
                        // Skips the statement parsing below for this transaction.
                        continue;
                    }
                }
            }
            if (transaction
                    .containsKey(
                            StringDecoder.decode("", 1827))) {
                List<Object> jsonBundleData = (List<Object>) transaction
                        .get(
                                StringDecoder.decode("", 21));
                if (transaction
                        .containsKey(
                                StringDecoder.decode("", 138))) {

                    String disclaimer = (String) transaction
                            .get(
                                    StringDecoder.decode("", 98));
                    showStatementMessage(disclaimer);
                }

                Gson gson = new Gson();
                // The bundle is a generic list of maps, so it is serialized to JSON and parsed
                // back into typed Statement objects; a null bundle gives null, which populateYears
                // catches.
                statements = gson.fromJson(gson.toJson(jsonBundleData),
                        new TypeToken<List<Statement>>() {
                        }
                                .getType());

                String infoTitle = getString(StringResourceIds.statement_info);
                // The format placeholders are filled in order: first the app name, then the value
                // from loadAssetConfig.
                infoTitle = String.format(infoTitle, getString(StringResourceIds.app_appName_value),
                        loadAssetConfig());

                StateParameterModel stateParameterModel = new StateParameterModel();
                stateParameterModel.setDisplayLabel(infoTitle);
                statementInfoField.setValue(stateParameterModel);
                statementInfoField.setVisibility(View.VISIBLE);

                // The current calendar year is the preferred default selection, for example "2024"
                // when that year is present.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                populateYears(statements, String.valueOf(year));
            }
        }
    }

    /**
     * Triggered by the link in the status message; it starts paperless enrollment for this card
     * through the same controller.
     */
    private void reloadStatements(){
        setProgressState(8, 0, 0, null);
        getController().startPaperlessEnrollment(this, cardIdentifier);
    }

    // The message carries a JSON part between two markers; its link text is shown as a clickable span.
    protected void showStatementMessage(String disclaimer) {
        // The message is split into three parts: the text before the first marker, a JSON part
        // running from the first marker to one character past the start of the second, and any
        // remaining text.
        String splitter1 = "";
        String splitter2 = "";
        String link = "";

        // decide if this feature should be enabled
        if (!SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(StringLookup.decode(713 / 147, ""))
                || !ListPreferences.getInstance(getApplicationContext()).hasEntryFor(StringLookup.decode(861 / 213, ""))) {
            return;
        }

        // A null message, or one lacking either marker, leaves paperlessStatusView unchanged.
        if (disclaimer == null
                || disclaimer.contains(splitter1) == false
                || disclaimer.contains(splitter2) == false) {
            return;
        } else {
            try {
                String json = disclaimer.substring(disclaimer.indexOf(splitter1), disclaimer.indexOf(splitter2) + 1);
                String start = disclaimer.substring(0, disclaimer.indexOf(splitter1));
                String end = "";

                if (disclaimer.indexOf(splitter2) + 1 < disclaimer.length()) {
                    end = disclaimer.substring(disclaimer.indexOf(splitter2) + 1);
                }
                // A parse failure is caught below and also leaves the view unchanged; a missing
                // link key gives empty link text and a zero-length span.
                JSONObject statusObject = new JSONObject(json);
                link = statusObject.optString(StringLookup.decode(118, ""), "");
                SpannableString ss = new SpannableString(link);
                // A tap reloads through reloadStatements; drawing keeps the default link styling
                // from super and only replaces the colour.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        try {
                            reloadStatements();
                        } catch (StatementListException e) {
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(paperlessStatusView.getContext(), ColorResources.color_hyperlinks_text));
                        } catch (StatementListException localStatementListException) {
                        }
                    }
                };
                // The span covers exactly the link text, so only that part of the message reacts
                // to taps.
                ss.setSpan(clickableSpan, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence text = TextUtils.concat(start, ss, end);
                paperlessStatusView.setText(text);
                // A TextView passes taps to ClickableSpans only when LinkMovementMethod is set.
                paperlessStatusView.setMovementMethod(LinkMovementMethod.getInstance());
                paperlessStatusView.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows a loading dialog and asks for the card's statements; the answer arrives in onData,
     * which dismisses the dialog.
     */
    private void requestStatements(){
        showLoadingDialog(this);

        String strEvent = StringLookup.decode(62, "");
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringLookup.decode(-15, ""), cardIdentifier);
        getController().sendRequest(strEvent, map);
    }

    /**
     * Returns the one controller this activity uses, creating it on the first call.
     */
    private StatementController getController() {
        if (controller5 == null) {
            controller5 = new StatementController(StatementListActivity.this, this, "");
        }
        return controller5;
    }

    /**
     * An empty input is turned into IllegalArgumentException on purpose so that it takes the same
     * path as invalid Base64, which Base64.decode also reports that way. On that path an alert is
     * shown and null is returned; a failed write still returns a file.
     */
    private File decodeStatementFile(String encodedString, String fileName) {
        File tempFile = null;
        try {
            if (TextUtils.isEmpty(encodedString)) {
                throw new IllegalArgumentException();
            }

            byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            tempFile = writeCacheFile(decodedBytes, fileName);
        }  catch (IllegalArgumentException e){
            logger.error(
                    StringDecoder.decode("", 51 + 55),
                    e.getMessage(),
                    e);
            showAlert(getString(StringResourceIds.error_in_opening_statement),false);
        }

        return tempFile;
    }

    /**
     * The next event is read once but checked for every item; each matching item is decoded and
     * opened, so two items start two viewers. An item without the file key gets an empty payload,
     * which leads to the error alert.
     */
    private void handleDownloadResponse(Map<String, Object> outputData) {
        String nextEvent = getOptionalString(outputData);

        ArrayList<HashMap<String, String>> outputArrayList = (ArrayList<HashMap<String, String>>) outputData
                .get(
                        StringLookup.decode(47, ""));

        for (HashMap<String, String> item : outputArrayList) {
            if (nextEvent.equalsIgnoreCase(
                    StringLookup.decode(53, ""))) {
                String encodedFile = "";
                String fileTitle = "";
                if (item.containsKey(
                        StringLookup.decode(115, ""))) {

                    encodedFile = item.get(
                            StringLookup.decode(-29, ""));
                    fileTitle = item.get(
                            StringLookup.decode(5, ""));
                }

                File decodedFile = decodeStatementFile(encodedFile, fileTitle);
                if (decodedFile != null) {
                    openStatementViewer(decodedFile, fileTitle);
                }
            }
        }
    }

    /**
     * Binds every returned row in turn, so if several cards match, the last row is what remains on
     * screen.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (cursor != null) {
            if ((loader.getId() == 0)) {
                while (cursor.moveToNext()){
                    // The column names must be among those queried, since getColumnIndex returns
                    // -1 for an absent column and getString then fails.
                    String cardNumber = cursor.getString(cursor.getColumnIndex(StringLookup.decode(-46, "")));
                    String cardHolder = cursor.getString(cursor.getColumnIndex(StringLookup.decode(109, "")));
                    String cardType = cursor.getString(cursor.getColumnIndex(StringLookup.decode(84, "")));
                    String cardNickName = cursor.getString(cursor.getColumnIndex(StringLookup.decode(57, "")));
                    bindStatementRow(cardNumber, cardHolder, cardType, cardNickName);
                }
            }
        }
    }

    /**
     * The selection is the card identifier concatenated to a fixed prefix, with no selection
     * arguments. Other loader ids go to the base class, and a StatementListException yields null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        try {
            if (loaderId == 0) {
                return new CursorLoader(
                        this,
                        CardsProvider.CONTENT_URI,
                        projection,
                        StringDecoder.decode("", 131)
                                + cardIdentifier
                                + "",
                        null,
                        null);
            } else {
                return super.onCreateLoader(loaderId, bundle);
            }
        } catch (StatementListException localStatementListException) {
        }
        return null;
    }

    /**
     * Resets the progress state, lets handleCloseCommand consume the event, then dismisses the
     * loading dialog. Answers with the checked key are treated as errors or routed by next-event
     * name to the download or statements handler.
     */
    @Override
    public void onData(Map<String, Object> outputData) {
        String strNextEvent = null;
        setProgressState(
                8,
                8,
                0,
                null);

        strNextEvent = getOptionalString(outputData);

        if (handleCloseCommand(strNextEvent)) {
            return;
        }

        dismissDialog();

        if (outputData == null) {
            return;
        } else {
            if (outputData
                    .containsKey(
                            StringDecoder.decode("", 15))) {
                Map<String, Object> inputData = (Map<String, Object>) outputData
                        .get(StringDecoder.decode("", 13));
                // The status must parse as an integer: "0" means success and any other number such
                // as "12" means error, while non-numeric text throws NumberFormatException.
                boolean hasError = Integer
                        .parseInt(inputData
                                .get(
                                        StringDecoder.decode("", 135))
                                .toString()) != 0;

                String message = AssetStringStore.getInstance()
                        .getFirstAvailable(
                                getApplicationContext(),
                                inputData
                                        .get(
                                                StringDecoder.decode("", 6))
                                        .toString(),
                                null);

                String title = null;
                if (hasError) {
                    if (inputData
                            .containsKey(
                                    StringDecoder.decode("", 3))
                            && message
                            .contains(
                                    StringDecoder.decode("", 1271))) {
                        Object messageObj = inputData
                                .get(
                                        StringDecoder.decode("", 6));
                        // Placeholders are filled only when the input has the extra key and the
                        // message contains the marker text.
                        message = AssetStringStore.replacePlaceholders(message, messageObj);
                    }

                    // This flag chooses between a dialog titled with the app name and a plain
                    // alert.
                    if (OnDotAppUtils.isTrue(inputData
                            .get(
                                    StringDecoder.decode("", 18))
                            .toString())) {

                        title = getString(StringResourceIds.app_appName_value);
                        showDialog(null, title, message, getString(StringResourceIds.app_global_ok_text), null, null);
                    } else {
                        showAlert(message, false);
                    }

                    // An error ends here, so neither response handler runs.
                    return;
                } else {
                    if (strNextEvent.equals(
                            StringDecoder.decode("", 53))) {
                        handleDownloadResponse(outputData);
                    } else if (strNextEvent.equals(
                            StringDecoder.decode("", -16))) {
                        handleStatementsResponse(outputData, inputData);
                    }
                }
            }
        }
    }

    /**
     * Closes the loading dialog after the base cancel handling; a StatementListException from
     * either call is ignored.
     */
    @Override
    public void onCancel() {
        try {
            super.onCancel();
            dismissDialog();
        } catch (StatementListException localStatementListException) { }
    }

    /**
     * Callback shape for a tapped statement entry.
     */
    public interface StatementSelectionListener {
        void onStatementSelected(StatementList statement);
    }

    /**
     * Callback shape for a chosen year, given as its text.
     */
    public interface YearSelectionListener{
        void onYearSelected(String year);
    }
}
