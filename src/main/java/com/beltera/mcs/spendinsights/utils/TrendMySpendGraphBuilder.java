/*
 * Turns a TrendGraphData of monthly spend into one bar chart and relays bar selections to a
 * MonthlyInsightCallback. The fluent setters only store values, and the boxed fields stay null
 * until set. setChart must come first, because styleChart, configureXAxis, configureYAxis, build
 * and the month lookups all use the chart; setTrendData must come before build and both axis
 * methods. build creates one entry per value and attaches its MonthlyInsight, which b,
 * getMonthlyInsight and highlightMonth later read back. highlightedX holds the x value of the
 * current selection, shared by the tap handler and highlightMonth.
 */
package com.beltera.mcs.spendinsights.utils;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ondot.graph.myspend.charts.BarChart;
import com.ondot.graph.myspend.components.XAxis;
import com.ondot.graph.myspend.components.YAxis;
import com.ondot.graph.myspend.data.BarEntry;
import com.ondot.graph.myspend.data.Entry;
import com.ondot.graph.myspend.data.a;
import com.ondot.graph.myspend.data.b;
import com.ondot.graph.myspend.listener.c;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;

import g.b.a.a.c.e;
import g.b.a.a.c.f_2;

import java.util.ArrayList;
import java.util.List;

public class TrendMySpendGraphBuilder implements c {
	private Context               context;
	private TrendGraphData        trendData;
	/**
	 * These are boxed Integers so that null means the setter was never called, and build then
	 * leaves that x axis property at the chart's default.
	 */
	private Integer               xAxisTextColor, xAxisGridColor, xAxisLineColor, xAxisLabelCount,
			xAxisOffset;
	private Integer               gradientStartColor, gradientEndColor;
	private String                valueFormat;
	private BarChart              chart;
	private boolean               animated;
	/**
	 * Bars get x values 0, 1, 2 and so on in build, so the starting value of -1 matches no bar and
	 * the first tap is always handled.
	 */
	private float                 highlightedX     = -1;
	private MonthlyInsightCallback insightListener;
	
	public TrendMySpendGraphBuilder(Context context) {
		this.context = context;
	}
	
	/**
	 * Handles a selected bar. A null entry, or the bar already recorded in highlightedX, is
	 * ignored, so the listener hears only about real changes of selection. insightListener must be
	 * set before the user taps, since it is called without a null check.
	 */
	@Override
	public void b(Entry entry, g.b.a.a.d.c highlight) {
		if(entry != null) {
			if(entry.f() == highlightedX) {
				// same selection then do not process
				return;
			}
			String xLabel = chart.getXAxis().w().d(entry.f());
			g.b.a.a.h.f_2.A(xLabel);
			g.b.a.a.h.f_2.z(entry);
			
			// This cast expects the entry's payload to be a MonthlyInsight, as build passes one to
			// every BarEntry.
			MonthlyInsight monthlyInsight = (MonthlyInsight) entry.a();
			insightListener.onMonthlyInsightChanged(true, monthlyInsight);
			// Records the new selection so that another tap on the same bar returns early.
			highlightedX = entry.f();
			chart.z();
		}
	}
	
	public TrendMySpendGraphBuilder setInsightListener(MonthlyInsightCallback insightListener) {
		this.insightListener = insightListener;
		return this;
	}
	
	public TrendMySpendGraphBuilder setAnimated(boolean animated) {
		this.animated = animated;
		return this;
	}
	
	public TrendMySpendGraphBuilder setXAxisLabelCount(int xAxisLabelCount) {
		this.xAxisLabelCount = xAxisLabelCount;
		return this;
	}
	
	@Override
	public void a() {
		
	}
	
	public TrendMySpendGraphBuilder setTrendData(TrendGraphData trendData) {
		this.trendData = trendData;
		return this;
	}
	
	public TrendMySpendGraphBuilder setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
		return this;
	}
	
	public TrendMySpendGraphBuilder setGradientColors(int start, int end) {
		gradientStartColor = start;
		gradientEndColor = end;
		return this;
	}
	
	public TrendMySpendGraphBuilder setXAxisOffset(int offset) {
		this.xAxisOffset = offset;
		return this;
	}
	
	public TrendMySpendGraphBuilder setXAxisTextColor(int xAxisTextColor) {
		this.xAxisTextColor = xAxisTextColor;
		return this;
	}
	
	public TrendMySpendGraphBuilder setXAxisGridColor(int xAxisGridColor) {
		this.xAxisGridColor = xAxisGridColor;
		return this;
	}
	
	public TrendMySpendGraphBuilder setXAxisLineColor(int xAxisLineColor) {
		this.xAxisLineColor = xAxisLineColor;
		return this;
	}
	
	// Returns the insight of the bar whose label matches the first three letters of the month
	public MonthlyInsight getMonthlyInsight(String month) {
		// Matches on the first three characters against the x labels, so "September" looks up
		// "Sep". Strings shorter than three characters, null, or labels not found all return null.
		// This only works after build has set chart data.
		if(month != null && month.length() >= 3) {
			int index = trendData.getXAxisLabelValues().indexOf(month.substring(0, 3));
			if(index > -1) {
				List<g.b.a.a.e.b.a> dataSets = ((a) chart.getData()).h();
				// The label index is reused as the entry index in the only data set, so labels and
				// values must be in the same order.
				return (MonthlyInsight) ((BarEntry) dataSets.get(0).m0(index)).a();
			}
		}
		return null;
	}
	
	/**
	 * Selects a month from code rather than by a tap, using the same three-letter lookup. It does
	 * not notify insightListener, but it updates highlightedX, so a later tap on this bar is
	 * ignored.
	 */
	public void highlightMonth(String month) {
		if(month != null && month.length() >= 3) {
			int index = trendData.getXAxisLabelValues().indexOf(month.substring(0, 3));
			if(index > -1) {
				a                   barData  = (a)
						chart.getData();
				List<g.b.a.a.e.b.a> dataSets = barData.h();
				g.b.a.a.e.b.c       barDataSet = dataSets.get(0);
				g.b.a.a.h.f_2.z(barDataSet.m0(index));
				g.b.a.a.h.f_2.A(month.substring(0, 3));
				chart.invalidate();
				highlightedX = g.b.a.a.h.f_2.w().f();
			}
		}
	}
	
	public TrendMySpendGraphBuilder setChart(BarChart chart) {
		chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.chart = chart;
		return this;
	}
	
	public TrendMySpendGraphBuilder build() {
		ArrayList<BarEntry> entries = new ArrayList<>();
		List<MonthlyInsight> monthlyInsights = this.trendData.getMonthlyInsights();
		
		// monthlyInsights and the x labels are read at each index i, so both must have at least as
		// many items as the y values, or get(i) throws.
		for(int i = 0; i < trendData.getYAxisGraphValues().size(); i++) {
			BarEntry e = new BarEntry(i, trendData.getYAxisGraphValues()
			                                      .get(i), monthlyInsights.get(i),
					monthlyInsights.get(i)
					               .isFutureMonth());
			entries.add(e);
			// With 6 or more bars the last bar starts highlighted. With fewer, the one before it
			// does (a single bar highlights itself), so 4 values highlight index 2.
			if(i == trendData.getYAxisGraphValues()
			                 .size() - 1 && trendData.getYAxisGraphValues()
			                                         .size() >= 6) {
				g.b.a.a.h.f_2.z(e);
				g.b.a.a.h.f_2.A(trendData.getXAxisLabelValues()
				                  .get(i));
			} else if(i == trendData.getYAxisGraphValues()
			                        .size() - 1 && trendData.getYAxisGraphValues()
			                                                .size() < 6) {
				if(entries.size() > i - 1) {
					g.b.a.a.h.f_2.z(entries.get(Math.max(i - 1, 0)));
				}
				g.b.a.a.h.f_2.A(trendData.getXAxisLabelValues()
				                  .get(Math.max(i - 1, 0)));
			}
		}
		
		// Only this one data set is created, and the month lookups read it back as
		// dataSets.get(0).
		b dataSet = new b(entries, "");
		
		dataSet.B0(false);
		dataSet.c0(false);
		
		dataSet.J0(Color.TRANSPARENT);
		dataSet.N0(0);
		dataSet.S(new g.b.a.a.c.c(2, valueFormat));
		dataSet.q(12f);
		
		// A gradient is applied only when both colors are set; if either is missing, the bars get
		// the solid app text color instead.
		if(gradientStartColor != null && gradientEndColor != null) {
			List<g.b.a.a.g.a> gradients = new ArrayList<>();
			gradients.add(new g.b.a.a.g.a(gradientStartColor, gradientEndColor));
			dataSet.C0(gradients);
		} else {
			dataSet.z0(ContextCompat.getColor(context, ColorResources.color_app_text));
		}
		
		ArrayList<g.b.a.a.e.b.a> dataSets = new ArrayList<>();
		dataSets.add(dataSet);
		
		a data = new a(dataSets);
		data.v(14f);
		data.x(0.62f);
		
		data.u(true);
		
		if(xAxisTextColor != null) {
			chart.getXAxis()
			     .W(xAxisTextColor);
		}
		if(xAxisGridColor != null) {
			chart.getXAxis()
			     .X(xAxisGridColor);
		}
		if(xAxisLineColor != null) {
			chart.getXAxis()
			     .Y(xAxisLineColor);
		}
		if(xAxisLabelCount != null) {
			chart.getXAxis()
			     .Z(xAxisLabelCount);
		}
		if(xAxisOffset != null) {
			chart.getXAxis()
			     .h(xAxisOffset);
		}
		chart.setData(data);
		
		// Setting the minimum and maximum of the visible range to the same value fixes the window.
		// With 12 months it spans 6.15 x units, so the chart scrolls; with 6 or fewer months it
		// spans exactly 6.
		if(trendData.getMonthlyInsights()
		            .size() > 6) {
			chart.setVisibleXRangeMaximum(6.15f);
			chart.setVisibleXRangeMinimum(6.15f);
		} else {
			chart.setVisibleXRangeMaximum(6f);
			chart.setVisibleXRangeMinimum(6f);
		}
		
		chart.V(trendData.getXAxisLabelValues()
		                    .size());
		
		// Animation runs only when setAnimated(true) was called; otherwise the chart is just
		// redrawn.
		if(animated)
			chart.g(1000, g.b.a.a.a.b.b_3);
		chart.invalidate();
		
		return this;
	}
	
	public TrendMySpendGraphBuilder styleChart() {
		// Registers this builder as the selection listener so that taps reach b. Only taps select
		// a bar, because highlighting by drag is turned off below.
		chart.setOnChartValueSelectedListener(this);
		
		chart.setBackgroundColor(ContextCompat.getColor(context, ColorResources.color_app_background));
		chart.setTouchEnabled(true);
		
		chart.setDrawGridBackground(false);
		chart.setScaleEnabled(false);
		
		com.ondot.graph.myspend.components.b rightAxis = chart.getAxisRight();
		rightAxis.g(false);
		
		com.ondot.graph.myspend.components.b leftAxis = chart.getAxisLeft();
		leftAxis.g(false);
		
		chart.getXAxis()
		     .g(true);
		
		chart.setHighlightPerTapEnabled(true);
		chart.setHighlightPerDragEnabled(false);
		
		com.ondot.graph.myspend.components.b l = chart.getLegend();
		l.g(false);
		
		chart.setDrawBarShadow(false);
		
		chart.setDrawValueAboveBar(true);
		
		chart.setBarRadius((int) g.b.a.a.i.f_2.e(10f));
		chart.setSelectedBarTextColor(ContextCompat.getColor(context, ColorResources.color_app_text));
		
		com.ondot.graph.myspend.components.b description = chart.getDescription();
		description.g(false);
		// Caps the number of visible values at 12.
		chart.setMaxVisibleValueCount(12);
		
		chart.setScaleEnabled(false);
		chart.setDrawGridBackground(false);
		return this;
	}
	
	public TrendMySpendGraphBuilder configureXAxis() {
		XAxis xAxis = chart.getXAxis();
		xAxis.a0(XAxis.XAxisPosition.BOTTOM);
		xAxis.I(false);
		xAxis.H(true);
		xAxis.i(14f);
		xAxis.h(Color.GRAY);
		xAxis.J(1f);
		// The formatter reads trendData each time a label is drawn, so it always uses the current
		// labels. The cast drops any fraction, and the modulo wraps large positions, so 14.0 with
		// 12 labels shows the label at index 2.
		xAxis.O(new f_2() {
			@Override
			public String d(float value) {
				List<String> xLabels = trendData.getXAxisLabelValues();
				int          pos     = (int) value;
				return xLabels.get(pos % xLabels.size());
			}
		});
		
		return this;
	}
	
	public TrendMySpendGraphBuilder configureYAxis() {
		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.I(false);
		
		// Reads trendData.getHighestTotalSpend(), so setTrendData must be called before
		// configureYAxis.
		leftAxis.F(trendData.getHighestTotalSpend());
		leftAxis.G(0f);
		
		leftAxis.H(false);
		leftAxis.N(0.5f);
		leftAxis.h(Color.GRAY);
		leftAxis.L(5, true);
		leftAxis.O(new e());
		return this;
	}
}
