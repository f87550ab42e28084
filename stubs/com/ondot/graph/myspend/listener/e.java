package com.ondot.graph.myspend.listener;

/** Stand-in for the pie chart's inner circle listener: told when the hole of the pie is tapped. */
public interface e {
    void onInnerCircleClicked();
}
