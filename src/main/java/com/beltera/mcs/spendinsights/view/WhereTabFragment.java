package com.beltera.mcs.spendinsights.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * The "Where" tab of My Spend. It keeps the callback the pager gives it and the month it shows;
 * no month is selected until the tab shows one.
 */
public class WhereTabFragment extends Fragment {
    private MonthlyCentroidCallback callback;
    private MonthlyInsight selectedInsight;

    public WhereTabFragment setCallback(MonthlyCentroidCallback callback) {
        this.callback = callback;
        return this;
    }

    public MonthlyInsight getSelectedInsight() {
        return selectedInsight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
