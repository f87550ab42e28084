package com.ondot.graph.myspend.listener;

/** Stand-in for the chart library's value selection listener: told of a selected entry, or that none is selected. */
import com.ondot.graph.myspend.data.Entry;

public interface c {
    void b(Entry entry, g.b.a.a.d.c highlight);

    void a();
}
