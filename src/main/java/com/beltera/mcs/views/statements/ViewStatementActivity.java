/*
 * Shows a PDF statement named by the launching intent in a vertical pager and offers a popup menu
 * to share or save it. refreshData builds the screen, reads the statement Uri and name from intent
 * extras, then loadPdfPages turns the Uri path into a File and hands it to PdfPageAdapter. That
 * File, kept in statementFile, is the state both menu actions read. Sharing wraps it in a
 * FileProvider content Uri and opens a chooser. Saving launches an intent through the drawer
 * helper with request code 1021, and onResult, on an OK result for that code, copies the file into
 * the returned destination with Okio.
 */
package com.beltera.mcs.views.statements;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;

public class ViewStatementActivity extends BaseDrawerActivity {

    /**
     * Uri taken from the intent extra; its path is read as a local file path.
     */
    private Uri statementUri;
    /**
     * Assigned only in loadPdfPages and read by both shareStatement and writeStatement.
     */
    private File statementFile;
    private String statementName;

    VerticalPdfViewPager pdfViewPager;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        // The service name comes from StringLookup and the result is cast to LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(6, ""));
        View toAdd = inflater.inflate(LayoutIds.activity_view_statement,null);
        replaceContent(toAdd);

        // This lookup has to follow replaceContent, because the pager lives inside the layout
        // inflated just above.
        pdfViewPager = findViewById(ViewIds.pdfView);

        if (getIntent() != null) {
            statementUri = getIntent().getParcelableExtra(StringLookup.decode(3, ""));
            statementName = getIntent().getStringExtra(StringLookup.decode(97, ""));
        }

        // statementName stays null when the intent or its extra is absent, and it is passed to the
        // title bar as it is.
        setupTitleBar(true, true, true, statementName);
        if (!OnDotAppUtils.isRightLinkVisible()) {
            rightLinkView.setVisibility(View.GONE);
        }
        logoImage.setImageResource(DrawableIds.sub_menu);

        // The title is made focusable and given focus so that accessibility services announce it
        // first when the screen opens.
        titleView.setFocusable(true);
        titleView.requestFocus();
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        logoImage.setOnClickListener(view -> onMenuButtonClick(view));
        // Runs last, after pdfViewPager has been found, because the adapter is attached to it.
        loadPdfPages();
    }

    private void loadPdfPages() {
        // With no Uri, no adapter is set and statementFile keeps its earlier value.
        if (statementUri != null) {
            File file = new File(statementUri.getPath());
            statementFile = file;
            PdfPageAdapter adapter = new PdfPageAdapter(this, file.getAbsolutePath());
            pdfViewPager.setAdapter(adapter);
        }
    }

    private void onMenuButtonClick(View view) {
        try {
            // The popup is always anchored to logoImage, whatever view was clicked.
            showPopupMenu(logoImage);
        } catch (ViewStatementActivity$Exception e) {}
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view, Gravity.END);
        Menu menu = popupMenu.getMenu();
        menu.add(1, ViewIds.pdf_share, 0, getString(StringResourceIds.statement_share));
        menu = popupMenu.getMenu();
        menu.add(1, ViewIds.pdf_save, 1, getString(StringResourceIds.statement_save));
        // Both items share group 1, and their orders 0 and 1 put share above save.
        popupMenu.setOnMenuItemClickListener(item -> onPdfMenuItemClick(item));
        popupMenu.show();
    }

    private boolean onPdfMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.pdf_share) {
            shareStatement();
        }
        else if (item.getItemId() == ViewIds.pdf_save) {
            saveStatementAs();
        }
        // Every click is reported as handled, including ids that match neither item.
        return true;
    }

    private void shareStatement() {
        if (statementFile.exists()) {
            Intent intentShareFile = new Intent(StringLookup.decode(6, ""));
            StringBuilder builder = new StringBuilder();
            // The FileProvider authority is the app's package name followed by a looked-up suffix,
            // so it has to match the provider declared for this package.
            builder.append(this.getApplicationContext().getPackageName())
                    .append(StringLookup.decode(97 + 34, ""));

            Uri contentUri = FileProvider.getUriForFile(this,
                builder.toString(),
                statementFile);

            intentShareFile.setType(StringLookup.decode(903, ""));
            intentShareFile.putExtra(StringLookup.decode(122, ""), contentUri);
            intentShareFile.addFlags(3);

            startActivity(Intent.createChooser(intentShareFile,
                    StringLookup.decode(171, "")));
        }
    }

    private void saveStatementAs() {
        Intent intent = new Intent(StringLookup.decode(202, ""));
        intent.addCategory(StringLookup.decode(1769, ""));
        intent.setType(StringLookup.decode(-18, ""));
        intent.putExtra(StringLookup.decode(5, ""), statementName + StringLookup.decode(5, ""));
        // The request code 1021 is the one onResult checks before writing the file.
        getDrawerHelper().launch(intent, 1021, this);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first; only code 1021 is handled here, and other codes
        // fall through the switch.
        super.onResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1021:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // try-with-resources closes the stream returned for the chosen Uri once
                    // writeStatement returns, including when it throws.
                    try (
                        OutputStream outputStream = getContentResolver().openOutputStream(data.getData())
                    ) {
                        writeStatement(outputStream);
                    } catch (IOException e) {
                        logger.error(StringDecoder.decode("", 490 / 112), e.getMessage(), e);
                    }
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    // A result that is neither OK nor cancelled, or OK with no data, shows
                    // nothing.
                    Toast.makeText(this, getString(StringResourceIds.statement_saved_cancelled), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void writeStatement(OutputStream outputStream) {
        try (
            BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
        ) {
            // writeAll drains the whole statement file into the buffered sink, and closing the
            // sink at the end of the try flushes it to outputStream.
            sink.writeAll(Okio.source(statementFile));
        } catch (IOException e) {
            OnDotAppUtils.showMessage(getString(StringResourceIds.error_while_saving_data), this, false);
            logger.error(StringDecoder.decode("", 27 - 62), e.getMessage(), e);
            // The early return keeps the success toast from showing after a failed copy.
            return;
        }
        Toast.makeText(this, getString(StringResourceIds.statement_saved), Toast.LENGTH_SHORT).show();
    }
}
