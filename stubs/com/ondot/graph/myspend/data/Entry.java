package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's entry: an x, a y and the data it stands for. */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public Object a() {
        return data;
    }

    public float f() {
        return x;
    }

    public float c() {
        return y;
    }
}
