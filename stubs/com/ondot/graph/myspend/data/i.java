package com.ondot.graph.myspend.data;

/** Stand-in for the chart library's pie data: the one slice data set of a pie. */
public class i {
    private final PieDataSet dataSet;

    public i(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public int g() {
        return dataSet == null ? 0 : 1;
    }

    public PieDataSet f(int index) {
        return dataSet;
    }
}
