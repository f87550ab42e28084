/*
 * Only entries and colours are read when drawing; slice space, selection shift and gradients
 * change nothing, and null colours become empty.
 */
package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's pie data set: the slices with their colours. */
import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements g.b.a.a.e.b.c {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace;
    private float selectionShift;
    private List<Integer> colors = new ArrayList<>();
    private List<g.b.a.a.g.a> gradients = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    public void K0(float space) {
        this.sliceSpace = space;
    }

    public void L0(float shift) {
        this.selectionShift = shift;
    }

    public void A0(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
    }

    public void C0(List<g.b.a.a.g.a> gradients) {
        this.gradients = gradients;
    }

    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public PieEntry m0(int index) {
        return entries.get(index);
    }

    @Override
    public int e0() {
        return entries.size();
    }
}
