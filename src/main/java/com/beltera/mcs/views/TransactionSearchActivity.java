package com.beltera.mcs.views;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/**
 * Transaction search: a filter choice whose second option shows a keyword field and whose third
 * shows a start and an end date.
 */
public class TransactionSearchActivity extends BaseDrawerActivity {

    Spinner filterSpinner;
    View firstOptionView;
    View secondOptionView;
    View secondOptionExtraView;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        filterSpinner = new Spinner(this);
        filterSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{
                getString(StringResourceIds.app_transaction_filter_text),
                getString(StringResourceIds.app_transaction_search_keyword_text),
                getString(StringResourceIds.app_transaction_search_desc_text)}));
        TextView keyword = new TextView(this);
        keyword.setText(StringResourceIds.app_transaction_search_keyword_text);
        TextView startDate = new TextView(this);
        startDate.setText(StringResourceIds.app_transaction_startDate_text);
        TextView endDate = new TextView(this);
        endDate.setText(StringResourceIds.app_transaction_endDate_text);
        firstOptionView = keyword;
        secondOptionView = startDate;
        secondOptionExtraView = endDate;
        content.addView(filterSpinner);
        content.addView(keyword);
        content.addView(startDate);
        content.addView(endDate);
        replaceContent(content);
        filterSpinner.setOnItemSelectedListener(new FilterSelectionListener(this));
        setupTitleBar(true, true, false, getString(StringResourceIds.app_transaction_searchTransaction_text));
    }
}
