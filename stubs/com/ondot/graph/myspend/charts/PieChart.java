/*
 * Only the first data set is drawn, as wedges sized by the absolute entry values: values 30 and 10
 * sweep 270 and 90 degrees. The wedges take colours from the set's list in turn, or grey if it is
 * empty, and start at the rotation angle. The hole is always drawn, with colour 0 by default,
 * which is fully transparent. The highlight set by r, the listeners and the empty-body setters
 * change nothing on screen.
 */
package com.ondot.graph.myspend.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ondot.graph.myspend.components.b;
import com.ondot.graph.myspend.data.PieDataSet;
import com.ondot.graph.myspend.data.i;
import com.ondot.graph.myspend.listener.c;
import com.ondot.graph.myspend.listener.e;

/** Stand-in for the maker's pie chart view: keeps the pie data it is given and draws one plain slice per entry, with the hole in the middle. */
public class PieChart extends ViewGroup {
    private i data;
    private c selectionListener;
    private e innerCircleListener;
    private final b description = new b();
    private final b legend = new b();
    private float holeRadius = 50f;
    private int holeColor;
    private float rotationAngle = 270f;
    private int highlightedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieChart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void setData(i data) {
        this.data = data;
        this.highlightedIndex = -1;
    }

    public i getData() {
        return data;
    }

    /** Drops any highlight. */
    public void i() {
        highlightedIndex = -1;
    }

    /** Drops the data. */
    public void j() {
        data = null;
    }

    /** Whether the chart holds data to highlight. */
    public boolean x() {
        return data != null && data.g() > 0;
    }

    /** Highlights the slice at the index; a negative index clears the highlight. */
    public void r(float index, int dataSetIndex) {
        highlightedIndex = index < 0 ? -1 : (int) index;
        invalidate();
    }

    /** Animation is not drawn: the chart shows its final state at once. */
    public void g(int durationMillis, g.b.a.a.a.b easing) {
        invalidate();
    }

    public void setDrawTriangle(boolean drawTriangle) {
    }

    public void setOnChartValueSelectedListener(c listener) {
        this.selectionListener = listener;
    }

    public void setUsePercentValues(boolean usePercentValues) {
    }

    public b getDescription() {
        return description;
    }

    public b getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleRadius(float radius) {
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setEnableGradient(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOutSideTouchEnabled(boolean enabled) {
    }

    public void setEnableHoleTouch(boolean enabled) {
    }

    public void setInnerCircleClickListener(e listener) {
        this.innerCircleListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.g() == 0) {
            return;
        }
        PieDataSet set = data.f(0);
        float total = 0f;
        for (int k = 0; k < set.e0(); k++) {
            total += Math.abs(set.m0(k).c());
        }
        if (total <= 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        bounds.set(0, 0, size, size);
        float start = rotationAngle;
        for (int k = 0; k < set.e0(); k++) {
            float sweep = 360f * Math.abs(set.m0(k).c()) / total;
            paint.setColor(set.getColors().isEmpty() ? 0xFF808080 : set.getColors().get(k % set.getColors().size()));
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f * holeRadius / 100f, paint);
    }
}
