/*
 * Drawing reads only the first data set, the data's bar width share, the left axis maximum and the
 * selected index. Each bar height is clamped between zero and that maximum, and a maximum of zero
 * or less counts as 1: with height 400, maximum 100 and value 50, the top lands at 200. The
 * empty-body toggles, visible ranges, view x, radius and selected text colour change nothing. Only
 * selectBar calls the listener; taps never do.
 */
package com.ondot.graph.myspend.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ondot.graph.myspend.components.XAxis;
import com.ondot.graph.myspend.components.YAxis;
import com.ondot.graph.myspend.components.b;
import com.ondot.graph.myspend.data.BarEntry;
import com.ondot.graph.myspend.data.a;
import com.ondot.graph.myspend.listener.c;

/** Stand-in for the maker's bar chart view: keeps the bar data it is given and draws one plain bar per entry, scaled to the left axis. */
public class BarChart extends ViewGroup {
    private a data;
    private c selectionListener;
    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();
    private final b description = new b();
    private final b legend = new b();
    private float visibleXRangeMaximum;
    private float visibleXRangeMinimum;
    private float viewX;
    private int selectedBarTextColor;
    private int barRadius;
    private int selectedBar = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void setData(a data) {
        this.data = data;
    }

    public a getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return leftAxis;
    }

    public YAxis getAxisRight() {
        return rightAxis;
    }

    public b getDescription() {
        return description;
    }

    public b getLegend() {
        return legend;
    }

    /** Redraws after the highlighted bar changed. */
    public void z() {
        invalidate();
    }

    /** Scrolls so that the given x is in view. */
    public void V(float x) {
        this.viewX = x;
        invalidate();
    }

    /** Animation is not drawn: the chart shows its final state at once. */
    public void g(int durationMillis, g.b.a.a.a.b easing) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        this.visibleXRangeMinimum = range;
    }

    public void setOnChartValueSelectedListener(c listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setBarRadius(int radius) {
        this.barRadius = radius;
    }

    public void setSelectedBarTextColor(int color) {
        this.selectedBarTextColor = color;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    /** Selects the bar at the index, as a tap on it would, and tells the listener. */
    public void selectBar(int index) {
        if (data == null || data.h() == null || data.h().isEmpty() || index < 0 || index >= data.h().get(0).e0()) {
            return;
        }
        selectedBar = index;
        BarEntry entry = (BarEntry) data.h().get(0).m0(index);
        if (selectionListener != null) {
            selectionListener.b(entry, new g.b.a.a.d.c(entry.f(), 0));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.h() == null || data.h().isEmpty()) {
            return;
        }
        g.b.a.a.e.b.a set = data.h().get(0);
        int count = set.e0();
        if (count == 0) {
            return;
        }
        float max = leftAxis.getMaximum() > 0 ? leftAxis.getMaximum() : 1f;
        float slot = getWidth() / (float) count;
        float barWidth = slot * data.w();
        for (int k = 0; k < count; k++) {
            float value = Math.max(0f, set.m0(k).c());
            float top = getHeight() - getHeight() * Math.min(1f, value / max);
            float left = k * slot + (slot - barWidth) / 2f;
            paint.setColor(k == selectedBar ? 0xFF404040 : 0xFF808080);
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }
}
