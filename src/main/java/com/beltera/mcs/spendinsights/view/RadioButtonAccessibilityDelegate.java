/*
 * Gives a month radio button its spoken text and its place in the row of months. The constructor
 * fixes the label parts and the position. Each accessibility query then rebuilds the description
 * and reports the button's current checked state.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;

/**
 * Reads a month button of the What tab to accessibility services: the full month name, and the
 * year when it is not the current one, as one item of the row of months.
 */
public class RadioButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    private final RadioButton button;
    private final String formattedMonth;
    private final MonthlyInsight monthlyInsight;
    private final int currentYear;
    private final int position;

    public RadioButtonAccessibilityDelegate(MySpendCategoryFragment fragment, RadioButton button, int currentMonth,
                                            String formattedMonth, TrendGraphData trendGraphData,
                                            MonthlyInsight monthlyInsight, int totalSize, int currentYear) {
        this.button = button;
        this.formattedMonth = formattedMonth;
        this.monthlyInsight = monthlyInsight;
        this.currentYear = currentYear;
        // The index of this insight in the trend data's monthly list, or -1 when the list does not
        // hold it.
        this.position = trendGraphData.getMonthlyInsights().indexOf(monthlyInsight);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A null formatted month starts the text empty, so only a space and the year can remain.
        StringBuilder description = new StringBuilder(formattedMonth == null ? "" : formattedMonth);
        // The year is null-checked before the comparison unboxes it. A month from another year
        // gets a space and its year appended, while a month of the current year adds nothing.
        if (monthlyInsight != null && monthlyInsight.getYear() != null && monthlyInsight.getYear() != currentYear) {
            description.append(' ').append(monthlyInsight.getYear());
        }
        info.setContentDescription(description.toString());
        // Reports one cell of a single-row collection: row 0, column at position, spanning one row
        // and one column, not a heading, and selected while the button is checked.
        info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, position, 1, false, button.isChecked()));
    }
}
