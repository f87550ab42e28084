/*
 * Lets the user write a note for the current transaction, which is held in the shared
 * TransactionsCurrentValue instance, in one of two modes read from the launching intent. Mode 0
 * edits a memo prefilled with the saved one; mode 1 starts with an empty field under a dispute
 * title. Tapping the action button, or agreeing on the discard prompt, runs saveMemo. saveMemo
 * rejects blank text and otherwise sends a request through CardActionController whose parameter
 * shape depends on the mode.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.CardActionController;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionMemoActivity extends BaseDrawerActivity implements View.OnClickListener {

    CustomEditText memoInput;
    /**
     * 0 means memo and 1 means dispute; any other value shows the memo title but sends nothing on
     * save.
     */
    private int mode = 0;
    /**
     * The text the field is compared against on back press to detect edits; it is never null after
     * refreshData.
     */
    String savedMemo = "";

    @Override
    public void setupViews() {
        // Created lazily; both submit methods repeat this check so a request still works if
        // setupViews has not run.
        if (controller == null)
            controller = new CardActionController(this, this);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringLookup.get(72, ""));
            View contentView = layoutInflater.inflate(LayoutIds.layout_transaction_memo, null);
            replaceContent(contentView);
            Intent intent = getIntent();
            mode = intent.getIntExtra(StringLookup.get(6, ""), 0);
            memoInput = findViewById(ViewIds.text_txn_memo);
            memoInput.setText("");
            savedMemo = TransactionsCurrentValue.getSharedInstance().getCurrentMemo();
            if (savedMemo == null)
                savedMemo = "";
            if (mode == 1) {
                setupTitleBar(true, true, false, getString(StringResourceIds.dispute));
            } else {
                setupTitleBar(true, true, false, getString(StringResourceIds.memo));
                memoInput.setText(savedMemo);
            }
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(this);
            // Posted to the UI thread so the caret moves after the text set above and lands after
            // the last character.
            this.runOnUiThread(() -> TransactionMemoActivity.this.placeCursorAtEnd());
            leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        } catch (NullPointerException e) {
        }
    }

    private void placeCursorAtEnd() {
        memoInput.setSelection(memoInput.getText().toString().length());
        memoInput.setCursorVisible(true);
    }

    @Override
    public void onBackPressed() {
        // The match ignores case, so changing only letter case counts as no edit. In dispute mode
        // the field starts empty, so with a saved memo "Lunch" and an untouched field, "Lunch"
        // differs from "" and the prompt appears.
        if (savedMemo.equalsIgnoreCase(memoInput.getText().toString())) {
            super.onBackPressed();
        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        // The onStart callback saves, which only shows an alert and leaves the screen open when
        // the text is blank; onStop closes the screen without saving.
        showDialog(new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                try {
                    saveMemo();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onStop() {
                try {
                    finish();
                } catch (NullPointerException e) {
                }
            }

        }, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_confirmSaveChanges_text),
                getString(StringResourceIds.app_global_yes_text), getString(StringResourceIds.app_global_no_text), null);
    }

    public void saveMemo() {
        // Trimmed first, so whitespace-only input such as "  " becomes empty and is rejected with
        // an alert.
        String memo = memoInput.getText().toString().trim();
        if (memo.equalsIgnoreCase("")) {
            showAlert(this.getString(StringResourceIds.app_transaction_addSomeNotes_text), false);
            return;
        }
        if (mode == 0)
            submitMemo(memo);
        else if (mode == 1)
            submitDisputeMemo(memo);
    }

    protected void submitMemo(String memo) {
        if (controller == null)
            controller = new CardActionController(this, this);

        // A flat map of the transaction id, transaction time, memo text and a constant 1, sent as
        // one request.
        Map<String, Object> parameters = new HashMap();

        parameters.put(StringLookup.get(943, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        parameters.put(StringLookup.get(4, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        parameters.put(StringLookup.get(120, ""), memo);
        parameters.put(StringLookup.get(533, ""), 1);

        controller.sendRequest(StringLookup.get(6, ""), parameters);
    }

    protected void submitDisputeMemo(String memo) {
        if (controller == null)
            controller = new CardActionController(this, this);
        Map<String, Object> parameters = new HashMap();
        // The dispute payload wraps a single entry map in a list under one key, and the entry uses
        // different keys from the plain memo request.
        List<Map<String, Object>> array = new ArrayList();
        Map<String, Object> dict = new HashMap();
        dict.put(StringLookup.get(4, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        dict.put(StringLookup.get(14, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        dict.put(StringLookup.get(49, ""), memo);
        dict.put(StringLookup.get(29, ""), 1);
        array.add(dict);
        parameters.put(StringLookup.get(4, ""), array);
        controller.sendRequest(StringLookup.get(703, ""), parameters);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.action_button) {
            saveMemo();
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            super.focusAfterDelay(700L);
        } catch (NullPointerException e) {
        }
    }
}
