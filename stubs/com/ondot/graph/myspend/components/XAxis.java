/*
 * Each setter only stores its value and no labels, lines or grid are drawn; w() returns the
 * formatter, by default whole-number labels.
 */
package com.ondot.graph.myspend.components;

/** Stand-in for the chart library's x axis: its labels come from its formatter. */
public class XAxis extends b {
    public enum XAxisPosition {
        BOTTOM
    }

    private g.b.a.a.c.f_2 formatter = new g.b.a.a.c.e();
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int labelColor;
    private int gridColor;
    private int lineColor;
    private int labelCount;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity;

    public g.b.a.a.c.f_2 w() {
        return formatter;
    }

    public void O(g.b.a.a.c.f_2 formatter) {
        this.formatter = formatter;
    }

    public void W(int color) {
        this.labelColor = color;
    }

    public void X(int color) {
        this.gridColor = color;
    }

    public void Y(int color) {
        this.lineColor = color;
    }

    public void Z(int count) {
        this.labelCount = count;
    }

    public void a0(XAxisPosition position) {
        this.position = position;
    }

    public void I(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void H(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void J(float granularity) {
        this.granularity = granularity;
    }
}
