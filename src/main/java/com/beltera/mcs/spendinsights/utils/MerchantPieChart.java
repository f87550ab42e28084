/*
 * Drives a pie chart of spend by merchant type: updateChart turns the stored MerchantTypeInsight
 * list into slices, one per insight with positive spend, colored from each insight's merchant
 * colors. As the chart's value-selected listener, it passes the tapped slice's insight to the
 * MerchantMonthlyCallback. The calls must come in order: setChart before configureChart,
 * updateChart or highlightByTypeCode, setMerchantInsights before updateChart, and
 * setInnerCircleListener before configureChart. With no positive spend, it draws one placeholder
 * slice and reports that placeholder to the callback.
 */
package com.beltera.mcs.spendinsights.utils;

import android.content.Context;

import com.ondot.graph.myspend.charts.PieChart;
import com.ondot.graph.myspend.data.Entry;
import com.ondot.graph.myspend.data.PieDataSet;
import com.ondot.graph.myspend.data.PieEntry;
import com.ondot.graph.myspend.listener.c;
import com.ondot.graph.myspend.listener.e;
import com.beltera.mcs.AppUtils;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MerchantPieChart implements c {

    private final Context context;
    private boolean animateEnabled;
    private PieChart pieChart;
    private MerchantMonthlyCallback listener;
    private e innerCircleListener;

    private List<MerchantTypeInsight> merchantInsights;

    private boolean drawTriangle = true;

    public MerchantPieChart(Context context) {
        this.context = context;
    }

    /**
     * Called by the chart when a slice is selected. The cast requires entry.a() to yield a
     * MerchantTypeInsight, which updateChart passes as the third argument of every PieEntry it
     * builds. A null entry or a missing listener does nothing.
     */
    @Override
    public void b(Entry entry, g.b.a.a.d.c highlight) {
        if (entry != null) {
            MerchantTypeInsight merchantTypeInsight =
                    (MerchantTypeInsight) entry.a();

            if (listener != null) {
                listener.onMerchantTypeInsight(merchantTypeInsight);
            }
        }
    }

    /**
     * Nothing is done when the selection is cleared.
     */
    @Override
    public void a() {


    }

    public void updateChart() {

        // Failures from these two calls are swallowed so the rebuild below still proceeds.
        try {
            pieChart.i();
            pieChart.j();
        } catch (Exception ignored) {}

        List<PieEntry> entries = new ArrayList<>();
        List<Integer> mColors = new ArrayList<>();
        List<g.b.a.a.g.a> gradientColors = new ArrayList<>();

        boolean isEmptyView = false;

        // Only insights that exist and have a total above zero become slices; for example, totals
        // 12.5, 0 and -3 give one slice. gradientColors, mColors and entries grow together, so
        // index i in each refers to the same slice.
        for (int i = 0; i < merchantInsights.size(); i++) {
            Insights insights = merchantInsights.get(i).getInsights();

            if (insights != null &&
                    !(insights.getTotalSpendNoFormat() <= 0)) {
                // Overwritten for each included insight, so the last included one decides whether
                // defaultColors replaces the merchant colors.
                isEmptyView = insights.isEmptyValue();


                gradientColors.add(new g.b.a.a.g.a(

                        merchantInsights.get(i).getMerchantColor(),
                        merchantInsights.get(i).getMerchantSecondaryColor()));

                mColors.add(merchantInsights.get(i).getMerchantColor());
                entries.add(new PieEntry(insights.getTotalSpendNoFormat(),
                        merchantInsights.get(i).getTypeCode(),
                        merchantInsights.get(i)));
            }
        }

        // no positive spend: show a single placeholder slice
        if (entries.isEmpty()) {
            // Replaces the field itself, so a later updateChart without a new setMerchantInsights
            // works on this placeholder list.
            merchantInsights = buildEmptyInsights();
            isEmptyView = merchantInsights.get(0).getInsights().isEmptyValue();
            mColors.add(merchantInsights.get(0).getMerchantColor());
            entries.add(new PieEntry(merchantInsights.get(0).getInsights().getTotalSpendNoFormat(),
                    merchantInsights.get(0).getTypeCode(),
                    merchantInsights.get(0)));

            if (listener != null) {
                listener.onMerchantTypeInsight(merchantInsights.get(0));
            }

            // The placeholder never shows the triangle, whatever setDrawTriangle stored.
            pieChart.setDrawTriangle(false);

        } else {
            pieChart.setDrawTriangle(drawTriangle);
        }

        PieDataSet dataSet = new PieDataSet(entries, AppUtils.decode("", 3));
        dataSet.K0(0f);

        dataSet.L0(2f);

        // An empty view swaps the per-merchant colors for defaultColors. gradientColors are still
        // applied, and they stay empty in the placeholder case.
        if (isEmptyView) {
            dataSet.A0(defaultColors());
        } else {
            dataSet.A0(mColors);
        }
        dataSet.C0(gradientColors);

        com.ondot.graph.myspend.data.i pieData = new com.ondot.graph.myspend.data.i(dataSet);

        pieChart.setData(pieData);


        if (pieChart.x()) {
            pieChart.r(0f, 0);
        }

        // Animation runs only after setAnimateEnabled(true), since the field defaults to false.
        if (animateEnabled) {
            pieChart.g(1000, g.b.a.a.a.b.a);
        }

        pieChart.invalidate();
    }

    /**
     * Only the empty flag and a total of -1 are set. The type code and merchant colors keep
     * MerchantTypeInsight's defaults.
     */
    private List<MerchantTypeInsight> buildEmptyInsights() {
        List<MerchantTypeInsight> merchantTypeInsightList = new ArrayList<>();
        MerchantTypeInsight emptyInsight = new MerchantTypeInsight();
        Insights insights = new Insights();
        insights.setEmptyValue(true);
        insights.setTotalSpend(-1f);
        emptyInsight.setInsights(insights);
        merchantTypeInsightList.add(emptyInsight);

        return merchantTypeInsightList;
    }

    /**
     * Returns a one-element list holding the LighterGray color resource, resolved through the
     * stored context.
     */
    private ArrayList<Integer> defaultColors() {
        try {
            ArrayList<Integer> colorsGray = new ArrayList<>();
            colorsGray.add(ContextCompat.getColor(context,
                    ColorResources.LighterGray));
            return colorsGray;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
            return null;

        }
    }

    public void setChart(PieChart pieChart) {
        try {
            this.pieChart = pieChart;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
        }

    }

    public void setInnerCircleListener(e innerCircleListener) {
        try {
            this.innerCircleListener = innerCircleListener;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
        }
    }

    public void setListener(MerchantMonthlyCallback listener) {
        try {
            this.listener = listener;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
        }
    }

    /**
     * A null list becomes empty, which makes updateChart draw the placeholder slice.
     */
    public void setMerchantInsights(List<MerchantTypeInsight> merchantInsights) {
        this.merchantInsights = merchantInsights == null ? new ArrayList<>() :
                merchantInsights;
    }

    public void setAnimateEnabled(boolean animateEnabled) {
        try {
            this.animateEnabled = animateEnabled;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
        }
    }

    /**
     * Returns false without searching when typeCode is null, the chart has no data, or either
     * count checked is not positive. Otherwise it scans data set 0 in order, applies r(i, 0) to
     * the first entry whose g() equals typeCode, and returns true. With no match, it applies
     * r(-1f, -1) and returns false.
     */
    public boolean highlightByTypeCode(String typeCode) {
        if (typeCode == null || pieChart.getData() == null
                || pieChart.getData().g() <= 0
                || pieChart.getData().f(0).e0() <= 0) {
            return false;
        }

        for (int i = 0; i < pieChart.getData().f(0).e0(); i++) {

            com.ondot.graph.myspend.data.i mProperty = pieChart.getData();

            if (mProperty.f(0).m0(i).g() != null
                    && typeCode.equals(pieChart.getData().f(0).m0(i).g())) {
                pieChart.r(i, 0);


                return true;
            }
        }

        pieChart.r(-1f, -1);

        return false;
    }

    /**
     * Registers this object as the value-selected listener, so b and a start receiving taps. The
     * hole and the transparent circle share radius 65 and the app background color.
     * innerCircleListener is read only here, so a later setInnerCircleListener has no effect until
     * this runs again.
     */
    public void configureChart() {

        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setUsePercentValues(false);

        com.ondot.graph.myspend.components.b
                description = pieChart.getDescription();
        description.g(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(context,
                ColorResources.
                        color_app_background));
        pieChart.setTransparentCircleColor(ContextCompat.getColor(context,
                ColorResources.color_app_background));
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setHoleRadius(65f);
        pieChart.setRotationAngle(270f);
        pieChart.setEnableGradient(true);


        com.ondot.graph.myspend.components.b l = pieChart.getLegend();
        l.g(false);

        pieChart.setHighlightPerTapEnabled(true);


        pieChart.setOutSideTouchEnabled(false);
        pieChart.setEnableHoleTouch(false);
        pieChart.setInnerCircleClickListener(innerCircleListener);

        pieChart.setHighlightPerTapEnabled(true);
    }

    /**
     * Read only by updateChart's non-placeholder branch, so it takes effect on the next
     * updateChart call.
     */
    public void setDrawTriangle(boolean drawTriangle) {
        try {
            this.drawTriangle = drawTriangle;
        } catch (CategoryGraphBuilder$ArrayOutOfBoundsException exception) {
        }

    }
}
