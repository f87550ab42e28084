package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's pie entry: a slice value with its label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public String g() {
        return label;
    }
}
