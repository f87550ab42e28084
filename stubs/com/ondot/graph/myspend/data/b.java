/*
 * Only the entries are read when drawing; colour, gradients, highlight, border, formatter and
 * value text settings change nothing, so every unselected bar is plain grey.
 */
package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's bar data set: the bars with their colours and value labels. */
import java.util.ArrayList;
import java.util.List;

public class b implements g.b.a.a.e.b.a {
    private final List<BarEntry> entries;
    private final String label;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private int highlightColor;
    private int barBorderWidth;
    private g.b.a.a.c.f_2 valueFormatter;
    private float valueTextSize;
    private List<g.b.a.a.g.a> gradients = new ArrayList<>();
    private int color;

    public b(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    public void B0(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void c0(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void J0(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void N0(int barBorderWidth) {
        this.barBorderWidth = barBorderWidth;
    }

    public void S(g.b.a.a.c.f_2 formatter) {
        this.valueFormatter = formatter;
    }

    public void q(float textSize) {
        this.valueTextSize = textSize;
    }

    public void C0(List<g.b.a.a.g.a> gradients) {
        this.gradients = gradients;
    }

    public void z0(int color) {
        this.color = color;
    }

    @Override
    public BarEntry m0(int index) {
        return entries.get(index);
    }

    @Override
    public int e0() {
        return entries.size();
    }
}
