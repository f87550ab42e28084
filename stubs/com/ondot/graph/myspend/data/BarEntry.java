package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's bar entry: a bar, marked when it stands for a future month. */
public class BarEntry extends Entry {
    private final boolean future;

    public BarEntry(float x, float y, Object data, boolean future) {
        super(x, y, data);
        this.future = future;
    }
}
