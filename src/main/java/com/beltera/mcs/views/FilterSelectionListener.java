/*
 * Toggles three option views of the search screen to match the chosen spinner item: item 1 shows
 * only the first option view, item 2 shows the second option view and its extra view, and any
 * other item, or no selection, hides all three.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;

class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * The owning screen, whose views and visibility helper every callback here uses.
     */
    final TransactionSearchActivity searchActivity;

    FilterSelectionListener(TransactionSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        searchActivity.setViewVisibility(position == 1, searchActivity.firstOptionView);
        searchActivity.setViewVisibility(position == 2, searchActivity.secondOptionView);
        searchActivity.setViewVisibility(position == 2, searchActivity.secondOptionExtraView);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        searchActivity.setViewVisibility(false, searchActivity.firstOptionView);
        searchActivity.setViewVisibility(false, searchActivity.secondOptionView);
        searchActivity.setViewVisibility(false, searchActivity.secondOptionExtraView);
    }

}
