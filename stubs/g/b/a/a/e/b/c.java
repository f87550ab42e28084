package g.b.a.a.e.b;

/** Stand-in for the chart library's data set interface: entries read by index. */
import com.ondot.graph.myspend.data.Entry;

public interface c {
    Entry m0(int index);

    int e0();
}
