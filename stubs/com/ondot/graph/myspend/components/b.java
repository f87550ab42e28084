package com.ondot.graph.myspend.components;

/** Stand-in for the chart library's component base: a part of a chart (axis, legend, description) that can be switched off. */
public class b {
    private boolean enabled = true;
    private int textColor;
    private float textSize;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int textColor) {
        this.textColor = textColor;
    }

    public void i(float textSize) {
        this.textSize = textSize;
    }
}
