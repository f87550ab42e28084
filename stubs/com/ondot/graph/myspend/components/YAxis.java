/*
 * Only the maximum set by F is read, for bar heights; L ignores its force flag and the other
 * settings change nothing.
 */
package com.ondot.graph.myspend.components;

/** Stand-in for the chart library's y axis: its range decides the bar heights. */
public class YAxis extends b {
    private g.b.a.a.c.f_2 formatter = new g.b.a.a.c.e();
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float maximum = 1f;
    private float minimum;
    private float spaceTop;
    private int labelCount;

    public void I(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void F(float maximum) {
        this.maximum = maximum;
    }

    public void G(float minimum) {
        this.minimum = minimum;
    }

    public float getMaximum() {
        return maximum;
    }

    public void H(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void N(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void L(int count, boolean force) {
        this.labelCount = count;
    }

    public void O(g.b.a.a.c.f_2 formatter) {
        this.formatter = formatter;
    }
}
