/*
 * Only the bar width share is read when drawing; value text size and the highlight flag change
 * nothing.
 */
package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's bar data: the bar data sets of a chart. */
import java.util.List;

public class a {
    private final List<g.b.a.a.e.b.a> dataSets;
    private float valueTextSize;
    private float barWidth = 0.85f;
    private boolean highlightEnabled = true;

    public a(List<g.b.a.a.e.b.a> dataSets) {
        this.dataSets = dataSets;
    }

    public void v(float textSize) {
        this.valueTextSize = textSize;
    }

    public void x(float barWidth) {
        this.barWidth = barWidth;
    }

    public float w() {
        return barWidth;
    }

    public void u(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public List<g.b.a.a.e.b.a> h() {
        return dataSets;
    }
}
