package g.b.a.a.h;

/** Stand-in for the chart library's highlight holder: the highlighted bar and its label, shared by the bar charts. */
import com.ondot.graph.myspend.data.Entry;

public class f_2 {
    private static Entry entry;
    private static String label;

    public static void z(Entry highlighted) {
        entry = highlighted;
    }

    public static void A(String highlightedLabel) {
        label = highlightedLabel;
    }

    public static Entry w() {
        return entry;
    }

    public static String y() {
        return label;
    }
}
